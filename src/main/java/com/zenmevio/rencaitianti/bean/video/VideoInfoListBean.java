/*
 * Holds one list entry for a video: author summary, counters and the viewer's like, follow and
 * collect flags. The counters and flags have setters, so the same object can be updated in place.
 * Title, URLs, author and download have no setters and keep their filled values.
 */
package com.zenmevio.rencaitianti.bean.video;

import java.io.Serializable;

/**
 * A video in a category's list. Serializable because VideoListActivity hands the loaded list to
 * VideoDetailsActivity in an Intent. download is lowercase like in VideoDetailsBean; it says
 * whether the video may be saved.
 */
public class VideoInfoListBean implements Serializable {

    private String VideoId;
    private String UserId;
    /**
     * The nested UserInfoBean must itself be Serializable. Java serialization writes every
     * non-transient field, and a field whose class is not Serializable makes it throw
     * NotSerializableException.
     */
    private UserInfoBean UserInfo;
    private String VideoImg;
    private String VideoFileUrl;
    private String VideoTitle;
    /**
     * The counter setters below have no range check, so any int a caller passes is stored as is.
     */
    private int LikeNum;
    private int CollectNum;
    private int CommentNum;
    private boolean IsLike;
    private boolean IsAttention;
    private boolean IsCollection;
    /**
     * download has a getter only; as a primitive it is false when never filled.
     */
    private boolean download;

    public String getVideoId() {
        return VideoId;
    }

    public String getUserId() {
        return UserId;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public String getVideoImg() {
        return VideoImg;
    }

    public String getVideoFileUrl() {
        return VideoFileUrl;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }

    public int getCollectNum() {
        return CollectNum;
    }

    public void setCollectNum(int collectNum) {
        CollectNum = collectNum;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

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

    public boolean isIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(boolean isCollection) {
        IsCollection = isCollection;
    }

    public boolean isDownload() {
        return download;
    }

    public static class UserInfoBean implements Serializable {

        private String HeadUrl;
        private String RealName;

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getRealName() {
            return RealName;
        }
    }
}
