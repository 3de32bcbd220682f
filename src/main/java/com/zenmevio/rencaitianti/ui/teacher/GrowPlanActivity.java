/*
 * Lets a teacher edit and submit a student's list of growth-plan entries, each with content and
 * begin/end dates, taken from the TeacherStudentDetailBean passed in the "data" extra. The list
 * appears in a RecyclerView under a header showing the teacher's avatar, name and level. One
 * GroupPlanPopupWindow serves both adding (mPos is -1) and editing (mPos is a row index). The
 * picked dates live in presenter fields, which the date-picker callbacks write and the save
 * handler reads, so both dates must be picked, or preloaded by an edit, before saving. Each local
 * save or delete sets isShowTipDialog, which makes leaving ask for confirmation and is passed to
 * the presenter on submit; after a successful submit, postSuccess returns the edited list with
 * RESULT_OK.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.teacher.GrowPlanAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;
import com.zenmevio.rencaitianti.views.popupwindows.GroupPlanPopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 老师端 成长规划
 */
public class GrowPlanActivity extends BaseActivity<GrowPlanPresenter> implements GrowPlanView, View.OnClickListener, GroupPlanPopupWindow.OnGroupPlanClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnAddGrow)
    MaterialButton btnAddGrow;
    /**
     * The bean from the intent; its StudentPlanJsons list is changed in place and is the same list
     * the adapter displays, so edits show after notifyDataSetChanged.
     */
    private TeacherStudentDetailBean value;
    private GrowPlanAdapter adapter;
    private GroupPlanPopupWindow popupWindow;
    /**
     * -1 means the popup's save inserts a new entry; any other value is the index in
     * StudentPlanJsons that save replaces or delete removes.
     */
    private int mPos = -1;
    /**
     * Set to true after every save or delete in the popup and never reset here, so once there is
     * an unsubmitted change, leaving asks for confirmation for the rest of this screen's life.
     */
    private boolean isShowTipDialog; // 是否发生改变,展示提示对话框

    /**
     * Uses request code 1001; on success the caller receives RESULT_OK with the updated list under
     * the "data" key (see postSuccess).
     */
    public static void startActivityForResult(Activity activity, TeacherStudentDetailBean bean) {
        Intent intent = new Intent(activity, GrowPlanActivity.class);
        intent.putExtra("data", bean);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_grow_plan;
    }

    @Override
    protected GrowPlanPresenter createPresenter() {
        return new GrowPlanPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("成长规划");
        tvRight.setText("提交");
        // Without a bean, the method returns before the header, adapter and popup are set up.
        value = getIntent().getParcelableExtra("data");
        if (value == null) return;

        // The header is inflated with no parent and added to the adapter, so it scrolls above the
        // plan entries.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_top_default, null);
        ShapedImageView ivAvatar = headerView.findViewById(R.id.ivAvatar);
        TextView tvRealName = headerView.findViewById(R.id.tvRealName);
        LevelView levelView = headerView.findViewById(R.id.levelView);
        TextView tv_my_resume = headerView.findViewById(R.id.tvMyResume);
        tv_my_resume.setOnClickListener(this);
        if (value.TeacherUserInfo != null) {
            GlideUtil.displayEspImage(value.TeacherUserInfo.HeadUrl, ivAvatar, R.mipmap.icon_head);
            tvRealName.setText(value.TeacherUserInfo.RealName);
            levelView.setLevelName(value.TeacherUserInfo.LevelName);
            levelView.setLevelId(value.TeacherUserInfo.LevelId);
        }
        // The adapter is given the bean's own list rather than a copy, which is why later add, set
        // and remove calls on value.StudentPlanJsons only need a notifyDataSetChanged.
        adapter = new GrowPlanAdapter(value.StudentPlanJsons);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        // 初始化弹窗
        popupWindow = new GroupPlanPopupWindow(this, "添加成长规划");
        popupWindow.setOnGroupPlanClickListener(this);
        // The window is dimmed to 0.3 before each showAtLocation; dismissing the popup by any path
        // restores full opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tvRight, R.id.btnAddGrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The toolbar back arrow only asks for confirmation when there are unsubmitted
                // changes; confirming the dialog finishes the screen.
                if (isShowTipDialog) {
                    DialogsUtil.growTipDialog(this, new CommonDialog.OnClickListener() {
                        @Override
                        public void onClick(View view, CommonDialog dialog) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.tvRight:
                // Hands the change flag, the bean Id and the current list to the presenter; a
                // successful submit comes back through postSuccess.
                mPresenter.saveGroupPlan(isShowTipDialog, value.Id, value.StudentPlanJsons);
                break;
            case R.id.btnAddGrow:
                // 清空原来的数值
                popupWindow.setStartTime("");
                popupWindow.setEndTime("");
                popupWindow.getEtInputContent().setText("");
                popupWindow.getBtnDelete().setVisibility(View.GONE);
                mPresenter.isSelectStartTime = false;
                mPresenter.isSelectEndTime = false;

                mPos = -1;
                backgroundAlpha(0.3f);
                popupWindow.showAtLocation(btnAddGrow, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * 物理键返回监听
     * 点击返回键提示对话框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super stops the default back handling, so the screen
        // closes only if the dialog is confirmed.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowTipDialog) {
            DialogsUtil.growTipDialog(this, new CommonDialog.OnClickListener() {
                @Override
                public void onClick(View view, CommonDialog dialog) {
                    finish();
                }
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击查看老师资料
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMyResume: // 查看老师资料
                ViewOtherInfoActivity.startActivity(this, value.TeacherUserId);
                break;
        }
    }

    /**
     * 点击 开始时间
     */
    @Override
    public void onStartTimeClick() {
        mPresenter.showStartDataPicker(mContext);
    }

    /**
     * 点击结束时间
     */
    @Override
    public void onEndTimeClick() {
        // The end-date picker is opened on the presenter's stored end date, which edit mode
        // preloads from the entry.
        mPresenter.showEndDataPicker(mContext, mPresenter.mEndYear, mPresenter.mEndMonth, mPresenter.mEndDay);
    }

    /**
     * 点击保存
     */
    @Override
    public void onSaveTimeClick(String content) {
        // Checks run in order: non-empty content, then both dates picked, then start not after
        // end; any failure shows a toast and keeps the popup open.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入您的成长规划");
            return;
        }
        if (!mPresenter.isSelectStartTime || !mPresenter.isSelectEndTime) {
            ToastUtils.showShort("请选择开始时间和结束时间");
            return;
        }

        TeacherStudentDetailBean.StudentPlanJsonsBean bean = new TeacherStudentDetailBean.StudentPlanJsonsBean();
        // Stored dates always use the pattern yyyy-MM-dd with a midnight time, and %02d zero-pads
        // the month and day, so month 5 becomes "05".
        bean.Begin = String.format("%d-%02d-%02d 00:00:00", mPresenter.mSelectStartYear, mPresenter.mSelectStartMonth, mPresenter.mSelectStartDay);
        bean.End = String.format("%d-%02d-%02d 00:00:00", mPresenter.mEndYear, mPresenter.mEndMonth, mPresenter.mEndDay);
        bean.Content = content;
        // 当前的开始时间和结束时间

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar begin = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        try {
            begin.setTime(sdf.parse(bean.Begin));
            end.setTime(sdf.parse(bean.End));
            if (begin.after(end)) {
                ToastUtils.showShort("开始时间不能晚于结束时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // New entries go to index 0 so they show first, just under the header; edits replace the
        // entry at mPos in place.
        if (mPos == -1) {
            value.StudentPlanJsons.add(0, bean);
        } else {
            value.StudentPlanJsons.set(mPos, bean);
        }
        adapter.notifyDataSetChanged();
        popupWindow.dismiss();
        isShowTipDialog = true;
    }

    // 删除成长规划
    @Override
    public void onDeleteTimeClick() {
        // Only reachable from edit mode, the only place the delete button is made visible, so mPos
        // holds the index of the entry being edited.
        DialogsUtil.deleteGrowOrMessage(this, true, new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View view, CommonDialog dialog) {
                isShowTipDialog = true;
                dialog.dismiss();
                value.StudentPlanJsons.remove(mPos);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onSelectedStartTime() {
        // The popup shows only the date part, with month and day zero-padded, in the same form
        // edit mode writes.
        popupWindow.setStartTime(mPresenter.mSelectStartYear + "-" +
                String.format("%02d", mPresenter.mSelectStartMonth) + "-" +
                String.format("%02d", mPresenter.mSelectStartDay));
    }

    @Override
    public void onSelectedEndTime() {
        popupWindow.setEndTime(mPresenter.mEndYear + "-" +
                String.format("%02d", mPresenter.mEndMonth) + "-" +
                String.format("%02d", mPresenter.mEndDay));
    }

    @Override
    public void postSuccess() {
        // Resets the popup to its placeholder labels and grey text before returning the list to
        // the caller and finishing.
        ToastUtils.showShort("提交成功");
        mPos = -1;
        popupWindow.dismiss();
        popupWindow.setEndTime("结束时间");
        popupWindow.setStartTime("开始时间");
        popupWindow.getEtInputContent().setText("");
        popupWindow.getTvEndTime().setTextColor(getResources().getColor(R.color.color_999999));
        popupWindow.getTvStartTime().setTextColor(getResources().getColor(R.color.color_999999));

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data", value.StudentPlanJsons);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.ivEdit:
                // Loads the tapped entry's stored Begin and End into the presenter's
                // year/month/day fields; Calendar.MONTH counts from 0, hence the +1. This lets the
                // pickers open on those dates and lets a save without new picks reuse them.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar temp = Calendar.getInstance();
                try {
                    temp.setTime(sdf.parse(value.StudentPlanJsons.get(position).Begin));
                    mPresenter.mSelectStartYear = temp.get(Calendar.YEAR);
                    mPresenter.mSelectStartMonth = temp.get(Calendar.MONTH) + 1;
                    mPresenter.mSelectStartDay = temp.get(Calendar.DAY_OF_MONTH);
                    temp.setTime(sdf.parse(value.StudentPlanJsons.get(position).End));
                    mPresenter.mEndYear = temp.get(Calendar.YEAR);
                    mPresenter.mEndMonth = temp.get(Calendar.MONTH) + 1;
                    mPresenter.mEndDay = temp.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                popupWindow.getBtnDelete().setVisibility(View.VISIBLE);
                popupWindow.setStartTime(String.format("%d-%02d-%02d", mPresenter.mSelectStartYear, mPresenter.mSelectStartMonth, mPresenter.mSelectStartDay));
                popupWindow.setEndTime(String.format("%d-%02d-%02d", mPresenter.mEndYear, mPresenter.mEndMonth, mPresenter.mEndDay));
                popupWindow.getEtInputContent().setText(value.StudentPlanJsons.get(position).Content);
                // The cursor goes to the end of the text unless the content is over 200
                // characters, where it goes to the start: 150 characters puts it at 150, and 250
                // puts it at 0.
                popupWindow.getEtInputContent().setSelection(value.StudentPlanJsons.get(position).Content.length() > 200 ? 0 : value.StudentPlanJsons.get(position).Content.length());
                // Both dates count as already chosen, so only the content needs to change before
                // saving.
                mPresenter.isSelectStartTime = true;
                mPresenter.isSelectEndTime = true;

                mPos = position; // 当前操作的是第几个
                backgroundAlpha(0.3f);
                popupWindow.showAtLocation(btnAddGrow, Gravity.CENTER, 0, 0);
                break;
        }
    }
}
