package com.zenmevio.rencaitianti.bean.message;

public class MessageUnreadBean {
    public int LikeNum;
    public int CommentNum;
    public int SystemNum;
    public int DongNum;

    public int getTotalUnReadNum() {
        return LikeNum + CommentNum + SystemNum + DongNum;
    }

    public int getTotalUnReadNumNotDongNum() {
        return LikeNum + CommentNum + SystemNum;
    }
}
