/*
 * Fetches the list of supported translation languages with a GET through
 * HttpClient.HttpGetWithHeader and takes no input. A transport exception passes its message to
 * onFails, and a Response with code 0 goes to onSucceed. Any other code hands the server's msg to
 * onFails.
 */
package com.solrinor.office.executor.translate;

import com.solrinor.office.bean.Response;
import com.solrinor.office.executor.IExecutor;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.tool.UrlUtil;

public class TranslateLanguageSupportList  implements IExecutor<Response> {
    @Override
    public void execute() {
        requestdata();
    }

    private void requestdata() {
        HttpClient.HttpGetWithHeader(UrlUtil.TRANSLATE_LANGUAGE_SUPPORT_LIST,Response.class, new HttpCallback<Response>() {
            @Override
            public void onFail(Exception e) {
                onFails(e.getMessage());
            }

            @Override
            public void onSuccess(Response data) {
                // Only code 0 counts as success.
                if (data.getCode()!=0){
                    onFails(data.getMsg());
                    return;
                }
                onSucceed(data);
            }
        });
    }

    @Override
    public void onFails(String msg) {

    }

    /**
     * onFails and onSucceed have empty bodies here, so a caller gets the list by overriding them.
     */
    @Override
    public void onSucceed(Response res) {

    }
}
