/*
 * Single-choice list of report reasons. Each row shows its name and gets the `shape_report`
 * background when its bean is selected. Tapping a row clears the flag on every item, marks the
 * tapped one and redraws the list. The choice lives in the beans, so the caller finds it by
 * checking `isSelected`.
 */
package com.zenmevio.rencaitianti.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.ReportEnumListBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportEnumListBean, BaseViewHolder> {

    public ReportAdapter(List<ReportEnumListBean> data) {
        super(R.layout.item_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportEnumListBean item) {
        helper.setText(R.id.tv, item.getReportEnumName());
        ((TextView) helper.getView(R.id.tv)).setBackgroundResource(item.isSelected() ? R.drawable.shape_report : 0);
        helper.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(false);
                }
                // Uses the row's layout position at click time, not a captured index.
                mData.get(helper.getLayoutPosition()).setSelected(true);
                notifyDataSetChanged();
            }
        });
    }


}
