/*
 * Every public method builds an OkHttp Request and passes it to enqueue, together with a Reader
 * for the result type it wants. enqueue checks the status, lets the Reader turn the body into a
 * value on OkHttp's thread, and posts success or failure to the main thread through MAIN. JSON
 * requests go through enqueueJson, while downloads and pictures supply their own Readers. The
 * client, Gson and handler are static and shared by all calls; the only other state is what is
 * read from the preferences at request time.
 */
package com.solrinor.office.tool.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solrinor.office.bean.Response;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.http.adapter.NullStringToEmptyAdapterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's HTTP calls over one shared OkHttp client. Every request runs in the background and its
 * HttpCallback is called on the main thread. A reply whose status is not 2xx goes to onFail with
 * an IOException whose message ends with the status code; JSON replies are read with Gson, a JSON
 * null string becoming "".
 *
 * Requests "with header" and uploads send the stored session: header Auth_Token = preference
 * "token", header username = preference "username". uploadavator and uploadavator_selectdp add
 * the "novippreview" suffix to the username of a userType "0" user, so the server answers with a
 * preview; uploadavatornormal never does. Uploads post the file as multipart form field "file".
 */
public class HttpClient {

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread OkHttp
     * answered on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // Conversions run on the server while the request waits, hence the long timeouts.
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
            .build();

    /**
     * One Gson serves every JSON reply; a Gson instance can be shared across threads.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
            .create();

    /**
     * Sends no session headers; the reply body is parsed into clazz.
     */
    public static <T> void HttpGet(String url, Class<T> clazz, HttpCallback<T> callback) {
        Request request = new Request.Builder().url(url).get().build();
        enqueueJson(request, clazz, callback);
    }

    public static <T> void HttpGetWithHeader(String url, Class<T> clazz, HttpCallback<T> callback) {
        // The token and username are read from the preferences on each call, so a new login takes
        // effect on the next request; missing values are sent as empty strings.
        Request request = new Request.Builder().url(url)
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .get()
                .build();
        enqueueJson(request, clazz, callback);
    }

    /**
     * Uploads file under the given file name; a non-member gets the preview answer.
     */
    public static void uploadavator(String url, String filename, File file, HttpCallback<Response> callback) {
        upload(url, null, filename, file, previewUsername(), callback);
    }

    /**
     * Like uploadavator, but always with the plain username.
     */
    public static void uploadavatornormal(String url, String filename, File file, HttpCallback<Response> callback) {
        upload(url, null, filename, file, SharedPreferencesUtil.getString("username", ""), callback);
    }

    /**
     * Like uploadavator, with the chosen resolution sent as form field "dp".
     */
    public static void uploadavator_selectdp(String url, String dp, String filename, File file, HttpCallback<Response> callback) {
        upload(url, dp, filename, file, previewUsername(), callback);
    }

    /**
     * Downloads url into dir + name (dir is created if missing) and hands back the file.
     */
    public static void downloadFile(String url, final String dir, final String name, final HttpCallback<File> callback) {
        // This Reader runs only for a 2xx reply, so an error page is never written to the file.
        enqueue(new Request.Builder().url(url).get().build(), new Reader<File>() {
            @Override
            public File read(okhttp3.Response response) throws IOException {
                File folder = new File(dir);
                if (!folder.exists()) {
                    // The result of mkdirs is not checked; if the folder cannot be made, opening
                    // the file below throws and the callback gets onFail.
                    folder.mkdirs();
                }
                File file = new File(dir, name);
                InputStream in = response.body().byteStream();
                // FileOutputStream replaces any file already at that path.
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    int len;
                    // Copies in 8 KB chunks so that a large file is never held in memory whole.
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    out.flush();
                } finally {
                    // Closed in finally so the file handle is released even when the copy throws;
                    // the response itself is closed by enqueue.
                    out.close();
                }
                return file;
            }
        }, callback);
    }

    /**
     * Fetches the picture at url and decodes it.
     */
    public static void getBitmap(String url, final HttpCallback<Bitmap> callback) {
        enqueue(new Request.Builder().url(url).get().build(), new Reader<Bitmap>() {
            @Override
            public Bitmap read(okhttp3.Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                // decodeByteArray returns null for bytes that are not a picture, and onSuccess
                // then receives null.
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        }, callback);
    }

    private static String previewUsername() {
        String username = SharedPreferencesUtil.getString("username", "");
        // Example: username "abc" with userType "0" is sent as "abcnovippreview"; any other
        // userType, including an empty one, sends "abc".
        if (SharedPreferencesUtil.getString("userType", "").equals("0")) {
            return username + "novippreview";
        }
        return username;
    }

    private static void upload(String url, String dp, String filename, File file, String username, HttpCallback<Response> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null dp leaves the field out, which is how uploadavator and uploadavatornormal call
        // this method.
        if (dp != null) {
            body.addFormDataPart("dp", dp);
        }
        body.addFormDataPart("file", filename,
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(url)
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .addHeader("username", username)
                .post(body.build())
                .build();
        enqueueJson(request, Response.class, callback);
    }

    private static <T> void enqueueJson(Request request, final Class<T> clazz, final HttpCallback<T> callback) {
        enqueue(request, new Reader<T>() {
            @Override
            public T read(okhttp3.Response response) throws IOException {
                // string() reads the whole body; an empty body makes Gson return null, and
                // malformed JSON throws, which enqueue turns into onFail.
                return gson.fromJson(response.body().string(), clazz);
            }
        }, callback);
    }

    /**
     * Reads a successful reply's body into the callback's type, in the background.
     */
    private interface Reader<T> {
        T read(okhttp3.Response response) throws IOException;
    }

    private static <T> void enqueue(Request request, final Reader<T> reader, final HttpCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancelled calls arrive here.
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // A non-2xx status never reaches the reader.
                    if (!response.isSuccessful()) {
                        fail(callback, httpError(response));
                        return;
                    }
                    success(callback, reader.read(response));
                } catch (Exception e) {
                    fail(callback, e);
                } finally {
                    // Closing only after the reader has finished frees the connection for reuse,
                    // so the reader must not keep the body past read.
                    response.close();
                }
            }
        });
    }

    private static IOException httpError(okhttp3.Response response) {
        // A 404 reply gives the message "request failed, response code is : 404".
        return new IOException("request failed, response code is : " + response.code());
    }

    private static <T> void success(final HttpCallback<T> callback, final T data) {
        // Posting hands the result to the main thread; data made on the network thread is only
        // read there afterwards.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
            }
        });
    }

    private static void fail(final HttpCallback<?> callback, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(e);
            }
        });
    }
}
