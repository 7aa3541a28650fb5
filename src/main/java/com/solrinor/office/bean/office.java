/*
 * Mirrors one document row with getters and setters, plus a local selection flag. It has no logic,
 * so which of url, originalfile and fixdata holds an address and which holds JSON text must be
 * decided by reading type.
 */
package com.solrinor.office.bean;

/**
 * One document record of the user's list (useraction/listOffice, addOffice, updateOffice). The
 * field names are the server's JSON keys. url, originalfile and fixdata hold either a download
 * address or the text of a JSON array (of image addresses or of scan results), depending on type.
 * id is a String even when the server sends a number.
 */
public class office {
    private String id;
    private String username;
    private String url;
    /**
     * filename and filetype are separate strings; nothing here joins or checks them.
     */
    private String filename;
    private String filetype;
    private String title;
    private String originalfile;
    /**
     * Holds the text as sent; anything that reads it as a JSON array must parse it itself.
     */
    private String fixdata;
    /**
     * An int, so it is 0 when the reply lacks it.
     */
    private int type;
    /**
     * Kept as the server's text; nothing here parses it.
     */
    private String time;
    /**
     * Marked on the my-documents page for multi-select delete; the server never sends it.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginalfile() {
        return originalfile;
    }

    public void setOriginalfile(String originalfile) {
        this.originalfile = originalfile;
    }

    public String getFixdata() {
        return fixdata;
    }

    public void setFixdata(String fixdata) {
        this.fixdata = fixdata;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changed by the page as rows are ticked; false by default for every record built from a
     * reply.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
