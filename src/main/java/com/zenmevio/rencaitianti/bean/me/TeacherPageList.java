/*
 * Public-field record of one entry in a teacher's student list that can be sent between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the fields in
 * exactly the same order, and the two nested entry types do the same for their three strings. The
 * outer class uses their CREATOR fields to rebuild each list. Adding or reordering a field needs
 * the same change in both methods, or every later field is read as the wrong value.
 */
package com.zenmevio.rencaitianti.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeacherPageList implements Parcelable {

    public boolean IsUpLoadGraduatePic;
    public String Id;
    public int StatusId;
    public String TeacherMsg;
    public String StudentPlan;
    /**
     * Held as a double here, whereas StudentPageListBean keeps GraduateScore as an int.
     */
    public double GraduateScore;//毕业评分
    public boolean IsPerfect;//是否简历完善
    public String GraduateTime;
    public String UserId;
    public String UserName;
    public String NickName;
    public String RealName;
    public String HeadUrl;
    public int LevelId;
    public String LevelName;
    public List<TeacherMsgJsonsBean> TeacherMsgJsons;
    public List<StudentPlanJsonsBean> StudentPlanJsons;

    /**
     * This Parcel constructor is the only one and it is protected, so code outside this package
     * and its subclasses gets instances through CREATOR.
     */
    protected TeacherPageList(Parcel in) {
        // Booleans travel as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        IsUpLoadGraduatePic = in.readByte() != 0;
        Id = in.readString();
        StatusId = in.readInt();
        TeacherMsg = in.readString();
        StudentPlan = in.readString();
        GraduateScore = in.readDouble();
        IsPerfect = in.readByte() != 0;
        GraduateTime = in.readString();
        UserId = in.readString();
        UserName = in.readString();
        NickName = in.readString();
        RealName = in.readString();
        HeadUrl = in.readString();
        LevelId = in.readInt();
        LevelName = in.readString();
        // A null list written by writeTypedList reads back as null here, and an empty list reads
        // back as an empty ArrayList.
        TeacherMsgJsons = in.createTypedArrayList(TeacherMsgJsonsBean.CREATOR);
        StudentPlanJsons = in.createTypedArrayList(StudentPlanJsonsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsUpLoadGraduatePic ? 1 : 0));
        dest.writeString(Id);
        dest.writeInt(StatusId);
        dest.writeString(TeacherMsg);
        dest.writeString(StudentPlan);
        dest.writeDouble(GraduateScore);
        dest.writeByte((byte) (IsPerfect ? 1 : 0));
        dest.writeString(GraduateTime);
        dest.writeString(UserId);
        dest.writeString(UserName);
        dest.writeString(NickName);
        dest.writeString(RealName);
        dest.writeString(HeadUrl);
        dest.writeInt(LevelId);
        dest.writeString(LevelName);
        dest.writeTypedList(TeacherMsgJsons);
        dest.writeTypedList(StudentPlanJsons);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }



    public static class TeacherMsgJsonsBean implements Parcelable {

        public String Begin;
        public String End;
        public String Content;

        /**
         * Reads Begin, End and Content in the same order writeToParcel writes them.
         */
        protected TeacherMsgJsonsBean(Parcel in) {
            Begin = in.readString();
            End = in.readString();
            Content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Begin);
            dest.writeString(End);
            dest.writeString(Content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The static field must be named CREATOR; createTypedArrayList in the outer constructor
         * calls it once for each stored element.
         */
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
    }

    public static class StudentPlanJsonsBean implements Parcelable {

        public String Begin;
        public String End;
        public String Content;

        /**
         * Unlike TeacherMsgJsonsBean, this type has a public no-argument constructor, so code
         * outside the package can build entries directly.
         */
        public StudentPlanJsonsBean() {
        }

        protected StudentPlanJsonsBean(Parcel in) {
            Begin = in.readString();
            End = in.readString();
            Content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Begin);
            dest.writeString(End);
            dest.writeString(Content);
        }

        @Override
        public int describeContents() {
            return 0;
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
    }

    /**
     * Code that reads Parcelables looks up this CREATOR field to rebuild a TeacherPageList, for
     * example through getParcelableExtra.
     */
    public static final Creator<TeacherPageList> CREATOR = new Creator<TeacherPageList>() {
        @Override
        public TeacherPageList createFromParcel(Parcel in) {
            return new TeacherPageList(in);
        }

        @Override
        public TeacherPageList[] newArray(int size) {
            return new TeacherPageList[size];
        }
    };
}
