/*
 * A mutable holder of fifteen private fields with plain accessors that store values unchanged. Two
 * accessor names differ from the other beans in this package. The boolean is exposed as isLike and
 * setLike, giving the property name like rather than isLike. The timestamp is spelled Addtime,
 * giving getAddtime rather than getAddTime. Code that reaches these properties by name must use
 * these exact spellings.
 */
package com.zenmevio.rencaitianti.bean.me;

import java.util.List;

public class MyTieziListBean {

    private String Id;
    private String OtherId;
    private String UserId;
    /**
     * An int code paired with OtherTypeName as a separate String. Nothing keeps the two
     * consistent, so setting one leaves the other as it was.
     */
    private int OtherType;
    /**
     * The lower-case t carries through to getAddtime and setAddtime, unlike AddTime in the sibling
     * beans.
     */
    private String Addtime;
    private String TxtContent;
    /**
     * The counts read as 0 until set and are kept exactly as given. setLike does not adjust
     * LikeNum.
     */
    private int LikeNum;
    private int CommentNum;
    private int CollectionNum;
    /**
     * Kept by reference and null until set, so callers must check it before iterating.
     */
    private List<String> filelist;
    private int PutTypeId;
    private String MainPicUrl;
    private String PutTypeName;
    private boolean IsLike;
    private String OtherTypeName;

    /**
     * Returns false until setLike is called.
     */
    public boolean isLike() {
        return IsLike;
    }

    public void setLike(boolean like) {
        IsLike = like;
    }

    public String getOtherTypeName() {
        return OtherTypeName;
    }

    public void setOtherTypeName(String otherTypeName) {
        OtherTypeName = otherTypeName;
    }

    public int getPutTypeId() {
        return PutTypeId;
    }

    public void setPutTypeId(int putTypeId) {
        PutTypeId = putTypeId;
    }

    public String getPutTypeName() {
        return PutTypeName;
    }

    public void setPutTypeName(String putTypeName) {
        PutTypeName = putTypeName;
    }

    public String getMainPicUrl() {
        return MainPicUrl;
    }

    public void setMainPicUrl(String mainPicUrl) {
        MainPicUrl = mainPicUrl;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getOtherId() {
        return OtherId;
    }

    public void setOtherId(String otherId) {
        OtherId = otherId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getOtherType() {
        return OtherType;
    }

    public void setOtherType(int otherType) {
        OtherType = otherType;
    }

    public String getAddtime() {
        return Addtime;
    }

    public void setAddtime(String addtime) {
        Addtime = addtime;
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

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    public int getCollectionNum() {
        return CollectionNum;
    }

    public void setCollectionNum(int collectionNum) {
        CollectionNum = collectionNum;
    }

    public List<String> getFilelist() {
        return filelist;
    }

    public void setFilelist(List<String> filelist) {
        this.filelist = filelist;
    }
}
