/*
 * Holds one record tying a user id to a help item id and a sub-task id: the outer class carries
 * those ids, a submitted flag with its time, a profile, and a nested HelpingPlanBean describing
 * the help item. HelpingPlanBean repeats many of HelpListBean's fields but declares its own nested
 * profile type UserInfoBeanX and its own sub-task type, so none of these nested classes are
 * interchangeable with HelpListBean's same-named ones. Every accessor reads or writes one field
 * directly with no check, conversion or copy; unset references read null, ints 0 and booleans
 * false.
 */
package com.zenmevio.rencaitianti.bean.help;

import java.util.List;

public class MyJoinHelpListBean {
    private String Id;
    /**
     * HelpingId is kept both here and inside HelpingPlan; the two are set separately and nothing
     * checks that they agree.
     */
    private String HelpingId;
    /**
     * TaskId is a plain string; nothing here looks it up in HelpingPlan's sub-task list, so it may
     * name an entry that list lacks.
     */
    private String TaskId;  //子任务ID
    private String UserId;
    /**
     * IsSubTask and SubTime are set independently: setting the flag false leaves SubTime as it
     * was, and SubTime stays null until set even when the flag is true.
     */
    private boolean IsSubTask;  //是否提交子任务
    private String SubTime; //子任务提交时间
    /**
     * Two profile objects can hang off one record, this one and HelpingPlan's UserInfo; they are
     * different types and nothing links their contents.
     */
    private UserInfoBean UserInfo;
    private HelpingPlanBean HelpingPlan;

    /**
     * Declared here as MyJoinHelpListBean.UserInfoBean, a type distinct from
     * HelpListBean.UserInfoBean with the same simple name, so imports decide which one a caller
     * gets.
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
         * LevelId is an int and reads 0 on an unset profile, while LevelName then reads null.
         */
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
     * Nested copy of the help item with its own field set; it has no SignNum or IsDistribution
     * field, so code moving data from a HelpListBean into it has to leave those out.
     */
    public static class HelpingPlanBean {
        private String HelpingId;
        private String UserId;
        private String HelpingTitle;
        private String HelpingExplain;  //题目说明
        private int PlanNum;
        private int TaskNum;
        private int HelpingState;   //题目状态
        private String HelpingStateName;
        private int ExamineState;   //审核状态
        private String ExamineStateName;
        private String ExamineRemarks;  //审核备注信息
        private boolean IsDel;  //是否删除
        private boolean IsStauts;
        private String SignDeadline;    //报名截止日期
        private String Deadline;    //截止日期
        private String AddTime;
        private String UpdateTime;
        /**
         * The sign-up flag defaults to false, so an unset value and a real false look the same.
         */
        private boolean IsSignUp;   //是否已报名
        private UserInfoBeanX UserInfo;
        private List<HelpingPlanDetailsListBean> HelpingPlanDetailsList;
        private List<String> FileUrlList;

        /**
         * Same fields as UserInfoBean above but a separate type, so an instance of one cannot be
         * assigned or passed where the other is expected; values have to be copied field by field.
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
         * Sub-task entry type scoped inside HelpingPlanBean; it is not interchangeable with
         * HelpListBean.HelpingPlanDetailsListBean even though the fields match.
         */
        public static class HelpingPlanDetailsListBean {
            private String TaskId;
            private String HelpingId;
            private String Describe;

            public String getTaskId() {
                return TaskId;
            }

            public void setTaskId(String taskId) {
                TaskId = taskId;
            }

            public String getHelpingId() {
                return HelpingId;
            }

            public void setHelpingId(String helpingId) {
                HelpingId = helpingId;
            }

            public String getDescribe() {
                return Describe;
            }

            public void setDescribe(String describe) {
                Describe = describe;
            }
        }

        /**
         * Returns the held list itself, not a copy, so edits through it change this bean.
         */
        public List<String> getFileUrlList() {
            return FileUrlList;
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

        /**
         * Returns the held profile or null; it is typed UserInfoBeanX, not the outer UserInfoBean.
         */
        public UserInfoBeanX getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBeanX userInfo) {
            UserInfo = userInfo;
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

        /**
         * The numeric state and HelpingStateName are separate fields; setting one never updates
         * the other, and ExamineState with ExamineStateName behaves the same.
         */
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

        public String getExamineStateName() {
            return ExamineStateName;
        }

        public void setExamineStateName(String examineStateName) {
            ExamineStateName = examineStateName;
        }

        public String getExamineRemarks() {
            return ExamineRemarks;
        }

        public void setExamineRemarks(String examineRemarks) {
            ExamineRemarks = examineRemarks;
        }

        /**
         * As with the other is-prefixed pairs, JavaBeans naming reads isIsDel/setIsDel as a
         * boolean property named isDel.
         */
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

        /**
         * Date fields are raw strings; nothing here parses or orders them.
         */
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

        public boolean isIsSignUp() {
            return IsSignUp;
        }

        public void setIsSignUp(boolean isSignUp) {
            IsSignUp = isSignUp;
        }

        public List<HelpingPlanDetailsListBean> getHelpingPlanDetailsList() {
            return HelpingPlanDetailsList;
        }

        /**
         * Stores the caller's list reference as is; later edits to that list show through
         * getHelpingPlanDetailsList.
         */
        public void setHelpingPlanDetailsList(List<HelpingPlanDetailsListBean> helpingPlanDetailsList) {
            HelpingPlanDetailsList = helpingPlanDetailsList;
        }
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getHelpingId() {
        return HelpingId;
    }

    public void setHelpingId(String helpingId) {
        HelpingId = helpingId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Reads false on a fresh record, the language default for boolean fields.
     */
    public boolean isIsSubTask() {
        return IsSubTask;
    }

    public void setIsSubTask(boolean isSubTask) {
        IsSubTask = isSubTask;
    }

    /**
     * Submit time as a raw string; null until set.
     */
    public String getSubTime() {
        return SubTime;
    }

    public void setSubTime(String subTime) {
        SubTime = subTime;
    }

    /**
     * Null until setUserInfo is called.
     */
    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        UserInfo = userInfo;
    }

    /**
     * Null until setHelpingPlan is called, so a chain like getHelpingPlan().getHelpingTitle()
     * throws NullPointerException on an unset record.
     */
    public HelpingPlanBean getHelpingPlan() {
        return HelpingPlan;
    }

    /**
     * Holds the given object by reference; changes made to it later through another reference show
     * up here.
     */
    public void setHelpingPlan(HelpingPlanBean helpingPlan) {
        HelpingPlan = helpingPlan;
    }
}
