/*
 * Pairs a picture string with its tick state; the constructor sets both, and setCheck changes the
 * state as the user taps.
 */
package com.solrinor.office.bean;

/**
 * A picture in the share dialog; check tells whether the user ticked it.
 */
public class picShare {
    private String url;
    private boolean check;

    public picShare(String url, boolean check) {
        this.url = url;
        this.check = check;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
