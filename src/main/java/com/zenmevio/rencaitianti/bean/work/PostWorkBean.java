package com.zenmevio.rencaitianti.bean.work;

import java.util.List;

/**
 * JSON body of a homework answer: TeacherJobId for a new answer, CommitJobId when an earlier one
 * is edited, the text and the uploaded file URLs.
 */
public class PostWorkBean {

    public String CommitJobId;
    public String TeacherJobId;
    public String StudentJobtext;
    public List<String> Files;
}
