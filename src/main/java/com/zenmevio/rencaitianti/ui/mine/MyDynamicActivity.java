/*
 * Shows the user's profile header, with post, favourite, video, follow and fan counts, above a
 * three-page ViewPager of posts, favourites and videos. request asks the presenter for user info,
 * and onUserInfo fills the header and stores the bean that the avatar and count-row clicks need.
 * The page listener slides the underline with the scroll offset and turns the selected label
 * white, while label clicks switch pages. Fragment order, label positions and switch cases must
 * therefore stay in step.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.MyDynamicPagerAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.ui.video.MyVideoListFragment;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.UIUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicActivity extends BaseActivity<MyDynamicPresenter> implements MyDynamicView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_tiezi)
    TextView tvTiezi;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.underLine)
    View underLine;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MyDynamicPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    /**
     * Null until onUserInfo runs, so the avatar and count-row clicks do nothing before then.
     */
    UserInfoBean infoBean;

    @Override
    protected MyDynamicPresenter createPresenter() {
        return new MyDynamicPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        // The result arrives in onUserInfo.
        mPresenter.getUserInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的动态");
        fragments = new ArrayList<>();
        // The order sets the page indexes (0 posts, 1 favourites, 2 videos) that the switch cases
        // below match.
        fragments.add(new MyTieziFragment());
        fragments.add(new MyShoucangFragment());
        fragments.add(new MyVideoListFragment());
        pagerAdapter = new MyDynamicPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        initEvent();
    }

    private void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The underline's left margin is the current page's base (43, 160 or 277 dp) plus
                // the fraction scrolled times 123 dp. Example: halfway from page 0 gives 43 + 0.5
                // × 123 = 104.5 dp, converted by dp2px and then cast to int.
                switch (position){
                    case 0:
                        setMargins(underLine, (int) (UIUtils.dp2px(43) + positionOffset * UIUtils.dp2px(123)),0,0,0);
                        break;
                    case 1:
                        setMargins(underLine, (int) (UIUtils.dp2px(160) + positionOffset * UIUtils.dp2px(123)),0,0,0);
                        break;
                    case 2:
                        setMargins(underLine, (int) (UIUtils.dp2px(277) + positionOffset * UIUtils.dp2px(123)), 0, 0, 0);
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The selected label turns white and the other two turn grey.
                switch (position){
                    case 0:
                        tvTiezi.setTextColor(getResources().getColor(R.color.white));
                        tvShoucang.setTextColor(getResources().getColor(R.color.color_999999));
                        tvVideo.setTextColor(getResources().getColor(R.color.color_999999));
                        break;
                    case 1:
                        tvTiezi.setTextColor(getResources().getColor(R.color.color_999999));
                        tvShoucang.setTextColor(getResources().getColor(R.color.white));
                        tvVideo.setTextColor(getResources().getColor(R.color.color_999999));
                        break;
                    case 2:
                        tvTiezi.setTextColor(getResources().getColor(R.color.color_999999));
                        tvShoucang.setTextColor(getResources().getColor(R.color.color_999999));
                        tvVideo.setTextColor(getResources().getColor(R.color.white));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //设置View的margin
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params support margins are changed; others are left as they are.
        // requestLayout makes the new margin take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_my_dynamic;
    }

    @OnClick({R.id.iv_back, R.id.tv_tiezi, R.id.tv_shoucang, R.id.tv_guanzhu, R.id.tv_fans, R.id.tv_video, R.id.tv_num, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tiezi:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_shoucang:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_video:
                viewPager.setCurrentItem(2);
                break;
            case R.id.iv_head:
                // Ignored until user info has loaded.
                if (infoBean == null) break;
                ViewOtherInfoActivity.startActivity(MyDynamicActivity.this, infoBean.UserId);
                break;
            case R.id.tv_num:
                if (infoBean == null) break;
                // Passes both counts so the friends screen can show them.
                startActivity(new Intent(this, MyFriendsActivity.class)
                        .putExtra("attentionNum", infoBean.AttentionNum)
                        .putExtra("followNum", infoBean.FollowedNum)
                );
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserInfo(UserInfoBean infoBean) {
        // Stored for the avatar and count-row clicks.
        this.infoBean = infoBean;
        GlideUtil.displayEspImage(infoBean.HeadUrl, ivHead, R.mipmap.icon_head);
        tvName.setText(infoBean.NickName);
        // Each label joins fixed text with the bean's value; the count row repeats the follow and
        // fan counts.
        tvScore.setText("总积分 " + infoBean.IntegralTotalScore);
        tvTiezi.setText("帖子 " + infoBean.PostNum);
        tvShoucang.setText("收藏 " + infoBean.CollectionNum);
        tvGuanzhu.setText("关注 " + infoBean.AttentionNum);
        tvFans.setText("粉丝 " + infoBean.FollowedNum);
        tvVideo.setText("视频 " + infoBean.VideoCollectionNum);
        tvNum.setText("关注 " + infoBean.AttentionNum + "  |  粉丝 " + infoBean.FollowedNum);
    }
}
