/*
 * Holds a parent video comment and a list of its replies. The parent's fields are read-only, while
 * each reply and both of its user records have setters, so a reply can be built with new and
 * filled field by field in code, not only received. The reply list is returned as the stored
 * reference, so adding to it changes this object.
 */
package com.zenmevio.rencaitianti.bean.video;

import java.util.List;

/**
 * A video comment with one page of its replies (VideoCommentReplyList).
 */
public class VideoDetailsChildCommentListBean {

    private String Id;
    private String VideoId;
    private String UserId;
    /**
     * The parent's UserInfoBean has RealName and HeadUrl but no NickName, whereas the reply user
     * records carry UserName, NickName and RealName. Code that shows names has to use the field
     * that exists at each level.
     */
    private UserInfoBean UserInfo;
    private String MsgContent;
    private String Addtime;
    /**
     * A List field that is never filled stays null, so a comment with no replies may give null
     * here rather than an empty list. Check for null before iterating.
     */
    private List<VideoCommentReplyListBean> VideoCommentReplyList;

    public String getId() {
        return Id;
    }

    public String getVideoId() {
        return VideoId;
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

    public List<VideoCommentReplyListBean> getVideoCommentReplyList() {
        return VideoCommentReplyList;
    }

    public static class UserInfoBean {

        private String UserId;
        private String RealName;
        private String HeadUrl;

        public String getUserId() {
            return UserId;
        }

        public String getRealName() {
            return RealName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }
    }

    public static class VideoCommentReplyListBean {

        private String Id;
        /**
         * Nothing here checks that CapitalId and VideoId match the outer comment's Id or VideoId.
         * A reply built in code carries whatever values its setters received.
         */
        private String CapitalId;
        private String VideoId;
        /**
         * VideoUserId is the only reply field with a getter but no setter, so a reply built in
         * code keeps it null.
         */
        private String VideoUserId;
        private String UserId;
        /**
         * Both user records start null on a reply made with new until setUserInfo and
         * setCoverUserInfo run.
         */
        private UserInfoBeanX UserInfo;
        private CoverUserInfoBean CoverUserInfo;
        private String MsgContent;
        private String Addtime;

        public String getId() {
            return Id;
        }

        /**
         * This setter and the others below store the argument unchanged, with no null or format
         * check.
         */
        public void setId(String id) {
            Id = id;
        }

        public String getCapitalId() {
            return CapitalId;
        }

        public void setCapitalId(String capitalId) {
            CapitalId = capitalId;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setVideoId(String videoId) {
            VideoId = videoId;
        }

        public String getVideoUserId() {
            return VideoUserId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public UserInfoBeanX getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBeanX userInfo) {
            UserInfo = userInfo;
        }

        public CoverUserInfoBean getCoverUserInfo() {
            return CoverUserInfo;
        }

        public void setCoverUserInfo(CoverUserInfoBean coverUserInfo) {
            CoverUserInfo = coverUserInfo;
        }

        public String getMsgContent() {
            return MsgContent;
        }

        public void setMsgContent(String msgContent) {
            MsgContent = msgContent;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String addtime) {
            Addtime = addtime;
        }

        /**
         * UserInfoBeanX and CoverUserInfoBean have identical fields and accessors but are distinct
         * types, so one cannot be assigned to the other. Copying a user from one role to the other
         * means copying each field.
         */
        public static class UserInfoBeanX {

            private String UserId;
            private String UserName;
            private String NickName;
            private String RealName;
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

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String realName) {
                RealName = realName;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String headUrl) {
                HeadUrl = headUrl;
            }
        }

        public static class CoverUserInfoBean {

            private String UserId;
            private String UserName;
            private String NickName;
            private String RealName;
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

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String realName) {
                RealName = realName;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String headUrl) {
                HeadUrl = headUrl;
            }
        }
    }
}
