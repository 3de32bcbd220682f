/*
 * Holds a reply count, either given to the constructor or set later; the no-argument constructor
 * leaves it at 0.
 */
package com.zenmevio.rencaitianti.event;

public class VideoAddCommentNumEvent {
    private int replyNum;

    public VideoAddCommentNumEvent(int replyNum) {
        this.replyNum = replyNum;
    }

    public VideoAddCommentNumEvent() {
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }
}
