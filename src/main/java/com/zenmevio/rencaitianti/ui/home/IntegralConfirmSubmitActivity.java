/*
 * Lets the user review the entries passed in the starting intent, delete any of them and submit
 * the rest in one request. initView keeps only entries with a non-empty user remark, sums their
 * integral values into totalValue and shows that sum in a footer row under the list. Deleting
 * through the adapter callback recomputes the sum from the entries that remain. Submitting
 * requires the login flag and sends the list as JSON. On success it hands the reply and the list
 * to IntegralSubmitResultActivity and closes this screen.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.IntegralSubmitAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.AddInDtosBean;
import com.zenmevio.rencaitianti.net.netSubscribe.TradeSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.sweetdialog.SweetAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegralConfirmSubmitActivity extends BaseActivity<BasePresenter> implements BaseView, IntegralSubmitAdapter.OnDeleteClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private IntegralSubmitAdapter adapter;

    /**
     * Entries that are shown and submitted. The adapter holds this same list, so every removal
     * here must be followed by a notify call.
     */
    private List<AddInDtosBean> mQAList;
    /**
     * Sum of getIntegralValue over mQAList, kept in step with the list by initView and onDelete.
     */
    private double totalValue;


    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        tvTitle.setText("确认提交");

        mQAList = new ArrayList<>();

        if (getIntent() != null) {
            List<AddInDtosBean> tempList = (List<AddInDtosBean>) getIntent().getSerializableExtra("dataList");
            if (tempList != null && !tempList.isEmpty()) {
                for (int i = 0; i < tempList.size(); i++) {
                    // Entries whose remark is null or empty are dropped and add nothing to the
                    // total. For example, entries worth 2, 3 and 5, where only the 3 has no
                    // remark, give a list of two and a total of 7.0.
                    if (!TextUtils.isEmpty(tempList.get(i).getUserRemarks())) {
                        mQAList.add(tempList.get(i));
                        totalValue += tempList.get(i).getIntegralValue();
                    }
                }
            }
        }

        adapter = new IntegralSubmitAdapter(mContext, mQAList, true);
        adapter.setOnDeleteClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);


        // The footer is inflated without a parent, so the card's layout params come from its own
        // parent in the layout file. The cast below holds only while that parent is a
        // LinearLayout.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_integral_confirm, null);
        CardView cardView = footerView.findViewById(R.id.cardView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        // Sizes are given in dp and converted to pixels for the screen's density.
        layoutParams.height = UIUtils.dp2px(50.0F);
        layoutParams.topMargin = UIUtils.dp2px(10.0F);
        layoutParams.leftMargin = UIUtils.dp2px(16.0F);
        layoutParams.rightMargin = UIUtils.dp2px(16.0F);
        cardView.setLayoutParams(layoutParams);
        tvTotalValue = footerView.findViewById(R.id.tvTotalValue);
        // Concatenating a double prints its decimal form, so a total of 7 shows as "7.0".
        tvTotalValue.setText(totalValue + "");

        adapter.addFooterView(footerView);


    }


    private void submitAQ() {
        // An empty list, for example after every entry has been deleted, shows a notice and sends
        // no request.
        if (mQAList.isEmpty()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, 3);
            sweetAlertDialog.setCancelable(true);
            sweetAlertDialog.setCanceledOnTouchOutside(true);
            sweetAlertDialog.setTitleText("当前没有数据可提交");
            sweetAlertDialog.show();
        } else {
            String json = new Gson().toJson(mQAList);
            Log.e("czj", "json:" + json);
            // Every percent sign is removed from the whole JSON text, including any inside user
            // remarks; a remark of "50%" is sent as "50".
            if (json.contains("%")) {
                json = json.replaceAll("%", "");
                Log.e("czj", "处理之后的 json:" + json);
            }
            TradeSubscribe.addHonorApply(json, new OnSuccessAndFaultSub<>(new OnSuccessAndFaultListener<String>() {
                @Override
                public void onSuccess(String result, BaseResponse baseResponse) {
                    Intent intent = new Intent(mContext, IntegralSubmitResultActivity.class);
                    intent.putExtra("result", result);
                    // mQAList is an ArrayList, so the Serializable cast holds.
                    intent.putExtra("dataList", (Serializable) mQAList);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFault(String errorMsg) {
                    ToastUtils.showShort(errorMsg);
                }
            }, mContext, true));
        }
    }


    @OnClick({R.id.iv_back, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSubmit:
                // The stored login flag defaults to true when it has never been written, so a
                // missing flag lets submission go ahead.
                if (SPUtils.fetchUserBooble(App.getApplication(), "isLogin", true)) {
                    submitAQ();
                } else {
                    startActivity(LoginByPhoneActivity.class);
                }
                break;
            default:
                break;
        }
    }


    //当每个item的删除按钮被点击时触发的回调
    @Override
    public void onDelete(int position, AddInDtosBean mQABean) {
        final SweetAlertDialog dialog = new SweetAlertDialog(mContext, 3);
        dialog.setCancelable(true);
        dialog.setTitleText("确认删除？");
        dialog.setConfirmText("确定");
        dialog.setCancelText("取消");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // position comes from the adapter at the moment the delete button was pressed; the
                // list changes only after the user confirms.
                mQAList.remove(position);
                adapter.notifyItemRemoved(position);
                // Refreshes the first row after the removal, passing the new list size as the
                // payload.
                adapter.notifyItemChanged(0, mQAList.size());
                // The total is rebuilt over the remaining entries rather than reduced by the
                // removed value.
                totalValue = 0;
                for (int i = 0; i < mQAList.size(); i++) {
                    totalValue += mQAList.get(i).getIntegralValue();
                }
                tvTotalValue.setText(totalValue + "");
                // The same dialog turns into the result message in place. Its cancel button and
                // both listeners are cleared, so a further tap does not delete another row.
                sweetAlertDialog.setTitleText("已删除")
                        .setConfirmText("确定")
                        .showCancelButton(false)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(null)
                        .changeAlertType(2);
            }
        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Footer text view found in initView and updated by onDelete. It is looked up by hand because
     * it belongs to the inflated footer, not to the activity layout.
     */
    private TextView tvTotalValue;


    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_integral_confirm_submit;
    }


}
