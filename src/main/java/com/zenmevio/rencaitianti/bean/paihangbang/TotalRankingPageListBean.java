/*
 * Plain holder for one ranking row that adds a level id and name plus two flag-and-count pairs to
 * the usual user and score fields. Every setter writes only its own field, so no flag is ever kept
 * in step with its count here. With no logic beyond the accessors, any consistency between related
 * fields is up to the code that fills the bean.
 */
package com.zenmevio.rencaitianti.bean.paihangbang;

public class TotalRankingPageListBean {

    private int LevelId;
    private String LevelName;
    private int RowIndex;
    private String UserId;
    private String UserName;
    private String NickName;
    private String HeadUrl;
    private int Sex;
    private String RealName;
    /**
     * Text rather than a number, like the other ranking rows, so sorting by score needs parsing
     * while RowIndex can be compared directly.
     */
    private String TotalScore;
    /**
     * Independent of AttentionNum: setIsAttention(true) leaves the count unchanged, so code that
     * toggles the flag must adjust the count itself, for example from 4 to 5.
     */
    private boolean IsAttention;
    /**
     * Paired with LikeNum in the same loose way; neither setter touches the other field.
     */
    private boolean IsLike;
    private int AttentionNum;
    private int LikeNum;

    public int getLevelId() {
        return LevelId;
    }

    /**
     * Assigns without "this." because the parameter name differs in case from the field, as do the
     * other two lower-case-parameter setters.
     */
    public void setLevelId(int levelId) {
        LevelId = levelId;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public boolean isIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(boolean IsAttention) {
        this.IsAttention = IsAttention;
    }

    public boolean isIsLike() {
        return IsLike;
    }

    public void setIsLike(boolean IsLike) {
        this.IsLike = IsLike;
    }

    public int getAttentionNum() {
        return AttentionNum;
    }

    public void setAttentionNum(int AttentionNum) {
        this.AttentionNum = AttentionNum;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int LikeNum) {
        this.LikeNum = LikeNum;
    }

    public int getRowIndex() {
        return RowIndex;
    }

    public void setRowIndex(int RowIndex) {
        this.RowIndex = RowIndex;
    }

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

    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String TotalScore) {
        this.TotalScore = TotalScore;
    }
}
