/*
 * Holds one honor application record: who applied, the chosen option and option spec, a numeric
 * IntegralValue, status, review details and voucher image. It also holds the class the application
 * belongs to and a list of ancestor class path entries. Fields are only stored and returned, and
 * the list is handed back uncopied. Nothing validates ids, keeps StatusId and StatusName in step,
 * or orders the path list.
 */
package com.zenmevio.rencaitianti.bean.home;

import java.util.List;

public class HonorApplyInfoBean {

    private String ApplySn;
    private String UserId;
    private String UserName;
    private String ApplyName;
    private String ProjectName;
    private String UserRemarks;
    private int OptionId;
    private String OptionValue;
    private int OptionSpecId;
    private String OptionSpecValue;
    /**
     * IntegralValue is a double here, so an unset value reads as 0.0; MyHonorApplyBean keeps the
     * same field as a String.
     */
    private double IntegralValue;
    private int StatusId;
    /**
     * AddTime and ReviewTime are raw strings, and this class applies no parsing to them.
     */
    private String AddTime;
    private String StatusName;
    private String VoucherImg;
    private String ReviewRemarks;
    private String ReviewTime;
    /**
     * ClassId belongs to the application itself. Each path entry carries its own ClassId and
     * ChildClassId, and nothing here checks that they connect to this value.
     */
    private int ClassId;
    /**
     * Null until set; the list order is whatever the setter received.
     */
    private List<AncestorClassTreePathsBean> AncestorClassTreePaths;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        // Assignments in this class omit this. and still write the field, because each parameter
        // name differs in case from its field.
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

    public String getApplySn() {
        return ApplySn;
    }

    public void setApplySn(String applySn) {
        ApplySn = applySn;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getApplyName() {
        return ApplyName;
    }

    public void setApplyName(String applyName) {
        ApplyName = applyName;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public String getUserRemarks() {
        return UserRemarks;
    }

    public void setUserRemarks(String userRemarks) {
        UserRemarks = userRemarks;
    }

    public int getOptionId() {
        return OptionId;
    }

    public void setOptionId(int optionId) {
        OptionId = optionId;
    }

    public String getOptionValue() {
        return OptionValue;
    }

    public void setOptionValue(String optionValue) {
        OptionValue = optionValue;
    }

    public int getOptionSpecId() {
        return OptionSpecId;
    }

    public void setOptionSpecId(int optionSpecId) {
        OptionSpecId = optionSpecId;
    }

    public String getOptionSpecValue() {
        return OptionSpecValue;
    }

    public void setOptionSpecValue(String optionSpecValue) {
        OptionSpecValue = optionSpecValue;
    }

    public double getIntegralValue() {
        return IntegralValue;
    }

    public void setIntegralValue(double integralValue) {
        IntegralValue = integralValue;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getVoucherImg() {
        return VoucherImg;
    }

    public void setVoucherImg(String voucherImg) {
        VoucherImg = voucherImg;
    }

    public List<AncestorClassTreePathsBean> getAncestorClassTreePaths() {
        return AncestorClassTreePaths;
    }

    public void setAncestorClassTreePaths(List<AncestorClassTreePathsBean> ancestorClassTreePaths) {
        AncestorClassTreePaths = ancestorClassTreePaths;
    }

    /**
     * One entry of a class tree path: its class and child class ids, its name, parent id, option
     * type, depth and two flags.
     */
    public static class AncestorClassTreePathsBean {

        private int ClassId;
        private int ChildClassId;
        private String ClassName;
        private int ParentId;
        private int OptionType;
        /**
         * Depth and ParentId are plain ints with no range check, so an entry that never had them
         * assigned reads 0.
         */
        private int Depth;
        private boolean IsRepeatedly;
        private boolean IsChildNode;

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int classId) {
            ClassId = classId;
        }

        public int getChildClassId() {
            return ChildClassId;
        }

        public void setChildClassId(int childClassId) {
            ChildClassId = childClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public int getDepth() {
            return Depth;
        }

        public void setDepth(int depth) {
            Depth = depth;
        }

        /**
         * The getter isIsRepeatedly and the setter setIsRepeatedly share the JavaBeans property
         * name isRepeatedly; isIsChildNode and setIsChildNode pair the same way.
         */
        public boolean isIsRepeatedly() {
            return IsRepeatedly;
        }

        public void setIsRepeatedly(boolean isRepeatedly) {
            IsRepeatedly = isRepeatedly;
        }

        public int getOptionType() {
            return OptionType;
        }

        public void setOptionType(int optionType) {
            OptionType = optionType;
        }

        public boolean isIsChildNode() {
            return IsChildNode;
        }

        public void setIsChildNode(boolean isChildNode) {
            IsChildNode = isChildNode;
        }
    }
}
