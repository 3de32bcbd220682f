/*
 * Lets the user create a help post or edit an existing one: a title, a sign-up deadline, a task
 * deadline, an optional auto-assign date, a planned count, an explanation, a list of task
 * descriptions and up to nine images. When the activity starts with a bean, the form is filled
 * from it and submitting becomes an update. Chosen dates are stored in fields on the presenter,
 * and the presenter reads the form back through the view getters. With images selected, submit
 * first starts an upload, whose progress messages arrive in mHandler. Once every image is
 * accounted for, mHandler closes the dialog and calls addOrUpdateHelp. Without images, submit
 * calls addOrUpdateHelp directly.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.google.android.material.button.MaterialButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.GridImageAdapter;
import com.zenmevio.rencaitianti.adapter.help.AddHelpTaskAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.help.MyPostHelpListBean;
import com.zenmevio.rencaitianti.listener.OnItemClickListener;
import com.zenmevio.rencaitianti.net.GlideCacheEngine;
import com.zenmevio.rencaitianti.net.GlideEngine;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;
import com.zenmevio.sweetdialog.SweetAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the PostHelpView callbacks that the presenter calls after date picks and a successful
 * post, and handles taps on items in the image grid.
 */
public class PostHelpActivity extends BaseActivity<PostHelpPresenter> implements PostHelpView, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnRight)
    MaterialButton btnRight;
    @BindView(R.id.et_theme)
    EditText etTheme;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_deadline2)
    TextView tvDeadline2;
    @BindView(R.id.sc)
    SwitchCompat sc;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.rl_add_task)
    RelativeLayout rlAddTask;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.tv_deadline3)
    TextView tvDeadline3;
    @BindView(R.id.tvAutoTip)
    TextView tvAutoTip;
    /**
     * The adapter is built on taskList itself, so each change to the list must be followed by
     * notifyDataSetChanged. getTaskList hands the presenter this same list.
     */
    private AddHelpTaskAdapter taskAdapter;
    private List<String> taskList;
    String[] permissions2 = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Null means a new post and non-null means an edit. The expression helpList == null becomes
     * the publish flag sent to the presenter and picks the submit button text.
     */
    private MyPostHelpListBean helpList;
    /**
     * Holds newly picked images and, in edit mode, remote URLs wrapped as LocalMedia. Its size is
     * the total that upload progress is measured against.
     */
    private List<LocalMedia> selectList;
    private GridImageAdapter mAdapter;
    /**
     * One limit is passed to both the grid adapter and the gallery picker, so the two agree on how
     * many images fit.
     */
    private int maxSelectNum = 9;
    /**
     * Kept only so the close button on the progress dialog can cancel the upload. It stays null
     * until a submit with images.
     */
    private OSSAsyncTask ossAsyncTask;
    private CommonDialog dialog;
    /**
     * These views are looked up once in initDialog and then updated by mHandler.
     */
    private TextView tvProgress;
    private ProgressBar progressBar;


    /**
     * Passing null opens an empty form for a new post. Passing a bean opens it in edit mode.
     */
    public static void startActivity(Context context, MyPostHelpListBean helpList) {
        Intent intent = new Intent(context, PostHelpActivity.class);
        intent.putExtra("data", helpList);
        context.startActivity(intent);
    }

    @Override
    protected PostHelpPresenter createPresenter() {
        // Gives the presenter the handler whose upload progress messages are handled below.
        return new PostHelpPresenter(this, mHandler);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getParcelableExtra returns null when no "data" extra was put, which selects create mode.
        helpList = getIntent().getParcelableExtra("data");
        tvTitle.setText("发布任务");
        btnRight.setText(helpList == null ? "提交" : "更新");
        btnRight.setVisibility(View.VISIBLE);
        taskList = new ArrayList<>();
        selectList = new ArrayList<>();
        // Must run before the adapters below are built, because it fills taskList and selectList,
        // which they then display. It also writes presenter fields, so mPresenter must already
        // exist.
        initListData();
        initPicAdapter();
        initDialog();
        taskAdapter = new AddHelpTaskAdapter(taskList);
        rvTask.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTask.setAdapter(taskAdapter);
        // Deletion removes by adapter position and redraws the whole list.
        taskAdapter.setOnItemDeleteClick(new AddHelpTaskAdapter.OnDeleteClickListener() {
            @Override
            public void onItemDelete(int position) {
                taskList.remove(position);
                taskAdapter.notifyDataSetChanged();
            }
        });
        // Only toggles visibility. The checked state itself is read with sc.isChecked() when the
        // form is submitted.
        sc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvDeadline3.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                tvAutoTip.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void initDialog() {
        // Not cancelable by back or an outside touch, so the close button is the only way to
        // dismiss it while an upload runs.
        dialog = new CommonDialog.Builder(this)
                .view(R.layout.dialog_post_vedio_progress)
                .setText(R.id.tvProgress, "0%")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false).build();
        tvProgress = dialog.getView().findViewById(R.id.tvProgress);
        ImageButton ibClose = dialog.getView().findViewById(R.id.ibClose);
        progressBar = dialog.getView().findViewById(R.id.progress);
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upload has started if the user submitted without images.
                if (ossAsyncTask != null) {
                    ossAsyncTask.cancel();
                }
                dialog.dismiss();
                // A null token removes every pending message, so queued progress cannot reach the
                // total and submit the form.
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    private void initPicAdapter() {
        // A three-column grid with 8 dp spacing, which matches the picker's span count of three.
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rvPics.setLayoutManager(layoutManager1);
        rvPics.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        rvPics.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(this);

        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
    }

    private void initListData() {
        // Prefilling happens only in edit mode. In create mode every field starts empty.
        if (helpList != null) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            etTheme.setText(helpList.HelpingTitle);
            // Moves the cursor to the end of the prefilled title.
            etTheme.setSelection(TextUtils.isEmpty(helpList.HelpingTitle) ? 0 : helpList.HelpingTitle.length());
            tvDeadline.setText(CommonUtils.getSimpleTimePoint(helpList.SignDeadline));
            // The raw server string is kept alongside the parsed parts that seed the date picker.
            mPresenter.mSingDeadlineTime = helpList.SignDeadline;
            try {
                if (!TextUtils.isEmpty(helpList.SignDeadline)) {
                    calendar.setTime(formatter.parse(helpList.SignDeadline));
                    mPresenter.mSelectStartYear = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from zero, so a March date gives 2 and is stored as 3,
                    // matching the one-based month that the pickers and the labels use.
                    mPresenter.mSelectStartMonth = calendar.get(Calendar.MONTH) + 1;
                    mPresenter.mSelectStartDay = calendar.get(Calendar.DAY_OF_MONTH);
                    // Marks the start date as already chosen, as if the user had picked it.
                    mPresenter.isSelectStartTime = true;
                }

                if (!TextUtils.isEmpty(helpList.Deadline)) {
                    calendar.setTime(formatter.parse(helpList.Deadline));
                    mPresenter.mEndYear = calendar.get(Calendar.YEAR);
                    mPresenter.mEndMonth = calendar.get(Calendar.MONTH) + 1;
                    mPresenter.mEndDay = calendar.get(Calendar.DAY_OF_MONTH);
                    mPresenter.isSelectEndTime = true;
                }
                // AssignTime is parsed even when auto-assign is off, but unlike the other two
                // dates no flag is set for it.
                if (!TextUtils.isEmpty(helpList.AssignTime)) {
                    calendar.setTime(formatter.parse(helpList.AssignTime));
                    mPresenter.mAutoYear = calendar.get(Calendar.YEAR);
                    mPresenter.mAutoMonth = calendar.get(Calendar.MONTH) + 1;
                    mPresenter.mAutoDay = calendar.get(Calendar.DAY_OF_MONTH);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvDeadline2.setText(CommonUtils.getSimpleTimePoint(helpList.Deadline));
            mPresenter.mDeadlineTime = helpList.Deadline;
            // The switch listener is registered only after this method returns, so setChecked does
            // not fire it here. That is why visibility is set explicitly on the next lines.
            sc.setChecked(helpList.IsAutoAssign);
            tvDeadline3.setVisibility(helpList.IsAutoAssign ? View.VISIBLE : View.GONE);
            tvAutoTip.setVisibility(helpList.IsAutoAssign ? View.VISIBLE : View.GONE);
            if (helpList.IsAutoAssign) {
                tvDeadline3.setText(CommonUtils.getSimpleTimePoint(helpList.AssignTime));
                mPresenter.mAssignTime = helpList.AssignTime;
            }
            // A numeric count turned into text for the edit field.
            etNum.setText(String.valueOf(helpList.PlanNum));

            etExplain.setText(helpList.HelpingExplain);
            etExplain.setSelection(TextUtils.isEmpty(helpList.HelpingExplain) ? 0 : helpList.HelpingExplain.length());
            // Only the Describe text of each plan detail is kept, so the task list holds plain
            // strings.
            for (MyPostHelpListBean.HelpingPlanDetailsListBean bean : this.helpList.HelpingPlanDetailsList) {
                taskList.add(bean.Describe);
            }
            // Every path field is set to the same URL and the item is flagged as an HTTP picture,
            // so whichever path the adapter, preview or upload reads yields the remote URL.
            for (String pics : this.helpList.FileUrlList) {
                LocalMedia media = new LocalMedia();
                media.setHttpPic(true);
                media.setPath(pics);
                media.setCompressPath(pics);
                media.setCutPath(pics);
                media.setAndroidQToPath(pics);
                media.setOriginalPath(pics);
                media.setRealPath(pics);
                media.setHttpFilePath(pics);
                selectList.add(media);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_deadline, R.id.tv_deadline2, R.id.rl_add_task, R.id.btnRight, R.id.tv_deadline3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnRight:
                // With images, submission is deferred: mHandler calls addOrUpdateHelp once all
                // uploads report back.
                if (!selectList.isEmpty()) {
                    ossAsyncTask = mPresenter.postPicture(this, helpList == null, sc.isChecked(), selectList, dialog);
                } else {
                    mPresenter.addOrUpdateHelp(this, helpList == null, sc.isChecked());
                }
                break;
            case R.id.tv_deadline:
                mPresenter.showStartDataPicker(this, mPresenter.mSelectStartYear, mPresenter.mSelectStartMonth, mPresenter.mSelectStartDay);
                break;
            case R.id.tv_deadline2:
                mPresenter.showEndDataPicker(this, mPresenter.mEndYear, mPresenter.mEndMonth, mPresenter.mEndDay);
                break;
            case R.id.tv_deadline3:
                // Both deadlines must be filled before an auto-assign date can be chosen. The
                // check reads the label text, which edit mode prefills from the bean.
                if(TextUtils.isEmpty(tvDeadline.getText())){
                    ToastUtils.showShort("请选择任务报名截止时间");
                    return;
                }
                if(TextUtils.isEmpty(tvDeadline2.getText())){
                    ToastUtils.showShort("请选择任务截止时间");
                    return;
                }
                // When the presenter reports that no valid auto-assign date fits, an alert is
                // shown instead of the picker.
                if(mPresenter.isShowTipDeadline()){
                    showAlertDialog();
                }else{
                    mPresenter.showAutoDataPicker(this, mPresenter.mAutoYear, mPresenter.mAutoMonth, mPresenter.mAutoDay);
                }
                break;
            case R.id.rl_add_task:
                // Adds a blank entry to be filled in through the adapter's rows.
                taskList.add("");
                taskAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showAlertDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this, 3);
        pDialog.setTitleText("自动分配时间须大于报名截止时间且小于任务截止时间，当前不能设为自动分配，请修改");
        pDialog.setConfirmText("确定");
        pDialog.show();
    }

    @Override
    public void onSelectedStartTime() {
        tvDeadline.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Months and days are zero-padded, so month 3 and day 7 become "03" and "07", giving a
        // yyyy-MM-dd label. The colour changes so the chosen value no longer looks like a
        // placeholder.
        tvDeadline.setText(mPresenter.mSelectStartYear + "-" + String.format("%02d", mPresenter.mSelectStartMonth) + "-" + String.format("%02d", mPresenter.mSelectStartDay));
    }

    @Override
    public void postHelpSuccess(boolean isPublish, String taskNum) {
        // The confirm button closes the dialog and then the activity.
        DialogsUtil.showAddHelpSuccessDialog(this, isPublish, new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View v, CommonDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onSelectedEndTime() {
        tvDeadline2.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvDeadline2.setText(mPresenter.mEndYear + "-" + String.format("%02d", mPresenter.mEndMonth) + "-" + String.format("%02d", mPresenter.mEndDay));
    }

    @Override
    public void onSelectedAutoTime() {
        tvDeadline3.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvDeadline3.setText(mPresenter.mAutoYear + "-" + String.format("%02d", mPresenter.mAutoMonth) + "-" + String.format("%02d", mPresenter.mAutoDay));
    }

    @Override
    public String getThemString() {
        return etTheme.getText().toString();
    }

    @Override
    public String getPlainString() {
        return etExplain.getText().toString();
    }

    @Override
    public String getNumString() {
        return etNum.getText().toString();
    }

    @Override
    public String getAutoTime() {
        // Appends midnight to whatever the label shows. For a label "yyyy-MM-dd" this gives
        // "yyyy-MM-dd 00:00:00", and an empty label gives " 00:00:00".
        return String.format("%s 00:00:00",tvDeadline3.getText().toString());
    }

    @Override
    public List<String> getTaskList() {
        // Returns the live list, not a copy.
        return taskList;
    }

    @Override
    public MyPostHelpListBean getHelpListBean() {
        return helpList;
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The current grid data is passed as the preselection, so the picker result stands for
            // the whole selection rather than an addition to it.
            PictureSelector.create(PostHelpActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .isUseCustomCamera(true)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(3)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .synOrAsy(true)
                    .selectionMedia(mAdapter.getData())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // selectList is refilled in place, so mHandler's progress total and
                            // the preview in onItemClick see the new selection.
                            selectList.clear();
                            selectList.addAll(result);
                            mAdapter.setList(result);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    };

    /**
     * Created with the activity on the main thread, so its messages update views directly.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // upload progress messages
                case 1:
                case 3:
                    // Results that arrive after the close button or after destroy are dropped.
                    if (isDestroyed() || !dialog.isShowing()) {
                        break;
                    }
                    // Counts are cumulative: arg1 holds the successes so far and arg2 the failures
                    // so far.
                    int successCount = msg.arg1;
                    int failureCount = msg.arg2;
                    // Submission proceeds once successes plus failures equal the image count, even
                    // if some failed. With four images, three successes and one failure make four,
                    // so the form is submitted.
                    if (selectList.size() == successCount + failureCount) {
                        dialog.dismiss();
                        mPresenter.addOrUpdateHelp(PostHelpActivity.this, helpList == null, sc.isChecked());
                    } else {
                        // Float division avoids integer truncation to zero: two of three images
                        // gives 0.666 × 100, cast to 66.
                        int progress = (int) ((float) (successCount + failureCount) / (float) selectList.size() * 100);
                        // The label shows a count such as "2/3" rather than the percentage.
                        tvProgress.setText(String.format("%d/%d", (successCount + failureCount), selectList.size()));
                        progressBar.setProgress(progress);
                    }
                    break;
            }
        }
    };

    @Override
    public void onItemClick(int position, View v) {
        // Opens a full-screen preview of selectList starting at the tapped position.
        PictureSelector.create(PostHelpActivity.this)
                .themeStyle(R.style.picture_default_style)// xml设置主题
                .setPictureStyle(new PictureParameterStyle())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部预览图片
                .openExternalPreview(position, selectList);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending message and clears the reference after destroy.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // After this, mHandler is null, so anything that reads the field later must tolerate
            // that.
            mHandler = null;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // Inflated by BaseActivity as the content view whose ids the @BindView fields refer to.
        return R.layout.activity_post_help;
    }
}
