package com.zenmevio.rencaitianti.net;

import java.util.Map;
import java.util.TreeMap;

public class EncryUrl {

    /**
     * 签名: the parameters sorted by name, joined as "name=value&name=value", then MD5
     * (EncoderData.EncoderByMd5). A null value counts as "".
     */
    public static String getEncryptionParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return EncoderData.EncoderByMd5(sb.toString());
    }
}
