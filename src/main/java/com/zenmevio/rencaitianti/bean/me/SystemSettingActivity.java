/*
 * Settings screen that shows two switches loaded from the user data in the launch intent and sends
 * both values to the server whenever either changes. Taps on its rows open other screens, log out,
 * or show the auto-start prompt. initView reads the intent extra before it attaches the switch
 * listeners. Both listeners write into the same mUserInfoBean that update() reads, so each request
 * carries the current pair of flags. ButterKnife binds the views through the @BindView fields and
 * the @OnClick handler.
 */
package com.zenmevio.rencaitianti.bean.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.net.netSubscribe.UserSubscribe;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultListener;
import com.zenmevio.rencaitianti.net.netUtil.OnSuccessAndFaultSub;
import com.zenmevio.rencaitianti.ui.mine.AboutAppActivity;
import com.zenmevio.rencaitianti.ui.mine.ContactUsActivity;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.ui.mine.UserAgreementActivity;
import com.zenmevio.rencaitianti.utils.MobileInfoUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.views.WLDialogSheet;

public class SystemSettingActivity extends BaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.switchMessage)
    Switch switchMessage;
    @BindView(R.id.switchRemind)
    Switch switchRemind;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvAboutApp)
    TextView tvAboutApp;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvUnLog)
    TextView tvUnLog;
    /**
     * Comes from the "data" intent extra and is shared by both switch listeners and update(); it
     * stays null if the extra is missing.
     */
    private UserInfoBean mUserInfoBean;


    @Override
    protected BasePresenter createPresenter() {
        // Creates a plain BasePresenter and passes this activity to it.
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("系统设置");
        // The switches are set from the stored flags before their listeners are attached, so
        // loading the first state sends no server update.
        if (getIntent() != null) {
            mUserInfoBean = getIntent().getParcelableExtra("data");
            if (mUserInfoBean != null) {
                boolean message = mUserInfoBean.IsSystemPush;
                boolean remind = mUserInfoBean.ISVoice;
                switchMessage.setChecked(message);
                switchRemind.setChecked(remind);
            }
        }
        switchMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // CompoundButton notifies only when its state actually changes, so setting the
                // same value here does not call this listener again.
                switchMessage.setChecked(isChecked);
                // The flag must be stored before update() runs, because update() reads it from
                // mUserInfoBean; turning this switch off sends "false" for push together with the
                // unchanged ISVoice value.
                mUserInfoBean.IsSystemPush = isChecked;
                update();
            }
        });
        switchRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchRemind.setChecked(isChecked);
                mUserInfoBean.ISVoice = isChecked;
                update();
            }
        });
    }

    private void update() {
        // Only the last two text arguments come from the switches, as the strings "true" or
        // "false"; every other argument is a fixed empty string or -1.
        UserSubscribe.updateUserInfo("", "", -1, "", "", "",
                "", "", mUserInfoBean.IsSystemPush ? "true" : "false", mUserInfoBean.ISVoice ? "true" : "false",
                new OnSuccessAndFaultSub<String>(new OnSuccessAndFaultListener<String>() {
                    @Override
                    public void onFault(String errorMsg) {
                        // A failed request shows the error text as a short toast, and a successful
                        // one does nothing.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result, BaseResponse bean) {

                    }
                }, mContext, true));
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_system_setting;
    }


    /**
     * One handler serves all six clickable rows and tells them apart by view id; tvLaunch has no
     * field and is wired only for this click.
     */
    @OnClick({R.id.iv_back, R.id.tvAboutApp, R.id.tvMessage, R.id.tvUnLog, R.id.tvRemind, R.id.tvLaunch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvAboutApp:
                startActivity(AboutAppActivity.class);
                break;
            case R.id.tvMessage:
                startActivity(UserAgreementActivity.class);
                break;
            case R.id.tvLaunch:
                jumpStartInterface();
                break;
            case R.id.tvRemind:
                startActivity(ContactUsActivity.class);
                break;
            case R.id.tvUnLog:
                // Logout runs only when the user picks the sheet's single item; cancelling or
                // touching outside closes the sheet and leaves the session as it was.
                new WLDialogSheet(mContext).Builder()
                        .setTitle("是否退出登陆?")
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("是", WLDialogSheet.SheetItemColor.ThemeColor,
                                new WLDialogSheet.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Stored user data is cleared first, then listeners are
                                        // notified and the phone login screen is opened before
                                        // this screen closes.
                                        UserManager.logout();//清除所有信息
                                        //发送广播表示退出登录
                                        Intent intents = new Intent("NotLoggedInReceiver");
                                        intents.putExtra("LoggedOut", "退出登陆");
                                        // setAction replaces the action given to the constructor,
                                        // so receivers must listen for LoggedOut, not
                                        // NotLoggedInReceiver.
                                        intents.setAction("LoggedOut");
                                        sendBroadcast(intents);
                                        startActivity(LoginByPhoneActivity.class);
                                        finish();
                                    }
                                })
                        .show();
                break;
        }
    }


    //引导用户打开应用自启动设置
    private void jumpStartInterface() {
        // The dialog offers two buttons, and the positive one hands off to
        // MobileInfoUtils.jumpStartInterface. Any exception while building or showing the dialog
        // is caught and ignored, so the screen stays open with no message.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("打开app自启动");
            builder.setPositiveButton("立即设置", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MobileInfoUtils.jumpStartInterface(SystemSettingActivity.this);

                }
            });
            builder.setNegativeButton("暂时不设置", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            // Without this, back or an outside tap could close the dialog without either button
            // running.
            builder.setCancelable(false);
            builder.create().show();

        } catch (Exception e) {
        }


    }
}
