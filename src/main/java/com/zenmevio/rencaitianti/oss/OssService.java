/*
 * Starts asynchronous uploads of local files into the bucket given at construction and passes
 * their progress and outcome to a UIDisplayer. asyncPutImage checks the object key and the local
 * file, then builds a PutObjectRequest with a progress callback. It hands that request to the OSS
 * client, whose completion callback reports success or failure to the displayer. The displayer is
 * shared by every upload started through the same service.
 */
package com.zenmevio.rencaitianti.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

/**
 * Uploads local files into one bucket and reports to a UIDisplayer.
 */
public class OssService {
    private static final String TAG = "OssService";
    private OSS oss;
    private String bucket;
    private UIDisplayer displayer;

    public OssService(OSS oss, String bucket, UIDisplayer displayer) {
        this.oss = oss;
        this.bucket = bucket;
        this.displayer = displayer;
    }

    /**
     * 异步上传文件
     *
     * @param object    object key in the bucket
     * @param localFile path of the local file
     * @return the upload, to wait for; null when nothing was sent
     */
    public OSSAsyncTask<PutObjectResult> asyncPutImage(String object, String localFile) {
        // A null or empty key returns without telling the displayer, so nothing shows on screen; a
        // missing file, by contrast, is reported as a failure.
        if (object == null || object.equals("")) {
            Log.w(TAG, "ObjectNull");
            return null;
        }
        File file = new File(localFile);
        if (!file.exists()) {
            Log.w(TAG, "FileNotExist: " + localFile);
            displayer.uploadFail("文件不存在");
            return null;
        }
        PutObjectRequest put = new PutObjectRequest(bucket, object, localFile);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // totalSize can be 0 before the size is known, and skipping that case avoids a
                // division by zero. Multiplying first in long arithmetic keeps the percentage from
                // rounding to 0: for 150 of 600 bytes, 100*150/600 = 25.
                if (totalSize > 0) {
                    displayer.updateProgress((int) (100 * currentSize / totalSize));
                }
            }
        });
        // Returns at once with the running task; the caller can wait on it or cancel it.
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d(TAG, "UploadSuccess: " + request.getObjectKey());
                displayer.uploadComplete();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String info = "";
                // When both exceptions are present, the service message wins because it is
                // assigned second; when neither is present, info stays empty.
                if (clientException != null) {
                    info = clientException.getMessage();
                }
                if (serviceException != null) {
                    info = serviceException.getRawMessage();
                }
                Log.e(TAG, "UploadFailure: " + info);
                displayer.uploadFail(info);
            }
        });
    }
}
