/*
 * Sends a GET to UrlUtil.USER_SENDSMS_URL with the phone as its only query parameter. Nothing is
 * parsed further and nothing is stored. A code-0 Response is passed whole to onSucceed. A nonzero
 * code passes the server's msg to onFails, and a transport exception passes its message to
 * onFails.
 */
package com.solrinor.office.executor.user;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.util.HashMap;

public class UserSendSms implements IExecutor<Response> {
    private String phone;

    public UserSendSms(String phone) {
        this.phone = phone;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HashMap<String,String> params=new HashMap<>();
        params.put("phone",phone);
        // The query string from Tool.getParamsStr is appended directly to the base URL.
        HttpClient.HttpGet(UrlUtil.USER_SENDSMS_URL + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                // Only code 0 counts as success; any other code hands the server's msg to onFails.
                if(response.getCode()!=0){
                    onFails(response.getMsg());
                }else{
                    onSucceed(response);
                }
            }
        });
    }

    /**
     * Does nothing here; override it to show the failure message.
     */
    @Override
    public void onFails(String message) {

    }

    @Override
    public void onSucceed(Response response) {

    }
}
