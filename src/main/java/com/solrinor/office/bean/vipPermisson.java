/*
 * Holds a tile's drawable id and caption, both given in the constructor and changeable through
 * setters; it has no logic.
 */
package com.solrinor.office.bean;

/**
 * One tile of the VIP functions grid: url is a drawable resource id, not an address.
 */
public class vipPermisson {
    private int url;
    private String title;

    public vipPermisson(int url, String title) {
        this.url = url;
        this.title = title;
    }

    public int getUrl() {
        return url;
    }

    public void setUrl(int url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
