/*
 * Fragment that inflates fragment_video_comment_list and acts as the VideoCommentListView for a
 * VideoCommentListPresenter, which reports video detail results back to it.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.os.Bundle;
import android.view.View;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.video.VideoDetailsBean;

public class VideoCommentListFragment extends BaseFragment implements VideoCommentListView {
    private VideoCommentListPresenter mPresenter;

    /**
     * The argument bundle is empty, so the fragment takes no parameters.
     */
    public static VideoCommentListFragment newInstance() {
        Bundle args = new Bundle();
        VideoCommentListFragment fragment = new VideoCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public VideoCommentListFragment() {
        // Required empty public constructor
    }

    @Override
    protected VideoCommentListPresenter createPresenter() {
        return new VideoCommentListPresenter(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Keeps its own reference to the presenter it creates, so the fragment can call it later.
        mPresenter = createPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_video_comment_list;
    }

    @Override
    public void onDetailsSuccess(VideoDetailsBean bean, BaseResponse<VideoDetailsBean> response) {

    }

    @Override
    public void onDetailsFailed() {

    }
}
