/*
 * Three-string holder with getters and setters. Nothing here parses when or time, so they stay in
 * whatever format the server sent.
 */
package com.solrinor.office.bean;

/**
 * One purchase of userdata/rdata for the buyer ticker: when it happened, who bought, and which
 * membership period (time).
 */
public class vipdata {
    private String when;
    private String who;
    private String time;

    public String getWhen() {
        return when;
    }

    public void setWhen(String when) {
        this.when = when;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
