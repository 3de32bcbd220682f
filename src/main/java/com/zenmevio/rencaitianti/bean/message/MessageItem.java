package com.zenmevio.rencaitianti.bean.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MessageItem implements MultiItemEntity {
    private int itemType;
    private List<DynamicMsgListBean> data;

    public MessageItem(int itemType,List<DynamicMsgListBean> data) {
        this.itemType=itemType;
        this.data=data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<DynamicMsgListBean> getData() {
        return data;
    }

    public void setData(List<DynamicMsgListBean> data) {
        this.data = data;
    }
}
