package com.zenmevio.rencaitianti.event;

/**
 * Asks the rank screen to show or hide its background overlay.
 */
public class BackShowEvent {
    private boolean isShow;

    public BackShowEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
