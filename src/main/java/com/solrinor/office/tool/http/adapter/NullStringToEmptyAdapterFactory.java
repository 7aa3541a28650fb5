/*
 * Registers a Gson factory that hands out a StringNullAdapter only when the requested raw type is
 * exactly String. For every other type it returns null, so Gson moves on to its other factories.
 */
package com.solrinor.office.tool.http.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * @Description: 解决 字符串转换异常 的问题  json中复制null ,将null转换为""
 */
public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        // An exact class comparison, so only String itself matches and other CharSequence types
        // are declined.
        if (rawType != String.class) {
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
