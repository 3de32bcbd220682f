/*
 * Keeps the signed-in user in two places: the `User` object on the `App` singleton and the user
 * preferences written through `SPUtils`. Each setter updates both copies. Most getters read from
 * preferences, but `getNickName`, `getIsRealName` and `getUserInfo` read the in-memory user. That
 * means the two sources are only in step if every change goes through these setters. The setters
 * dereference `getUser()`, so they need `App`'s user field to be non-null. `logout` supplies an
 * empty `User` for that reason. Two helpers map a level id to medal drawables.
 */
package com.zenmevio.rencaitianti;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.utils.SPUtils;

import java.lang.ref.WeakReference;

public class UserManager {


    public static User getUser() {
        return App.getApplication().user;
    }

    /**
     * Login path: stores the user in memory, copies its fields to preferences and sets the login
     * flag. `user` must not be null.
     */
    public static void setUser(User user) {
        App.getApplication().user = user;
        SPUtils.putUserString(App.getApplication(), KeyConstant.USER_ID, user.UserId);
        // Written only when non-empty, so a user object without a token keeps the previously saved
        // token.
        if (!TextUtils.isEmpty(user.Token)) {
            SPUtils.putUserString(App.getApplication(), KeyConstant.TOKEN, user.Token);
        }
        if (!TextUtils.isEmpty(user.RealName)) {
            SPUtils.putUserString(App.getApplication(), KeyConstant.REAL_NAME, user.RealName);
        }
        SPUtils.putUserString(App.getApplication(), KeyConstant.HEAD_URL, user.HeadUrl);
        SPUtils.putUserString(App.getApplication(), KeyConstant.NICK_NAME, user.NickName);
        // `isLogin` reads this flag.
        SPUtils.putUserBooble(App.getApplication(), KeyConstant.IS_LOGIN, true);

        SPUtils.putUserBooble(App.getApplication(), KeyConstant.IS_REAL_NAME, user.IsRealName);
        SPUtils.putUserString(App.getApplication(), KeyConstant.REAL_NAME, user.RealName);
        SPUtils.putUserString(App.getApplication(), KeyConstant.USER_GOLD_TOTAL_SCORE, user.GoldTotalScore);
        SPUtils.putUserString(App.getApplication(), KeyConstant.USER_INTEGRAL_TOTAL_SCORE, user.IntegralTotalScore);
        // Kept as ints; `getLevelId` and `getMajorId` read them back from preferences, not from
        // the in-memory user.
        SPUtils.putUserInt(App.getApplication(), KeyConstant.USER_LEVEL_ID, user.levelId);
        SPUtils.putUserInt(App.getApplication(), KeyConstant.MAJOR_ID, user.MajorId);


    }

    /**
     * Reads only the in-memory user; `setUser` does not persist this bean.
     */
    public static UserInfoBean getUserInfo() {
        return getUser().userInfoBean;
    }

    /** Keeps the password's MD5 (as the login sends it) for a login again when the token expires. */
    public static void saveUserPassword(String password) {
        SPUtils.putUserString(App.getApplication(), KeyConstant.USER_PASSWORD, password);
    }

    public static String getUserPassword() {
        return SPUtils.fetchUserString(App.getApplication(), KeyConstant.USER_PASSWORD);
    }

    /**
     * Updates both copies; `getUserId` reads the preference, not the field set here.
     */
    public static void setUserId(String userId) {
        getUser().UserId = userId;
        SPUtils.putUserString(App.getApplication(), KeyConstant.USER_ID, userId);
    }

    public static String getUserId() {
        return SPUtils.fetchUserString(App.getApplication(), KeyConstant.USER_ID);
    }

    /**
     * Defaults to false when the key was never written, for example on a fresh install.
     */
    public static boolean isLogin() {
        return SPUtils.fetchUserBooble(App.getApplication(), KeyConstant.IS_LOGIN, false);
    }

    /**
     * Changes only the stored flag; the in-memory user and the other keys stay as they are.
     */
    public static void setIsLogin(Boolean isLogin) {
        SPUtils.putUserBooble(App.getApplication(), KeyConstant.IS_LOGIN, isLogin);
    }

    public static void saveMobilePhone(String phone) {
        getUser().MobilePhone = phone;
        SPUtils.putUserString(App.getApplication(), KeyConstant.USER_PHONE, phone);
    }

    public static String getMobilePhone() {
        return SPUtils.fetchUserString(App.getApplication(), KeyConstant.USER_PHONE);
    }

    public static String getRealName() {
        return SPUtils.fetchUserString(App.getApplication(), KeyConstant.REAL_NAME);
    }


    public static void setHeadUrl(String headUrl) {
        getUser().HeadUrl = headUrl;
        SPUtils.putUserString(App.getApplication(), KeyConstant.HEAD_URL, headUrl);
    }

    public static String getHeadUrl() {
        return SPUtils.fetchUserString(App.getApplication(), KeyConstant.HEAD_URL);
    }

    public static int getLevelId() {
        return SPUtils.fetchUserInt(App.getApplication(), KeyConstant.USER_LEVEL_ID);
    }

    public static void setNickName(String nickName) {
        getUser().NickName = nickName;
        SPUtils.putUserString(App.getApplication(), KeyConstant.NICK_NAME, nickName);
    }

    /**
     * Reads the in-memory user, not the `NICK_NAME` preference that `setNickName` also writes.
     */
    public static String getNickName() {
        return getUser().NickName;
    }

    /**
     * A setter despite its name: updates the in-memory flag and the `IS_REAL_NAME` preference.
     */
    public static void isRealName(boolean isReal) {
        getUser().IsRealName = isReal;
        SPUtils.putUserBooble(App.getApplication(), KeyConstant.IS_REAL_NAME, isReal);
    }

    /**
     * Reads the in-memory flag, not the preference.
     */
    public static boolean getIsRealName() {
        return getUser().IsRealName;
    }


    public static void saveToken(String token) {
        getUser().Token = token;
        SPUtils.putUserString(App.getApplication(), KeyConstant.TOKEN, token);
    }

    public static String getToken() {
        return SPUtils.fetchUserString(App.getApplication(), KeyConstant.TOKEN);
    }

    public static void setMajorId(int majorId) {
        getUser().MajorId = majorId;
        SPUtils.putUserInt(App.getApplication(), KeyConstant.MAJOR_ID, majorId);
    }

    public static int getMajorId() {
        return SPUtils.fetchUserInt(App.getApplication(), KeyConstant.MAJOR_ID);
    }

    //登出
    public static void logout() {
        // Blanks the id, token, head URL, nick name, phone and password. The real-name, level and
        // score keys are not touched here.
        SPUtils.putUserString(App.getApplication(), KeyConstant.USER_ID, "");
        SPUtils.putUserString(App.getApplication(), KeyConstant.TOKEN, "");
        SPUtils.putUserString(App.getApplication(), KeyConstant.HEAD_URL, "");
        SPUtils.putUserString(App.getApplication(), KeyConstant.NICK_NAME, "");
        SPUtils.putUserString(App.getApplication(), KeyConstant.USER_PHONE, "");
        SPUtils.putUserString(App.getApplication(), KeyConstant.USER_PASSWORD, "");
        SPUtils.putUserBooble(App.getApplication(), KeyConstant.IS_LOGIN, false);
        //退出成功将标值置为0
        SPUtils.putUserInt(App.getApplication(), KeyConstant.MAJOR_ID, 0);
        // A fresh `User` keeps later `getUser()` calls non-null, so setters after logout still
        // work.
        App.getApplication().user = new User();
    }

    /**
     * Sets the medal icon and the level-name background for ids 1 to 7. Any other id, for example
     * 0 or 8, gets level 1's pair. Resources come from the passed context, which must be non-null.
     */
    public static void setUserLevel(Context context, int levelId, ImageView iv, TextView tvLevelName) {
        //根据返回medal等级显示对应的勋章
        WeakReference<Context> weakReference = new WeakReference<>(context);
        Context mContext = weakReference.get();
        switch (levelId) {
            case 1:
                iv.setImageResource(R.drawable.icon_level1);
                tvLevelName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level1));
                break;
            case 2:
                iv.setImageResource(R.drawable.icon_level2);
                tvLevelName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level2));
                break;
            case 3:
                iv.setImageResource(R.drawable.icon_level3);
                tvLevelName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level3));
                break;
            case 4:
                iv.setImageResource(R.drawable.icon_level4);
                tvLevelName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level4));
                break;
            case 5:
                iv.setImageResource(R.drawable.icon_level5);
                tvLevelName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level5));
                break;
            case 6:
                iv.setImageResource(R.drawable.icon_level6);
                tvLevelName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level6));
                break;
            case 7:
                iv.setImageResource(R.drawable.icon_level7);
                tvLevelName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level7));
                break;
            default:
                iv.setImageResource(R.drawable.icon_level1);
                tvLevelName.setBackground(mContext.getResources().getDrawable(R.drawable.shape_level1));
                break;
        }

    }

    /**
     * Icon-only version of the same mapping. For example, 5 gives `icon_level5`, and 0 or 1 give
     * `icon_level1` through the default. That is why there is no explicit case 1.
     */
    public static int getLevelRes(int levelId) {
        int resId = R.drawable.icon_level1;
        switch (levelId) {

            case 2:
                resId = R.drawable.icon_level2;
                break;
            case 3:
                resId = R.drawable.icon_level3;
                break;
            case 4:
                resId = R.drawable.icon_level4;
                break;
            case 5:
                resId = R.drawable.icon_level5;
                break;
            case 6:
                resId = R.drawable.icon_level6;
                break;
            case 7:
                resId = R.drawable.icon_level7;
                break;
            default:
                resId = R.drawable.icon_level1;
                break;
        }

        return resId;
    }
}
