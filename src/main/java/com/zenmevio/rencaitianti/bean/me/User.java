/*
 * Record of the logged-in user that can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same fields in the same order, with booleans
 * stored as single bytes.
 */
package com.zenmevio.rencaitianti.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {

    public String UserId;
    public String MobilePhone;
    public String HeadUrl;
    public String NickName;
    public String Token;
    public boolean IsRealName;
    public String RealName;
    public boolean Status;
    public int MajorId;
    public int ExamineState;
    public int sex;
    public String GoldTotalScore;
    public String IntegralTotalScore;
    public int levelId;
    public String levelName;
    /**
     * userInfoBean is neither written to nor read from the parcel, so a User rebuilt from a Parcel
     * has it null.
     */
    public UserInfoBean userInfoBean;

    /**
     * Public no-argument constructor for building a User directly; CREATOR uses the protected
     * Parcel constructor.
     */
    public User() {

    }

    /**
     * Reading moves through the parcel in sequence, so this order must match writeToParcel
     * exactly, including the byte used for each boolean.
     */
    protected User(Parcel in) {
        UserId = in.readString();
        MobilePhone = in.readString();
        HeadUrl = in.readString();
        NickName = in.readString();
        Token = in.readString();
        IsRealName = in.readByte() != 0;
        RealName = in.readString();
        Status = in.readByte() != 0;
        MajorId = in.readInt();
        ExamineState = in.readInt();
        sex = in.readInt();
        GoldTotalScore = in.readString();
        IntegralTotalScore = in.readString();
        levelId = in.readInt();
        levelName = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UserId);
        dest.writeString(MobilePhone);
        dest.writeString(HeadUrl);
        dest.writeString(NickName);
        dest.writeString(Token);
        dest.writeByte((byte) (IsRealName ? 1 : 0));
        dest.writeString(RealName);
        dest.writeByte((byte) (Status ? 1 : 0));
        dest.writeInt(MajorId);
        dest.writeInt(ExamineState);
        dest.writeInt(sex);
        dest.writeString(GoldTotalScore);
        dest.writeString(IntegralTotalScore);
        dest.writeInt(levelId);
        dest.writeString(levelName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
