/*
 * Uploads the local pictures of a work to OSS, then submits the answer text with the picture URLs
 * to the add or update endpoint. postPicture puts the URLs of pictures already online into
 * mSuccessFiles and starts one upload per local picture. It reports each finished upload to the
 * caller's Handler. postWork later sends whatever mSuccessFiles holds at that moment, so the
 * caller must wait for the uploads it needs before calling it. mUploadFailureNum carries the
 * failure count from the upload callbacks to the final toast.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.work.PostWorkBean;
import com.zenmevio.rencaitianti.listener.OnPutFileToOSSListener;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WriteWorkPresenter extends BasePresenter<WriteWorkView> {

    private WriteWorkView mView;
    /**
     * URLs that postWork sends as Files: the online pictures first, then each local picture whose
     * upload succeeded, in the order the uploads finish.
     */
    private List<String> mSuccessFiles;
    private Handler mHandler;
    public int mUploadFailureNum;

    public WriteWorkPresenter(WriteWorkView mView, Handler handler) {
        super(mView);
        this.mView = mView;
        this.mHandler = handler;
        mSuccessFiles = new ArrayList<>();
    }

    /**
     * Returns the task of the last upload started, so earlier tasks are not handed back; returns
     * null when the answer is empty or no picture is local.
     */
    public OSSAsyncTask postPicture(Context context, List<LocalMedia> mData, String str) {
        OSSAsyncTask task = null;
        // An empty answer returns before the list and the failure count are reset, so values from
        // an earlier call stay.
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort("请完成你的作答");
            return null;
        }
        List<String> fileList = new ArrayList<>();
        mUploadFailureNum = 0;
        mSuccessFiles.clear();
        // Example: three pictures, one online and two local, leave one URL here and start two
        // uploads; if both succeed, their messages carry arg1 values of 2 and 3.
        for (LocalMedia localMedia : mData) {
            if (!localMedia.isHttpPic()) {
                fileList.add(localMedia.getCompressPath());
            } else {
                mSuccessFiles.add(localMedia.getHttpFilePath());
            }
        }
        if (!fileList.isEmpty()) {
            for (String path : fileList) {
                task = CommonUtils.postLocalFile(context, path, new OnPutFileToOSSListener() {
                    @Override
                    public void onPutProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }

                    @Override
                    public void onPutFileSuccess(String url) {
                        // Upload callbacks can arrive on other threads; the lock keeps the list
                        // change and the counts read into the message consistent with each other.
                        synchronized (WriteWorkPresenter.this) {
                            mSuccessFiles.add(url);
                            Message message = new Message();
                            // what 1 marks a success; arg1 is the URL count so far and arg2 the
                            // failure count so far, which leaves the handler to judge when every
                            // picture is done.
                            message.what = 1;
                            message.arg1 = mSuccessFiles.size();
                            message.arg2 = mUploadFailureNum;
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onPutFileFailure(String file) {
                        synchronized (WriteWorkPresenter.this) {
                            // mUploadFailureNum counts failed uploads, not started ones. what 3 is a
                            // failure.
                            mUploadFailureNum++;
                            Message message = new Message();
                            message.what = 3;
                            message.arg1 = mSuccessFiles.size();
                            message.arg2 = mUploadFailureNum;
                            mHandler.sendMessage(message);
                        }
                    }
                });
            }
        } else {
            // Every picture is on the server already: the handler hears at once that all are done.
            mHandler.sendMessage(mHandler.obtainMessage(1, mSuccessFiles.size(), 0));
        }
        return task;
    }

    /**
     * @param TeacherJobId  老师作业ID
     * @param StudentJobtext 作答
     */
    public void postWork(String TeacherJobId, String StudentJobtext, boolean edit) {
        mView.showLoading();
        PostWorkBean bean = new PostWorkBean();
        // Editing sends the commit ID taken from the view, and a new answer sends the teacher's
        // job ID; the same flag picks the update or the add endpoint below.
        if (edit) {
            bean.CommitJobId = mView.getCommitJobId();
        } else {
            bean.TeacherJobId = TeacherJobId;
        }
        bean.StudentJobtext = StudentJobtext;
        bean.Files = mSuccessFiles;
        String body = new Gson().toJson(bean);
        Map<String, String> map = new HashMap<>();
        Map<String, String> head = new HashMap<>();
        head.putAll(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        head.put("", body);
        addDisposable(edit ? apiServer.updateStudentCommitJob(head, requestBody) : apiServer.addStudentCommitJob(head, requestBody), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.postSuccess(edit);
                // The answer is posted even when some pictures failed, and the user only learns
                // how many were left out.
                if (mUploadFailureNum != 0) {
                    ToastUtils.showShort(String.format("上传失败图片%d张", mUploadFailureNum));
                }
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
