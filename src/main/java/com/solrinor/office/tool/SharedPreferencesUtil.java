/*
 * Stores and reads app settings in the private SharedPreferences file named by PREFERENCE_NAME,
 * turning lists and objects into JSON text with Gson. init must be given a Context before any
 * other method runs: each method opens the preferences lazily from that static context on first
 * use and keeps the instance in the shared static field, so a missing init ends in a
 * NullPointerException. Typed values go straight to the matching SharedPreferences getter and
 * setter, while beans and lists are written as JSON strings and parsed back against a given Class.
 * Most writes use commit, which blocks until the data is saved; putListData uses apply instead.
 */
package com.solrinor.office.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solrinor.office.bean.user;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferencesUtil {
    /**
     * Created by whichever method runs first and then reused by all of them, so a later init with
     * another Context does not replace it.
     */
    private static SharedPreferences sharedPreferences;
    private static final String PREFERENCE_NAME = "config";

    public static Context context;
    public static void init(Context context) {
        SharedPreferencesUtil.context = context;
    }

    /*
        该方法用于存储列表数据,sp不支持列表存储，因此利用JSONArray存储
        @param type：键
        @param list：待存储列表
    */
    public static <T> void putListData(String type, List<T> list) {
        if (sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JsonArray jsonArray = new JsonArray();
        Gson gson = new Gson();

        // Each element becomes a Gson tree, so an empty list is stored as the text [] and a null
        // list throws at size().
        for (int i = 0; i < list.size(); i++) {
            JsonElement element = gson.toJsonTree(list.get(i));
            jsonArray.add(element);
        }
        editor.putString(type,jsonArray.toString());
        // apply saves in the background, unlike the commit used by the other setters, so readers
        // see the new value at once but it may not yet be on disk.
        editor.apply();
    }

    /*
        该方法用于获取指定键保存的列表信息
        @param type：键
        @param tClass：指定类类型
    */
    public static <T> List<T> getListData(String type, Class<T> tClass) {
        if (sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        List<T> list = new ArrayList<>();
        String aInfoString = sharedPreferences.getString(type, "");
        // A missing key falls back to the empty default, so both no data and a stored empty string
        // give an empty list rather than null.
        if (aInfoString.equals("") || aInfoString.length()<=0)
            return list;
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // Throws if the stored text is not a JSON array, for example a single bean saved under the
        // same key by putbean.
        JsonArray Jarray = parser.parse(aInfoString).getAsJsonArray();
        for(JsonElement obj : Jarray ) {
            list.add(gson.fromJson(obj,tClass));
        }
        return list;
    }

    public static void saveBeanByFastJson(String key,Object t) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(t);
        sharedPreferences.edit().putString(key,json).commit();
    }
    public static <T> T getBeanByFastJson(String key,Class<T> tClass){
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(key,"");
        Gson gson = new Gson();
        // A missing key yields the empty string, which Gson parses to null, so the caller gets
        // null rather than an exception.
        return gson.fromJson(json,tClass) ;
    }

    public static void putbean(String key, Object value) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(value);
        sharedPreferences.edit().putString(key, json).commit();
    }
    public static String getbean(String key, String defValue) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Returns the raw JSON text written by putbean or saveBeanByFastJson without parsing it.
        return sharedPreferences.getString(key, defValue);
    }

    public static void putLong(String key, long value) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // SharedPreferences throws ClassCastException if the key holds a value of another type,
        // such as one saved with putInt.
        return sharedPreferences.getLong(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defValue);
    }

    public static void remove(String key) {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(key).commit();
    }

    public static user getUser() {
        if ( sharedPreferences == null) sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String u = sharedPreferences.getString("user", "");
        String uu =  sharedPreferences.getString("user", "");
        // A missing or empty user entry gives null; otherwise the stored JSON is parsed into a
        // user object.
        if (uu.equals(""))
            return null;
        else
        {
            Gson gson = new Gson();
            return  gson.fromJson(u, user.class);
        }
    }



}
