/*
 * Plain holder for one row of a ranking list: a row index, user identity and display fields, an
 * int Sex and a score kept as text. It has only accessors, with no validation or logic.
 */
package com.zenmevio.rencaitianti.bean.paihangbang;

public class NewRankingPageListBean {

    private String RealName;
    /**
     * Stored as an int, unlike the score, so it can be compared or sorted directly.
     */
    private int RowIndex;
    private String UserId;
    private String UserName;
    private String NickName;
    private String HeadUrl;
    private int Sex;
    /**
     * Held as a String; a caller that sorts or sums scores must parse it and handle null.
     */
    private String TotalScore;

    public String getRealName() {
        return RealName;
    }

    /**
     * Assigns without "this." because the parameter name differs in case from the field.
     */
    public void setRealName(String realName) {
        RealName = realName;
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
