/*
 * Translates a text between an explicit source and target language and reports the outcome through
 * onFails or onSucceed. The three values are wrapped in a Text bean, serialized with Gson into the
 * JSON body and posted synchronously with OkHttp on the caller's thread. The reply is parsed into
 * a Response where code 0 is success.
 */
package com.solrinor.office.executor.translate;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.Text;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.UrlUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class TranslateATB implements IExecutor<Response> {
    private String text;
    /**
     * Source and target language values are passed to the server unchecked.
     */
    private String from;
    private String to;

    public TranslateATB(String text, String from, String to) {
        this.text = text;
        this.from = from;
        this.to = to;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        // Serializing the bean lets Gson build and escape the JSON, unlike the executors that post
        // a ready JSON string; the body's field names come from Text.
        Text payload = new Text(text, from, to);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // A new OkHttpClient is created per call, so nothing is reused between translations.
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(payload));

        // Token and username are read at each call, so the latest stored login is sent.
        Request request = new Request.Builder()
                .url(UrlUtil.TRANSLATE_ATB)
                .post(body)
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token",""))
                .addHeader("username", SharedPreferencesUtil.getString("username",""))
                .build();

        try {
            // This blocks the calling thread until the body is read.
            String string = client.newCall(request).execute().body().string();
            Response data = new Gson().fromJson(string, Response.class);

            // A null parse, which Gson gives for an empty body, is reported with the fixed
            // unknown-error text; any code other than 0 forwards the server's msg.
            if (data == null || data.getCode()!=0){
                onFails(data == null ? "未知错误" : data.getMsg());
                return;
            }
            onSucceed(data);

        } catch (IOException | JsonParseException e) {
            // Other runtime exceptions are not caught and propagate out of execute().
            e.printStackTrace();
            onFails(e.getMessage());
        }
    }

    @Override
    public void onFails(String msg) {

    }

    @Override
    public void onSucceed(Response res) {

    }
}
