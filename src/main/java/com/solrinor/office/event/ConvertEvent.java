/*
 * Immutable event carrying a state string, built only through getInstance, which never reuses
 * instances.
 */
package com.solrinor.office.event;

public class ConvertEvent {

    public final String state;

    public static ConvertEvent getInstance(String state){
        return new ConvertEvent(state);
    }

    private ConvertEvent(String state) {
        this.state = state;
    }
}
