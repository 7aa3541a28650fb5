/*
 * Sends a username and a phone number to the visitor bind endpoint in a GET made with
 * HttpGetWithHeader. No code is sent along with them, and nothing in the reply is stored. A code-0
 * Response goes whole to onSucceed. A nonzero code, or a transport exception, goes to onFails with
 * the matching message.
 */
package com.solrinor.office.executor.user;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.util.HashMap;

public class UserVisitorBindPhone implements IExecutor<Response> {
    private String username;
    private String phone;

    public UserVisitorBindPhone(String username, String phone) {
        this.username=username;
        this.phone=phone;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HashMap<String, String> params = new HashMap<>();
        params.put("username",username);
        params.put("phone",phone);
        // The parameters go in as given and are appended via Tool.getParamsStr to the endpoint
        // constant.
        HttpClient.HttpGetWithHeader(UrlUtil.USER_VISITOR_BIND_PHONE_SMS_URL + Tool.getParamsStr(params), Response.class,  new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                // Any nonzero code hands the server's msg to onFails; code 0 passes the whole
                // Response on.
                if(response.getCode()!=0){
                    onFails(response.getMsg());
                }else{
                    onSucceed(response);
                }
            }
        });
    }


    /**
     * Empty; override to receive the failure message.
     */
    @Override
    public void onFails(String message) {

    }

    @Override
    public void onSucceed(Response response) {

    }
}
