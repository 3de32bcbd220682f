/*
 * Lists the spec entries of an option by name; tapping any row opens IntegralProjectActivity for
 * that spec.
 */
package com.zenmevio.rencaitianti.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.paihangbang.OptionByClassIdBean;
import com.zenmevio.rencaitianti.ui.home.IntegralProjectActivity;

import java.util.List;

public class IntegralGetChildAdapter extends BaseQuickAdapter<OptionByClassIdBean.OptionSpecListBean, BaseViewHolder> {

    private Context mContext;

    public IntegralGetChildAdapter(Context context, List<OptionByClassIdBean.OptionSpecListBean> data) {
        super(R.layout.item_integral_get_child, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OptionByClassIdBean.OptionSpecListBean item) {
        helper.setText(R.id.tvName, item.getSpecName());
        // Set on each bind so a recycled row opens the spec it now shows. mContext has to be able
        // to start an activity.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IntegralProjectActivity.class);
                // The whole spec bean goes into the "data" extra, which compiles only because the
                // bean type is Serializable or Parcelable. The receiving screen must read it back
                // under that key.
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            }
        });
    }
}
