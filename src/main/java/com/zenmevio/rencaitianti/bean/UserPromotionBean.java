/*
 * Describes one level by id, name, a minimum and maximum count and an enabled flag, each stored
 * and returned unchanged.
 */
package com.zenmevio.rencaitianti.bean;

public class UserPromotionBean {

    private int LevelId;
    /**
     * Nothing here checks that LevelMinNum does not exceed LevelMaxNum or says whether the bounds
     * are inclusive; a caller placing a count into a level has to decide both.
     */
    private int LevelMinNum;
    private int LevelMaxNum;
    private String LevelName;
    private boolean IsEnable;

    public int getLevelId() {
        return LevelId;
    }

    public void setLevelId(int LevelId) {
        this.LevelId = LevelId;
    }

    public int getLevelMinNum() {
        return LevelMinNum;
    }

    public void setLevelMinNum(int LevelMinNum) {
        this.LevelMinNum = LevelMinNum;
    }

    public int getLevelMaxNum() {
        return LevelMaxNum;
    }

    public void setLevelMaxNum(int LevelMaxNum) {
        this.LevelMaxNum = LevelMaxNum;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public boolean isIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(boolean IsEnable) {
        this.IsEnable = IsEnable;
    }
}
