package com.zenmevio.rencaitianti.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.YunOssTokenBean;
import com.zenmevio.rencaitianti.bean.message.MessageUnreadBean;
import com.zenmevio.rencaitianti.event.SelectTechEvent;
import com.zenmevio.rencaitianti.event.SkipMessageEvent;
import com.zenmevio.rencaitianti.event.UnReadNumEvent;
import com.zenmevio.rencaitianti.ui.FaBu.FaBuFragment;
import com.zenmevio.rencaitianti.ui.home.HomeFragment;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.ui.mine.MineFragment;
import com.zenmevio.rencaitianti.ui.paihangbang.RankFragment;
import com.zenmevio.rencaitianti.ui.post.PostMainActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;
import com.zenmevio.rencaitianti.views.popupwindows.PostPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: five tabs (首页, 排行榜, 社区, 消息, 我的) over one container, and the publish
 * entry. The tab index is what callers send as "pageChange" (home is 0). The manifest makes it
 * singleTask, so callers inside the app switch the tab of the running instance through
 * onNewIntent.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView, View.OnClickListener {

    public static final int TAB_HOME = 0, TAB_RANK = 1, TAB_COMMUNITY = 2, TAB_MESSAGE = 3, TAB_MINE = 4;
    /**
     * Community sub-tabs, in the order of PostMainActivity.PAGE_BAN, PAGE_SHARE and PAGE_ANSWER.
     */
    public static final int COMMUNITY_BAN = 0, COMMUNITY_SHARE = 1, COMMUNITY_ANSWER = 2;

    private TextView[] mTabs;
    private final Fragment[] mFragments = new Fragment[5];
    private int mCurrentTab = -1;
    private int mCommunityPage = COMMUNITY_BAN;
    private PostPopupWindow mPostPopupWindow;
    private boolean mReLoginShowing;

    private final BroadcastReceiver notLoggedInReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Several failing requests may broadcast at once; one dialog is enough.
            if (mReLoginShowing) return;
            mReLoginShowing = true;
            DialogsUtil.showReLoginDialog(MainActivity.this, (view, commonDialog) -> {
                commonDialog.dismiss();
                mReLoginShowing = false;
                startActivity(LoginByPhoneActivity.class);
            });
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initView(Bundle bundle) {
        mTabs = new TextView[]{findViewById(R.id.tvTabHome), findViewById(R.id.tvTabRank),
                findViewById(R.id.tvTabCommunity), findViewById(R.id.tvTabMessage), findViewById(R.id.tvTabMine)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        ImageView ivPost = findViewById(R.id.ivPost);
        ivPost.setOnClickListener(this);
        mPostPopupWindow = new PostPopupWindow(this, onPostClickListener);

        SPUtils.putBooble(this, KeyConstant.MAIN_CREATED, true);
        registerReceiver(notLoggedInReceiver, new IntentFilter(KeyConstant.NOT_LOGGED_IN));
        EventBus.getDefault().register(this);
        selectTab(TAB_HOME);
        handleIntent(getIntent());
    }

    @Override
    protected void request() {
        mPresenter.getOssToken();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("login")) {
            mPresenter.getOssToken();
        }
        handleIntent(intent);
    }

    /**
     * needFish: the login screen was left without logging in, so the app closes. pageChange: the
     * tab to show. (A new "login" is handled in onNewIntent: its OSS credentials are fetched.)
     */
    private void handleIntent(Intent intent) {
        if (intent.getBooleanExtra(KeyConstant.NEED_FINISH, false)) {
            finish();
            return;
        }
        if (intent.hasExtra(KeyConstant.PAGE_CHANGE)) {
            selectTab(intent.getIntExtra(KeyConstant.PAGE_CHANGE, TAB_HOME));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A push sets KeyConstant.INDEX: 1 home, 2 community, 3 messages.
        if (KeyConstant.INDEX != 0) {
            selectTab(KeyConstant.INDEX == 1 ? TAB_HOME : KeyConstant.INDEX);
            KeyConstant.INDEX = 0;
        }
        if (UserManager.isLogin()) {
            mPresenter.getUnreadMessage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTabHome:
                selectTab(TAB_HOME);
                break;
            case R.id.tvTabRank:
                selectTab(TAB_RANK);
                break;
            case R.id.tvTabCommunity:
                selectTab(TAB_COMMUNITY);
                break;
            case R.id.tvTabMessage:
                selectTab(TAB_MESSAGE);
                break;
            case R.id.tvTabMine:
                selectTab(TAB_MINE);
                break;
            case R.id.ivPost:
                mPostPopupWindow.showAsDropDown(v);
                break;
        }
    }

    public void selectTab(int index) {
        if (index < TAB_HOME || index > TAB_MINE) return;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        mCurrentTab = index;
        Fragment fragment = getTabFragment(index);
        if (fragment != null) {
            showFragment(R.id.flContent, fragment);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getCommunityPage() {
        return mCommunityPage;
    }

    /**
     * The community sub-tab in view, as the community tab reports it.
     */
    public void setCommunityPage(int page) {
        mCommunityPage = page;
    }

    /**
     * The fragment of each tab, made on first use. A tab whose area is not in yet has none.
     */
    private Fragment getTabFragment(int index) {
        if (mFragments[index] == null) {
            switch (index) {
                case TAB_HOME:
                    mFragments[index] = HomeFragment.newInstance();
                    break;
                case TAB_RANK:
                    mFragments[index] = RankFragment.newInstance();
                    break;
                case TAB_COMMUNITY:
                    mFragments[index] = FaBuFragment.newInstance();
                    break;
                case TAB_MINE:
                    mFragments[index] = MineFragment.newInstance();
                    break;
            }
        }
        return mFragments[index];
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkipMessageEvent(SkipMessageEvent event) {
        selectTab(TAB_MESSAGE);
    }

    /**
     * 首页"更多"：社区里显示技术解答
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectTechEvent(SelectTechEvent event) {
        mCommunityPage = COMMUNITY_ANSWER;
    }

    @Override
    public void onOssTokenSuccess(YunOssTokenBean data) {
        SPUtils.putString(this, KeyConstant.ACCESS_KEY_ID, data.getAccessKeyId());
        SPUtils.putString(this, KeyConstant.ACCESS_KEY_SECRET, data.getAccessKeySecret());
        SPUtils.putString(this, KeyConstant.SECURITY_TOKEN, data.getSecurityToken());
        SPUtils.putString(this, KeyConstant.Expiration, data.getExpiration());
        SPUtils.putString(this, KeyConstant.BucketName, data.getBucketName());
        SPUtils.putString(this, KeyConstant.Endpoint, data.getEndpoint());
    }

    @Override
    public void onUnreadSuccess(MessageUnreadBean data) {
        EventBus.getDefault().post(new UnReadNumEvent(data));
    }

    PostPopupWindow.OnPostClickListener onPostClickListener = new PostPopupWindow.OnPostClickListener() {
        @Override
        public void onWord() {
            startPost(KeyConstant.TYPE_WORD);
        }

        @Override
        public void onPicture() {
            startPost(KeyConstant.TYPE_PHOTO);
        }

        @Override
        public void onVideo() {
            startPost(KeyConstant.TYPE_VIDEO);
        }
    };

    /**
     * 发布：帖文类型及当前社区页.
     */
    private void startPost(int postType) {
        PostMainActivity.startActivity(this, postType, mCommunityPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(notLoggedInReceiver);
        EventBus.getDefault().unregister(this);
    }
}
