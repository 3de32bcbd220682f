/*
 * Holds one submitted work item: its job title, text, counts, status and score, and the
 * submitter's profile. It is Parcelable so it can be passed between Android components. Each field
 * is written one by one in a fixed order and read back in that same order.
 */
package com.zenmevio.rencaitianti.bean.student;

import android.os.Parcel;
import android.os.Parcelable;

public class MyWorkListBean implements Parcelable {

    public String CommitId;
    public String TeacherJobid;
    public String TeacherJobTitle;
    public String StudentJobtext;
    public int LikeNum;
    public int CommentNum;
    public String FlieJsonText;
    public int StatusId;
    public String Markscore;
    public String AddTime;
    public String UserId;
    public String UserName;
    public String NickName;
    public String RealName;
    public String HeadUrl;
    public int LevelId;
    public String LevelName;


    /**
     * Reads the fields in strictly the same order as writeToParcel, mixing readString and readInt.
     * A mismatch in order or in type on either side corrupts every field after it; for example,
     * LikeNum would be read as a string.
     */
    protected MyWorkListBean(Parcel in) {
        CommitId = in.readString();
        TeacherJobid = in.readString();
        TeacherJobTitle = in.readString();
        StudentJobtext = in.readString();
        LikeNum = in.readInt();
        CommentNum = in.readInt();
        FlieJsonText = in.readString();
        StatusId = in.readInt();
        // Markscore travels as a string, so a score that was never set comes back as null rather
        // than 0.
        Markscore = in.readString();
        AddTime = in.readString();
        UserId = in.readString();
        UserName = in.readString();
        NickName = in.readString();
        RealName = in.readString();
        HeadUrl = in.readString();
        LevelId = in.readInt();
        LevelName = in.readString();
    }

    /**
     * Called when a Parcel is turned back into instances, for example when a list of these is read
     * back.
     */
    public static final Creator<MyWorkListBean> CREATOR = new Creator<MyWorkListBean>() {
        @Override
        public MyWorkListBean createFromParcel(Parcel in) {
            return new MyWorkListBean(in);
        }

        @Override
        public MyWorkListBean[] newArray(int size) {
            return new MyWorkListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(CommitId);
        dest.writeString(TeacherJobid);
        dest.writeString(TeacherJobTitle);
        dest.writeString(StudentJobtext);
        // The int fields default to 0 when unset, so they always travel as a number, unlike the
        // string fields, which may be null.
        dest.writeInt(LikeNum);
        dest.writeInt(CommentNum);
        dest.writeString(FlieJsonText);
        dest.writeInt(StatusId);
        dest.writeString(Markscore);
        dest.writeString(AddTime);
        dest.writeString(UserId);
        dest.writeString(UserName);
        dest.writeString(NickName);
        dest.writeString(RealName);
        dest.writeString(HeadUrl);
        dest.writeInt(LevelId);
        dest.writeString(LevelName);
    }
}
