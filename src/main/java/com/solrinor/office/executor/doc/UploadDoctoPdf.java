/*
 * Sends a file to the .doc-to-PDF endpoint and turns the HttpCallback result into one call of
 * onSucceed or onFails. A Response code of 0 means success. Both hooks are empty, so handling
 * lives in an overriding subclass.
 */
package com.solrinor.office.executor.doc;

import android.util.Log;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.tool.UrlUtil;

import java.io.File;

public class UploadDoctoPdf implements IExecutor<Response>{

    private File file;

    public UploadDoctoPdf(File file){
        this.file = file;
    }

    @Override
    public void execute() {

        requestdata();


    }

    private void requestdata() {


        // The upload name is the millisecond clock value followed by .doc, so repeated uploads get
        // differing names.
        HttpClient.uploadavator(UrlUtil.UPLOAD_WORDTOPDF_URL, System.currentTimeMillis() + ".doc", file, new HttpCallback<Response>() {

            @Override
            public void onSuccess(Response data) {
                if (data.getCode() != 0){
                    onFails(data.getMsg());
                    return;
                }
                onSucceed(data);
            }

            @Override
            public void onFail(Exception e) {
                // Guards run in order: null exception, then null message, then the status suffix
                // checks, so endsWith is never called on null.
                if (e==null){
                    onFails("未知错误");
                    return;
                }
                Log.e("TAG", "onFail: "+e.getMessage() );
                if (e.getMessage() == null){
                    onFails("未知错误");
                    return;
                }

                // Example: a message that ends in "500" yields the parse-failure text, one ending
                // in "404" yields the endpoint-error text, and any other message is forwarded
                // verbatim.
                if (e.getMessage().endsWith("500")){
                    onFails("文件解析失败");
                    return;
                }
                if (e.getMessage().endsWith("404")){
                    onFails("接口异常");
                    return;
                }
                onFails(e.getMessage());
            }
        });



    }

    @Override
    public void onSucceed(Response data) {


    }

    @Override
    public void onFails(String errorMessage) {
    }
}
