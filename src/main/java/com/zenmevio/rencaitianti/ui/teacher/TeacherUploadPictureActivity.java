/*
 * Lets the user pick up to nine images into a three-column grid, upload them through the presenter
 * behind a progress dialog that cannot be cancelled, and submit the uploaded set once every upload
 * is accounted for. The presenter gets this activity's handler, and its upload callbacks post
 * progress, success and error messages to it. The handler updates the dialog and compares the
 * success count with totalPicNum to decide when to submit. selectList is filled by the picker
 * callback and is read by both the upload button and the preview. Closing the dialog or destroying
 * the activity drops queued messages and sets totalPicNum to -1.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.me.TeacherPageList;
import com.zenmevio.rencaitianti.listener.OnItemClickListener;
import com.zenmevio.rencaitianti.net.GlideCacheEngine;
import com.zenmevio.rencaitianti.net.GlideEngine;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class TeacherUploadPictureActivity extends BaseActivity<TeacherUploadPicturePresenter> implements TeacherUploadPictureView, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnRight)
    MaterialButton btnRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;
    private List<LocalMedia> selectList;
    /**
     * Caps the picker's selection and the grid's item count, and fills the dialog's initial
     * counter text.
     */
    private int maxSelectNum = 9;
    /**
     * Number of successes that triggers the submit: set from selectList at upload time, lowered by
     * one per failed upload, and set to -1 after a close or destroy.
     */
    private int totalPicNum;
    /**
     * Latest running success count reported by the presenter, not a local tally.
     */
    private int uploadedPicNum;
    /**
     * The handler switches on these codes, so they must match the values the presenter sends.
     */
    public final int WHAT_ERROR = 3;
    public final int WHAT_SUCCESS = 2;
    public final int WHAT_PROGRESS = 1;
    private ProgressBar progressBar;
    private TextView tvProgress, tvPicPostedNum;
    private CommonDialog dialog;
    private ImageButton ibClose;
    /**
     * Holds what postPic returned: the task for the last path it started, or null when nothing was
     * selected.
     */
    private OSSAsyncTask ossAsyncTask;
    /**
     * Teacher record passed in by startActivity; its Id and RealName go into the submit request.
     */
    private TeacherPageList mData;

    public static void startActivity(Activity activity, TeacherPageList data) {
        Intent intent = new Intent(activity, TeacherUploadPictureActivity.class);
        // Stored under "data", the key initView reads back with getParcelableExtra, so the two
        // must stay equal.
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected TeacherUploadPicturePresenter createPresenter() {
        // Hands mHandle to the presenter so its upload callbacks report back to this activity.
        return new TeacherUploadPicturePresenter(this, mHandle);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("相册");
        btnRight.setText("上传");
        btnRight.setVisibility(View.VISIBLE);
        mData = getIntent().getParcelableExtra("data");
        selectList = new ArrayList<>();
        initAdatper();
        initDialog();
    }

    private void initDialog() {
        // Neither the back press nor a touch outside dismisses the dialog, so only the close
        // button or a completed run ends it.
        dialog = new CommonDialog.Builder(this)
                .view(R.layout.dialog_post_multi_picture_progress)
                .setText(R.id.tvProgress, String.format("0/%d张", maxSelectNum))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build();

        // Cached here because the handler and the upload button rewrite these views on every
        // message and run.
        tvProgress = dialog.getView().findViewById(R.id.tvProgress);
        tvPicPostedNum = dialog.getView().findViewById(R.id.tvPicPostedNum);
        ibClose = dialog.getView().findViewById(R.id.ibClose);
        progressBar = dialog.getView().findViewById(R.id.progress);
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancels only the stored task, then removes queued messages so no stale progress
                // or count reaches the dialog.
                if (ossAsyncTask != null) {
                    ossAsyncTask.cancel();
                }
                mHandle.removeCallbacksAndMessages(null);
                // No success count can reach a negative target, so no submit follows a close.
                totalPicNum = -1;
            }
        });
    }

    private void initAdatper() {
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        int spacingInPixels = ScreenUtils.dip2px(this, 3);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.iv_back, R.id.btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnRight:
                // Fixes the success target before uploading, so three selected images show "0/3张"
                // and submit after the third success.
                totalPicNum = selectList.size();
                uploadedPicNum = 0;
                tvProgress.setText("0%");
                tvPicPostedNum.setText(String.format("0/%d张", totalPicNum));
                // postPic shows the dialog itself, or toasts and returns null without showing it
                // when the list is empty.
                ossAsyncTask = mPresenter.postPic(this, selectList, dialog);
                break;
        }
    }

    private GridImageAdapter mAdapter;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener =
            new GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    // Compression is on because the presenter uploads only each item's compressed
                    // path. The grid's current items are passed in as the existing selection.
                    PictureSelector.create(TeacherUploadPictureActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .isWeChatStyle(true)
                            .isUseCustomCamera(true)
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .maxSelectNum(maxSelectNum)// 最大图片选择数量
                            .minSelectNum(1)
                            .maxVideoSelectNum(1)// 视频最大选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .previewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .compress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .selectionMedia(mAdapter.getData())// 传入已选图片
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // The result is the full new selection, including earlier
                                    // picks passed in, so the list is replaced rather than
                                    // appended to.
                                    selectList.clear();
                                    selectList.addAll(result);
                                    totalPicNum = selectList.size();
                                    mAdapter.setList(result);
                                    mAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            };

    @Override
    public void onItemClick(int position, View v) {
        // Previews the whole selectList starting at the tapped position.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .setPictureStyle(new PictureParameterStyle())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }

    /**
     * Created on the main thread with the default constructor, so its messages are handled on the
     * UI thread where the dialog views can be changed.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case WHAT_PROGRESS:
                    // The value is a percentage of the current file: 512 of 2048 bytes shows
                    // "25.0%" and sets the bar to 25.
                    float progress = (float) msg.obj;
                    tvProgress.setText(String.format("%.1f", progress) + "%");
                    progressBar.setProgress((int) progress);
                    break;
                case WHAT_SUCCESS:
                    // After a file finishes, per-file progress resets. With three selected, the
                    // third success shows "3/3张", closes the dialog and submits.
                    uploadedPicNum = (int) msg.obj;
                    progressBar.setProgress(0);
                    tvProgress.setText("0%");
                    tvPicPostedNum.setText(String.format("%d/%d张", uploadedPicNum, totalPicNum));
                    if (uploadedPicNum == totalPicNum) {
                        dialog.dismiss();
                        mPresenter.addPicTo(mData);
                    }
                    break;
                case WHAT_ERROR:
                    // A failure lowers the target so the remaining successes can still finish the
                    // run. If one of three fails after two succeed, the target drops to 2, matches
                    // 2, and submits. If all fail, the target reaches 0 and nothing is submitted.
                    totalPicNum--;
                    if (totalPicNum > 0 && uploadedPicNum == totalPicNum) {
                        dialog.dismiss();
                        mPresenter.addPicTo(mData);
                    }
                    break;
            }
        }
    };

    @Override
    public void postSuccess() {
        // The presenter calls this after the server accepts the pictures.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandle != null) mHandle.removeCallbacksAndMessages(null);
        // Keeps any message still delivered from matching a count and submitting after the screen
        // is gone.
        totalPicNum = -1;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_teacher_upload_picture;
    }
}
