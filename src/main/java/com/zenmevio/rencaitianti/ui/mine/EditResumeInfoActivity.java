/*
 * Lets the user add a new resume entry (industry, position, company, hire month and summary) or
 * edit an existing one. initView chooses the mode: a ResumeInformationBean passed under the
 * "resume" extra fills the form and makes Save call the update request, and without one Save adds
 * a new entry. Industry is picked in a two-level bottom popup, and the hire month in a year/month
 * picker that the presenter shows. Those two pickers write straight into IndustryId and Hiredate,
 * so those fields, not the text views, are what gets submitted. On Save the text fields are read,
 * checked in a fixed order, and sent through ResumeSubscribe while a SweetAlertDialog shows
 * progress and then the outcome.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.IndustryLeftAdapter;
import com.zenmevio.rencaitianti.adapter.me.IndustryRightAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.AllIndustryBean;
import com.zenmevio.rencaitianti.bean.me.ResumeInformationBean;
import com.zenmevio.rencaitianti.net.netSubscribe.ResumeSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 增加简历  编辑简历
 */
public class EditResumeInfoActivity extends BaseActivity<EditResumeInfoPresenter> implements EditResumeInfoView, View.OnClickListener, IndustryLeftAdapter.OnIndustryItemClickListener, IndustryRightAdapter.OnIndustryRightClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.etJobInfo)
    EditText etJobInfo;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etResumeInfor)
    EditText etResumeInfor;
    /**
     * Bottom popup holding the two industry lists; industryPop builds it once and every later open
     * reuses it.
     */
    private PopupWindow industryPop;
    private RecyclerView rvLeft;
    private IndustryLeftAdapter leftAdapter;
    /**
     * First-level industries from the server; the list stays empty until the popup is first
     * opened, which is what triggers the fetch.
     */
    private List<AllIndustryBean> mLeftData;
    private RecyclerView rvRight;
    /**
     * Subclasses of the first-level industry that is currently highlighted.
     */
    private List<AllIndustryBean.PmIndustryClassListBean> mRightData;
    private IndustryRightAdapter rightAdapter;
    private int currentYear;
    /**
     * Defaults before any pick; onSelectDate overwrites both with the picker's values.
     */
    private int selectedYear = 2000;
    private int selectedMonth = 1;
    private ResumeInformationBean resumeInformationBean;

    private String ResumeId;    /*简历id*/
    private int IndustryId;    /*行业id*/
    private String PositionName;    /*职位名称*/
    private String DepartmentName;    /*部门名称*/
    private String Hiredate;    /*入职日期*/
    private String PositionSummary;    /*职位简介*/
    private String RealName;    /*真实姓名*/
    private String CompanyName;    /*公司名称*/

    @BindView(R.id.viewBackground)
    View viewBackground;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.llRealName)
    LinearLayout llRealName;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvRealName)
    TextView tvRealName;

    @Override
    protected EditResumeInfoPresenter createPresenter() {
        return new EditResumeInfoPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvRight.setText("保存");
        // addResume writes this flag and the stored name after a successful add. From then on the
        // edit field and tip are hidden and the stored name is shown read-only.
        final boolean isRealName = SPUtils.fetchUserBooble(App.getApplication(), "isRealName", false);
        String spRealName = SPUtils.fetchUserString(App.getApplication(), "realName");

        etRealName.setVisibility(isRealName ? View.GONE : View.VISIBLE);
        tvTip.setVisibility(isRealName ? View.GONE : View.VISIBLE);
        tvRealName.setVisibility(isRealName ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(spRealName)) {
            tvRealName.setText(spRealName);
        }

        // Must run before the adapters are attached below, because it inflates the popup layout
        // and assigns rvLeft and rvRight. Without it those fields stay null.
        industryPop();
        if (getIntent()!=null) {
            //修改
            resumeInformationBean = (ResumeInformationBean) getIntent().getSerializableExtra("resume");
            if (resumeInformationBean!=null) {
                tvTitle.setText("修改简历信息");
                ResumeId = resumeInformationBean.getResumeId();

                tvIndustry.setText(resumeInformationBean.getIndustryName());
                IndustryId = resumeInformationBean.getIndustryId();

                etJobInfo.setText(resumeInformationBean.getPositionName());
                // Puts the cursor after the prefilled position text.
                etJobInfo.setSelection(resumeInformationBean.getPositionName().length());

                etCompanyName.setText(resumeInformationBean.getCompanyName());

                tvTime.setText(resumeInformationBean.getHiredate());
                Hiredate = resumeInformationBean.getHiredate();

                etResumeInfor.setText(resumeInformationBean.getPositionSummary());
            } else {
                tvTitle.setText("添加简历信息");
            }
        } else {
            tvTitle.setText("添加简历信息");
        }


        // Each adapter shares its list object with this activity, so later code changes the lists
        // in place and calls notifyDataSetChanged instead of replacing them.
        mLeftData = new ArrayList<>();
        leftAdapter = new IndustryLeftAdapter(mContext, mLeftData);
        leftAdapter.setOnIndustryItemClickListener(this);
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        rvLeft.setAdapter(leftAdapter);

        mRightData = new ArrayList<>();
        rightAdapter = new IndustryRightAdapter(mContext, mRightData);
        rightAdapter.setOnIndustryRightClickListener(this);
        rvRight.setLayoutManager(new LinearLayoutManager(mContext));
        rvRight.setAdapter(rightAdapter);

        Calendar instance = Calendar.getInstance();
        currentYear = instance.get(Calendar.YEAR);

    }

    /**
     * 获取行业数据
     */
    private void getResumeData() {
        // The response replaces the left list. When it has at least one entry, the first industry
        // is highlighted and its subclasses fill the right list, so the popup opens with something
        // already selected.
        ResumeSubscribe.getIndustry(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<List<AllIndustryBean>>() {
            @Override
            public void onSuccess(List<AllIndustryBean> result, BaseResponse baseResponse) {
                mLeftData.clear();
                mLeftData.addAll(result);
                leftAdapter.notifyDataSetChanged();
                if (result != null && !result.isEmpty()) {
                    leftAdapter.setIndustryId(result.get(0).getIndustryId());
                    mRightData.addAll(result.get(0).getPmIndustryClassList());
                    rightAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFault(String errorMsg) {

            }
        }, mContext, true));
    }

    private void industryPop() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_industry, null);
        // Focusable and outside-touchable, together with a background drawable, let a touch
        // outside the popup dismiss it.
        industryPop = new PopupWindow(mContext);
        industryPop.setContentView(inflate);
        industryPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        industryPop.setHeight(UIUtils.dp2px(500));
        industryPop.setFocusable(true);
        industryPop.setOutsideTouchable(true);
        // The constant has zero alpha, so the popup background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0x000000);
        industryPop.setBackgroundDrawable(dw);
        rvLeft = inflate.findViewById(R.id.rvLeft);
        rvRight = inflate.findViewById(R.id.rvRight);
        // Any dismissal, whether from the confirm button, a subclass pick, an outside touch or the
        // toggle, hides the dim background view.
        industryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBackground.setVisibility(View.GONE);
            }
        });
        TextView tvConfirmCategory = inflate.findViewById(R.id.tvConfirmCategory);
        // The confirm button is in the popup layout rather than the activity layout, so it is
        // routed to onClick below and not to the ButterKnife handler.
        tvConfirmCategory.setOnClickListener(this);
    }


    @OnClick({R.id.iv_back, R.id.tvRight, R.id.tvIndustry, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvRight:
                /*保存*/
                PositionName = etJobInfo.getText().toString();
                CompanyName = etCompanyName.getText().toString();
                PositionSummary = etResumeInfor.getText().toString();
                // Zero means unset: the field stays 0 until onRightClick or an edit bean supplies
                // an id.
                if (IndustryId==0) {
                    ToastUtils.showShort("请选择职位");
                    return;
                }
                if (TextUtils.isEmpty(PositionName)) {
                    ToastUtils.showShort("请输入职位信息");
                    return;
                }
                if (TextUtils.isEmpty(CompanyName)) {
                    ToastUtils.showShort("请输公司名称");
                    return;
                }
                if (TextUtils.isEmpty(Hiredate)) {
                    ToastUtils.showShort("请选择入职日期");
                    return;
                }
                if (TextUtils.isEmpty(PositionSummary)) {
                    ToastUtils.showShort("请输入职位简介");
                    return;
                }
                if (resumeInformationBean!=null) {
                    updateResumeInfor();
                } else {
                    // A real name is required only when adding and only while no name is stored;
                    // in edit mode it is neither checked nor sent.
                    if (!SPUtils.fetchUserBooble(App.getApplication(), "isRealName", false)&&TextUtils.isEmpty(etRealName.getText().toString())) {
                        ToastUtils.showShort("请输入真实姓名");
                        return;
                    }
                    //增加简历
                    addResume();
                }
                break;
            case R.id.tvIndustry:
                // The list is fetched on the first open, and again on any later open while it is
                // still empty. The popup shows immediately, and the adapters refresh when the
                // response arrives.
                if (mLeftData.isEmpty()) {
                    getResumeData();
                }
                // Tapping the field toggles the popup; below KitKat it is never shown.
                if (industryPop.isShowing()) {
                    industryPop.dismiss();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        industryPop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.tvTime:
                // The presenter shows the picker and calls onSelectDate back with the chosen year
                // and month.
                mPresenter.showSelectTimeDialog(this);
                break;
        }
    }

    /**
     * 修改简历信息
     */
    private void updateResumeInfor() {
        // On success the dialog turns into a success notice and closes at 800 ms, and the activity
        // finishes at 1000 ms, so the dialog is gone first. On failure it shows the error message
        // with a confirm button, and the form stays open for another try.
        SweetAlertDialog loadingAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).setTitleText("修改简历中...");
        loadingAlertDialog.show();
        ResumeSubscribe.updateResume(ResumeId, IndustryId, PositionName, CompanyName, DepartmentName, Hiredate, PositionSummary, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String result, BaseResponse baseResponse) {
                loadingAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                loadingAlertDialog.setTitleText("修改简历成功");
                loadingAlertDialog.setCancelable(false);
                loadingAlertDialog.setShowConfirm(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingAlertDialog.dismiss();
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFault(String errorMsg) {
                loadingAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                loadingAlertDialog.setTitleText(errorMsg);
                loadingAlertDialog.setCancelable(false);
                loadingAlertDialog.setShowConfirm(true);
                loadingAlertDialog.setConfirmText("确定");
                loadingAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
            }
        }));
    }

    /**
     * 提交简历信息
     */
    private void addResume() {
        SweetAlertDialog loadingAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE).setTitleText("修改简历中...");
        loadingAlertDialog.show();
        RealName = etRealName.getText().toString();
        ResumeSubscribe.addResume(IndustryId, RealName, PositionName, CompanyName, DepartmentName, Hiredate, PositionSummary, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener<String>() {
            @Override
            public void onSuccess(String result, BaseResponse baseResponse) {
                loadingAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                loadingAlertDialog.setTitleText("添加简历成功");
                loadingAlertDialog.setCancelable(false);
                loadingAlertDialog.setShowConfirm(false);
                // Storing the name and setting the flag makes the next opening of this screen hide
                // the name field and show this name instead.
                SPUtils.putUserString(App.getApplication(), "realName", RealName);
                SPUtils.putUserBooble(App.getApplication(), "isRealName", true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingAlertDialog.dismiss();
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Hands the submitted name back to the caller under result code 102, then
                        // finishes.
                        Intent intent = new Intent();
                        intent.putExtra("realName",RealName);
                        setResult(102,intent);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFault(String errorMsg) {
                loadingAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                loadingAlertDialog.setTitleText(errorMsg);
                loadingAlertDialog.setCancelable(false);
                loadingAlertDialog.setShowConfirm(true);
                loadingAlertDialog.setConfirmText("确定");
                loadingAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                });
            }
        }));
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_edit_resum_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirmCategory:
                // Closes the popup without changing the chosen industry; only onRightClick sets
                // IndustryId.
                industryPop.dismiss();
                break;
        }
    }

    @Override
    public void onLeftClick(int position, AllIndustryBean bean) {
        // Highlights the tapped first-level industry and swaps in its subclasses. Nothing is
        // chosen for saving until a subclass is tapped.
        leftAdapter.setIndustryId(bean.getIndustryId());
        mRightData.clear();
        mRightData.addAll(bean.getPmIndustryClassList());
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRightClick(int position, AllIndustryBean.PmIndustryClassListBean bean) {
        // The subclass id, not the first-level id, is what is submitted as the industry.
        IndustryId = bean.getIndustryId();
        rightAdapter.setIndustryId(bean.getIndustryId());
        industryPop.dismiss();
        tvIndustry.setText(bean.getIndustryName());
    }

    @Override
    public void onSelectDate(int year, int month) {
        // Hiredate gets a zero-padded month; for example, year 2019 and month 3 give "2019-03".
        selectedYear = year;
        selectedMonth = month;
        tvTime.setText(selectedYear + "-" + String.format("%02d", selectedMonth));
        Hiredate = selectedYear + "-" + String.format("%02d", selectedMonth);
    }
}
