/*
 * Pairs an Id with a list of MsgJsons entries, each holding Begin, End and Content strings.
 */
package com.zenmevio.rencaitianti.bean.student;

import java.util.List;

public class TeacherMessageRequestDto {

    public String Id;
    public List<MsgJsons> msgJsons;


    public static class MsgJsons {

        public String Begin;
        public String End;
        public String Content;

    }
}
