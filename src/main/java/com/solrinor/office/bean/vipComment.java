/*
 * Holds one display entry: an int avator, a username, the body text and two groups named gn1 and
 * gn2. The only constructor takes all nine values at once, so every instance starts fully filled,
 * and each field can later be replaced through its setter. No setter validates or links fields, so
 * changing one part of a group leaves the other two as they were.
 */
package com.solrinor.office.bean;

public class vipComment {
    private int avator;
    private String username;
    /**
     * gn1 and gn2 are each a triple of two ints and a String, stored side by side with matching
     * suffixes _bg and _tc.
     */
    private int gn1_bg;
    private int gn1_tc;
    private String gn1;
    private int gn2_bg;
    private int gn2_tc;
    private String gn2;
    private String content;

    /**
     * Argument order matters because several neighbours share a type: for each group the _bg int
     * comes before the _tc int, then its text; swapping the two ints compiles without error.
     */
    public vipComment(int avator, String username, int gn1_bg,int gn1_tc, String gn1, int gn2_bg,int gn2_tc, String gn2, String content) {
        this.avator = avator;
        this.username = username;
        this.gn1_bg = gn1_bg;
        this.gn1_tc = gn1_tc;
        this.gn1 = gn1;
        this.gn2_bg = gn2_bg;
        this.gn2_tc = gn2_tc;
        this.gn2 = gn2;
        this.content = content;
    }

    /**
     * The _tc accessors come first but behave exactly like the others.
     */
    public int getGn1_tc() {
        return gn1_tc;
    }

    public void setGn1_tc(int gn1_tc) {
        this.gn1_tc = gn1_tc;
    }

    public int getGn2_tc() {
        return gn2_tc;
    }

    public void setGn2_tc(int gn2_tc) {
        this.gn2_tc = gn2_tc;
    }

    public int getAvator() {
        return avator;
    }

    public void setAvator(int avator) {
        this.avator = avator;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getGn1_bg() {
        return gn1_bg;
    }

    public void setGn1_bg(int gn1_bg) {
        this.gn1_bg = gn1_bg;
    }

    public String getGn1() {
        return gn1;
    }

    public void setGn1(String gn1) {
        this.gn1 = gn1;
    }

    public int getGn2_bg() {
        return gn2_bg;
    }

    public void setGn2_bg(int gn2_bg) {
        this.gn2_bg = gn2_bg;
    }

    public String getGn2() {
        return gn2;
    }

    public void setGn2(String gn2) {
        this.gn2 = gn2;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
