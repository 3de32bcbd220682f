/*
 * Holds one committed job entry with its counts, status, score and the submitter's profile; it has
 * the same fields as MyWorkListBean but is not Parcelable.
 */
package com.zenmevio.rencaitianti.bean.student;

public class TeacherSelectCommitJobPageListBean {

    public String CommitId;
    public String TeacherJobid;
    public String TeacherJobTitle;
    public String StudentJobtext;
    public int LikeNum;
    public int CommentNum;
    public String FlieJsonText;
    public int StatusId;
    public String Markscore;
    public String AddTime;
    public String UserId;
    public String UserName;
    public String NickName;
    public String RealName;
    public String HeadUrl;
    public int LevelId;
    public String LevelName;

}
