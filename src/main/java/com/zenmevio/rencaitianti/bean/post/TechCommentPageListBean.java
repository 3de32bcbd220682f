/*
 * Holds one technology post as plain mutable state: scalar fields, the poster's profile in
 * UserInfoBean, a list of attachment strings, and a list of AnswersBean replies that each carry
 * their own UserInfoBeanX profile. Data goes in only through the setters and comes out only
 * through the getters. No method validates, copies or derives anything, so each value read back is
 * the last one written, or the Java default if none was. The outer class and both nested types
 * implement Serializable, and that chain has to stay unbroken because Java serialization walks
 * every non-transient field.
 */
package com.zenmevio.rencaitianti.bean.post;

import java.io.Serializable;
import java.util.List;

public class TechCommentPageListBean implements Serializable {

    /**
     * Nothing here ties UserId to the UserId inside UserInfo, so the two can disagree when they
     * are set separately.
     */
    private String TechnologyId;
    private String UserId;
    private UserInfoBean UserInfo;
    /**
     * Primitive counters and flags default to 0 and false. A bean whose LikeNum was never set
     * therefore reads the same as one explicitly set to 0, and no field records whether a value
     * was supplied.
     */
    private int PutTypeId;
    private String MainPicUrl;
    private String Title;
    private int LikeNum;
    /**
     * IsLike, IsAttention and IsCollection are read through isIsLike-style getters. By JavaBeans
     * naming that gives property names isLike, isAttention and isCollection, not the capitalised
     * field names, which matters to any tool that maps by property rather than by field.
     */
    private int CollectionNum;
    private boolean IsLike;
    private boolean IsAttention;
    private boolean IsCollection;
    private int CommentNum;
    private int StatusId;
    private boolean IsRecommend;
    /**
     * Addtime is kept as an unparsed String, so any date comparison or arithmetic needs parsing by
     * the caller.
     */
    private String Addtime;
    private String StatusName;
    private String PutTypeName;
    /**
     * The list fields hold whatever List instance was passed in. For Java serialization to
     * succeed, that runtime list class and its elements must also be serializable.
     */
    private List<String> Files;
    private List<AnswersBean> Answers;
    private String TxtContent;

    public String getTxtContent() {
        return TxtContent;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, and Java is
     * case-sensitive, so this bare assignment writes the field without needing this.
     */
    public void setTxtContent(String txtContent) {
        TxtContent = txtContent;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int LikeNum) {
        this.LikeNum = LikeNum;
    }

    public int getCollectionNum() {
        return CollectionNum;
    }

    public void setCollectionNum(int CollectionNum) {
        this.CollectionNum = CollectionNum;
    }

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

    public boolean isIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(boolean IsCollection) {
        this.IsCollection = IsCollection;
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

    public boolean isIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(boolean IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public String getAddtime() {
        return Addtime;
    }

    public void setAddtime(String Addtime) {
        this.Addtime = Addtime;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String StatusName) {
        this.StatusName = StatusName;
    }

    public String getPutTypeName() {
        return PutTypeName;
    }

    public void setPutTypeName(String PutTypeName) {
        this.PutTypeName = PutTypeName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean and in every other holder of the same list.
     */
    public List<String> getFiles() {
        return Files;
    }

    /**
     * Keeps the caller's reference and accepts null. Later changes the caller makes to that list
     * are visible through this bean.
     */
    public void setFiles(List<String> Files) {
        this.Files = Files;
    }

    /**
     * Shares the live AnswersBean objects in the same way as getFiles: setting LikeNum on an
     * element the caller got from here also changes the reply held by this post.
     */
    public List<AnswersBean> getAnswers() {
        return Answers;
    }

    public void setAnswers(List<AnswersBean> Answers) {
        this.Answers = Answers;
    }


    /**
     * Static, so it can be built with no enclosing bean and serializes without pulling one along.
     * It has to stay Serializable because the outer UserInfo field is serialized with the post.
     */
    public static class UserInfoBean implements Serializable {

        private String UserId;
        private String UserName;
        private String NickName;
        private String HeadUrl;
        /**
         * AttentionNum is a plain int stored as given; nothing here keeps it in step with the
         * outer IsAttention flag.
         */
        private int AttentionNum;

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

        public int getAttentionNum() {
            return AttentionNum;
        }

        public void setAttentionNum(int AttentionNum) {
            this.AttentionNum = AttentionNum;
        }
    }


    /**
     * One reply under the post. It has Synopsis in place of Title and lacks the collection, status
     * and recommendation fields. Its TechnologyId can be compared with the outer one, but nothing
     * enforces that they match.
     */
    public static class AnswersBean implements Serializable {

        private String AnswerId;
        private String TechnologyId;
        private String UserId;
        /**
         * UserInfoBeanX has the same five fields as UserInfoBean but is a separate type, so a
         * UserInfoBean can't be passed to setUserInfo here; the values have to be copied over
         * field by field.
         */
        private UserInfoBeanX UserInfo;
        private int PutTypeId;
        private String MainPicUrl;
        private String Synopsis;
        private int LikeNum;
        private boolean IsLike;
        private boolean IsAttention;
        private int CommentNum;
        private String Addtime;
        private String PutTypeName;
        private List<String> Files;

        public String getAnswerId() {
            return AnswerId;
        }

        public void setAnswerId(String AnswerId) {
            this.AnswerId = AnswerId;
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

        public UserInfoBeanX getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBeanX UserInfo) {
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

        public String getSynopsis() {
            return Synopsis;
        }

        public void setSynopsis(String Synopsis) {
            this.Synopsis = Synopsis;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int LikeNum) {
            this.LikeNum = LikeNum;
        }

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

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String Addtime) {
            this.Addtime = Addtime;
        }

        public String getPutTypeName() {
            return PutTypeName;
        }

        public void setPutTypeName(String PutTypeName) {
            this.PutTypeName = PutTypeName;
        }

        public List<String> getFiles() {
            return Files;
        }

        public void setFiles(List<String> Files) {
            this.Files = Files;
        }

        /**
         * Static and Serializable for the same reasons as UserInfoBean, because each AnswersBean
         * in the Answers list serializes this profile along with it.
         */
        public static class UserInfoBeanX implements Serializable {

            private String UserId;
            private String UserName;
            private String NickName;
            private String HeadUrl;
            private int AttentionNum;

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

            public int getAttentionNum() {
                return AttentionNum;
            }

            public void setAttentionNum(int AttentionNum) {
                this.AttentionNum = AttentionNum;
            }
        }
    }
}
