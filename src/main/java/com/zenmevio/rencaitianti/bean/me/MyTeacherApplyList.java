/*
 * A public-field holder of fourteen fields with no methods. Ids are Strings, while LevelId and
 * StatusId are ints, and only LevelId has a paired name field.
 */
package com.zenmevio.rencaitianti.bean.me;

public class MyTeacherApplyList {

    public String UserId;
    public String UserName;
    public String NickName;
    public String HeadUrl;
    public String RealName;
    public String ApplyMsg;
    public String Id;
    public String RelationId;
    public int LevelId;
    public String LevelName;
    public int StatusId;
    public String AddTime;
    public String ReplyMsg;
    public String ReplyTime;


}
