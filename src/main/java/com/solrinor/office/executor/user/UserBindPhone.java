/*
 * Binds a phone number to an account. The username, phone and smsIn go as query parameters of a
 * GET sent with HttpGetWithHeader. On a code-0 reply the data becomes a LoginReturn, a user bean
 * is rebuilt, and the whole session, including token, duration and tokenStart, is written through
 * SharedPreferencesUtil. An AvatorEvent with the bean and then a ConvertEvent with "ok" are posted
 * on the default EventBus before onSucceed. A transport error or a nonzero code goes to onFails
 * and leaves storage as it was.
 */
package com.solrinor.office.executor.user;

import com.google.gson.Gson;
import com.solrinor.office.bean.LoginReturn;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.user;
import com.solrinor.office.event.AvatorEvent;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserBindPhone implements IExecutor<Response> {
    private String username;
    private String phone;
    private String smsIn;

    public UserBindPhone(String username, String phone, String smsIn) {
        this.username = username;
        this.phone = phone;
        this.smsIn = smsIn;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HashMap<String, String> params = new HashMap<>();
        params.put("username",username);
        params.put("phone",phone);
        params.put("smsIn",smsIn);
        // Sent with HttpGetWithHeader, as UserVipInfo and UserVisitorBindPhone are; the login,
        // visitor and sync requests use plain HttpGet.
        HttpClient.HttpGetWithHeader(UrlUtil.USER_BIND_PHONE_URL + Tool.getParamsStr(params), Response.class,  new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                if(response.getCode()!=0){
                    onFails(response.getMsg());
                }else{
                    // Round trip through JSON to turn the untyped data into a LoginReturn; the
                    // same dataJson string is stored under "userLogin".
                    Gson g=new Gson();
                    String dataJson=g.toJson(response.getData());
                    LoginReturn lr= new Gson().fromJson(dataJson, LoginReturn.class);

                    // No authorities are set on this bean, so the "user" JSON written below has
                    // none; the separate "authorities" key that SyncUser writes is not rewritten
                    // here.
                    user cu=new user();
                    cu.setPhone(lr.getPhone());
                    cu.setUsername(lr.getUsername());
                    cu.setUserType(lr.getUserType());
                    cu.setUserVipUni(lr.getUserVipUni());
                    cu.setFreeone(lr.getFreeone());

                    SharedPreferencesUtil.putString("user",new Gson().toJson(cu));
                    SharedPreferencesUtil.putString("username",lr.getUsername());
                    SharedPreferencesUtil.putString("phone",lr.getPhone());
                    SharedPreferencesUtil.putString("token",lr.getToken());
                    // duration is the only value stored with putInt; every other field goes in as
                    // a string.
                    SharedPreferencesUtil.putInt("duration",lr.getDuration());
                    SharedPreferencesUtil.putString("tokenStart",lr.getTokenStart());
                    SharedPreferencesUtil.putString("userType",lr.getUserType());
                    SharedPreferencesUtil.putString("userVipUni",lr.getUserVipUni());
                    SharedPreferencesUtil.putString("userLogin",dataJson);
                    SharedPreferencesUtil.putString("freeone",lr.getFreeone());
                    // AvatorEvent is posted first, then ConvertEvent, and both only after every
                    // key has been written.
                    EventBus.getDefault().post(AvatorEvent.getInstance(cu));
                    // Among these executors, only this one posts a ConvertEvent.
                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                    onSucceed(response);
                }
            }
        });
    }

    @Override
    public void onFails(String message) {

    }

    @Override
    public void onSucceed(Response response) {

    }
}
