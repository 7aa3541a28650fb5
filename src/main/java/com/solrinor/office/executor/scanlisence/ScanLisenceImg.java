/*
 * Sends a cloud path to the server in a GET made through HttpClient.HttpGetWithHeader and routes
 * the reply to onFails or onSucceed. A transport exception passes on its message, a Response with
 * a nonzero code passes on the server's msg, and code 0 reaches onSucceed.
 */
package com.solrinor.office.executor.scanlisence;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class ScanLisenceImg implements IExecutor<Response> {
    private String cloudpath;

    public ScanLisenceImg(String cloudpath) {
        this.cloudpath = cloudpath;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        Map map=new HashMap();
        // The single entry "cloudpath" is turned into a parameter string by Tool.getParamsStr,
        // which is appended straight onto UrlUtil.RESCAN_TEXT.
        map.put("cloudpath",cloudpath);
        HttpClient.HttpGetWithHeader(UrlUtil.RESCAN_TEXT+Tool.getParamsStr(map),Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response data) {
                // Only code 0 counts as success; the server's msg is forwarded otherwise.
                if (data.getCode()!=0){
                    onFails(data.getMsg());
                    return;
                }
                onSucceed(data);
            }
        });
    }

    @Override
    public void onFails(String msg) {

    }

    @Override
    public void onSucceed(Response res) {

    }
}
