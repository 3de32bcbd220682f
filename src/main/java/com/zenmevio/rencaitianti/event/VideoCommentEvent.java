package com.zenmevio.rencaitianti.event;

/**
 * Focuses the comment box with the given hint (e.g. "回复 xxx").
 */
public class VideoCommentEvent {
    private String hint;

    public VideoCommentEvent(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }
}
