/*
 * Shows each AllTech entry as a selectable label with its MajorName, mirrors isSelected in the
 * label's selected state, and passes label taps to the adapter's item-child click listener.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.AllTech;

import java.util.List;

public class TechAdapter extends BaseQuickAdapter<AllTech, BaseViewHolder> {
    private Context context;

    public TechAdapter(Context context, List<AllTech> data) {
        super(R.layout.item_tech, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AllTech item) {
        holder.addOnClickListener(R.id.tvApply)
                .setText(R.id.tvApply, item.MajorName);
        TextView tvApply = holder.getView(R.id.tvApply);
        // Both states are set explicitly because a recycled holder keeps the selected state of the
        // row it showed before.
        if (item.isSelected) {
            tvApply.setSelected(true);
        } else {
            tvApply.setSelected(false);
        }

    }


}
