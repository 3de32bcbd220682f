/*
 * Uploads a post's media to object storage and then submits the post with a form request. Images
 * run one task per compressed file; each callback updates shared success and failure counts under
 * the presenter's lock and reports both to the picture handler, which decides when the batch is
 * done. The video upload reports progress, success and failure to the video handler, and on
 * success it also saves a cover frame, which the activity passes to putMainUrl to upload and post.
 * postData adds the uploaded paths as files and picks the request from the view's page type.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.listener.OnPutFileToOSSListener;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostMainPresenter extends BasePresenter<PostMainView> {

    private PostMainView mView;
    /**
     * Storage paths of the images uploaded in the current batch, in completion order; cleared when
     * a batch starts and comma-joined for type 2.
     */
    public List<String> mUploadedPicPath;
    private Handler mPicHandle, mVideoHandle;
    /**
     * Failures in the current batch; together with the size of mUploadedPicPath it tells the
     * handler how many uploads have finished.
     */
    private int mUploadPicFailureNum;
    /**
     * Set when the video upload succeeds and read later by postData for type 3.
     */
    private String uploadedVideoPath;

    public PostMainPresenter(PostMainView view, Handler picHandler, Handler videoHandler) {
        super(view);
        mView = view;
        mUploadedPicPath = new ArrayList<>();
        mUploadPicFailureNum = 0;
        mPicHandle = picHandler;
        mVideoHandle = videoHandler;
    }

    /**
     * Returns the running task so it can be cancelled, or null after an empty-text toast or when
     * no video path is given, in which case the text is posted as type 1 without any upload.
     */
    public OSSAsyncTask dealOSSVideo(Activity activity, String localVideoPath, String content, CommonDialog dialog) {

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请说点什么...");
            return null;
        }

        if(TextUtils.isEmpty(localVideoPath)){
            postData(1, "", content);
            return null;
        }

        dialog.show();

        OSSAsyncTask ossAsyncTask = CommonUtils.postLocalFile(activity, localVideoPath, new OnPutFileToOSSListener() {
            @Override
            public void onPutFileSuccess(String thunbPath) {//上传到阿里云的路径
                uploadedVideoPath = thunbPath;

                //获取到第一帧
                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(localVideoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                //将Bitmap保存为文件
                String savedPath = CommonUtils.saveBitmapFile(thumbnail).toString();
                // Drops the first seven characters of the saved file's string form; the rest goes
                // to the handler as the cover path.
                String coverPath = savedPath.substring(7, savedPath.length());

                Message message = new Message();
                message.what = 1;
                message.obj = coverPath;
                mVideoHandle.sendMessage(message);
            }

            @Override
            public void onPutFileFailure(String errorInfo) {
                Message message = new Message();
                message.what = 3;
                message.obj = errorInfo;
                mVideoHandle.sendMessage(message);
            }

            @Override
            public void onPutProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Example: 300 of 1200 bytes gives 25.0, boxed as a Float for the handler.
                float progress = ((float) currentSize / totalSize * 100);//进度

                Message message = new Message();
                message.what = 2;
                message.obj = progress;
                mVideoHandle.sendMessage(message);
            }
        });

        return ossAsyncTask;
    }

    //处理主图（封面）
    public void putMainUrl(Activity activity, int putTypeId, String localVideoPath, String content) {
        mView.showLoading();
        CommonUtils.postLocalFile(activity, localVideoPath, new OnPutFileToOSSListener() {
            @Override
            public void onPutFileSuccess(String mainUrl) {//上传到阿里云的路径
                List<String> files = new ArrayList<>();
                files.add(uploadedVideoPath);
                //post
                postData(putTypeId, mainUrl, content);
            }

            @Override
            public void onPutFileFailure(String errorInfo) {
                // A failure is reported as what 3, so the activity shows the error and closes the
                // dialog.
                mView.hideLoading();
                Message message = new Message();
                message.what = 3;
                message.obj = errorInfo;
                mVideoHandle.sendMessage(message);
            }

            @Override
            public void onPutProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }

    //上传图片到阿里云
    public OSSAsyncTask uploadPicToAliYun(Context context, List<LocalMedia> selectList, String content, CommonDialog dialog) {

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请说点什么...");
            return null;
        }

        if (!selectList.isEmpty()) {
            dialog.show();
        }

        OSSAsyncTask ossAsyncTask = null;
        // The counters are reset under the same lock the callbacks use, so each batch starts from
        // zero.
        synchronized (this) {
            mUploadPicFailureNum = 0;
            mUploadedPicPath.clear();
        }
        List<String> uploadResourcePath = new ArrayList<>();
        for (LocalMedia bean : selectList) {
            uploadResourcePath.add(bean.getCompressPath());
        }

        for (String filePath : uploadResourcePath) {
            ossAsyncTask = CommonUtils.postLocalFile(context, filePath, new OnPutFileToOSSListener() {
                @Override
                public void onPutFileSuccess(String aliPath) {//上传到阿里云的路径
                    // Each message reads both counts inside the lock, so it carries a consistent
                    // pair. Example: with 2 images, one success and then one failure send (1,0)
                    // and then (1,1).
                    synchronized (PostMainPresenter.this) {
                        mUploadedPicPath.add(aliPath);
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = mUploadedPicPath.size();
                        message.arg2 = mUploadPicFailureNum;
                        mPicHandle.sendMessage(message);
                    }
                }

                @Override
                public void onPutFileFailure(String errorInfo) {
                    Log.e("TAG", "onPutFileFailure: " + errorInfo);
                    synchronized (PostMainPresenter.this) {
                        mUploadPicFailureNum++;
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = mUploadedPicPath.size();
                        message.arg2 = mUploadPicFailureNum;
                        mPicHandle.sendMessage(message);
                    }
                }

                @Override
                public void onPutProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
        }

        return ossAsyncTask;
    }

    //type: int putTypeId, String mainPicUrl
    public void postData(int putTypeId, String mainPicUrl, String txtContent) {
        if (TextUtils.isEmpty(txtContent)) {
            ToastUtils.showShort("请说点什么...");
            return;
        }

        Map<String, String> parm = new HashMap<>();
        parm.put("PutTypeId", String.valueOf(putTypeId));
        parm.put("mainPicUrl", mainPicUrl);
        parm.put("txtContent", txtContent);
        if (putTypeId == 2) {
            StringBuilder sb = new StringBuilder();
            for (String str : mUploadedPicPath) {
                sb.append(str).append(",");
            }
            parm.put("files", sb.substring(0, sb.length() - 1));
        } else if(putTypeId == 3){
            parm.put("files", uploadedVideoPath);
        }

        // Only PAGE_BAN and PAGE_SHARE map to a request.
        switch (mView.getPageType()) {
            case PostMainActivity.PAGE_BAN:
                postGroove(parm);
                break;
            case PostMainActivity.PAGE_SHARE:
                postShare(parm);
                break;
        }
    }

    //发布到分享
    private void postShare(Map<String, String> parm) {
        // Both outcomes hide the loading indicator shown here; on success the view closes, and on
        // failure the error goes to processError.
        mView.showLoading();
        addDisposable(apiServer.addShare(parm), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.postSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

    //发布到搬砖
    private void postGroove(Map<String, String> parm) {
        // Same flow as postShare, but through addGroove.
        mView.showLoading();
        addDisposable(apiServer.addGroove(parm), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String bean, BaseResponse<String> baseResponse) {
                mView.hideLoading();
                mView.postSuccess();
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }

}
