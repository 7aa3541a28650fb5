/*
 * Keeps http and https links inside the given WebView and hands any other scheme to the system as
 * a view intent.
 */
package com.solrinor.office.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网络服务访问显示界面
 */
public class LWebViewClient extends WebViewClient {

    private Context context;
    public LWebViewClient(Context context){
        this.context=context;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            // The prefix check is case-sensitive. Returning true below stops the WebView's own
            // loading, and any exception, such as no app for a scheme, is dropped.
            if (url.startsWith("http:") || url.startsWith("https:") ) {
                webView.loadUrl(url);
            } else {
                Intent intent= new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                context.startActivity(intent);
            }
        } catch (Exception e) { }
        return true;
    }

}
