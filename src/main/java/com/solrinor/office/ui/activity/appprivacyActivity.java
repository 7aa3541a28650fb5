/*
 * Shows a bundled HTML page from the app's assets in a WebView, with a close button that finishes
 * the activity. initAction reads html/index.html into a string through StreamToString and hands it
 * to the WebView; initClick wires the close button.
 */
package com.solrinor.office.ui.activity;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.solrinor.office.databinding.ActivityAppprivacyBinding;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class appprivacyActivity extends BaseActivity<ActivityAppprivacyBinding> {
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        Tool.setSystemBarLight(this);
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAction() {
        WebSettings settings = binding.web.getSettings();
        // Overview mode with a wide viewport lets the page's own viewport width apply and zooms
        // out so the page's width fits the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        binding.web.setBackgroundColor(Color.TRANSPARENT);//设置为透明背景
        InputStream inputStream;// 加载assets目录下的html文件
        try {
            inputStream = getAssets().open("html/index.html",AssetManager.ACCESS_BUFFER);// AssetManager.ACCESS_BUFFER 访问模式
            String result = StreamToString(inputStream);
            inputStream.close();
            binding.web.loadDataWithBaseURL("file:///android_asset/",result, "text/html", "utf-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * InputStream转换成String
     * @param in 输入流
     * @return 获得String结果
     * @throws IOException IO异常
     */
    public static String StreamToString(InputStream in) throws IOException {
        // A null stream yields an empty string. Otherwise text is decoded as UTF-8 and copied in
        // chunks of up to 1024 chars until read returns -1. The stream is not closed here, so the
        // caller closes it, as initAction does.
        if (in == null) {
            return "";
        }
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        int n;

        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }
        return writer.toString();
    }
}
