/*
 * Lets okhttputils requests return a typed object: a subclass fixes the class in the constructor
 * and only has to handle onResponse and onError.
 */
package com.solrinor.office.tool.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solrinor.office.tool.http.adapter.NullStringToEmptyAdapterFactory;
import com.zhy.http.okhttp.callback.Callback;

/**
 * okhttputils callback that reads the response body as JSON of the given class (a JSON null string
 * becomes ""). Parsing runs on the network thread; onError and onResponse on the main thread.
 */
public abstract class JsonCallback<T> extends Callback<T> {

    private final Class<T> clazz;
    /**
     * Each callback builds its own Gson, with the same null-to-empty factory that HttpClient
     * registers.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
            .create();

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
        // string() reads the whole body into memory; an exception from it or from Gson is passed
        // on to okhttputils rather than handled here.
        String json = response.body().string();
        return gson.fromJson(json, clazz);
    }
}
