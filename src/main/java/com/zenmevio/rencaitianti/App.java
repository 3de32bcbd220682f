package com.zenmevio.rencaitianti;

import android.app.Application;

import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.utils.SPUtils;

import java.util.ArrayList;

/**
 * The Application. Holds the cached tech list (filled by StartPresenter.getAllTech) and the
 * in-memory User, which is rebuilt from the per-user preferences at start so UserManager's
 * memory-backed getters agree with the stored session.
 */
public class App extends Application {
    private static App sApplication;

    public ArrayList<AllTech> allTeches = new ArrayList<>();
    public User user = new User();

    public static App getApplication() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        restoreUser();
    }

    //从本地缓存恢复登录用户
    private void restoreUser() {
        user.UserId = SPUtils.fetchUserString(this, KeyConstant.USER_ID);
        user.Token = SPUtils.fetchUserString(this, KeyConstant.TOKEN);
        user.MobilePhone = SPUtils.fetchUserString(this, KeyConstant.USER_PHONE);
        user.HeadUrl = SPUtils.fetchUserString(this, KeyConstant.HEAD_URL);
        user.NickName = SPUtils.fetchUserString(this, KeyConstant.NICK_NAME);
        user.RealName = SPUtils.fetchUserString(this, KeyConstant.REAL_NAME);
        user.IsRealName = SPUtils.fetchUserBooble(this, KeyConstant.IS_REAL_NAME, false);
        user.GoldTotalScore = SPUtils.fetchUserString(this, KeyConstant.USER_GOLD_TOTAL_SCORE);
        user.IntegralTotalScore = SPUtils.fetchUserString(this, KeyConstant.USER_INTEGRAL_TOTAL_SCORE);
        user.levelId = SPUtils.fetchUserInt(this, KeyConstant.USER_LEVEL_ID);
        user.MajorId = SPUtils.fetchUserInt(this, KeyConstant.MAJOR_ID);
    }
}
