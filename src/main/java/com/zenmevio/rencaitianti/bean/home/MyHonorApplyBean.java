/*
 * Holds one of the user's honor applications. It has the same applicant, option, status and
 * voucher fields as HonorApplyInfoBean but lacks the review details, class id and path list.
 * Values are only stored and returned, never checked or converted.
 */
package com.zenmevio.rencaitianti.bean.home;

import java.io.Serializable;

/**
 * Every field is a String or an int, so an instance can be written and read whole through Java
 * serialization without any field failing to serialize.
 */
public class MyHonorApplyBean implements Serializable{

    private String UserRemarks;
    private String ApplySn;
    private String UserId;
    private String UserName;
    private String ApplyName;
    private String ProjectName;
    private int OptionId;
    private String OptionValue;
    private int OptionSpecId;
    private String OptionSpecValue;
    /**
     * IntegralValue is a String here rather than the double used in HonorApplyInfoBean, so code
     * that moves values between the two must convert them. An unset value here is null rather than
     * 0.
     */
    private String IntegralValue;
    /**
     * StatusId and StatusName are set independently, and nothing derives one from the other.
     */
    private int StatusId;
    private String AddTime;
    private String StatusName;
    private String VoucherImg;

    public String getUserRemarks() {
        return UserRemarks;
    }

    public void setUserRemarks(String userRemarks) {
        // Setters assign without this., relying on each parameter name differing in case from its
        // field.
        UserRemarks = userRemarks;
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

    public String getIntegralValue() {
        return IntegralValue;
    }

    public void setIntegralValue(String integralValue) {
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
}
