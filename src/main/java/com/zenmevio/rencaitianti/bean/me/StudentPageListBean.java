/*
 * Public-field record for one student in a paged list, with graduation details and two lists of
 * timed entries, each entry holding Begin, End and Content strings.
 */
package com.zenmevio.rencaitianti.bean.me;

import java.util.List;

public class StudentPageListBean {

    public String Id;
    public String UserId;
    public String UserName;
    public String NickName;
    public String RealName;
    public String HeadUrl;
    public int LevelId;
    public String LevelName;
    public int StatusId;
    public String StudentPlan;
    public String TeacherMsg;
    public boolean IsUpLoadGraduatePic;
    public int GraduateScore;
    public boolean IsPerfect;
    public String GraduateTime;
    public List<TeacherMsgJsonsBean> TeacherMsgJsons;
    public List<StudentPlanJsonsBean> StudentPlanJsons;

    /**
     * The two nested entry classes have the same three fields but are separate types, so a list of
     * one cannot be assigned where the other is expected.
     */
    public static class TeacherMsgJsonsBean {

        public String Begin;
        public String End;
        public String Content;
    }

    public static class StudentPlanJsonsBean {

        public String Begin;
        public String End;
        public String Content;
    }
}
