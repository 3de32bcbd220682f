/*
 * Holds one row of a paged monthly ranking as public fields: rank position, relation id, teacher
 * and student ids, four integer counts, and a profile object for each side.
 */
package com.zenmevio.rencaitianti.bean.teacher_student;

public class MonthRankPageBean {

    public int RowIndex;
    public String RankTotal;
    public String RelationId;
    public String TeacherUserId;
    public String StudentUserId;
    public int CommitJobNum;
    public int VirtuosoNum;
    public int RedFlowerNum;
    public int MsgNum;
    public TeacherUserInfoBean TeacherUserInfo;
    public StudentUserInfoBean StudentUserInfo;

    public static class TeacherUserInfoBean {

        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;
        public String LevelName;
    }

    /**
     * Has the same seven fields as TeacherUserInfoBean but is a separate type, so one cannot be
     * assigned to the other without copying each field.
     */
    public static class StudentUserInfoBean {

        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;
        public String LevelName;
    }
}
