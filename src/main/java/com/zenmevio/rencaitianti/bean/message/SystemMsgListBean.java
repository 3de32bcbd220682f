package com.zenmevio.rencaitianti.bean.message;

public class SystemMsgListBean {
    private String Id;
    private String JpushTitle;
    private String MsgContent;
    private int BusinessTypeId;
    private int BusinessTypeModelId;
    private int ForeignKeyId;
    private int ForeignKeyTypeId;
    private PostInfoBean PostInfo;
    private LevelInfoBean LevelInfo;
    private String SendUserId;
    private SendUserInfoBean SendUserInfo;
    private String PostTime;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getJpushTitle() {
        return JpushTitle;
    }

    public void setJpushTitle(String jpushTitle) {
        JpushTitle = jpushTitle;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public int getBusinessTypeId() {
        return BusinessTypeId;
    }

    public void setBusinessTypeId(int businessTypeId) {
        BusinessTypeId = businessTypeId;
    }

    public int getBusinessTypeModelId() {
        return BusinessTypeModelId;
    }

    public void setBusinessTypeModelId(int businessTypeModelId) {
        BusinessTypeModelId = businessTypeModelId;
    }

    public int getForeignKeyId() {
        return ForeignKeyId;
    }

    public void setForeignKeyId(int foreignKeyId) {
        ForeignKeyId = foreignKeyId;
    }

    public int getForeignKeyTypeId() {
        return ForeignKeyTypeId;
    }

    public void setForeignKeyTypeId(int foreignKeyTypeId) {
        ForeignKeyTypeId = foreignKeyTypeId;
    }

    public PostInfoBean getPostInfo() {
        return PostInfo;
    }

    public void setPostInfo(PostInfoBean postInfo) {
        PostInfo = postInfo;
    }

    public LevelInfoBean getLevelInfo() {
        return LevelInfo;
    }

    public void setLevelInfo(LevelInfoBean levelInfo) {
        LevelInfo = levelInfo;
    }

    public String getSendUserId() {
        return SendUserId;
    }

    public void setSendUserId(String sendUserId) {
        SendUserId = sendUserId;
    }

    public SendUserInfoBean getSendUserInfo() {
        return SendUserInfo;
    }

    public void setSendUserInfo(SendUserInfoBean sendUserInfo) {
        SendUserInfo = sendUserInfo;
    }

    public String getPostTime() {
        return PostTime;
    }

    public void setPostTime(String postTime) {
        PostTime = postTime;
    }

    public static class PostInfoBean {
        private int PostId;
        private String PostTitle;
        private String UserId;
        private int BusinessTypeId;
        private UserInfoBean UserInfo;

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            UserInfo = userInfo;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getPostTitle() {
            return PostTitle;
        }

        public void setPostTitle(String postTitle) {
            PostTitle = postTitle;
        }

        public int getPostId() {
            return PostId;
        }

        public void setPostId(int postId) {
            PostId = postId;
        }

        public int getBusinessTypeId() {
            return BusinessTypeId;
        }

        public void setBusinessTypeId(int businessTypeId) {
            BusinessTypeId = businessTypeId;
        }

        public static class UserInfoBean {
            private String UserId;
            private String UserName;
            private String NickName;
            private String HeadUrl;
            private int AttentionNum;

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                UserId = userId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String nickName) {
                NickName = nickName;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String headUrl) {
                HeadUrl = headUrl;
            }

            public int getAttentionNum() {
                return AttentionNum;
            }

            public void setAttentionNum(int attentionNum) {
                AttentionNum = attentionNum;
            }
        }
    }

    public static class LevelInfoBean {
        private String LevelId;
        private String LevelName;

        public String getLevelId() {
            return LevelId;
        }

        public void setLevelId(String levelId) {
            LevelId = levelId;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String levelName) {
            LevelName = levelName;
        }
    }

    public static class SendUserInfoBean {
        private String UserId;
        private String UserName;
        private String NickName;
        private String HeadUrl;
        private int AttentionNum;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String headUrl) {
            HeadUrl = headUrl;
        }

        public int getAttentionNum() {
            return AttentionNum;
        }

        public void setAttentionNum(int attentionNum) {
            AttentionNum = attentionNum;
        }
    }
}
