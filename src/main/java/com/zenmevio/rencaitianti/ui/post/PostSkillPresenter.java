/*
 * Drives posting a skill entry. Local files go up through CommonUtils.postLocalFile, and upload
 * events become Handler messages for the screen. The resulting URLs are wrapped in a SkillPostBean
 * and sent as JSON to addVirtuoso. Picture uploads are all started in one loop without waiting and
 * share a URL list and failure counter, guarded by the presenter's monitor. The video flow needs
 * two calls in order: dealOSSVideo uploads the video and stores its URL, then putMainUrl uploads
 * the cover and posts it together with that stored URL. A separate call loads the training-teacher
 * list.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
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
import com.zenmevio.rencaitianti.bean.skill.SkillPostBean;
import com.zenmevio.rencaitianti.bean.skill.StudyTeacherListBean;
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

public class PostSkillPresenter extends BasePresenter<PostSkillView> {

    /**
     * Kept as PostSkillView so callbacks can reach postSuccess and onStudeyTeacher directly.
     */
    private PostSkillView mView;
    /**
     * Notes type that putMainUrl sends; it stays 0 unless setPutType is called first.
     */
    private int mPutType;
    /**
     * URLs of pictures finished in the current putPictures batch, in completion order rather than
     * selection order.
     */
    public List<String> mUploadedPicPath;
    /**
     * Receives every picture-upload message; it must switch on the same WHAT_ codes as below.
     */
    private Handler mPicHandle;
    private final int WHAT_SUCCESS = 1;
    private final int WHAT_PROCESS = 2;
    private final int WHAT_ERROR = 3;
    /**
     * Failures in the latest picture batch; post() also reads it after a successful submit to
     * report them.
     */
    private int mUploadPicFailureNum;
    /**
     * Set only when dealOSSVideo's upload succeeds and read by putMainUrl; null until then.
     */
    private String uploadedVideoPath;

    public PostSkillPresenter(PostSkillView view, Handler picHandle) {
        super(view);
        mView = view;
        mPicHandle = picHandle;
        mUploadedPicPath = new ArrayList<>();
    }

    public void setPutType(int type){
        mPutType = type;
    }

    /**
     * 上传图片到阿里云
     */
    public OSSAsyncTask putPictures(Context context, List<LocalMedia> selectList){
        // Reset before any task starts so that both counts describe this batch alone.
        mUploadPicFailureNum = 0;
        mUploadedPicPath.clear();
        // Only the compressed path of each item is uploaded, so every LocalMedia needs one set.
        List<String> mSelectList = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            mSelectList.add(localMedia.getCompressPath());
        }
        // Stays null for an empty selection, in which case no message is ever sent. Otherwise only
        // the last started task is returned, so cancelling it reaches that one upload.
        OSSAsyncTask task = null;
        for (String picPath : mSelectList) {
            task = CommonUtils.postLocalFile(context,picPath, new OnPutFileToOSSListener(){

                @Override
                public void onPutFileSuccess(String url) {
                    // Callbacks for different files may arrive concurrently; adding and reading
                    // the size under one lock gives each message a consistent count. For example,
                    // with three pictures and one failing, the handler sees success counts 1 then
                    // 2, with arg1 holding the failures seen so far.
                    synchronized (PostSkillPresenter.this) {
                        mUploadedPicPath.add(url);
                        Message msg = new Message();
                        msg.what = WHAT_SUCCESS;
                        msg.obj = mUploadedPicPath.size();
                        msg.arg1 = mUploadPicFailureNum;
                        mPicHandle.sendMessage(msg);
                    }
                }

                @Override
                public void onPutFileFailure(String url) {
                    synchronized (PostSkillPresenter.this) {
                        mUploadPicFailureNum++;
                        Message msg = new Message();
                        msg.what = WHAT_ERROR;
                        // A failure message carries only the running failure count in obj, with no
                        // success count.
                        msg.obj = mUploadPicFailureNum;
                        mPicHandle.sendMessage(msg);
                    }
                }

                @Override
                public void onPutProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Message msg = new Message();
                    msg.what = WHAT_PROCESS;
                    // Progress is per file, not for the whole batch; 512 of 2048 bytes gives 25.0.
                    // A zero totalSize yields NaN or infinity in float division rather than an
                    // exception.
                    float process = ((float)currentSize / (float)totalSize) * 100;
                    msg.obj = process;
                    mPicHandle.sendMessage(msg);
                }

            });
        }
        return task;
    }

    /**
     * 上传
     */
    public void post(String relationIds, int notesType, String MainUrl,
            String notesText, List<String> piList){

        // Starts empty, so maps ends up holding only the JSON entry.
        HashMap<String, String> map = new HashMap<>();

        SkillPostBean bean = new SkillPostBean(relationIds, notesType, MainUrl, notesText, piList);
        String json = new Gson().toJson(bean);
        Map<String, String> maps = new HashMap<>();
        maps.putAll(map);
        maps.put("",json);
        // The same JSON string also goes out as the request body, typed as UTF-8 JSON.
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addDisposable(HttpMethods.getInstance().getHttpApi().addVirtuoso(maps, bodyJson),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String bean, BaseResponse<String> baseResponse) {
                        mView.hideLoading();
                        mView.postSuccess();
                        // The count comes from the most recent putPictures batch, so partial
                        // picture failures are still reported after a successful post.
                        if (mUploadPicFailureNum != 0){
                            ToastUtils.showShort(String.format("上传失败图片%d",mUploadPicFailureNum));
                        }
                    }

                    @Override
                    protected void onFailure(APIException e) {
                        mView.hideLoading();
                        mView.processError(e,1);
                    }
                });
    }

    public OSSAsyncTask dealOSSVideo(Activity activity, String localVideoPath, String txtContent, CommonDialog dialog, Handler handler) {
        // Empty or null text stops here with a prompt: no dialog, no upload, and a null task.
        if (TextUtils.isEmpty(txtContent)){
            ToastUtils.showShort("请说点什么...");
            return null;
        }
        dialog.show();
        return CommonUtils.postLocalFile(activity,localVideoPath, new OnPutFileToOSSListener(){

            @Override
            public void onPutFileSuccess(String url) {
                // Stored before the thumbnail work so a later putMainUrl can include the video
                // URL.
                uploadedVideoPath = url;
                // The thumbnail is made from the local file, not the uploaded one. Its saved
                // file's string form loses its first seven characters before being sent as obj.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(localVideoPath, 1);
                //保存
                String coverImg = CommonUtils.saveBitmapFile(bitmap).toString();
                String coverPath = coverImg.substring(7,coverImg.length());
                Message msg = new Message();
                msg.what = WHAT_SUCCESS;
                msg.obj = coverPath;
                handler.sendMessage(msg);
            }

            @Override
            public void onPutFileFailure(String urlOrError) {
                Message msg = new Message();
                msg.what = WHAT_ERROR;
                msg.obj = urlOrError;
                handler.sendMessage(msg);
            }

            @Override
            public void onPutProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Message msg = new Message();
                msg.what = WHAT_PROCESS;
                // Same per-file percentage as the picture upload, e.g. 3 of 4 MB gives 75.0.
                float process = ((float)currentSize / (float)totalSize) * 100;
                msg.obj = process;
                handler.sendMessage(msg);
            }

        });
    }

    public void putMainUrl(Activity activity, String relationId, String mainPath, String txtContent) {
        mView.showLoading();
        // The task is not kept, so this cover upload cannot be cancelled from here.
        CommonUtils.postLocalFile(activity, mainPath, new OnPutFileToOSSListener(){

            @Override
            public void onPutFileSuccess(String url) {
                // The list holds the video URL from dealOSSVideo, or null if that upload never
                // succeeded.
                List<String> list = new ArrayList<>();
                //上传的视频
                list.add(uploadedVideoPath);
                // The cover URL becomes the main URL; post() hides the loading shown above when it
                // finishes.
                post(relationId,mPutType,url,txtContent,list);
            }

            @Override
            public void onPutFileFailure(String urlOrError) {
                mView.hideLoading();
                ToastUtils.showShort(urlOrError);
            }

            @Override
            public void onPutProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

        });
    }

    /**
     * 获取实训老师列表
     */
    public void getStudyTeacherList(boolean isAppoint){
        mView.showLoading();
        addDisposable(apiServer.getStudyTeacherList(), new BaseObserver<List<StudyTeacherListBean>>() {
            @Override
            protected void onSuccess(List<StudyTeacherListBean> bean,
                    BaseResponse<List<StudyTeacherListBean>> baseResponse) {
                mView.hideLoading();
                mView.onStudeyTeacher(isAppoint,bean);
            }

            @Override
            protected void onFailure(APIException e) {
                mView.hideLoading();
                mView.processError(e,1);
            }
        });
    }
}
