/*
 * Shows one guide page: it inflates fragment_guide, has ivGuide bound through its ViewBinding
 * class, and then sets the guide2 drawable in initView. It uses a plain BasePresenter because the
 * page loads no data.
 */
package com.zenmevio.rencaitianti.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;

public class GuideTwoFragment extends BaseFragment<BasePresenter> implements BaseView {
    @BindView(R.id.ivGuide)
    ImageView ivGuide;

    public GuideTwoFragment() {
    }


    public static GuideTwoFragment newInstance() {
        GuideTwoFragment fragment = new GuideTwoFragment();
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_guide;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // This relies on ivGuide having been bound to the inflated view before initView runs;
        // otherwise the field is null.
        ivGuide.setImageResource(R.drawable.guide2);
    }

}
