/*
 * Sends a remote url to UrlUtil.UPLOAD_URL_IMAGE_URL as an OkHttpUtils GET, with the saved token
 * and a username derived from the stored user. Calling execute triggers the request. The
 * JsonCallback later delivers a Response or an error, and each ends in onSucceed or onFails.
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
import java.util.Map;

import okhttp3.Call;

public class UploadUrlImage implements IExecutor<Response> {
	private String url;

	public UploadUrlImage(String url){
		this.url = url;
	}

	@Override
	public void execute() {
		requestdata();
	}

	private void requestdata() {
		Map<String, String> params = new HashMap<String,String>();
		// The url is encoded with the one-argument URLEncoder.encode, which uses the platform
		// default charset. Tool.getParamsStr then appends it to the endpoint.
		params.put("url",URLEncoder.encode(url));
		String urlstr = UrlUtil.UPLOAD_URL_IMAGE_URL + Tool.getParamsStr(params);
		user user = SharedPreferencesUtil.getUser();
		String username;
		// User type "0" has "novippreview" appended, so user abc is sent as abcnovippreview. Any
		// other type sends the plain username.
		if(user.getUserType().equals("0")){
			username = user.getUsername()+"novippreview";
		}else{
			username = user.getUsername();
		}
		OkHttpUtils.get().url(urlstr).addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
				.addHeader("username", username).build().execute(new JsonCallback<Response>(Response.class) {
			@Override
			public void onError(Call call, Exception e, int i) {
				// Null checks precede the suffix tests so endsWith never runs on null. A message
				// ending in 500 becomes the parse-failure text, and one ending in 404 becomes the
				// interface-error text.
				if(e==null){
					onFails("未知错误");
					return;
				}
				if(e.getMessage()==null){
					onFails("未知错误");
					return;
				}
				if(e.getMessage().endsWith("500")){
					onFails("文件解析失败");
					return;
				}
				if(e.getMessage().endsWith("404")){
					onFails("接口异常");
					return;
				}
				onFails(e.getMessage());
			}

			@Override
			public void onResponse(Response response, int i) {
				// The JSON reply counts as success only with code 0. Any other code fails with the
				// server's msg.
				if(response.getCode() != 0){
					onFails(response.getMsg());
					return;
				}
				onSucceed(response);
			}
		});
	}

	@Override
	public void onFails(String msg) {
	}

	@Override
	public void onSucceed(Response data) {
	}
}
