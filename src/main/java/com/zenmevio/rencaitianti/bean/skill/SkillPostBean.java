/*
 * Carries the fields of a new skill post, all set once through the constructor; RelationId is
 * private and has no getter, so only the constructor can set it.
 */
package com.zenmevio.rencaitianti.bean.skill;

import java.util.List;

public class SkillPostBean {

   private String RelationId;
   public int PutTypeId;
   public String MainPicUrl;
   public String TxtContent;
   public List<String> Files;


    public SkillPostBean(String relationId, int putTypeId, String mainPicUrl, String txtContent, List<String> files) {
        RelationId = relationId;
        PutTypeId = putTypeId;
        MainPicUrl = mainPicUrl;
        TxtContent = txtContent;
        Files = files;
    }
}
