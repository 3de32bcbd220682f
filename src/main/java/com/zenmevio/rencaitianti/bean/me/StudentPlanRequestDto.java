/*
 * Request body that pairs an Id with a list of plan entries, each holding Begin, End and Content
 * strings.
 */
package com.zenmevio.rencaitianti.bean.me;

import java.util.List;

public class StudentPlanRequestDto {

    public String Id;
    public List<PlanJsons> planJsons;

    public static class PlanJsons {

        public String Begin;
        public String End;
        public String Content;
    }
}
