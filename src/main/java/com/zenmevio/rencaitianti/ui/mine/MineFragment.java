/*
 * Shows the signed-in user's profile on the "me" tab and sends its taps to other screens. Profile
 * data arrives from MePresenter in onGetUserInfoSuccess, is copied into a User that UserManager
 * stores, and is drawn by setUserDataUI. A LoginEvent from EventBus draws its User directly. A
 * pull-to-refresh or an AuthorizationSuccess broadcast asks the presenter again, and a LoggedOut
 * broadcast hides the profile block and resets both counters. Most taps check the isLogin flag in
 * SPUtils and open the login screen with request code 101 when it is false, while four tab labels
 * swap the child fragment in frameLayout and restyle themselves.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.bean.me.SystemSettingActivity;
import com.zenmevio.rencaitianti.bean.me.User;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.event.LoginEvent;
import com.zenmevio.rencaitianti.event.SkipMessageEvent;
import com.zenmevio.rencaitianti.receiver.AuthorizationSuccessReceiver;
import com.zenmevio.rencaitianti.ui.home.CheckInActivity;
import com.zenmevio.rencaitianti.ui.home.IntegralGetActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.views.LevelView;
import com.zenmevio.rencaitianti.views.ShapedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我
 */
public class MineFragment extends BaseFragment<MePresenter> implements MeView {

    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.ivHead)
    ShapedImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.clLoginInfo)
    ConstraintLayout clLoginInfo;
    @BindView(R.id.tvMyStudent)
    TextView tvMyStudent;
    @BindView(R.id.tvMyTeacher)
    TextView tvMyTeacher;
    @BindView(R.id.tvMyHomeWork)
    TextView tvMyHomeWork;
    @BindView(R.id.tvMyHelp)
    TextView tvMyHelp;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llCoin)
    LinearLayout llCoin;
    @BindView(R.id.tvIntegralGet)
    TextView tvIntegralGet;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvAccountSecurity)
    TextView tvAccountSecurity;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @BindView(R.id.levelView)
    LevelView levelView;
    @BindView(R.id.tvCoinNumber)
    TextView tvCoinNumber;
    @BindView(R.id.tvCheckIn)
    TextView tvCheckIn;
    @BindView(R.id.tvWodedongtai)
    TextView tvWodedongtai;
    @BindView(R.id.tvIntegralBill)
    TextView tvIntegralBill;
    @BindView(R.id.tvMyResume)
    TextView tvMyResume;


    /**
     * Holds the last profile the presenter returned and is passed as the "data" extra to the
     * settings, personal information and resume screens; it stays null until the first successful
     * load.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Registered in initReceive and unregistered in onDestroyView, so it lives exactly as long as
     * the view.
     */
    private AuthorizationSuccessReceiver authorizationSuccessReceiver;
    /**
     * Registered in initReceive but unregistered in onDestroy, so it lives until the fragment
     * itself is destroyed.
     */
    private LoggedOutReceiver loggedOutReceiver; //登出广播

    /**
     * No arguments are set, because the fragment takes all its data from the presenter, EventBus
     * and broadcasts.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void request() {
        super.request();
        // The base request step runs first and then the profile is fetched. The pull-to-refresh
        // listener also comes through here, and the reply returns through onGetUserInfoSuccess or
        // onFailure.
        mPresenter.getPersonalInformation();
    }

    //登录监听
    @Subscribe
    public void onMainThreadEvent(LoginEvent loginEvent) {
        // The event's User is drawn as it is, and neither mUserInfoBean nor UserManager is
        // updated. With no thread mode given, EventBus delivers on the posting thread.
        setUserDataUI(loginEvent.user);
    }


    @Override
    protected MePresenter createPresenter() {
        // The presenter gets this fragment as its MeView, and that is how onGetUserInfoSuccess and
        // onFailure are called back.
        return new MePresenter(this);
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Must be registered before any LoginEvent can reach onMainThreadEvent; it is undone in
        // onDestroyView.
        EventBus.getDefault().register(this);
        // The profile block stays hidden until setUserDataUI fills it and makes it visible.
        clLoginInfo.setVisibility(View.GONE);
        //默认显示我的导师
        showFragment(R.id.frameLayout, new MeTeacherFragment());
        // Both receivers are registered on mContext here. One is released in onDestroyView and the
        // other in onDestroy.
        initReceive();
        // Only pull-to-refresh is used. The indicator is stopped in onGetUserInfoSuccess or in
        // onFailure.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Calls request() rather than the presenter directly, so the base request step
                // also runs on every pull.
                request();
            }
        });
    }

    /**
     * Listens for the plain action strings AuthorizationSuccess and LoggedOut, so senders must use
     * exactly these strings.
     */
    private void initReceive() {
        authorizationSuccessReceiver = new AuthorizationSuccessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("AuthorizationSuccess");
        mContext.registerReceiver(authorizationSuccessReceiver, filter);
        // On an AuthorizationSuccess broadcast the profile is fetched again, and the block is
        // redrawn through onGetUserInfoSuccess.
        authorizationSuccessReceiver.setOnAuthorizationSuccessListener(new AuthorizationSuccessReceiver.OnAuthorizationSuccessListener() {
            @Override
            public void onAuthorizationSuccess(Context context, Intent intent) {
                mPresenter.getPersonalInformation();
            }
        });
        // Its onReceive changes this fragment's views directly, so it relies on them still being
        // bound when the broadcast arrives.
        loggedOutReceiver = new LoggedOutReceiver();
        IntentFilter loggedOutFilter = new IntentFilter();
        loggedOutFilter.addAction("LoggedOut");
        mContext.registerReceiver(loggedOutReceiver, loggedOutFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initReceive. The LoggedOut receiver stays registered until
        // onDestroy.
        mContext.unregisterReceiver(authorizationSuccessReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_me;
    }


    @Override
    public void onGetUserInfoSuccess(UserInfoBean userInfoBean) {
        // The null check covers a reply that comes after the views are gone. The indicator is
        // stopped before the data is used.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        mUserInfoBean = userInfoBean;
        // A new User is filled from the bean, stored in UserManager and then drawn, so the screen
        // and the stored user come from the same reply.
        User user = new User();
        saveUser(user, userInfoBean);
        setUserDataUI(user);
    }

    /**
     * Copies the displayed fields and the identity fields from the bean into user and stores it
     * with UserManager.setUser. Fields not listed keep whatever the User constructor gives them.
     */
    private void saveUser(User user, UserInfoBean userInfoBean) {
        user.HeadUrl = userInfoBean.HeadUrl;
        user.levelId = userInfoBean.LevelId;
        user.levelName = userInfoBean.LevelName;
        user.UserId = userInfoBean.UserId;
        user.RealName = userInfoBean.RealName;
        user.NickName = userInfoBean.NickName;
        user.MobilePhone = userInfoBean.MobilePhone;
        user.sex = userInfoBean.Sex;
        // Only the gold total goes through String.valueOf, which turns it into the text that
        // setUserDataUI later puts in tvCoinNumber.
        user.GoldTotalScore = String.valueOf(userInfoBean.GoldTotalScore);
        user.IntegralTotalScore = userInfoBean.IntegralTotalScore;
        user.IsRealName = userInfoBean.IsRealName;
        user.MajorId = userInfoBean.MajorId;
        UserManager.setUser(user);
    }


    //显示用户信息
    private void setUserDataUI(User user) {
        // Loads the avatar through GlideUtil with icon_head as the image resource passed alongside
        // the URL. It then fills the name, level, gender, id and both totals.
        GlideUtil.displayEspImage(user.HeadUrl, ivHead,
                R.mipmap.icon_head);
        tvName.setText(user.NickName);
        levelView.setLevelName(user.levelName);
        levelView.setLevelId(user.levelId);
        // Any value other than 0 shows as male: 0 gives 女, and 1 or 2 both give 男.
        tvGender.setText(user.sex == 0 ? "女" : "男");
        // id_s is a format string, and the user id fills its placeholder.
        tvId.setText(String.format(getString(R.string.id_s), user.UserId));
        tvIntegral.setText(user.IntegralTotalScore);
        tvCoinNumber.setText(user.GoldTotalScore);
        // Made visible only after every field is filled, so the block never appears half drawn.
        clLoginInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        // On failure only the refresh indicator stops, and the block keeps whatever it showed
        // before.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released here rather than in onDestroyView, to match where its lifetime ends.
        mContext.unregisterReceiver(loggedOutReceiver);
    }

    @OnClick({R.id.tvSetting, R.id.tvMessage, R.id.ivHead,
            R.id.tvMyStudent, R.id.tvMyTeacher,
            R.id.tvMyHomeWork, R.id.tvMyHelp, R.id.tvIntegralGet,
            R.id.llCoin, R.id.tvAccountSecurity, R.id.tvFeedback,
            R.id.tvCheckIn, R.id.tvWodedongtai, R.id.tvMyResume, R.id.tvIntegralBill})
    public void onViewClicked(View v) {
        // Read from shared preferences on each tap. Every case checks it except the four tab
        // labels.
        boolean isLogin = SPUtils.fetchUserBooble(App.getApplication(), "isLogin", false);
        switch (v.getId()) {
            //设置
            case R.id.tvSetting:
                // When signed out, the login screen opens with request code 101; each login-gated
                // case below follows this same pattern.
                if (isLogin) {
                    startActivity(new Intent(mContext, SystemSettingActivity.class).putExtra("data", mUserInfoBean));
                    return;
                } else {
                    //跳转登录页面
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                    return;
                }

            //消息
            case R.id.tvMessage:
                // When signed in, a SkipMessageEvent is posted on EventBus instead of a screen
                // being opened here.
                if (isLogin) {
                    //跳转到消息
                    EventBus.getDefault().post(new SkipMessageEvent());
                    return;

                } else {
                    //跳转登录页面
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                    return;
                }
            //头像编辑
            case R.id.ivHead:
                // The avatar opens personal information with mUserInfoBean, which is null if no
                // profile has loaded yet.
                if (isLogin) {
                    startActivity(new Intent(mContext, PersonalInformationActivity.class).putExtra("data", mUserInfoBean));
                    return; //跳转个人信息
                } else {
                    //跳转登录页面
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                    return;
                }

            //我的学生
            case R.id.tvMyStudent:

                // Each tab case puts a new fragment instance into frameLayout and makes the chosen
                // label white. The other three labels turn color_BBBBBB.
                showFragment(R.id.frameLayout, new MeStudentFragment());
                tvMyTeacher.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                tvMyStudent.setTextColor(getResources().getColor(R.color.white));
                tvMyHomeWork.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                tvMyHelp.setTextColor(getResources().getColor(R.color.color_BBBBBB));

                // The four arguments are the left, top, right and bottom drawables, and 0 means
                // none, so only the chosen label gets shape_line as its bottom drawable.
                tvMyTeacher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMyStudent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_line);
                tvMyHomeWork.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMyHelp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            //我的导师
            case R.id.tvMyTeacher:

                // This is the same child that initView shows by default. This case restores the
                // highlighted look of its label after another tab was chosen.
                showFragment(R.id.frameLayout, new MeTeacherFragment());
                tvMyTeacher.setTextColor(getResources().getColor(R.color.white));
                tvMyStudent.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                tvMyHomeWork.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                tvMyHelp.setTextColor(getResources().getColor(R.color.color_BBBBBB));

                tvMyTeacher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_line);
                tvMyStudent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMyHomeWork.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMyHelp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            //我的作业
            case R.id.tvMyHomeWork:

                showFragment(R.id.frameLayout, new MeHomeWorkFragment());
                tvMyTeacher.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                tvMyStudent.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                tvMyHomeWork.setTextColor(getResources().getColor(R.color.white));
                tvMyHelp.setTextColor(getResources().getColor(R.color.color_BBBBBB));

                tvMyTeacher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMyStudent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMyHomeWork.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_line);
                tvMyHelp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;

            //我的帮助
            case R.id.tvMyHelp:
                showFragment(R.id.frameLayout, new MeHelpFragment());
                tvMyTeacher.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                tvMyStudent.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                tvMyHomeWork.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                tvMyHelp.setTextColor(getResources().getColor(R.color.white));

                tvMyTeacher.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMyStudent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMyHomeWork.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvMyHelp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_line);
                break;
            //金币
            case R.id.llCoin:
                if (isLogin) {
                    // Signed-in users without the isRealName flag go to resume editing instead of
                    // the gold screen. tvIntegralGet uses the same gate.
                    if (SPUtils.fetchUserBooble(App.getApplication(), "isRealName", false)) {
                        //跳转金币页面
                        startActivity(GoldCoinActivity.class);
                    } else {
                        //跳转编辑简历
                        startActivity(EditResumeInfoActivity.class);
                    }
                } else {
                    //跳转登录页面
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            //积分赚取
            case R.id.tvIntegralGet:
                if (isLogin) {
                    if (SPUtils.fetchUserBooble(App.getApplication(), "isRealName", false)) {
                        //跳转积分赚取
                        startActivity(IntegralGetActivity.class);
                    } else {
                        //跳转编辑简历
                        startActivity(EditResumeInfoActivity.class);
                    }
                } else {
                    //跳转登录页面
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            //账号安全
            case R.id.tvAccountSecurity:
                if (isLogin) {
                    startActivity(AccountSecurityActivity.class);
                } else {
                    //跳转登录页面
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            //意见反馈
            case R.id.tvFeedback:
                if (isLogin) {
                    startActivity(MyFeedbackActivity.class);
                } else {
                    //跳转登录页面
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            // Check-in, tvWodedongtai, the resume and the point bill need only the login flag,
            // with no isRealName check.
            case R.id.tvCheckIn:
                if (isLogin) {
                    startActivity(CheckInActivity.class);
                } else {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            case R.id.tvWodedongtai:
                if (isLogin) {
                    startActivity(MyDynamicActivity.class);
                } else {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            case R.id.tvMyResume:
                if (isLogin) {
                    // Passes mUserInfoBean, as the settings and avatar cases do.
                    startActivity(new Intent(mContext, MyResumeActivity.class)
                            .putExtra("data", mUserInfoBean));
                } else {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            case R.id.tvIntegralBill:
                if (isLogin) {
                    startActivity(PointBillActivity.class);
                } else {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
        }
    }

    //退出登录接收
    public class LoggedOutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns the header to its signed-out look: the block is hidden, the avatar is reset
            // and both counters read 0.0. It does not clear mUserInfoBean or the user in
            // UserManager.
            clLoginInfo.setVisibility(View.GONE);
            ivHead.setImageResource(R.mipmap.icon_head);
            tvIntegral.setText("0.0");
            tvCoinNumber.setText("0.0");
        }
    }
}
