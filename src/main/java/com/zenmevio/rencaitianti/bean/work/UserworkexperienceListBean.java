/*
 * Carries one work-experience entry as six strings that screens pass through a Parcel. CREATOR
 * hands each incoming Parcel to the protected constructor, and newArray supplies typed arrays. The
 * class has only getters, so an entry's values come from how it was filled, not from later calls.
 */
package com.zenmevio.rencaitianti.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One work-experience entry of a résumé. Field names are the keys AddWorkPresenter sends. It is
 * Parcelable so AddWorkActivity can receive the entry to edit; the parcel order is fixed by
 * writeToParcel and must match the constructor.
 */
public class UserworkexperienceListBean implements Parcelable {

    private String Id;
    private String StartTime;
    private String EndTime;
    private String ProjectName;
    private String Job;
    private String DutyIntroduce;

    /**
     * Reads six strings in field order. Adding a field means inserting one read here at the same
     * position as its write in writeToParcel. Otherwise every later field shifts by one; for
     * example, Job would receive the DutyIntroduce text.
     */
    protected UserworkexperienceListBean(Parcel in) {
        Id = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        ProjectName = in.readString();
        Job = in.readString();
        DutyIntroduce = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeString(ProjectName);
        dest.writeString(Job);
        dest.writeString(DutyIntroduce);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors, since all six fields are plain strings.
        return 0;
    }

    public static final Creator<UserworkexperienceListBean> CREATOR = new Creator<UserworkexperienceListBean>() {
        @Override
        public UserworkexperienceListBean createFromParcel(Parcel in) {
            return new UserworkexperienceListBean(in);
        }

        @Override
        public UserworkexperienceListBean[] newArray(int size) {
            return new UserworkexperienceListBean[size];
        }
    };

    public String getId() {
        return Id;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getJob() {
        return Job;
    }

    public String getDutyIntroduce() {
        return DutyIntroduce;
    }
}
