package com.solrinor.office.executor.office;

import com.google.gson.Gson;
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
        Request request = new Request.Builder().url(UrlUtil.USER_UPDATEOFFICE_URL).post(body).addHeader("Auth_Token",SharedPreferencesUtil.getString("token","")).addHeader("username",SharedPreferencesUtil.getString("username","")).build();
        Call call = client.newCall(request);
        try {
            String json = call.execute().body().string();
            Response response = gson.fromJson(json,Response.class);
            if (response.getCode() != 0){
                onFails(response.getMsg());
                return;
            }
            onSucceed(response);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onSucceed(Response data) {

    }

    @Override
    public void onFails(String errorMessage) {

    }
}
