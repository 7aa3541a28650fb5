/*
 * Event whose boolean state always comes from getInstance, so the false default is always
 * overwritten.
 */
package com.solrinor.office.event;

/**
 * 实例化时 如果ok 则 true 否则 false  可以更改情况  做业务逻辑分支
 */
public class initFileEvent {
    public boolean state = false;

    private initFileEvent(boolean state) {
        this.state = state;
    }

    public static initFileEvent getInstance(boolean state){
        return new initFileEvent(state);
    }

}
