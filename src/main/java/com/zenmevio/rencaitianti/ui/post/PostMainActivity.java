/*
 * Builds the screen for composing a post: text plus either picked images or one picked video,
 * which the presenter uploads and then sends to one of two endpoints chosen by the selected tab.
 * The post type read from the intent picks the publish flow. Type 2 uploads each compressed image,
 * type 3 uploads the video and then its cover, and any other type posts text only. Upload results
 * arrive as messages on two handlers, which update the progress dialog and trigger the final post.
 * The close button and onDestroy both cancel the stored video task and clear both handlers'
 * queues.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.luck.picture.lib.tools.ScreenUtils;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.GridImageAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.listener.OnItemClickListener;
import com.zenmevio.rencaitianti.net.GlideCacheEngine;
import com.zenmevio.rencaitianti.net.GlideEngine;
import com.zenmevio.rencaitianti.ui.FaBu.QuizActivity;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class PostMainActivity extends BaseActivity<PostMainPresenter> implements PostMainView, OnItemClickListener {

    /**
     * Tab values: getPageType reports the current one, and the presenter maps PAGE_BAN and
     * PAGE_SHARE to separate requests.
     */
    public static final int PAGE_BAN = 0, PAGE_SHARE = 1, PAGE_ANSWER = 2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnRight)
    MaterialButton btnRight;
    @BindView(R.id.etInputContent)
    EditText etInputContent;

    @BindView(R.id.tvBanzhuan)
    TextView tvBanzhuan;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;


    /**
     * mPostType is read once from the intent and picks the publish flow (2 images, 3 video,
     * anything else text only); mPageType follows the tab the user taps.
     */
    private int mPostType = 1, mPageType = PAGE_BAN;//帖文类型 帖文、视频、图文
    private int maxSelectNum = 9;
    /**
     * Holds the picked media; its size is the total the picture handler compares finished uploads
     * against.
     */
    private List<LocalMedia> selectList;
    private Drawable drawablexuanze, drawableweixuanze;
    private CommonDialog dialog;
    private TextView tvProgress;
    private ProgressBar progressBar;
    /**
     * Last video task returned by the presenter, kept so the close button and destroyHandler can
     * cancel it; null when the presenter returned before uploading.
     */
    private OSSAsyncTask ossAsyncTask;//正在进行的
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private GridImageAdapter mAdapter;

    /**
     * When an extra is absent, initView falls back to post type 1 and PAGE_BAN.
     */
    public static void startActivity(Context context, int postType, int pageType) {
        Intent intent = new Intent(context, PostMainActivity.class);
        intent.putExtra("PostType", postType);
        intent.putExtra("PageType", pageType);
        context.startActivity(intent);
    }

    @Override
    protected PostMainPresenter createPresenter() {
        // The presenter sends upload results to these two handlers, and these are the same
        // instances that destroyHandler clears.
        return new PostMainPresenter(this, mPicHandler, mVideoHandler);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_post_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvBack.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("发布");

        // Read before initAdatper because the post type sets the grid's selection limit.
        mPostType = getIntent().getIntExtra("PostType", 1);
        mPageType = getIntent().getIntExtra("PageType", PAGE_BAN);
        // The drawables must exist before setPostType, because it uses them to mark the starting
        // tab.
        initAdatper();
        initDialog();
        initDrawableLeft();
        setPostType(mPageType);
    }

    private void initAdatper() {
        selectList = new ArrayList<>();

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // Video posts allow one item; other types allow up to maxSelectNum (9).
        mAdapter.setSelectMax(mPostType != 3 ? maxSelectNum : 1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void initDialog() {
        // Built once and reused for image and video uploads; since it can't be cancelled, only the
        // close button or the handlers dismiss it.
        dialog = new CommonDialog.Builder(this)
                .view(R.layout.dialog_post_vedio_progress)
                .setText(R.id.tvProgress, "0%")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build();

        tvProgress = dialog.getView().findViewById(R.id.tvProgress);
        ImageButton iBtnClose = dialog.getView().findViewById(R.id.ibClose);
        progressBar = dialog.getView().findViewById(R.id.progress);
        iBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored video task is cancelled here; image tasks aren't stored, so
                // their late results are dropped by the picture handler's isShowing check.
                if (ossAsyncTask != null) {
                    ossAsyncTask.cancel();
                }
                dialog.dismiss();
                destroyHandler();
            }
        });
    }


    @Override
    public void onItemClick(int position, View v) {
        // Opens a full-screen preview of selectList starting at the tapped position.
        PictureSelector.create(PostMainActivity.this)
                .themeStyle(R.style.picture_default_style)
                .setRequestedOrientation(-1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens images only for post type 2, otherwise videos. The adapter's current data is
            // passed as already selected, and compression is on, which the image upload relies on
            // when it reads getCompressPath.
            PictureSelector.create(PostMainActivity.this)
                    .openGallery(mPostType == 2 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(3)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .previewImage(true)//是否可预览图片
                    .isZoomAnim(true)
                    .compress(true)
                    .synOrAsy(true)
                    .selectionMedia(mAdapter.getData())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The result replaces the whole selection. The adapter shows selectList
                            // itself, so a picture deleted from the grid is not uploaded.
                            selectList.clear();
                            selectList.addAll(result);
                            mAdapter.setList(selectList);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    };

    @OnClick({R.id.tvBack, R.id.btnRight, R.id.tvBanzhuan, R.id.tvShare, R.id.tvAnswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.btnRight:
                if (mPostType == 2) {
                    // The returned task isn't kept; progress and completion arrive through
                    // mPicHandler.
                    mPresenter.uploadPicToAliYun(this, selectList, etInputContent.getText().toString(), dialog);
                } else if (mPostType == 3) {
                    // Prefers the real path and falls back to getPath when it is empty; with no
                    // video picked the path stays empty and the presenter posts the text as type
                    // 1.
                    String localVideoPath = "";//本地视频路径
                    if (!selectList.isEmpty()) {
                        String realPath = selectList.get(0).getRealPath();
                        String path = selectList.get(0).getPath();
                        localVideoPath = TextUtils.isEmpty(realPath) ? path : realPath;
                    }
                    // The presenter returns null on empty text or an empty path, which also clears
                    // any older task reference.
                    ossAsyncTask = mPresenter.dealOSSVideo(this, localVideoPath, etInputContent.getText().toString(), dialog);
                } else {
                    // A text-only post uses type 1 with an empty cover URL.
                    mPresenter.postData(1, "", etInputContent.getText().toString());
                }
                break;
            case R.id.tvBanzhuan:
                setPostType(PAGE_BAN);
                break;
            case R.id.tvShare:
                setPostType(PAGE_SHARE);
                break;
            case R.id.tvAnswer:
                setPostType(PAGE_ANSWER);
                // The answer tab leaves this screen for the quiz screen instead of posting here.
                startActivity(QuizActivity.class);
                finish();
                break;
        }
    }

    private void initDrawableLeft() {
        // Bounds are set because setCompoundDrawables draws a drawable only within the bounds it
        // already has.
        drawablexuanze = getResources().getDrawable(R.drawable.icon_xuanze);
        drawablexuanze.setBounds(0, 0, drawablexuanze.getIntrinsicWidth(), drawablexuanze.getMinimumHeight());
        drawableweixuanze = getResources().getDrawable(R.drawable.icon_weixuanze);
        drawableweixuanze.setBounds(0, 0, drawableweixuanze.getIntrinsicWidth(), drawableweixuanze.getMinimumHeight());
    }

    /**
     * Gives the chosen tab the selected icon and the other two the unselected one; an unknown
     * value only updates mPageType.
     */
    private void setPostType(int type) {
        mPageType = type;
        switch (type) {
            case PAGE_BAN:
                tvBanzhuan.setCompoundDrawables(drawablexuanze, null, null, null);
                tvShare.setCompoundDrawables(drawableweixuanze, null, null, null);
                tvAnswer.setCompoundDrawables(drawableweixuanze, null, null, null);
                break;
            case PAGE_SHARE:
                tvBanzhuan.setCompoundDrawables(drawableweixuanze, null, null, null);
                tvShare.setCompoundDrawables(drawablexuanze, null, null, null);
                tvAnswer.setCompoundDrawables(drawableweixuanze, null, null, null);
                break;
            case PAGE_ANSWER:
                tvBanzhuan.setCompoundDrawables(drawableweixuanze, null, null, null);
                tvShare.setCompoundDrawables(drawableweixuanze, null, null, null);
                tvAnswer.setCompoundDrawables(drawablexuanze, null, null, null);
                break;
        }
    }

    /**
     * For what 1, arg1 is the number of successful uploads so far and arg2 the number of failures.
     */
    Handler mPicHandler = new Handler() {
        //图文用这个
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Results that arrive after the close button or after destroy are dropped.
                    if (isDestroyed() || !dialog.isShowing()) {
                        break;
                    }
                    int success = msg.arg1;
                    int fail = msg.arg2;
                    int all = selectList.size();
                    // Example: with 3 picked, arg1 2 and arg2 1 sum to 3, so the dialog closes and
                    // the post goes out as type 2; with 0 successes it is sent as a text-only type
                    // 1 post.
                    if (all == (success + fail)) {
                        //全部上传完了
                        dialog.dismiss();
                        mPresenter.postData(success != 0 ? 2 : 1, "", etInputContent.getText().toString());
                    } else {
                        // Example: 1 of 3 finished gives 0.333, shown as 1/3 with the bar at 33.
                        float progr = ((float) (success + fail) / selectList.size());
                        tvProgress.setText(String.format("%d/%d张图片", (success + fail), selectList.size()));
                        progressBar.setProgress((int) (progr * 100));
                    }
                    break;
            }
        }
    };

    /**
     * obj is the cover file path for 1, a boxed Float percentage for 2, and the error text for 3.
     */
    Handler mVideoHandler = new Handler() {
        //1 成功 2 进度 3 失败  视频用这个
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //上传成功 封面制作好了
                    String coverPath = (String) msg.obj;
                    dialog.dismiss();
                    // Uploads the cover and then posts with mPostType as the type, so a type 3
                    // post carries the video path the presenter stored.
                    mPresenter.putMainUrl(PostMainActivity.this, mPostType, coverPath, etInputContent.getText().toString());
                    break;
                case 2:
                    float progress = (float) msg.obj;
                    // Example: 42.37 shows as 42.4% and sets the bar to 42.
                    tvProgress.setText(String.format("%.1f", progress) + "%");
                    progressBar.setProgress((int) progress);
                    break;
                case 3:
                    // Also reached when the cover upload in putMainUrl fails.
                    String errorInfo = (String) msg.obj;
                    ToastUtils.showShort(errorInfo);
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * This cancels the running video task and clears all pending callbacks and messages of both
     * handlers.
     */
    private void destroyHandler() {
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
            ossAsyncTask = null;
        }
        if (mPicHandler != null) {
            mPicHandler.removeCallbacksAndMessages(null);
        }
        if (mVideoHandler != null) {
            mVideoHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops queued upload results from reaching views after the activity is destroyed.
        destroyHandler();
    }

    @Override
    public void postSuccess() {
        ToastUtils.showShort("发布成功");
        finish();
    }

    @Override
    public int getPageType() {
        return mPageType;
    }

}
