/*
 * Screen for publishing a skill post in one of three kinds chosen by the caller's type extra: 1
 * posts only text, 2 posts pictures and 3 posts a single video, each tied to a chosen teacher. The
 * teacher list is fetched through the presenter on start and fed to a bottom popup, and picking a
 * teacher sets relationId and the avatar and name shown. Pressing publish validates the input. It
 * then posts text directly, uploads pictures through the presenter with progress sent to
 * mPicHandler, or starts an OSS video upload that reports to mVedioHandle. Both handlers drive one
 * shared progress dialog and trigger the final post once uploading completes. postSuccess returns
 * RESULT_OK to the caller.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.luck.picture.lib.tools.ScreenUtils;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.GridImageAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.skill.StudyTeacherListBean;
import com.zenmevio.rencaitianti.listener.OnItemClickListener;
import com.zenmevio.rencaitianti.net.GlideCacheEngine;
import com.zenmevio.rencaitianti.net.GlideEngine;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.popupwindows.SkillPostPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能类型的发布
 */
public class PostSkillActivity extends BaseActivity<PostSkillPresenter> implements PostSkillView, OnItemClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btnRight)
    MaterialButton btnRight;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.llSelectTeacher)
    LinearLayout llSelectTeacher;
    @BindView(R.id.ivAvatar)
    ShapedImageView ivAvatar;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;

    private List<LocalMedia> selectList;
    private List<StudyTeacherListBean> studyTeacherList;
    private int type = 1;//1图文  2图片   3视频
    private SkillPostPopupWindow postPopupWindow;
    private GridImageAdapter mAdapter;
    private int maxSelectNum = 9;
    private String relationId;//选择的老师
    private CommonDialog dialog;
    private TextView tvProgress;
    private ProgressBar progressBar;
    private ImageButton ibClose;
    private OSSAsyncTask ossAsyncTask;

    /**
     * Message codes shared by both handlers below: 1 means success, 2 progress and 3 error;
     * mPicHandler reacts only to success.
     */
    private final int WHAT_SUCCESS = 1;
    private final int WHAT_PROCESS = WHAT_SUCCESS + 1;
    private final int WHAT_ERROR = WHAT_SUCCESS + 2;

    /**
     * Receives video-upload events passed in through dealOSSVideo. A progress msg.obj must be a
     * boxed Float percentage, while success and error carry a String (the uploaded URL, or the
     * error text). Example: progress 42.37 shows "42.4%" and sets the bar to 42.
     */
    Handler mVedioHandle = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_PROCESS:
                    float progress = (float) msg.obj;
                    tvProgress.setText(String.format("%.1f", progress) + "%");
                    progressBar.setProgress((int) progress);
                    break;
                case WHAT_SUCCESS:
                    String url = (String) msg.obj;
                    dialog.dismiss();
                    //发布
                    mPresenter.putMainUrl(PostSkillActivity.this, relationId, url, etInput.getText().toString());
                    break;
                case WHAT_ERROR:
                    ToastUtils.showShort((String) msg.obj);
                    dialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Receives picture-upload events from the presenter. msg.obj is an Integer count (defaultSize)
     * and arg1 the completed count, and their sum is compared with the selection size to tell when
     * every picture is done.
     */
    Handler mPicHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_SUCCESS:
                    int defaultSize = (int) msg.obj;
                    int completeSize = msg.arg1;
                    if (selectList.size() == defaultSize + completeSize) {
                        dialog.dismiss();
                        //都已上传完成
                        mPresenter.post(relationId, defaultSize != 0 ? 2 : 1, "", etInput.getText().toString(),
                                mPresenter.mUploadedPicPath);
                    } else {
                        //计算进度
                        int progress = (defaultSize + completeSize);
                        float per = (float) progress / selectList.size();
                        //设置进度
                        tvProgress.setText(String.format("%d/%d", progress, selectList.size()));
                        progressBar.setProgress((int) (per * 100));
                    }
                    break;
            }
        }
    };

    /**
     * Callers pass a type of 1, 2 or 3, and the request code is 1001; a successful post comes back
     * as RESULT_OK.
     */
    public static void startActivityForResult(Activity activity, int type) {
        Intent intent = new Intent(activity, PostSkillActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_skill_post;
    }

    @Override
    protected PostSkillPresenter createPresenter() {
        // The presenter receives mPicHandler so picture uploads can report to it; the video
        // handler is passed per upload instead.
        return new PostSkillPresenter(this, mPicHandler);
    }

    @Override
    protected void request() {
        super.request();
        // true marks the start-up load, so onStudeyTeacher preselects the first teacher instead of
        // opening the popup.
        mPresenter.getStudyTeacherList(true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("发布");
        // Defaults to 1 (text only) when the extra is absent, and the media grid is hidden for
        // that kind; type must be set before initAdatper reads it.
        type = getIntent().getIntExtra("type", 1);
        mPresenter.setPutType(type);
        mRecyclerView.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // Lists are created before initAdatper because the popup is constructed with
        // studyTeacherList.
        selectList = new ArrayList<>();
        studyTeacherList = new ArrayList<>();
        initAdatper();
        initDialog();
    }

    private void initDialog() {
        // One non-cancelable dialog serves both picture and video progress; back presses and
        // outside touches don't close it, only its close button does.
        dialog = new CommonDialog.Builder(this)
                .view(R.layout.dialog_post_vedio_progress)
                .setText(R.id.tvProgress, "0%")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build();
        tvProgress = dialog.getView().findViewById(R.id.tvProgress);
        ibClose = dialog.getView().findViewById(R.id.ibClose);
        progressBar = dialog.getView().findViewById(R.id.progress);
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the video branch assigns ossAsyncTask, so for pictures this check skips the
                // cancel.
                if (ossAsyncTask != null) {
                    //取消上传
                    ossAsyncTask.cancel();
                }
                dialog.dismiss();
                // Drops progress or success messages already queued, so a closed upload does not
                // go on to update the dialog or publish.
                destroyHandler();
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens images for kind 2 and videos otherwise, preselecting what the grid already
            // shows; it allows at least 1 item, up to 9 images or 1 video.
            PictureSelector.create(PostSkillActivity.this)
                    .openGallery(type == 2 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .previewImage(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .synOrAsy(true)
                    .selectionMedia(mAdapter.getData())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The result replaces the selection wholesale, since the picker was
                            // seeded with the current items.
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

    private void initAdatper() {
        // Three-column grid with 8dp spacing between the picked media.
        GridLayoutManager manager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // A video post allows one item; the other kinds allow maxSelectNum (9).
        mAdapter.setSelectMax(type == 3 ? 1 : maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        //选择导师的弹框
        postPopupWindow = new SkillPostPopupWindow(this, studyTeacherList, new SkillPostPopupWindow.OnSkillConfirmListener() {
            @Override
            public void onSkillItemClick(StudyTeacherListBean data) {
                // The chosen teacher's Id becomes relationId, which is sent with every post;
                // showing the name also lets the publish check for a selected teacher pass.
                relationId = data.Id;
                GlideUtil.displayEspImage(data.HeadUrl, ivAvatar, R.mipmap.icon_head);
                tvTeacherName.setText(data.RealName);
            }
        });
        //设置popupwindow消失  view的透明度恢复
        postPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btnRight, R.id.llSelectTeacher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnRight:
                // Checks run in this order: text entered, a non-empty teacher list, then a teacher
                // name shown, which is set only when a teacher is picked or preselected.
                if (TextUtils.isEmpty(etInput.getText())) {
                    ToastUtils.showShort("请说点什么...");
                    return;
                }
                if (studyTeacherList.isEmpty()) {
                    ToastUtils.showShort("当前没有可选的导师");
                    return;
                }
                if (TextUtils.isEmpty(tvTeacherName.getText())) {
                    ToastUtils.showShort("请选择导师");
                    return;
                }
                if (type==1) {
                    // The text-only kind posts at once with an empty media list.
                    mPresenter.post(relationId, type, "", etInput.getText().toString(), new ArrayList<>());
                } else if (type == 2) {
                    if (selectList.isEmpty()) {//图片都没传
                        // Kind 2 with no pictures chosen falls back to a text-only post as kind 1.
                        mPresenter.post(relationId, 1, "", etInput.getText().toString(), new ArrayList<>());
                    } else {
                        // The dialog opens first, and mPicHandler completes the post once every
                        // picture is uploaded.
                        dialog.show();
                        mPresenter.putPictures(this, selectList);
                    }
                } else {
                    if (!selectList.isEmpty()){
                        // Prefers the original file path and falls back to getPath when that path
                        // is empty.
                        String localPath = selectList.get(0).getRealPath();
                        String compressPath = selectList.get(0).getPath();
                        String filePath =TextUtils.isEmpty(localPath)?compressPath:localPath;
                        // The task is kept so the dialog's close button can cancel it; completion
                        // and publishing run through mVedioHandle.
                        ossAsyncTask = mPresenter.dealOSSVideo(this,filePath,etInput.getText().toString(), dialog, mVedioHandle);
                    }
                }
                break;
            case R.id.llSelectTeacher:
                // With no teachers loaded, it refetches with false so the popup opens once the
                // data arrives.
                if (studyTeacherList.isEmpty()) {
                    mPresenter.getStudyTeacherList(false);
                } else {
                    // Sets backgroundAlpha to 0.75 while the popup is open; the popup's dismiss
                    // listener sets it back to 1.0.
                    backgroundAlpha(0.75f);
                    postPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
        }

    }

    @Override
    public void postSuccess() {
        ToastUtils.showShort("发布成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onStudeyTeacher(boolean onCreate, List<StudyTeacherListBean> data) {
        // Refills the existing list in place, so anything already holding a reference to it sees
        // the new data.
        studyTeacherList.clear();
        studyTeacherList.addAll(data);
        tvTeacherName.setHint(studyTeacherList.isEmpty() ? "暂无导师可选" : "请选择导师");
        // An empty result disables the selector row and returns below, leaving no teacher
        // selected.
        llSelectTeacher.setEnabled(!studyTeacherList.isEmpty());
        postPopupWindow.setPopTitle("选择导师");
        postPopupWindow.setData(data);
        if (data.isEmpty()) {
            return;
        }
        // The start-up load preselects the first teacher and flags it as selected; a load started
        // by a tap opens the popup instead.
        if (onCreate) {
            relationId = data.get(0).Id;
            GlideUtil.displayEspImage(data.get(0).HeadUrl, ivAvatar, R.mipmap.icon_head);
            tvTeacherName.setText(data.get(0).RealName);
            studyTeacherList.get(0).isSelected = true;
        } else {
            backgroundAlpha(0.75f);
            postPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // 预览图片
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .setRequestedOrientation(-1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both handler queues so pending upload messages do not reach the destroyed screen.
        destroyHandler();
    }

    private void destroyHandler() {
        if (mVedioHandle != null) {
            mVedioHandle.removeCallbacksAndMessages(null);
        }
        if (mPicHandler != null) {
            mPicHandler.removeCallbacksAndMessages(null);
        }
    }

}
