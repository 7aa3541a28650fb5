/*
 * Plain row holder built and filled in code through its setters, with no constructor arguments.
 */
package com.solrinor.office.bean;

/**
 * One row of the VIP benefits list: img is a drawable resource id; all fields start empty.
 */
public class VipLevel {
    /**
     * An int resource id, so it is 0 until set, and 0 is not a valid resource.
     */
    private int img;
    private String title;
    private String content;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
