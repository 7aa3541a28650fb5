// Stand-in for com.zhy:okhttputils (not served): form POST builder. Without files the parameters
// go as a url-encoded form; with files everything goes as multipart/form-data.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    /** Adds every file under the same form field name, each with its own file name. */
    public PostFormBuilder addFiles(String name, File[] fileArray) {
        for (File file : fileArray) {
            files.add(new FileInput(name, file.getName(), file));
        }
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (FileInput input : files) {
                multipart.addFormDataPart(input.key, input.filename,
                        RequestBody.create(MediaType.parse(guessMimeType(input.filename)), input.file));
            }
            body = multipart.build();
        }
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.addHeader(e.getKey(), e.getValue());
        }
        // Unlike okhttputils, which wraps the form body so that upload progress reaches the
        // callback, this stub posts the body as built, so no upload progress is reported.
        return new RequestCall(builder.post(body).build());
    }

    private static String guessMimeType(String filename) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
        return type == null ? "application/octet-stream" : type;
    }

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
