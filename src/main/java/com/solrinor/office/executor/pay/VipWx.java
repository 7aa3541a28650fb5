/*
 * Sends one VIP payment request to the VIP_PAY_WX endpoint, with the stored user's name and the
 * chosen type as query parameters. The asynchronous reply always ends in exactly one call of
 * onSucceed or onFails.
 */
package com.solrinor.office.executor.pay;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.util.HashMap;

/**
 * des: 微信支付
 */
public class VipWx implements IExecutor<Response> {

    /**
     * Payment type given by the caller, passed unchanged as the type parameter.
     */
    private String type;

    public VipWx(String type) {
        this.type = type;
    }

    @Override
    public void execute() {
        requestdata();
    }

    @Override
    public void onSucceed(Response rs) {
    }

    @Override
    public void onFails(String msg) {
    }

    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        // The name is read from stored preferences when execute runs, so a later login change is
        // picked up.
        params.put("username", SharedPreferencesUtil.getUser().getUsername());
        params.put("type", type);

        HttpClient.HttpGetWithHeader(UrlUtil.VIP_PAY_WX + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // The raw exception message is forwarded with no status-code mapping.
                VipWx.this.onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response rs) {
                // Any code other than 0 is a refusal, and its msg is reported as the failure.
                if (rs.getCode()!=0){
                    VipWx.this.onFails(rs.getMsg());
                    return;
                }
                VipWx.this.onSucceed(rs);
            }
        });
    }

}
