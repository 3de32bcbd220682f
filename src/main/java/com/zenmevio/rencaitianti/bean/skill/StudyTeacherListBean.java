package com.zenmevio.rencaitianti.bean.skill;

/**
 * The lower-case isSelected flag sits beside fields named like the others.
 */
public class StudyTeacherListBean {

    /**
     * UserId : test
     * UserName : test
     * NickName : test
     * RealName : test
     * HeadUrl : test
     * LevelId : 0
     * LevelName : test
     * Id : test
     */

    public String UserId;
    public String UserName;
    public String NickName;
    public String RealName;
    public String HeadUrl;
    public int LevelId;
    public String LevelName;
    public String Id;
    /**
     * Defaults to false on every new instance.
     */
    public boolean isSelected;

}
