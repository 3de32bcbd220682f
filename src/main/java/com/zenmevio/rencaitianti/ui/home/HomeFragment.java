/*
 * Drives the home screen. It asks its presenter for home data, message items and three ranking
 * lists, and the presenter answers through the HomeView callbacks implemented here. Those
 * callbacks fill a list of at most three entries, a banner, and two ViewFlipper tickers that each
 * show two items per page. Loads start from request(), from a LoginEvent received over EventBus,
 * from pull-to-refresh and from onRetry, and each asks for a different subset. Flipping stops and
 * restarts as the fragment pauses, resumes, hides or shows, and clicks on the bound views route
 * through onViewClicked, which checks login state before opening screens that need a user.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.banner.BannerLayout;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.home.HomeBANAdapter;
import com.zenmevio.rencaitianti.adapter.home.WebBannerAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.bean.home.HomePageBean;
import com.zenmevio.rencaitianti.bean.message.DynamicMsgListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.ProgressRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.SingleRankingPageListBean;
import com.zenmevio.rencaitianti.bean.paihangbang.TotalRankingPageListBean;
import com.zenmevio.rencaitianti.bean.teacher_student.TeacherStudentDetailBean;
import com.zenmevio.rencaitianti.event.LoginEvent;
import com.zenmevio.rencaitianti.event.SelectTechEvent;
import com.zenmevio.rencaitianti.ui.help.HelpListActivity;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.mine.EditResumeInfoActivity;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.ui.mine.MineTeacherDetailActivity;
import com.zenmevio.rencaitianti.ui.mine.PersonalInformationActivity;
import com.zenmevio.rencaitianti.ui.mine.PointBillActivity;
import com.zenmevio.rencaitianti.ui.mine.PointBillDetailActivity;
import com.zenmevio.rencaitianti.ui.rank.LeaderBoardActivity;
import com.zenmevio.rencaitianti.ui.skill.SkillDetailActivity;
import com.zenmevio.rencaitianti.ui.video.VideoListActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, BannerLayout.OnBannerItemClickListener {

    @BindView(R.id.banner)
    BannerLayout banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.loading_content)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.vfMessage)
    ViewFlipper vfMessage;
    @BindView(R.id.btnMessageMore)
    MaterialButton btnMessageMore;

    /**
     * This is the adapter's backing list. It is cleared and refilled in place on each home-data
     * response, so the adapter keeps the same list reference.
     */
    private List<HomePageBean.GrooveBean> mData;
    private HomeBANAdapter adapter;
    private WebBannerAdapter bannerAdapter;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * Stops both tickers, then reloads home data and the three ranking lists. Message items are
     * not requested here, so the message ticker stays stopped with its current pages until
     * onResume or a later load.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        viewFlipper.stopFlipping();
        vfMessage.stopFlipping();
        mPresenter.getHomeData();
        mPresenter.getProgressRankingPageList();
        mPresenter.getSingleRankingPageList();
        mPresenter.getTotalListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewFlipper.stopFlipping();
        vfMessage.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewFlipper.startFlipping();
        vfMessage.startFlipping();
    }
    /**
     * A fragment hidden through a fragment transaction gets this callback rather than onPause, so
     * the tickers are also stopped and restarted here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            viewFlipper.stopFlipping();
            vfMessage.stopFlipping();
        } else {
            viewFlipper.startFlipping();
            vfMessage.startFlipping();
        }
    }

    /**
     * Under EventBus's default thread mode this runs on whichever thread posts the LoginEvent.
     * After login it repeats the full load that request() performs.
     */
    @Subscribe
    public void onMainThreadEvent(LoginEvent event) {
        request();
    }

    /**
     * Runs the full load: home data, messages and all three ranking lists. Each result arrives
     * through its own callback below.
     */
    @Override
    protected void request() {
        super.request();
        mPresenter.getHomeData();
        mPresenter.getMessageData();
        mPresenter.getProgressRankingPageList();
        mPresenter.getSingleRankingPageList();
        mPresenter.getTotalListData();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // This registration is paired with the unregister in onDestroyView, so the subscriber is
        // removed when the view goes away.
        EventBus.getDefault().register(this);
        mData = new ArrayList<>();
        adapter = new HomeBANAdapter(mContext, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        bannerAdapter = new WebBannerAdapter(getActivity());
        bannerAdapter.setOnBannerItemClickListener(this);
        banner.setAdapter(bannerAdapter);
        // The banner advances on its own every 5000 ms.
        banner.setAutoPlayDuration(5000);
        banner.setAutoPlaying(true);
        // Only pull-to-refresh is enabled. A refresh reloads home data and messages but not the
        // ranking lists, and the home-data callbacks are what end the spinner.
        freshLayout.setEnableLoadMore(false);
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getHomeData();
                mPresenter.getMessageData();
            }
        });
    }



    @OnClick({R.id.tvMore, R.id.llApprenticeship, R.id.llHelp, R.id.rlCheckIn, R.id.iv_enter_news, R.id.rlPersonalInfo, R.id.rlPointBill, R.id.rlPointGet, R.id.btnMessageMore,R.id.clSkill,R.id.clVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tvMore and btnMessageMore both reopen MainActivity with a pageChange extra (2 here,
            // 3 for messages) and post SelectTechEvent for other subscribers.
            case R.id.tvMore:
                startActivity(new Intent(getActivity(), MainActivity.class).putExtra("pageChange", 2));
                EventBus.getDefault().post(new SelectTechEvent());
                break;
            case R.id.llApprenticeship:
                startActivity(ApprenticeshipActivity.class);
                break;
            case R.id.llHelp:
                startActivity(HelpListActivity.class);
                break;
            case R.id.rlCheckIn:
                //签到领金币
                if (UserManager.isLogin()) {
                    startActivity(CheckInActivity.class);
                } else {
                    // When no user is logged in, the login screen starts with request code 101.
                    // Every login-gated case below uses the same code.
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            case R.id.iv_enter_news:
                //进入资讯
                ArticleListActivity.startActivity(getActivity());
                break;
            case R.id.rlPersonalInfo:
                //个人信息
                if (UserManager.isLogin()) {
                    //资料管理
                    startActivity(PersonalInformationActivity.class);
                } else {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            case R.id.rlPointBill:
                //积分账单
                if (UserManager.isLogin()) {
                    startActivity(PointBillActivity.class);
                } else {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            case R.id.rlPointGet:
                //积分获取
                if (UserManager.isLogin()) {
                    //是否实名认证
                    boolean isRealName = SPUtils.fetchUserBooble(App.getApplication(), "isRealName", false);
                    if (!isRealName) {
                        startActivity(EditResumeInfoActivity.class);
                    }else {
                        startActivity(IntegralGetActivity.class);
                    }
                } else {
                    startActivityForResult(new Intent(mContext, LoginByPhoneActivity.class), 101);
                }
                break;
            case R.id.btnMessageMore:
                //更多消息
                startActivity(new Intent(getActivity(), MainActivity.class).putExtra("pageChange", 3));
                EventBus.getDefault().post(new SelectTechEvent());
                break;
            case R.id.clSkill:
                startActivity(LeaderBoardActivity.class);
                break;
            case R.id.clVideo:
                startActivity(VideoListActivity.class);
                break;
        }
    }

    @Override
    public void onGetHomePageDataSuccess(HomePageBean bean) {
        // The binding's unbind sets freshLayout to null, so a response that arrives after that
        // skips ending the refresh.
        if (freshLayout != null) {
            freshLayout.finishRefresh(true);
        }
        mData.clear();
        // Keeps only the first three groove entries, or all of them when the response has fewer.
        for (int i = 0; i < bean.getGroove().size() && i < 3; i++) {
            mData.add(bean.getGroove().get(i));
        }
        adapter.notifyDataSetChanged();
        bannerAdapter.setUserInfo(bean.getUserInfos());
        List<HomePageBean.ArticleBean> articles = bean.getArticles();
        // Null or empty articles return early, and the ticker keeps the pages from the earlier
        // load.
        if (articles == null || articles.isEmpty()) {
            return;
        }
        if (articles == null || articles.isEmpty()) {
            return;
        }
        // drop the pages of an earlier load before adding the new ones
        viewFlipper.removeAllViews();
        // Each page shows two articles. The loop index advances a second time for the second slot,
        // which wraps to article 0 once it runs past the end. With three articles, page one shows
        // 0 and 1, page two shows 2 and 0, and the loop ends with i at 3.
        for (int i = 0; i < articles.size(); i++) {
            HomePageBean.ArticleBean articleBean = articles.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_viewflipper, null);
            TextView tvNew1 = view.findViewById(R.id.tvNew1);
            tvNew1.setText(mPresenter.getTxtRecommend(articleBean));
            // An empty recommend text hides the tag view for that slot.
            tvNew1.setVisibility(TextUtils.isEmpty(mPresenter.getTxtRecommend(articleBean)) ? View.GONE : View.VISIBLE);
            //1
            TextView tvIntroduction1 = view.findViewById(R.id.tvIntroduction1);
            tvIntroduction1.setText(articleBean.ArticleTitle);
            tvIntroduction1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArticleDetailActivity.startActivity(getActivity(), articleBean.ArticleId);
                }
            });

            //2
            HomePageBean.ArticleBean articleBean2 = articles.get(++i > articles.size() - 1 ? 0 : i);
            TextView tvNew2 = view.findViewById(R.id.tvNew2);
            tvNew2.setText(mPresenter.getTxtRecommend(articleBean2));
            tvNew2.setVisibility(TextUtils.isEmpty(mPresenter.getTxtRecommend(articleBean2)) ? View.GONE : View.VISIBLE);
            TextView tvIntroduction2 = view.findViewById(R.id.tvIntroduction2);
            tvIntroduction2.setText(articleBean2.ArticleTitle);
            tvIntroduction2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArticleDetailActivity.startActivity(getActivity(), articleBean2.ArticleId);
                }
            });
            viewFlipper.addView(view);
        }

        // More than two articles means more than one page, so flipping starts. With one or two
        // articles there is a single page, and it stays still.
        if (articles.size() > 2) {
            viewFlipper.startFlipping();
        } else {
            viewFlipper.stopFlipping();
        }
    }


    @Override
    public void onGetHomePageDataFailure() {
        // A failure only ends the refresh animation; the list, banner and tickers keep their
        // previous content.
        if (freshLayout != null) {
            freshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onGetDataSuccess(List<DynamicMsgListBean> list) {
        // A null or empty list returns early and keeps the earlier message pages.
        if (list == null || list.isEmpty()) {
            return;
        }
        // drop the pages of an earlier load before adding the new ones
        vfMessage.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            DynamicMsgListBean bean = list.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_message, null);

            TextView tvMessageTitle = view.findViewById(R.id.tvMessageTitle);
            tvMessageTitle.setText(bean.getJpushTitle());

            TextView tvContent = view.findViewById(R.id.tvContent);
            tvContent.setText(bean.getMsgContent());

            MaterialButton btnTip = view.findViewById(R.id.btnTip);
            btnTip.setText(bean.getMsgTag());
            LinearLayout ll1 = view.findViewById(R.id.ll1);
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping either half of a page hands that message to the presenter, together
                    // with the activity.
                    mPresenter.processMessage(getActivity(), bean);
                }
            });

            // Messages are paired two per page like the article ticker. The index advances inside
            // the body, and the second slot falls back to item 0 past the end, so five messages
            // give pages (0,1), (2,3) and (4,0).
            i++;
            DynamicMsgListBean bean2 = list.get(i > list.size() - 1 ? 0 : i);
            TextView tvMessageTitle2 = view.findViewById(R.id.tvMessageTitle2);
            tvMessageTitle2.setText(bean2.getJpushTitle());

            TextView tvContent2 = view.findViewById(R.id.tvContent2);
            tvContent2.setText(bean2.getMsgContent());

            MaterialButton btnTip2 = view.findViewById(R.id.btnTip2);
            btnTip2.setText(bean2.getMsgTag());
            LinearLayout ll2 = view.findViewById(R.id.ll2);
            ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.processMessage(getActivity(), bean2);
                }
            });
            vfMessage.addView(view);
        }
        // Flipping runs only when there are more than two messages, which means more than one
        // page.
        if (list.size() > 2) {
            vfMessage.startFlipping();
        } else {
            vfMessage.stopFlipping();
        }
    }

    @Override
    public void toPointBillDetailActivity(String integralSn) {
        // Starts the screen through mContext and passes the bill serial number under the key
        // integralSn.
        Intent myIntent = new Intent(mContext, PointBillDetailActivity.class);
        myIntent.putExtra("integralSn", integralSn);
        mContext.startActivity(myIntent);
    }

    @Override
    public void toSkill(String skillId) {
        SkillDetailActivity.startActivity(mContext, skillId);
    }

    @Override
    public void onRankSingle(List<SingleRankingPageListBean> list) {
        // Each of the three ranking callbacks hands its list to the banner adapter, which also
        // holds the user info set from the home data.
        bannerAdapter.setSingleList(list);
    }

    @Override
    public void onRankTotal(List<TotalRankingPageListBean> list) {
        bannerAdapter.setTotalList(list);
    }

    @Override
    public void onRankProgress(List<ProgressRankingPageListBean> list) {
        bannerAdapter.setProgressList(list);
    }

    @Override
    public void onTeacherStudentDetailData(TeacherStudentDetailBean bean) {
        // If the detail's teacher is the current user, the screen opens as TYPE_STUDENT, otherwise
        // as TYPE_TEACHER. TeacherUserId must be non-null because equals is called on it.
        if (bean.TeacherUserId.equals(UserManager.getUserId())) {
            MineTeacherDetailActivity.startActivity(getActivity(), bean.Id, MineTeacherDetailActivity.TYPE_STUDENT);
        } else {
            MineTeacherDetailActivity.startActivity(getActivity(), bean.Id, MineTeacherDetailActivity.TYPE_TEACHER);
        }
    }

    @Override
    public void onRankClick(int rank) {
        //跳转榜单页面
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("pageChange", 1);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the EventBus registration in initView.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
