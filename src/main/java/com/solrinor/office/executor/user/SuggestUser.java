/*
 * Sends feedback text and the submitting username as query parameters of a GET to
 * UrlUtil.USER_SUGGEST through the app's HttpClient wrapper. The reply arrives as a Response in
 * the HttpCallback. A code of 0 goes to onSucceed. Any other code, or a transport exception, goes
 * to onFails.
 */
package com.solrinor.office.executor.user;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.net.URLEncoder;
import java.util.HashMap;

public class SuggestUser implements IExecutor<Response> {
    private String content;
    private String username;

    public SuggestUser(String content,String username) {
        this.content = content;
        this.username=username;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HashMap<String,String> params=new HashMap<>();
        // Free text: encoded, so "&", "#" or "%" in it don't cut or break the query.
        params.put("content",URLEncoder.encode(content));
        params.put("who",username);
        // Tool.getParamsStr turns the map into a suffix that is appended directly to the base URL;
        // HashMap gives no fixed parameter order.
        HttpClient.HttpGet(UrlUtil.USER_SUGGEST + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                  // A code of 0 means success; for any other value the server's msg is passed on
                  // to onFails.
                  if(response.getCode()!=0){
                      onFails(response.getMsg());
                  }else{
                      onSucceed(response);
                  }
            }
        });
    }

    /**
     * Both hooks do nothing here; override them to react to the outcome.
     */
    @Override
    public void onFails(String message) {

    }

    @Override
    public void onSucceed(Response response) {

    }
}
