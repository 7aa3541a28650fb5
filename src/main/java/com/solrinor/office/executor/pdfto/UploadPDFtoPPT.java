/*
 * Uploads a local PDF to the PPT conversion endpoint and sends the one asynchronous outcome to
 * onSucceed or onFails. Failed requests get short mapped messages, and a parsed body with a
 * non-zero code is reported as a failure using its msg.
 */
package com.solrinor.office.executor.pdfto;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.tool.UrlUtil;

import java.io.File;

/**
 * des: pdf转PPT
 */
public class UploadPDFtoPPT implements IExecutor<Response> {


    /**
     * The PDF to upload; it is used only once execute runs.
     */
    private File file;


    public UploadPDFtoPPT(File file) {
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
        // The upload name is the millisecond time plus .pdf, for example 1234.pdf, rather than the
        // file's own name.
        HttpClient.uploadavator(UrlUtil.UPLOAD_PDFTOPPT_URL, System.currentTimeMillis() + ".pdf", this.file, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                // The null checks prevent endsWith from throwing. A 500 ending becomes 文件解析失败, a
                // 404 ending becomes 接口异常, and any other text is passed on as it is.
                if (e == null){
                    UploadPDFtoPPT.this.onFails("未知错误");
                    return;
                }
                if (e.getMessage() == null){
                    UploadPDFtoPPT.this.onFails("未知错误");
                    return;
                }
                if (e.getMessage().endsWith("500")){
                    UploadPDFtoPPT.this.onFails("文件解析失败");
                    return;
                }
                if (e.getMessage().endsWith("404")){
                    UploadPDFtoPPT.this.onFails("接口异常");
                    return;
                }
                UploadPDFtoPPT.this.onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response rs) {
                // A non-zero code is a server-side refusal, reported through its msg.
                if (rs.getCode() != 0) {
                    UploadPDFtoPPT.this.onFails(rs.getMsg());
                    return;
                }
                UploadPDFtoPPT.this.onSucceed(rs);
            }
        });
    }


}
