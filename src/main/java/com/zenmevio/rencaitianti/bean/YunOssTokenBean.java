/*
 * Holds one set of storage access values, a key id, a key secret, a security token, an expiry, a
 * bucket name and an endpoint, as strings set and returned unchanged.
 */
package com.zenmevio.rencaitianti.bean;

public class YunOssTokenBean {

    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    /**
     * Expiration is kept as a plain string and never compared with the clock here, so a caller
     * must check it before reusing the other values.
     */
    private String Expiration;
    private String BucketName;
    private String Endpoint;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getBucketName() {
        return BucketName;
    }

    public void setBucketName(String bucketName) {
        BucketName = bucketName;
    }

    public String getEndpoint() {
        return Endpoint;
    }

    public void setEndpoint(String endpoint) {
        Endpoint = endpoint;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }
}
