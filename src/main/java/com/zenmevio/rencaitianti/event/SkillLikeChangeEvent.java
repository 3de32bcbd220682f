/*
 * Carries six public values, all set together by its one constructor: a like count and flag, a
 * comment count, a list position, and two flags named isAttention and isDelete.
 */
package com.zenmevio.rencaitianti.event;

public class SkillLikeChangeEvent {
    public int likeNum;
    public boolean isLike;
    public int commentNum;
    public int position;
    public boolean isAttention;
    public boolean isDelete;

    public SkillLikeChangeEvent(int likeNum, boolean isLike, int commentNum, int position, boolean isAttention, boolean isDelete) {
        this.likeNum = likeNum;
        this.isLike = isLike;
        this.commentNum = commentNum;
        this.position = position;
        this.isAttention = isAttention;
        this.isDelete = isDelete;
    }
}
