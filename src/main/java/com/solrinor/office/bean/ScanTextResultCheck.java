/*
 * Pairs the pictures with their text so both travel together, through plain getters and setters
 * with no checks.
 */
package com.solrinor.office.bean;

import java.util.List;

/**
 * What the proofreading view shows: the scanned pictures (addresses or paths) and the current text.
 */
public class ScanTextResultCheck {
    private List<String> imglist;
    /**
     * A single String, not one per picture.
     */
    private String text;

    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
