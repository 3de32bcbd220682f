/*
 * Holds the details of one helping record: its owner, its plan entries, its sign-ups, its allotted
 * tasks and its file URLs. It also moves that data between Android components through a Parcel.
 * The outer class and four of its nested beans each pair a Parcel constructor with a writeToParcel
 * method, and the two must handle the same fields in the same order. Nested Parcelable values and
 * typed lists are written inline into the same stream, so one reader that drifts from its writer
 * corrupts every value after it. Each CREATOR is the entry point the framework and the list
 * helpers call to rebuild an object. Getters and setters pass references straight through without
 * copying.
 */
package com.zenmevio.rencaitianti.bean.help;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The only declared constructor is the protected Parcel constructor, so code outside this package
 * or its subclasses cannot create an instance with new.
 */
public class HelpDetailsBean implements Parcelable {

    /**
     * HelpingId is the first value written and the first read. A new field must go at the same
     * position in both the Parcel constructor and writeToParcel, or every later read shifts.
     */
    private String HelpingId;
    private String UserId;
    private String UserName;
    private String RealName;
    private String HelpingTitle;
    private String HelpingExplain;
    /**
     * PlanNum and TaskNum are stored on their own. Nothing in this class keeps them equal to the
     * sizes of HelpingPlanDetailsList or HelpingAllotTasksList.
     */
    private int PlanNum;
    private int TaskNum;
    /**
     * Each int code here and its matching name string are separate fields. Setting one leaves the
     * other unchanged, and both are parceled as independent values.
     */
    private int HelpingState;
    private String HelpingStateName;
    private int ExamineState;
    private String ExamineStateName;
    private String ExamineRemarks;
    /**
     * SignNum is not derived from HelpingSignUpList. A caller that adds sign-ups must update it
     * separately if the two should agree.
     */
    private int SignNum;
    /**
     * Every boolean flag below travels through the parcel as one byte: 1 for true, 0 for false.
     * When reading, any nonzero byte becomes true.
     */
    private boolean IsDel;
    private boolean IsStauts;
    private boolean IsSubTask;
    private boolean IsDistribution;
    /**
     * Time values are kept as the strings they were given. This class never parses them or checks
     * their format.
     */
    private String SignDeadline;
    private String Deadline;
    private String AddTime;
    private String UpdateTime;
    private boolean IsAutoAssign;
    private boolean IsSignUp;
    private int Ischeck;
    private String IscheckName;
    /**
     * May be null. writeParcelable records a null marker, and readParcelable turns it back into
     * null.
     */
    private UserInfoBean UserInfo;

    /**
     * Any of these four lists may be null after a parcel round trip. writeTypedList and
     * writeStringList record a null list, and the matching create calls in the constructor return
     * null for it.
     */
    private List<HelpingPlanDetailsListBean> HelpingPlanDetailsList;
    private List<HelpingSignUpListBean> HelpingSignUpList;
    private List<HelpingAllotTasksListBean> HelpingAllotTasksList;
    private List<String> FileUrlList;

    /**
     * These accessors read and write the same IsSubTask field that writeToParcel sends between
     * IsStauts and IsDistribution.
     */
    public boolean isSubTask() {
        return IsSubTask;
    }

    public void setSubTask(boolean subTask) {
        IsSubTask = subTask;
    }

    public String getHelpingId() {
        return HelpingId;
    }

    public void setHelpingId(String HelpingId) {
        this.HelpingId = HelpingId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getHelpingTitle() {
        return HelpingTitle;
    }

    public void setHelpingTitle(String HelpingTitle) {
        this.HelpingTitle = HelpingTitle;
    }

    public String getHelpingExplain() {
        return HelpingExplain;
    }

    public void setHelpingExplain(String HelpingExplain) {
        this.HelpingExplain = HelpingExplain;
    }

    public int getPlanNum() {
        return PlanNum;
    }

    public void setPlanNum(int PlanNum) {
        this.PlanNum = PlanNum;
    }

    public int getTaskNum() {
        return TaskNum;
    }

    public void setTaskNum(int TaskNum) {
        this.TaskNum = TaskNum;
    }

    public int getHelpingState() {
        return HelpingState;
    }

    public void setHelpingState(int HelpingState) {
        this.HelpingState = HelpingState;
    }

    public String getHelpingStateName() {
        return HelpingStateName;
    }

    public void setHelpingStateName(String HelpingStateName) {
        this.HelpingStateName = HelpingStateName;
    }

    public int getExamineState() {
        return ExamineState;
    }

    public void setExamineState(int ExamineState) {
        this.ExamineState = ExamineState;
    }

    public String getExamineStateName() {
        return ExamineStateName;
    }

    public void setExamineStateName(String ExamineStateName) {
        this.ExamineStateName = ExamineStateName;
    }

    public String getExamineRemarks() {
        return ExamineRemarks;
    }

    public void setExamineRemarks(String ExamineRemarks) {
        this.ExamineRemarks = ExamineRemarks;
    }

    public int getSignNum() {
        return SignNum;
    }

    public void setSignNum(int SignNum) {
        this.SignNum = SignNum;
    }

    public boolean isIsDel() {
        return IsDel;
    }

    public void setIsDel(boolean IsDel) {
        this.IsDel = IsDel;
    }

    public boolean isIsStauts() {
        return IsStauts;
    }

    public void setIsStauts(boolean IsStauts) {
        this.IsStauts = IsStauts;
    }

    public boolean isIsDistribution() {
        return IsDistribution;
    }

    public void setIsDistribution(boolean IsDistribution) {
        this.IsDistribution = IsDistribution;
    }

    public String getSignDeadline() {
        return SignDeadline;
    }

    public void setSignDeadline(String SignDeadline) {
        this.SignDeadline = SignDeadline;
    }

    public String getDeadline() {
        return Deadline;
    }

    public void setDeadline(String Deadline) {
        this.Deadline = Deadline;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public boolean isIsAutoAssign() {
        return IsAutoAssign;
    }

    public void setIsAutoAssign(boolean IsAutoAssign) {
        this.IsAutoAssign = IsAutoAssign;
    }

    public boolean isIsSignUp() {
        return IsSignUp;
    }

    public void setIsSignUp(boolean IsSignUp) {
        this.IsSignUp = IsSignUp;
    }

    public int getIscheck() {
        return Ischeck;
    }

    public void setIscheck(int Ischeck) {
        this.Ischeck = Ischeck;
    }

    public String getIscheckName() {
        return IscheckName;
    }

    public void setIscheckName(String IscheckName) {
        this.IscheckName = IscheckName;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing items changes this bean and
     * what the next writeToParcel sends.
     */
    public List<HelpingPlanDetailsListBean> getHelpingPlanDetailsList() {
        return HelpingPlanDetailsList;
    }

    /**
     * Stores the given reference as is. Passing null makes the list parcel as null.
     */
    public void setHelpingPlanDetailsList(List<HelpingPlanDetailsListBean> HelpingPlanDetailsList) {
        this.HelpingPlanDetailsList = HelpingPlanDetailsList;
    }

    public List<HelpingSignUpListBean> getHelpingSignUpList() {
        return HelpingSignUpList;
    }

    public void setHelpingSignUpList(List<HelpingSignUpListBean> HelpingSignUpList) {
        this.HelpingSignUpList = HelpingSignUpList;
    }

    public List<HelpingAllotTasksListBean> getHelpingAllotTasksList() {
        return HelpingAllotTasksList;
    }

    public void setHelpingAllotTasksList(List<HelpingAllotTasksListBean> HelpingAllotTasksList) {
        this.HelpingAllotTasksList = HelpingAllotTasksList;
    }

    public List<String> getFileUrlList() {
        return FileUrlList;
    }

    public void setFileUrlList(List<String> FileUrlList) {
        this.FileUrlList = FileUrlList;
    }

    /**
     * Eight user fields read and written in one fixed order. UserInfoBeanX and UserInfoBeanXX
     * repeat the same layout but are distinct types, not interchangeable with this one.
     */
    public static class UserInfoBean implements Parcelable {

        private String UserId;
        private String UserName;
        private String NickName;
        private String RealName;
        private String HeadUrl;
        /**
         * Kept as a String. No numeric conversion happens here, so any arithmetic is up to the
         * caller.
         */
        private String IntegralTotalScore;
        private int LevelId;
        private String LevelName;

        /**
         * Reads the seven strings and one int in exactly the order writeToParcel writes them.
         * LevelId is the only int and must stay seventh.
         */
        protected UserInfoBean(Parcel in) {
            UserId = in.readString();
            UserName = in.readString();
            NickName = in.readString();
            RealName = in.readString();
            HeadUrl = in.readString();
            IntegralTotalScore = in.readString();
            LevelId = in.readInt();
            LevelName = in.readString();
        }

        /**
         * The flags argument is not used for any of these fields. All eight values are written in
         * a fixed order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(UserId);
            dest.writeString(UserName);
            dest.writeString(NickName);
            dest.writeString(RealName);
            dest.writeString(HeadUrl);
            dest.writeString(IntegralTotalScore);
            dest.writeInt(LevelId);
            dest.writeString(LevelName);
        }

        /**
         * When the outer constructor calls readParcelable, the framework finds this field by
         * reflection from the class name that writeParcelable stored. It must therefore stay
         * public, static and named CREATOR.
         */
        public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
            @Override
            public UserInfoBean createFromParcel(Parcel in) {
                return new UserInfoBean(in);
            }

            @Override
            public UserInfoBean[] newArray(int size) {
                return new UserInfoBean[size];
            }
        };

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String HeadUrl) {
            this.HeadUrl = HeadUrl;
        }

        public String getIntegralTotalScore() {
            return IntegralTotalScore;
        }

        public void setIntegralTotalScore(String IntegralTotalScore) {
            this.IntegralTotalScore = IntegralTotalScore;
        }

        public int getLevelId() {
            return LevelId;
        }

        public void setLevelId(int LevelId) {
            this.LevelId = LevelId;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String LevelName) {
            this.LevelName = LevelName;
        }

        /**
         * Returns 0 because nothing written here needs a special marker bit, such as a file
         * descriptor, in the contents bitmask.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Four strings plus two independent booleans, choose and selected. Both flags survive a parcel
     * round trip, and nothing in the class links one to the other.
     */
    public static class HelpingPlanDetailsListBean implements Parcelable {

        private String TaskNo;
        private String TaskId;
        private String HelpingId;
        private String Describe;
        private boolean choose;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        /**
         * The two flags are read as bytes in writer order. For example, choose=true and
         * selected=false are written as 1 then 0 and come back as 1!=0=true and 0!=0=false.
         * Swapping the reads would silently swap the flags.
         */
        protected HelpingPlanDetailsListBean(Parcel in) {
            TaskNo = in.readString();
            TaskId = in.readString();
            HelpingId = in.readString();
            Describe = in.readString();
            choose = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        /**
         * Writes choose before selected. The Parcel constructor depends on exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TaskNo);
            dest.writeString(TaskId);
            dest.writeString(HelpingId);
            dest.writeString(Describe);
            dest.writeByte((byte) (choose ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        /**
         * createTypedArrayList in the outer constructor calls createFromParcel on this CREATOR
         * once for each list element after reading the count.
         */
        public static final Creator<HelpingPlanDetailsListBean> CREATOR = new Creator<HelpingPlanDetailsListBean>() {
            @Override
            public HelpingPlanDetailsListBean createFromParcel(Parcel in) {
                return new HelpingPlanDetailsListBean(in);
            }

            @Override
            public HelpingPlanDetailsListBean[] newArray(int size) {
                return new HelpingPlanDetailsListBean[size];
            }
        };

        public String getTaskNo() {
            return TaskNo;
        }

        public void setTaskNo(String TaskNo) {
            this.TaskNo = TaskNo;
        }

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String TaskId) {
            this.TaskId = TaskId;
        }

        public String getHelpingId() {
            return HelpingId;
        }

        public void setHelpingId(String HelpingId) {
            this.HelpingId = HelpingId;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * The only nested Parcelable type with a public no-argument constructor. An instance built
     * that way starts with empty ids and names lists and null in every other reference field.
     */
    public static class HelpingSignUpListBean implements Parcelable {

        private String SignId;
        private String HelpingId;
        private String UserId;
        private String AddTime;
        private int Ischeck;
        private String IscheckName;

        /**
         * UserInfo is declared below its accessors but is the fifth value in the parcel, after
         * AddTime and before Ischeck.
         */
        public UserInfoBeanX getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBeanX userInfo) {
            UserInfo = userInfo;
        }

        private UserInfoBeanX UserInfo;

        /**
         * Starts as an empty list for instances built with new. The Parcel constructor replaces it
         * with whatever was written, which is null if null was set before writing. ids and names
         * are separate lists, and nothing here keeps them the same length or aligned by index.
         */
        private List<String> ids = new ArrayList<>();
        private List<String> names = new ArrayList<>();

        public HelpingSignUpListBean() {
        }

        /**
         * Reads in writer order: four strings, the nested UserInfoBeanX, an int, a string, then
         * the two string lists. The outer list reader goes straight on to HelpingAllotTasksList
         * after the last element, so this must consume exactly what writeToParcel produced.
         */
        protected HelpingSignUpListBean(Parcel in) {
            SignId = in.readString();
            HelpingId = in.readString();
            UserId = in.readString();
            AddTime = in.readString();
            // The class loader of UserInfoBeanX lets the framework load the class named in the
            // stream. A null that was written comes back as null.
            UserInfo = in.readParcelable(UserInfoBeanX.class.getClassLoader());
            Ischeck = in.readInt();
            IscheckName = in.readString();
            // Returns null if a null list was written, so the empty-list defaults set at the field
            // declarations do not survive a null.
            ids = in.createStringArrayList();
            names = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(SignId);
            dest.writeString(HelpingId);
            dest.writeString(UserId);
            dest.writeString(AddTime);
            // writeParcelable stores the concrete class name before the contents. This is why
            // readParcelable above can find UserInfoBeanX.CREATOR.
            dest.writeParcelable(UserInfo, flags);
            dest.writeInt(Ischeck);
            dest.writeString(IscheckName);
            // Writes the element count, or -1 for a null list, followed by each string. That count
            // is what createStringArrayList reads back.
            dest.writeStringList(ids);
            dest.writeStringList(names);
        }

        public static final Creator<HelpingSignUpListBean> CREATOR = new Creator<HelpingSignUpListBean>() {
            @Override
            public HelpingSignUpListBean createFromParcel(Parcel in) {
                return new HelpingSignUpListBean(in);
            }

            @Override
            public HelpingSignUpListBean[] newArray(int size) {
                return new HelpingSignUpListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getSignId() {
            return SignId;
        }

        public void setSignId(String SignId) {
            this.SignId = SignId;
        }

        public String getHelpingId() {
            return HelpingId;
        }

        public void setHelpingId(String HelpingId) {
            this.HelpingId = HelpingId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getIscheck() {
            return Ischeck;
        }

        public void setIscheck(int Ischeck) {
            this.Ischeck = Ischeck;
        }

        public String getIscheckName() {
            return IscheckName;
        }

        public void setIscheckName(String IscheckName) {
            this.IscheckName = IscheckName;
        }

        /**
         * Stores the given reference directly. The caller's later changes to that list show up
         * here and in the next parcel.
         */
        public void setIds(List<String> ids) {
            this.ids = ids;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<String> getIds() {
            return ids;
        }

        public void setNames(List<String> names) {
            this.names = names;
        }

        public List<String> getNames() {
            return names;
        }

        /**
         * Same eight fields in the same parcel order as UserInfoBean, but a separate class.
         * Because the stream records the concrete class name, data written as UserInfoBeanX is
         * rebuilt as UserInfoBeanX.
         */
        public static class UserInfoBeanX implements Parcelable {

            private String UserId;
            private String UserName;
            private String NickName;
            private String RealName;
            private String HeadUrl;
            private String IntegralTotalScore;
            private int LevelId;
            private String LevelName;

            /**
             * LevelId is the only int and is read seventh, matching writeToParcel. Any reordering
             * here must also be made there.
             */
            protected UserInfoBeanX(Parcel in) {
                UserId = in.readString();
                UserName = in.readString();
                NickName = in.readString();
                RealName = in.readString();
                HeadUrl = in.readString();
                IntegralTotalScore = in.readString();
                LevelId = in.readInt();
                LevelName = in.readString();
            }

            /**
             * The flags argument is not used here. The order must mirror the Parcel constructor
             * above.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(UserId);
                dest.writeString(UserName);
                dest.writeString(NickName);
                dest.writeString(RealName);
                dest.writeString(HeadUrl);
                dest.writeString(IntegralTotalScore);
                dest.writeInt(LevelId);
                dest.writeString(LevelName);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Looked up by reflection when HelpingSignUpListBean reads its UserInfo, so the name
             * and modifiers must stay as they are.
             */
            public static final Creator<UserInfoBeanX> CREATOR = new Creator<UserInfoBeanX>() {
                @Override
                public UserInfoBeanX createFromParcel(Parcel in) {
                    return new UserInfoBeanX(in);
                }

                @Override
                public UserInfoBeanX[] newArray(int size) {
                    return new UserInfoBeanX[size];
                }
            };

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String HeadUrl) {
                this.HeadUrl = HeadUrl;
            }

            public String getIntegralTotalScore() {
                return IntegralTotalScore;
            }

            public void setIntegralTotalScore(String IntegralTotalScore) {
                this.IntegralTotalScore = IntegralTotalScore;
            }

            public int getLevelId() {
                return LevelId;
            }

            public void setLevelId(int LevelId) {
                this.LevelId = LevelId;
            }

            public String getLevelName() {
                return LevelName;
            }

            public void setLevelName(String LevelName) {
                this.LevelName = LevelName;
            }
        }
    }

    /**
     * Its parcel layout is nine strings plus one boolean byte, in the order Id, HelpingId, TaskId,
     * TaskName, TaskDes, UserId, IsSubTask, SubTime, RelationSn, IntegralSn. That order differs
     * from the field declaration order.
     */
    public static class HelpingAllotTasksListBean implements Parcelable {

        private String Id;
        private String HelpingId;
        private String TaskId;
        private String TaskName;
        private String TaskDes;

        public String getTaskDes() {
            return TaskDes;
        }

        public void setTaskDes(String taskDes) {
            TaskDes = taskDes;
        }

        public String getRelationSn() {
            return RelationSn;
        }

        public void setRelationSn(String relationSn) {
            RelationSn = relationSn;
        }

        public String getIntegralSn() {
            return IntegralSn;
        }

        public void setIntegralSn(String integralSn) {
            IntegralSn = integralSn;
        }

        /**
         * Declared after their accessors. These two are the last two values in this bean's parcel.
         */
        private String RelationSn;
        private String IntegralSn;
        private String UserId;
        /**
         * This IsSubTask belongs to each allotted task and is a separate field from the outer
         * bean's IsSubTask.
         */
        private boolean IsSubTask;
        private String SubTime;
        /**
         * UserInfoBeanXX and HonorApplyBean are plain classes that do not implement Parcelable.
         */
        private UserInfoBeanXX UserInfo;
        private HonorApplyBean HonorApply;

        public HonorApplyBean getHonorApply() {
            return HonorApply;
        }

        public void setHonorApply(HonorApplyBean honorApply) {
            HonorApply = honorApply;
        }

        /**
         * Reads the ten values in the order writeToParcel writes them. IsSubTask is the only byte
         * and sits between UserId and SubTime.
         */
        protected HelpingAllotTasksListBean(Parcel in) {
            Id = in.readString();
            HelpingId = in.readString();
            TaskId = in.readString();
            TaskName = in.readString();
            TaskDes = in.readString();
            UserId = in.readString();
            IsSubTask = in.readByte() != 0;
            SubTime = in.readString();
            RelationSn = in.readString();
            IntegralSn = in.readString();
        }

        /**
         * The flags argument is not used for any value. The order here is the contract the Parcel
         * constructor follows.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(HelpingId);
            dest.writeString(TaskId);
            dest.writeString(TaskName);
            dest.writeString(TaskDes);
            dest.writeString(UserId);
            dest.writeByte((byte) (IsSubTask ? 1 : 0));
            dest.writeString(SubTime);
            dest.writeString(RelationSn);
            dest.writeString(IntegralSn);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList when the outer bean reads HelpingAllotTasksList, once for
         * each element.
         */
        public static final Creator<HelpingAllotTasksListBean> CREATOR = new Creator<HelpingAllotTasksListBean>() {
            @Override
            public HelpingAllotTasksListBean createFromParcel(Parcel in) {
                return new HelpingAllotTasksListBean(in);
            }

            @Override
            public HelpingAllotTasksListBean[] newArray(int size) {
                return new HelpingAllotTasksListBean[size];
            }
        };

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getHelpingId() {
            return HelpingId;
        }

        public void setHelpingId(String HelpingId) {
            this.HelpingId = HelpingId;
        }

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String TaskId) {
            this.TaskId = TaskId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        /**
         * The accessor name doubles the Is prefix because the field itself is named IsSubTask.
         */
        public boolean isIsSubTask() {
            return IsSubTask;
        }

        public void setIsSubTask(boolean IsSubTask) {
            this.IsSubTask = IsSubTask;
        }

        public String getSubTime() {
            return SubTime;
        }

        public void setSubTime(String SubTime) {
            this.SubTime = SubTime;
        }

        /**
         * Returns the stored reference, which may be null.
         */
        public UserInfoBeanXX getUserInfo() {
            return UserInfo;
        }

        public void setUserInfo(UserInfoBeanXX UserInfo) {
            this.UserInfo = UserInfo;
        }

        /**
         * Same eight fields as the other two user beans, but it does not implement Parcelable and
         * declares no constructor, so Java gives it a public no-argument one.
         */
        public static class UserInfoBeanXX {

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

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String HeadUrl) {
                this.HeadUrl = HeadUrl;
            }

            public String getIntegralTotalScore() {
                return IntegralTotalScore;
            }

            public void setIntegralTotalScore(String IntegralTotalScore) {
                this.IntegralTotalScore = IntegralTotalScore;
            }

            public int getLevelId() {
                return LevelId;
            }

            public void setLevelId(int LevelId) {
                this.LevelId = LevelId;
            }

            public String getLevelName() {
                return LevelName;
            }

            public void setLevelName(String LevelName) {
                this.LevelName = LevelName;
            }
        }

        /**
         * Exposes public fields with no accessors, so callers read and write them directly.
         * IntegralValue is kept as a String, with no numeric conversion here.
         */
        public static class HonorApplyBean {
            public String ApplySn;

            public String RelationSn;

            public int StatusId;
            public String StatusName;
            public String IntegralValue;

        }

    }

    /**
     * Reads in exactly the order writeToParcel writes. Each read takes the next value from the
     * current position, so dropping or adding one read shifts every later value. For example,
     * omitting the PlanNum readInt would put TaskNum's int into PlanNum and misread everything
     * after it.
     */
    protected HelpDetailsBean(Parcel in) {
        HelpingId = in.readString();
        UserId = in.readString();
        UserName = in.readString();
        RealName = in.readString();
        HelpingTitle = in.readString();
        HelpingExplain = in.readString();
        PlanNum = in.readInt();
        TaskNum = in.readInt();
        HelpingState = in.readInt();
        HelpingStateName = in.readString();
        ExamineState = in.readInt();
        ExamineStateName = in.readString();
        ExamineRemarks = in.readString();
        SignNum = in.readInt();
        // Four flags are read together here, and two more after the four time strings. Their
        // positions must match the writeByte calls one for one.
        IsDel = in.readByte() != 0;
        IsStauts = in.readByte() != 0;
        IsSubTask = in.readByte() != 0;
        IsDistribution = in.readByte() != 0;
        SignDeadline = in.readString();
        Deadline = in.readString();
        AddTime = in.readString();
        UpdateTime = in.readString();
        IsAutoAssign = in.readByte() != 0;
        IsSignUp = in.readByte() != 0;
        Ischeck = in.readInt();
        IscheckName = in.readString();
        // Returns null when a null was written. Otherwise the framework uses the stored class name
        // and this class loader to find UserInfoBean.CREATOR.
        UserInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        // Reads the element count and, if it is -1, returns null. Otherwise it builds an ArrayList
        // by calling the given CREATOR for each element.
        HelpingPlanDetailsList = in.createTypedArrayList(HelpingPlanDetailsListBean.CREATOR);
        // Each sign-up element carries its own nested user bean and two string lists. The next
        // list is read correctly only if every element consumes exactly its own bytes.
        HelpingSignUpList = in.createTypedArrayList(HelpingSignUpListBean.CREATOR);
        HelpingAllotTasksList = in.createTypedArrayList(HelpingAllotTasksListBean.CREATOR);
        // Read last, matching the final writeStringList. It comes back null if a null list was
        // written.
        FileUrlList = in.createStringArrayList();
    }

    /**
     * The mirror of the Parcel constructor. A field added, removed or reordered here needs the
     * same change there, or the stream misreads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HelpingId);
        dest.writeString(UserId);
        dest.writeString(UserName);
        dest.writeString(RealName);
        dest.writeString(HelpingTitle);
        dest.writeString(HelpingExplain);
        dest.writeInt(PlanNum);
        dest.writeInt(TaskNum);
        dest.writeInt(HelpingState);
        dest.writeString(HelpingStateName);
        dest.writeInt(ExamineState);
        dest.writeString(ExamineStateName);
        dest.writeString(ExamineRemarks);
        dest.writeInt(SignNum);
        // Each flag becomes a single byte, 1 or 0. For example, IsDel=true and IsStauts=false
        // write 1 then 0.
        dest.writeByte((byte) (IsDel ? 1 : 0));
        dest.writeByte((byte) (IsStauts ? 1 : 0));
        dest.writeByte((byte) (IsSubTask ? 1 : 0));
        dest.writeByte((byte) (IsDistribution ? 1 : 0));
        dest.writeString(SignDeadline);
        dest.writeString(Deadline);
        dest.writeString(AddTime);
        dest.writeString(UpdateTime);
        dest.writeByte((byte) (IsAutoAssign ? 1 : 0));
        dest.writeByte((byte) (IsSignUp ? 1 : 0));
        dest.writeInt(Ischeck);
        dest.writeString(IscheckName);
        // Writes the class name and then the bean's own fields. A null UserInfo is written as a
        // null marker instead.
        dest.writeParcelable(UserInfo, flags);
        // Writes the list size, or -1 for null, then each element through its own writeToParcel.
        // That size is what createTypedArrayList reads back.
        dest.writeTypedList(HelpingPlanDetailsList);
        dest.writeTypedList(HelpingSignUpList);
        dest.writeTypedList(HelpingAllotTasksList);
        // The last value in the stream. Any new field is easiest to add after it in both methods,
        // in the same order.
        dest.writeStringList(FileUrlList);
    }

    /**
     * Returns 0 because the contents hold only strings, numbers, bytes and nested beans, with no
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework reads this public static CREATOR to rebuild a HelpDetailsBean.
     * createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled
     * typed array.
     */
    public static final Parcelable.Creator<HelpDetailsBean> CREATOR = new Parcelable.Creator<HelpDetailsBean>() {
        @Override
        public HelpDetailsBean createFromParcel(Parcel in) {
            return new HelpDetailsBean(in);
        }

        @Override
        public HelpDetailsBean[] newArray(int size) {
            return new HelpDetailsBean[size];
        }
    };
}
