/*
 * Plain data holder for one bill record: the outer class keeps the record's own values, and two
 * optional nested objects hold the details of a gold exchange and of an honor application, the
 * latter with a list of class-tree path nodes. Every class here implements Serializable, so the
 * whole object graph, including nested objects and list elements, can go through Java object
 * serialization in one piece. The list's runtime implementation must also be serializable for that
 * to work. No method does more than read or write its own field, so no call order matters.
 */
package com.zenmevio.rencaitianti.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape.
 * Adding, removing or retyping a field changes that value, and instances serialized before the
 * change can no longer be read.
 */
public class PointBillListBean implements Serializable {

    /**
     * Fields use capitalised names. A mapper that binds by field name would match these exact
     * spellings, so renaming a field changes which input value lands in it.
     */
    private String Remarks;
    private String IntegralSn;
    private String UserId;
    private String UserName;
    private String Title;
    private String IntegralType;
    /**
     * Until set, int fields such as this read 0 and boolean fields read false. A zero therefore
     * cannot be told apart from a value that was never supplied.
     */
    private int IntegralSourceId;
    /**
     * Held as a String here, while the gold exchange bean keeps its IntegralValue as a double.
     * Arithmetic on this one needs parsing first, and Double.parseDouble throws on null or
     * non-numeric text.
     */
    private String IntegralValue;
    private String ForeignKeySn;
    private String DateStr;
    private int ClassId;
    private int OptionId;
    private boolean IsIncome;
    /**
     * AddTime and DateStr are stored as raw strings with no parsing or formatting here, so their
     * format is exactly what the setter was given.
     */
    private String AddTime;
    private String IntegralSourceName;
    /**
     * Null unless set. The two nested objects are independent, so a record may carry either, both
     * or neither, and readers need a null check before using them.
     */
    private UserGoldExchangeBean UserGoldExchange;
    private UserHonorApplyBean UserHonorApply;

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getIntegralSn() {
        return IntegralSn;
    }

    public void setIntegralSn(String IntegralSn) {
        this.IntegralSn = IntegralSn;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getIntegralType() {
        return IntegralType;
    }

    public void setIntegralType(String IntegralType) {
        this.IntegralType = IntegralType;
    }

    public int getIntegralSourceId() {
        return IntegralSourceId;
    }

    public void setIntegralSourceId(int IntegralSourceId) {
        this.IntegralSourceId = IntegralSourceId;
    }

    public String getIntegralValue() {
        return IntegralValue;
    }

    public void setIntegralValue(String IntegralValue) {
        this.IntegralValue = IntegralValue;
    }

    public String getForeignKeySn() {
        return ForeignKeySn;
    }

    public void setForeignKeySn(String ForeignKeySn) {
        this.ForeignKeySn = ForeignKeySn;
    }

    public String getDateStr() {
        return DateStr;
    }

    public void setDateStr(String DateStr) {
        this.DateStr = DateStr;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public int getOptionId() {
        return OptionId;
    }

    public void setOptionId(int OptionId) {
        this.OptionId = OptionId;
    }

    /**
     * Uses the is-prefix form for boolean accessors on the field IsIncome, which produces the
     * doubled name.
     */
    public boolean isIsIncome() {
        return IsIncome;
    }

    public void setIsIncome(boolean IsIncome) {
        this.IsIncome = IsIncome;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getIntegralSourceName() {
        return IntegralSourceName;
    }

    public void setIntegralSourceName(String IntegralSourceName) {
        this.IntegralSourceName = IntegralSourceName;
    }

    public UserGoldExchangeBean getUserGoldExchange() {
        return UserGoldExchange;
    }

    public void setUserGoldExchange(UserGoldExchangeBean UserGoldExchange) {
        this.UserGoldExchange = UserGoldExchange;
    }

    public UserHonorApplyBean getUserHonorApply() {
        return UserHonorApply;
    }

    public void setUserHonorApply(UserHonorApplyBean UserHonorApply) {
        this.UserHonorApply = UserHonorApply;
    }

    /**
     * Declared static so it can be instantiated without an enclosing PointBillListBean, as
     * reflection-based construction requires. It implements Serializable so the outer record still
     * serializes with this object attached.
     */
    public static class UserGoldExchangeBean implements Serializable{
        private String AddTime;

        public void setExplainTxt(String explainTxt) {
            ExplainTxt = explainTxt;
        }

        private String ExplainTxt;

        private String ExchangeSn;
        private String UserId;
        private String UserName;
        /**
         * GoldValue, ExchangeRatio and IntegralValue are independent doubles defaulting to 0.0. No
         * method relates them, so nothing here keeps a product or ratio between them consistent.
         */
        private double GoldValue;
        private double ExchangeRatio;
        private double IntegralValue;

        public String getExplainTxt() {
            return ExplainTxt;
        }

        public String getExchangeSn() {
            return ExchangeSn;
        }

        public void setExchangeSn(String ExchangeSn) {
            this.ExchangeSn = ExchangeSn;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public double getGoldValue() {
            return GoldValue;
        }

        public void setGoldValue(double GoldValue) {
            this.GoldValue = GoldValue;
        }

        public double getExchangeRatio() {
            return ExchangeRatio;
        }

        public void setExchangeRatio(double ExchangeRatio) {
            this.ExchangeRatio = ExchangeRatio;
        }

        public double getIntegralValue() {
            return IntegralValue;
        }

        public void setIntegralValue(double IntegralValue) {
            this.IntegralValue = IntegralValue;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }

    /**
     * Static and Serializable for the same reasons as UserGoldExchangeBean. Unlike that class, it
     * keeps IntegralValue as a String.
     */
    public static class UserHonorApplyBean implements Serializable{

        private String ReviewTime;
        private String ReviewRemarks;
        private String ApplySn;
        private String RelationSn;
        private String UserId;
        private String UserName;
        private String ApplyName;
        private String ProjectName;
        private String UserRemarks;
        /**
         * ClassId and OptionId are separate from the outer record's fields of the same names;
         * setting one leaves the other unchanged.
         */
        private int ClassId;

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int classId) {
            ClassId = classId;
        }

        public String getReviewTime() {
            return ReviewTime;
        }

        public void setReviewTime(String reviewTime) {
            ReviewTime = reviewTime;
        }

        public String getReviewRemarks() {
            return ReviewRemarks;
        }

        public void setReviewRemarks(String reviewRemarks) {
            ReviewRemarks = reviewRemarks;
        }

        private int OptionId;
        private String OptionValue;
        private int OptionSpecId;
        private String OptionSpecValue;
        private String IntegralValue;
        /**
         * StatusId and StatusName are stored separately with no link enforced between them, so
         * changing one does not update the other.
         */
        private int StatusId;
        private String AddTime;
        private String StatusName;
        private String VoucherImg;
        /**
         * Null until set. The getter returns the stored reference itself, so a caller's changes to
         * the list show up in this object. The setter stores the given list as is, and passing
         * null clears it.
         */
        private List<AncestorClassTreePathsBean> AncestorClassTreePaths;

        public String getApplySn() {
            return ApplySn;
        }

        public void setApplySn(String ApplySn) {
            this.ApplySn = ApplySn;
        }

        public String getRelationSn() {
            return RelationSn;
        }

        public void setRelationSn(String RelationSn) {
            this.RelationSn = RelationSn;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getApplyName() {
            return ApplyName;
        }

        public void setApplyName(String ApplyName) {
            this.ApplyName = ApplyName;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public String getUserRemarks() {
            return UserRemarks;
        }

        public void setUserRemarks(String UserRemarks) {
            this.UserRemarks = UserRemarks;
        }

        public int getOptionId() {
            return OptionId;
        }

        public void setOptionId(int OptionId) {
            this.OptionId = OptionId;
        }

        public String getOptionValue() {
            return OptionValue;
        }

        public void setOptionValue(String OptionValue) {
            this.OptionValue = OptionValue;
        }

        public int getOptionSpecId() {
            return OptionSpecId;
        }

        public void setOptionSpecId(int OptionSpecId) {
            this.OptionSpecId = OptionSpecId;
        }

        public String getOptionSpecValue() {
            return OptionSpecValue;
        }

        public void setOptionSpecValue(String OptionSpecValue) {
            this.OptionSpecValue = OptionSpecValue;
        }

        public String getIntegralValue() {
            return IntegralValue;
        }

        public void setIntegralValue(String IntegralValue) {
            this.IntegralValue = IntegralValue;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public String getVoucherImg() {
            return VoucherImg;
        }

        public void setVoucherImg(String VoucherImg) {
            this.VoucherImg = VoucherImg;
        }

        public List<AncestorClassTreePathsBean> getAncestorClassTreePaths() {
            return AncestorClassTreePaths;
        }

        public void setAncestorClassTreePaths(List<AncestorClassTreePathsBean> AncestorClassTreePaths) {
            this.AncestorClassTreePaths = AncestorClassTreePaths;
        }

        /**
         * Each element holds one node of a class tree: its id, a child id, a parent id and a
         * depth. Nothing here checks that ParentId or Depth agree with the other elements of the
         * list.
         */
        public static class AncestorClassTreePathsBean implements Serializable{

            private int ClassId;
            private int ChildClassId;
            private String ClassName;
            private int ParentId;
            private int Depth;
            private boolean IsRepeatedly;
            private int OptionType;
            private boolean IsChildNode;

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public int getChildClassId() {
                return ChildClassId;
            }

            public void setChildClassId(int ChildClassId) {
                this.ChildClassId = ChildClassId;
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

            public int getOptionType() {
                return OptionType;
            }

            public void setOptionType(int OptionType) {
                this.OptionType = OptionType;
            }

            public boolean isIsChildNode() {
                return IsChildNode;
            }

            public void setIsChildNode(boolean IsChildNode) {
                this.IsChildNode = IsChildNode;
            }
        }
    }
}
