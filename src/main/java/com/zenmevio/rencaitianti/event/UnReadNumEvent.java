/*
 * Wraps one MessageUnreadBean in a public field, set once by the constructor.
 */
package com.zenmevio.rencaitianti.event;

import com.zenmevio.rencaitianti.bean.message.MessageUnreadBean;

public class UnReadNumEvent {
    public MessageUnreadBean unreadBean;

    public UnReadNumEvent(MessageUnreadBean unreadBean) {
        this.unreadBean = unreadBean;
    }
}
