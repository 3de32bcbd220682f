/*
 * Shows another user's profile. The user id arrives as an intent extra and is handed to a
 * three-page ViewPager, each of whose pages gets it, while the header fields are filled when a
 * ViewOtherInfoBean is delivered through the default EventBus. Three tab labels mirror the pager:
 * the label of the current page is disabled and the other two are enabled, and they are kept in
 * step both on label clicks and on swipes. A level badge layout is inflated at runtime and
 * appended to the name row, whose orientation is switched after layout depending on whether the
 * name and the badge fit side by side.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.me.ViewOtherInfoBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.ShapedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ViewOtherInfoActivity extends BaseActivity<BasePresenter> implements BaseView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivHead)
    ShapedImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvBrithday)
    TextView tvBrithday;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvProfession)
    TextView tvProfession;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.frameLayout)
    LinearLayout frameLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tvPersonalIfo)
    TextView tvPersonalIfo;
    @BindView(R.id.tvPost)
    TextView tvPost;
    @BindView(R.id.tvBill)
    TextView tvBill;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Badge views come from item_level, inflated in initView rather than bound from the activity
     * layout, so they stay null until initView runs; onMainThread writes to both.
     */
    private ImageView ivLevel;
    private TextView tvLevelName;

    /**
     * Both overloads put the id under the "UserId" extra key that initView reads back; a null id
     * is passed through as is.
     */
    public static void startActivity(Activity activity, String userId) {
        Intent intent = new Intent(activity, ViewOtherInfoActivity.class);
        intent.putExtra("UserId", userId);
        activity.startActivity(intent);
    }

    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, ViewOtherInfoActivity.class);
        intent.putExtra("UserId", userId);
        context.startActivity(intent);
    }

    /**
     * Null when the starting intent has no "UserId" extra; it is still handed to every pager
     * fragment.
     */
    private String userId;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        // Paired with the unregister in onDestroy; without this registration onMainThread never
        // receives the profile bean.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("UserId");
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with a null parent, so the badge root gets llName's default layout params from
        // addView instead of the ones declared on its XML root.
        View levelview = inflater.inflate(R.layout.item_level, null);
        ivLevel = levelview.findViewById(R.id.ivLevel);
        tvLevelName = levelview.findViewById(R.id.tvLevelName);
        LinearLayout.LayoutParams tvNameLayutParams = (LinearLayout.LayoutParams) tvName.getLayoutParams();
        tvNameLayutParams.rightMargin = UIUtils.dp2px(10);
        tvName.setLayoutParams(tvNameLayutParams);
        llName.setGravity(Gravity.CENTER_VERTICAL);
        llName.addView(levelview);
        // The listener is never removed, so the check reruns on every global layout, for example
        // after the nickname text changes. With llName 300px wide, the name 200px, and 74dp at
        // density 2 giving 148px, 348 > 300, so the row turns vertical.
        tvName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Stack the name and the level badge when they don't fit on one line
                int llNameWidth = llName.getWidth();
                int tvNameWidth = tvName.getWidth();
                int imgWidth = UIUtils.dp2px(74);
                if ((tvNameWidth + imgWidth) > llNameWidth) {
                    llName.setOrientation(LinearLayout.VERTICAL);
                } else {
                    llName.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        });

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), userId));
        viewPager.setCurrentItem(0);
        // Page 0 is selected first, so the first label starts disabled to match it.
        tvPersonalIfo.setEnabled(false);
        tvPost.setEnabled(true);
        tvBill.setEnabled(true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        tvPersonalIfo.setEnabled(false);
                        tvPost.setEnabled(true);
                        tvBill.setEnabled(true);

                        break;
                    case 1:
                        tvPersonalIfo.setEnabled(true);
                        tvPost.setEnabled(false);
                        tvBill.setEnabled(true);
                        break;
                    case 2:
                        tvPersonalIfo.setEnabled(true);
                        tvPost.setEnabled(true);
                        tvBill.setEnabled(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @OnClick({R.id.iv_back, R.id.tvPersonalIfo, R.id.tvPost, R.id.tvBill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvPersonalIfo:
                tvPersonalIfo.setEnabled(false);
                tvPost.setEnabled(true);
                tvBill.setEnabled(true);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tvPost:
                tvPersonalIfo.setEnabled(true);
                tvPost.setEnabled(false);
                tvBill.setEnabled(true);
                viewPager.setCurrentItem(1);
                break;
            case R.id.tvBill:
                tvPersonalIfo.setEnabled(true);
                tvPost.setEnabled(true);
                tvBill.setEnabled(false);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Static, so it holds no reference to the activity, only the user id. FragmentPagerAdapter
     * keeps created fragments in the FragmentManager, so getItem runs only for pages not yet
     * created.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private String userId;

        public ViewPagerAdapter(FragmentManager fm, String userId) {
            super(fm);
            this.userId = userId;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return PersonalIfoFragment.newInstance(userId);
                case 1:
                    return PostFragment.newInstance(userId);
                case 2:
                    return BillFragment.newInstance(userId);
                default:
                    // Not reached through the pager, because getCount returns 3.
                    return BillFragment.newInstance(userId);
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Subscribe
    public void onMainThread(ViewOtherInfoBean viewOtherInfoBean) {
        GlideUtil.displayEspImage(viewOtherInfoBean.getHeadUrl(), ivHead, R.mipmap.icon_head);
        SPUtils.putUserString(App.getApplication(),"headUrlOther",viewOtherInfoBean.getHeadUrl());
        tvName.setText(viewOtherInfoBean.getNickName());
        tvTitle.setText(viewOtherInfoBean.getNickName());
        SPUtils.putUserString(App.getApplication(),"nickNameOther",viewOtherInfoBean.getNickName());
        int sex = viewOtherInfoBean.getSex();
        String sexStr;
        // Sex 1 and every value other than 0 get the same label; only 0 gets the other one.
        if (sex == 1) {
            sexStr = "男";
        } else if (sex == 0) {
            sexStr = "女";
        } else {
            sexStr = "男";
        }
        tvGender.setText(sexStr);
        tvId.setText(String.format(getString(R.string.id_s), viewOtherInfoBean.getUserId()));
        // Birthday B and constellation C give "B / C"; if only one is present, that one is shown;
        // if both are empty or null, the placeholder stays.
        String birthStr = "未填写";
        if (!TextUtils.isEmpty(viewOtherInfoBean.getBirthday()) && !TextUtils.isEmpty(viewOtherInfoBean.getConstellation())) {
            birthStr = viewOtherInfoBean.getBirthday() + " / " + viewOtherInfoBean.getConstellation();
        } else if (!TextUtils.isEmpty(viewOtherInfoBean.getBirthday())) {
            birthStr = viewOtherInfoBean.getBirthday();
        } else if (!TextUtils.isEmpty(viewOtherInfoBean.getConstellation())) {
            birthStr = viewOtherInfoBean.getConstellation();
        }
        tvBrithday.setText(birthStr);
        tvLocation.setText(!TextUtils.isEmpty(viewOtherInfoBean.getLocation()) ? viewOtherInfoBean.getLocation() : "未填写");
        tvProfession.setText(viewOtherInfoBean.getMajorName());
        tvLevelName.setText(viewOtherInfoBean.getLevelName());
        // The level name is set first, then the level id and both badge views go to
        // UserManager.setUserLevel.
        UserManager.setUserLevel(this, viewOtherInfoBean.getLevelId(), ivLevel, tvLevelName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, posted beans no longer reach this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_view_other_info;
    }
}
