package com.zenmevio.rencaitianti.bean.message;

public class DynamicMsgListBean {
    private String MsgTag;

    public String getMsgTag() {
        return MsgTag;
    }

    private String Id;
    private String JpushTitle;
    private String MsgContent;
    private int BusinessTypeId;
    private int BusinessTypeModelId;
    private String ForeignKeyId;
    private String ForeignKeyTypeId;
    private LevelInfoBean LevelInfo;
    private String SendUserId;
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

    public LevelInfoBean getLevelInfo() {
        return LevelInfo;
    }

    public void setLevelInfo(LevelInfoBean LevelInfo) {
        this.LevelInfo = LevelInfo;
    }

    public String getSendUserId() {
        return SendUserId;
    }

    public void setSendUserId(String SendUserId) {
        this.SendUserId = SendUserId;
    }

    public String getPostTime() {
        return PostTime;
    }

    public void setPostTime(String PostTime) {
        this.PostTime = PostTime;
    }

    public static class LevelInfoBean {
        private int LevelId;
        private String LevelName;

        public int getLevelId() {
            return LevelId;
        }

        public void setLevelId(int LevelId) {
            this.LevelId = LevelId;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String LevelName) {
            this.LevelName = LevelName;
        }
    }
}
