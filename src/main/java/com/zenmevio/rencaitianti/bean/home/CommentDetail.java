/*
 * Carries one post with its author, counters, flags, comments and likers, each kept in a private
 * field behind a getter and setter that pass the value through unchanged. Nested static types
 * describe the people involved: UserInfoBean for the author, CommentsBean for each comment with
 * its own UserInfoBeanX and CoverUserInfoBean, and LikeUsersBean for each liker. Nothing here
 * derives or checks values, so LikeNum and CommentNum are not tied to the sizes of LikeUsers and
 * Comments. Unset fields keep Java defaults: null for strings, objects and lists, 0 for ints and
 * false for flags.
 */
package com.zenmevio.rencaitianti.bean.home;

import java.util.List;

public class CommentDetail {

    private String TechnologyId;
    /**
     * The post's UserId is held apart from UserInfo.UserId; nothing here checks that the two
     * match.
     */
    private String UserId;
    private UserInfoBean UserInfo;
    private int PutTypeId;
    private String MainPicUrl;
    private String TxtContent;
    /**
     * Stored on its own; setIsLike changes neither this count nor LikeUsers, so a caller must
     * update all three together.
     */
    private int LikeNum;
    private boolean IsLike;
    private boolean IsAttention;
    /**
     * Kept apart from Comments; nothing here keeps this number equal to that list's size.
     */
    private int CommentNum;
    private int StatusId;
    /**
     * Time value kept as an unparsed String, so ordering or formatting needs parsing by the
     * caller.
     */
    private String Addtime;
    private List<CommentsBean> Comments;
    private List<LikeUsersBean> LikeUsers;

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

    public int getPutTypeId() {
        return PutTypeId;
    }

    public void setPutTypeId(int PutTypeId) {
        this.PutTypeId = PutTypeId;
    }

    public String getMainPicUrl() {
        return MainPicUrl;
    }

    public void setMainPicUrl(String MainPicUrl) {
        this.MainPicUrl = MainPicUrl;
    }

    public String getTxtContent() {
        return TxtContent;
    }

    public void setTxtContent(String TxtContent) {
        this.TxtContent = TxtContent;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int LikeNum) {
        this.LikeNum = LikeNum;
    }

    /**
     * The field's Is prefix survives after the bean is prefix, giving isIsLike; isIsAttention
     * below follows the same pattern.
     */
    public boolean isIsLike() {
        return IsLike;
    }

    public void setIsLike(boolean IsLike) {
        this.IsLike = IsLike;
    }

    public boolean isIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(boolean IsAttention) {
        this.IsAttention = IsAttention;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int CommentNum) {
        this.CommentNum = CommentNum;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int StatusId) {
        this.StatusId = StatusId;
    }

    public String getAddtime() {
        return Addtime;
    }

    public void setAddtime(String Addtime) {
        this.Addtime = Addtime;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<CommentsBean> getComments() {
        return Comments;
    }

    /**
     * Keeps the caller's list as given, with no copy, so later changes the caller makes to it are
     * seen here.
     */
    public void setComments(List<CommentsBean> Comments) {
        this.Comments = Comments;
    }

    public List<LikeUsersBean> getLikeUsers() {
        return LikeUsers;
    }

    public void setLikeUsers(List<LikeUsersBean> LikeUsers) {
        this.LikeUsers = LikeUsers;
    }

    /**
     * Author info with four String fields; LikeUsersBean and CommentsBean.UserInfoBeanX have the
     * same shape but are distinct types, so one cannot be assigned to another.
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
     * One comment: its own id and post id, the writer's id and info, a second user's id and info
     * under the Cover prefix, the text, the time and a list of file strings.
     */
    public static class CommentsBean {

        private String Id;
        private String TechnologyId;
        /**
         * An int here, while the outer class and UserInfoBeanX keep UserId as a String, so
         * matching a comment to its writer's info needs a conversion, such as String.valueOf(7)
         * giving "7".
         */
        private int UserId;
        private UserInfoBeanX UserInfo;
        /**
         * Also an int, matching CoverUserInfoBean.UserId; both default to 0 when never set.
         */
        private int CoverUserId;
        private CoverUserInfoBean CoverUserInfo;
        private String MsgContent;
        private String Addtime;
        /**
         * Stored by reference like the outer lists, and null until set.
         */
        private List<String> Files;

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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public UserInfoBeanX getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBeanX UserInfo) {
            this.UserInfo = UserInfo;
        }

        public int getCoverUserId() {
            return CoverUserId;
        }

        public void setCoverUserId(int CoverUserId) {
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

        /**
         * Returns the stored list, which is null when the field was never set.
         */
        public List<String> getFiles() {
            return Files;
        }

        public void setFiles(List<String> Files) {
            this.Files = Files;
        }

        /**
         * Same four String fields as the outer UserInfoBean, but declared separately inside
         * CommentsBean.
         */
        public static class UserInfoBeanX {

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
         * Differs from UserInfoBeanX only in that UserId is an int.
         */
        public static class CoverUserInfoBean {

            private int UserId;
            private String UserName;
            private String NickName;
            private String HeadUrl;

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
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

    /**
     * One entry of LikeUsers, with the same String fields as the author type.
     */
    public static class LikeUsersBean {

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
