/*
 * Uploads each selected image's compressed file through CommonUtils.postLocalFile and reports
 * every outcome to the activity's Handler. Codes are 1 for per-file progress, 2 for a success with
 * the running count, and 3 for a failure. Each success stores the id given by the callback in
 * mUploadedPath. addPicTo turns that list into a JSON body naming the teacher and the current
 * user, posts it, and answers through the view's postSuccess or processError. addPicTo reads
 * mUploadedPath as it stands, so it belongs after every upload of a run has reported. Each postPic
 * clears the list and counter first.
 */
package com.zenmevio.rencaitianti.ui.teacher;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseObserver;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.TeacherPageList;
import com.zenmevio.rencaitianti.bean.post.PostTeacherPicture;
import com.zenmevio.rencaitianti.listener.OnPutFileToOSSListener;
import com.zenmevio.rencaitianti.net.APIException;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TeacherUploadPicturePresenter extends BasePresenter<TeacherUploadPictureView> {
    /**
     * Must match the activity handler's codes, since only the numbers travel in the messages.
     */
    public final int WHAT_ERROR = 3;
    public final int WHAT_SUCCESS = 2;
    public final int WHAT_PROGRESS = 1;
    private final TeacherUploadPictureView mView;
    private Handler mHandle;
    /**
     * Ids from successful uploads, in order of completion rather than selection.
     */
    private List<String> mUploadedPath;
    /**
     * Successes in the current postPic: reset there, plus one per success.
     */
    private int uploadPicNum;

    public TeacherUploadPicturePresenter(TeacherUploadPictureView view, Handler mHandle) {
        super(view);
        this.mView = view;
        this.mHandle = mHandle;
        mUploadedPath = new ArrayList<>();
    }

    /**
     * Returns null after a toast for a null or empty list. Otherwise it shows the dialog and
     * returns the last task started, which is null if no item had a compressed path.
     */
    public OSSAsyncTask postPic(final Activity activity, List<LocalMedia> mLocalMediaList, final CommonDialog dialog) {
        OSSAsyncTask task = null;
        if (mLocalMediaList == null || mLocalMediaList.isEmpty()) {
            ToastUtils.showShort("请选择要上传的图片");
            return task;
        }
        List<String> pathList = new ArrayList<>();
        for (LocalMedia media : mLocalMediaList) {
            // Items without a compressed path are skipped and never reported.
            String path = media.getCompressPath();
            if (!TextUtils.isEmpty(path)) pathList.add(path);
        }
        // Reset before any upload starts so the counts sent belong only to this run.
        mUploadedPath.clear();
        uploadPicNum = 0;
        dialog.show();
        for (final String path : pathList) {
            task = CommonUtils.postLocalFile(activity, path, new OnPutFileToOSSListener() {
                @Override
                public void onPutFileSuccess(String EsId) {
                    // Adding the id, incrementing and sending the count are done under one lock so
                    // the count sent stays consistent with the list if callbacks run concurrently.
                    synchronized (TeacherUploadPicturePresenter.this) {
                        mUploadedPath.add(EsId);
                        uploadPicNum++;
                        Message message = new Message();
                        message.what = WHAT_SUCCESS;
                        message.obj = uploadPicNum;
                        mHandle.sendMessage(message);
                    }
                }

                @Override
                public void onPutFileFailure(String EsId) {
                    // Carries no payload; the activity lowers its target by one.
                    Message message = new Message();
                    message.what = WHAT_ERROR;
                    mHandle.sendMessage(message);
                }

                @Override
                public void onPutProgress(PutObjectRequest request, long cuurentSize, long totalSize) {
                    Message message = new Message();
                    message.what = WHAT_PROGRESS;
                    // Float division: 300 of 1200 bytes gives 25.0. A totalSize of 0 yields NaN or
                    // Infinity rather than an exception.
                    message.obj = (float) cuurentSize / (float) totalSize * 100;
                    mHandle.sendMessage(message);
                }
            });
        }
        return task;
    }

    /**
     * Builds one entry per uploaded id, each labelled with the teacher's and the user's real
     * names. mData must be non-null.
     */
    public void addPicTo(TeacherPageList mData) {
        mView.showLoading();
        PostTeacherPicture addPic = new PostTeacherPicture();
        addPic.Id = mData.Id;
        List<PostTeacherPicture.JsonFormats> pics = new ArrayList<>();
        for (String url : mUploadedPath) {
            PostTeacherPicture.JsonFormats jsonFormats = new PostTeacherPicture.JsonFormats();
            jsonFormats.ImageUrl = url;
            jsonFormats.Name = String.format("师父:%s  徒弟:%s", mData.RealName, UserManager.getRealName());
            pics.add(jsonFormats);
        }
        addPic.JsonFormats = pics;
        // Serialized once and sent as the JSON request body.
        String object = new Gson().toJson(addPic);
        Map<String, String> map = new HashMap<>();
        Map<String, Object> parmas = new HashMap<>();
        parmas.putAll(map);
        parmas.put("", object);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), object);
        // Both outcomes hide the loading shown above; success also closes the activity through
        // postSuccess.
        addDisposable(HttpMethods.getInstance(parmas).getHttpApi().upLoadGraduatePic(map, body), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data, BaseResponse<String> response) {
                mView.hideLoading();
                mView.postSuccess();
                ToastUtils.showShort("上传成功");
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e, 1);
            }
        });
    }
}
