package com.zenmevio.rencaitianti.bean.post;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the 技术问答 list. The item type picks the row layout; data is the whole question list,
 * which the adapter indexes by the row's position (after its one header).
 */
public class TechAnswerItem implements MultiItemEntity {

    private int itemType;
    private List<TechnologyAnswerBean> data;

    public TechAnswerItem(int itemType, List<TechnologyAnswerBean> data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<TechnologyAnswerBean> getData() {
        return data;
    }
}
