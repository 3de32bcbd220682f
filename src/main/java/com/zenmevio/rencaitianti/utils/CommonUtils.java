/*
 * Collects stateless static helpers for the app: they format date strings and relative times,
 * build styled SpannableStrings, validate phone numbers and passwords, write bitmaps to external
 * storage, read the stored language choice, and upload files to Aliyun OSS. There are no fields,
 * so calls share no state, and every helper that needs a formatter, pattern or OSS object creates
 * it on each call. The upload helpers take an Activity context and generate an object key per
 * file. They turn each key into a link by prefixing URLConstant.ImgUrl, or for video by presigning
 * a public URL. getStandardDate builds on getTime, which turns a formatted date string into
 * seconds.
 */
package com.zenmevio.rencaitianti.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.listener.OnPutFileToOSSListener;
import com.zenmevio.rencaitianti.net.netApi.URLConstant;
import com.zenmevio.rencaitianti.oss.OssService;
import com.zenmevio.rencaitianti.oss.OssUtil;
import com.zenmevio.rencaitianti.oss.UIDisplayer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * 保存bitmap到本地
     *
     * @param bitmap
     * @return
     */
    public static Uri saveBitmapFile(Bitmap bitmap) {
        // The path is always the same file at the external storage root, so each call overwrites
        // the photo.jpg written by the previous one.
        File file = new File(Environment.getExternalStorageDirectory() + "/photo.jpg");//将要保存图片的路径
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // Quality 100 is the highest JPEG setting, and the try-with-resources block closes the
            // stream when the block ends.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The Uri is returned even when writing threw, in which case the file may be missing or
        // hold an earlier or partial image.
        return Uri.fromFile(file);

    }


    /*************************************************************************************
     * 采用RoundBackgroundColorSpan重新绘制背景色
     *
     * @param lable     显示的文字
     * @param real      实际显示内容
     * @param textColor 背景色
     * @return
     *************************************************************************************/
    public static SpannableString getSpannableString(String lable, String real, String textColor, float size) {

        // Four spaces separate label and content, and the spans below cover only the first four
        // characters. A four-character label is therefore styled whole, a shorter one also styles
        // part of the gap, and a longer one is cut off.
        SpannableString spanString = new SpannableString(lable + "    " + real);  //顶一个要显示的字符串
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);   //采用样式，加粗
        spanString.setSpan(boldSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //采用样式，加粗
        // The size is relative to the surrounding text, so 1.5f draws the label half again as
        // large.
        spanString.setSpan(new RelativeSizeSpan(size), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // for one it cannot read.
        spanString.setSpan(new RoundBackgroundColorSpan(Color.parseColor(textColor), Color.WHITE), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //采用样式，背景色
        return spanString;
    }

    /**
     * This works like the overload above, but it styles the first spanLength characters, and
     * setSpan throws if spanLength exceeds the combined length.
     */
    public static SpannableString getSpannableString(String lable, String real, String textColor, float size, int spanLength) {

        SpannableString spanString = new SpannableString(lable + "    " + real);  //顶一个要显示的字符串
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);   //采用样式，加粗
        spanString.setSpan(boldSpan, 0, spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //采用样式，加粗
        spanString.setSpan(new RelativeSizeSpan(size), 0, spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new RoundBackgroundColorSpan(Color.parseColor(textColor), Color.WHITE), 0, spanLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //采用样式，背景色
        return spanString;
    }

    /**********************************************************************
     * 获取简化的日期
     *
     * @param plaintext
     * @return
     **********************************************************************/
    public static String getSimpleTime(String plaintext) {
        // The input must match "yyyy-MM-dd HH:mm:ss". A ten-character date-only string is padded
        // with " 00:00:00" so it parses the same way, and the output uses dots in place of dashes.
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy.MM.dd");
        String temp = plaintext;
        if (temp.length() == 10) {
            temp = String.format("%s 00:00:00", temp);
        }

        // The result stays empty when parsing fails, so callers get "" rather than an exception.
        String result = "";
        try {
            Date date = sdFormat.parse(temp);
            result = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**********************************************************************
     * 获取简化的日期
     *
     * @param plaintext
     * @return
     **********************************************************************/
    public static String getSimpleTimePoint(String plaintext) {
        // Parsing is the same as in getSimpleTime, but the output keeps dashes and only drops the
        // time of day.
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        String temp = plaintext;
        if (temp.length() == 10) {
            temp = String.format("%s 00:00:00", temp);
        }

        String result = "";
        try {
            Date date = sdFormat.parse(temp);
            result = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * toggleSoftInput hides the keyboard when it is shown and shows it when it is hidden.
     * HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED in place.
     */
    public static void showHideKeyboard(Context context) {
        WeakReference<Context> weakReference = new WeakReference(context);
        InputMethodManager imm = (InputMethodManager) weakReference.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Returns the text with each literal occurrence of word coloured, and an empty text yields an
     * empty result.
     */
    public static SpannableString matcherSearchText(int color, String text, String word) {
        SpannableString ss = new SpannableString(text);
        // word is matched literally, so regex metacharacters have no special meaning.
        Pattern p = Pattern.compile(Pattern.quote(word));
        Matcher m = p.matcher(ss);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // A new span per match, since one span object can be attached only once; zero-length
            // matches are skipped, because exclusive-exclusive spans cannot be empty.
            if (end > start) {
                ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }



    /**
     * 获取当前语言
     * @return
     */
    public static short getCurrentLanguageCode(){
        // A stored "LANGUAGE" value takes priority. When it is empty, the device locale's language
        // code, such as "en", is used.
        String systemLanguage = SPUtils.fetchString(App.getApplication(),"LANGUAGE");
        if (systemLanguage.isEmpty()){
            systemLanguage = Locale.getDefault().getLanguage();
        }
        // The default is 1, so any language not listed below, for example "fr", gets the same code
        // as Chinese.
        short currentLanguageCode = 1;
        //当前语言
        switch (systemLanguage){
            case "zh":
            case "zh-CN":
                currentLanguageCode = 1;
                break;
            case "en":
            case "en-US":
                currentLanguageCode = 2;
                break;
            // The Thai cases fall through into default, which only breaks, so the value 3 is kept.
            case "th":
            case "th-TH":
                currentLanguageCode = 3;
            default:
                break;

        }
        return  currentLanguageCode;
    }


    /**
     * 获取当月最后一天
     *
     * @param year
     * @param month
     * @return
     */
    public static int getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // The day is set to 1 before the year and month. Otherwise a current day such as 31 could
        // roll the date into the following month when the target month is shorter.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        // The month argument is 1-based while Calendar.MONTH is 0-based. For example, month 2 of a
        // leap year yields 29.
        cal.set(Calendar.MONTH, month - 1);//-1
        int mDay = cal.getActualMaximum(Calendar.DATE);
        cal.set(Calendar.DAY_OF_MONTH, mDay);
        return mDay;
    }



    /**
     * 保存图片到贴库
     */
    public static boolean saveImageToGallery(Context weakReference, Bitmap bmp) {
        // 首先保存到sd卡 然后再查询出来
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "download");
        // mkdir creates only this one level, the "download" folder directly under the external
        // storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp gives each save its own name, so earlier images are kept.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        boolean compress;
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 60 trades size for detail, and the value returned by compress becomes the
            // method's result.
            compress = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();


            //插入到系统图库
            MediaStore.Images.Media.insertImage(weakReference.getContentResolver(), file.getAbsolutePath(), fileName, null);
            //通知图库更新
            Uri uri = Uri.fromFile(file);
            // The scan broadcast asks the media scanner to index the new file so that gallery apps
            // list it.
            weakReference.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, from writing the file or from insertImage, returns false.
            return false;
        }
        // Returns true only when the bitmap was actually encoded to the file.
        if (compress) {
            return true;
        }

        return false;

    }


    /**
     * 时间字符串转换成时间戳(秒)
     *
     * @param str
     * @return
     */
    public static String getTime(String str) {
        // Null or empty input returns "", while a string that fails to parse returns null.
        if (str == null || str.equals("")) {
            return "";
        }
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(str);
            long l = d.getTime();
            String time = String.valueOf(l);
            // The first ten digits of a thirteen-digit millisecond value are the whole seconds, so
            // 1234567890123 becomes "1234567890".
            re_time = time.substring(0, 10);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    public static boolean isNumber(Object oriStr) {
        // The "*" allows zero digits, so "" counts as a number. A null argument becomes "null" and
        // fails, and so does any sign or decimal point.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(String.valueOf(oriStr));
        if (!isNum.matches()) {
            return false;
        }
        return true;

    }

    /**
     * 时间转换为相对时间描述
     *
     * @param time
     * @return
     */
    public static String getStandardDate(Context context, String time) {
        // Null or empty input returns an empty string.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        WeakReference<Context> weakReference = new WeakReference(context);
        if (time.equals("")) {
            return weakReference.get().getResources().getString(R.string.just_now);
        }
        StringBuffer sb = new StringBuffer();
        // This format is shown only for times more than four days old.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        // The time must be in "yyyy-MM-dd HH:mm:ss" form, because getTime parses that form and
        // returns whole seconds as a string.
        String new_time = CommonUtils.getTime(time);
        int x = Integer.parseInt(new_time);
        String timesamp = sdf.format(new Date((long) x * 1000));//此为显示的数据
        long longTimes = Long.parseLong(new_time);
        // diff is the elapsed time in milliseconds. A time in the future makes it negative, and
        // every check below then fails, giving just_now.
        long diff = System.currentTimeMillis() - (longTimes * 1000);

        // Integer division happens first, so times_s is the whole elapsed seconds, while the
        // minute, hour and day values are rounded up.
        long times_s = (long) (Math.ceil((diff / 1000) - 1) + 1);//秒
        long times_m = (long) Math.ceil((diff / 60) / 1000.0F);//分
        long times_h = (long) Math.ceil((diff / 60 / 60) / 1000.0F);//时
        long times_d = (long) Math.ceil(diff / 24 / 60 / 60 / 1000.0F);//天
        // Trace for diff = 90000 ms: times_s is 90, times_m is ceil(1500/1000) = 2, times_h is 1,
        // and times_d is 1, so _days is 0. The hour check then fails, and the minute branch
        // appends "2" plus minutes_ago.
        long _days = times_d - 1;//因为ceil时天数就多了1
        // _days > 3 means times_d is at least 5, which happens only when more than four days have
        // passed.
        if (_days > 3) {//大于三天显示详细时间
            sb.append(timesamp);
        } else if (_days > 0) {
            // This covers one to four days, and the printed count is rounded up, so 1.5 days shows
            // as 2.
            sb.append(times_d + " " + weakReference.get().getResources().getString(R.string.days_ago));
        } else if (times_h - 1 > 0) {
            if (times_h >= 24) {
                sb.append(weakReference.get().getResources().getString(R.string.one_day_ago));
            } else if (times_h > 1) {
                sb.append(times_h + " " + weakReference.get().getResources().getString(R.string.hours_ago));
            }
        } else if (times_m - 1 > 0) {
            // Here the diff is between one minute and one hour, so times_m lies from 2 to 60, and
            // exactly 60 is worded as one hour.
            if (times_m == 60) {
                sb.append(weakReference.get().getResources().getString(R.string.one_hour_ago));
            } else if (times_m > 1) {
                sb.append(times_m + " " + weakReference.get().getResources().getString(R.string.minutes_ago));
            }
        } else if (times_s - 1 > 0) {
            // times_s lies from 2 to 60 here, so anything under two seconds falls through to
            // just_now.
            if (times_s == 60) {
                sb.append(weakReference.get().getResources().getString(R.string.one_minute_ago));
            } else {
                sb.append(times_s + " " + weakReference.get().getResources().getString(R.string.seconds_ago));
            }
        } else {
            sb.append(weakReference.get().getResources().getString(R.string.just_now));
        }
        return sb.toString();
    }


    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isPhone(String str) {
        // Only eleven-character strings go on to the pattern check. The pattern then requires one
        // of the listed three-digit mobile prefixes followed by exactly eight digits.
        if (str.length() != 11) {
            return false;
        }
        String regex = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断中文
     *
     * @param str
     */
    public static boolean isChinese(String str) {
        // find succeeds on a single character in the range 4E00–9FA5 anywhere in the string, which
        // is the main block of CJK unified ideographs.
        String regex = "[\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }


    /**
     * 6-20位的字母+数字+特殊符号-不允许纯数字或纯字符
     *
     * @param psw
     * @return
     */
    public static boolean isMatchPassword(Context context, String psw) {
        // The checks run in this order and stop at the first failure, so only one toast appears.
        // For example, "abc" reports the missing digit rather than the short length.
        if (!psw.matches(".*\\d+.*")) {//判断一定有一个数字
            Toast.makeText(context, R.string.password_not_contains_number, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!psw.matches(".*[a-zA-Z]+.*")) {//判断是否有一个字母
            Toast.makeText(context, R.string.password_not_contains_letter, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only the listed symbols count, so a password whose only symbol is '-', '=' or a space
        // fails here.
        if (!psw.matches(".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*")) {//判断是否有一个字符
            Toast.makeText(context, R.string.password_not_contains_character, Toast.LENGTH_SHORT).show();
            return false;
        }
        //判断字符数的长度
        int count = psw.length();
        if (count < 6 || count > 20) {//只能是6-20位
            Toast.makeText(context, R.string.password_count_incorrect, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * 上传多张图片到阿里云
     *
     * @param context
     * @param picPath
     * @throws ClientException  when a picture is missing or cannot be sent
     * @throws ServiceException when the bucket refuses a picture
     */
    public static StringBuffer UploadoicToAliyun(Context context, List<String> picPath) throws ClientException, ServiceException {
        WeakReference<Context> weakReference = new WeakReference(context);
        ProgressBar progressBar = new ProgressBar(weakReference.get());
        TextView textView = new TextView(weakReference.get());
        ImageView imageView = new ImageView(weakReference.get());
        // The views are never attached to a window and only fill UIDisplayer's constructor. The
        // cast throws ClassCastException unless the context is an Activity.
        UIDisplayer uiDisplayer = new UIDisplayer(imageView, progressBar, textView, (Activity) weakReference.get());
        OssService ossService = OssUtil.initOSS(weakReference.get(), uiDisplayer);
        List<String> objects = new ArrayList<>();
        List<OSSAsyncTask<PutObjectResult>> uploads = new ArrayList<>();
        for (int i = 0; i < picPath.size(); i++) {
            // Keys are stored in picPath order, so the URLs built below line up with the input
            // paths.
            String object = OssUtil.formatFileName(weakReference.get());
            uploads.add(ossService.asyncPutImage(object, picPath.get(i)));
            objects.add(object);
        }
        // The uploads run together; each is waited for, so no URL is returned for a file that
        // was not stored.
        for (OSSAsyncTask<PutObjectResult> upload : uploads) {
            // A null task ends the wait with a ClientException, and uploads already started keep
            // running.
            if (upload == null) {
                throw new ClientException("文件不存在");
            }
            // getResult blocks the calling thread until this upload ends and rethrows its
            // ClientException or ServiceException.
            upload.getResult();
        }

        /**
         * 将多张线上的图片路径拼接成字符串
         */
        StringBuffer stringBuffer = new StringBuffer();
        OSSPlainTextAKSKCredentialProvider ossPlainTextAKSKCredentialProvider = new OSSPlainTextAKSKCredentialProvider(SPUtils.fetchString(weakReference.get(), KeyConstant.ACCESS_KEY_ID), SPUtils.fetchString(weakReference.get(), KeyConstant.ACCESS_KEY_SECRET));
        OSSClient ossClient = new OSSClient(weakReference.get(), SPUtils.fetchString(weakReference.get(), KeyConstant.Endpoint), ossPlainTextAKSKCredentialProvider);
        for (int i = 0; i < picPath.size(); i++) {

            String originUrl = URLConstant.ImgUrl + objects.get(i);
            // A comma goes between entries but not after the last one, so two pictures give
            // "ImgUrl+key1,ImgUrl+key2", and an empty list gives an empty buffer.
            if (i != picPath.size() - 1) {
                stringBuffer.append(originUrl);
                stringBuffer.append(",");
            } else {
                stringBuffer.append(originUrl);
            }
        }

        return stringBuffer;
    }

    /**
     * 上传本地视频到阿里云
     *
     * @param context
     * @param stringPath
     */
    public static String UploadVideoToAliyun(Context context, String stringPath) {
        ProgressBar progressBar = new ProgressBar(context);
        TextView textView = new TextView(context);
        ImageView imageView = new ImageView(context);
        // As above, the context must be an Activity for this cast.
        UIDisplayer uiDisplayer = new UIDisplayer(imageView, progressBar, textView, (Activity) context);
        OssService ossService = OssUtil.initOSS(context, uiDisplayer);
        List<String> objects = new ArrayList<>();

        String object = OssUtil.formatFileNameVideo(context);
        Log.d("ZAZAZ","stringPath ====== "+stringPath);
        // The upload starts asynchronously, and its task is not kept.
        ossService.asyncPutImage(object, stringPath);
        objects.add(object);

        /**
         * 将视频在阿里云上的存放路径
         */
        OSSPlainTextAKSKCredentialProvider ossPlainTextAKSKCredentialProvider = new OSSPlainTextAKSKCredentialProvider(SPUtils.fetchString(context, KeyConstant.ACCESS_KEY_ID), SPUtils.fetchString(context, KeyConstant.ACCESS_KEY_SECRET));
        OSSClient ossClient = new OSSClient(context, SPUtils.fetchString(context, KeyConstant.Endpoint), ossPlainTextAKSKCredentialProvider);
        // The URL depends only on the stored bucket name and the key, so it is available before
        // the upload finishes.
        String originUrl = ossClient.presignPublicObjectURL(SPUtils.fetchString(context, KeyConstant.BucketName), objects.get(0));
        Log.d("edcaa1", "url==========" + originUrl);
        Log.d("edcaa1", "objects.get(0)==========" + objects.get(0));


        return originUrl;
    }

    /**
     * 上传多张图片到阿里云
     *
     * @param context
     * @param picPath
     */
    public static StringBuffer UploadoicToAliyun(Context context, List<String> picPath, int height, int width) {
        ProgressBar progressBar = new ProgressBar(context);
        TextView textView = new TextView(context);
        ImageView imageView = new ImageView(context);
        // The context must be an Activity here, otherwise the cast throws.
        UIDisplayer uiDisplayer = new UIDisplayer(imageView, progressBar, textView, (Activity) context);
        OssService ossService = OssUtil.initOSS(context, uiDisplayer);
        List<String> objects = new ArrayList<>();
        for (int i = 0; i < picPath.size(); i++) {
            String object;
            // Height and width are passed into key generation.
            object= OssUtil.formatFileName(context,height,width);

            // These uploads run asynchronously and are not waited for.
            ossService.asyncPutImage(object, picPath.get(i));
            objects.add(object);
        }

        /**
         * 将多张线上的图片路径拼接成字符串
         */
        StringBuffer stringBuffer = new StringBuffer();
        OSSPlainTextAKSKCredentialProvider ossPlainTextAKSKCredentialProvider = new OSSPlainTextAKSKCredentialProvider(SPUtils.fetchString(context, KeyConstant.ACCESS_KEY_ID), SPUtils.fetchString(context, KeyConstant.ACCESS_KEY_SECRET));
        OSSClient ossClient = new OSSClient(context, SPUtils.fetchString(context, KeyConstant.Endpoint), ossPlainTextAKSKCredentialProvider);
        for (int i = 0; i < picPath.size(); i++) {

            String originUrl = URLConstant.ImgUrl + objects.get(i);
            // Every entry, the last included, is followed by a comma, so two pictures give
            // "url1,url2,".
            stringBuffer.append(originUrl);
            stringBuffer.append(",");

            Log.d("edcaa", "url==========" + originUrl);


        }

        return stringBuffer;
    }

    /**
     * 上传文件至阿里云
     *
     * @param context
     * @param stringPath          本地文件的路径
     * @param onPutFileToOSSListener
     * @return
     */
    public static OSSAsyncTask postLocalFile(Context context, String stringPath, OnPutFileToOSSListener onPutFileToOSSListener) {

        // The returned task lets the caller cancel or wait for the upload. Results reach the
        // caller only through the listener, which every callback calls, so it must not be null.
        WeakReference<Context> weakReference = new WeakReference(context);
        //bucketName 为阿里云对象存储中的存储空间名称
        String bucketName = SPUtils.fetchString(App.getApplication(), KeyConstant.BucketName);
        OSS oss = OssUtil.initOSS(weakReference.get());
        // objectKey 为要在bucket里创建的文件名称
        String objectKey;
        // Only paths ending in ".mp4" (case-sensitive) get a video key, and every other path gets
        // an image key.
        if (stringPath.endsWith(".mp4")) {
            objectKey = OssUtil.formatFileNameVideo(weakReference.get());
        } else {
            objectKey = OssUtil.formatFileName(weakReference.get());
        }

        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, objectKey, stringPath);
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                onPutFileToOSSListener.onPutProgress(request, currentSize, totalSize);
            }
        });

        // 使用异步方式上传
        return oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Videos get the same URL prefix as images here.
                String originUrl = URLConstant.ImgUrl + objectKey;
                onPutFileToOSSListener.onPutFileSuccess(originUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // When both exceptions are present, the service's raw message overwrites the
                // client message. When neither is present, the listener receives an empty string.
                String message = "";
                // 请求异常
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    message = clientExcepion.getMessage();
                }
                if (serviceException != null) {
                    // 服务异常
                    message = serviceException.getRawMessage();
                }
                onPutFileToOSSListener.onPutFileFailure(message);
            }
        });

    }



}
