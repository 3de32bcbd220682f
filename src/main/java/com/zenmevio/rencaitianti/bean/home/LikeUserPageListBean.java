/*
 * Holds one user from a liked-by list: an id, user name, nick name and head image address, each a
 * String stored and returned as given and null until set.
 */
package com.zenmevio.rencaitianti.bean.home;

public class LikeUserPageListBean {

    private String UserId;
    private String UserName;
    private String NickName;
    private String HeadUrl;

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
}
