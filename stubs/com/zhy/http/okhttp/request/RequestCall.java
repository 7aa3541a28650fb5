// Stand-in for com.zhy:okhttputils (not served): one built request. Optional per-call timeouts
// (milliseconds) derive a client from the shared one; execute runs it on OkHttp's threads and
// delivers the result on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;
    /**
     * Always 0 here, unlike okhttputils, where the builder's id() sets the id that every callback
     * method receives.
     */
    private final int id = 0;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(final Callback callback) {
        // A null callback is not replaced here, as okhttputils does with its default callback, so
        // each delivery path ends in a NullPointerException on the main thread.
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), callback);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed, response's code is : " + response.code()), callback);
                        return;
                    }
                    final Object o = callback.parseNetworkResponse(response, id);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(o, id);
                        }
                    });
                } catch (Exception e) {
                    sendFail(call, e, callback);
                } finally {
                    if (response.body() != null) response.body().close();
                }
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private void sendFail(final Call call, final Exception e, final Callback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
