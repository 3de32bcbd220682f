/*
 * Holds one read-only comment under an answer, with getters only and no setters. Unlike the share
 * comment bean, it has no reply list, so comments on an answer are flat.
 */
package com.zenmevio.rencaitianti.bean.post;

/**
 * A comment on an answer to a 技术问答 question.
 */
public class TechAnswerCommentListBean {

    private String Id;
    private String UserId;
    private UserInfoBean UserInfo;
    private String MsgContent;
    private String Addtime;

    public String getId() {
        return Id;
    }

    public String getUserId() {
        return UserId;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public String getAddtime() {
        return Addtime;
    }

    public static class UserInfoBean {

        private String HeadUrl;
        private String NickName;

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getNickName() {
            return NickName;
        }
    }
}
