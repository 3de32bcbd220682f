package com.zenmevio.rencaitianti.bean.post;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One answer row on a question's details screen. The item type picks the row layout; data is the
 * whole answer list, which the adapter indexes by the row's position (after its one header).
 */
public class TechAnswerDetailsItem implements MultiItemEntity {

    private int itemType;
    private List<TechCommentPageListBean.AnswersBean> data;

    public TechAnswerDetailsItem(int itemType, List<TechCommentPageListBean.AnswersBean> data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<TechCommentPageListBean.AnswersBean> getData() {
        return data;
    }
}
