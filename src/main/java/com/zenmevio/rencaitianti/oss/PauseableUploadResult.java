/*
 * Copies seven properties of a completed multipart upload result (bucket, key, ETag, location,
 * request id, headers and status) into this subclass, so the SDK result can be handed back as this
 * type.
 */
package com.zenmevio.rencaitianti.oss;

import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;

public class PauseableUploadResult extends CompleteMultipartUploadResult {
    public PauseableUploadResult(CompleteMultipartUploadResult result) {
        setBucketName(result.getBucketName());
        setObjectKey(result.getObjectKey());
        setETag(result.getETag());
        setLocation(result.getLocation());
        setRequestId(result.getRequestId());
        setResponseHeader(result.getResponseHeader());
        setStatusCode(result.getStatusCode());
    }
}
