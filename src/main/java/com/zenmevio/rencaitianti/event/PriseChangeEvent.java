/*
 * Carries a like flag, a like count, a list position and a private count, all set together by its
 * single constructor.
 */
package com.zenmevio.rencaitianti.event;

public class PriseChangeEvent {
    public boolean isLike;
    public int likeNum;
    public int position;
    private int commitNum;

    public PriseChangeEvent(boolean isLike, int likeNum, int position, int commitNum) {
        this.isLike = isLike;
        this.likeNum = likeNum;
        this.position = position;
        this.commitNum = commitNum;
    }
}
