/*
 * Immutable event that hands a Response object to its receivers; getInstance creates a new event
 * on every call.
 */
package com.solrinor.office.event;

import com.solrinor.office.bean.Response;

public class VipBackEvent {
    public final Response response;

    public static VipBackEvent getInstance(Response response){
        return new VipBackEvent(response);
    }

    private VipBackEvent(Response response) {
        this.response = response;
    }
}
