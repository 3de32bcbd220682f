/*
 * Shows a student's list of teacher messages, lets the teacher add, edit or delete entries in a
 * popup with start and end dates, and submits the list. The list comes in as a parcelable under
 * the "data" extra, and all edits change value.TeacherMsgJsons in memory until submit. The
 * GrowPlanPresenter holds the chosen dates and the isSelectStartTime/isSelectEndTime flags, and
 * calls back onSelectedStartTime, onSelectedEndTime and postSuccess. mPos marks whether the popup
 * is adding (-1) or editing a row, and isShowTipDialog records unsubmitted changes so that leaving
 * asks for confirmation. After a successful submit the edited list is sent back to the caller as
 * the result.
 */
package com.zenmevio.rencaitianti.ui.student;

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
import com.zenmevio.rencaitianti.adapter.student.TeacherMessageAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;
import com.zenmevio.rencaitianti.ui.teacher.GrowPlanPresenter;
import com.zenmevio.rencaitianti.ui.teacher.GrowPlanView;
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

public class TeacherMessageActivity extends BaseActivity<GrowPlanPresenter> implements GrowPlanView, View.OnClickListener
        , GroupPlanPopupWindow.OnGroupPlanClickListener, BaseQuickAdapter.OnItemChildClickListener {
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

    private GroupPlanPopupWindow popupWindow;

    private TeacherMessageAdapter adapter;

    /**
     * Becomes true after any local add, edit or delete and is never reset here; while true, back
     * asks for confirmation, and it is passed to saveTeacherMsg.
     */
    private boolean isShowTipDialog;

    private TeacherStudentDetailBean value;

    /**
     * Index of the row being edited in the popup, or -1 when the popup is adding a new entry;
     * onSaveTimeClick and onDeleteTimeClick act on it.
     */
    private int mPos = -1;


    @Override
    protected GrowPlanPresenter createPresenter() {
        return new GrowPlanPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_grow_plan;
    }

    /**
     * Uses request code 1001; on success the caller gets the edited list back under the same
     * "data" key.
     */
    public static void startActivityForResult(Activity activity, TeacherStudentDetailBean value) {
        Intent intent = new Intent(activity, TeacherMessageActivity.class);
        intent.putExtra("data", value);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.master_message);
        tvRight.setText("提交");
        btnAddGrow.setText("添加寄语");
        // Without the extra, the method returns before the header, adapter and popup are built.
        value = getIntent().getParcelableExtra("data");
        if (value == null) {
            return;
        }


        // The student header is inflated with no parent and added as the list's header view, so it
        // scrolls with the messages.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_top_default, null);
        ShapedImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        TextView tvRealName = view.findViewById(R.id.tvRealName);
        LevelView levelView = view.findViewById(R.id.levelView);
        TextView tvMyResume = view.findViewById(R.id.tvMyResume);
        TextView tvStatus = view.findViewById(R.id.tvStatus);
        TextView text = view.findViewById(R.id.text);

        tvStatus.setText(R.string.my_apprentice);
        text.setText(R.string.master_message);


        tvMyResume.setOnClickListener(this);
        if (value.StudentUserInfo != null) {

            GlideUtil.displayEspImage(value.StudentUserInfo.HeadUrl, ivAvatar, R.mipmap.icon_head);
            tvRealName.setText(value.StudentUserInfo.RealName);
            levelView.setLevelName(value.StudentUserInfo.LevelName);
            levelView.setLevelId(value.StudentUserInfo.LevelId);

        }

        adapter = new TeacherMessageAdapter(value.TeacherMsgJsons);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(view);

        popupWindow = new GroupPlanPopupWindow(this, getString(R.string.master_message));
        popupWindow.setOnGroupPlanClickListener(this);
        popupWindow.getEtInputContent().setHint("请输入您对徒弟的寄语...");
        // Undoes the 0.3 dimming applied when the popup is shown, however the popup is closed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tvRight, R.id.btnAddGrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (isShowTipDialog) {
                    DialogsUtil.teacherMsgTipDialog(this, new CommonDialog.OnClickListener() {
                        @Override
                        public void onClick(View v, CommonDialog dialog) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.tvRight:
                // Sends the whole in-memory list together with the unsaved-changes flag; the
                // outcome arrives through postSuccess.
                mPresenter.saveTeacherMsg(isShowTipDialog, value.Id, value.TeacherMsgJsons);
                break;
            case R.id.btnAddGrow:
                // Clears any state left by an earlier edit, including the presenter flags, so a
                // new entry needs both dates picked again.
                popupWindow.setStartTime("");
                popupWindow.setEndTime("");
                popupWindow.getEtInputContent().setText("");
                popupWindow.getBtnDelete().setVisibility(View.GONE);
                mPresenter.isSelectStartTime = false;
                mPresenter.isSelectEndTime = false;
                // Setting -1 makes onSaveTimeClick insert rather than replace.
                mPos = -1;
                backgroundAlpha(0.3f);
                popupWindow.showAtLocation(btnAddGrow, Gravity.CENTER, 0, 0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The superclass is skipped while changes are pending, so the default back handling does
        // not close the screen; only confirming the dialog finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowTipDialog) {
            DialogsUtil.teacherMsgTipDialog(this, new CommonDialog.OnClickListener() {
                @Override
                public void onClick(View v, CommonDialog dialog) {
                    finish();
                }
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMyResume:
                //查看徒弟的资料
                ViewOtherInfoActivity.startActivity(this, value.StudentUserId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTimeClick() {
        mPresenter.showStartDataPicker(mContext);
    }

    @Override
    public void onEndTimeClick() {
        // Passes the current end date so the picker opens on it, for example on the date loaded by
        // onItemChildClick.
        mPresenter.showEndDataPicker(mContext, mPresenter.mEndYear, mPresenter.mEndMonth, mPresenter.mEndDay);
    }

    @Override
    public void onSaveTimeClick(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入您对徒弟的寄语...");
            return;
        }
        // Both flags must be set, either by the pickers or by onItemChildClick when editing.
        if (!mPresenter.isSelectStartTime || !mPresenter.isSelectEndTime) {
            ToastUtils.showShort("请选择开始时间和结束时间");
            return;
        }
        TeacherStudentDetailBean.TeacherMsgJsonsBean bean = new TeacherStudentDetailBean.TeacherMsgJsonsBean();
        // Months and days are zero-padded to two digits with a midnight time, so the string
        // matches the yyyy-MM-dd HH:mm:ss pattern used to parse it below and in onItemChildClick.
        bean.Begin = String.format("%d-%02d-%02d 00:00:00", mPresenter.mSelectStartYear, mPresenter.mSelectStartMonth
                , mPresenter.mSelectStartDay);
        bean.End = String.format("%d-%02d-%02d 00:00:00", mPresenter.mEndYear, mPresenter.mEndMonth
                , mPresenter.mEndDay);
        bean.Content = content;



        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        try {
            startCalendar.setTime(sdf.parse(bean.Begin));
            endCalendar.setTime(sdf.parse(bean.End));
            // after() is strict, so a start and end on the same day are accepted.
            if (startCalendar.after(endCalendar)) {
                ToastUtils.showShort("开始时间不能晚于结束时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (mPos == -1) {
            // New entries go to the top of the list; edits replace the row in place.
            value.TeacherMsgJsons.add(0, bean);
        } else {
            value.TeacherMsgJsons.set(mPos, bean);
        }
        adapter.notifyDataSetChanged();

        popupWindow.dismiss();
        isShowTipDialog = true;

    }

    @Override
    public void onDeleteTimeClick() {
        DialogsUtil.deleteGrowOrMessage(this, false, new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View v, CommonDialog dialog) {
                isShowTipDialog = true;
                dialog.dismiss();
                // The delete button is only made visible on the edit path, so mPos here holds the
                // index of the edited row.
                value.TeacherMsgJsons.remove(mPos);
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();

            }
        });
    }

    @Override
    public void onSelectedStartTime() {
        // Called after the start picker sets the presenter fields; shows the date as year-MM-dd
        // without the time part.
        popupWindow.setStartTime(mPresenter.mSelectStartYear + "-"
                + String.format("%02d", mPresenter.mSelectStartMonth) + "-"
                + String.format("%02d", mPresenter.mSelectStartDay));
    }

    @Override
    public void onSelectedEndTime() {
        popupWindow.setEndTime(mPresenter.mEndYear + "-"
                + String.format("%02d", mPresenter.mEndMonth) + "-"
                + String.format("%02d", mPresenter.mEndDay));
    }

    @Override
    public void postSuccess() {
        // Puts the popup back to its placeholder labels and grey text before returning the list as
        // RESULT_OK and closing.
        ToastUtils.showShort("提交成功");
        mPos = -1;
        popupWindow.dismiss();
        popupWindow.setEndTime("结束时间");
        popupWindow.setStartTime("开始时间");
        popupWindow.getEtInputContent().setText("");
        popupWindow.getTvEndTime().setTextColor(getResources().getColor(R.color.color_999999));
        popupWindow.getTvStartTime().setTextColor(getResources().getColor(R.color.color_999999));
        Intent intent = new Intent();
        // Returns the list under "data", the same key that startActivityForResult used for input.
        intent.putParcelableArrayListExtra("data", value.TeacherMsgJsons);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ivEdit:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                try {
                    // Loads the row's stored Begin and End into the presenter fields so the
                    // pickers and the save check start from them.
                    calendar.setTime(sdf.parse(value.TeacherMsgJsons.get(position).Begin));
                    mPresenter.mSelectStartYear = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from zero, so one is added to match the one-based
                    // months used in the formatted strings.
                    mPresenter.mSelectStartMonth = calendar.get(Calendar.MONTH) + 1;
                    mPresenter.mSelectStartDay = calendar.get(Calendar.DAY_OF_MONTH);
                    calendar.setTime(sdf.parse(value.TeacherMsgJsons.get(position).End));
                    mPresenter.mEndYear = calendar.get(Calendar.YEAR);
                    mPresenter.mEndMonth = calendar.get(Calendar.MONTH) + 1;
                    mPresenter.mEndDay = calendar.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                popupWindow.getBtnDelete().setVisibility(View.VISIBLE);
                popupWindow.setStartTime(String.format("%d-%02d-%02d",
                        mPresenter.mSelectStartYear, mPresenter.mSelectStartMonth
                        , mPresenter.mSelectStartDay));
                popupWindow.setEndTime(String.format("%d-%02d-%02d", mPresenter.mEndYear, mPresenter.mEndMonth
                        , mPresenter.mEndDay));
                popupWindow.getEtInputContent().setText(value.TeacherMsgJsons.get(position).Content);
                // Puts the cursor at the end of the text, or at the start when the text is longer
                // than 200 characters.
                popupWindow.getEtInputContent().setSelection(value.TeacherMsgJsons.get(position).Content.length() > 200 ? 0 : value.TeacherMsgJsons.get(position).Content.length());
                // Marks both dates as chosen so the edit can be saved without picking them again.
                mPresenter.isSelectStartTime = true;
                mPresenter.isSelectEndTime = true;
                mPos = position;
                backgroundAlpha(0.3f);
                popupWindow.showAtLocation(btnAddGrow, Gravity.CENTER, 0, 0);
                break;
        }
    }
}
