/*
 * Holds one overall ranking row as public fields; TeacherStudentDetailBean keeps GraduateScore as
 * a double, but this row keeps it as a String, so numeric comparison needs parsing.
 */
package com.zenmevio.rencaitianti.bean.teacher_student;

public class TotalRankingBean {

    public int RowIndex;
    public String RankTotal;
    public String StudentUserId;
    public String GraduateScore;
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
