/*
 * Models a technology post together with its answers as mutable state: the poster's profile in
 * UserInfoBean, counters, status and recommendation flags, attachments, and a list of AnswersBean
 * entries that each carry a UserInfoBeanX profile. Values enter only through setters and leave
 * only through getters, and nothing is validated, derived or copied. The fields match
 * TechCommentPageListBean apart from the missing TxtContent, yet the two classes and their nested
 * types are unrelated, so converting one into the other means copying every field. All three
 * levels implement Serializable, which Java serialization needs because it follows each
 * non-transient field.
 */
package com.zenmevio.rencaitianti.bean.post;

import java.io.Serializable;
import java.util.List;

public class TechnologyAnswerBean implements Serializable {

    private String TechnologyId;
    private String UserId;
    private UserInfoBean UserInfo;
    private int PutTypeId;
    private String MainPicUrl;
    private String Title;
    private int LikeNum;
    private int CollectionNum;
    private boolean IsLike;
    private boolean IsAttention;
    private boolean IsCollection;
    private int CommentNum;
    /**
     * StatusId and StatusName are set independently, and so are PutTypeId and PutTypeName. Nothing
     * here derives a name from its id, so the pair can disagree.
     */
    private int StatusId;
    /**
     * Defaults to false when never set, which can't be told apart from an explicit false.
     */
    private boolean IsRecommend;
    /**
     * Kept as a raw String; the caller has to parse it before comparing or sorting by time.
     */
    private String Addtime;
    private String StatusName;
    private String PutTypeName;
    private List<String> Files;
    /**
     * Stays null until setAnswers runs, since no field initialiser supplies an empty list.
     */
    private List<AnswersBean> Answers;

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

    /**
     * By JavaBeans naming this getter exposes a property called isLike, not IsLike. The same holds
     * for the other isIs-prefixed getters.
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
     * Hands back the stored list itself, so a caller's add or remove changes this post's
     * attachments.
     */
    public List<String> getFiles() {
        return Files;
    }

    public void setFiles(List<String> Files) {
        this.Files = Files;
    }

    public List<AnswersBean> getAnswers() {
        return Answers;
    }

    /**
     * Stores the caller's list reference directly. Later edits through either reference affect
     * both, and null is accepted.
     */
    public void setAnswers(List<AnswersBean> Answers) {
        this.Answers = Answers;
    }

    /**
     * Static, so it holds no hidden reference to an outer bean. It stays Serializable because the
     * outer UserInfo field is written out with the post.
     */
    public static class UserInfoBean implements Serializable {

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

    /**
     * One answer in the Answers list. It carries Synopsis in place of Title and has no collection,
     * status or recommendation fields. Its TechnologyId is not checked against the outer post's.
     */
    public static class AnswersBean implements Serializable {

        private String AnswerId;
        private String TechnologyId;
        private String UserId;
        /**
         * UserInfoBeanX repeats UserInfoBean's five fields as a separate type, so profiles can't
         * be shared between the post and its answers without copying values.
         */
        private UserInfoBeanX UserInfo;
        private int PutTypeId;
        private String MainPicUrl;
        private String Synopsis;
        /**
         * Each answer keeps its own counters; nothing here sums them into the outer LikeNum or
         * CommentNum.
         */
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

        /**
         * Returns the live list, so edits by the caller alter this answer's attachments.
         */
        public List<String> getFiles() {
            return Files;
        }

        public void setFiles(List<String> Files) {
            this.Files = Files;
        }

        /**
         * Static and Serializable so each answer's profile can be serialized along with the
         * Answers list without needing an enclosing instance.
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
