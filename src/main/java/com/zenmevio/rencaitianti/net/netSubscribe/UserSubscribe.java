/*
 * Sends the account requests: verification codes, registration, login, password changes, profile
 * updates and phone rebinding. Each static method puts its parameters into a String map, or passes
 * them as arguments in the case of login. It then asks HttpMethods.getInstance().getHttpApi() for
 * the matching Observable and hands that to toSubscribe together with the caller's observer, which
 * receives the BaseResponse. The class keeps no state of its own. Key names are sent exactly as
 * written and their case differs between endpoints ("phone" here, "Phone" in phoneRegister), so
 * any change has to keep the spelling each call uses.
 */
package com.zenmevio.rencaitianti.net.netSubscribe;

import android.text.TextUtils;

import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.net.EncoderData;
import com.zenmevio.rencaitianti.net.netUtil.HttpMethods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

public class UserSubscribe {

    //检验顾问验证码
    public static void verificationCode(String phone,String code,int sendType,String isPhone,DisposableObserver<BaseResponse<String>> subscriber) {
        // HashMap accepts null values, so a null phone or code is not rejected here; it is passed
        // on in the map as a null value.
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code", code);
        // sendType+"" turns the int into decimal text, so 2 becomes "2". isPhone is already a
        // String, so its concatenation only changes a null into the four-letter text "null".
        map.put("SendType", sendType+"");
        map.put("isPhone", isPhone+"");




        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().verificationCode(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //免费注册验证码
    public static void registerSendCode(String phone, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().registerSendCode(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


    //检测用户是否存在
    public static void isExistUser(String phone, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().isExistUser(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }



    //手机号码免费注册
    public static void phoneRegister(String phone, String password, String code,DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // Unlike phoneForgetPassword, the password goes into the map unchanged and is not passed
        // through EncoderByMd5. The keys here are capitalised.
        map.put("Phone", phone);
        map.put("PassWord", password);
        map.put("Code", code);

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().phoneRegister(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }


    //用户登录  错误返回错误信息
    // passwordMd5 is the MD5 that the login screen sent and kept, not the password itself
    public static void login(String username, String passwordMd5, DisposableObserver<BaseResponse<User>> subscriber) {
        // The credentials go to login() as separate arguments rather than a map, and the password
        // value is forwarded exactly as given. OnSuccessAndFaultSub also calls this method with
        // the stored phone and password to log in again when a response carries errNum 10002.
        Observable<BaseResponse<User>> observable = HttpMethods.getInstance().getHttpApi().login(username, passwordMd5, true);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);

    }
    //忘记密码发送验证码
    public static void forgetPasswordSendCode(String phone, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().forgetPasswordSendCode(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    //手机号码修改密码
    public static void phoneForgetPassword(String phone, String password, String code,DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        // The password is hashed with EncoderByMd5 before it is sent, so callers pass the plain
        // text.
        map.put("PassWord", EncoderData.EncoderByMd5(password));
        map.put("Code", code);

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().phoneForgetPassword(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    //修改密码
    public static void updatePassWord(String oldPassword,String password,DisposableObserver<BaseResponse<String>> subscriber){
        Map<String, String> map = new HashMap<>();
        // The old and new passwords are both hashed with EncoderByMd5 here, so callers pass plain
        // text for each.
        map.put("oldpwd", EncoderData.EncoderByMd5(oldPassword));
        map.put("newpwd", EncoderData.EncoderByMd5(password));

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().updatePassWord(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);

    }

    /**
     * 更改用户特定信息（笼统）
     * @param nichName
     * @param headUrl
     * @param sex
     * @param birthday
     * @param subscriber
     */
    public static void updateUserInfo(String nichName, String headUrl, int sex, String birthday, String state, String companyName, String professionTitle,String depet, String ISSystemPush, String ISVoice,DisposableObserver<BaseResponse<String>> subscriber) {
        // Only fields with content go into the map: TextUtils.isEmpty is true for both null and
        // "", and a sex of -1 leaves Sex out. For example ("nick", null, -1, "", ...) sends
        // NickName plus the two push flags only, while a sex of 0 would send "0".
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(nichName))
            map.put("NickName", nichName);

        if (!TextUtils.isEmpty(headUrl))
            map.put("HeadUrl", headUrl);

        if (sex != -1)
            map.put("Sex", sex + "");

        if (!TextUtils.isEmpty(birthday))
            map.put("Birthday", birthday);

        if (!TextUtils.isEmpty(companyName)) {
            map.put("CompanyName", companyName);
        }
        if (!TextUtils.isEmpty(professionTitle)) {
            // The map key, not the parameter name, decides the field. professionTitle is sent as
            // DepartmentName, depet as PositionName, and below, state is sent as Location.
            map.put("DepartmentName", professionTitle);
        }
        if (!TextUtils.isEmpty(depet)) {
            map.put("PositionName", depet);
        }
        if (!TextUtils.isEmpty(state)) {
            map.put("Location", state);
        }

        // These two flags are put without an emptiness check, so a null argument is sent as a null
        // value instead of being left out.
        map.put("IsSystemPush", ISSystemPush);
        map.put("ISVoice", ISVoice);

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().updateUserInfo(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 上传其他个人信息
     * @param mobile
     * @param mail
     * @param subscriber
     */
    public static void updateUserInfo2(String mobile, String mail,DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        // Reuses the updateUserInfo endpoint with only Telephone and Email. Both are put
        // unconditionally, even when they are null or empty.
        map.put("Telephone", mobile);
        map.put("Email", mail);

        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().updateUserInfo(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 注销之前发送验证码
     * @param subscriber
     */
    public static void untyingSendCode(DisposableObserver<BaseResponse<String>> subscriber) {
        // The map stays empty, so this request carries no parameters of its own.
        HashMap<String, String> map = new HashMap<>();
        Observable<BaseResponse<String>> observable=HttpMethods.getInstance().getHttpApi().untyingSendCode(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 老手机号验证修改密码
     * @param code
     * @param subscriber
     */
    public static void OldPhoneVerificationCode(String code, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().OldPhoneVerificationCode(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 绑定手机号发送验证码
     * @param phone
     * @param subscriber
     */
    public static void bingSendCode(String phone, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().bingSendCode(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 新手机号验证修改手机号
     * @param phone
     * @param code
     * @param verStr
     * @param subscriber
     */
    public static void updatePhone(String phone, String code, String verStr, DisposableObserver<BaseResponse<String>> subscriber) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // VerStr is forwarded unchanged alongside the new phone number and its code.
        map.put("VerStr", verStr);
        Observable<BaseResponse<String>> observable = HttpMethods.getInstance().getHttpApi().updatePhone(map);
        HttpMethods.getInstance().toSubscribe(observable, subscriber);
    }



}
