/*
 * Binds PointBillListBean entries to item_point_bill_list rows. Each row shows the title, the
 * points type, a reformatted timestamp and a signed, coloured amount. Tapping a row opens
 * PointBillDetailActivity with the bill's serial number and the whole item.
 */
package com.zenmevio.rencaitianti.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.home.PointBillListBean;
import com.zenmevio.rencaitianti.ui.mine.PointBillDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PointBillListAdapter extends BaseQuickAdapter<PointBillListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Parses timestamps that include seconds; sdf formats the same instant to minute precision.
     */
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat sdf;

    public PointBillListAdapter(Context context, List<PointBillListBean> mData) {
        super(R.layout.item_point_bill_list,mData);
        this.mContext = context;
        this.simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder helper, PointBillListBean item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvIndustry,item.getIntegralType());

        item.getIntegralSourceId();

        try {
            // Parsing runs on each bind, turning the full timestamp into the shorter format
            // without seconds.
            Date datakTime = simpleDateFormat.parse(item.getAddTime());

            helper.setText(R.id.tvTime,sdf.format(datakTime));
        } catch (ParseException e) {
            // On a parse failure only the stack trace is printed, and tvTime is not set during
            // this bind.
            e.printStackTrace();
        }

        // Income gets a plus sign and color_F2B124; anything else gets a minus sign and
        // color_BBBBBB. For example, the value "20" shows as "+20" or "-20".
        helper.setText(R.id.tvAmount,item.isIsIncome()?("+"+item.getIntegralValue()):("-"+item.getIntegralValue()));
        helper.setTextColor(R.id.tvAmount,item.isIsIncome()?
               mContext.getResources().getColor(R.color.color_F2B124):mContext.getResources().getColor(R.color.color_BBBBBB));

        // A value that already holds a minus sign is shown as it stands in grey. This replaces the
        // text above, so "-5" never becomes "+-5" or "--5".
        if(item.getIntegralValue().contains("-")){
            helper.setText(R.id.tvAmount,item.getIntegralValue());
            helper.setTextColor(R.id.tvAmount,mContext.getResources().getColor(R.color.color_BBBBBB));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PointBillDetailActivity.class);
                intent.putExtra("integralSn",item.getIntegralSn());
                // Sending the item as an extra requires PointBillListBean to be Serializable or
                // Parcelable.
                intent.putExtra("data",item);
                mContext.startActivity(intent);
            }
        });
    }
}
