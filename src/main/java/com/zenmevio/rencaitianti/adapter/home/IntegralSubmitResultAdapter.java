/*
 * Binds AddInDtosBean entries to item_integral_submit rows in the same way as the submit list.
 * Here the cancel label is relabelled as a withdraw action. The certificate label opens
 * PointBillCertificateActivity with the voucher images, and withdraw taps go to the host's
 * OnDeleteClickListener. Withdraw shows only when three conditions all hold: the adapter status is
 * 1, the item has an apply serial number, and the constructor flag allows it.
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
import com.zenmevio.rencaitianti.bean.AddInDtosBean;
import com.zenmevio.rencaitianti.ui.mine.PointBillCertificateActivity;

import java.util.List;

public class IntegralSubmitResultAdapter extends BaseQuickAdapter<AddInDtosBean, BaseViewHolder> {

    private Context mContext;
    private IntegralSubmitResultAdapter.OnDeleteClickListener onDeleteClickListener;
    private boolean isShowDelete=true;
    /**
     * Stays 0 until setStatusId is called, which keeps the withdraw label hidden on every row.
     */
    private int statusId;

    public void setStatusId(int statusId) {
        this.statusId = statusId;
        // Rebinds all rows so that the withdraw label's visibility is recomputed.
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(IntegralSubmitResultAdapter.OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public IntegralSubmitResultAdapter(Context context, List<AddInDtosBean> mData, boolean isShowDelete) {
        super(R.layout.item_integral_submit,mData);
        this.mContext = context;
        this.isShowDelete=isShowDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddInDtosBean item) {
        helper.setText(R.id.tvApplyName,item.getApplyName());
        helper.setText(R.id.tvProjectName,item.getProjectName());
        helper.setText(R.id.tvIntegralDes,item.getUserRemarks());
        helper.setText(R.id.tvIntegralValue,""+item.getIntegralValue());

        TextView tvCancel=helper.getView(R.id.tvCancel);
        tvCancel.setText("撤回");
        // The label needs both status 1 and a non-empty serial number. For example, status 1 with
        // serial "A1" shows it, while status 1 with a null or empty serial hides it, since only
        // submitted entries carry one.
        tvCancel.setVisibility(statusId==1&&!TextUtils.isEmpty(item.getApplySn())?View.VISIBLE:View.GONE);

        ((LinearLayout)helper.getView(R.id.llAuthor)).setVisibility(!TextUtils.isEmpty(item.getSpecName())?View.VISIBLE:View.GONE);
        helper.setText(R.id.tvAuthor,item.getSpecName());

        helper.getView(R.id.tvIntegralCertificate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, PointBillCertificateActivity.class);
                intent.putExtra("dataList",item.getVoucherImg());
                mContext.startActivity(intent);
            }
        });

        // This check can only hide the label, never show it, so the earlier conditions still apply
        // when isShowDelete is true.
        if (!isShowDelete) tvCancel.setVisibility(View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onDeleteClickListener!=null){
                    // The position is taken when the tap happens; the host removes or refreshes
                    // the row.
                    onDeleteClickListener.onDelete(helper.getPosition(),item);
                }
            }
        });
    }

    public interface OnDeleteClickListener {
        void onDelete(int position, AddInDtosBean item);
    }

}
