/*
 * Fetches the app version record with a plain GET that sends no auth headers, then routes the
 * parsed Response to onSucceed or onFails. Both hooks are empty here, so a subclass must override
 * them to act on the outcome.
 */
package com.solrinor.office.executor;

import com.solrinor.office.bean.Response;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.tool.UrlUtil;

public class appVersion implements IExecutor<Response> {

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {

        HttpClient.HttpGet(UrlUtil.APP_VERSION,Response.class,new HttpCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                // Any code other than 0 counts as failure, and the server's message is forwarded.
                if (response.getCode()!= 0){
                    onFails(response.getMsg());
                    return;
                }
                onSucceed(response);
            }

            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }
        });


    }


    @Override
    public void onSucceed(Response data) {

    }

    @Override
    public void onFails(String errorMessage) {

    }
}
