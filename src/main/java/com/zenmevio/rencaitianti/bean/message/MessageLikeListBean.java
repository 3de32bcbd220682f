package com.zenmevio.rencaitianti.bean.message;

public class MessageLikeListBean {

    public String JpushTitle;
    public String MsgContent;
    public int BusinessTypeId;
    public String BusinessTypeModelId;
    public String ForeignKeyId;
    public String ForeignKeyTypeId;
    public SendUserInfoBean SendUserInfo;
    public LevelInfoBean LevelInfo;
    public String SendUserId;
    public PostInfoBean PostInfo;
    public String Id;
    public String PostTime;
    public String MsgTag;

    public static class SendUserInfoBean {
        public String NickName;
        public String TagNameImg;
        public String UserId;
        public int AttentionNum;
        public String RealName;
        public String UserName;
        public String HeadUrl;
    }

    public static class LevelInfoBean {
        public String LevelName;
        public int LevelId;
    }

    public static class PostInfoBean {
        public String PostId;
        public String PostTitle;
        public String UserId;
        public int BusinessTypeId;
        public UserInfoBean UserInfo;

        public static class UserInfoBean {
            public String NickName;
            public String TagNameImg;
            public String UserId;
            public int AttentionNum;
            public String RealName;
            public String UserName;
            public String HeadUrl;
        }
    }
}
