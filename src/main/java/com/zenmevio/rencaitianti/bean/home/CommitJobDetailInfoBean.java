/*
 * Holds one submitted job's details as public fields: the student and teacher with their own
 * nested info types, titles, texts, score, status, times, like and comment data, and file text.
 * There is no behavior, so counts and lists are only what was assigned.
 */
package com.zenmevio.rencaitianti.bean.home;

import java.util.List;

/*
 * 提交的作品详情
 */
public class CommitJobDetailInfoBean {

        public String CommitId;
        public String StudentUserId;
        public StudentUserInfoBean StudentUserInfo;
        public String TeacherUserId;
        public TeacherUserInfoBean TeacherUserInfo;
        public String JobTitle;
        /**
         * A double, unlike the other numbers here, which are ints.
         */
        public double Markscore;
        public String TeacherJobid;
        public String StudentJobtext;
        public String TeacherJobText;
        public String MarkText;
        public int StatusId;
        public String AddTime;
        public String MarkTime;
        public int LikeNum;
        public boolean IsLike;
        public int CommentNum;
        public List<String> LikeUsers;
        /**
         * FlieJsonText and FlieJsonTextList are two separate fields; nothing here fills one from
         * the other.
         */
        public String FlieJsonText;
        public List<String> FlieJsonTextList;

        public static class StudentUserInfoBean {
            public String UserId;
            public String UserName;
            public String NickName;
            public String RealName;
            public String HeadUrl;
            public int LevelId;
            public String LevelName;//等级名字
        }

        public static class TeacherUserInfoBean {
            public String UserId;
            public String UserName;
            public String NickName;
            public String RealName;
            public String HeadUrl;
            public int LevelId;
            public String LevelName;//等级名字
        }
    }
