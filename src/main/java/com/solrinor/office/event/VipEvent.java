/*
 * Immutable event carrying an int stats, with one new instance per getInstance call.
 */
package com.solrinor.office.event;

public class VipEvent {

    public final int stats;

    public static VipEvent getInstance(int stats){
        return new VipEvent(stats);
    }

    private VipEvent(int stats) {
        this.stats = stats;
    }
}
