/*
 * Carries one teacher–student pairing as plain public fields and moves it between Android
 * components as a Parcel. writeToParcel writes the fields in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Nested user
 * records go through their own Parcelable code, and each of the two lists is rebuilt by its
 * element type's CREATOR. The format carries no field names, so adding, removing or reordering a
 * field means changing the writer and reader together, in every class here.
 */
package com.zenmevio.rencaitianti.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeacherStudentListBean implements Parcelable {

    /**
     * Fields are public with no accessors, so callers read and write them directly and nothing
     * checks their values.
     */
    public int VirtuosoNum;
    public int SubJobNum;
    public int RedFlower;
    public String Id;
    public String TeacherUserId;
    public String StudentUserId;
    public int StatusId;
    public boolean IsPerfect;
    public String TeacherMsg;
    public String StudentPlan;
    public double GraduateScore;
    public String GraduateTime;
    public TeacherUserInfoBean TeacherUserInfo;
    public StudentUserInfoBean StudentUserInfo;
    public List<TeacherMsgJsonsBean> TeacherMsgJsons;
    public List<StudentPlanJsonsBean> StudentPlanJsons;

    /**
     * Reads in exactly the order writeToParcel wrote. If the order or a type differs, every later
     * read is shifted, producing wrong values or an exception.
     */
    protected TeacherStudentListBean(Parcel in) {
        VirtuosoNum = in.readInt();
        SubJobNum = in.readInt();
        RedFlower = in.readInt();
        Id = in.readString();
        TeacherUserId = in.readString();
        StudentUserId = in.readString();
        StatusId = in.readInt();
        // The boolean travels as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        IsPerfect = in.readByte() != 0;
        TeacherMsg = in.readString();
        StudentPlan = in.readString();
        GraduateScore = in.readDouble();
        GraduateTime = in.readString();
        // Each nested object is read with its own class's loader so the Parcel can find that
        // class's CREATOR. A null written by writeParcelable comes back as null.
        TeacherUserInfo = in.readParcelable(TeacherUserInfoBean.class.getClassLoader());
        StudentUserInfo = in.readParcelable(StudentUserInfoBean.class.getClassLoader());
        // createTypedArrayList reads a length and then each element through the given CREATOR. A
        // list written as null reads back as null, not as an empty list.
        TeacherMsgJsons = in.createTypedArrayList(TeacherMsgJsonsBean.CREATOR);
        StudentPlanJsons = in.createTypedArrayList(StudentPlanJsonsBean.CREATOR);
    }

    /**
     * Android finds this through a public static field named CREATOR when unparcelling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<TeacherStudentListBean> CREATOR = new Creator<TeacherStudentListBean>() {
        @Override
        public TeacherStudentListBean createFromParcel(Parcel in) {
            return new TeacherStudentListBean(in);
        }

        @Override
        public TeacherStudentListBean[] newArray(int size) {
            return new TeacherStudentListBean[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout the Parcel constructor reads. VirtuosoNum, SubJobNum and
        // RedFlower are the first three ints, so swapping two of these writes swaps those values
        // on the receiving side.
        dest.writeInt(VirtuosoNum);
        dest.writeInt(SubJobNum);
        dest.writeInt(RedFlower);
        dest.writeString(Id);
        dest.writeString(TeacherUserId);
        dest.writeString(StudentUserId);
        dest.writeInt(StatusId);
        dest.writeByte((byte) (IsPerfect ? 1 : 0));
        dest.writeString(TeacherMsg);
        dest.writeString(StudentPlan);
        dest.writeDouble(GraduateScore);
        dest.writeString(GraduateTime);
        // writeParcelable records the nested object's class name before its fields so the reader
        // can rebuild it from that class. The flags are passed through unchanged.
        dest.writeParcelable(TeacherUserInfo, flags);
        dest.writeParcelable(StudentUserInfo, flags);
        // writeTypedList writes the list length, then each element through its own writeToParcel.
        // A null list is written as a length of -1.
        dest.writeTypedList(TeacherMsgJsons);
        dest.writeTypedList(StudentPlanJsons);
    }

    /**
     * Same seven-field layout as StudentUserInfoBean but a separate type with its own CREATOR, so
     * the outer class reads each with its own class loader.
     */
    public static class TeacherUserInfoBean implements Parcelable {

        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;
        public String LevelName;

        /**
         * Reads the five leading strings, then LevelId, then LevelName, matching the write order
         * below.
         */
        protected TeacherUserInfoBean(Parcel in) {
            UserId = in.readString();
            UserName = in.readString();
            NickName = in.readString();
            RealName = in.readString();
            HeadUrl = in.readString();
            LevelId = in.readInt();
            LevelName = in.readString();
        }

        public static final Creator<TeacherUserInfoBean> CREATOR = new Creator<TeacherUserInfoBean>() {
            @Override
            public TeacherUserInfoBean createFromParcel(Parcel in) {
                return new TeacherUserInfoBean(in);
            }

            @Override
            public TeacherUserInfoBean[] newArray(int size) {
                return new TeacherUserInfoBean[size];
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
            dest.writeInt(LevelId);
            dest.writeString(LevelName);
        }
    }

    public static class StudentUserInfoBean implements Parcelable {

        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;
        public String LevelName;

        protected StudentUserInfoBean(Parcel in) {
            UserId = in.readString();
            UserName = in.readString();
            NickName = in.readString();
            RealName = in.readString();
            HeadUrl = in.readString();
            LevelId = in.readInt();
            LevelName = in.readString();
        }

        public static final Creator<StudentUserInfoBean> CREATOR = new Creator<StudentUserInfoBean>() {
            @Override
            public StudentUserInfoBean createFromParcel(Parcel in) {
                return new StudentUserInfoBean(in);
            }

            @Override
            public StudentUserInfoBean[] newArray(int size) {
                return new StudentUserInfoBean[size];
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
            dest.writeInt(LevelId);
            dest.writeString(LevelName);
        }
    }

    /**
     * Each entry is three strings, Begin, End and Content, parcelled in that order.
     */
    public static class TeacherMsgJsonsBean implements Parcelable {

        public String Begin;
        public String End;
        public String Content;

        protected TeacherMsgJsonsBean(Parcel in) {
            Begin = in.readString();
            End = in.readString();
            Content = in.readString();
        }

        public static final Creator<TeacherMsgJsonsBean> CREATOR = new Creator<TeacherMsgJsonsBean>() {
            @Override
            public TeacherMsgJsonsBean createFromParcel(Parcel in) {
                return new TeacherMsgJsonsBean(in);
            }

            @Override
            public TeacherMsgJsonsBean[] newArray(int size) {
                return new TeacherMsgJsonsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Begin);
            dest.writeString(End);
            dest.writeString(Content);
        }
    }

    /**
     * Same layout as TeacherMsgJsonsBean, kept as a distinct type so each list is rebuilt with its
     * own CREATOR.
     */
    public static class StudentPlanJsonsBean implements Parcelable {

        public String Begin;
        public String End;
        public String Content;

        protected StudentPlanJsonsBean(Parcel in) {
            Begin = in.readString();
            End = in.readString();
            Content = in.readString();
        }

        public static final Creator<StudentPlanJsonsBean> CREATOR = new Creator<StudentPlanJsonsBean>() {
            @Override
            public StudentPlanJsonsBean createFromParcel(Parcel in) {
                return new StudentPlanJsonsBean(in);
            }

            @Override
            public StudentPlanJsonsBean[] newArray(int size) {
                return new StudentPlanJsonsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Begin);
            dest.writeString(End);
            dest.writeString(Content);
        }
    }
}
