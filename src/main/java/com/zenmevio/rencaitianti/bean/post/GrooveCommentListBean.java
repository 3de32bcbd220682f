/*
 * Read-only holder of a 板砖 comment: author id and profile (head picture URL, nickname), text, time
 * and its replies. Each reply carries its own id, CapitalId, author id and two nested users known
 * only by real name. No setters or constructors exist, so nothing in this class writes the fields.
 */
package com.zenmevio.rencaitianti.bean.post;

import java.util.List;

/**
 * A comment on a 板砖 post with its replies. Replies name their author (UserInfo) and the user
 * they answer (CoverUserInfo).
 */
public class GrooveCommentListBean {

    private String Id;
    private String UserId;
    private UserInfoBean UserInfo;
    private String MsgContent;
    private String Addtime;
    private List<PostGrooveReplyCommentBean> PostGrooveReplyComment;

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

    public List<PostGrooveReplyCommentBean> getPostGrooveReplyComment() {
        return PostGrooveReplyComment;
    }

    /**
     * Profile for the comment's UserInfo: head picture URL and nickname only, no id.
     */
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

    /**
     * One reply under the comment, with its own id, text and time.
     */
    public static class PostGrooveReplyCommentBean {

        private String Id;
        private String CapitalId;
        private String UserId;
        /**
         * Reply users expose only RealName, unlike the comment's UserInfoBean, so a reply offers
         * no head picture or nickname.
         */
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
         * Separate class from CoverUserInfoBean although both hold just RealName.
         */
        public static class UserInfoBeanX {

            private String RealName;

            public String getRealName() {
                return RealName;
            }
        }

        public static class CoverUserInfoBean {

            private String RealName;

            public String getRealName() {
                return RealName;
            }
        }
    }
}
