package com.zenmevio.rencaitianti.ui.main;

import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.YunOssTokenBean;
import com.zenmevio.rencaitianti.bean.message.MessageUnreadBean;

/**
 * Callbacks of the main screen's requests: the OSS credentials and the unread message counts.
 */
public interface MainView extends BaseView {
    void onOssTokenSuccess(YunOssTokenBean data);

    void onUnreadSuccess(MessageUnreadBean data);
}
