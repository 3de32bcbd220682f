package com.zenmevio.rencaitianti.event;

/**
 * Switches the comment dialog to a page: index 0 the comment list, 1 the replies of commentId.
 */
public class VideoShowCommentEvent {
    private String commentId;
    private int index;
    private int replyNum;

    public VideoShowCommentEvent(String commentId, int index, int replyNum) {
        this.commentId = commentId;
        this.index = index;
        this.replyNum = replyNum;
    }

    public int getIndex() {
        return index;
    }

    public int getReplyNum() {
        return replyNum;
    }
}
