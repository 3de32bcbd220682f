/*
 * Holds the search filters for a work list, a keyword plus teacher and student user ids, and is
 * Parcelable so the filters can be passed between Android components.
 */
package com.zenmevio.rencaitianti.bean.student;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkListSearchBean implements Parcelable {
    public String keyWord;
    public String teacherUserId;
    public String studentUserId;
    public String realName;

    /**
     * Leaves realName unset, so it stays null unless it is assigned afterwards; it is still
     * written and read, and comes back as null.
     */
    public WorkListSearchBean(String keyWord, String teacherUserId, String studentUserId) {
        this.keyWord = keyWord;
        this.teacherUserId = teacherUserId;
        this.studentUserId = studentUserId;
    }

    /**
     * Reads the four strings in the same order as writeToParcel, realName included, so a null
     * realName survives the round trip.
     */
    protected WorkListSearchBean(Parcel in) {
        keyWord = in.readString();
        teacherUserId = in.readString();
        studentUserId = in.readString();
        realName = in.readString();
    }

    public static final Creator<WorkListSearchBean> CREATOR = new Creator<WorkListSearchBean>() {
        @Override
        public WorkListSearchBean createFromParcel(Parcel in) {
            return new WorkListSearchBean(in);
        }

        @Override
        public WorkListSearchBean[] newArray(int size) {
            return new WorkListSearchBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(keyWord);
        dest.writeString(teacherUserId);
        dest.writeString(studentUserId);
        dest.writeString(realName);
    }
}
