/*
 * Holds one graduation picture record, with ids for the teacher, the student and the relation,
 * plus an image URL and a time. It is Parcelable so it can be passed between Android components,
 * and the Parcel constructor reads the fields back in the exact order writeToParcel writes them.
 */
package com.zenmevio.rencaitianti.bean.student;

import android.os.Parcel;
import android.os.Parcelable;

public class GraduatePicPageBean implements Parcelable {

    public String Id;
    public String Name;
    public String RelationId;
    public String TeacherUserId;
    public String StudentUserId;
    public String ImageUrl;
    public String AddTime;


    /**
     * Reads seven strings in the same order writeToParcel writes them; changing the order on one
     * side puts every later value into the wrong field.
     */
    protected GraduatePicPageBean(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        RelationId = in.readString();
        TeacherUserId = in.readString();
        StudentUserId = in.readString();
        ImageUrl = in.readString();
        AddTime = in.readString();
    }

    /**
     * The platform uses this, and RankImageBean uses it through createTypedArrayList, to rebuild
     * instances from a Parcel.
     */
    public static final Creator<GraduatePicPageBean> CREATOR = new Creator<GraduatePicPageBean>() {
        @Override
        public GraduatePicPageBean createFromParcel(Parcel in) {
            return new GraduatePicPageBean(in);
        }

        @Override
        public GraduatePicPageBean[] newArray(int size) {
            return new GraduatePicPageBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(RelationId);
        dest.writeString(TeacherUserId);
        dest.writeString(StudentUserId);
        dest.writeString(ImageUrl);
        dest.writeString(AddTime);
    }
}
