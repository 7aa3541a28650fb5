/*
 * Refreshes the stored profile of a signed-in user. The username and token go to the sync endpoint
 * in a GET. On a code-0 reply the data payload becomes a LoginReturn, a user bean is rebuilt, and
 * the bean plus single fields are written through SharedPreferencesUtil. An AvatorEvent carrying
 * the bean is then posted on the default EventBus, and onSucceed runs last. A transport failure or
 * a nonzero code goes to onFails before anything is stored.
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

public class SyncUser implements IExecutor<Response> {
    private String username;
    private String token;
    public SyncUser(String username,String token) {
        this.username=username;
        this.token=token;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HashMap<String,String> params=new HashMap<>();
        params.put("username",username);
        params.put("token",token);
        HttpClient.HttpGet(UrlUtil.USER_SYNC_USER_URL + Tool.getParamsStr(params), Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                if(response.getCode()!=0){
                    onFails(response.getMsg());
                }else{
                    // getData is serialized back to JSON and parsed again as LoginReturn, mapping
                    // whatever object it holds onto the typed bean; dataJson is also kept for the
                    // "userLogin" key.
                    Gson g=new Gson();
                    String dataJson=g.toJson(response.getData());
                    LoginReturn lr= new Gson().fromJson(dataJson, LoginReturn.class);

                    // Unlike the beans built by UserLogin, UserVisitor and UserBindPhone, this one
                    // also gets authorities; the token is stored only as its own key.
                    user cu=new user();
                    cu.setPhone(lr.getPhone());
                    cu.setUsername(lr.getUsername());
                    cu.setUserType(lr.getUserType());
                    cu.setUserVipUni(lr.getUserVipUni());
                    cu.setFreeone(lr.getFreeone());
                    cu.setAuthorities(lr.getAuthorities());

                    // These are the same keys the login, visitor and bind executors write, so
                    // whichever call finishes last owns them; duration, tokenStart and usertag are
                    // not touched here, so earlier values stay.
                    SharedPreferencesUtil.putString("user",new Gson().toJson(cu));
                    SharedPreferencesUtil.putString("username",lr.getUsername());
                    SharedPreferencesUtil.putString("phone",lr.getPhone());
                    SharedPreferencesUtil.putString("token",lr.getToken());
                    SharedPreferencesUtil.putString("userType",lr.getUserType());
                    SharedPreferencesUtil.putString("userVipUni",lr.getUserVipUni());
                    SharedPreferencesUtil.putString("userLogin",dataJson);
                    SharedPreferencesUtil.putString("freeone",lr.getFreeone());
                    SharedPreferencesUtil.putString("authorities",lr.getAuthorities());

                    // Posted after the stores and before onSucceed; EventBus delivers on the
                    // posting thread unless a subscriber asks for another thread mode.
                    EventBus.getDefault().post(AvatorEvent.getInstance(cu));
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
