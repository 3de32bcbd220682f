/*
 * Holds a comment record with its replies and lets the whole tree be written to and rebuilt from
 * an Android Parcel. writeToParcel flattens the fields in a fixed order, the protected Parcel
 * constructors read them back in that same order, and each class's CREATOR is what Parcel calls to
 * rebuild it. The comment nests a UserInfoBean and a typed list of ReplyCommentsBean, and each
 * reply nests a UserInfoBeanX and a CoverUserInfoBean, so the outer write recurses into every
 * nested writeToParcel. A Parcel carries no field names, so any field added, removed or retyped
 * must change the write and the read at the same position.
 */
package com.zenmevio.rencaitianti.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/*
 * 提交过相应的项目下面的评论
 */
public  class CommitJobCommentPageListBean implements Parcelable {
        public String Id;
        public String CapitalId;
        public String VirtuosoId;
        public String CommitJobId;
        public String UserId;
        public UserInfoBean UserInfo;
        public String CoverUserId;
        public String MsgContent;
        public String ImgFiles;
        public String Addtime;
        public int ReplyNum; //评论回复Num
        public List<ReplyCommentsBean> ReplyComments;//回复评论

    /**
     * Returns 0 because no file descriptors are written; every nested type does the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Worked order for a comment with null UserInfo and two replies: five strings, a null
        // Parcelable marker, four strings, ReplyNum, the count 2, then each reply's own fields.
        dest.writeString(this.Id);
        dest.writeString(this.CapitalId);
        dest.writeString(this.VirtuosoId);
        dest.writeString(this.CommitJobId);
        dest.writeString(this.UserId);
        // writeParcelable records the class name before the contents, and for null only a null
        // marker, which readParcelable turns back into null.
        dest.writeParcelable(this.UserInfo, flags);
        dest.writeString(this.CoverUserId);
        dest.writeString(this.MsgContent);
        dest.writeString(this.ImgFiles);
        dest.writeString(this.Addtime);
        // ReplyNum is written on its own and is not derived from the size of ReplyComments.
        dest.writeInt(this.ReplyNum);
        // writeTypedList writes the size, or -1 for a null list, then each element through
        // ReplyCommentsBean.writeToParcel.
        dest.writeTypedList(this.ReplyComments);
    }

    /**
     * No-argument constructor for building a comment in code; fields start at null and 0.
     */
    public CommitJobCommentPageListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reading one field too early or too late
     * shifts every later value.
     */
    protected CommitJobCommentPageListBean(Parcel in) {
        this.Id = in.readString();
        this.CapitalId = in.readString();
        this.VirtuosoId = in.readString();
        this.CommitJobId = in.readString();
        this.UserId = in.readString();
        // The class loader of UserInfoBean resolves the class name written by writeParcelable.
        this.UserInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
        this.CoverUserId = in.readString();
        this.MsgContent = in.readString();
        this.ImgFiles = in.readString();
        this.Addtime = in.readString();
        this.ReplyNum = in.readInt();
        // Uses the reply CREATOR to rebuild each element; a -1 size comes back as a null list
        // rather than an empty one.
        this.ReplyComments = in.createTypedArrayList(ReplyCommentsBean.CREATOR);
    }

    /**
     * Parcel looks up this public static field named CREATOR to rebuild the object; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<CommitJobCommentPageListBean> CREATOR = new Parcelable.Creator<CommitJobCommentPageListBean>() {
            @Override
            public CommitJobCommentPageListBean createFromParcel(Parcel source) {
                return new CommitJobCommentPageListBean(source);
            }

            @Override
            public CommitJobCommentPageListBean[] newArray(int size) {
                return new CommitJobCommentPageListBean[size];
            }
        };

    /**
     * A single reply, flattened like the outer comment up to ReplyNum but ending with
     * CoverUserInfo instead of a reply list, so replies do not nest further.
     */
    public static class ReplyCommentsBean implements Parcelable{
            public String Id;
            public String CapitalId;
            public String VirtuosoId;
            public String CommitJobId;
            public String UserId;
            public UserInfoBeanX UserInfo;
            public String CoverUserId;
            public String MsgContent;
            public String ImgFiles;
            public String Addtime;
            public int ReplyNum; //评论回复Num
            public CoverUserInfoBean CoverUserInfo;
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.CapitalId);
            dest.writeString(this.VirtuosoId);
            dest.writeString(this.CommitJobId);
            dest.writeString(this.UserId);
            dest.writeParcelable(this.UserInfo, flags);
            dest.writeString(this.CoverUserId);
            dest.writeString(this.MsgContent);
            dest.writeString(this.ImgFiles);
            dest.writeString(this.Addtime);
            dest.writeInt(this.ReplyNum);
            // Written last, so the Parcel constructor reads it last too.
            dest.writeParcelable(this.CoverUserInfo, flags);
        }

        /**
         * Empty constructor for replies built in code.
         */
        public ReplyCommentsBean() {
        }

        /**
         * Mirrors writeToParcel field for field; both nested users are resolved with their own
         * class loaders.
         */
        protected ReplyCommentsBean(Parcel in) {
            this.Id = in.readString();
            this.CapitalId = in.readString();
            this.VirtuosoId = in.readString();
            this.CommitJobId = in.readString();
            this.UserId = in.readString();
            this.UserInfo = in.readParcelable(UserInfoBeanX.class.getClassLoader());
            this.CoverUserId = in.readString();
            this.MsgContent = in.readString();
            this.ImgFiles = in.readString();
            this.Addtime = in.readString();
            this.ReplyNum = in.readInt();
            this.CoverUserInfo = in.readParcelable(CoverUserInfoBean.class.getClassLoader());
        }

        /**
         * Passed to createTypedArrayList by the outer Parcel constructor to rebuild each reply.
         */
        public static final Creator<ReplyCommentsBean> CREATOR = new Creator<ReplyCommentsBean>() {
            @Override
            public ReplyCommentsBean createFromParcel(Parcel source) {
                return new ReplyCommentsBean(source);
            }

            @Override
            public ReplyCommentsBean[] newArray(int size) {
                return new ReplyCommentsBean[size];
            }
        };

        /**
         * Reply writer info, flattened as five strings, the LevelId int, then LevelName;
         * CoverUserInfoBean and the outer UserInfoBean use the same layout.
         */
        public static class UserInfoBeanX implements Parcelable{
            public String UserId;
            public String UserName;
            public String NickName;
            public String RealName;
            public String HeadUrl;
            public int LevelId;//等级Id
            public String LevelName;//等级名字
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.UserId);
                dest.writeString(this.UserName);
                dest.writeString(this.NickName);
                dest.writeString(this.RealName);
                dest.writeString(this.HeadUrl);
                dest.writeInt(this.LevelId);
                dest.writeString(this.LevelName);
            }

            public UserInfoBeanX() {
            }

            /**
             * Must keep the write order: UserId, UserName, NickName, RealName, HeadUrl, LevelId,
             * LevelName.
             */
            protected UserInfoBeanX(Parcel in) {
                this.UserId = in.readString();
                this.UserName = in.readString();
                this.NickName = in.readString();
                this.RealName = in.readString();
                this.HeadUrl = in.readString();
                this.LevelId = in.readInt();
                this.LevelName = in.readString();
            }

            public static final Creator<UserInfoBeanX> CREATOR = new Creator<UserInfoBeanX>() {
                @Override
                public UserInfoBeanX createFromParcel(Parcel source) {
                    return new UserInfoBeanX(source);
                }

                @Override
                public UserInfoBeanX[] newArray(int size) {
                    return new UserInfoBeanX[size];
                }
            };
        }

        /**
         * Same seven fields and Parcel layout as UserInfoBeanX, kept as a separate type with its
         * own CREATOR.
         */
        public static class CoverUserInfoBean implements Parcelable{
            public String UserId;
            public String UserName;
            public String NickName;
            public String RealName;
            public String HeadUrl;
            public int LevelId;//等级Id
            public String LevelName;//等级名字
            @Override
            public int describeContents() {
                return 0;
            }
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.UserId);
                dest.writeString(this.UserName);
                dest.writeString(this.NickName);
                dest.writeString(this.RealName);
                dest.writeString(this.HeadUrl);
                dest.writeInt(this.LevelId);
                dest.writeString(this.LevelName);
            }
            public CoverUserInfoBean() {
            }
            protected CoverUserInfoBean(Parcel in) {
                this.UserId = in.readString();
                this.UserName = in.readString();
                this.NickName = in.readString();
                this.RealName = in.readString();
                this.HeadUrl = in.readString();
                this.LevelId = in.readInt();
                this.LevelName = in.readString();
            }
            public static final Creator<CoverUserInfoBean> CREATOR = new Creator<CoverUserInfoBean>() {
                @Override
                public CoverUserInfoBean createFromParcel(Parcel source) {
                    return new CoverUserInfoBean(source);
                }
                @Override
                public CoverUserInfoBean[] newArray(int size) {
                    return new CoverUserInfoBean[size];
                }
            };
        }
    }

        /**
         * Writer of the top-level comment, read in the outer Parcel constructor through this
         * class's loader.
         */
        public static class UserInfoBean implements Parcelable{
            public String UserId;
            public String UserName;
            public String NickName;
            public String RealName;
            public String HeadUrl;
            public int LevelId;
            public String LevelName;//等级名字
            @Override
            public int describeContents() {
                return 0;
            }
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.UserId);
                dest.writeString(this.UserName);
                dest.writeString(this.NickName);
                dest.writeString(this.RealName);
                dest.writeString(this.HeadUrl);
                dest.writeInt(this.LevelId);
                dest.writeString(this.LevelName);
            }

            public UserInfoBean() {
            }

            /**
             * Read order matches writeToParcel; LevelId is the only int among the seven fields.
             */
            protected UserInfoBean(Parcel in) {
                this.UserId = in.readString();
                this.UserName = in.readString();
                this.NickName = in.readString();
                this.RealName = in.readString();
                this.HeadUrl = in.readString();
                this.LevelId = in.readInt();
                this.LevelName = in.readString();
            }

            public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
                @Override
                public UserInfoBean createFromParcel(Parcel source) {
                    return new UserInfoBean(source);
                }

                @Override
                public UserInfoBean[] newArray(int size) {
                    return new UserInfoBean[size];
                }
            };
        }
}
