package com.zenmevio.rencaitianti;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Robolectric's MediaPlayer refuses a source nobody described beforehand and then fails in prepareAsync
 * with a NullPointerException, which a device never throws; here it takes any source as a one-minute
 * video, as a device's decoder would take the stand-in's files (a test can still describe a source).
 */
@Implements(MediaPlayer.class)
public class ShadowMediaPlayerAnySource extends ShadowMediaPlayer {
    @Override
    public void doSetDataSource(DataSource dataSource) {
        if (getMediaInfo(dataSource) == null) {
            addMediaInfo(dataSource, new MediaInfo(60_000, 0));
        }
        super.doSetDataSource(dataSource);
    }
}
