/*
 * Shows one apprenticeship application, looked up by the id passed in the launching intent, and
 * lets the teacher agree to it or refuse it. The presenter delivers the loaded application to
 * onDetailSuccess, which stores it and locks the buttons if it has already been decided. Each
 * button opens a confirmation dialog, and confirming it sends the chosen status back through the
 * presenter. onAgreeRefuseSuccess shows a toast, opens TeacherMessageActivity on agree, and then
 * always closes this screen.
 */
package com.zenmevio.rencaitianti.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.message.RelationApplyBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.ui.student.TeacherMessageActivity;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;

import java.util.ArrayList;

/**
 * @Description 拜师消息详情
 */

public class BaiShiMessageDetailsActivity extends BaseActivity<BaiShiMessageDetailsPresenter> implements BaiShiMessageDetailsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Read from the "applyId" extra in initView; it is null if the caller put no such extra.
     */
    private String applyId;
    /**
     * Stays null until the detail request succeeds; onViewClicked relies on this to block agree
     * and refuse before data exists.
     */
    private RelationApplyBean applyBean;
    /**
     * Status to send: 2 means agree and 3 means refuse, matching the cases in onDetailSuccess. The
     * dialog lambdas read this field when the dialog is confirmed, not when it is built.
     */
    private int statusId = 2;

    /**
     * The extra key must stay "applyId" so that initView can read it back.
     */
    public static void startActivity(Context context, String applyId) {
        Intent intent = new Intent(context, BaiShiMessageDetailsActivity.class);
        intent.putExtra("applyId", applyId);
        context.startActivity(intent);
    }


    @Override
    protected BaiShiMessageDetailsPresenter createPresenter() {
        return new BaiShiMessageDetailsPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("收到新的拜师申请");
        applyId = getIntent().getStringExtra("applyId");
    }


    @Override
    protected void request() {
        super.request();
        // The result arrives in onDetailSuccess on success, or goes through processError on
        // failure.
        mPresenter.getRelationApply(applyId);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry repeats the same lookup with the same applyId.
        request();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_baishi_message_details;
    }


    @OnClick({R.id.iv_back, R.id.tv_agree, R.id.tv_refuse})
    public void onViewClicked(View view) {
        // Before the application has loaded, only the back button responds. Agree and refuse
        // return early here, because both read applyBean.
        if (view.getId() != R.id.iv_back && applyBean == null) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_refuse:
                statusId = 3;
                // The dialog shows the student's real name and the pending status. It hands itself
                // to the callback, so the presenter can dismiss it when the request ends.
                DialogsUtil.showAgreenRefuseDialog(this, applyBean.StudentUserInfo.RealName, statusId, (View vie, CommonDialog dialog) -> {
                    mPresenter.isAgreeApply(applyBean.Id, statusId, dialog);
                });
                break;
            case R.id.tv_agree:
                statusId = 2;
                DialogsUtil.showAgreenRefuseDialog(this, applyBean.StudentUserInfo.RealName, statusId, (View vie, CommonDialog dialog) -> {
                    mPresenter.isAgreeApply(applyBean.Id, statusId, dialog);
                });
                break;
        }
    }

    @Override
    public void onDetailSuccess(RelationApplyBean bean, BaseResponse<RelationApplyBean> response) {
        applyBean = bean;
        tvContent.setText("收到来自 [" + bean.StudentUserInfo.RealName + "] 的拜师申请,请前往处理。");
        tvTime.setText(applyBean.AddTime);
        // Only statuses 2 and 3 change the buttons; any other status leaves both buttons active.
        switch (applyBean.StatusId) {
            case 2://同意
                tvRefuse.setVisibility(View.GONE);
                tvAgree.setEnabled(false);
                tvAgree.setText("已同意");
                tvAgree.setBackground(getResources().getDrawable(R.drawable.shape_999999_solid));
                break;
            case 3://拒绝
                tvRefuse.setVisibility(View.GONE);
                tvAgree.setEnabled(false);
                tvAgree.setText("已拒绝");
                tvAgree.setBackground(getResources().getDrawable(R.drawable.shape_999999_solid));
                break;
        }
    }

    @Override
    public void onAgreeRefuseSuccess(String baishiId, int statusId) {
        // statusId is the value the presenter sent to the server, echoed back unchanged.
        if (statusId == 2) {//同意
            ToastUtils.showShort("已同意拜师申请");
            // Builds the next screen's data locally from the loaded application. The id is the one
            // the server returned, baishiId.
            TeacherStudentDetailBean bean = new TeacherStudentDetailBean();
            bean.Id = baishiId;
            TeacherStudentDetailBean.StudentUserInfoBean studentUserInfo = new TeacherStudentDetailBean.StudentUserInfoBean();
            // If the student info is missing, the bean gets an empty info object and no
            // StudentUserId.
            if (applyBean.StudentUserInfo != null) {
                studentUserInfo.HeadUrl = applyBean.StudentUserInfo.HeadUrl;
                studentUserInfo.LevelId = applyBean.StudentUserInfo.LevelId;
                studentUserInfo.LevelName = applyBean.StudentUserInfo.LevelName;
                studentUserInfo.NickName = applyBean.StudentUserInfo.NickName;
                studentUserInfo.RealName = applyBean.StudentUserInfo.RealName;
                studentUserInfo.UserName = applyBean.StudentUserInfo.UserName;
                bean.StudentUserId = applyBean.StudentUserInfo.UserId;
            }
            bean.StudentUserInfo = studentUserInfo;
            // Empty lists rather than null are given to the next screen.
            bean.TeacherMsgJsons = new ArrayList<>();
            bean.StudentPlanJsons = new ArrayList<>();
            TeacherMessageActivity.startActivityForResult(this, bean);
        } else {
            ToastUtils.showShort("已拒绝拜师申请");
        }

        // Runs after both agree and refuse, so this screen closes in either case.
        finish();
    }
}
