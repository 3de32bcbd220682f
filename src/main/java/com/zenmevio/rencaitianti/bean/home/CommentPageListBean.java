/*
 * Carries one comment: ids, the writer's id and info, a second user's id and info under the Cover
 * prefix, the text, the time and attached files, each in a private field with a pass-through
 * getter and setter. Every id here is a String, including the two nested UserId fields, unlike the
 * int ids in CommentDetail.CommentsBean, so values moved between the two types need converting.
 */
package com.zenmevio.rencaitianti.bean.home;

import java.util.List;

public class CommentPageListBean {

    private String Id;
    private String TechnologyId;
    private String UserId;
    private UserInfoBean UserInfo;
    /**
     * Held apart from CoverUserInfo; nothing here checks that CoverUserInfo.UserId matches it.
     */
    private String CoverUserId;
    private CoverUserInfoBean CoverUserInfo;
    private String MsgContent;
    /**
     * Time kept as an unparsed String.
     */
    private String Addtime;
    /**
     * A wildcard list: elements read back are only Object and need a cast, and nothing but null
     * can be added through the reference getFiles returns.
     */
    private List<?> Files;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTechnologyId() {
        return TechnologyId;
    }

    public void setTechnologyId(String TechnologyId) {
        this.TechnologyId = TechnologyId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    public String getCoverUserId() {
        return CoverUserId;
    }

    public void setCoverUserId(String CoverUserId) {
        this.CoverUserId = CoverUserId;
    }

    public CoverUserInfoBean getCoverUserInfo() {
        return CoverUserInfo;
    }

    public void setCoverUserInfo(CoverUserInfoBean CoverUserInfo) {
        this.CoverUserInfo = CoverUserInfo;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    public String getAddtime() {
        return Addtime;
    }

    public void setAddtime(String Addtime) {
        this.Addtime = Addtime;
    }

    public List<?> getFiles() {
        return Files;
    }

    /**
     * Accepts a list of any element type and keeps that reference, not a copy.
     */
    public void setFiles(List<?> Files) {
        this.Files = Files;
    }

    /**
     * Writer info with four String fields, declared as its own type even though CoverUserInfoBean
     * has the same fields.
     */
    public static class UserInfoBean {

        private String UserId;
        private String UserName;
        private String NickName;
        private String HeadUrl;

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
    }

    /**
     * Same shape as UserInfoBean but a distinct type, so an instance of one cannot be stored in
     * the other's field.
     */
    public static class CoverUserInfoBean {

        private String UserId;
        private String UserName;
        private String NickName;
        private String HeadUrl;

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
    }
}
