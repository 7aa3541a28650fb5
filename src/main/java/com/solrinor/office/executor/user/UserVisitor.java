/*
 * Signs in as a visitor using only a username, which is URL-encoded before it goes into the query
 * string. On a code-0 reply the payload becomes a LoginReturn, and a user bean built from it is
 * posted in an AvatorEvent. The bean and the session keys used by UserLogin are then stored, along
 * with usertag set to "visitor", and onSucceed follows. A transport error or a nonzero code goes
 * to onFails without posting or storing anything.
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

import java.net.URLEncoder;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserVisitor implements IExecutor<Response> {
    private String username;

    public UserVisitor(String username) {
        this.username = username;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        HashMap<String, String> params = new HashMap<>();
        // The one-argument URLEncoder.encode uses the platform default charset; for example "guest
        // 1" becomes "guest+1".
        params.put("username", URLEncoder.encode(username));
        HttpClient.HttpGet(UrlUtil.USER_VISITOR_URL + Tool.getParamsStr(params), Response.class,  new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response response) {
                if(response.getCode()!=0){
                    onFails(response.getMsg());
                }else{
                    // JSON round trip to turn getData into a LoginReturn; dataJson is stored under
                    // "userLogin".
                    Gson g=new Gson();
                    String dataJson=g.toJson(response.getData());
                    LoginReturn lr= new Gson().fromJson(dataJson, LoginReturn.class);

                    user cu=new user();
                    cu.setPhone(lr.getPhone());
                    cu.setUsername(lr.getUsername());
                    cu.setUserType(lr.getUserType());
                    cu.setUserVipUni(lr.getUserVipUni());
                    cu.setFreeone(lr.getFreeone());

                    // Sent before storage is updated, so a subscriber that reads the stored keys
                    // while handling the event on this thread sees the earlier values.
                    EventBus.getDefault().post(AvatorEvent.getInstance(cu));

                    SharedPreferencesUtil.putString("user",new Gson().toJson(cu));
                    // Marks the session as a visitor session; UserLogin removes this key, while
                    // SyncUser and UserBindPhone leave it unchanged.
                    SharedPreferencesUtil.putString("usertag","visitor");
                    SharedPreferencesUtil.putString("username",lr.getUsername());
                    SharedPreferencesUtil.putString("phone",lr.getPhone());
                    SharedPreferencesUtil.putString("token",lr.getToken());
                    // duration is stored as an int; the other fields are strings.
                    SharedPreferencesUtil.putInt("duration",lr.getDuration());
                    SharedPreferencesUtil.putString("tokenStart",lr.getTokenStart());
                    SharedPreferencesUtil.putString("userType",lr.getUserType());
                    SharedPreferencesUtil.putString("userVipUni",lr.getUserVipUni());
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
