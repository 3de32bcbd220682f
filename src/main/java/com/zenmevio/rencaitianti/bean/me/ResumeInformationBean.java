/*
 * Holds one work-experience record of a resume as plain getter and setter properties, with no
 * logic or validation. Implementing Serializable lets the whole object go through default Java
 * serialization, which works because every field is a String or an int.
 */
package com.zenmevio.rencaitianti.bean.me;

import java.io.Serializable;

public class ResumeInformationBean implements Serializable {

    private String ResumeId;
    private String UserId;
    /**
     * IndustryId is the only numeric field, so it reads as 0 until set, while every String field
     * reads as null until set.
     */
    private int IndustryId;
    private String IndustryName;
    private String PositionName;
    private String CompanyName;
    private String DepartmentName;
    /**
     * Hiredate, AddTime and UpdateTime stay as raw strings; nothing here parses or checks their
     * format, so callers must convert them themselves.
     */
    private String Hiredate;
    private String PositionSummary;
    private String Location;
    private String AddTime;
    private String UpdateTime;
    private String UserName;

    public String getLocation() {
        return Location;
    }

    /**
     * The parameter is lowercase, so this assignment reaches the field without this., unlike the
     * other setters.
     */
    public void setLocation(String location) {
        Location = location;
    }

    public String getResumeId() {
        return ResumeId;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself and the field would stay unchanged.
     */
    public void setResumeId(String ResumeId) {
        this.ResumeId = ResumeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(int IndustryId) {
        this.IndustryId = IndustryId;
    }

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String IndustryName) {
        this.IndustryName = IndustryName;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String PositionName) {
        this.PositionName = PositionName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getHiredate() {
        return Hiredate;
    }

    public void setHiredate(String Hiredate) {
        this.Hiredate = Hiredate;
    }

    public String getPositionSummary() {
        return PositionSummary;
    }

    public void setPositionSummary(String PositionSummary) {
        this.PositionSummary = PositionSummary;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
