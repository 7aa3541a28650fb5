/*
 * Getter and setter holder for one recognition reply, with no logic.
 */
package com.solrinor.office.bean;

import java.util.List;

/**
 * The text found on one scanned picture: trackid identifies the recognition on the server (a rescan
 * sends it back), result holds the recognised lines in order.
 */
public class ScanTextResult {
    private String trackid;
    /**
     * Stores the list it is given, not a copy; null when the reply has no result.
     */
    private List<String> result;

    public String getTrackid() {
        return trackid;
    }

    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
