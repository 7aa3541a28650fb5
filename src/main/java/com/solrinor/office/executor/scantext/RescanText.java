/*
 * Requests a rescan for one or more track ids with a GET to UrlUtil.RESCAN_TEXT, sending the ids
 * under the parameter name "requestid". Transport failures pass their message to onFails, a
 * nonzero response code passes the server's msg, and code 0 reaches onSucceed.
 */
package com.solrinor.office.executor.scantext;

import android.util.Log;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

public class RescanText  implements IExecutor<Response> {
    private String sms;
    /**
     * The array is stored by reference, so changes the caller makes before execute() show up in
     * the request.
     */
    private String[] trackid;

    public RescanText(String[] trackid) {
        this.trackid = trackid;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // The URL is built twice, once for this log line and once for the request, so an edit to
        // one expression must be copied to the other or the log will not match what is sent.
        Log.e("TAG", "requestdata: "+(UrlUtil.RESCAN_TEXT+Tool.getParamsStr("requestid",trackid)) );
        HttpClient.HttpGetWithHeader(UrlUtil.RESCAN_TEXT+Tool.getParamsStr("requestid",trackid),Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response data) {
                // Only code 0 counts as success.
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
