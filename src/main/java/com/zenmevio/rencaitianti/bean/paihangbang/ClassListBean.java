/*
 * Record for one ClassId with an optional list of child records, made Parcelable so it can be
 * written to and rebuilt from an Android Parcel. writeToParcel emits the fields in a fixed order
 * and the Parcel constructor reads them back in exactly that order, so the two must always be
 * changed together. The nested list goes through PmClassListBean's own writeToParcel and CREATOR,
 * so the inner class's format is part of the outer one's. Nesting stops at one level, because the
 * inner class has no list of its own.
 */
package com.zenmevio.rencaitianti.bean.paihangbang;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassListBean implements Parcelable {

    private int ClassId;
    private String ClassName;
    private int ParentId;
    private int Depth;
    private boolean IsRepeatedly;
    private boolean IsChildNode;
    private String IntegralValue;
    private int CSort;
    /**
     * May be null; writeTypedList marks a null list and createTypedArrayList then yields null
     * again, so a round trip keeps null and empty lists distinct.
     */
    private List<PmClassListBean> PmClassList;

    /**
     * Lets callers build an empty instance and fill it through the setters, separate from the
     * Parcel path.
     */
    public ClassListBean() {
    }


    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public int getDepth() {
        return Depth;
    }

    public void setDepth(int Depth) {
        this.Depth = Depth;
    }

    public boolean isIsRepeatedly() {
        return IsRepeatedly;
    }

    public void setIsRepeatedly(boolean IsRepeatedly) {
        this.IsRepeatedly = IsRepeatedly;
    }

    public boolean isIsChildNode() {
        return IsChildNode;
    }

    public void setIsChildNode(boolean IsChildNode) {
        this.IsChildNode = IsChildNode;
    }

    public String getIntegralValue() {
        return IntegralValue;
    }

    public void setIntegralValue(String IntegralValue) {
        this.IntegralValue = IntegralValue;
    }

    public int getCSort() {
        return CSort;
    }

    public void setCSort(int CSort) {
        this.CSort = CSort;
    }

    public List<PmClassListBean> getPmClassList() {
        return PmClassList;
    }

    public void setPmClassList(List<PmClassListBean> PmClassList) {
        this.PmClassList = PmClassList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ClassId);
        parcel.writeString(ClassName);
        parcel.writeInt(ParentId);
        parcel.writeInt(Depth);
        // Parcel has no single-boolean write here, so each flag goes out as a byte: true becomes
        // 1, false becomes 0.
        parcel.writeByte(IsRepeatedly ? (byte) 1 : 0);
        parcel.writeByte(IsChildNode ? (byte) 1 : 0);
        parcel.writeString(IntegralValue);
        parcel.writeInt(CSort);
        // Writes a count followed by each element's own writeToParcel output, so adding a field to
        // the inner class changes this stream too.
        parcel.writeTypedList(PmClassList);
    }

    /**
     * Reads in the same order writeToParcel wrote; swapping any two reads would put, for example,
     * ParentId into Depth without any error.
     */
    protected ClassListBean(Parcel in) {
        ClassId = in.readInt();
        ClassName = in.readString();
        ParentId = in.readInt();
        Depth = in.readInt();
        // Any nonzero byte reads as true, so the 1 written earlier comes back as true and 0 as
        // false.
        IsRepeatedly = in.readByte() != 0;
        IsChildNode = in.readByte() != 0;
        IntegralValue = in.readString();
        CSort = in.readInt();
        // Rebuilds each element with the inner class's CREATOR, matching the writeTypedList call
        // in writeToParcel.
        PmClassList = in.createTypedArrayList(PmClassListBean.CREATOR);
    }

    /**
     * Android looks up a public static field named CREATOR to unmarshal this type, so its name and
     * modifiers cannot change.
     */
    public static final Creator<ClassListBean> CREATOR = new Creator<ClassListBean>() {
        @Override
        public ClassListBean createFromParcel(Parcel in) {
            return new ClassListBean(in);
        }

        @Override
        public ClassListBean[] newArray(int size) {
            // Supplies a typed array of the given length with every slot null, for code that reads
            // arrays of this type from a Parcel.
            return new ClassListBean[size];
        }
    };

    /**
     * Carries the outer class's scalar fields without the child list, and is written and read as
     * each element of PmClassList.
     */
    public static class PmClassListBean implements Parcelable {

        private int ClassId;
        private String ClassName;
        private int ParentId;
        private int Depth;
        private boolean IsRepeatedly;
        private boolean IsChildNode;
        private String IntegralValue;
        private int CSort;

        public PmClassListBean() {
        }


        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getDepth() {
            return Depth;
        }

        public void setDepth(int Depth) {
            this.Depth = Depth;
        }

        public boolean isIsRepeatedly() {
            return IsRepeatedly;
        }

        public void setIsRepeatedly(boolean IsRepeatedly) {
            this.IsRepeatedly = IsRepeatedly;
        }

        public boolean isIsChildNode() {
            return IsChildNode;
        }

        public void setIsChildNode(boolean IsChildNode) {
            this.IsChildNode = IsChildNode;
        }

        public String getIntegralValue() {
            return IntegralValue;
        }

        public void setIntegralValue(String IntegralValue) {
            this.IntegralValue = IntegralValue;
        }

        public int getCSort() {
            return CSort;
        }

        public void setCSort(int CSort) {
            this.CSort = CSort;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(ClassId);
            parcel.writeString(ClassName);
            parcel.writeInt(ParentId);
            parcel.writeInt(Depth);
            parcel.writeByte(IsRepeatedly ? (byte) 1 : 0);
            parcel.writeByte(IsChildNode ? (byte) 1 : 0);
            parcel.writeString(IntegralValue);
            parcel.writeInt(CSort);
        }
        /**
         * Must read exactly what writeToParcel above wrote; the outer class's createTypedArrayList
         * depends on this to keep the stream aligned for the fields that follow.
         */
        protected PmClassListBean(Parcel in) {
            ClassId = in.readInt();
            ClassName = in.readString();
            ParentId = in.readInt();
            Depth = in.readInt();
            IsRepeatedly = in.readByte() != 0;
            IsChildNode = in.readByte() != 0;
            IntegralValue = in.readString();
            CSort = in.readInt();
        }

        /**
         * Referenced by the outer constructor when it rebuilds PmClassList.
         */
        public static final Creator<PmClassListBean> CREATOR = new Creator<PmClassListBean>() {
            @Override
            public PmClassListBean createFromParcel(Parcel in) {
                return new PmClassListBean(in);
            }

            @Override
            public PmClassListBean[] newArray(int size) {
                return new PmClassListBean[size];
            }
        };

    }
}
