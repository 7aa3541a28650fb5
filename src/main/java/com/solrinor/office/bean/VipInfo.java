/*
 * Single-field holder filled from the reply; endTime stays null when the key is absent.
 */
package com.solrinor.office.bean;

/**
 * The "data" of useraction/getVipInfo; endTime is shown as is.
 */
public class VipInfo {
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
