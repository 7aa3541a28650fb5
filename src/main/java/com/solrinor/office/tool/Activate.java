/*
 * Builds the query parameters from stored preferences, adds an amount for orders, and sends a GET
 * through HttpClient with the server's Response envelope as the expected type. register and orders
 * differ only in endpoint and the money entry. Both return at once and never tell the caller how
 * the request ended.
 */
package com.solrinor.office.tool;

import android.util.Log;

import com.solrinor.office.bean.Response;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Reports conversions to the server's baidu/ endpoints: a registration when the app first checks
 * its user, and an order after a paid VIP purchase. Fire and forget: the answer is only logged.
 */
public class Activate {

    private static final String TAG = "Activate";

    public void register() {
        send(UrlUtil.BAIDU_REGISTER, params());
    }

    /**
     * @param money the amount paid, in fen ("3800" for 38 yuan)
     */
    public void orders(String money) {
        HashMap<String, String> params = params();
        params.put("money", money);
        send(UrlUtil.BAIDU_ORDERS, params);
    }

    /**
     * The device's OAID (empty or "err" when it is unknown) and the stored username, which is
     * empty before the first login. Both are url-encoded: a visitor's username is Base64 text.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        // Read at each call, so a login between calls changes the username sent.
        params.put("oaid", URLEncoder.encode(SharedPreferencesUtil.getString("oaid", "")));
        params.put("username", URLEncoder.encode(SharedPreferencesUtil.getString("username", "")));
        return params;
    }

    private void send(String url, HashMap<String, String> params) {
        // The parameters are appended to the url as a query string; there is no body.
        HttpClient.HttpGet(url + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                Log.d(TAG, url + ": " + response.getCode() + " " + response.getMsg());
            }

            @Override
            public void onFail(Exception e) {
                // A failure is logged and dropped; nothing retries it.
                Log.e(TAG, url + ": " + e.getMessage());
            }
        });
    }
}
