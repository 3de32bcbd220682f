package com.zenmevio.rencaitianti.bean.post;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the 经验分享 feed. The item type picks the row layout; data is the whole share list, which
 * the adapter indexes by the row's position.
 */
public class ShareItem implements MultiItemEntity {

    private int itemType;
    private List<PostShareListBean> data;

    public ShareItem(int itemType, List<PostShareListBean> data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<PostShareListBean> getData() {
        return data;
    }
}
