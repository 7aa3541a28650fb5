/*
 * Signs a user in with username and sms sent as query parameters of a GET through
 * HttpClient.HttpGet. On a code-0 reply the data payload becomes a LoginReturn and a user bean is
 * built from it. The bean goes out in an AvatorEvent first, and only then are the bean and the
 * session fields written through SharedPreferencesUtil. onSucceed runs last. A transport error or
 * a nonzero code goes straight to onFails, with nothing posted or stored.
 */
package com.solrinor.office.executor.user;

import com.google.gson.Gson;
import com.solrinor.office.bean.LoginReturn;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.user;
import com.solrinor.office.event.AvatorEvent;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserLogin implements IExecutor<Response> {
    private String username;
    private String sms;

    public UserLogin(String username, String sms) {
        this.username = username;
        this.sms = sms;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HashMap<String, String> params = new HashMap<>();
        params.put("username",username);
        params.put("sms",sms);
        // Plain HttpGet, unlike the bind and VIP-info requests, which use HttpGetWithHeader.
        HttpClient.HttpGet(UrlUtil.USER_LOGIN_URL + Tool.getParamsStr(params), Response.class,  new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                // A nonzero code stops here, before any event or store, and forwards the server's
                // msg.
                if(response.getCode()!=0){
                    onFails(response.getMsg());
                }else{
                    // Serializing getData and parsing it again maps the untyped payload onto
                    // LoginReturn; dataJson is reused for the "userLogin" key.
                    Gson g=new Gson();
                    String dataJson=g.toJson(response.getData());
                    LoginReturn lr= new Gson().fromJson(dataJson, LoginReturn.class);

                    user cu=new user();
                    cu.setPhone(lr.getPhone());
                    cu.setUsername(lr.getUsername());
                    cu.setUserType(lr.getUserType());
                    cu.setUserVipUni(lr.getUserVipUni());
                    cu.setFreeone(lr.getFreeone());

                    // Posted before the keys are written, so a subscriber that reads
                    // SharedPreferencesUtil during delivery on this thread still sees the earlier
                    // session.
                    EventBus.getDefault().post(AvatorEvent.getInstance(cu));

                    SharedPreferencesUtil.putString("user",new Gson().toJson(cu));
                    // A phone login is no visitor session: drop the tag an earlier visitor sign-in wrote.
                    SharedPreferencesUtil.remove("usertag");
                    SharedPreferencesUtil.putString("username",lr.getUsername());
                    SharedPreferencesUtil.putString("phone",lr.getPhone());
                    SharedPreferencesUtil.putString("token",lr.getToken());
                    // duration is stored with putInt and tokenStart as a string, beside the new
                    // token.
                    SharedPreferencesUtil.putInt("duration",lr.getDuration());
                    SharedPreferencesUtil.putString("tokenStart",lr.getTokenStart());
                    SharedPreferencesUtil.putString("userType",lr.getUserType());
                    SharedPreferencesUtil.putString("userVipUni",lr.getUserVipUni());
                    // The raw payload JSON is stored whole as well as split into the single keys
                    // around it.
                    SharedPreferencesUtil.putString("userLogin",dataJson);
                    SharedPreferencesUtil.putString("freeone",lr.getFreeone());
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
