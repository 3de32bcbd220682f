/*
 * Wraps a list of SkillPageListBean entries together with an int view type, so a multi-item list
 * adapter can pick a layout from getItemType and bind the list from getData.
 */
package com.zenmevio.rencaitianti.bean.skill;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SkillItem implements MultiItemEntity {

    private int itemType;
    private List<SkillPageListBean> data;

    public SkillItem(int itemType, List<SkillPageListBean> data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<SkillPageListBean> getData() {
        return data;
    }

    public void setData(List<SkillPageListBean> data) {
        this.data = data;
    }
}
