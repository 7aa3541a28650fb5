/*
 * Shows a converted document as a web page in the X5 WebView, choosing which page to load from the
 * user's VIP state. initAction reads the "office" JSON, "id", "path" and "pdfHtml" extras. For a
 * non-VIP user on a document with non-empty fixdata it calls init with overview_mark.html under
 * UrlUtil.UPLOAD_HTML_URL; otherwise it uses overview.html. The unlock button re-syncs the user
 * and, once the stored type is no longer "0", switches to the plain page, reveals sharing and
 * saves the document to the user's list through addoffice. init records the URL that the share
 * button sends.
 */
package com.solrinor.office.ui.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieSyncManager;

import com.google.gson.Gson;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.databinding.ActivityHtmlBinding;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.executor.office.addoffice;
import com.solrinor.office.executor.user.SyncUser;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.ShareUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.ui.base.BaseActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

import org.greenrobot.eventbus.EventBus;

public class htmlActivity extends BaseActivity<ActivityHtmlBinding> {
    private office office;
    private String url;
    private String id;
    private String path;
    /**
     * Folder name from the "pdfHtml" extra. When it is empty the "id" extra names the folder
     * instead, so the page is UPLOAD_HTML_URL + folder + "/overview.html" or
     * "/overview_mark.html".
     */
    private String action;
    @Override
    public void onCreateView(Bundle bundle) {
        // Installs a VM policy built from a fresh builder, replacing whatever VM-wide StrictMode
        // policy was in force before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void initClick() {
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the URL last passed to init, so after unlocking this is the plain
                // overview.html rather than the marked page.
                new ShareUtil(context).shareText(url);
            }
        });
        binding.uulock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Syncs with the stored username and token. On failure only an alert is shown and
                // the lock stays in place.
                new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {
                    @Override
                    public void onFails(String error) {
                        DialogAlert.show_alert(context, "网络错误!");
                    }

                    @Override
                    public void onSucceed(Response jsondata) {
                        // The stored user type is read again after the sync returns. "0" still
                        // means non-VIP and opens the purchase screen instead of unlocking.
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            startActivity(buyvipActivity.class);
                        } else {
                            binding.share.setVisibility(View.VISIBLE);
                            binding.uulock.setVisibility(View.GONE);
                            // The tip panel is hidden through alpha rather than visibility, so its
                            // repeating bob animation is only made invisible, not stopped.
                            binding.vipTipPanel.setAlpha(0);
                            // action is never null here, since initAction maps a missing "pdfHtml"
                            // extra to "".
                            if(action.equals("")){
                                init(UrlUtil.UPLOAD_HTML_URL + id + "/overview.html");
                            }else{
                                init(UrlUtil.UPLOAD_HTML_URL + action + "/overview.html");
                            }
                            //添加到我的文档列表，然后通知主页刷新
                            new addoffice(office) {
                                @Override
                                public void onFails(String error) {
                                    DialogAlert.show_alert(context, error);
                                }

                                @Override
                                public void onSucceed(Response response) {
                                    // Posts ConvertEvent "ok" before showing the alert, so
                                    // subscribers refresh whatever happens to the dialog. The
                                    // listener passed to the dialog has an empty body.
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    DialogAlert.show_alert(context, "转换文档已保存,您可前往主页-文档页查看!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                }
                            }.execute();

                        }
                    }
                }.execute();
            }
        });
    }

    @Override
    public void initAction() {
        // Parsed from the "office" JSON extra. Its fixdata decides between the plain and the
        // marked page for non-VIP users, and it is the record addoffice saves on unlock.
        office = new Gson().fromJson(getIntent().getStringExtra("office"), office.class);
        id = getIntent().getStringExtra("id");
        path = getIntent().getStringExtra("path");
        // A missing extra becomes "" instead of null, which lets the equals("") checks below run.
        action=getIntent().getStringExtra("pdfHtml")==null?"":getIntent().getStringExtra("pdfHtml");
        // With no stored user nothing is loaded, since every init call in this method sits inside
        // this check.
        if (SharedPreferencesUtil.getUser()!=null){
            if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                // The trial dialog appears only while "vippreview" is empty. Choosing to try
                // stores a non-empty marker, so later visits skip the dialog; choosing to buy
                // leaves it empty.
                if (SharedPreferencesUtil.getString("vippreview", "").equals("")) {
                    DialogAlert.show_preview_novip(context, new DialogAlert.onVipAlertListener() {
                        @Override
                        public void onTry() {
                            SharedPreferencesUtil.putString("vippreview", "aaaa");
                        }

                        @Override
                        public void onBuy() {
                            startActivity(buyvipActivity.class);
                        }
                    });
                }
                // Only documents with non-empty fixdata get the lock: share is hidden and the
                // unlock button is shown.
                if (office.getFixdata() != null && !office.getFixdata().equals("")) {
                    binding.share.setVisibility(View.GONE);
                    binding.uulock.setVisibility(View.VISIBLE);
                    // After 3 s the tip panel slides to translationY 0 over 500 ms. When that
                    // ends, a TranslateAnimation bobs it 30 px up and back, 400 ms each way,
                    // repeating forever after a 1 s start offset.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            binding.vipTipPanel.animate().translationY(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    TranslateAnimation animation1 = new TranslateAnimation(
                                            0, 0,
                                            0, -30);
                                    animation1.setDuration(400);
                                    animation1.setInterpolator(new AccelerateDecelerateInterpolator());
                                    animation1.setRepeatCount(Animation.INFINITE);
                                    animation1.setRepeatMode(Animation.REVERSE);
                                    animation1.setStartOffset(1000);
                                    binding.vipTipPanel.startAnimation(animation1);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();

                        }
                    }, 3000);
                }
                // Non-VIP page choice: null or empty fixdata loads overview.html, and anything
                // else loads overview_mark.html. With id "42" and no pdfHtml, a document with
                // fixdata gives UPLOAD_HTML_URL + "42/overview_mark.html".
                if(office.getFixdata()==null){
                    if(action.equals("")){
                        init(UrlUtil.UPLOAD_HTML_URL + id + "/overview.html");
                    }else{
                        init(UrlUtil.UPLOAD_HTML_URL + action + "/overview.html");
                    }

                }else{
                    if(office.getFixdata().equals("")){
                        if(action.equals("")){
                            init(UrlUtil.UPLOAD_HTML_URL + id + "/overview.html");
                        }else{
                            init(UrlUtil.UPLOAD_HTML_URL + action + "/overview.html");
                        }
                    }else{
                        if(action.equals("")){
                            init(UrlUtil.UPLOAD_HTML_URL + id + "/overview_mark.html");
                        }else{
                            init(UrlUtil.UPLOAD_HTML_URL + action + "/overview_mark.html");
                        }

                    }
                }
            } else {
                // Users of any type other than "0" always get overview.html.
                if(action.equals("")){
                    init(UrlUtil.UPLOAD_HTML_URL + id + "/overview.html");
                }else{
                    init(UrlUtil.UPLOAD_HTML_URL + action + "/overview.html");
                }
            }
        }

    }
    /**
     * Stores url for the share button, starts loading, then installs the clients and settings. It
     * is called again on unlock, which reloads the same WebView and installs fresh clients.
     */
    private void init(String url) {
        this.url = url;
        binding.tbswebView.loadUrl(url);

        binding.tbswebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            // Returning true keeps every link tap from navigating, so the view stays on the loaded
            // page and nothing else opens the link here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {

                return true;
            }

        });

        // Both JavaScript dialog handlers defer to the superclass's default handling.
        binding.tbswebView.setWebChromeClient(new WebChromeClient() {
            View myVideoView;
            View myNormalView;
            IX5WebChromeClient.CustomViewCallback callback;



            ///////////////////////////////////////////
            //处理javascript中的alert
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            ///////////////////////////////////////////
            //处理javascript中的confirm
            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsConfirm(arg0, arg1, arg2, arg3);
            }

        });
        WebSettings webSetting = binding.tbswebView.getSettings();
        webSetting.setAllowFileAccess(true);

        // SINGLE_COLUMN layout, combined with a wide viewport and overview mode, fits the page to
        // the screen width, while the zoom settings let the user enlarge it.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSetting.setSupportZoom(true);

        webSetting.setBuiltInZoomControls(true);

        webSetting.setUseWideViewPort(true);

        webSetting.setSupportMultipleWindows(false);

        webSetting.setLoadWithOverviewMode(true);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // The app cache, databases and geolocation data live in app-private directories from
        // getDir, and the app cache has no size cap.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        TbsLog.d("time-cost", "cost time: " + (time));
        // createInstance must run before getInstance, which otherwise throws; sync then writes the
        // cookie store to storage.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }
}
