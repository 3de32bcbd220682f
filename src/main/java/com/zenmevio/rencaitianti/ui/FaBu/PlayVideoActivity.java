/*
 * Plays one video in a VideoView using the library's standard controller, starting as soon as the
 * view is set up. The player follows the activity's lifecycle: onResume resumes it, onPause pauses
 * it and onDestroy releases it. The player is set up in initView, so every lifecycle call after
 * that relies on it being present.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.os.Bundle;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;

/**
 * Plays the video of a post full screen. Callers pass its address in the "videoPath" extra.
 */
public class PlayVideoActivity extends BaseActivity<BasePresenter> implements BaseView {

    VideoView player;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        player = findViewById(R.id.player);
        StandardVideoController controller = new StandardVideoController(this);
        // Adds the controller's default components, passing an empty title.
        controller.addDefaultControlComponent("", false);
        player.setVideoController(controller);
        // A missing extra hands the player a null address.
        player.setUrl(getIntent().getStringExtra("videoPath"));
        player.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the activity has been torn down; it is not used again
        // afterwards.
        player.release();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first (to leave its own full screen).
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
