/*
 * Holds one post's display data plus the viewer's like, follow and collect flags. The like count
 * and the three flags have setters, while the content fields do not. A screen can therefore update
 * that state in place on the same object, but the text, pictures and author stay as filled.
 */
package com.zenmevio.rencaitianti.bean.post;

import java.util.List;

/**
 * One 经验分享 post with the users who liked it. LikeUsers is null when nobody has.
 */
public class ShareDetailsBean {

    private String ShareId;
    private String UserId;
    private UserInfoBean UserInfo;
    private int PutTypeId;
    private String MainPicUrl;
    private String TxtContent;
    /**
     * Only LikeNum of the three counters has a setter; CollectionNum and CommentNum keep whatever
     * value they were filled with.
     */
    private int LikeNum;
    private int CollectionNum;
    private int CommentNum;
    /**
     * The Is-prefixed names give the accessors isIsLike, isIsAttention and isIsCollection. As
     * primitives, these flags are false whenever no value was filled.
     */
    private boolean IsLike;
    private boolean IsAttention;
    private boolean IsCollection;
    private String Addtime;
    /**
     * filelist is lowercase unlike the other fields. Like LikeUsers, it is null if never filled,
     * and its getter returns the stored list itself.
     */
    private List<String> filelist;
    private List<LikeUsersBean> LikeUsers;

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

    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }

    public int getCollectionNum() {
        return CollectionNum;
    }

    public int getCommentNum() {
        return CommentNum;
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

    public String getAddtime() {
        return Addtime;
    }

    public List<String> getFilelist() {
        return filelist;
    }

    public List<LikeUsersBean> getLikeUsers() {
        return LikeUsers;
    }

    public static class UserInfoBean {

        private String UserId;
        private String HeadUrl;
        private String NickName;

        public String getUserId() {
            return UserId;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getNickName() {
            return NickName;
        }
    }

    public static class LikeUsersBean {

        private String NickName;

        public String getNickName() {
            return NickName;
        }
    }
}
