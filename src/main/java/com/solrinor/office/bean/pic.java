/*
 * Holds one picture string that starts remote and is replaced by a local path through setUrl; the
 * empty constructor lets Gson build it.
 */
package com.solrinor.office.bean;

/**
 * One picture: url is a remote address ("http...") until the picture is downloaded, then a local
 * file path.
 */
public class pic {
    private String url;

    public pic() {
    }

    public pic(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
