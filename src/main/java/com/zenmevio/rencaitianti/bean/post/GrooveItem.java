package com.zenmevio.rencaitianti.bean.post;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the 板砖 feed. The item type picks the row layout; data is the whole post list, which
 * the adapter indexes by the row's position.
 */
public class GrooveItem implements MultiItemEntity {

    private int itemType;
    private List<PostGrooveListBean> data;

    public GrooveItem(int itemType, List<PostGrooveListBean> data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<PostGrooveListBean> getData() {
        return data;
    }
}
