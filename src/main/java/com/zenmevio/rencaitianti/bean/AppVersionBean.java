/*
 * Parcelable pair of a flag and a nested VersionBean holding four strings, so the whole result can
 * travel between Android components. Writing the outer bean writes the flag byte and then hands
 * the nested bean to writeParcelable, which stores its class name before calling
 * VersionBean.writeToParcel; reading reverses this in the same order.
 */
package com.zenmevio.rencaitianti.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppVersionBean implements Parcelable {
    public boolean IsVersion;
    public static class VersionBean implements Parcelable {
        public String MinVersionNum;
        public String MaxVersionNum;
        public String Name;
        public String LinkUrl;

        /**
         * Reads the four strings in the same order writeToParcel writes them; any reordering on
         * one side mixes up the values.
         */
        protected VersionBean(Parcel in) {
            MinVersionNum = in.readString();
            MaxVersionNum = in.readString();
            Name = in.readString();
            LinkUrl = in.readString();
        }

        public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
            @Override
            public VersionBean createFromParcel(Parcel in) {
                return new VersionBean(in);
            }

            @Override
            public VersionBean[] newArray(int size) {
                return new VersionBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(MinVersionNum);
            dest.writeString(MaxVersionNum);
            dest.writeString(Name);
            dest.writeString(LinkUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public VersionBean Version;

    protected AppVersionBean(Parcel in) {
        IsVersion = in.readByte() != 0;
        // The VersionBean class loader lets the parcel resolve the nested class name written by
        // writeParcelable; a null Version is written and read back as null.
        Version = in.readParcelable(VersionBean.class.getClassLoader());
    }

    public static final Creator<AppVersionBean> CREATOR = new Creator<AppVersionBean>() {
        @Override
        public AppVersionBean createFromParcel(Parcel in) {
            return new AppVersionBean(in);
        }

        @Override
        public AppVersionBean[] newArray(int size) {
            return new AppVersionBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsVersion ? 1 : 0));
        dest.writeParcelable(Version, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
