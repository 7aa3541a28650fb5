/*
 * Registers an office record on the server. It copies fields of the office bean into query
 * parameters, logs the full request URL, then issues an authenticated GET and routes the Response
 * to onSucceed or onFails, which subclasses override.
 */
package com.solrinor.office.executor.office;

import android.util.Log;

import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.net.URLEncoder;
import java.util.HashMap;

public class addoffice implements IExecutor<Response>{


    private office office;

    public addoffice(office office){
        this.office = office;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HashMap<String,String > param = new HashMap<>();
        param.put("username", office.getUsername());
        // Appending "" turns a null url into the text null before encoding; the same encoded url
        // is sent again below as originalfile.
        param.put("url", URLEncoder.encode(office.getUrl()+""));
        // An empty filename is replaced by one space, which URLEncoder writes as +. getFilename
        // must not be null, because equals is called on it.
        param.put("filename", URLEncoder.encode((office.getFilename().equals("")?" ":office.getFilename())));
        param.put("filetype", URLEncoder.encode(office.getFiletype()));
        param.put("title", URLEncoder.encode(office.getTitle()));
        param.put("originalfile", URLEncoder.encode(office.getUrl()+""));
        // fixdata is always the literal fix; username and type are added without URLEncoder.
        param.put("fixdata", "fix");
        param.put("type", String.valueOf(office.getType()));

        Log.e("TAG", "requestdata: "+UrlUtil.USER_ADDOFFICE_URL + Tool.getParamsStr(param) );

        HttpClient.HttpGetWithHeader(UrlUtil.USER_ADDOFFICE_URL + Tool.getParamsStr(param), Response.class, new HttpCallback<Response>() {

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
