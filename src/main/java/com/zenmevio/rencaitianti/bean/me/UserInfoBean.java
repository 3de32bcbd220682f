/*
 * Carries a user's profile, counters and flags between Android components by flattening itself
 * into a Parcel and rebuilding itself from one. writeToParcel writes each field in a fixed
 * sequence. The Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, because a Parcel holds values with no field names. The nullable GoldTotalScore and
 * every boolean are stored as marker bytes, so both methods must agree on that encoding as well as
 * on order. All fields are public and mutable, so any holder of an instance can change it before
 * or after it is parcelled.
 */
package com.zenmevio.rencaitianti.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

            /**
             * Fields are declared in the same sequence that both Parcel methods use. Adding a
             * field means adding a matching write and read at the same position in writeToParcel
             * and in the constructor.
             */
            public class UserInfoBean implements Parcelable {
                /**
                 * UserId
                 */
                public String UserId;
                /**
                 * 登录名
                 */
                public String UserName;
                /**
                 * MobilePhone
                 */
                public String MobilePhone;
                /**
                 * 昵称
                 */
                public String NickName;
                /**
                 * HeadUrl
                 */
                public String HeadUrl;
                /**
                 * 性别
                 */
                public int Sex;
                /**
                 * 生日
                 */
                public String Birthday;
                /**
                 * 星座
                 */
                public String Constellation;
                /**
                 * Telephone
                 */
                public String Telephone;
                /**
                 * Email
                 */
                public String Email;
                /**
                 * Location
                 */
                public String Location;
                /**
                 * CompanyName
                 */
                public String CompanyName;
                /**
                 * DepartmentName
                 */
                public String DepartmentName;
                /**
                 * PositionName
                 */
                public String PositionName;
                /**
                 * LevelName
                 */
                public String LevelName;
                /**
                 * 级别ID
                 */
                public int LevelId;
                /**
                 * Gold
                 */
                public Double GoldTotalScore;
                /**
                 * IntegralTotalScore
                 */
                public String IntegralTotalScore;
                /**
                 * AttentionNum
                 */
                public int AttentionNum;
                /**
                 * FollowedNum
                 */
                public int FollowedNum;
                /**
                 * 签到天数
                 */
                public int CheckInDay;
                /**
                 * Status
                 */
                public boolean Status;
                /**
                 * IsSystemPush
                 */
                public boolean IsSystemPush;
                /**
                 * ISVoice
                 */
                public boolean ISVoice;
                /**
                 * AddTime
                 */
                public String AddTime;
                /**
                 * 发言 数目
                 */
                public int PostNum;
                /**
                 * 收藏 数目
                 */
                public int CollectionNum;
                /**
                 * 赞则数目
                 */
                public int LikeNum;
                /**
                 * IsRealName
                 */
                public boolean IsRealName;
                /**
                 * RealName
                 */
                public String RealName;
                /**
                 * VideoCommentNum
                 */
                public int VideoCommentNum;
                /**
                 * VideoNumber
                 */
                public int VideoNumber;
                /**
                 * VideoCollectionNum
                 */
                public int VideoCollectionNum;
                /**
                 * 专业 ID
                 */
                public int MajorId;
                /**
                 * 专业 Name
                 */
                public String MajorName;
                /**
                 * ExamineState
                 */
                public String ExamineState;
                /**
                 * ExamineRemarks
                 */
                public String ExamineRemarks;
                /**
                 * ExamineStateName
                 */
                public String ExamineStateName;
                /**
                 * Written and read as the second-to-last byte of the parcel, just before
                 * IsStudent; any nonzero byte reads back as true.
                 */
                public boolean IsTeacher;
                /**
                 * IsStudent
                 */
                public boolean IsStudent;

                /**
                 * Rebuilds an instance by reading values in exactly the order writeToParcel wrote
                 * them. Each read consumes the next value, so one skipped or reordered read shifts
                 * every later field and gives wrong values or a read failure. Being protected, it
                 * is reached from outside this package and its subclasses only through CREATOR.
                 */
                protected UserInfoBean(Parcel in) {
                    UserId = in.readString();
                    UserName = in.readString();
                    MobilePhone = in.readString();
                    NickName = in.readString();
                    HeadUrl = in.readString();
                    Sex = in.readInt();
                    Birthday = in.readString();
                    Constellation = in.readString();
                    Telephone = in.readString();
                    Email = in.readString();
                    Location = in.readString();
                    CompanyName = in.readString();
                    DepartmentName = in.readString();
                    PositionName = in.readString();
                    LevelName = in.readString();
                    LevelId = in.readInt();
                    // A marker byte of 0 means GoldTotalScore was null and no double follows; any
                    // other byte means a double follows. Reading a double without checking the
                    // marker would misalign every field after this one.
                    if (in.readByte() == 0) {
                        GoldTotalScore = null;
                    } else {
                        GoldTotalScore = in.readDouble();
                    }
                    IntegralTotalScore = in.readString();
                    AttentionNum = in.readInt();
                    FollowedNum = in.readInt();
                    CheckInDay = in.readInt();
                    // Booleans arrive as single bytes, and any nonzero byte reads as true,
                    // matching the 1 or 0 that writeToParcel stores.
                    Status = in.readByte() != 0;
                    IsSystemPush = in.readByte() != 0;
                    ISVoice = in.readByte() != 0;
                    AddTime = in.readString();
                    PostNum = in.readInt();
                    CollectionNum = in.readInt();
                    LikeNum = in.readInt();
                    IsRealName = in.readByte() != 0;
                    RealName = in.readString();
                    VideoCommentNum = in.readInt();
                    VideoNumber = in.readInt();
                    VideoCollectionNum = in.readInt();
                    MajorId = in.readInt();
                    MajorName = in.readString();
                    ExamineState = in.readString();
                    ExamineRemarks = in.readString();
                    ExamineStateName = in.readString();
                    IsTeacher = in.readByte() != 0;
                    IsStudent = in.readByte() != 0;
                }

                /**
                 * Flattens the fields into dest in the order the Parcel constructor reads them;
                 * flags is not consulted. Strings go through writeString, which accepts null, so a
                 * null String field comes back as null after reading.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(UserId);
                    dest.writeString(UserName);
                    dest.writeString(MobilePhone);
                    dest.writeString(NickName);
                    dest.writeString(HeadUrl);
                    dest.writeInt(Sex);
                    dest.writeString(Birthday);
                    dest.writeString(Constellation);
                    dest.writeString(Telephone);
                    dest.writeString(Email);
                    dest.writeString(Location);
                    dest.writeString(CompanyName);
                    dest.writeString(DepartmentName);
                    dest.writeString(PositionName);
                    dest.writeString(LevelName);
                    dest.writeInt(LevelId);
                    // A boxed Double may be null, and unboxing it for writeDouble would throw, so
                    // a presence byte goes first. Example: null writes only the byte 0, while 12.5
                    // writes the byte 1 and then 12.5.
                    if (GoldTotalScore == null) {
                        dest.writeByte((byte) 0);
                    } else {
                        dest.writeByte((byte) 1);
                        dest.writeDouble(GoldTotalScore);
                    }
                    dest.writeString(IntegralTotalScore);
                    dest.writeInt(AttentionNum);
                    dest.writeInt(FollowedNum);
                    dest.writeInt(CheckInDay);
                    // Each boolean takes one byte here: 1 for true and 0 for false. The
                    // constructor reads it back by comparing the byte with 0.
                    dest.writeByte((byte) (Status ? 1 : 0));
                    dest.writeByte((byte) (IsSystemPush ? 1 : 0));
                    dest.writeByte((byte) (ISVoice ? 1 : 0));
                    dest.writeString(AddTime);
                    dest.writeInt(PostNum);
                    dest.writeInt(CollectionNum);
                    dest.writeInt(LikeNum);
                    dest.writeByte((byte) (IsRealName ? 1 : 0));
                    dest.writeString(RealName);
                    dest.writeInt(VideoCommentNum);
                    dest.writeInt(VideoNumber);
                    dest.writeInt(VideoCollectionNum);
                    dest.writeInt(MajorId);
                    dest.writeString(MajorName);
                    dest.writeString(ExamineState);
                    dest.writeString(ExamineRemarks);
                    dest.writeString(ExamineStateName);
                    dest.writeByte((byte) (IsTeacher ? 1 : 0));
                    dest.writeByte((byte) (IsStudent ? 1 : 0));
                }

                /**
                 * Returns 0 because no field holds a file descriptor or other special object that
                 * would need flagging.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Android uses this public static field named CREATOR to unparcel the class.
                 * createFromParcel rebuilds one instance, and newArray allocates arrays of them.
                 */
                public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
                    @Override
                    public UserInfoBean createFromParcel(Parcel in) {
                        // Delegates to the protected constructor, which does all the reading in
                        // field order.
                        return new UserInfoBean(in);
                    }

                    @Override
                    public UserInfoBean[] newArray(int size) {
                        // Returns an array of the requested length with every slot null; the
                        // caller fills the slots.
                        return new UserInfoBean[size];
                    }
                };
            }
