/*
 * Shows a list of sub-industries and marks the entry whose id equals industryId by disabling its
 * text view. setIndustryId stores the id and rebinds all rows, and a tap passes the row position
 * and item to the listener.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.AllIndustryBean;

import java.util.List;

public class IndustryRightAdapter extends BaseQuickAdapter<AllIndustryBean.PmIndustryClassListBean, BaseViewHolder> {
    /**
     * Defaults to 0, so nothing is marked until it is set, unless an entry has id 0.
     */
    private int industryId;
    private Context mContext;
    private OnIndustryRightClickListener onIndustryRightClickListener;

    public void setOnIndustryRightClickListener(OnIndustryRightClickListener onIndustryRightClickListener) {
        this.onIndustryRightClickListener = onIndustryRightClickListener;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
        notifyDataSetChanged();
    }

    public IndustryRightAdapter(Context mContext, @Nullable List<AllIndustryBean.PmIndustryClassListBean> data) {
        super(R.layout.item_category_right, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllIndustryBean.PmIndustryClassListBean item) {
        TextView tvCategory = helper.getView(R.id.tvCategory);
        tvCategory.setText(item.getIndustryName());
        // Only the enabled state changes here; unlike the left list, no background color is set in
        // code.
        if (item.getIndustryId() == industryId) {
            tvCategory.setEnabled(false);
        } else {
            tvCategory.setEnabled(true);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onIndustryRightClickListener != null) {
                    // helper.getPosition() is read at tap time, so it reflects the row's position
                    // then rather than at bind.
                    onIndustryRightClickListener.onRightClick(helper.getPosition(), item);
                }
            }
        });
    }


    public interface OnIndustryRightClickListener {
        void onRightClick(int position, AllIndustryBean.PmIndustryClassListBean item);
    }
}
