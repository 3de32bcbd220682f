/*
 * Public-field data holder with no logic; deadlines, assign time and plan count stay unparsed
 * strings, so callers must format and validate them.
 */
package com.zenmevio.rencaitianti.bean.help;

import java.util.List;

public class AddInDtoBean {

    public String UserId;
    public String HelpingTitle;
    public String HelpingExplain;
    public String Deadline;
    public String SignDeadline;
    public String PlanNum;
    public String HelpingId;
    public boolean IsAutoAssign;
    public String AssignTime;
    public List<PlanDetailsListBean> PlanDetailsList;
    public List<String> FileUrlList;

    /**
     * One plan entry, holding its own HelpingId plus a description.
     */
    public static class PlanDetailsListBean {

        public String HelpingId;
        public String Describe;
    }
}
