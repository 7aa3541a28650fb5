/*
 * Requests VIP information for one username with HttpGetWithHeader. The Response is not unpacked
 * or stored here. A code-0 reply goes whole to onSucceed, so the caller reads its data. A nonzero
 * code, or a transport exception, goes to onFails with the server's or the exception's message.
 */
package com.solrinor.office.executor.user;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.util.HashMap;

public class UserVipInfo implements IExecutor<Response> {

    private String username;


    public UserVipInfo(String username) {
        this.username = username;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HashMap<String,String> params=new HashMap<>();
        params.put("username",username);
        // Uses the header-adding variant, like the bind requests, instead of plain HttpGet.
        HttpClient.HttpGetWithHeader(UrlUtil.USER_VIP_INFO + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                  // Code 0 is success; any other value forwards msg to onFails.
                  if(response.getCode()!=0){
                      onFails(response.getMsg());
                  }else{
                      onSucceed(response);
                  }
            }
        });
    }

    /**
     * Empty here; override both hooks to receive the result.
     */
    @Override
    public void onFails(String message) {

    }

    @Override
    public void onSucceed(Response response) {

    }
}
