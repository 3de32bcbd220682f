/*
 * A mutable holder of six private fields with plain accessors. Five are Strings that read as null
 * until set, and IsAttention is an int.
 */
package com.zenmevio.rencaitianti.bean.me;

public class MyFocusListBean {

    private String UserId;
    private String UserName;
    private String HeadUrl;
    private String NickName;
    private String AddTime;
    /**
     * An int here, while MyShoucangListBean and MyVideoListBean use a boolean of the same name.
     * Any integer is accepted, callers decide which values count as set, and it reads 0 until
     * assigned.
     */
    private int IsAttention;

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

    public String getHeadUrl() {
        return HeadUrl;
    }

    public void setHeadUrl(String headUrl) {
        HeadUrl = headUrl;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public int getIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(int isAttention) {
        IsAttention = isAttention;
    }
}
