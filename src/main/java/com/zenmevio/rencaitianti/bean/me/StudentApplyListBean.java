/*
 * Public-field record for one student application, holding the applicant, level, application and
 * reply messages, status and times; it has no methods.
 */
package com.zenmevio.rencaitianti.bean.me;

public class StudentApplyListBean {

    public String Id;
    public String RelationId;
    public String UserId;
    public String UserName;
    public String NickName;
    public String RealName;
    public String HeadUrl;
    public int LevelId;
    public String LevelName;
    public String ApplyMsg;
    public int StatusId;
    public String ReplyMsg;
    public String AddTime;
    public String ReplyTime;
}
