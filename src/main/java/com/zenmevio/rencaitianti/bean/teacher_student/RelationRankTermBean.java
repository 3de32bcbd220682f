/*
 * Term record adapted to the picker's Single base type: getSingleId returns Id and getSingleName
 * returns Name, so both are null until those fields are assigned.
 */
package com.zenmevio.rencaitianti.bean.teacher_student;

import cn.valvalio.picker.bean.Single;

// 期
public class RelationRankTermBean extends Single{

    public String Id;
    public String Name;
    public String BeginTime;
    public String EndTime;

    @Override
    public String getSingleId() {
        return Id;
    }

    @Override
    public String getSingleName() {
        return Name;
    }
}
