/*
 * Carries one help post, with its poster, plan steps, sign-ups and task allotments, between
 * Android components by flattening it into a Parcel. writeToParcel writes every field in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads the fields back in the same
 * sequence, so the two must always change together. Each nested list element and user record is
 * its own Parcelable with the same write/read pairing. The outer class hands those off to their
 * CREATOR or class loader when it reaches them in the stream. No state is shared between
 * instances; each object holds its own lists.
 */
package com.zenmevio.rencaitianti.bean.help;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MyPostHelpListBean implements Parcelable {

    /**
     * These are public mutable fields with no accessors. Each one is written and read by the
     * Parcel code below, so a new field must be added to both the constructor and writeToParcel at
     * the same position.
     */
    public String HelpingId;
    public String UserId;
    public String UserName;
    public String RealName;
    public String HelpingTitle;
    public String HelpingExplain;
    public int PlanNum;
    public int TaskNum;
    public int HelpingState;
    public String HelpingStateName;
    public int ExamineState;
    public String ExamineStateName;
    public String ExamineRemarks;
    public int SignNum;
    public boolean IsDel;
    public boolean IsStauts;
    public boolean IsDistribution;
    public String SignDeadline;
    public String Deadline;
    public boolean IsSubTask;
    public String AddTime;
    public String UpdateTime;
    public boolean IsAutoAssign;
    public String AssignTime;
    public boolean IsSignUp;
    public int Ischeck;
    public String IscheckName;
    public UserInfoBean UserInfo;
    public List<HelpingPlanDetailsListBean> HelpingPlanDetailsList;
    public List<HelpingSignUpListBean> HelpingSignUpList;
    public List<HelpingAllotTasksListBean> HelpingAllotTasksList;
    public List<String> FileUrlList;

    /**
     * Reads the fields in the order writeToParcel writes them. A Parcel carries no field names, so
     * a swapped or missing read shifts every later value. For example, reading PlanNum before
     * HelpingExplain would consume that string's bytes as an int, and everything after it would
     * come out wrong.
     */
    protected MyPostHelpListBean(Parcel in) {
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
        // Booleans travel as one byte each. writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true, so a written true becomes byte 1 and restores as
        // true.
        IsDel = in.readByte() != 0;
        IsStauts = in.readByte() != 0;
        IsDistribution = in.readByte() != 0;
        SignDeadline = in.readString();
        Deadline = in.readString();
        IsSubTask = in.readByte() != 0;
        AddTime = in.readString();
        UpdateTime = in.readString();
        IsAutoAssign = in.readByte() != 0;
        AssignTime = in.readString();
        IsSignUp = in.readByte() != 0;
        Ischeck = in.readInt();
        IscheckName = in.readString();
        // The class loader lets the Parcel create the concrete Parcelable type whose name
        // writeParcelable recorded. A null UserInfo on the writing side reads back as null here.
        UserInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        // Each typed list is rebuilt with the element type's CREATOR, one createFromParcel call
        // per element. A list that was null when written comes back null rather than empty. An
        // empty list comes back as a new empty ArrayList.
        HelpingPlanDetailsList = in.createTypedArrayList(HelpingPlanDetailsListBean.CREATOR);
        HelpingSignUpList = in.createTypedArrayList(HelpingSignUpListBean.CREATOR);
        HelpingAllotTasksList = in.createTypedArrayList(HelpingAllotTasksListBean.CREATOR);
        // The strings are restored in their written order, and a null list written by
        // writeStringList reads back as null.
        FileUrlList = in.createStringArrayList();
    }

    /**
     * The Android framework looks up this factory by the public static name CREATOR to rebuild
     * instances from a Parcel or to allocate typed arrays. The constructor is protected, so code
     * outside the package and subclasses reaches it through here.
     */
    public static final Creator<MyPostHelpListBean> CREATOR = new Creator<MyPostHelpListBean>() {
        @Override
        public MyPostHelpListBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes bytes from the Parcel's
            // current position. A following read starts where this object's data ended.
            return new MyPostHelpListBean(in);
        }

        @Override
        public MyPostHelpListBean[] newArray(int size) {
            // Returns an array of the given size with every slot null; nothing is read from a
            // Parcel here.
            return new MyPostHelpListBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order the Parcel constructor reads. flags is passed on to the nested
     * Parcelables so they see the same write context.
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
        // The order of these three flags (IsDel, IsStauts, IsDistribution) must match the three
        // consecutive readByte calls in the constructor.
        dest.writeByte((byte) (IsDel ? 1 : 0));
        dest.writeByte((byte) (IsStauts ? 1 : 0));
        dest.writeByte((byte) (IsDistribution ? 1 : 0));
        dest.writeString(SignDeadline);
        dest.writeString(Deadline);
        dest.writeByte((byte) (IsSubTask ? 1 : 0));
        dest.writeString(AddTime);
        dest.writeString(UpdateTime);
        dest.writeByte((byte) (IsAutoAssign ? 1 : 0));
        dest.writeString(AssignTime);
        dest.writeByte((byte) (IsSignUp ? 1 : 0));
        dest.writeInt(Ischeck);
        dest.writeString(IscheckName);
        // writeParcelable records the concrete class name before the object's fields, and the
        // class-loader read on the other side depends on that name. A null UserInfo is allowed and
        // is written as a null marker.
        dest.writeParcelable(UserInfo, flags);
        // writeTypedList writes a count and then each element through its own writeToParcel. A
        // null list is written as a count of -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(HelpingPlanDetailsList);
        dest.writeTypedList(HelpingSignUpList);
        dest.writeTypedList(HelpingAllotTasksList);
        dest.writeStringList(FileUrlList);
    }

    /**
     * Profile of the poster attached to the help post. It has the same eight fields and read/write
     * order as the two other user records nested below, but each is a separate type with its own
     * CREATOR, so a change to one does not carry over to the others.
     */
    public static class UserInfoBean implements Parcelable {

        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        /**
         * Held as a double and parceled with writeDouble/readDouble, so those two calls must stay
         * paired at the same position.
         */
        public double IntegralTotalScore;
        public int LevelId;
        public String LevelName;

        protected UserInfoBean(Parcel in) {
            UserId = in.readString();
            UserName = in.readString();
            NickName = in.readString();
            RealName = in.readString();
            HeadUrl = in.readString();
            IntegralTotalScore = in.readDouble();
            LevelId = in.readInt();
            LevelName = in.readString();
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(UserId);
            dest.writeString(UserName);
            dest.writeString(NickName);
            dest.writeString(RealName);
            dest.writeString(HeadUrl);
            dest.writeDouble(IntegralTotalScore);
            dest.writeInt(LevelId);
            dest.writeString(LevelName);
        }
    }

    /**
     * One entry of the plan-detail list, holding three strings written and read in the same
     * sequence.
     */
    public static class HelpingPlanDetailsListBean implements Parcelable {

        public String TaskId;
        public String HelpingId;
        public String Describe;

        protected HelpingPlanDetailsListBean(Parcel in) {
            TaskId = in.readString();
            HelpingId = in.readString();
            Describe = in.readString();
        }

        /**
         * Passed to createTypedArrayList in the outer constructor, which calls createFromParcel
         * once for each element that writeTypedList wrote.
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TaskId);
            dest.writeString(HelpingId);
            dest.writeString(Describe);
        }
    }

    /**
     * One sign-up record. Its user profile is a nested Parcelable written in the middle of the
     * sequence, so the read side must also read it at that position, between UserId and AddTime.
     */
    public static class HelpingSignUpListBean implements Parcelable {

        public String SignId;
        public String HelpingId;
        public String UserId;
        public UserInfoBeanX UserInfo;
        public String AddTime;
        public int Ischeck;
        public String IscheckName;

        protected HelpingSignUpListBean(Parcel in) {
            SignId = in.readString();
            HelpingId = in.readString();
            UserId = in.readString();
            UserInfo = in.readParcelable(UserInfoBeanX.class.getClassLoader());
            AddTime = in.readString();
            Ischeck = in.readInt();
            IscheckName = in.readString();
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(SignId);
            dest.writeString(HelpingId);
            dest.writeString(UserId);
            dest.writeParcelable(UserInfo, flags);
            dest.writeString(AddTime);
            dest.writeInt(Ischeck);
            dest.writeString(IscheckName);
        }

        /**
         * Same layout as UserInfoBean but a distinct type. Parceled data is read back through the
         * CREATOR of whichever class writeParcelable named.
         */
        public static class UserInfoBeanX implements Parcelable {

            public String UserId;
            public String UserName;
            public String NickName;
            public String RealName;
            public String HeadUrl;
            public double IntegralTotalScore;
            public int LevelId;
            public String LevelName;

            protected UserInfoBeanX(Parcel in) {
                UserId = in.readString();
                UserName = in.readString();
                NickName = in.readString();
                RealName = in.readString();
                HeadUrl = in.readString();
                IntegralTotalScore = in.readDouble();
                LevelId = in.readInt();
                LevelName = in.readString();
            }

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(UserId);
                dest.writeString(UserName);
                dest.writeString(NickName);
                dest.writeString(RealName);
                dest.writeString(HeadUrl);
                dest.writeDouble(IntegralTotalScore);
                dest.writeInt(LevelId);
                dest.writeString(LevelName);
            }
        }
    }

    /**
     * One task allotment. Two nested Parcelables, UserInfo and HonorApply, sit at fixed points in
     * the sequence, and either may be null because writeParcelable accepts null.
     */
    public static class HelpingAllotTasksListBean implements Parcelable {

        public String Id;
        public String HelpingId;
        public String TaskId;
        public String UserId;
        public boolean IsSubTask;
        public String SubTime;
        public UserInfoBeanXX UserInfo;
        public String RelationSn;
        public String IntegralSn;
        public HonorApplyBean HonorApply;

        protected HelpingAllotTasksListBean(Parcel in) {
            Id = in.readString();
            HelpingId = in.readString();
            TaskId = in.readString();
            UserId = in.readString();
            // IsSubTask uses the same byte encoding as the outer flags: 1 for true, 0 for false.
            IsSubTask = in.readByte() != 0;
            SubTime = in.readString();
            UserInfo = in.readParcelable(UserInfoBeanXX.class.getClassLoader());
            RelationSn = in.readString();
            IntegralSn = in.readString();
            HonorApply = in.readParcelable(HonorApplyBean.class.getClassLoader());
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(HelpingId);
            dest.writeString(TaskId);
            dest.writeString(UserId);
            dest.writeByte((byte) (IsSubTask ? 1 : 0));
            dest.writeString(SubTime);
            dest.writeParcelable(UserInfo, flags);
            dest.writeString(RelationSn);
            dest.writeString(IntegralSn);
            dest.writeParcelable(HonorApply, flags);
        }

        public static class UserInfoBeanXX implements Parcelable {

            public String UserId;
            public String UserName;
            public String NickName;
            public String RealName;
            public String HeadUrl;
            public double IntegralTotalScore;
            public int LevelId;
            public String LevelName;

            protected UserInfoBeanXX(Parcel in) {
                UserId = in.readString();
                UserName = in.readString();
                NickName = in.readString();
                RealName = in.readString();
                HeadUrl = in.readString();
                IntegralTotalScore = in.readDouble();
                LevelId = in.readInt();
                LevelName = in.readString();
            }

            public static final Creator<UserInfoBeanXX> CREATOR = new Creator<UserInfoBeanXX>() {
                @Override
                public UserInfoBeanXX createFromParcel(Parcel in) {
                    return new UserInfoBeanXX(in);
                }

                @Override
                public UserInfoBeanXX[] newArray(int size) {
                    return new UserInfoBeanXX[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(UserId);
                dest.writeString(UserName);
                dest.writeString(NickName);
                dest.writeString(RealName);
                dest.writeString(HeadUrl);
                dest.writeDouble(IntegralTotalScore);
                dest.writeInt(LevelId);
                dest.writeString(LevelName);
            }
        }

        /**
         * Five string values read and written in the same order. IntegralValue and StatusId are
         * strings here, so no numeric conversion happens during parceling.
         */
        public static class HonorApplyBean implements Parcelable {

            public String ApplySn;
            public String RelationSn;
            public String IntegralValue;
            public String StatusId;
            public String StatusName;

            protected HonorApplyBean(Parcel in) {
                ApplySn = in.readString();
                RelationSn = in.readString();
                IntegralValue = in.readString();
                StatusId = in.readString();
                StatusName = in.readString();
            }

            public static final Creator<HonorApplyBean> CREATOR = new Creator<HonorApplyBean>() {
                @Override
                public HonorApplyBean createFromParcel(Parcel in) {
                    return new HonorApplyBean(in);
                }

                @Override
                public HonorApplyBean[] newArray(int size) {
                    return new HonorApplyBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(ApplySn);
                dest.writeString(RelationSn);
                dest.writeString(IntegralValue);
                dest.writeString(StatusId);
                dest.writeString(StatusName);
            }
        }
    }
}
