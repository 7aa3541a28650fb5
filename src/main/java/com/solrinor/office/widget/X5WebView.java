/*
 * Both constructors call initWebViewSettings right after super, so a view created in code gets the
 * same settings as one inflated from a layout.
 */
package com.solrinor.office.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView of the HTML result page. The settings are made here, when the layout inflates
 * it, so they hold already for the first loadUrl: the converted pages need JavaScript and DOM
 * storage, load local files, and open zoomed out to the page width with pinch zoom.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        // setSupportZoom allows zooming, and setBuiltInZoomControls turns on the built-in pinch
        // handling for it.
        webSetting.setBuiltInZoomControls(true);
    }
}
