/*
 * Uploads the held file to UrlUtil.UPLOAD_PPT_DOC_URL via HttpClient.uploadavator when execute
 * runs. Every callback path finishes with exactly one onSucceed or onFails call.
 */
package com.solrinor.office.executor.officeAction;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.tool.UrlUtil;

import java.io.File;

public class UploadPptDoc implements IExecutor<Response> {
	private File file;

	public UploadPptDoc(File file){
		this.file = file;
	}

	@Override
	public void execute() {
		requestdata();
	}

	private void requestdata() {
		// The remote name is the millisecond clock plus ".ppt", for example 12345.ppt.
		HttpClient.uploadavator(UrlUtil.UPLOAD_PPT_DOC_URL, System.currentTimeMillis()+".ppt",file, new HttpCallback<Response>() {

			@Override
			public void onSuccess(Response data) {
				// Only code 0 reaches onSucceed; other codes fail with the server's msg.
				if(data.getCode() != 0){
					onFails(data.getMsg());
					return;
				}
				onSucceed(data);
			}
			@Override
			public void onFail(Exception e) {
				// An exception that is null, or that has no message, gives the unknown-error text.
				// The 500 and 404 suffixes map to fixed texts.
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
				return;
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
