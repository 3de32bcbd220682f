/*
 * Holds one entry of submitted jobs as public fields: student and teacher ids with nested info
 * types of identical shape, the job id, text, time, like and comment counters, and the
 * FlieJsonText string.
 */
package com.zenmevio.rencaitianti.bean.home;

/*
 * 案例提交列表
 */
public class CommitJobPageListBean {

    public String CommitId;
    public String StudentUserId;
    public StudentUserInfoBean StudentUserInfo;
    public String TeacherUserId;
    public String TeacherJobTitle; //项目标题
    public TeacherUserInfoBean TeacherUserInfo;
    public String TeacherJobid;
    public String StudentJobtext;
    public String AddTime;
    public int LikeNum;
    /**
     * IsLike and LikeNum are set independently; nothing here adjusts the count when the flag
     * changes.
     */
    public boolean IsLike;
    public int CommentNum;
    public String FlieJsonText;

    public static class StudentUserInfoBean {
        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;//等级Id
        public String LevelName;//等级名字
    }

    public static class TeacherUserInfoBean {
        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;//等级Id
        public String LevelName;//等级名字
    }
}
