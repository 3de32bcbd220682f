/*
 * Holds one top-level video comment with a reply preview, a reply counter and the client-side
 * childPage cursor. Almost every field has a setter, so a comment can be built in code as well as
 * received. Its nested UserInfoBean, VideoReplyCommentBean and the reply's two user records are
 * separate types from the same-named ones in VideoDetailsChildCommentListBean. Moving a reply
 * between the two beans therefore means copying it field by field. Nothing here advances
 * childPage; it changes only through setChildPage.
 */
package com.zenmevio.rencaitianti.bean.video;

import java.util.List;

/**
 * A top-level comment on a video with the first few replies. childPage is not from the server:
 * the screens set it to the next page of replies to fetch.
 */
public class VideoDetailsCommentListBean {

    private String Id;
    /**
     * CapitalId and VideoId are write-only here: they have setters but no getters, so values set
     * on them cannot be read back through this class.
     */
    private String CapitalId;
    private String VideoId;
    private UserInfoBean UserInfo;
    private String MsgContent;
    private String Addtime;
    /**
     * ReplyNum has a getter only, so it keeps its filled value even when setVideoReplyComment
     * replaces the replies. It can therefore differ from the size of VideoReplyComment, which
     * holds only the first few replies.
     */
    private int ReplyNum;
    private List<VideoReplyCommentBean> VideoReplyComment;
    /**
     * As a primitive int, childPage is 0 until setChildPage runs. For example, a caller that
     * stores 1 and fetches page 1 has to store 2 itself before the next fetch.
     */
    private int childPage;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setCapitalId(String capitalId) {
        CapitalId = capitalId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        UserInfo = userInfo;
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

    public int getReplyNum() {
        return ReplyNum;
    }

    /**
     * Returns the stored list, which is null if no preview replies were filled.
     * setVideoReplyComment replaces the reference rather than copying the list.
     */
    public List<VideoReplyCommentBean> getVideoReplyComment() {
        return VideoReplyComment;
    }

    public void setVideoReplyComment(List<VideoReplyCommentBean> videoReplyComment) {
        VideoReplyComment = videoReplyComment;
    }

    public int getChildPage() {
        return childPage;
    }

    public void setChildPage(int childPage) {
        this.childPage = childPage;
    }

    /**
     * This UserInfoBean carries UserName, NickName and RealName, unlike the parent record in the
     * child bean, which has no NickName. Each setter stores its value unchecked.
     */
    public static class UserInfoBean {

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

    /**
     * Id, VideoId, VideoUserId and UserId have setters but no getters here, so code cannot read
     * them back through this class. Only CapitalId, the two user records, MsgContent and Addtime
     * are readable.
     */
    public static class VideoReplyCommentBean {

        private String Id;
        private String CapitalId;
        private String VideoId;
        private String VideoUserId;
        private String UserId;
        private UserInfoBeanX UserInfo;
        private CoverUserInfoBean CoverUserInfo;
        private String MsgContent;
        private String Addtime;

        public void setId(String id) {
            Id = id;
        }

        public String getCapitalId() {
            return CapitalId;
        }

        public void setCapitalId(String capitalId) {
            CapitalId = capitalId;
        }

        public void setVideoId(String videoId) {
            VideoId = videoId;
        }

        public void setVideoUserId(String videoUserId) {
            VideoUserId = videoUserId;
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
         * Each accessor pair in these nested records is a plain store and load. No field is
         * derived from another, so changing NickName leaves UserName and RealName as they were.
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
