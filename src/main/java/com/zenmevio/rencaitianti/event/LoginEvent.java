/*
 * Wraps one User object in a public field, set once by the constructor.
 */
package com.zenmevio.rencaitianti.event;

import com.zenmevio.rencaitianti.bean.me.User;

public class LoginEvent {
    public User user;

    public LoginEvent(User user) {
        this.user = user;
    }
}
