/*
 * Requests VIP data for the given num with a plain HttpGet. The Response is neither unpacked nor
 * stored. A code-0 reply goes whole to onSucceed. A nonzero code sends the server's msg to
 * onFails, and a transport exception sends its own message there.
 */
package com.solrinor.office.executor.user;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.util.HashMap;

public class Vipdata implements IExecutor<Response> {
    private String num;

    public Vipdata(String num) {
        this.num = num;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HashMap<String,String> params=new HashMap<>();
        // num is held as a string and sent as the single query parameter, appended to the base URL
        // via Tool.getParamsStr.
        params.put("num",num);
        HttpClient.HttpGet(UrlUtil.USER_SYNC_VIP_DATA + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                  // Only code 0 reaches onSucceed; every other code becomes a failure with msg.
                  if(response.getCode()!=0){
                      onFails(response.getMsg());
                  }else{
                      onSucceed(response);
                  }
            }
        });
    }

    /**
     * Both hooks do nothing here; override them to use the result.
     */
    @Override
    public void onFails(String message) {

    }

    @Override
    public void onSucceed(Response response) {

    }
}
