/*
 * Wraps a whole list of MyTieziListBean under one item type, so it can be one entry in a
 * multi-type adapter from the BaseRecyclerViewAdapterHelper library. That library reads
 * getItemType to choose the entry's layout.
 */
package com.zenmevio.rencaitianti.bean.me;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyTieziItem implements MultiItemEntity {

    /**
     * Set only by the constructor, since there is no setter, while the list can be replaced
     * through setData.
     */
    private int itemType;
    private List<MyTieziListBean> data;

    public MyTieziItem(int itemType, List<MyTieziListBean> data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<MyTieziListBean> getData() {
        return data;
    }

    public void setData(List<MyTieziListBean> data) {
        this.data = data;
    }
}
