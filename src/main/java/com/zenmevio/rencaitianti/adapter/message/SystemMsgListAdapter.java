/*
 * Binds system message rows, showing only the message content and its post time formatted by
 * CommonUtils.getStandardDate.
 */
package com.zenmevio.rencaitianti.adapter.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.message.SystemMsgListBean;
import com.zenmevio.rencaitianti.utils.CommonUtils;

import java.util.List;

public class SystemMsgListAdapter extends BaseQuickAdapter<SystemMsgListBean, BaseViewHolder> {

    public SystemMsgListAdapter(List<SystemMsgListBean> list) {
        super(R.layout.item_system_msg, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgListBean item) {
        helper.setText(R.id.tv_content, item.getMsgContent());
        helper.setText(R.id.tv_time, CommonUtils.getStandardDate(mContext, item.getPostTime()));
    }
}
