/*
 * One 板砖 post as listed in the feed: author profile, type id, main picture, text, like and comment
 * counts, time and a list of file strings. Only the like count, like state and follow state can
 * change after loading; the rest has getters only.
 */
package com.zenmevio.rencaitianti.bean.post;

import java.util.List;

/**
 * One 板砖 post in the feed. Field names are the JSON keys, spelled as in HomePageBean.GrooveBean
 * (Addtime, filelist).
 */
public class PostGrooveListBean {

    private String GrooveId;
    private String UserId;
    private UserInfoBean UserInfo;
    private int PutTypeId;
    private String MainPicUrl;
    private String TxtContent;
    private int LikeNum;
    private boolean IsLike;
    private boolean IsAttention;
    /**
     * CommentNum has no setter, unlike LikeNum.
     */
    private int CommentNum;
    private String Addtime;
    private List<String> filelist;

    public String getGrooveId() {
        return GrooveId;
    }

    public String getUserId() {
        return UserId;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public int getPutTypeId() {
        return PutTypeId;
    }

    public String getMainPicUrl() {
        return MainPicUrl;
    }

    public String getTxtContent() {
        return TxtContent;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    /**
     * Not tied to setIsLike; a like toggle must update both values.
     */
    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }

    public boolean isIsLike() {
        return IsLike;
    }

    public void setIsLike(boolean isLike) {
        IsLike = isLike;
    }

    public boolean isIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(boolean isAttention) {
        IsAttention = isAttention;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public String getAddtime() {
        return Addtime;
    }

    public List<String> getFilelist() {
        return filelist;
    }

    /**
     * Author profile with head picture URL and nickname but no id; the post's UserId sits at the
     * top level instead.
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
}
