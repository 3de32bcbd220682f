/*
 * One 经验分享 post in the feed: author profile, type id, main picture, text, like, collection and
 * comment counts, time and a list of file strings. Like, follow and collect state and the like and
 * collection counts have setters; the other fields are read-only here.
 */
package com.zenmevio.rencaitianti.bean.post;

import java.util.List;

/**
 * One 经验分享 post in the feed. The collected flag is the JSON key IsCollection, as in
 * ShareDetailsBean, but its accessors here are isCollection and setCollection.
 */
public class PostShareListBean {

    private String ShareId;
    private String UserId;
    private UserInfoBean UserInfo;
    private int PutTypeId;
    private String MainPicUrl;
    private String TxtContent;
    private int LikeNum;
    private int CollectionNum;
    private boolean IsLike;
    private boolean IsAttention;
    private boolean IsCollection;
    private int CommentNum;
    private String Addtime;
    private List<String> filelist;

    public String getShareId() {
        return ShareId;
    }

    public String getUserId() {
        return UserId;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public int getPutTypeId() {
        return PutTypeId;
    }

    public String getMainPicUrl() {
        return MainPicUrl;
    }

    public String getTxtContent() {
        return TxtContent;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    /**
     * Independent of setIsLike; nothing here keeps the count in step with the flag.
     */
    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }

    public int getCollectionNum() {
        return CollectionNum;
    }

    /**
     * Changes separately from setCollection, so a collect toggle must update both.
     */
    public void setCollectionNum(int collectionNum) {
        CollectionNum = collectionNum;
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

    public boolean isCollection() {
        return IsCollection;
    }

    public void setCollection(boolean isCollection) {
        IsCollection = isCollection;
    }

    /**
     * CommentNum, unlike the like and collection counts, has no setter.
     */
    public int getCommentNum() {
        return CommentNum;
    }

    public String getAddtime() {
        return Addtime;
    }

    public List<String> getFilelist() {
        return filelist;
    }

    /**
     * Author's head picture URL and nickname only; the author id is the post's top-level UserId.
     */
    public static class UserInfoBean {

        private String HeadUrl;
        private String NickName;

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getNickName() {
            return NickName;
        }
    }
}
