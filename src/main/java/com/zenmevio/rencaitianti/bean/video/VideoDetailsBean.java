/*
 * Holds one video's details in private fields behind getters and setters: ids, media URLs,
 * counters, flags, a user profile and a list of comments. Each comment carries its own profile and
 * a list of replies, and each reply carries two profiles of the same shape, CoverUserInfo and
 * UserInfo. No method does more than read or assign one field. List getters hand back the stored
 * reference, so changes to a returned list show up in the bean.
 */
package com.zenmevio.rencaitianti.bean.video;

import java.util.List;

public class VideoDetailsBean {

    private String VideoId;
    /**
     * CategoryId is an int here while VideoClassifyBean holds CategoryId as a String, so matching
     * the two needs a conversion.
     */
    private int CategoryId;
    private String UserId;
    private String VideoImg;
    private String VideoFileUrl;
    /**
     * CollectNum, LikeNum, CommentNum and ShareNum are ints stored as given; no setter rejects
     * negatives or keeps CommentNum equal to the size of Comments.
     */
    private int CollectNum;
    private int LikeNum;
    private int CommentNum;
    private int ShareNum;
    private int DuratTime;
    /**
     * PlayNum is a String while the other counters are ints, so it cannot be added to or compared
     * numerically without parsing.
     */
    private String PlayNum;
    /**
     * Points and BonusPoints are independent int fields; nothing here combines them.
     */
    private int Points;
    private int BonusPoints;
    private String VideoTitle;
    private String AddTime;
    private String UpdateTime;
    /**
     * The field name is kept as spelled, and its accessors use the same spelling.
     */
    private boolean IsStauts;
    /**
     * Sort is a String here, unlike VideoClassifyBean.Sort, which is an int, so comparing these as
     * strings puts "10" before "9".
     */
    private String Sort;
    private boolean IsDel;
    private boolean IsRec;
    /**
     * IsLike, IsAttention and IsCollection are false until set.
     */
    private boolean IsLike;
    private boolean IsAttention;
    private boolean IsCollection;
    private String CategoryName;
    private UserInfoBean UserInfo;
    /**
     * Comments is null, not an empty list, until setComments assigns it.
     */
    private List<CommentsBean> Comments;

    /**
     * download is the only field here not named in the capitalised style of the rest.
     */
    private boolean download;

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getVideoId() {
        return VideoId;
    }

    /**
     * The parameter differs from the field only by case, so a plain assignment reaches the field
     * without this.
     */
    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryId) {
        CategoryId = categoryId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getVideoImg() {
        return VideoImg;
    }

    public void setVideoImg(String videoImg) {
        VideoImg = videoImg;
    }

    public String getVideoFileUrl() {
        return VideoFileUrl;
    }

    public void setVideoFileUrl(String videoFileUrl) {
        VideoFileUrl = videoFileUrl;
    }

    public int getCollectNum() {
        return CollectNum;
    }

    public void setCollectNum(int collectNum) {
        CollectNum = collectNum;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    public int getShareNum() {
        return ShareNum;
    }

    public void setShareNum(int shareNum) {
        ShareNum = shareNum;
    }

    public int getDuratTime() {
        return DuratTime;
    }

    public void setDuratTime(int duratTime) {
        DuratTime = duratTime;
    }

    public String getPlayNum() {
        return PlayNum;
    }

    public void setPlayNum(String playNum) {
        PlayNum = playNum;
    }

    public int getPoints() {
        return Points;
    }

    public void setPoints(int points) {
        Points = points;
    }

    public int getBonusPoints() {
        return BonusPoints;
    }

    public void setBonusPoints(int bonusPoints) {
        BonusPoints = bonusPoints;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    /**
     * The getter adds "is" to a field already named Is..., giving isIsStauts; callers must use the
     * doubled prefix, and the other Is fields follow the same pattern.
     */
    public boolean isIsStauts() {
        return IsStauts;
    }

    public void setIsStauts(boolean isStauts) {
        IsStauts = isStauts;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public boolean isIsDel() {
        return IsDel;
    }

    public void setIsDel(boolean isDel) {
        IsDel = isDel;
    }

    public boolean isIsRec() {
        return IsRec;
    }

    public void setIsRec(boolean isRec) {
        IsRec = isRec;
    }

    public boolean isIsLike() {
        return IsLike;
    }

    /**
     * Setting IsLike leaves LikeNum as it was; the flag and the count are updated separately.
     */
    public void setIsLike(boolean isLike) {
        IsLike = isLike;
    }

    public boolean isIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(boolean isAttention) {
        IsAttention = isAttention;
    }

    public boolean isIsCollection() {
        return IsCollection;
    }

    public void setIsCollection(boolean isCollection) {
        IsCollection = isCollection;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    /**
     * The parameter has exactly the field's name, so this. is what makes the assignment reach the
     * field; without it the parameter would be assigned to itself and the field would stay
     * unchanged.
     */
    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing comments through the
     * result changes this bean; it returns null if the list was never set.
     */
    public List<CommentsBean> getComments() {
        return Comments;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list show up
     * through getComments.
     */
    public void setComments(List<CommentsBean> Comments) {
        this.Comments = Comments;
    }

    /**
     * isDownload and setDownload only read and write the flag; nothing in this class changes it
     * otherwise.
     */
    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }



    /**
     * Profile attached to the video; it has the same seven fields as UserInfoBeanX and both reply
     * profiles, but each is a distinct type, so values must be copied field by field between them.
     */
    public static class UserInfoBean {

        private String UserId;
        private String UserName;
        private String NickName;
        private String RealName;
        private String HeadUrl;
        /**
         * AttentionNum is the only int in this profile; the other six fields are Strings.
         */
        private int AttentionNum;
        private String TagNameImg;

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

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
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

        public String getTagNameImg() {
            return TagNameImg;
        }

        public void setTagNameImg(String TagNameImg) {
            this.TagNameImg = TagNameImg;
        }
    }

    /**
     * One top-level comment: its own id, the VideoId it belongs to, a UserInfoBeanX profile, text,
     * like state and counts, and a nested list of replies.
     */
    public static class CommentsBean {

        private String Id;
        private String CapitalId;
        private String VideoId;
        private String UserId;
        private UserInfoBeanX UserInfo;
        private String MsgContent;
        /**
         * Named Addtime with a lowercase t, unlike AddTime on the video, so its accessors are
         * getAddtime and setAddtime.
         */
        private String Addtime;
        private boolean IsLike;
        private int LikeNum;
        /**
         * ReplyNum is a separately stored count; nothing here ties it to the size of
         * VideoCommentReplyList, so the two can differ.
         */
        private int ReplyNum;
        /**
         * Sort is a String at every level of this class, so ordering by it is textual.
         */
        private String Sort;
        private List<VideoCommentReplyListBean> VideoCommentReplyList;

        public String getId() {
            return Id;
        }

        /**
         * From here on the nested setters name their parameters exactly like the fields, so each
         * one needs this. to assign the field.
         */
        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCapitalId() {
            return CapitalId;
        }

        public void setCapitalId(String CapitalId) {
            this.CapitalId = CapitalId;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setVideoId(String VideoId) {
            this.VideoId = VideoId;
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

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int LikeNum) {
            this.LikeNum = LikeNum;
        }

        public int getReplyNum() {
            return ReplyNum;
        }

        public void setReplyNum(int ReplyNum) {
            this.ReplyNum = ReplyNum;
        }

        public String getSort() {
            return Sort;
        }

        public void setSort(String Sort) {
            this.Sort = Sort;
        }

        /**
         * Returns the live reply list, so a caller who adds a reply through it also changes this
         * comment's list; ReplyNum is not updated.
         */
        public List<VideoCommentReplyListBean> getVideoCommentReplyList() {
            return VideoCommentReplyList;
        }

        /**
         * Stores the given reference; passing null makes getVideoCommentReplyList return null, so
         * callers must check before iterating.
         */
        public void setVideoCommentReplyList(List<VideoCommentReplyListBean> VideoCommentReplyList) {
            this.VideoCommentReplyList = VideoCommentReplyList;
        }

        /**
         * Profile type for a comment's UserInfo, with the same field set as the video's
         * UserInfoBean.
         */
        public static class UserInfoBeanX {

            private String UserId;
            private String UserName;
            private String NickName;
            private String RealName;
            private String HeadUrl;
            private int AttentionNum;
            private String TagNameImg;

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

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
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

            public String getTagNameImg() {
                return TagNameImg;
            }

            public void setTagNameImg(String TagNameImg) {
                this.TagNameImg = TagNameImg;
            }
        }

        /**
         * One reply under a comment; beyond the comment's fields it adds VideoUserId and a second
         * profile, CoverUserInfo, and it has no list of its own, so nesting stops at this level.
         */
        public static class VideoCommentReplyListBean {

            private String Id;
            private String CapitalId;
            private String VideoId;
            private String VideoUserId;
            private String UserId;
            /**
             * CoverUserInfo and UserInfo are two separate profile objects of identical shape, and
             * each is null until assigned.
             */
            private CoverUserInfoBean CoverUserInfo;
            private UserInfoBeanXX UserInfo;
            private String MsgContent;
            private String Addtime;
            private int LikeNum;
            private int ReplyNum;
            private boolean IsLike;
            private String Sort;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getCapitalId() {
                return CapitalId;
            }

            public void setCapitalId(String CapitalId) {
                this.CapitalId = CapitalId;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setVideoId(String VideoId) {
                this.VideoId = VideoId;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public UserInfoBeanXX getUserInfo() {
                return UserInfo;
            }

            public void setUserInfo(UserInfoBeanXX UserInfo) {
                this.UserInfo = UserInfo;
            }

            public String getVideoUserId() {
                return VideoUserId;
            }

            /**
             * Like setVideoId on the video, this setter relies on the parameter's lowercase first
             * letter to reach the field without this.
             */
            public void setVideoUserId(String videoUserId) {
                VideoUserId = videoUserId;
            }

            public CoverUserInfoBean getCoverUserInfo() {
                return CoverUserInfo;
            }

            /**
             * The parameter differs from the field only by case, so it assigns without this.,
             * unlike most setters in the nested classes.
             */
            public void setCoverUserInfo(CoverUserInfoBean coverUserInfo) {
                CoverUserInfo = coverUserInfo;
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

            public int getLikeNum() {
                return LikeNum;
            }

            public void setLikeNum(int LikeNum) {
                this.LikeNum = LikeNum;
            }

            /**
             * A reply also stores a ReplyNum, though it holds no reply list of its own; the count
             * is only kept, never derived.
             */
            public int getReplyNum() {
                return ReplyNum;
            }

            public void setReplyNum(int ReplyNum) {
                this.ReplyNum = ReplyNum;
            }

            public boolean isIsLike() {
                return IsLike;
            }

            public void setIsLike(boolean IsLike) {
                this.IsLike = IsLike;
            }

            public String getSort() {
                return Sort;
            }

            public void setSort(String Sort) {
                this.Sort = Sort;
            }

            /**
             * Profile type for CoverUserInfo, matching UserInfoBeanXX below field for field.
             */
            public static class CoverUserInfoBean {

                private String UserId;
                private String UserName;
                private String NickName;
                private String RealName;
                private String HeadUrl;
                private int AttentionNum;
                private String TagNameImg;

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

                public String getRealName() {
                    return RealName;
                }

                public void setRealName(String RealName) {
                    this.RealName = RealName;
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

                public String getTagNameImg() {
                    return TagNameImg;
                }

                public void setTagNameImg(String TagNameImg) {
                    this.TagNameImg = TagNameImg;
                }
            }

            /**
             * Profile type for a reply's UserInfo; identical in fields and accessors to
             * CoverUserInfoBean and UserInfoBeanX, yet not interchangeable with them.
             */
            public static class UserInfoBeanXX {

                private String UserId;
                private String UserName;
                private String NickName;
                private String RealName;
                private String HeadUrl;
                private int AttentionNum;
                private String TagNameImg;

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

                public String getRealName() {
                    return RealName;
                }

                public void setRealName(String RealName) {
                    this.RealName = RealName;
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

                public String getTagNameImg() {
                    return TagNameImg;
                }

                public void setTagNameImg(String TagNameImg) {
                    this.TagNameImg = TagNameImg;
                }
            }
        }
    }
}
