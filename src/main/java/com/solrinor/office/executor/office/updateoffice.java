/*
 * Sends the whole office bean as a JSON POST with token and username headers, then parses the
 * reply into a Response. Unlike the other executors it uses a synchronous OkHttp call, so execute
 * blocks until the server answers, and the hooks run on that same thread.
 */
package com.solrinor.office.executor.office;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.UrlUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class updateoffice implements IExecutor<Response>{

    private office office;

    public updateoffice(office office){
        this.office = office;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {


        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient client = new OkHttpClient();
        Gson gson = new Gson();
        String params = gson.toJson(office);
        RequestBody body = RequestBody.create(mediaType, params);
        // Missing stored values fall back to empty strings, so the request still goes out, with
        // empty header values.
        Request request = new Request.Builder().url(UrlUtil.USER_UPDATEOFFICE_URL).post(body).addHeader("Auth_Token",SharedPreferencesUtil.getString("token","")).addHeader("username",SharedPreferencesUtil.getString("username","")).build();
        Call call = client.newCall(request);
        try {
            // This is a blocking call; Android rejects network I/O on the main thread, so run
            // execute from a background thread.
            String json = call.execute().body().string();
            Response response = gson.fromJson(json,Response.class);
            // A null parse result fails with a generic text and a nonzero code fails with the
            // server message; only I/O and JSON parse exceptions are caught below.
            if (response == null || response.getCode() != 0){
                onFails(response == null ? "未知错误" : response.getMsg());
                return;
            }
            onSucceed(response);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            onFails(e.getMessage());
        }

    }


    @Override
    public void onSucceed(Response data) {

    }

    @Override
    public void onFails(String errorMessage) {

    }
}
