package com.zenmevio.rencaitianti.bean.message;

public class MessageCommentListBean {

    private String Id;
    private String JpushTitle;
    private String MsgContent;
    private int BusinessTypeId;
    private int BusinessTypeModelId;
    private String ForeignKeyId;
    private String ForeignKeyTypeId;
    private String SendUserId;
    private String PostTime;
    private SendUserInfoBean SendUserInfo;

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

    public String getForeignKeyId() {
        return ForeignKeyId;
    }

    public void setForeignKeyId(String foreignKeyId) {
        ForeignKeyId = foreignKeyId;
    }

    public String getForeignKeyTypeId() {
        return ForeignKeyTypeId;
    }

    public void setForeignKeyTypeId(String foreignKeyTypeId) {
        ForeignKeyTypeId = foreignKeyTypeId;
    }

    public String getSendUserId() {
        return SendUserId;
    }

    public void setSendUserId(String sendUserId) {
        SendUserId = sendUserId;
    }

    public String getPostTime() {
        return PostTime;
    }

    public void setPostTime(String postTime) {
        PostTime = postTime;
    }

    public SendUserInfoBean getSendUserInfo() {
        return SendUserInfo;
    }

    public void setSendUserInfo(SendUserInfoBean sendUserInfo) {
        SendUserInfo = sendUserInfo;
    }

    public static class SendUserInfoBean {
        private String UserId;
        private String UserName;
        private String NickName;
        private String HeadUrl;
        private int AttentionNum;
        private String RealName;

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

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
