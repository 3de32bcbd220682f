/*
 * Lists option entries by their option value and passes a tapped entry, with its position, to a
 * listener that the owner registers. Taps are ignored until setOnIntegralItemClickListener is
 * called.
 */
package com.zenmevio.rencaitianti.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.paihangbang.OptionByClassIdBean;

import java.util.List;

public class IntegralGetAdapter extends BaseQuickAdapter<OptionByClassIdBean, BaseViewHolder> {

    private Context mContext;
    private OnIntegralItemClickListener onIntegralItemClickListener;

    public void setOnIntegralItemClickListener(OnIntegralItemClickListener onIntegralItemClickListener) {
        this.onIntegralItemClickListener = onIntegralItemClickListener;
    }

    /**
     * Callback that receives the holder's position at tap time and the bean bound to that row.
     */
    public interface OnIntegralItemClickListener {
        void onIntegralItemClick(int position, OptionByClassIdBean bean);
    }

    public IntegralGetAdapter(Context context, List<OptionByClassIdBean> data) {
        super(R.layout.item_integral_get_child, data);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OptionByClassIdBean item) {
        ((TextView) helper.getView(R.id.tvName)).setText(item.getOptionVal());
        // The click listener is replaced on each bind, so a recycled row reports the item it
        // currently shows rather than an earlier one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIntegralItemClickListener != null) onIntegralItemClickListener.onIntegralItemClick(helper.getPosition(), item);
            }
        });
    }
}
