/*
 * Hosts a friends screen with two tabs, following and fans, whose counts arrive as intent extras.
 * Clicking a tab header toggles its underline and text color, then puts a fresh list fragment into
 * the container: MyGuanzhuFragment for following, MyFansFragment for fans. The presenter is a
 * plain BasePresenter, so the activity makes no requests of its own and leaves all list loading to
 * the fragments.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;

//我的好友
public class MyFriendsActivity extends BaseActivity<BasePresenter> {

    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //返回按钮
    @BindView(R.id.iv_back)
    ImageView ivBack;
    //关注
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    //粉丝
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.container)
    FrameLayout container;
    //关注和粉丝下面的下划线
    @BindView(R.id.underLine1)
    View underLine1;
    @BindView(R.id.underLine2)
    View underLine2;

    private int attentionNum;//关注的人数
    private int followNum;//粉丝的人数


    //初始化Presenter
    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }


    //获取布局
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_friends;
    }

    //绑定控件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定控件
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的好友");

        // Both counts fall back to 0 when the extra is missing, so the headers then read "关注 0"
        // and "粉丝 0".
        attentionNum = getIntent().getIntExtra("attentionNum",0);
        followNum = getIntent().getIntExtra("followNum",0);

        tvGuanzhu.setText("关注 "+attentionNum);
        tvFans.setText("粉丝 "+followNum);

        // The following list is loaded on entry, before any tab header is clicked.
        MyGuanzhuFragment fragment = new MyGuanzhuFragment();
        showFragment(R.id.container,fragment);

    }

    @OnClick({R.id.iv_back, R.id.tv_guanzhu, R.id.tv_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_guanzhu:
                // One underline is visible and one header is white at a time, and the fans branch
                // below sets the mirror image.
                underLine1.setVisibility(View.VISIBLE);
                underLine2.setVisibility(View.INVISIBLE);

                tvGuanzhu.setTextColor(getResources().getColor(R.color.white));
                tvFans.setTextColor(getResources().getColor(R.color.color_999999));

                // A new fragment instance is made on every click, even when that tab is already
                // selected, so list state is not kept between switches.
                MyGuanzhuFragment fragment = new MyGuanzhuFragment();
                showFragment(R.id.container,fragment);


                break;
            case R.id.tv_fans:
                underLine1.setVisibility(View.INVISIBLE);
                underLine2.setVisibility(View.VISIBLE);

                tvGuanzhu.setTextColor(getResources().getColor(R.color.color_999999));
                tvFans.setTextColor(getResources().getColor(R.color.white));
                MyFansFragment fansFragment = new MyFansFragment();
                showFragment(R.id.container,fansFragment);

                break;
        }
    }
}
