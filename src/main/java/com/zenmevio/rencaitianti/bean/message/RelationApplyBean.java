package com.zenmevio.rencaitianti.bean.message;

public class RelationApplyBean {

    public String ApplyMsg;
    public String ReplyTime;
    public boolean IsWritePlan;
    public String AddTime;
    public String StatusName;
    public String ReplyMsg;
    public int StatusId;
    public String StudentUserId;
    public StudentUserInfoBean StudentUserInfo;
    public String Id;
    public TeacherUserInfoBean TeacherUserInfo;
    public String TeacherUserId;
    public boolean IsWriteMsg;
    public String RelationId;

    public static class StudentUserInfoBean {
        public String HeadUrl;
        public int LevelId;
        public String LevelName;
        public String UserName;
        public String RealName;
        public String NickName;
        public String UserId;
    }

    public static class TeacherUserInfoBean {
        public String HeadUrl;
        public int LevelId;
        public String LevelName;
        public String UserName;
        public String RealName;
        public String NickName;
        public String UserId;
    }
}
