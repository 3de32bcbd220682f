/*
 * Mutable carrier for one record: text fields, a list of picture strings, a double value and three
 * integer ids, each read and written through a matching getter and setter. Nothing here validates
 * or copies input, so values come back exactly as they were set, with null for unset strings and
 * the list and zero for unset numbers. Implementing Serializable means Java serialization of an
 * instance also serializes the list it holds, so that list must itself be serializable.
 */
package com.zenmevio.rencaitianti.bean;

import java.io.Serializable;
import java.util.List;

public class AddInDtosBean implements Serializable {
    private String ApplySn;
    /**
     * Stored and returned by reference: a caller that changes the list it got from getPicList
     * changes this bean's list too.
     */
    private List<String> picList;
    private String SpecName;
    /**
     * Kept as a double, so fractional values survive.
     */
    private double IntegralValue;
    private String AuthorName;
    private String ApplyName;
    private String ProjectName;
    private String UserRemarks;
    private String VoucherImg;
    /**
     * The three int ids default to 0 when never set, so a value of 0 cannot be told apart from an
     * id that was never given.
     */
    private int ClassId;
    private int OptionId;
    private int SpecId;

    public String getApplySn() {
        return ApplySn;
    }

    public void setApplySn(String applySn) {
        ApplySn = applySn;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getSpecName() {
        return SpecName;
    }

    public void setSpecName(String specName) {
        SpecName = specName;
    }

    public double getIntegralValue() {
        return IntegralValue;
    }

    public void setIntegralValue(double integralValue) {
        IntegralValue = integralValue;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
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

    public String getVoucherImg() {
        return VoucherImg;
    }

    public void setVoucherImg(String voucherImg) {
        VoucherImg = voucherImg;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public int getOptionId() {
        return OptionId;
    }

    public void setOptionId(int optionId) {
        OptionId = optionId;
    }

    public int getSpecId() {
        return SpecId;
    }

    public void setSpecId(int specId) {
        SpecId = specId;
    }


}
