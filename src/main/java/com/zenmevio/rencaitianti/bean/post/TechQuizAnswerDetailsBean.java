/*
 * Carries the detail of a single answer: identifiers, the author's profile in UserInfoBean,
 * counters, flags, text fields and an attachment list. Each setter stores its argument and each
 * getter returns it unchanged, with no checks or copies, so unset fields read as null, 0 or false.
 * Neither this class nor its nested UserInfoBean implements Serializable, so unlike the other post
 * beans an instance can't go through Java object serialization as written.
 */
package com.zenmevio.rencaitianti.bean.post;

import java.util.List;

public class TechQuizAnswerDetailsBean {

    private String AnswerId;
    private String TechnologyId;
    private String UserId;
    private UserInfoBean UserInfo;
    private int PutTypeId;
    private String MainPicUrl;
    private String Synopsis;
    private int LikeNum;
    private boolean IsLike;
    private boolean IsAttention;
    private int CommentNum;
    private String Addtime;
    private String PutTypeName;
    /**
     * TxtContent and Synopsis are independent fields; nothing fills one from the other.
     */
    private String TxtContent;
    private List<String> Files;

    public String getTxtContent() {
        return TxtContent;
    }

    /**
     * Works without this because the parameter's lowercase first letter makes it a different name
     * from the field.
     */
    public void setTxtContent(String txtContent) {
        TxtContent = txtContent;
    }

    public String getAnswerId() {
        return AnswerId;
    }

    public void setAnswerId(String AnswerId) {
        this.AnswerId = AnswerId;
    }

    public String getTechnologyId() {
        return TechnologyId;
    }

    public void setTechnologyId(String TechnologyId) {
        this.TechnologyId = TechnologyId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    public int getPutTypeId() {
        return PutTypeId;
    }

    public void setPutTypeId(int PutTypeId) {
        this.PutTypeId = PutTypeId;
    }

    public String getMainPicUrl() {
        return MainPicUrl;
    }

    public void setMainPicUrl(String MainPicUrl) {
        this.MainPicUrl = MainPicUrl;
    }

    public String getSynopsis() {
        return Synopsis;
    }

    public void setSynopsis(String Synopsis) {
        this.Synopsis = Synopsis;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int LikeNum) {
        this.LikeNum = LikeNum;
    }

    public boolean isIsLike() {
        return IsLike;
    }

    public void setIsLike(boolean IsLike) {
        this.IsLike = IsLike;
    }

    public boolean isIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(boolean IsAttention) {
        this.IsAttention = IsAttention;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int CommentNum) {
        this.CommentNum = CommentNum;
    }

    public String getAddtime() {
        return Addtime;
    }

    public void setAddtime(String Addtime) {
        this.Addtime = Addtime;
    }

    public String getPutTypeName() {
        return PutTypeName;
    }

    public void setPutTypeName(String PutTypeName) {
        this.PutTypeName = PutTypeName;
    }

    /**
     * Returns the live list held by the bean, so edits the caller makes change this bean's
     * attachments.
     */
    public List<String> getFiles() {
        return Files;
    }

    public void setFiles(List<String> Files) {
        this.Files = Files;
    }

    /**
     * Static, so it needs no enclosing instance. Its fields match the UserInfoBean classes nested
     * in the other post beans, but it is a distinct type, so values have to be copied across field
     * by field.
     */
    public static class UserInfoBean {

        private String UserId;
        private String UserName;
        private String NickName;
        private String HeadUrl;
        private int AttentionNum;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String HeadUrl) {
            this.HeadUrl = HeadUrl;
        }

        public int getAttentionNum() {
            return AttentionNum;
        }

        public void setAttentionNum(int AttentionNum) {
            this.AttentionNum = AttentionNum;
        }
    }
}
