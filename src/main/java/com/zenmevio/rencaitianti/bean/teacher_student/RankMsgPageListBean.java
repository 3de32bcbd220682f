/*
 * Holds one ranking message as public fields: ids, text, an AddTime kept as a String rather than
 * parsed, and a nested UserInfoBean profile.
 */
package com.zenmevio.rencaitianti.bean.teacher_student;

public class RankMsgPageListBean {

    public String Id;
    public String UserId;
    public String MsgTxt;
    public String AddTime;
    public UserInfoBean UserInfo;

    public static class UserInfoBean {

        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;
        public String LevelName;
    }
}
