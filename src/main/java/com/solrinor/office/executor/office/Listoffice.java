/*
 * Requests the list of office records for a username and int type through an authenticated GET,
 * with both values added as query parameters by Tool.getParamsStr. A Response code of 0 reaches
 * onSucceed; any other code, or a transport exception, reaches onFails. Both hooks are empty here,
 * so a subclass supplies the handling.
 */
package com.solrinor.office.executor.office;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.util.HashMap;

public class Listoffice implements IExecutor<Response>{


    private String username;
    private int type;

    public Listoffice(String username,int type){
        this.username =username;
        this.type = type;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String,String > param = new HashMap<>();
        param.put("username", username);
        // type is sent as its decimal text, so 2 becomes "2"; username is added as given.
        param.put("type", String.valueOf(type));

        HttpClient.HttpGetWithHeader(UrlUtil.USER_LISTOFFICE_URL + Tool.getParamsStr(param), Response.class, new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response data) {
                if (data.getCode() != 0){
                    onFails(data.getMsg());
                    return;
                }
                onSucceed(data);
            }

            @Override
            public void onFail(Exception e) {
                // getMessage may return null, so onFails can receive null.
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
