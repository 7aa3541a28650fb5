/*
 * In-app browser for choosing a web page and converting its address into a PDF or images on the
 * server. initAction configures the WebView and loads a start page, keeping the url field in step
 * with navigation. initClick wires the toolbar; the convert button validates the field and calls
 * starts, which requires a login before convert runs. convert reads the "action" extra: "urlPdf"
 * uploads the address, downloads the resulting PDF and opens downloadpreviewActivity, while
 * "urlImage" opens imgresultActivity directly. Both post a ConvertEvent "ok" and finish this
 * screen. The url text field is the shared state that navigation writes and every button reads.
 */
package com.solrinor.office.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrinor.office.R;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.databinding.ActivityWebOfficeBinding;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.executor.officeAction.UploadUrlImage;
import com.solrinor.office.executor.officeAction.UploadUrlPdf;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.base.BaseActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class WebOfficeActivity extends BaseActivity<ActivityWebOfficeBinding> {

    private ValueCallback<Uri> uploadMessage;
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // 重置VmPolicy，不再检测file://Uri对外暴露
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void initAction() {
        // Read once; convert compares it with "urlPdf" and "urlImage", and any other value makes
        // the convert button do nothing past the login checks.
        action = this.getIntent().getStringExtra("action");
        mWebView = findViewById(R.id.webview);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        // A desktop Chrome user agent, so sites send the page they would serve a desktop browser
        // rather than their mobile version.
        String CrawlerUserAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/101.0.0.0 Safari/537.36";
        webSettings.setUserAgentString(CrawlerUserAgent);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setDisplayZoomControls(true);
        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs whenever a page reports its title and refreshes both arrows from the
                // WebView's history: when there is no history in a direction, the icon is greyed
                // and the button disabled.
                if (!mWebView.canGoBack()) {
                    binding.webback.setImageDrawable(Tool.tintDrawable(WebOfficeActivity.this, R.drawable.ic_arrow_right, R.color.grey_40));
                    binding.webback.setEnabled(false);
                } else {
                    binding.webback.setImageDrawable(Tool.tintDrawable(WebOfficeActivity.this, R.drawable.ic_arrow_right, android.R.color.black));
                    binding.webback.setEnabled(true);
                }
                if (!mWebView.canGoForward()) {
                    binding.webreback.setImageDrawable(Tool.tintDrawable(WebOfficeActivity.this, R.drawable.ic_arrow_right, R.color.grey_40));
                    binding.webreback.setEnabled(false);
                } else {
                    binding.webreback.setImageDrawable(Tool.tintDrawable(WebOfficeActivity.this, R.drawable.ic_arrow_right, android.R.color.black));
                    binding.webreback.setEnabled(true);
                }
                super.onReceivedTitle(view, title);
            }

            // 用自己的对话框响应js的alert()
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog cannot be cancelled and only OK confirms the result, so the page's
                // script stays blocked until the user taps OK; returning true tells the WebView
                // the alert was handled here.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebOfficeActivity.this.context);
                builder.setTitle("来自网页的提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create();
                builder.show();

                return true;
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent;
                try {
                    // Any scheme other than http and https is handed to another app as a browsable
                    // VIEW intent with component and selector cleared, so it resolves like a link
                    // tapped in a browser; a tel: or mailto: link, for example, leaves the
                    // WebView.
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        context.startActivity(intent);
                        return true;
                    }
                    // Web addresses stay in this WebView and are mirrored into the url field,
                    // which the convert button reads.
                    binding.url.setText(url);
                    view.loadUrl(url);
                } catch (Exception ex) {
                }
                // Any exception, such as no app handling the scheme, is swallowed. True is
                // returned in every case, so the WebView never loads a link on its own.
                return true;
            }
        });
        // shouldOverrideUrlLoading is not called for loadUrl, so the field is set by hand to match
        // the start page.
        binding.webview.loadUrl("http://www.baidu.com/");
        binding.url.setText("http://www.baidu.com/");
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        binding.ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The load button only rejects an empty field; unlike convert and the keyboard
                // action, it does not run Tool.isHttpUrl.
                if(binding.url.getText().toString().equals("")){
                    DialogAlert.show_alert(WebOfficeActivity.this.context, "请输入网址!");
                }else{
                    binding.webview.loadUrl(binding.url.getText().toString());
                }
            }
        });

        binding.convert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Convert requires a non-empty field that passes Tool.isHttpUrl before starts runs
                // the login checks.
                if(binding.url.getText().toString().equals("")){
                    DialogAlert.show_alert(WebOfficeActivity.this.context, "请输入网址!");
                }else if(!Tool.isHttpUrl(binding.url.getText().toString())){
                    DialogAlert.show_alert(WebOfficeActivity.this.context, "请输入正确网址!");
                }else{
                    starts();
                }
            }
        });


        binding.url.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard action applies the same two checks as convert but loads the page
                // instead.
                if(binding.url.getText().toString().equals("")){
                    DialogAlert.show_alert(WebOfficeActivity.this.context, "请输入网址!");
                }else if(!Tool.isHttpUrl(binding.url.getText().toString())){
                    DialogAlert.show_alert(WebOfficeActivity.this.context, "请输入正确网址!");
                }else {
                    binding.webview.loadUrl(binding.url.getText().toString());
                }
                // Returning false leaves the editor's default action handling in place after the
                // load.
                return false;
            }
        });

        binding.refresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mWebView.reload();
            }
        });

        binding.webback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mWebView.goBack();
            }
        });

        binding.webreback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mWebView.goForward();
            }
        });
    }

    public void starts(){
        // Both a stored username and a stored user object are required; if either is missing, the
        // login dialog opens and nothing is uploaded.
        if(SharedPreferencesUtil.getString("username", "").equals("")) {
            DialogAlert.show_tologin(context);
            return;
        }
        if(SharedPreferencesUtil.getUser()==null){
            DialogAlert.show_tologin(context);
            return;
        }
        convert();
    }

    private String action;

    private void convert() {
        if (action.equals("urlPdf")) {
            showProgress(false);

            new UploadUrlPdf(binding.url.getText().toString()) {
                @Override
                public void onSucceed(final Response response) {
                    hideProgress();
                    // response.getData() is serialized and parsed again to turn the generic data
                    // into an office object.
                    final office info = new Gson().fromJson(new Gson().toJson(response.getData()), office.class);
                    Log.e("TAG", "onSucceed: "+new Gson().toJson(info));
                    // User type "0" downloads the file at getFixdata and every other type the one
                    // at getUrl; the two branches differ only in that address.
                    if(SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                        // The saved name runs from the address's last "/" to its last ".", plus
                        // ".pdf": ".../files/report.docx" gives "/report.pdf". The second argument
                        // comes from FileUtil.getcustum, given the file type without its first
                        // character, so ".pdf" passes "pdf".
                        HttpClient.downloadFile(info.getFixdata()+"", FileUtil.getcustum(info.getFiletype().substring(1)),
                                info.getFixdata().toString().substring(info.getFixdata().toString().lastIndexOf("/"),
                                        info.getFixdata().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                    @Override
                                    public void onFail(Exception e) {
                                        DialogAlert.show_alert(WebOfficeActivity.this.context, e.getMessage());
                                        hideProgress();
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        hideProgress();
                                        EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                        Intent intent = new Intent(WebOfficeActivity.this, downloadpreviewActivity.class);
                                        // Maps the remote address to the local path in
                                        // preferences, keyed by the address as a string.
                                        SharedPreferencesUtil.putString(""+info.getFixdata(), file.getAbsolutePath());
                                        intent.putExtra("office", new Gson().toJson(response.getData()));
                                        intent.putExtra("action", action);
                                        // finish only schedules the teardown, so the preview still
                                        // starts from this screen; it receives the raw data JSON,
                                        // not the parsed info.
                                        finish();
                                        startActivity(intent);
                                    }
                                });
                    }else{
                        // Same as the branch above, using getUrl for both the download and the
                        // file name.
                        HttpClient.downloadFile(info.getUrl()+"", FileUtil.getcustum(info.getFiletype().substring(1)),
                                info.getUrl().toString().substring(info.getUrl().toString().lastIndexOf("/"),
                                        info.getUrl().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                    @Override
                                    public void onFail(Exception e) {
                                        DialogAlert.show_alert(WebOfficeActivity.this.context, e.getMessage());
                                        hideProgress();
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        hideProgress();
                                        EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                        Intent intent = new Intent(WebOfficeActivity.this, downloadpreviewActivity.class);
                                        // Keyed by getUrl here, matching the address that was
                                        // downloaded.
                                        SharedPreferencesUtil.putString(""+info.getUrl(), file.getAbsolutePath());
                                        intent.putExtra("office", new Gson().toJson(response.getData()));
                                        intent.putExtra("action", action);
                                        finish();
                                        startActivity(intent);
                                    }
                                });
                    }
                }

                @Override
                public void onFails(String msg) {
                    hideProgress();
                    // Matches the server messages exactly: the VIP-expired text opens the VIP
                    // dialog, the token-expired text opens the login dialog, and anything else is
                    // shown as it came.
                    if(msg.equals("vip已过期!")){
                        DialogAlert.show_vip(WebOfficeActivity.this.context);
                    }else if(msg.equals("token已过期")){
                        DialogAlert.show_tologin(WebOfficeActivity.this.context);
                    }else {
                        DialogAlert.show_alert(WebOfficeActivity.this.context, msg);
                    }
                }

            }.execute();
        }else if (action.equals("urlImage")) {
            showProgress(false);

            new UploadUrlImage(binding.url.getText().toString()) {
                @Override
                public void onSucceed(final Response response) {
                    hideProgress();
                    // Posted before the result is parsed. No file is downloaded on this path, and
                    // the image screen gets the parsed info as JSON plus its id.
                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                    final office info = new Gson().fromJson(new Gson().toJson(response.getData()), office.class);
                    Intent intent = new Intent(WebOfficeActivity.this.context, imgresultActivity.class);
                    intent.putExtra("office", new Gson().toJson(info));
                    intent.putExtra("id", info.getId());
                    intent.putExtra("action", action);
                    finish();
                    startActivity(intent);
                }

                @Override
                public void onFails(String msg) {
                    hideProgress();
                    // Same message handling as the PDF path.
                    if(msg.equals("vip已过期!")){
                        DialogAlert.show_vip(WebOfficeActivity.this.context);
                    }else if(msg.equals("token已过期")){
                        DialogAlert.show_tologin(WebOfficeActivity.this.context);
                    }else {
                        DialogAlert.show_alert(WebOfficeActivity.this.context, msg);
                    }
                }

            }.execute();
        }
    }

    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Looked up by R.id.webview in initAction; the handlers use it and binding.webview for the
     * same view.
     */
    private WebView mWebView;

}
