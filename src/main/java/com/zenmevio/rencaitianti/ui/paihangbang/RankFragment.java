/*
 * Hosts the ranking screen: a ViewPager of four title pages sits above a child container, and the
 * selected page swaps in a new ranking fragment. A row of white dots, with one highlighted dot
 * laid over it, tracks the pager; the highlight's left margin follows the scroll offset, using the
 * dot spacing measured after layout. A BackShowEvent shows or hides a background view, and the
 * EventBus registration made in initView is removed in onDestroy.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.paihangbang.PaihangbangViewPagerAdapter;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.event.BackShowEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description:排行榜
 **/
public class RankFragment extends BaseFragment<BasePresenter> implements BaseView,ViewPager.OnPageChangeListener {


    @BindView(R.id.vpBanner)
    ViewPager vpBanner;
    @BindView(R.id.llIndicate)
    LinearLayout llIndicate;
    @BindView(R.id.root_indicate)
    FrameLayout rootIndicate;
    @BindView(R.id.viewBackground)
    View viewBackground;

    /**
     * The page order here must match the index-to-fragment mapping in onPageSelected.
     */
    private ArrayList<View> mImages;
    private int leftMargin;
    private ImageView selectedView;
    private PaihangbangViewPagerAdapter viewPagerAdapter;
    /**
     * Pixel spacing between the left edges of the first two dots, measured after layout; it stays
     * 0 until then.
     */
    private int distance;

    public static RankFragment newInstance() {
        return new RankFragment();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_rank;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>(this);
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setViewPagerData();
        // Page 0 starts selected, so the child area starts with the year ranking to match it.
        showFragment(R.id.flChild,PaiHangBangYearFragment.newInstance());//默认显示年度排行榜
    }

    private void setViewPagerData() {
        mImages = new ArrayList<>();
        View viewNian = LayoutInflater.from(getActivity()).inflate(R.layout.item_rank, null);
        TextView tvNianName = viewNian.findViewById(R.id.tvName);
        tvNianName.setText("季度、年度积分排行榜");

        View viewDan = LayoutInflater.from(getActivity()).inflate(R.layout.item_rank, null);
        TextView tvDanMing = viewDan.findViewById(R.id.tvName);
        tvDanMing.setText("单项技能排行榜");

        View viewRen = LayoutInflater.from(getActivity()).inflate(R.layout.item_rank, null);
        TextView tvRenMing = viewRen.findViewById(R.id.tvName);
        tvRenMing.setText("人才天梯排行榜");

        View viewTu = LayoutInflater.from(getActivity()).inflate(R.layout.item_rank, null);
        TextView tvTuMing = viewTu.findViewById(R.id.tvName);
        tvTuMing.setText("人才进步突破榜");

        mImages.add(viewNian);
        mImages.add(viewDan);
        mImages.add(viewRen);
        mImages.add(viewTu);
        //初始化ViewPager
        viewPagerAdapter = new PaihangbangViewPagerAdapter(mImages);
        vpBanner.setAdapter(viewPagerAdapter);
        vpBanner.addOnPageChangeListener(this);
        //初始化指示器
        llIndicate.removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            // Dots and the highlight are only built for two or more pages, since the spacing is
            // measured between dots 0 and 1.
            if (mImages.size() >= 2){
                LinearLayout.LayoutParams params_shape = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ImageView view_shape = new ImageView(getActivity());
                // The first dot gets no left margin, and every later dot is spaced by the same
                // dimension.
                if (i != 0){
                    leftMargin = getResources().getDimensionPixelOffset(R.dimen.x5);
                    params_shape.leftMargin = leftMargin;
                }
                view_shape.setImageResource(R.drawable.shape_full_white);
                llIndicate.addView(view_shape, params_shape);
                // One layout listener is added for each dot; each removes itself once it sees a
                // positive spacing, which is only possible after the dots have been laid out.
                llIndicate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        distance = llIndicate.getChildAt(1).getLeft() - llIndicate.getChildAt(0).getLeft();
                        if (distance > 0) {
                            llIndicate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
        }
        //绘制在llIndicate图层之上
        if (mImages.size() >= 2){
            // The highlight is added to the frame after the dot row, so it is drawn on top of it.
            FrameLayout.LayoutParams params_white = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            selectedView = new ImageView(getActivity());
            selectedView.setImageResource(R.drawable.shape_full_selected);
            rootIndicate.addView(selectedView, params_white);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //位移距
        if (selectedView != null){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) selectedView.getLayoutParams();
            // The margin is distance × (position + offset): with 30 px spacing, swiping halfway
            // from page 1 gives 30 × 1.5 = 45 px.
            params.leftMargin = (int) (distance * positionOffset + position * distance);
            selectedView.setLayoutParams(params);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 0 maps to year, 1 to single skill, 2 to total and anything else to progress; each
        // selection builds a fresh fragment.
        Fragment fragment = position == 0?PaiHangBangYearFragment.newInstance():position == 1?PaiHangBangSignalFragment.newInstance():position == 2?PaiHangBangTotalFragment.newInstance():PaiHangBangProgressFragment.newInstance();
        showFragment(R.id.flChild,fragment);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe
    public void onMainThreadEvent(BackShowEvent event) {
        boolean isShow = event.isShow();
        // The background is shown only while the event's flag is true.
        viewBackground.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
