/*
 * Uploads a local PDF for conversion to images, at a caller-chosen dp, through
 * HttpClient.uploadavator_selectdp. The one asynchronous reply ends in onSucceed or onFails.
 * Transport errors are mapped to short messages, and non-zero codes count as failures.
 */
package com.solrinor.office.executor.pdfto;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.tool.UrlUtil;

import java.io.File;

/**
 * des: pdf转图片
 */
public class UploadPDFtopic implements IExecutor<Response> {


    /**
     * The PDF to upload; it is read only when execute runs.
     */
    private File file;
    /**
     * Passed to uploadavator_selectdp exactly as given, with no check here.
     */
    private String dp;//PDF分辨率

    public UploadPDFtopic(File file, String dp) {
        this.file = file;
        this.dp = dp;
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
        // The name sent is the millisecond time plus .pdf, for example 1234.pdf, and dp goes
        // alongside the file in the same call.
        HttpClient.uploadavator_selectdp(UrlUtil.UPLOAD_PDFTOPIC_URL, dp, System.currentTimeMillis() + ".pdf", this.file, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // Null guards come before endsWith. A 500 ending gives 文件解析失败, a 404 ending gives
                // 接口异常, and other messages are forwarded unchanged.
                if (e == null){
                    UploadPDFtopic.this.onFails("未知错误");
                    return;
                }
                if (e.getMessage() == null){
                    UploadPDFtopic.this.onFails("未知错误");
                    return;
                }
                if (e.getMessage().endsWith("500")){
                    UploadPDFtopic.this.onFails("文件解析失败");
                    return;
                }
                if (e.getMessage().endsWith("404")){
                    UploadPDFtopic.this.onFails("接口异常");
                    return;
                }
                UploadPDFtopic.this.onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response rs) {
                // Only code 0 reaches onSucceed; any other code reports the server's msg.
                if (rs.getCode() != 0) {
                    UploadPDFtopic.this.onFails(rs.getMsg());
                    return;
                }
                UploadPDFtopic.this.onSucceed(rs);
            }
        });
    }


}
