/*
 * Holds one reply with its writer and second user info as public fields. It has the same fields as
 * CommitJobCommentPageListBean.ReplyCommentsBean but no Parcelable support, so it cannot be
 * written to a Parcel.
 */
package com.zenmevio.rencaitianti.bean.home;

public  class CommitJobCommentReplayListBean {
        public String Id;
        public String CapitalId;
        public String VirtuosoId;
        public String CommitJobId;
        public String UserId;
        public UserInfoBean UserInfo;
        public String CoverUserId;
        public String MsgContent;
        public String ImgFiles;
        public String Addtime;
        public int ReplyNum; //评论回复Num
        /**
         * These nested user types are distinct from the Parcelable ones with the same names in the
         * other comment class.
         */
        public CoverUserInfoBean CoverUserInfo;

        public static class UserInfoBean {
            public String UserId;
            public String UserName;
            public String NickName;
            public String RealName;
            public String HeadUrl;
            public int LevelId;//等级Id
            public String LevelName;//等级名字
        }

        public static class CoverUserInfoBean {
            public String UserId;
            public String UserName;
            public String NickName;
            public String RealName;
            public String HeadUrl;
            public int LevelId;//等级Id
            public String LevelName;//等级名字
        }
}
