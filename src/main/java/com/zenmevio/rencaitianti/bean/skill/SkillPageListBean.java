/*
 * Holds one skill post as a record with public fields: post text, type, main picture, file URLs,
 * like and comment counts, and a nested UserInfoBean for the poster.
 */
package com.zenmevio.rencaitianti.bean.skill;

import java.util.List;

public class SkillPageListBean {

    public UserInfoBean UserInfo;

    public String Id;

    public String UserId;
    public String TxtContent;
    public int PutTypeId;
    public String PutTypeName;
    public String MainPicUrl;
    public boolean IsAttention;
    public boolean IsLike;
    public int LikeNum;
    public int CommentNum;

    public String Addtime;
    public List<String> FileUrls;
    /**
     * Kept as a string next to the FileUrls list, and nothing in this class keeps the two in step.
     */
    public String FileUrlsJosn;

    public boolean isLoading;//是否在加载中

    public boolean IsAllowOperate;//是否能删除

    /**
     * A separate nested type, even though other beans here have user-info types with the same
     * fields, so they cannot be assigned to each other.
     */
    public static class UserInfoBean {
        /**
         * UserId : test
         * UserName : test
         * NickName : test
         * RealName : test
         * HeadUrl : test
         * LevelId : 0
         * LevelName : test
         */
        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;

        public int LevelId;
        public String LevelName;


    }
}
