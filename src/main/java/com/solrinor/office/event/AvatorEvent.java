/*
 * Immutable event that carries a user bean; the constructor is private, so each getInstance call
 * builds a new event.
 */
package com.solrinor.office.event;

import com.solrinor.office.bean.user;

public class AvatorEvent {

    public final user user;

    public static AvatorEvent getInstance(com.solrinor.office.bean.user user){
        return new AvatorEvent(user);
    }

    private AvatorEvent(com.solrinor.office.bean.user user) {
        this.user = user;
    }
}
