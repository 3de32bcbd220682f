/*
 * Supplies the OSS client with temporary STS credentials read from the SPUtils store. The store
 * must hold them before the first request. Each call reads the stored values anew, so credentials
 * saved later are used on the next call.
 */
package com.zenmevio.rencaitianti.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.utils.SPUtils;

public class STSGetter extends OSSFederationCredentialProvider {

    private App context;

    private String AccessKeyId;
    private String BucketName;
    private String Endpoint;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;

    @Override
    public OSSFederationToken getFederationToken() {
        // The application context is fetched on each call, so the provider needs no Context when
        // it is built.
        context = App.getApplication();
        AccessKeyId = SPUtils.fetchString(context, KeyConstant.ACCESS_KEY_ID);
        BucketName = SPUtils.fetchString(context, KeyConstant.BucketName);
        Endpoint = SPUtils.fetchString(context, KeyConstant.Endpoint);
        AccessKeySecret = SPUtils.fetchString(context, KeyConstant.ACCESS_KEY_SECRET);
        SecurityToken = SPUtils.fetchString(context, KeyConstant.SECURITY_TOKEN);
        Expiration = SPUtils.fetchString(context, KeyConstant.Expiration);
        // Only four of the six values read are passed to the token. The bucket name and endpoint
        // are read but not used here.
        return new OSSFederationToken(AccessKeyId, AccessKeySecret, SecurityToken, Expiration);
    }
}
