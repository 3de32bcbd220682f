/*
 * Holds one help item as plain mutable state: the outer class carries its ids, texts, counts,
 * state codes with their display names, flags and date strings, plus a nested profile and a list
 * of sub-task entries. Each accessor reads or writes one field directly, with no check, conversion
 * or copy, so fields may be set in any order and read back exactly as stored. Numeric and boolean
 * fields start at 0 and false, and the text, profile and list fields start null until set.
 */
package com.zenmevio.rencaitianti.bean.help;

import java.util.List;

public class HelpListBean {
    /**
     * The nested sub-task entries carry their own HelpingId copy, and nothing here checks that it
     * matches this one.
     */
    private String HelpingId;
    private String UserId;
    private String HelpingTitle;
    private String HelpingExplain;  //题目说明
    /**
     * PlanNum and TaskNum are stored exactly as given; nothing ties TaskNum to the size of
     * HelpingPlanDetailsList, so TaskNum may read 3 while the list holds 2 entries or is null.
     */
    private int PlanNum;
    private int TaskNum;
    /**
     * The numeric state and its display name live in separate fields and nothing here derives one
     * from the other, so setting HelpingState alone leaves HelpingStateName unchanged;
     * ExamineState and ExamineStateName work the same way.
     */
    private int HelpingState;   //题目状态
    private String HelpingStateName;
    private int ExamineState;   //审核状态
    private String ExamineStateName;
    private String ExamineRemarks;  //审核备注信息
    /**
     * A fresh instance reads 0 here, the same as a real count of zero, because int fields default
     * to 0.
     */
    private int SignNum;    //报名数
    private boolean IsDel;  //是否删除
    private boolean IsStauts;
    private boolean IsDistribution;
    /**
     * Both deadlines, AddTime and UpdateTime are raw strings; nothing here parses, formats or
     * compares them.
     */
    private String SignDeadline;    //报名截止日期
    private String Deadline;    //截止日期
    private String AddTime;
    private String UpdateTime;
    private boolean IsSignUp;   //是否已报名
    /**
     * Null until setUserInfo is called; callers chaining getUserInfo() into its getters need a
     * null check first.
     */
    private UserInfoBean UserInfo;
    private List<HelpingPlanDetailsListBean> HelpingPlanDetailsList;
    private List<String> FileUrlList;

    /**
     * Static nested class, so a profile can be built without an outer HelpListBean;
     * IntegralTotalScore is held as text, so any arithmetic on it needs the caller to parse it
     * first.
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
     * One sub-task entry; its HelpingId is stored independently of the outer bean's HelpingId.
     */
    public static class HelpingPlanDetailsListBean {
        private String TaskId;
        private String HelpingId;
        private String Describe;    //子任务描述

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

    public int getSignNum() {
        return SignNum;
    }

    public void setSignNum(int signNum) {
        SignNum = signNum;
    }

    /**
     * Under JavaBeans naming, the isIsDel/setIsDel pair exposes a boolean property named isDel;
     * the other is-prefixed accessors here follow the same pattern.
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

    public boolean isIsDistribution() {
        return IsDistribution;
    }

    public void setIsDistribution(boolean isDistribution) {
        IsDistribution = isDistribution;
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

    public boolean isIsSignUp() {
        return IsSignUp;
    }

    public void setIsSignUp(boolean isSignUp) {
        IsSignUp = isSignUp;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        UserInfo = userInfo;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public List<HelpingPlanDetailsListBean> getHelpingPlanDetailsList() {
        return HelpingPlanDetailsList;
    }

    /**
     * Keeps the caller's list reference without copying; later changes to that list show up here,
     * and passing null makes the getter return null.
     */
    public void setHelpingPlanDetailsList(List<HelpingPlanDetailsListBean> helpingPlanDetailsList) {
        HelpingPlanDetailsList = helpingPlanDetailsList;
    }

    public List<String> getFileUrlList() {
        return FileUrlList;
    }

    /**
     * Same reference rule as the sub-task list: the given list is held as is and returned as is.
     */
    public void setFileUrlList(List<String> fileUrlList) {
        FileUrlList = fileUrlList;
    }
}
