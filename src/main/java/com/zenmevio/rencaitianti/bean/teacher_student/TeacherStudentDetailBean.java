/*
 * Carries the full detail of a teacher-student relation and implements Android's Parcelable so it
 * can travel in an Intent or Bundle. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in exactly that order. The two user
 * info beans and the two Begin/End/Content item types are Parcelable too, nested through
 * writeParcelable/readParcelable and writeTypedList/createTypedArrayList. Any field added, removed
 * or reordered on one side must be changed the same way on the other, or every later value is read
 * from the wrong position.
 */
package com.zenmevio.rencaitianti.bean.teacher_student;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TeacherStudentDetailBean implements Parcelable {

    public boolean IsUpLoadGraduatePic;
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
    public ArrayList<TeacherMsgJsonsBean> TeacherMsgJsons;
    public ArrayList<StudentPlanJsonsBean> StudentPlanJsons;

    /**
     * Public no-arg constructor for building an instance directly; the protected Parcel
     * constructor is reached through CREATOR.
     */
    public TeacherStudentDetailBean(){}

    /**
     * Android looks up this public static CREATOR field by name when unmarshalling, so its name
     * and type must stay as they are.
     */
    public static final Parcelable.Creator<TeacherStudentDetailBean> CREATOR = new Parcelable.Creator<TeacherStudentDetailBean>() {
        @Override
        public TeacherStudentDetailBean createFromParcel(Parcel parcel) {
            return new TeacherStudentDetailBean(parcel);
        }

        @Override
        public TeacherStudentDetailBean[] newArray(int size) {
            return new TeacherStudentDetailBean[size];
        }
    };

    /**
     * Reads the fields in the same sequence writeToParcel writes them; a Parcel stores values by
     * position with no names, so order alone links each read to its write.
     */
    protected TeacherStudentDetailBean(Parcel parcel){
        // Booleans travel as one byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
        IsUpLoadGraduatePic = parcel.readByte() != 0;
        VirtuosoNum = parcel.readInt();
        SubJobNum = parcel.readInt();
        RedFlower = parcel.readInt();
        Id = parcel.readString();
        TeacherUserId = parcel.readString();
        StudentUserId = parcel.readString();
        StatusId = parcel.readInt();
        IsPerfect = parcel.readByte() != 0;
        TeacherMsg = parcel.readString();
        StudentPlan = parcel.readString();
        GraduateScore = parcel.readDouble();
        GraduateTime = parcel.readString();
        // The nested type's class loader lets readParcelable find and instantiate that class; a
        // null written by writeParcelable reads back as null here.
        TeacherUserInfo = parcel.readParcelable(TeacherUserInfoBean.class.getClassLoader());
        StudentUserInfo = parcel.readParcelable(StudentUserInfoBean.class.getClassLoader());
        // createTypedArrayList rebuilds each element through the item type's CREATOR; a list
        // written as null comes back null rather than empty.
        TeacherMsgJsons = parcel.createTypedArrayList(TeacherMsgJsonsBean.CREATOR);
        StudentPlanJsons = parcel.createTypedArrayList(StudentPlanJsonsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte)(IsUpLoadGraduatePic ? 1: 0));
        parcel.writeInt(VirtuosoNum);
        parcel.writeInt(SubJobNum);
        parcel.writeInt(RedFlower);
        parcel.writeString(Id);
        parcel.writeString(TeacherUserId);
        parcel.writeString(StudentUserId);
        parcel.writeInt(StatusId);
        parcel.writeByte((byte)(IsPerfect ? 1: 0));
        parcel.writeString(TeacherMsg);
        parcel.writeString(StudentPlan);
        parcel.writeDouble(GraduateScore);
        parcel.writeString(GraduateTime);
        // writeParcelable also records the object's class name, which the readParcelable calls in
        // the constructor need to locate that class.
        parcel.writeParcelable(TeacherUserInfo, i);
        parcel.writeParcelable(StudentUserInfo, i);
        parcel.writeTypedList(TeacherMsgJsons);
        parcel.writeTypedList(StudentPlanJsons);
    }

    /**
     * Unlike StudentUserInfoBean it declares no public no-arg constructor; its only constructor is
     * the protected Parcel one used by CREATOR.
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
         * Reads the seven fields in the order writeToParcel below writes them: five strings, the
         * int LevelId, then LevelName.
         */
        protected TeacherUserInfoBean(Parcel parcel){
            UserId = parcel.readString();
            UserName = parcel.readString();
            NickName = parcel.readString();
            RealName = parcel.readString();
            HeadUrl = parcel.readString();
            LevelId = parcel.readInt();
            LevelName = parcel.readString();
        }

        public static final Creator<TeacherUserInfoBean> CREATOR = new Creator<TeacherUserInfoBean>() {
            @Override
            public TeacherUserInfoBean createFromParcel(Parcel parcel) {
                return new TeacherUserInfoBean(parcel);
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
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(UserId);
            parcel.writeString(UserName);
            parcel.writeString(NickName);
            parcel.writeString(RealName);
            parcel.writeString(HeadUrl);
            parcel.writeInt(LevelId);
            parcel.writeString(LevelName);
        }
    }

    /**
     * Same seven fields and parcel layout as TeacherUserInfoBean, plus a public no-arg constructor
     * for building one directly.
     */
    public static class StudentUserInfoBean implements Parcelable {

        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;
        public String LevelName;

        /**
         * Mirrors writeToParcel below: five strings, LevelId, then LevelName.
         */
        protected StudentUserInfoBean(Parcel parcel){
            UserId = parcel.readString();
            UserName = parcel.readString();
            NickName = parcel.readString();
            RealName = parcel.readString();
            HeadUrl = parcel.readString();
            LevelId = parcel.readInt();
            LevelName = parcel.readString();
        }

        public StudentUserInfoBean() {}

        public static final Creator<StudentUserInfoBean> CREATOR = new Creator<StudentUserInfoBean>() {
            @Override
            public StudentUserInfoBean createFromParcel(Parcel parcel) {
                return new StudentUserInfoBean(parcel);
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
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(UserId);
            parcel.writeString(UserName);
            parcel.writeString(NickName);
            parcel.writeString(RealName);
            parcel.writeString(HeadUrl);
            parcel.writeInt(LevelId);
            parcel.writeString(LevelName);
        }
    }

    /**
     * One Begin/End/Content entry of TeacherMsgJsons; StudentPlanJsonsBean has the identical
     * layout but is a separate type with its own CREATOR.
     */
    public static class TeacherMsgJsonsBean implements Parcelable {

        public String Content;
        public String Begin;
        public String End;

        public TeacherMsgJsonsBean(){}

        /**
         * Reads Begin, End, Content, which differs from the field declaration order but matches
         * writeToParcel; only the parcel order has to stay in sync.
         */
        protected TeacherMsgJsonsBean(Parcel parcel){
            Begin = parcel.readString();
            End = parcel.readString();
            Content = parcel.readString();
        }

        public static final Creator<TeacherMsgJsonsBean> CREATOR = new Creator<TeacherMsgJsonsBean>() {
            @Override
            public TeacherMsgJsonsBean createFromParcel(Parcel parcel) {
                return new TeacherMsgJsonsBean(parcel);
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
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(Begin);
            parcel.writeString(End);
            parcel.writeString(Content);
        }
    }

    /**
     * Item type of StudentPlanJsons, parceled in the same Begin, End, Content order as
     * TeacherMsgJsonsBean.
     */
    public static class StudentPlanJsonsBean implements Parcelable{

        public String Content;
        public String Begin;
        public String End;

        public StudentPlanJsonsBean(){}

        protected StudentPlanJsonsBean(Parcel parcel){
            Begin = parcel.readString();
            End = parcel.readString();
            Content = parcel.readString();
        }

        public static final Creator<StudentPlanJsonsBean> CREATOR = new Creator<StudentPlanJsonsBean>() {
            @Override
            public StudentPlanJsonsBean createFromParcel(Parcel parcel) {
                return new StudentPlanJsonsBean(parcel);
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
        public void writeToParcel(Parcel parcel, int i) {
            // Keep this order aligned with the protected constructor above.
            parcel.writeString(Begin);
            parcel.writeString(End);
            parcel.writeString(Content);
        }
    }
}
