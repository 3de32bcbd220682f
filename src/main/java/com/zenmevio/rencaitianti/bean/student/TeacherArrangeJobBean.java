/*
 * Holds one job set by a teacher: its time window, type, title, commit and unread counts, and a
 * nested TeacherUserInfoBean with the teacher's profile. It has the same fields as
 * TeachersHomeWork but is not Parcelable.
 */
package com.zenmevio.rencaitianti.bean.student;

public class TeacherArrangeJobBean {

    public String Id;
    public String TeacherUserId;
    public String BeginTime;
    public String EndTime;
    public TeacherUserInfoBean TeacherUserInfo;
    public int JobType;
    public String JobTitle;
    public int JobCommitNum;
    public int UnReadOverNum;
    public String AddTime;


    public static class TeacherUserInfoBean {
        /**
         * UserId : test
         * UserName : test
         * NickName : test
         * RealName : test
         * HeadUrl : test
         * LevelId : 0
         * LevelName : test
         */

        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;
        public String LevelName;

    }
}
