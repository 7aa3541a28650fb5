/*
 * Immutable event carrying one phone string; getInstance returns a fresh instance on every call.
 */
package com.solrinor.office.event;

public class BindPhoneEvent {

    public final String phone;

    public static BindPhoneEvent getInstance(String phone){
        return new BindPhoneEvent(phone);
    }

    private BindPhoneEvent(String phone) {
        this.phone = phone;
    }
}
