/*
 * Shows the top-level industry list and marks the one whose id equals industryId. setIndustryId
 * stores the selection and rebinds every row. convert then disables the matching row and gives it
 * a white background, while the rest stay enabled on F9F9F9. Taps go to the listener with the row
 * position and item.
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

public class IndustryLeftAdapter extends BaseQuickAdapter<AllIndustryBean, BaseViewHolder> {
    /**
     * Starts at 0, so until setIndustryId is called only an item whose id is 0 is marked.
     */
    private int industryId;
    private Context mContext;
    private OnIndustryItemClickListener onIndustryItemClickListener;

    public void setOnIndustryItemClickListener(OnIndustryItemClickListener onIndustryItemClickListener) {
        this.onIndustryItemClickListener = onIndustryItemClickListener;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row change look.
        notifyDataSetChanged();
    }

    public IndustryLeftAdapter(Context mContext, @Nullable List<AllIndustryBean> data) {
        super(R.layout.item_category, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllIndustryBean item) {
        TextView tvCategory = helper.getView(R.id.tvCategory);
        tvCategory.setText(item.getIndustryName());
        if (item.getIndustryId() == industryId) {
            tvCategory.setEnabled(false);
            tvCategory.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvCategory.setEnabled(true);
            tvCategory.setBackgroundColor(mContext.getResources().getColor(R.color.color_F9F9F9));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onIndustryItemClickListener != null) {
                    // The position is read from the holder when tapped, not when bound.
                    onIndustryItemClickListener.onLeftClick(helper.getPosition(), item);
                }
            }
        });
    }


    public interface OnIndustryItemClickListener {
        void onLeftClick(int position, AllIndustryBean item);
    }
}
