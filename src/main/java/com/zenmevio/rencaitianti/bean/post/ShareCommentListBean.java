/*
 * Holds one comment and its nested replies as read-only data. Every field is private and only
 * getters exist, so code holding an instance cannot change it. Callers walk from the comment to
 * getPostShareReplyComment and from each reply to its two user records. Any of these references
 * may be null if it was never filled, since nothing here sets a default.
 */
package com.zenmevio.rencaitianti.bean.post;

import java.util.List;

/**
 * A comment on a 经验分享 post with its replies. Replies name their author (UserInfo) and the
 * user they answer (CoverUserInfo).
 */
public class ShareCommentListBean {

    private String Id;
    private String UserId;
    private UserInfoBean UserInfo;
    private String MsgContent;
    private String Addtime;
    /**
     * Replies nest one level deep, and a reply's own replies are not modelled. The getter returns
     * this stored list itself, so a caller that edits the returned list edits this object.
     */
    private List<PostShareReplyCommentBean> PostShareReplyComment;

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

    public List<PostShareReplyCommentBean> getPostShareReplyComment() {
        return PostShareReplyComment;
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

    public static class PostShareReplyCommentBean {

        private String Id;
        private String CapitalId;
        private String UserId;
        private UserInfoBeanX UserInfo;
        private CoverUserInfoBean CoverUserInfo;
        private String MsgContent;
        private String Addtime;

        public String getId() {
            return Id;
        }

        public String getCapitalId() {
            return CapitalId;
        }

        public String getUserId() {
            return UserId;
        }

        public UserInfoBeanX getUserInfo() {
            return UserInfo;
        }

        public CoverUserInfoBean getCoverUserInfo() {
            return CoverUserInfo;
        }

        public String getMsgContent() {
            return MsgContent;
        }

        public String getAddtime() {
            return Addtime;
        }

        /**
         * UserInfoBeanX carries only a nickname, unlike the outer UserInfoBean, which also has
         * HeadUrl, so a reply's author has no avatar URL in this data.
         */
        public static class UserInfoBeanX {

            private String NickName;

            public String getNickName() {
                return NickName;
            }
        }

        public static class CoverUserInfoBean {

            private String NickName;

            public String getNickName() {
                return NickName;
            }
        }
    }
}
