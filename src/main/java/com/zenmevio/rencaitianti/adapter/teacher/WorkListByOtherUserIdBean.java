/*
 * One work history record; the work adapters show StartTime–EndTime with hyphens turned into dots.
 */
package com.zenmevio.rencaitianti.adapter.teacher;

public class WorkListByOtherUserIdBean {

    public String UserId;
    public String UserName;
    public String StartTime;
    public String EndTime;
    public String ProjectName;
    public String Job;
    public String DutyIntroduce;
    public String AddTime;
    public String Id;
}
