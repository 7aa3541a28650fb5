/*
 * Shows an HTML page bundled in the app assets inside a WebView, with a close button that finishes
 * the screen. StreamToString reads the whole asset as UTF-8 text before it is loaded into the
 * view.
 */
package com.solrinor.office.ui.activity;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.solrinor.office.databinding.ActivityUserprivacyBinding;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class userprivacyActivity extends BaseActivity<ActivityUserprivacyBinding> {

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        Tool.setSystemBarLight(this);
    }


    @Override
    public void initClick() {


        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initAction() {

        // Overview mode together with the wide viewport lays the page out at its own width and
        // zooms out to fit the screen.
        WebSettings webSettings = binding.web.getSettings();
        // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        // 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        // Transparent, so the activity background shows through the page.
        binding.web.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        try {
            String fileContents;
            // An IOException from opening or reading lands in the catch below, which only logs it,
            // leaving the WebView empty.
            InputStream is = getAssets().open("html/user.html",
                    AssetManager.ACCESS_BUFFER);
            fileContents = StreamToString(is);
            is.close();
            // The android_asset base URL makes relative links and images in the page resolve
            // against the assets folder.
            binding.web.loadDataWithBaseURL("file:///android_asset/", fileContents, "text/html", "utf-8", null);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads in 1024-char chunks until read returns -1, and returns an empty string for null input.
     * It leaves the stream open; the caller closes it.
     */
    public static String StreamToString(InputStream in) throws IOException {
        if (null == in) {
            return "";
        }
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        Reader reader = new BufferedReader(new InputStreamReader(in,
                "UTF-8"));
        int n;
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }

        return writer.toString();
    }
}
