/*
 * Mutable envelope with a no-argument constructor for Gson and a full constructor for building a
 * reply in code.
 */
package com.solrinor.office.bean;

/**
 * The server's reply envelope: code 0 means success, msg carries the server's message, and data is
 * whatever Gson built for the "data" value (a String, a number, a Map or a List), so callers turn
 * it back into JSON to read it as a typed bean.
 */
public class Response {
    /**
     * An int, so a reply without a code reads as 0, the success value.
     */
    private int code;
    private String msg;
    /**
     * Left null when the reply has no data or sends null.
     */
    private Object data;

    public Response() {
    }

    public Response(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
