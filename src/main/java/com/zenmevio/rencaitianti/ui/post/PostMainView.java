/*
 * View contract that reports which content kind is being posted and receives notice that the post
 * succeeded.
 */
package com.zenmevio.rencaitianti.ui.post;

import com.zenmevio.rencaitianti.base.BaseView;

public interface PostMainView extends BaseView {
    /**
     * 1表示图文、2表示图片、3表示视频
     */
    int getPageType();

    void postSuccess();
}
