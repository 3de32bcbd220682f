/*
 * Shows the outcome of a points application submission: the points gained, the application number,
 * submit and review times, and the submitted items, each of which can be withdrawn. initView reads
 * the intent extras. When isLocal is true, which is the default, the screen is filled from the
 * passed item list and the device clock. Otherwise the presenter fetches the record by the result
 * string, and onHonorApplyInfoSuccess fills the screen. A withdrawal runs from onDelete through
 * the presenter's deleteTrade, which passes the same dialog back to onCallBackSuccess.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.IntegralSubmitResultAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.AddInDtosBean;
import com.zenmevio.rencaitianti.bean.home.HonorApplyInfoBean;
import com.zenmevio.sweetdialog.SweetAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 申请提交结果
 */
public class IntegralSubmitResultActivity extends BaseActivity<IntegralSubmitResultPresenter> implements IntegralSubmitResultView, IntegralSubmitResultAdapter.OnDeleteClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvIntegralValue)
    TextView tvIntegralValue;
    @BindView(R.id.tvSuccessTime)
    TextView tvSuccessTime;
    @BindView(R.id.tvReviewTime)
    TextView tvReviewTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvIntegralNo)
    TextView tvIntegralNo;
    @BindView(R.id.tvSubmitTime)
    TextView tvSubmitTime;
    @BindView(R.id.tvIntegralRemark)
    TextView tvIntegralRemark;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.imageReview)
    ImageView imageReview;
    @BindView(R.id.ivFinally)
    ImageView ivFinally;
    @BindView(R.id.tvStatusName)
    TextView tvStatusName;
    @BindView(R.id.tvFinalStatus)
    TextView tvFinalStatus;

    /**
     * True when the intent carries the submitted items itself; false means the record is fetched
     * by its number instead. It falls back to true when the extra is absent.
     */
    private boolean isLocal;
    private String time;
    /**
     * Application number taken from the "result" extra: it is always shown in tvIntegralNo, and it
     * is the lookup key when isLocal is false.
     */
    private String result;
    /**
     * Rows shown by the adapter: either the passed items, or a single item rebuilt from the
     * fetched record; withdrawals remove rows from it.
     */
    private List<AddInDtosBean> mQAList;
    private IntegralSubmitResultAdapter adapter;
    /**
     * Sum of getIntegralValue over the passed items. For example, items worth 2 and 3 give 5.0,
     * shown as "提交成功，积分+5.0" because concatenating a double keeps its ".0".
     */
    private double totalValue = 0;

    @Override
    protected IntegralSubmitResultPresenter createPresenter() {
        return new IntegralSubmitResultPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_integral_submit_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("提交结果");
        // The back arrow is hidden, so the right-hand "完成" text is the on-screen way out, and it
        // only finishes the activity.
        ivBack.setVisibility(View.INVISIBLE);
        tvRight.setText("完成");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mQAList = new ArrayList<>();
        adapter = new IntegralSubmitResultAdapter(mContext,mQAList,true);
        // Withdraw taps on a row arrive in onDelete with that row's position and item.
        adapter.setOnDeleteClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // The review time and the final-status row start hidden. Only statuses 2 and 3 in
        // onHonorApplyInfoSuccess reveal them; the local path leaves them hidden.
        tvReviewTime.setVisibility(View.INVISIBLE);
        tvFinalStatus.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        ivFinally.setVisibility(View.GONE);

        if (getIntent() != null) {
            isLocal = getIntent().getBooleanExtra("isLocal", true);
            result= getIntent().getStringExtra("result");
            Log.e("zhaolin","RESULT:"+result);
            // The extra must hold a serializable list of AddInDtosBean. An absent extra leaves the
            // list empty, and the total then stays 0.
            List<AddInDtosBean> dataList = (List<AddInDtosBean>) getIntent().getSerializableExtra("dataList");

            if (dataList != null) {
                mQAList.addAll(dataList);
                adapter.notifyDataSetChanged();
            }

            // Reset before summing, so the value only reflects the items just added.
            totalValue = 0;
            for (int i = 0; mQAList != null && i < mQAList.size(); i++) {
                totalValue = totalValue + mQAList.get(i).getIntegralValue();
            }
            tvIntegralValue.setText(String.format("提交成功，积分+%s", totalValue + ""));
            tvIntegralNo.setText(result);

            // Local path: submit and success times both come from the current device time, printed
            // as yyyy-MM-dd HH:mm, and the adapter is given status 2 without a network call.
            if (isLocal) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date curDate = Calendar.getInstance().getTime();
                String submitTime = dateFormat2.format(curDate);
                tvSuccessTime.setText(submitTime);
                tvSubmitTime.setText(submitTime);
                adapter.setStatusId(2);
            }else {
                mPresenter.getMyHonorApplyInfo(result);
            }
        }
    }

    @Override
    public void onDelete(int position, AddInDtosBean addInDtosBean) {
        // The dialog is built with alert type 3 and cannot be cancelled, so the user has to press
        // confirm or cancel.
        SweetAlertDialog sAlert = new SweetAlertDialog(mContext, 3);
        sAlert.setCancelable(false);
        sAlert.setTitleText("是否撤回积分申请？").setConfirmText("确定").setCancelText("取消").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sAlert) {
                // The same dialog is switched to type 5 and handed to deleteTrade. On success it
                // returns in onCallBackSuccess; on failure the presenter dismisses it.
                sAlert.changeAlertType(5);
                mPresenter.deleteTrade(addInDtosBean.getApplySn(), position, sAlert);
            }
        }).show();
    }

    /**
     * Fills the screen from the fetched record. The remark falls back to "无" when empty, and the
     * points line shows the record's own value rather than a local sum.
     */
    @Override
    public void onHonorApplyInfoSuccess(HonorApplyInfoBean bean) {
        tvIntegralRemark.setText(!TextUtils.isEmpty(bean.getReviewRemarks())?bean.getReviewRemarks():"无");
        tvIntegralValue.setText(String.format("提交成功，积分 +%s", bean.getIntegralValue() + ""));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both parses share one try block. A ParseException on the add time therefore also skips
        // the review time, and an empty string skips just its own parse.
        try {
            if (!TextUtils.isEmpty(bean.getAddTime())){
                Date date = dateFormat.parse(bean.getAddTime());
                String submitTime = dateFormat2.format(date);
                tvSuccessTime.setText(submitTime);
                tvSubmitTime.setText(submitTime);
            }
            if (!TextUtils.isEmpty(bean.getReviewTime())){
                Date date2 = dateFormat.parse(bean.getReviewTime());
                String reviewTime = dateFormat2.format(date2);
                tvReviewTime.setText(reviewTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The list is replaced by one item built from the record, so 0 is the only position
        // onDelete can report on this path.
        mQAList.clear();
        AddInDtosBean data=new AddInDtosBean();
        data.setProjectName(bean.getOptionValue());
        data.setApplyName(bean.getApplyName());
        data.setUserRemarks(bean.getUserRemarks());
        data.setIntegralValue(bean.getIntegralValue());
        data.setSpecName(bean.getOptionSpecValue());
        data.setAuthorName(bean.getOptionSpecValue());
        data.setApplySn(bean.getApplySn());
        data.setVoucherImg(bean.getVoucherImg());

        mQAList.add(data);

        int statusId = bean.getStatusId();
        adapter.setStatusId(statusId);
        adapter.notifyDataSetChanged();
        // Status 1 keeps the final row hidden, and 2 and 3 reveal it along with the review time; 3
        // also labels it "审核失败". Any other value leaves visibility as set in initView.
        switch (statusId) {
            case 1:
                ivFinally.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                tvFinalStatus.setVisibility(View.GONE);
                break;
            case 2:
                tvReviewTime.setVisibility(View.VISIBLE);
                tvFinalStatus.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                ivFinally.setVisibility(View.VISIBLE);
                break;
            case 3://审核失败
                tvReviewTime.setVisibility(View.VISIBLE);
                tvFinalStatus.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                ivFinally.setVisibility(View.VISIBLE);
                tvFinalStatus.setText("审核失败");
                break;
        }
    }

    /**
     * Turns the dialog into a success notice without a confirm button, then removes the row and
     * rebinds all remaining rows. For example, withdrawing position 1 of three leaves two rows,
     * and rows 0 to 1 are rebound.
     */
    @Override
    public void onCallBackSuccess(int position, final SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.changeAlertType(2);
        sweetAlertDialog.setShowConfirm(false);
        sweetAlertDialog.setTitleText("撤回积分申请成功");
        mQAList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(0, mQAList.size());
        // After 1000 ms the dialog closes, and the screen finishes only if the withdrawal emptied
        // the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sweetAlertDialog.dismiss();
                if (mQAList.isEmpty()) {
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    public void onCallBackFailure() {

    }
}
