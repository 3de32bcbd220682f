/*
 * Holds one job set by a teacher, with its time window, title, type, counts and the teacher's
 * profile, and is Parcelable so it can be sent between Android components. The profile is a nested
 * TeacherUserInfoBean that is itself Parcelable. writeToParcel writes it inline with
 * writeParcelable, and the Parcel constructor reads it back with readParcelable. The read order in
 * the constructor has to mirror the write order exactly, or every later field is misread.
 */
package com.zenmevio.rencaitianti.bean.student;

import android.os.Parcel;
import android.os.Parcelable;

public class TeachersHomeWork implements Parcelable {

    public String Id;
    public String TeacherUserId;
    public String BeginTime;
    public String EndTime;
    public TeacherUserInfoBean TeacherUserInfo;
    public int JobType;
    public String JobTitle;
    public int JobCommitNum;
    public int UnReadOverNum;
    public String AddTime;


    protected TeachersHomeWork(Parcel in) {
        Id = in.readString();
        TeacherUserId = in.readString();
        BeginTime = in.readString();
        EndTime = in.readString();
        // readParcelable needs a class loader to find TeacherUserInfoBean's CREATOR. The class
        // name that writeParcelable wrote decides which type is rebuilt, and a null profile
        // written there comes back as null.
        TeacherUserInfo = in.readParcelable(TeacherUserInfoBean.class.getClassLoader());
        JobType = in.readInt();
        JobTitle = in.readString();
        JobCommitNum = in.readInt();
        UnReadOverNum = in.readInt();
        AddTime = in.readString();
    }

    public static final Creator<TeachersHomeWork> CREATOR = new Creator<TeachersHomeWork>() {
        @Override
        public TeachersHomeWork createFromParcel(Parcel in) {
            return new TeachersHomeWork(in);
        }

        @Override
        public TeachersHomeWork[] newArray(int size) {
            return new TeachersHomeWork[size];
        }
    };

    /**
     * No-argument constructor, used to build an instance in code and fill the public fields
     * afterwards.
     */
    public TeachersHomeWork() {

    }

    /**
     * Nested profile type that is Parcelable so it can be written inside its enclosing job rather
     * than as separate fields.
     */
    public static class TeacherUserInfoBean implements Parcelable {
        /**
         * UserId : test
         * UserName : test
         * NickName : test
         * RealName : test
         * HeadUrl : test
         * LevelId : 0
         * LevelName : test
         */

        public String UserId;
        public String UserName;
        public String NickName;
        public String RealName;
        public String HeadUrl;
        public int LevelId;
        public String LevelName;

        /**
         * Reads five strings, an int and a final string, in the same order as this type's own
         * writeToParcel.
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

        /**
         * Found through the class loader passed to readParcelable when the enclosing
         * TeachersHomeWork is rebuilt.
         */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(Id);
        dest.writeString(TeacherUserId);
        dest.writeString(BeginTime);
        dest.writeString(EndTime);
        // Written after EndTime and before JobType, matching the read position in the constructor;
        // the outer flags are passed on to the nested write.
        dest.writeParcelable(TeacherUserInfo, flags);
        dest.writeInt(JobType);
        dest.writeString(JobTitle);
        dest.writeInt(JobCommitNum);
        dest.writeInt(UnReadOverNum);
        dest.writeString(AddTime);
    }
}
