/*
 * Asks the server to fetch and convert a PDF from a remote link. execute sends one GET with the
 * encoded link, a stored token header and a username header. The asynchronous reply always ends in
 * exactly one call: onSucceed, or onFails with a short message.
 */
package com.solrinor.office.executor.officeAction;

import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.user;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.JsonCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Call;

/**
 * des: 远程链接文件转换上传
 */
public class UploadUrlPdf implements IExecutor<Response> {

    /**
     * Remote link given by the caller; it is read only when execute builds the request.
     */
    private String url;

    public UploadUrlPdf(String url) {
        this.url = url;
    }

    @Override
    public void execute() {
        requestdata();
    }

    /**
     * Does nothing in this class; it is reached only when the server reports code 0.
     */
    @Override
    public void onSucceed(Response rs) {
    }

    /**
     * Does nothing in this class; it gets either a mapped transport error or the server's own msg.
     */
    @Override
    public void onFails(String msg) {
    }


    private void requestdata() {
        HashMap<String, String> params = new HashMap<>();
        // Encoded so reserved characters in the link, such as & or ?, stay inside this one query
        // value.
        params.put("url", URLEncoder.encode(url));


        user users = SharedPreferencesUtil.getUser();
        String username;
        // 非会员用户名加后缀，服务端按预览处理
        if (users.getUserType().equals("0")){
            // For example, type "0" with name abc sends abcnovippreview; any other type sends the
            // name unchanged.
            username = users.getUsername() + "novippreview";
        }else {
            username = users.getUsername();
        }


        OkHttpUtils.get().url(UrlUtil.UPLOAD_URL_PDF_URL + Tool.getParamsStr(params))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token",""))
                .addHeader("username", username)
                .build()
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Both null checks must run before endsWith, which would throw on a
                        // missing message. A message ending in 500 becomes 文件解析失败, one ending in
                        // 404 becomes 接口异常, and any other message passes through as it is.
                        if (e == null){
                            UploadUrlPdf.this.onFails("未知错误");
                            return;
                        }
                        if (e.getMessage() == null){
                            UploadUrlPdf.this.onFails("未知错误");
                            return;
                        }
                        if (e.getMessage().endsWith("500")){
                            UploadUrlPdf.this.onFails("文件解析失败");
                            return;
                        }
                        if (e.getMessage().endsWith("404")){
                            UploadUrlPdf.this.onFails("接口异常");
                            return;
                        }
                        UploadUrlPdf.this.onFails(e.getMessage());
                    }

                    @Override
                    public void onResponse(Response s, int i) {
                        // A parsed body can still report failure, so any code other than 0 goes to
                        // onFails with msg.
                        if (s.getCode() != 0) {
                            UploadUrlPdf.this.onFails(s.getMsg());
                            return;
                        }
                        UploadUrlPdf.this.onSucceed(s);
                    }
                });


    }


}
