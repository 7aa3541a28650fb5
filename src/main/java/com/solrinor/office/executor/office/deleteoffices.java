/*
 * Deletes several office records in one authenticated GET, handing the whole ids array to
 * Tool.getParamsStr under the single key ids. Success means Response code 0 and calls onSucceed;
 * other codes and exceptions call onFails, and both hooks are empty here.
 */
package com.solrinor.office.executor.office;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

public class deleteoffices implements IExecutor<Response>{

    private String [] ids;

    public deleteoffices(String [] ids){
        // The array is kept by reference, so changing it after construction but before execute
        // changes which ids are sent.
        this.ids = ids;
    }

    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader(UrlUtil.USER_DELATEOFFICES_URL + Tool.getParamsStr("ids",ids), Response.class, new HttpCallback<Response>() {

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
