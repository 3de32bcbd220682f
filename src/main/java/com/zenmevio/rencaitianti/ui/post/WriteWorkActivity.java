/*
 * Lets a student write or edit a homework answer for the MyWorkListBean passed in the "data"
 * extra. The text box and a three-column image grid are pre-filled from the existing answer, whose
 * FlieJsonText is read as a JSON array of image URLs. Publishing with images shows a progress
 * dialog and hands the list to the presenter's postPicture. Upload results return as messages on
 * mHandler, which counts them and calls postWork once every image has reported; without images
 * postWork runs at once. The needPost flag and message purges stop late upload messages from
 * posting after the dialog is closed or the activity is destroyed.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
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
import com.zenmevio.rencaitianti.bean.student.MyWorkListBean;
import com.zenmevio.rencaitianti.listener.OnItemClickListener;
import com.zenmevio.rencaitianti.net.GlideCacheEngine;
import com.zenmevio.rencaitianti.net.GlideEngine;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WriteWorkActivity extends BaseActivity<WriteWorkPresenter> implements
        WriteWorkView, OnItemClickListener {

    @BindView(R.id.btnRight)
    MaterialButton btnRight;
    @BindView(R.id.etInputContent)
    EditText etInputContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_delete_text)
    TextView tvDeleteText;

    /**
     * The upload task from postPicture, kept so the dialog's close button can cancel it.
     */
    private OSSAsyncTask ossAsyncTask;
    /**
     * Caps both the grid's slots and the picker's selection at nine images.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter mAdapter;
    private CommonDialog dialog;
    private TextView tvProgress;
    private ProgressBar progressBar;
    /**
     * The homework being answered; initView returns early when the extra is missing.
     */
    private MyWorkListBean value;
    @BindView(R.id.tvWorkTitle)
    TextView tvWorkTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds both pre-existing remote images and newly picked ones; its size is the total the
     * handler waits for.
     */
    private List<LocalMedia> selectList;
    /**
     * True only while a publish started by the button is in progress; success and error messages
     * are ignored otherwise.
     */
    private boolean needPost = false;

    /**
     * Handles only success and error codes; progress messages fall through unhandled. arg1 is read
     * as the success count and arg2 as the error count.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_SUCCESS:
                case WHAT_ERROR:
                    if (!needPost) {
                        break;
                    }
                    int success = msg.arg1;
                    int error = msg.arg2;
                    // Posting waits until every image has reported, successfully or not. With four
                    // images and arg1 = 4, arg2 = 0, the dialog closes and postWork runs. An
                    // existing answer text marks the submit as an edit.
                    if (selectList.size() == (success + error)) {
                        dialog.dismiss();
                        mPresenter.postWork(value.TeacherJobid, etInputContent.getText().toString(),
                                TextUtils.isEmpty(value.StudentJobtext) ? false : true);
                    }else {
                        // With four images and three reported, the text shows "3/4" and the bar is
                        // set to 75.
                        float process = ((float)(success + error) / (float)selectList.size()) ;
                        tvProgress.setText(String.format("%d/%d",success + error,selectList.size()));
                        progressBar.setProgress((int) (process * 100));
                    }
                    break;
            }
        }
    };

    @Override
    protected WriteWorkPresenter createPresenter() {
        // The handler is given to the presenter so its upload callbacks arrive on this activity's
        // messages.
        return new WriteWorkPresenter(this, mHandler);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_write_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("写作业");
        value = getIntent().getParcelableExtra("data");
        if (value == null)
            return;
        initDialog();
        btnRight.setText("发布");
        btnRight.setVisibility(View.VISIBLE);
        tvWorkTitle.setText(value.TeacherJobTitle);
        // An existing answer is restored with the cursor placed at its end; otherwise the box
        // starts empty at position 0.
        etInputContent
                .setText(!TextUtils.isEmpty(value.StudentJobtext) ? value.StudentJobtext : "");
        etInputContent.setSelection(
                !TextUtils.isEmpty(value.StudentJobtext) ? value.StudentJobtext.length() : 0);

        List<String> strings = new ArrayList<String>();
        // Any failure while parsing or adding, including a null array from missing JSON, is caught
        // and leaves the grid empty.
        try {
            String jsonStr = value.FlieJsonText;
            Gson gson = new Gson();
            String[] ss = gson.fromJson(jsonStr, String[].class);
            Collections.addAll(strings, ss);
        } catch (Exception e) {
            e.printStackTrace();
        }

        selectList = new ArrayList<LocalMedia>();
        for (String pic : strings) {
            // Each URL is stored in every path field and flagged as remote, so any path the
            // adapter, preview or uploader reads gives the same URL.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setHttpPic(true);
            localMedia.setPath(pic);
            localMedia.setCompressPath(pic);
            localMedia.setCutPath(pic);
            localMedia.setAndroidQToPath(pic);
            localMedia.setOriginalPath(pic);
            localMedia.setRealPath(pic);
            localMedia.setHttpFilePath(pic);
            selectList.add(localMedia);
        }
        initAdatper();
    }

    private void initAdatper() {
        // Three columns with 8dp spacing; the adapter's add slot opens the picker and tapping an
        // image opens the preview.
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(WriteWorkActivity.this,
                spanCount, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                ScreenUtils.dip2px(WriteWorkActivity.this, 8), false));
        mAdapter = new GridImageAdapter(WriteWorkActivity.this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(WriteWorkActivity.this);
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
    }

    private void initDialog() {
        // The dialog cannot be dismissed by back or outside touch, so its close button is the only
        // way out of a running upload.
        dialog = new CommonDialog.Builder(this)
                .view(R.layout.dialog_post_vedio_progress)
                .setText(R.id.tvProgress, "0%")
                .setCancelable(false).setCanceledOnTouchOutside(false)
                .build();
        tvProgress = dialog.getView().findViewById(R.id.tvProgress);
        ImageButton ibClose = dialog.getView().findViewById(R.id.ibClose);
        progressBar = dialog.getView().findViewById(R.id.progress);
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ossAsyncTask != null) {
                    ossAsyncTask.cancel();
                }
                // Cleared before the purge so any message still in flight is ignored instead of
                // starting postWork.
                needPost = false;
                dialog.dismiss();
                // The null token removes every pending message and callback on this handler.
                mHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    @Override
    public void postSuccess(boolean isEdit) {
        ToastUtils.showShort(isEdit ? "编辑成功" : "提交成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public String getCommitJobId() {
        return value.CommitId;
    }

    @OnClick({R.id.iv_back, R.id.btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnRight:
                // With images, the post waits for the uploads via mHandler; with none, the text is
                // posted right away.
                if (!selectList.isEmpty()) {
                    dialog.show();
                    // Set before the upload starts so the first result message is not dropped.
                    needPost = true;
                    ossAsyncTask = mPresenter.postPicture(this, selectList,
                            etInputContent.getText().toString());
                } else {
                    mPresenter.postWork(value.TeacherJobid,
                            etInputContent.getText().toString(),
                            TextUtils.isEmpty(value.StudentJobtext) ? false : true);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Opens a full-screen preview of the whole list at the tapped position, with downloading
        // disabled.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .setPictureStyle(new PictureParameterStyle())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            needPost = false;
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * These codes must match the ones the presenter puts in msg.what.
     */
    private final int WHAT_SUCCESS = 1;
    private final int WHAT_PROCESS = 2;
    private final int WHAT_ERROR = 3;

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // Images only, up to maxSelectNum, with camera and compression on. The current grid
            // items are preselected so the picker reopens with them checked.
            PictureSelector.create(WriteWorkActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .maxSelectNum(maxSelectNum)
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
                            // The whole selection is replaced by the picker result, so any item
                            // unchecked there, including a pre-filled remote image, is dropped.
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
}
