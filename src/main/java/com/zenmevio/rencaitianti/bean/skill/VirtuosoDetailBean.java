/*
 * Holds the detail view of one skill post: the same post fields as SkillPageListBean, plus
 * LikeUsers, and its own nested UserInfoBean with the poster's name, avatar and level.
 */
package com.zenmevio.rencaitianti.bean.skill;

import java.util.List;

public class VirtuosoDetailBean {

    public UserInfoBean UserInfo;
    public String UserId;
    public String TxtContent;
    public int PutTypeId;
    public String PutTypeName;
    public String MainPicUrl;
    public boolean IsLike;
    public boolean IsAttention;
    public int LikeNum;
    public String Addtime;
    public String Id;

    public List<String> FileUrls;

    public String FileUrlsJosn;

    public List<String> LikeUsers;//点赞用户

    public int CommentNum;
    public boolean IsAllowOperate;//是否能删除

    /**
     * Separate from SkillPageListBean.UserInfoBean even though the fields match, so one cannot be
     * assigned where the other is expected.
     */
    public static class UserInfoBean {

        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;
        public String LevelName;
    }
}
