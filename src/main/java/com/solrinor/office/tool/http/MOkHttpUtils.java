/*
 * Thin static pass-throughs to OkHttpUtils, so that screens call this class instead of the library
 * itself.
 */
package com.solrinor.office.tool.http;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Form and multipart uploads through okhttputils: initClient sets the client that later requests
 * use (okhttputils keeps one shared client), Mpost opens a POST builder with url, addParams,
 * addHeader, addFile and addFiles (several files under one field name).
 */
public class MOkHttpUtils {

    /**
     * Call this before the first Mpost, because later requests use this client.
     */
    public static void initClient(OkHttpClient okHttpClient) {
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * Returns a new builder on each call; nothing is sent until the caller builds and executes its
     * request.
     */
    public static PostFormBuilder Mpost() {
        return OkHttpUtils.post();
    }
}
