/*
 * Plain data holder for one posted item and its author. The outer class keeps the post's counts,
 * flags and text, and the nested UserInfoBean keeps the author's names and picture address.
 * Neither class implements Serializable, so neither can go through Java object serialization.
 */
package com.zenmevio.rencaitianti.bean.home;

public class QAListBean {

    private String TechnologyId;
    private String UserId;
    /**
     * Null until set. The outer UserId and UserInfo's own UserId are independent fields, and
     * nothing keeps them equal.
     */
    private UserInfoBean UserInfo;
    private int PutTypeId;
    private String MainPicUrl;
    private String TxtContent;
    /**
     * LikeNum and IsLike are stored independently; setIsLike does not adjust LikeNum, so a caller
     * toggling a like must update both.
     */
    private int LikeNum;
    private boolean IsLike;
    private boolean IsAttention;
    private int CommentNum;
    private int StatusId;
    /**
     * Spelled Addtime with a lowercase t, unlike AddTime in the other beans. A mapper binding by
     * field name would match only this spelling.
     */
    private String Addtime;

    public String getTechnologyId() {
        return TechnologyId;
    }

    public void setTechnologyId(String technologyId) {
        TechnologyId = technologyId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        UserInfo = userInfo;
    }

    public int getPutTypeId() {
        return PutTypeId;
    }

    public void setPutTypeId(int putTypeId) {
        PutTypeId = putTypeId;
    }

    public String getMainPicUrl() {
        return MainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        MainPicUrl = mainPicUrl;
    }

    public String getTxtContent() {
        return TxtContent;
    }

    public void setTxtContent(String txtContent) {
        TxtContent = txtContent;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }

    /**
     * Uses the is-prefix accessor form on the field IsLike, giving the doubled isIsLike name.
     */
    public boolean isIsLike() {
        return IsLike;
    }

    public void setIsLike(boolean isLike) {
        IsLike = isLike;
    }

    public boolean isIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(boolean isAttention) {
        IsAttention = isAttention;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public String getAddtime() {
        return Addtime;
    }

    public void setAddtime(String addtime) {
        Addtime = addtime;
    }

    /**
     * Static so it can be created without a QAListBean instance.
     */
    public static class UserInfoBean {

        private String UserId;
        private String UserName;
        private String NickName;
        private String HeadUrl;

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
    }
}
