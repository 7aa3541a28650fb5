/*
 * Posts the caller's JSON text to the UrlUtil.USER_SUGGEST_EXCEPT endpoint with a fresh
 * OkHttpClient and reports the outcome through the executor callbacks. The call is synchronous:
 * execute blocks the calling thread until the reply is read or an exception is thrown. The body is
 * parsed with Gson into Response; a code of 0 goes to onSucceed, and anything else, including a
 * parse or network error, goes to onFails.
 */
package com.solrinor.office.executor.user;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.UrlUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SuggestException implements IExecutor<Response> {
    /**
     * Sent unchanged as the request body; nothing here checks that it is valid JSON.
     */
    private String content;

    public SuggestException(String content) {
        this.content = content;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata(){
        // The charset in the media type makes OkHttp encode the content string as UTF-8 when it
        // builds the body.
        final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(mediaType, this.content);
        Request request = new Request.Builder()
                .url(UrlUtil.USER_SUGGEST_EXCEPT)
                .post(requestBody)
                .build();
        try {
            Response result = null;
            Gson gson=new Gson();
            // Blocking call: control returns only when the response arrives or an IOException is
            // thrown.
            okhttp3.Response response = client.newCall(request).execute();
            String jsonData = response.body().string();
            result=gson.fromJson(jsonData, Response.class);
            // Gson returns null for an empty body, so a null result gets the fixed fallback
            // message because there is no msg to read; any nonzero code counts as failure.
            if(result==null || result.getCode()!=0){
                onFails(result==null ? "未知错误" : result.getMsg());
            }else{
                onSucceed(result);
            }
        } catch (IOException | JsonParseException e) {
            // Both a network or read error and a reply that is not JSON end in onFails with the
            // exception's message, which may be null.
            e.printStackTrace();
            onFails(e.getMessage());
        }
    }

    /**
     * Does nothing here; a subclass that overrides it receives the failure message.
     */
    @Override
    public void onFails(String message) {

    }

    @Override
    public void onSucceed(Response response) {

    }
}
