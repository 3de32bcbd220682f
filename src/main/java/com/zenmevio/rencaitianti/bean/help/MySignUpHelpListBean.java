/*
 * Holds one sign-up entry, with the signing user and the help plan signed up for, as private
 * fields exposed through getters and setters. Nothing here parses, validates or serializes: each
 * setter stores its argument as given, null included, and each getter returns the stored value or
 * reference. A full record is reached as entry, then plan, then the plan's own user record. Unlike
 * the parceled help-post type in the same package, these classes do not implement Parcelable, and
 * their score fields are strings.
 */
package com.zenmevio.rencaitianti.bean.help;

import java.util.List;

public class MySignUpHelpListBean {

    /**
     * The private fields keep capitalized names. Each accessor reads or writes exactly the field
     * of the matching name, with no conversion.
     */
    private String SignId;
    private String HelpingId;
    private String UserId;
    private String AddTime;
    /**
     * The nested user and plan objects are held by reference. getUserInfo and getHelpingPlan
     * return the same instances, so changes made through them alter this entry.
     */
    private UserInfoBean UserInfo;
    private HelpingPlanBean HelpingPlan;
    /**
     * Ischeck is an int code with IscheckName beside it. The setters update them independently, so
     * the caller keeps the pair consistent.
     */
    private int Ischeck;
    private String IscheckName;

    public String getSignId() {
        return SignId;
    }

    public void setSignId(String signId) {
        SignId = signId;
    }

    public String getHelpingId() {
        return HelpingId;
    }

    public void setHelpingId(String helpingId) {
        HelpingId = helpingId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        UserInfo = userInfo;
    }

    public HelpingPlanBean getHelpingPlan() {
        return HelpingPlan;
    }

    public void setHelpingPlan(HelpingPlanBean helpingPlan) {
        HelpingPlan = helpingPlan;
    }

    public int getIscheck() {
        return Ischeck;
    }

    public void setIscheck(int ischeck) {
        Ischeck = ischeck;
    }

    public String getIscheckName() {
        return IscheckName;
    }

    public void setIscheckName(String ischeckName) {
        IscheckName = ischeckName;
    }

    /**
     * Profile of the signing user. IntegralTotalScore is kept as a String, so any numeric use
     * needs parsing by the caller.
     */
    public static class UserInfoBean {

        private String UserId;
        private String UserName;
        private String NickName;
        private String RealName;
        private String HeadUrl;
        private String IntegralTotalScore;
        private int LevelId;
        private String LevelName;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String headUrl) {
            HeadUrl = headUrl;
        }

        /**
         * Returns the score text unchanged, or null if it was never set.
         */
        public String getIntegralTotalScore() {
            return IntegralTotalScore;
        }

        public void setIntegralTotalScore(String integralTotalScore) {
            IntegralTotalScore = integralTotalScore;
        }

        public int getLevelId() {
            return LevelId;
        }

        public void setLevelId(int levelId) {
            LevelId = levelId;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String levelName) {
            LevelName = levelName;
        }
    }

    /**
     * The help post that was signed up for. It carries counts and state codes as ints, and
     * deadlines and timestamps as strings stored exactly as set.
     */
    public static class HelpingPlanBean {

        private String HelpingId;
        private String UserId;
        private String HelpingTitle;
        private String HelpingExplain;
        private int PlanNum;
        private int TaskNum;
        private int HelpingState;
        private String HelpingStateName;
        private int ExamineState;
        private String ExamineRemarks;
        private int SignNum;
        /**
         * These two flags are read through isIsDel and isIsStauts and written through setIsDel and
         * setIsStauts.
         */
        private boolean IsDel;
        private boolean IsStauts;
        private String SignDeadline;
        private String Deadline;
        private String AddTime;
        private String UpdateTime;
        private UserInfoBeanX UserInfo;
        /**
         * FileUrlList has a getter but no setter, so no accessor in this class assigns it.
         */
        private List<String> FileUrlList;

        public String getHelpingId() {
            return HelpingId;
        }

        public void setHelpingId(String helpingId) {
            HelpingId = helpingId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getHelpingTitle() {
            return HelpingTitle;
        }

        public void setHelpingTitle(String helpingTitle) {
            HelpingTitle = helpingTitle;
        }

        public String getHelpingExplain() {
            return HelpingExplain;
        }

        public void setHelpingExplain(String helpingExplain) {
            HelpingExplain = helpingExplain;
        }

        public int getPlanNum() {
            return PlanNum;
        }

        public void setPlanNum(int planNum) {
            PlanNum = planNum;
        }

        public int getTaskNum() {
            return TaskNum;
        }

        public void setTaskNum(int taskNum) {
            TaskNum = taskNum;
        }

        public int getHelpingState() {
            return HelpingState;
        }

        public void setHelpingState(int helpingState) {
            HelpingState = helpingState;
        }

        public String getHelpingStateName() {
            return HelpingStateName;
        }

        public void setHelpingStateName(String helpingStateName) {
            HelpingStateName = helpingStateName;
        }

        public int getExamineState() {
            return ExamineState;
        }

        public void setExamineState(int examineState) {
            ExamineState = examineState;
        }

        public String getExamineRemarks() {
            return ExamineRemarks;
        }

        public void setExamineRemarks(String examineRemarks) {
            ExamineRemarks = examineRemarks;
        }

        public int getSignNum() {
            return SignNum;
        }

        public void setSignNum(int signNum) {
            SignNum = signNum;
        }

        public boolean isIsDel() {
            return IsDel;
        }

        public void setIsDel(boolean isDel) {
            IsDel = isDel;
        }

        public boolean isIsStauts() {
            return IsStauts;
        }

        public void setIsStauts(boolean isStauts) {
            IsStauts = isStauts;
        }

        public String getSignDeadline() {
            return SignDeadline;
        }

        public void setSignDeadline(String signDeadline) {
            SignDeadline = signDeadline;
        }

        public String getDeadline() {
            return Deadline;
        }

        public void setDeadline(String deadline) {
            Deadline = deadline;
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

        public UserInfoBeanX getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBeanX userInfo) {
            UserInfo = userInfo;
        }

        /**
         * Returns the stored list itself, not a copy, so changes through the result alter this
         * plan. It returns null when the field was never assigned.
         */
        public List<String> getFileUrlList() {
            return FileUrlList;
        }

        /**
         * User attached to the plan. It has the same fields and String score as UserInfoBean but
         * is a separate type, so values must be copied field by field to move between the two.
         */
        public static class UserInfoBeanX {

            private String UserId;
            private String UserName;
            private String NickName;
            private String RealName;
            private String HeadUrl;
            private String IntegralTotalScore;
            private int LevelId;
            private String LevelName;

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String userId) {
                UserId = userId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String nickName) {
                NickName = nickName;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String realName) {
                RealName = realName;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String headUrl) {
                HeadUrl = headUrl;
            }

            public String getIntegralTotalScore() {
                return IntegralTotalScore;
            }

            public void setIntegralTotalScore(String integralTotalScore) {
                IntegralTotalScore = integralTotalScore;
            }

            public int getLevelId() {
                return LevelId;
            }

            public void setLevelId(int levelId) {
                LevelId = levelId;
            }

            public String getLevelName() {
                return LevelName;
            }

            public void setLevelName(String levelName) {
                LevelName = levelName;
            }
        }
    }
}
