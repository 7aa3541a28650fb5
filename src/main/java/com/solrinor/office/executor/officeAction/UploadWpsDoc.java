/*
 * Uploads a local WPS file through HttpClient.uploadavator and reports the one asynchronous result
 * to onSucceed or onFails. Transport errors are first mapped to short messages, and any non-zero
 * server code counts as a failure.
 */
package com.solrinor.office.executor.officeAction;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.tool.UrlUtil;

import java.io.File;

/**
 * des: wps文档上传
 */
public class UploadWpsDoc implements IExecutor<Response> {


    private File file;


    public UploadWpsDoc(File file) {
        this.file = file;
    }


    @Override
    public void execute() {
        requestdata();
    }


    @Override
    public void onSucceed(Response rs) {
    }

    @Override
    public void onFails(String msg) {
    }


    private void requestdata() {
        // The upload name is the current time in milliseconds plus .wps, for example 1234.wps, not
        // file.getName(); no two uploads made in different milliseconds share a name.
        HttpClient.uploadavator(UrlUtil.UPLOAD_Wps_DOC_URL, System.currentTimeMillis() + ".wps", this.file, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // The null checks must come before endsWith to avoid a NullPointerException.
                // Endings of 500 or 404 map to fixed messages; any other message passes through
                // unchanged.
                if (e == null){
                    UploadWpsDoc.this.onFails("未知错误");
                    return;
                }
                if (e.getMessage() == null){
                    UploadWpsDoc.this.onFails("未知错误");
                    return;
                }
                if (e.getMessage().endsWith("500")){
                    UploadWpsDoc.this.onFails("文件解析失败");
                    return;
                }
                if (e.getMessage().endsWith("404")){
                    UploadWpsDoc.this.onFails("接口异常");
                    return;
                }
                UploadWpsDoc.this.onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response rs) {
                // Code 0 is the only success; any other code reports the server's msg as the
                // failure.
                if (rs.getCode() != 0) {
                    UploadWpsDoc.this.onFails(rs.getMsg());
                    return;
                }
                UploadWpsDoc.this.onSucceed(rs);
            }
        });
    }


}
