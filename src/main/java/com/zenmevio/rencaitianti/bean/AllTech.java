/*
 * Parcelable record of an id, a name, a sort value and a selection flag, so instances can be
 * passed between Android components.
 */
package com.zenmevio.rencaitianti.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AllTech implements Parcelable {
    public boolean isSelected;
    public int MajorId;
    public String MajorName;
    public int Sort;

    /**
     * Reads in the exact order writeToParcel writes, MajorId, MajorName, Sort, then the flag;
     * changing one side without the other shifts every later field.
     */
    protected AllTech(Parcel in) {
        MajorId = in.readInt();
        MajorName = in.readString();
        Sort = in.readInt();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<AllTech> CREATOR = new Creator<AllTech>() {
        @Override
        public AllTech createFromParcel(Parcel in) {
            return new AllTech(in);
        }

        @Override
        public AllTech[] newArray(int size) {
            return new AllTech[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(MajorId);
        dest.writeString(MajorName);
        dest.writeInt(Sort);
        // The boolean travels as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public AllTech() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
