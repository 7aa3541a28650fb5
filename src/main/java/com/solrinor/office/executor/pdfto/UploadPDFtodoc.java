/*
 * Uploads a local PDF to the Word conversion endpoint and reports the single asynchronous result
 * through onSucceed or onFails. Transport errors are reduced to short messages, and a body whose
 * code is not 0 is treated as failed.
 */
package com.solrinor.office.executor.pdfto;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.tool.UrlUtil;

import java.io.File;

/**
 * des: pdf 转 word文档
 */
public class UploadPDFtodoc implements IExecutor<Response> {


    /**
     * PDF file given by the caller and read when the upload starts.
     */
    private File file;


    public UploadPDFtodoc(File file) {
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
        // The name sent is the time in milliseconds followed by .pdf, for example 1234.pdf,
        // independent of the local file name.
        HttpClient.uploadavator(UrlUtil.UPLOAD_PDFTODOC_URL, System.currentTimeMillis() + ".pdf", this.file, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // The null checks must stay ahead of endsWith. A message ending in 500 maps to
                // 文件解析失败, one ending in 404 maps to 接口异常, and other messages pass through.
                if (e == null){
                    UploadPDFtodoc.this.onFails("未知错误");
                    return;
                }
                if (e.getMessage() == null){
                    UploadPDFtodoc.this.onFails("未知错误");
                    return;
                }
                if (e.getMessage().endsWith("500")){
                    UploadPDFtodoc.this.onFails("文件解析失败");
                    return;
                }
                if (e.getMessage().endsWith("404")){
                    UploadPDFtodoc.this.onFails("接口异常");
                    return;
                }
                UploadPDFtodoc.this.onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response rs) {
                // Success needs code 0; any other code sends the server's msg to onFails.
                if (rs.getCode() != 0) {
                    UploadPDFtodoc.this.onFails(rs.getMsg());
                    return;
                }
                UploadPDFtodoc.this.onSucceed(rs);
            }
        });
    }


}
