/*
 * A mutable holder of twenty private fields with plain accessors that store values as given. It
 * shares most of its field names with MyVideoListBean but differs in the types of two of them:
 * ForeignKeyId is a String here and an int there, and filelist is a List of String here and a
 * wildcard list there. It also adds RealName. Nothing is derived or checked: the counts, flags and
 * list are kept exactly as set.
 */
package com.zenmevio.rencaitianti.bean.me;

import java.util.List;

public class MyShoucangListBean {

    private String UserId;
    private String UserName;
    private String NickName;
    private String HeadUrl;
    private int AttentionSourceId;
    private String AttentionSourceName;
    /**
     * A String here but an int in MyVideoListBean, so a value cannot be moved between the two
     * classes without converting it.
     */
    private String ForeignKeyId;
    private String MainPicUrl;
    private int PutTypeId;
    private String PutTypeName;
    /**
     * LikeNum, CommentNum and CollectionNum are stored with no range check and read as 0 until
     * set. Nothing here changes them when IsLike or IsCollection changes, so callers that flip a
     * flag must update the matching count themselves.
     */
    private int LikeNum;
    private int CommentNum;
    private int CollectionNum;
    private String AddTime;
    /**
     * The three flags read as false until set, and their getters are named isIsLike, isIsAttention
     * and isIsCollection.
     */
    private boolean IsLike;
    private boolean IsAttention;
    private boolean IsCollection;
    /**
     * Typed as a list of Strings and kept by reference, so the setter does not copy the list and
     * the getter returns the caller's own list. It is null, not empty, until set, so iterating it
     * needs a null check.
     */
    private List<String> filelist;
    /**
     * TxtContent and MainPicUrl are separate fields, so a row can carry text, an image URL, both
     * or neither.
     */
    private String TxtContent;
    private String RealName;

    /**
     * RealName exists only in this class, not in MyVideoListBean.
     */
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

    public String getForeignKeyId() {
        return ForeignKeyId;
    }

    public void setForeignKeyId(String foreignKeyId) {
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

    public List<String> getFilelist() {
        return filelist;
    }

    public void setFilelist(List<String> filelist) {
        this.filelist = filelist;
    }
}
