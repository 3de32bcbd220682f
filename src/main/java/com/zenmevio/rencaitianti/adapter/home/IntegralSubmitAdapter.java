/*
 * Binds AddInDtosBean entries to item_integral_submit rows, showing apply name, project, remarks,
 * points and an optional author line. The certificate label opens PointBillCertificateActivity
 * with the entry's voucher images. The layout's cancel label is reused as a delete action, and its
 * taps go to an OnDeleteClickListener set by the host. The constructor flag isShowDelete controls
 * the label's final visibility, and setStatusId rebinds every row.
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

public class IntegralSubmitAdapter extends BaseQuickAdapter<AddInDtosBean, BaseViewHolder> {

    private Context mContext;
    private OnDeleteClickListener onDeleteClickListener;
    /**
     * Set by the constructor; it is the last value applied to the delete label's visibility in
     * convert.
     */
    private boolean isShowDelete=true;
    /**
     * Stays 0 until setStatusId is called, so the status check in convert hides the label until
     * then.
     */
    private int statusId;

    public void setStatusId(int statusId) {
        this.statusId = statusId;
        // Rebinds every visible row so that visibility based on status is recomputed.
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public IntegralSubmitAdapter(Context context, List<AddInDtosBean> mData,boolean isShowDelete) {
        super(R.layout.item_integral_submit,mData);
        this.mContext = context;
        this.isShowDelete=isShowDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddInDtosBean item) {
        helper.setText(R.id.tvApplyName,item.getApplyName());
        helper.setText(R.id.tvProjectName,item.getProjectName());
        helper.setText(R.id.tvIntegralDes,item.getUserRemarks());
        // Concatenation turns the value into a string, so setText takes the CharSequence overload.
        helper.setText(R.id.tvIntegralValue,""+item.getIntegralValue());

        TextView tvCancel=helper.getView(R.id.tvCancel);
        // The label is shared with other row layouts, so its text is set on every bind.
        tvCancel.setText("删除");
        tvCancel.setVisibility(statusId==1?View.VISIBLE:View.GONE);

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

        // This runs after the status check and replaces its result, so isShowDelete alone decides
        // visibility. For example, statusId 1 with isShowDelete false leaves the label hidden.
        tvCancel.setVisibility(isShowDelete?View.VISIBLE:View.GONE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onDeleteClickListener!=null){
                    // The position is read at tap time, so it stays correct after earlier rows
                    // have been removed.
                    onDeleteClickListener.onDelete(helper.getPosition(),item);
                }
            }
        });
    }

    public interface OnDeleteClickListener {
        void onDelete(int position, AddInDtosBean item);
    }

}
