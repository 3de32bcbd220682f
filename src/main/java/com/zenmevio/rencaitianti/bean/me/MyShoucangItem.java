/*
 * Wraps a whole list of MyShoucangListBean under one item type, so the list can be one entry in a
 * multi-type adapter from the BaseRecyclerViewAdapterHelper library. That library reads
 * getItemType to choose the layout for the entry.
 */
package com.zenmevio.rencaitianti.bean.me;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyShoucangItem implements MultiItemEntity {

    /**
     * Fixed by the constructor, since there is no setter, while the list can be swapped through
     * setData.
     */
    private int itemType;
    private List<MyShoucangListBean> data;

    public MyShoucangItem(int itemType, List<MyShoucangListBean> data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<MyShoucangListBean> getData() {
        return data;
    }

    public void setData(List<MyShoucangListBean> data) {
        this.data = data;
    }
}
