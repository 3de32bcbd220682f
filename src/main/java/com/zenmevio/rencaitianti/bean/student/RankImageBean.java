/*
 * Groups graduation pictures under one time label and is Parcelable. It nests its
 * GraduatePicPageBean list by using that type's CREATOR.
 */
package com.zenmevio.rencaitianti.bean.student;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RankImageBean implements Parcelable {

    public String time;
    public List<GraduatePicPageBean> graduatePicPageBeans;

    protected RankImageBean(Parcel in) {

        time = in.readString();
        // createTypedArrayList pairs with writeTypedList below; a null list written there comes
        // back as null here.
        graduatePicPageBeans = in.createTypedArrayList(GraduatePicPageBean.CREATOR);
    }

    public static final Creator<RankImageBean> CREATOR = new Creator<RankImageBean>() {
        @Override
        public RankImageBean createFromParcel(Parcel in) {
            return new RankImageBean(in);
        }

        @Override
        public RankImageBean[] newArray(int size) {
            return new RankImageBean[size];
        }
    };

    /**
     * No-argument constructor, used to build an instance in code and fill the public fields
     * afterwards.
     */
    public RankImageBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(time);
        dest.writeTypedList(graduatePicPageBeans);
    }
}
