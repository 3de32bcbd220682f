/*
 * A mutable holder of nineteen private fields with plain accessors that store values as given. It
 * has the same field names as MyShoucangListBean except RealName. Two types differ: ForeignKeyId
 * is an int here, and filelist is a wildcard list. Nothing is derived or checked.
 */
package com.zenmevio.rencaitianti.bean.me;

import java.util.List;

public class MyVideoListBean {

    private String UserId;
    private String UserName;
    private String NickName;
    private String HeadUrl;
    private int AttentionSourceId;
    private String AttentionSourceName;
    /**
     * An int here but a String in MyShoucangListBean, so moving a value between them needs a
     * conversion, and an unset value reads as 0.
     */
    private int ForeignKeyId;
    private String MainPicUrl;
    private int PutTypeId;
    private String PutTypeName;
    /**
     * The three counts read as 0 until set, and none is changed here when the matching flag
     * changes.
     */
    private int LikeNum;
    private int CommentNum;
    private int CollectionNum;
    private String AddTime;
    /**
     * The flags read as false until set, with getters named isIsLike, isIsAttention and
     * isIsCollection.
     */
    private boolean IsLike;
    private boolean IsAttention;
    private boolean IsCollection;
    private String TxtContent;
    /**
     * A wildcard element type, so the setter accepts a list of any element type. Elements read
     * back only as Object and need a cast, and no element except null can be added through this
     * reference. It is kept by reference and is null until set.
     */
    private List<?> filelist;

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

    public int getAttentionSourceId() {
        return AttentionSourceId;
    }

    public void setAttentionSourceId(int attentionSourceId) {
        AttentionSourceId = attentionSourceId;
    }

    public String getAttentionSourceName() {
        return AttentionSourceName;
    }

    public void setAttentionSourceName(String attentionSourceName) {
        AttentionSourceName = attentionSourceName;
    }

    public int getForeignKeyId() {
        return ForeignKeyId;
    }

    public void setForeignKeyId(int foreignKeyId) {
        ForeignKeyId = foreignKeyId;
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

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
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

    public List<?> getFilelist() {
        return filelist;
    }

    public void setFilelist(List<?> filelist) {
        this.filelist = filelist;
    }
}
