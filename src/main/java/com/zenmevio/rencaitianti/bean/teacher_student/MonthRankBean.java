/*
 * Holds one monthly ranking row as public mutable fields with no logic: a row index, rank text, a
 * student id, three integer counts and a nested student profile, which stays null until assigned.
 */
package com.zenmevio.rencaitianti.bean.teacher_student;

public class MonthRankBean {

    public int RowIndex;
    public String RankTotal;
    public String StudentUserId;
    public int RedFlowerNum;
    public int CommitJobNum;
    public int VirtuosoNum;
    public StudentUserInfoBean StudentUserInfo;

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
