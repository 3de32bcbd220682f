package com.zenmevio.rencaitianti.listener;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Progress and outcome of one file upload to OSS (CommonUtils.postLocalFile).
 */
public interface OnPutFileToOSSListener {
    void onPutProgress(PutObjectRequest request, long currentSize, long totalSize);

    /**
     * @param url the uploaded file's address (URLConstant.ImgUrl + object key)
     */
    void onPutFileSuccess(String url);

    void onPutFileFailure(String errorMsg);
}
