package com.zenmevio.rencaitianti.bean.post;

/**
 * A user who liked an answer.
 */
public class AnswerLikeUserPageListBean {

    private String NickName;

    public String getNickName() {
        return NickName;
    }
}
