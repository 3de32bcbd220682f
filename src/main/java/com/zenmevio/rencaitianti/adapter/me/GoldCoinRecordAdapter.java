/*
 * Renders coin records as rows showing the source name, the time without seconds, and a signed
 * amount colored by direction. BaseQuickAdapter calls convert once for each bound item.
 */
package com.zenmevio.rencaitianti.adapter.me;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.me.GoldCoinRecordListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GoldCoinRecordAdapter extends BaseQuickAdapter<GoldCoinRecordListBean, BaseViewHolder> {
    private Context mContext;
    private final SimpleDateFormat simpleDateFormat;
    private final SimpleDateFormat sdf;

    public GoldCoinRecordAdapter(Context mContext, List<GoldCoinRecordListBean> data) {
        super(R.layout.item_gold_coin_record, data);
        this.mContext = mContext;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldCoinRecordListBean item) {
        helper.setText(R.id.tvType, item.getGoldSourceName());
        String time = item.getAddTime();
        try {
            // For example, a time ending 14:05:30 is shown ending 14:05; if parsing fails, the
            // time view keeps its previous text.
            Date date = simpleDateFormat.parse(time);
            helper.setText(R.id.tvTime, sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Income shows + and the F2B124 color; anything else shows - and white, with the sign
        // added here in front of getGoldValue.
        boolean isIncome = item.isIsIncome();
        helper.setText(R.id.tvNumber, isIncome ? "+" + item.getGoldValue() : "-" + item.getGoldValue());
        helper.setTextColor(R.id.tvNumber, isIncome ? mContext.getResources().getColor(R.color.color_F2B124) : mContext.getResources().getColor(R.color.white));
    }
}
