/*
 * Binds each MyHonorApplyBean to an item_integral_record row, showing its title, status text and
 * colour, points, type, remarks and an optional author line. Tapping the row opens
 * IntegralSubmitResultActivity for that application's serial number. The certificate label opens
 * PointBillCertificateActivity with the whole item. The cancel label appears only for status 1,
 * and its taps go to a listener the host registers through setOnRecordItemClickListener.
 */
package com.zenmevio.rencaitianti.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.home.MyHonorApplyBean;
import com.zenmevio.rencaitianti.ui.home.IntegralSubmitResultActivity;
import com.zenmevio.rencaitianti.ui.mine.PointBillCertificateActivity;

import java.util.List;

public class IntegralRecordAdapter extends BaseQuickAdapter<MyHonorApplyBean, BaseViewHolder> {
    /**
     * Used for colour lookups during binding and to start activities from the click handlers.
     */
    private Context mContext;
    /**
     * Optional; while it is null, taps on the cancel label do nothing.
     */
    private OnRecordItemClickListener onRecordItemClickListener;

    public void setOnRecordItemClickListener(OnRecordItemClickListener onRecordItemClickListener) {
        this.onRecordItemClickListener = onRecordItemClickListener;
    }

    public IntegralRecordAdapter(Context context, List<MyHonorApplyBean> mData) {
        super(R.layout.item_integral_record,mData);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHonorApplyBean item) {
        helper.setText(R.id.tvTitle,item.getOptionValue());

        helper.setText(R.id.tvStatus,item.getStatusName());
        // Status 1 resolves to color_458CFF; every other status id, 2 included, resolves to
        // color_BBBBBB.
        helper.setTextColor(R.id.tvStatus,item.getStatusId()==1?mContext.getResources().getColor(R.color.color_458CFF):item.getStatusId()==2?
               mContext.getResources().getColor(R.color.color_BBBBBB):mContext.getResources().getColor(R.color.color_BBBBBB));

        TextView tvCancel=helper.getView(R.id.tvCancel);
        // Visibility is set on every bind because rows are recycled, so a row reused from a status
        // 1 item for a status 2 item hides the label again.
        tvCancel.setVisibility(item.getStatusId()==1?View.VISIBLE:View.GONE);

        helper.setText(R.id.tvIntegralValue,item.getIntegralValue());
        helper.setText(R.id.tvIntegralType,item.getApplyName());
        ((TextView)helper.getView(R.id.tvIntegralDes)).setText(item.getUserRemarks());

        ((LinearLayout)helper.getView(R.id.llAuthor)).setVisibility(TextUtils.isEmpty(item.getOptionSpecValue())?View.GONE:View.VISIBLE);
        // The author text is set even when its container is hidden, which overwrites any name left
        // over from a recycled row.
        helper.setText(R.id.tvAuthor,item.getOptionSpecValue());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, IntegralSubmitResultActivity.class);
                // The receiving screen reads these two keys, so renaming either one breaks the
                // hand-off of the serial number.
                intent.putExtra("isLocal",false);
                intent.putExtra("result",item.getApplySn());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.tvIntegralCertificate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, PointBillCertificateActivity.class);
                // The whole item is sent as an extra, which requires MyHonorApplyBean to be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("applyData",item);
                mContext.startActivity(intent);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onRecordItemClickListener!=null){
                    // The position is read when the tap happens, not when the row was bound, so it
                    // reflects the row's current place in the list.
                    onRecordItemClickListener.onRecordItemClick(helper.getPosition(),item);
                }
            }
        });
    }

    /**
     * Receives the row position and the bound item; the host decides what cancelling does.
     */
    public interface OnRecordItemClickListener {
        void onRecordItemClick(int position, MyHonorApplyBean item);
    }

}
