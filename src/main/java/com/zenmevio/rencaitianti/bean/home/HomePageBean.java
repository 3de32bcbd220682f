/*
 * Holds the data for one home page as five lists, each with its own nested item type: articles, ad
 * entries, user summaries, technology posts and groove posts. The outer class only stores and
 * returns the list references it is given, so a list read through a getter is the same object the
 * setter received. Changes to that list show through the bean. Nothing here fills, sorts or checks
 * the lists. A list that was never set reads as null, and an empty list stays empty.
 */
package com.zenmevio.rencaitianti.bean.home;

import java.util.List;

public class HomePageBean {

    /**
     * The field is named Article, but its accessors are getArticles and setArticles. Tools that
     * bind by field name and tools that bind by bean property name therefore see different keys
     * for this list, so renaming either side changes what gets matched.
     */
    private List<ArticleBean> Article;

    /**
     * Each list field starts as null and changes only through its setter; no default empty list is
     * created.
     */
    private List<AdvInfosBean> AdvInfos;
    private List<UserInfosBean> UserInfos;

    private List<TechnologysBean> Technologys;

    private List<GrooveBean> Groove;

    /**
     * Returns the stored reference without copying it. Iterating a list that was never set throws
     * NullPointerException, so callers need a null check first.
     */
    public List<ArticleBean> getArticles() {
        return Article;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list appear
     * through getArticles.
     */
    public void setArticles(List<ArticleBean> articles) {
        this.Article = articles;
    }

    public List<AdvInfosBean> getAdvInfos() {
        return AdvInfos;
    }

    public void setAdvInfos(List<AdvInfosBean> advInfos) {
        this.AdvInfos = advInfos;
    }

    public List<UserInfosBean> getUserInfos() {
        return UserInfos;
    }

    public void setUserInfos(List<UserInfosBean> userInfos) {
        this.UserInfos = userInfos;
    }

    public List<TechnologysBean> getTechnologys() {
        return Technologys;
    }

    public void setTechnologys(List<TechnologysBean> technologys) {
        this.Technologys = technologys;
    }

    public List<GrooveBean> getGroove() {
        return Groove;
    }

    public void setGroove(List<GrooveBean> groove) {
        this.Groove = groove;
    }

    /**
     * Unlike the other nested types, this one exposes its fields directly and has no accessors, so
     * code reads and writes ArticleId, IsStauts and the rest as plain fields. Boolean fields that
     * were never assigned read false, and ints read 0.
     */
    public static class ArticleBean {
        public String ArticleId;
        public String ArticleTitle;
        public String Image;
        /**
         * AddTime and UpdateTime are kept as raw strings; no parsing or date format is applied
         * here.
         */
        public String AddTime;
        public boolean IsStauts;
        /**
         * ArticleType and Sort are plain ints with no range check, and this class does not order
         * anything by Sort.
         */
        public int ArticleType;
        public int Sort;
        public boolean IsRecommend;
        public String UpdateTime;
    }

    /**
     * One ad entry: a numeric Id, a display name, an icon address and a target address, each
     * stored exactly as given.
     */
    public static class AdvInfosBean {
        private int Id;
        private String Name;
        private String IconURL;
        private String AdvUrl;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            this.Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getIconURL() {
            return IconURL;
        }

        public void setIconURL(String iconURL) {
            this.IconURL = iconURL;
        }

        public String getAdvUrl() {
            return AdvUrl;
        }

        public void setAdvUrl(String advUrl) {
            this.AdvUrl = advUrl;
        }
    }

    /**
     * Summary of one user, with follow and like flags, three counters and profile strings.
     */
    public static class UserInfosBean {

        /**
         * The boolean getters are named isIsAttention and isIsLike. Under JavaBeans naming rules,
         * each pairs with setIsAttention or setIsLike on the property names isAttention and
         * isLike.
         */
        private boolean IsAttention;
        private boolean IsLike;
        private int AttentionNum;
        private int FollowedNum;
        private int LikeNum;
        /**
         * RowIndex and TotalScore are Strings, not numbers, so any arithmetic or ordering on them
         * needs a conversion by the caller. LevelId and Sex are ints that read 0 when unset.
         */
        private String RowIndex;
        private String UserId;
        private String UserName;
        private String NickName;
        private String RealName;
        private String HeadUrl;
        private String LevelName;
        private int LevelId;
        private int Sex;
        private String TotalScore;

        public boolean isIsAttention() {
            return IsAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.IsAttention = isAttention;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean isLike) {
            this.IsLike = isLike;
        }

        public int getAttentionNum() {
            return AttentionNum;
        }

        public void setAttentionNum(int attentionNum) {
            this.AttentionNum = attentionNum;
        }

        public int getFollowedNum() {
            return FollowedNum;
        }

        public void setFollowedNum(int followedNum) {
            this.FollowedNum = followedNum;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int likeNum) {
            this.LikeNum = likeNum;
        }

        public String getRowIndex() {
            return RowIndex;
        }

        public void setRowIndex(String rowIndex) {
            this.RowIndex = rowIndex;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            this.UserName = userName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            this.NickName = nickName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            this.RealName = realName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.HeadUrl = headUrl;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String levelName) {
            this.LevelName = levelName;
        }

        public int getLevelId() {
            return LevelId;
        }

        public void setLevelId(int levelId) {
            this.LevelId = levelId;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int sex) {
            this.Sex = sex;
        }

        public String getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(String totalScore) {
            this.TotalScore = totalScore;
        }
    }

    /**
     * One technology post: ids, a title, two text fields, a picture address, two counters, two
     * flags and a list of file strings.
     */
    public static class TechnologysBean {
        private String TechnologyId;
        private String UserId;
        private int PutTypeId;
        private String Title;
        private String MainPicUrl;
        /**
         * TxtContent and TxtBody are separate fields; nothing here derives one from the other.
         */
        private String TxtContent;
        private String TxtBody;
        private int CollectionNum;
        private boolean IsLike;
        private boolean IsAttention;
        private int AnswerNum;
        /**
         * Files is stored and returned by reference, like the outer lists, and is null until set.
         */
        private List<String> Files;

        public String getTechnologyId() {
            return TechnologyId;
        }

        public void setTechnologyId(String technologyId) {
            this.TechnologyId = technologyId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public int getPutTypeId() {
            return PutTypeId;
        }

        public void setPutTypeId(int putTypeId) {
            this.PutTypeId = putTypeId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public String getMainPicUrl() {
            return MainPicUrl;
        }

        public void setMainPicUrl(String mainPicUrl) {
            this.MainPicUrl = mainPicUrl;
        }

        public String getTxtContent() {
            return TxtContent;
        }

        public void setTxtContent(String txtContent) {
            this.TxtContent = txtContent;
        }

        public String getTxtBody() {
            return TxtBody;
        }

        public void setTxtBody(String txtBody) {
            this.TxtBody = txtBody;
        }

        public int getCollectionNum() {
            return CollectionNum;
        }

        public void setCollectionNum(int collectionNum) {
            this.CollectionNum = collectionNum;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean isLike) {
            this.IsLike = isLike;
        }

        public boolean isIsAttention() {
            return IsAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.IsAttention = isAttention;
        }

        public int getAnswerNum() {
            return AnswerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.AnswerNum = answerNum;
        }

        public List<String> getFiles() {
            return Files;
        }

        public void setFiles(List<String> files) {
            this.Files = files;
        }
    }

    /**
     * One groove post, with its own counters, three flags, two id-and-name pairs and an embedded
     * author record.
     */
    public static class GrooveBean {
        private String GrooveId;
        private String UserId;
        private int PutTypeId;
        private String MainPicUrl;
        private String TxtContent;
        private int LikeNum;
        private int CollectionNum;
        private boolean IsLike;
        private boolean IsAttention;
        private boolean IsCollection;
        private int CommentNum;
        /**
         * StatusId and StatusName are stored independently, as are PutTypeId and PutTypeName. The
         * class never looks one up from the other, so keeping each pair consistent is up to
         * whoever sets them.
         */
        private int StatusId;
        /**
         * Addtime has a lower-case t here, unlike AddTime in ArticleBean, and its accessors follow
         * that spelling as getAddtime and setAddtime.
         */
        private String Addtime;
        private String StatusName;
        private String PutTypeName;
        /**
         * filelist is the only lower-case field name in this class; its accessors are getFilelist
         * and setFilelist, and it is returned uncopied.
         */
        private List<String> filelist;
        /**
         * UserInfo is a separate nested object, not a reference into the outer UserInfos list. Its
         * UserId is never compared with this post's own UserId.
         */
        private UserInfoBean UserInfo;

        public String getGrooveId() {
            return GrooveId;
        }

        public void setGrooveId(String grooveId) {
            this.GrooveId = grooveId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public UserInfoBean getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            // Assigns without this. and still writes the field, because the parameter userInfo
            // differs in case from the field UserInfo.
            UserInfo = userInfo;
        }

        public int getPutTypeId() {
            return PutTypeId;
        }

        public void setPutTypeId(int putTypeId) {
            this.PutTypeId = putTypeId;
        }

        public String getMainPicUrl() {
            return MainPicUrl;
        }

        public void setMainPicUrl(String mainPicUrl) {
            this.MainPicUrl = mainPicUrl;
        }

        public String getTxtContent() {
            return TxtContent;
        }

        public void setTxtContent(String txtContent) {
            this.TxtContent = txtContent;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int likeNum) {
            this.LikeNum = likeNum;
        }

        public int getCollectionNum() {
            return CollectionNum;
        }

        public void setCollectionNum(int collectionNum) {
            this.CollectionNum = collectionNum;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean isLike) {
            this.IsLike = isLike;
        }

        public boolean isIsAttention() {
            return IsAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.IsAttention = isAttention;
        }

        public boolean isIsCollection() {
            return IsCollection;
        }

        public void setIsCollection(boolean isCollection) {
            this.IsCollection = isCollection;
        }

        public int getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(int commentNum) {
            this.CommentNum = commentNum;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int statusId) {
            this.StatusId = statusId;
        }

        public String getAddtime() {
            return Addtime;
        }

        public void setAddtime(String addtime) {
            this.Addtime = addtime;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String statusName) {
            this.StatusName = statusName;
        }

        public String getPutTypeName() {
            return PutTypeName;
        }

        public void setPutTypeName(String putTypeName) {
            this.PutTypeName = putTypeName;
        }

        public List<String> getFilelist() {
            return filelist;
        }

        public void setFilelist(List<String> filelist) {
            this.filelist = filelist;
        }

        /**
         * Smaller author record nested in a groove post: an id, three name strings, a head image
         * address and one counter, with no like, level or score fields.
         */
        public static class UserInfoBean {

            private String UserId;
            private String UserName;
            private String NickName;
            private String RealName;
            private String HeadUrl;
            private int AttentionNum;

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                this.UserId = userId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                this.UserName = userName;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String nickName) {
                this.NickName = nickName;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String realName) {
                this.RealName = realName;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.HeadUrl = headUrl;
            }

            public int getAttentionNum() {
                return AttentionNum;
            }

            public void setAttentionNum(int attentionNum) {
                this.AttentionNum = attentionNum;
            }
        }
    }
}
