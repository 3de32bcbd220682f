/*
 * Builds Alibaba OSS clients and generates object keys for uploads. Both initOSS overloads apply
 * the same client settings and read the endpoint from the SPUtils store at call time. Credentials
 * are not read here: STSGetter is passed as the credential provider, and it reads the cached STS
 * values whenever the SDK asks for them. The endpoint, bucket name and STS values must therefore
 * be saved to the store before a client is built and used. The formatFileName methods return keys
 * of the form year/month/day/name, where name is an MD5 digest of time fields and a random number,
 * plus a suffix.
 */
package com.zenmevio.rencaitianti.oss;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.net.EncoderData;
import com.zenmevio.rencaitianti.utils.SPUtils;

import java.util.Calendar;
import java.util.Random;

public class OssUtil {

    public static final String stsServerUrl = "http://www.backend.example/Doc/AjaxHttpActionByClassNameAndActionName?ClassName=3&ActionName=5";
    public static final String callbackAddress = "http://www.backend.example/Doc/AjaxHttpActionByClassNameAndActionName?ClassName=3&ActionName=5";
    public static final String endpoint = "oss-cn-hongkong.aliyuncs.com";
    public static final String bucket = "";


    /**
     * Wraps the client in an OssService together with the stored bucket name. Endpoint and bucket
     * are read once here, so a later change to either stored value takes effect only on a new
     * call.
     */
    public static OssService initOSS(Context context, UIDisplayer displayer){

        // 凭证由STSGetter从本地缓存中读取
        STSGetter stsGetter = new STSGetter();

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        // The SDK asks stsGetter for a token when it needs one, so no credentials are passed
        // directly.
        OSS oss = new OSSClient(context, SPUtils.fetchString(context, KeyConstant.Endpoint), stsGetter, conf);

        return new OssService(oss, SPUtils.fetchString(context, KeyConstant.BucketName), displayer);
    }


    /**
     * Returns the bare client with no bucket attached, so callers must name the bucket on each
     * request.
     */
    public static OSS initOSS(Context context){
        STSGetter stsGetter = new STSGetter();

        // These settings repeat those of the other overload; change both together to keep the
        // clients alike.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        OSS oss = new OSSClient(context, SPUtils.fetchString(context, KeyConstant.Endpoint), stsGetter, conf);
        return oss;
    }
    
    

    /**
     * 获取文件名:通过md5（当前时间+随机数+设备号）
     */
    public static String formatFileName(Context context, int h, int w) {
        // Builds an image key that carries the height and width in its name.
        StringBuilder sb = new StringBuilder();
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // HOUR is the 12-hour field, so it runs from 0 to 11.
        int hour = c.get(Calendar.HOUR);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        // 时间各字段数值相加
        sb.append(year + month + day + hour + minute + second + c.get(Calendar.MILLISECOND));


        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);


        // The random part ranges from 0 to 100000 inclusive. It and the device id make the digest
        // input differ between calls made in the same millisecond or on different devices.
        String md5 = sb.toString() + new Random().nextInt(100001) +
                tm.getDeviceId();

        // For example, h = 200 and w = 100 give "<digest>_x200_x100_x.png".
        String str = EncoderData.EncoderByMd5(md5) + "_x" + h + "_x" + w + "_x.png";

        // Month and day are not zero-padded in the path, so month 3, day 7 gives year/3/7/<name>.
        String filePath = year + "/" + month + "/" + day + "/" + str;

        return filePath;
    }

    /**
     * A plain image key whose name is only the digest plus ".png", with no size in the name.
     */
    public static String formatFileName(Context context) {
        StringBuilder sb = new StringBuilder();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        // 时间各字段数值相加
        sb.append(year + month + day + hour + minute + second + c.get(Calendar.MILLISECOND));
        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);

        // The digest input here has only the summed time fields and the random number, with no
        // device id.
        String md5 = sb.toString() + new Random().nextInt(100001);

        String str = EncoderData.EncoderByMd5(md5) + ".png";

        String filePath = year + "/" + month + "/" + day + "/" + str;

        return filePath;
    }


    /**
     * Builds a video key. The digest input is the padded timestamp, a random number and the device
     * id.
     */
    public static String formatFileNameVideo(Context context) {
        StringBuilder sb = new StringBuilder();
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        int ms = c.get(Calendar.MILLISECOND);

        // 月、日、时、分、秒补足两位
        String tempStr = "";
        tempStr += month;
        // A single digit gains a leading zero, so 3 becomes "03" and 12 stays "12".
        String monthStr = tempStr.length() == 1 ? ("0" + tempStr) : (tempStr);

        tempStr = "";
        tempStr += day;
        String dayStr = tempStr.length() == 1 ? ("0" + tempStr) : (tempStr);

        tempStr = "";
        tempStr += hour;
        String hourStr = tempStr.length() == 1 ? ("0" + tempStr) : (tempStr);

        tempStr = "";
        tempStr += minute;
        String minuteStr = tempStr.length() == 1 ? ("0" + tempStr) : (tempStr);

        tempStr = "";
        tempStr += second;
        String secondStr = tempStr.length() == 1 ? ("0" + tempStr) : (tempStr);

        // The milliseconds are appended unpadded, so 5 ms adds "5" rather than "005".
        sb.append(year)
                .append(monthStr)
                .append(dayStr)
                .append(hourStr)
                .append(minuteStr)
                .append(secondStr)
                .append(ms);


        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);


        String md5 = sb.toString() + new Random().nextInt(100001) +
                tm.getDeviceId();

        String str = EncoderData.EncoderByMd5(md5) + ".mp4";

        // The path uses the unpadded month and day, not the padded strings used in the digest
        // input.
        String filePath = year + "/" + month + "/" + day + "/" + str;

        return filePath;
    }
}
