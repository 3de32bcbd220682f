/*
 * Plain holder for one ranking row, with a row index, user identity, display fields, an int Sex
 * and a score held as text. It shares no supertype with the other ranking beans, so a field added
 * to one does not appear in the others.
 */
package com.zenmevio.rencaitianti.bean.paihangbang;

public class SingleRankingPageListBean {

    private String RealName;
    /**
     * An int, so rows can be ordered on it without parsing.
     */
    private int RowIndex;
    private String UserId;
    private String UserName;
    private String NickName;
    private String HeadUrl;
    private int Sex;
    /**
     * Text rather than a number; callers must parse it to do arithmetic and must handle null.
     */
    private String TotalScore;

    public String getRealName() {
        return RealName;
    }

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
