package com.zenmevio.rencaitianti.event;

import android.widget.EditText;

/**
 * Sends a video comment: index is the comment page in view (0 first-level, 1 replies), etComment
 * the input box itself, so the subscriber reads its current text.
 */
public class VideoAddCommentEvent {
    private int index;
    private EditText etComment;

    public VideoAddCommentEvent(int index, EditText etComment) {
        this.index = index;
        this.etComment = etComment;
    }

    public int getIndex() {
        return index;
    }

    public EditText getEtComment() {
        return etComment;
    }
}
