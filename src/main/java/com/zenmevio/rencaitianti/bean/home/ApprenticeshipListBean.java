/*
 * Holds one user entry's names, avatar URL, level, score and refusal flag as public fields, with
 * no behavior.
 */
package com.zenmevio.rencaitianti.bean.home;

public class ApprenticeshipListBean {
    public String UserId;
    public String UserName;
    public String NickName;
    public String HeadUrl;
    public String RealName;
    public int LevelId;
    public String LevelName;//等级名字
    public String IntegralTotalScore;
    public boolean IsRefuseApply;//是否拒绝申请
}
