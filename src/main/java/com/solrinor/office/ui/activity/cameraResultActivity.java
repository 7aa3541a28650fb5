/*
 * Shows a set of captured page images in a ViewPager, lets the user edit each page, and then hands
 * the edited pages to the conversion chosen by the "action" intent extra. Editing covers filters,
 * saturation, brightness, contrast, rotating, cropping, replacing and deleting. Four lists indexed
 * by page position are kept in step: lists (file paths), listimg (page views), gpulist (one
 * GPUImageUtil per page) and editstatelist (the chosen filter per page), and every edit removes
 * and reinserts at the current index. The done button runs doaction, which writes the shown
 * bitmaps to disk through getFiles and then either saves them locally or uploads them with
 * MOkHttpUtils, downloads the server's document and opens a preview screen. bottomProgressDots
 * brings the counter, buttons and seek bars back in line with the current page after every page
 * change or edit.
 */
package com.solrinor.office.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.R;
import com.solrinor.office.bean.EditState;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.bean.pic;
import com.solrinor.office.databinding.ActivityCameraresultBinding;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.GPUImageBlackWhiteFilter;
import com.solrinor.office.tool.GPUImageUtil;
import com.solrinor.office.tool.ImageTool;
import com.solrinor.office.tool.PdfItextUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.tool.http.JsonCallback;
import com.solrinor.office.tool.http.MOkHttpUtils;
import com.solrinor.office.ui.base.BaseActivity;
import com.solrinor.office.widget.RotateImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.greenrobot.eventbus.EventBus;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Both seek bars send their events to this class; only onStopTrackingTouch reacts, and it tells
 * the bars apart by view id.
 */
public class cameraResultActivity extends BaseActivity<ActivityCameraresultBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Because the field is static, all instances of this activity share the value. initAction
     * overwrites it from the intent, and doaction, the adapter and the upload callbacks all read
     * it.
     */
    private static String action = "";
    /**
     * Holds the file path of each page. initAction replaces it with the list parsed from the
     * "imglist" extra. The adapter is built on this same list object, so removals made here change
     * the adapter's page count.
     */
    private List<String> lists = new ArrayList<>();
    /**
     * Filled by the adapter's instantiateItem, one view per position. The bitmap held by each view
     * is what gets saved, uploaded, rotated or cropped, so any filter still showing is included.
     */
    private List<RotateImageView> listimg = new ArrayList<>();
    /**
     * Holds one GPUImageUtil per page, built from that page's decoded file. Its getBitmap result
     * is the starting image for every filter button, so filters replace each other instead of
     * piling up.
     */
    private List<GPUImageUtil> gpulist = new ArrayList<>();
    /**
     * Holds the selected filter index per page. It starts at -1, becomes 0 to 5 through
     * switchFilter, and is reset to 0 when a filter is applied or reset.
     */
    private List<EditState> editstatelist = new ArrayList<>();
    private boolean isshowlj = false;
    private boolean isshowedit = false;

    /**
     * Only styles the system bar here; pages, listeners and seek bars are set up in initAction and
     * initClick.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        Tool.setSystemBarLight(cameraResultActivity.this);

    }

    /**
     * Shows the login prompt. It is used when no username or user is stored, and when the server
     * replies "token已过期" (token expired).
     */
    private void doToast() {
        DialogAlert.show_tologin(context);
    }

    /**
     * Shows the VIP prompt. Callers pair it with the "showvips" preference, so the prompt appears
     * once; after that, callers open buyvipActivity directly.
     */
    private void doVipToast() {
        DialogAlert.show_vip(context);
    }

    /**
     * Sends the current pages to the processing step that matches action. getFiles runs first so
     * every branch works on freshly saved copies of what is on screen. An action that matches no
     * branch still writes those copies but sends nothing.
     */
    public void doaction() {
        // Entries stay null for pages whose bitmap could not be saved; the scanform branch checks
        // the first one before uploading.
        File[] files = getFiles();
        // The ID card and bank card kinds upload every page, with type codes 1 and 2. Business
        // licence, passport, driver licence and vehicle licence (codes 3 to 6) upload only the
        // first page through topdfsingle.
        if (action.equals("idcartopdf"))
            topdf(files, 1);
        else if (action.equals("cartopdf"))
            topdf(files, 2);
        else if (action.equals("yyzztopdf"))
            topdfsingle(files[0], 3);
        else if (action.equals("passporttopdf"))
            topdfsingle(files[0], 4);
        else if (action.equals("drivelisencetopdf"))
            topdfsingle(files[0], 5);
        else if (action.equals("xxztopdf"))
            topdfsingle(files[0], 6);
        else if (action.equals("highscan"))
            saveLocal(files);
        else if (action.equals("scantext")) {
            // The progress dialog opened here is closed first thing in both onError and
            // onResponse, before any dialog or screen change.
            showProgress(false);
            // Each upload builds a client with 100-second connect, read and write timeouts and
            // HTTP/1.1 only. It is passed to MOkHttpUtils.initClient before the request is built,
            // and the per-request timeouts of 100000 ms match the same 100 seconds.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .writeTimeout(100, TimeUnit.SECONDS)
                    .protocols(Arrays.asList(Protocol.HTTP_1_1))
                    .build();
            MOkHttpUtils.initClient(okHttpClient);
            // Sends a multipart POST with every page under the "files" field. The Auth_Token and
            // username headers come from SharedPreferences, and are sent as empty strings if those
            // keys are missing.
            MOkHttpUtils.Mpost()
                    .url(UrlUtil.UPLOAD_SCAN_TEXT)
                    .addFiles("files", files)
                    .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                    .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                    .build()
                    .connTimeOut(100000)
                    .readTimeOut(100000)
                    .writeTimeOut(100000)
                    .execute(new JsonCallback<Response>(Response.class) {

                        // A transport or parse failure is shown in an alert with the exception
                        // message and is also logged.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hideProgress();
                            DialogAlert.show_alert(context, "识别失败啦:"+e.getMessage());
                            Log.e("TAG", "onResponse: " + e.getMessage());
                        }

                        @Override
                        public void onResponse(Response result, int id) {
                            Log.e("TAG", "onResponse: " + new Gson().toJson(result));
                            hideProgress();
                            // Code 0 means success. For any other code, the branch is chosen by
                            // comparing the server message text exactly, so a changed message
                            // wording falls through to the plain alert.
                            if (result.getCode() == 0) {
                                // result.getData() arrives as a generic object, so it is turned
                                // back into JSON and parsed into office to reach typed fields such
                                // as getOriginalfile.
                                office office1 = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                                //跳转预览
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                Intent intent = new Intent(context, scantextActivity.class);
                                intent.putExtra("office", new Gson().toJson(result.getData()));
                                Log.e("TAG", "onResponse: " + office1.getOriginalfile());
                                // originalfile holds a JSON list of server keys, one per uploaded
                                // page, in upload order. Each key is stored in SharedPreferences
                                // with the local path at the same index, for example the first key
                                // maps to lists.get(0). A list longer than lists makes lists.get
                                // throw.
                                List<String> stringList = new Gson().fromJson(office1.getOriginalfile() + "", new TypeToken<List<String>>() {
                                }.getType());
                                int i = 0;
                                for (String key : stringList) {
                                    SharedPreferencesUtil.putString(key, lists.get(i));
                                    i++;
                                }
                                startActivity(intent);
                                finish();
                            } else if (result.getMsg().equals("您不是vip!")) {
                                if (SharedPreferencesUtil.getString("showvips", "").equals("")) {
                                    doVipToast();
                                    SharedPreferencesUtil.putString("showvips", "aa");
                                } else {
                                    startActivity(buyvipActivity.class);
                                }
                            } else if (result.getMsg().equals("vip已过期!")) {
                                if (SharedPreferencesUtil.getString("showvips", "").equals("")) {
                                    doVipToast();
                                    SharedPreferencesUtil.putString("showvips", "aa");
                                } else {
                                    startActivity(buyvipActivity.class);
                                }
                            } else if (result.getMsg().equals("token已过期")) {
                                doToast();
                            } else
                                DialogAlert.show_alert(context, result.getMsg());
                        }
                    });
        }else if (action.equals("scanpdf")) {
            // Same upload flow as the text scan, sent to the PDF endpoint. On success it downloads
            // the produced file into the PDF folder before opening the preview.
            showProgress(false);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .writeTimeout(100, TimeUnit.SECONDS)
                    .protocols(Arrays.asList(Protocol.HTTP_1_1))
                    .build();
            MOkHttpUtils.initClient(okHttpClient);
            MOkHttpUtils.Mpost()
                    .url(UrlUtil.SCAN_IMG_TOPDF)
                    .addFiles("files", files)
                    .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                    .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                    .build()
                    .connTimeOut(100000)
                    .readTimeOut(100000)
                    .writeTimeOut(100000)
                    .execute(new JsonCallback<Response>(Response.class) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hideProgress();
                            DialogAlert.show_alert(context, e.getMessage());
                            Log.e("TAG", "onResponse: " + e.getMessage());
                        }

                        @Override
                        public void onResponse(Response result, int id) {
                            Log.e("TAG", "onResponse: " + new Gson().toJson(result));
                            hideProgress();
                            if (result.getCode() == 0) {
                                // A second progress dialog covers the download. Each download
                                // callback closes it, whether the download succeeds or fails.
                                showProgress("下载中···", false);
                                office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                                // The local name is cut from the returned URL: it runs from the
                                // last "/" (included) up to the last "." (excluded), and the
                                // extension is added after it. For example, "files/report.docx"
                                // gives "/report" + ".pdf", that is "/report.pdf", inside
                                // FileUtil.getpdf().
                                HttpClient.downloadFile(office.getUrl() + "", FileUtil.getpdf(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                    @Override
                                    public void onFail(Exception e) {
                                        DialogAlert.show_alert(context, e.getMessage());
                                        hideProgress();
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        hideProgress();
                                        EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                        // Stores the local path under the remote URL string so the
                                        // preview and later screens can find the downloaded copy
                                        // from the URL.
                                        SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                        //跳转预览
                                        Intent intent = new Intent(context, downloadpreviewActivity.class);
                                        intent.putExtra("office", new Gson().toJson(result.getData()));
                                        // These branches pass the action string. topdf and
                                        // topdfsingle put their int type code under the same
                                        // "action" key.
                                        intent.putExtra("action", action);
                                        finish();
                                        startActivity(intent);
                                    }
                                });
                            } else if (result.getMsg().equals("您不是vip!")) {
                                if (SharedPreferencesUtil.getString("showvips", "").equals("")) {
                                    doVipToast();
                                    SharedPreferencesUtil.putString("showvips", "aa");
                                } else {
                                    startActivity(buyvipActivity.class);
                                }
                            } else if (result.getMsg().equals("vip已过期!")) {
                                if (SharedPreferencesUtil.getString("showvips", "").equals("")) {
                                    doVipToast();
                                    SharedPreferencesUtil.putString("showvips", "aa");
                                } else {
                                    startActivity(buyvipActivity.class);
                                }
                            } else if (result.getMsg().equals("token已过期")) {
                                doToast();
                            } else
                                DialogAlert.show_alert(context, result.getMsg());
                        }
                    });
        }else if (action.equals("scandoc")) {
            // Same flow as scanpdf, but with the DOC endpoint, the DOC folder and a ".doc"
            // extension built the same way from the URL.
            showProgress(false);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .writeTimeout(100, TimeUnit.SECONDS)
                    .protocols(Arrays.asList(Protocol.HTTP_1_1))
                    .build();
            MOkHttpUtils.initClient(okHttpClient);
            MOkHttpUtils.Mpost()
                    .url(UrlUtil.SCAN_IMG_TODOC)
                    .addFiles("files", files)
                    .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                    .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                    .build()
                    .connTimeOut(100000)
                    .readTimeOut(100000)
                    .writeTimeOut(100000)
                    .execute(new JsonCallback<Response>(Response.class) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hideProgress();
                            DialogAlert.show_alert(context, e.getMessage());
                            Log.e("TAG", "onResponse: " + e.getMessage());
                        }

                        @Override
                        public void onResponse(Response result, int id) {
                            Log.e("TAG", "onResponse: " + new Gson().toJson(result));
                            hideProgress();
                            if (result.getCode() == 0) {
                                showProgress("下载中···", false);
                                office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                                HttpClient.downloadFile(office.getUrl() + "", FileUtil.getdoc(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                    @Override
                                    public void onFail(Exception e) {
                                        DialogAlert.show_alert(context, e.getMessage());
                                        hideProgress();
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        hideProgress();
                                        EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                        //跳转预览
                                        Intent intent = new Intent(context, downloadpreviewActivity.class);
                                        SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                        intent.putExtra("office", new Gson().toJson(result.getData()));
                                        intent.putExtra("action", action);
                                        finish();
                                        startActivity(intent);
                                    }
                                });
                            } else if (result.getMsg().equals("您不是vip!")) {
                                if (SharedPreferencesUtil.getString("showvips", "").equals("")) {
                                    doVipToast();
                                    SharedPreferencesUtil.putString("showvips", "aa");
                                } else {
                                    startActivity(buyvipActivity.class);
                                }
                            } else if (result.getMsg().equals("vip已过期!")) {
                                if (SharedPreferencesUtil.getString("showvips", "").equals("")) {
                                    doVipToast();
                                    SharedPreferencesUtil.putString("showvips", "aa");
                                } else {
                                    startActivity(buyvipActivity.class);
                                }
                            } else if (result.getMsg().equals("token已过期")) {
                                doToast();
                            } else
                                DialogAlert.show_alert(context, result.getMsg());
                        }
                    });
        } else if (action.equals("scanform")) {
            // Uploads only the first page. If it could not be saved, Android 11 and later without
            // all-files access sends the user to the system setting with request 1024. Every null
            // case returns here, so the user has to press done again after granting access.
            if (files[0]==null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                    } else {
                        Toast.makeText(context, "请授权我们管理文件夹,方便存储文档数据!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + this.getPackageName());
                        intent.setData(uri);
                        startActivityForResult(intent, 1024);
                    }
                }
                return;
            }
            // Both runtime storage permissions must be granted before the upload starts. Otherwise
            // the permission dialog is shown and nothing is sent.
            int writeCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readCheck = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (writeCheck == PackageManager.PERMISSION_GRANTED && readCheck == PackageManager.PERMISSION_GRANTED) {
                showProgress(false);
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(100, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(100, TimeUnit.SECONDS)
                        .protocols(Arrays.asList(Protocol.HTTP_1_1))
                        .build();
                MOkHttpUtils.initClient(okHttpClient);
                // Unlike the other uploads, this sends one part named "file", carrying the saved
                // file's own name.
                MOkHttpUtils.Mpost()
                        .url(UrlUtil.SCAN_IMG_TOEXCEL)
                        .addFile("file", files[0].getName(), files[0])
                        .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                        .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                        .build()
                        .connTimeOut(100000)
                        .readTimeOut(100000)
                        .writeTimeOut(100000)
                        .execute(new JsonCallback<Response>(Response.class) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                hideProgress();
                                DialogAlert.show_alert(context, e.getMessage());
                                Log.e("TAG", "onResponse: " + e.getMessage());
                            }

                            @Override
                            public void onResponse(Response result, int id) {
                                hideProgress();
                                if (result.getCode() == 0) {
                                    showProgress("下载中···", false);
                                    office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                                    Log.e("TAG", "onResponse: " + new Gson().toJson(result));
                                    HttpClient.downloadFile(office.getUrl() + "", FileUtil.getexcel(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".xlsx", new HttpCallback<File>() {
                                        @Override
                                        public void onFail(Exception e) {
                                            // A failed download shows a fixed "recognition failed:
                                            // download failed" message instead of the exception
                                            // text.
                                            DialogAlert.show_alert(context, "识别失败:下载失败!");
                                            hideProgress();
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            hideProgress();
                                            EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                            //跳转预览
                                            Intent intent = new Intent(context, downloadpreviewActivity.class);
                                            SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                            intent.putExtra("office", new Gson().toJson(result.getData()));
                                            intent.putExtra("action", action);
                                            finish();
                                            startActivity(intent);
                                        }
                                    });
                                } else if (result.getMsg().equals("您不是vip!")) {
                                    if (SharedPreferencesUtil.getString("showvips", "").equals("")) {
                                        doVipToast();
                                        SharedPreferencesUtil.putString("showvips", "aa");
                                    } else {
                                        startActivity(buyvipActivity.class);
                                    }
                                } else if (result.getMsg().equals("vip已过期!")) {
                                    if (SharedPreferencesUtil.getString("showvips", "").equals("")) {
                                        doVipToast();
                                        SharedPreferencesUtil.putString("showvips", "aa");
                                    } else {
                                        startActivity(buyvipActivity.class);
                                    }
                                } else if (result.getMsg().equals("token已过期")) {
                                    doToast();
                                } else
                                    DialogAlert.show_alert(context, result.getMsg());
                            }
                        });
            } else {
                DialogAlert.show_permission(context);
            }
        }
    }

    @Override
    public void initClick() {
        // close and tc both leave right away, without the confirmation that onBackPressed asks
        // for.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Access check before doaction: no username or no stored user shows the login prompt.
        // userType "0" gets one trial per calendar day. Every other user type runs doaction
        // directly.
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferencesUtil.getString("username", "").equals("")) {
                    doToast();
                } else if (SharedPreferencesUtil.getUser() == null) {
                    doToast();
                } else if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                    // The current day as "yyyy-MM-dd". When it equals the stored "authorities"
                    // value, today's trial is used up and the VIP prompt or purchase flow follows
                    // instead.
                    String nowdata = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    if (SharedPreferencesUtil.getString("authorities", "").equals(nowdata)) //今天已试用过,提醒购买;否则弹框试用并且标记
                    {
                        if (SharedPreferencesUtil.getString("showvips", "").equals("")) {
                            doVipToast();
                            SharedPreferencesUtil.putString("showvips", "aa");
                        } else {
                            startActivity(buyvipActivity.class);
                        }
                    } else
                        DialogAlert.show_preview_novip(context, new DialogAlert.onVipAlertListener() {
                            @Override
                            public void onTry() {
                                // The trial is marked after doaction is started, so it counts even
                                // if the upload later fails.
                                doaction();
                                SharedPreferencesUtil.putString("authorities", nowdata);//标记试用一次
                            }

                            @Override
                            public void onBuy() {
                                startActivity(buyvipActivity.class);
                            }
                        });
                } else {
                    doaction();
                }
            }
        });
        binding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.viewpager.getCurrentItem() == 0)
                    DialogAlert.show_alert(context, "已经是第一个啦!");
                else
                    binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() - 1);
            }
        });
        binding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last page is at index lists.size() - 1; for three pages, moving right from
                // index 2 shows the alert instead.
                if (binding.viewpager.getCurrentItem() + 1 == lists.size())
                    DialogAlert.show_alert(context, "已经是最后一个啦!");
                else
                    binding.viewpager.setCurrentItem(binding.viewpager.getCurrentItem() + 1);
            }
        });
        // Saves the current page's shown bitmap as a new PNG named with the current milliseconds
        // and gives its path to the crop screen under request 101. If the save fails, the crop
        // screen is not opened.
        binding.crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, cropimgActivity.class);
                String filename = System.currentTimeMillis() + ".png";
                if (Tool.saveImage(listimg.get(binding.viewpager.getCurrentItem()).getmBitmap(), FileUtil.getimg(), filename)) {
                    intent.putExtra("camera_path", FileUtil.getimg() + filename);
                    startActivityForResult(intent, 101);
                }
            }
        });
        // The replacement image comes back in onActivityResult under request 102, in the
        // "replace_back" extra.
        binding.replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, replaceActivity.class);
                startActivityForResult(intent, 102);
            }
        });
        // Slides the enhance bar down by its own height and brings the filter bar up, so only one
        // of the two bars is on screen.
        binding.lj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.bottombarehance.animate().translationY(binding.bottombarehance.getHeight()).setDuration(300).start();
                binding.bottombarlj.setVisibility(View.VISIBLE);
                binding.bottombarlj.animate().translationY(0).setDuration(300).start();
            }
        });
        // Leaving the filter bar discards the filter: the page state goes back to 0, the image
        // comes from clearLj, and bottomProgressDots updates the buttons.
        binding.backlj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.bottombarlj.animate().translationY(binding.bottombarlj.getHeight()).setDuration(300).start();
                editstatelist.get(binding.viewpager.getCurrentItem()).setIsSelectEditWho(0);
                listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpulist.get(binding.viewpager.getCurrentItem()).clearLj());
                bottomProgressDots(binding.viewpager.getCurrentItem());
            }
        });
        // Opening the enhance bar clears the page's filter choice and closes the filter bar first.
        // The filtered image stays on screen until clearedit or a new filter replaces it.
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editstatelist.get(binding.viewpager.getCurrentItem()).setIsSelectEditWho(0);
                binding.bottombarlj.animate().translationY(binding.bottombarlj.getHeight()).setDuration(300).start();
                binding.bottombarehance.setVisibility(View.VISIBLE);
                binding.bottombarehance.animate().translationY(0).setDuration(300).start();
            }
        });
        // Leaving the enhance bar shows the bitmap returned by clearedit, then updates the
        // controls and hides the bar.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpulist.get(binding.viewpager.getCurrentItem()).clearedit());
                bottomProgressDots(binding.viewpager.getCurrentItem());
                binding.bottombarehance.animate().translationY(binding.bottombarehance.getHeight()).setDuration(300).start();
            }
        });
        // Rotates the shown bitmap, including any filter on it, by 90 degrees. It builds a new
        // GPUImageUtil from the result so later filters start from the rotated image, then saves
        // it and points the page's path at the new file.
        binding.rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap = ImageTool.rotateImage(listimg.get(binding.viewpager.getCurrentItem()).getmBitmap(), 90);
                listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(bitmap);
                GPUImageUtil imageUtil = new GPUImageUtil(context, bitmap);
                // The remove followed by add at the same index keeps gpulist the same length and
                // in line with the other three lists.
                gpulist.remove(binding.viewpager.getCurrentItem());
                gpulist.add(binding.viewpager.getCurrentItem(), imageUtil);
                bottomProgressDots(binding.viewpager.getCurrentItem());
                String filename = System.currentTimeMillis() + ".png";
                Tool.saveImage(bitmap, FileUtil.getimg(), filename);
                lists.remove(binding.viewpager.getCurrentItem());
                lists.add(binding.viewpager.getCurrentItem(), FileUtil.getimg() + filename);
            }
        });
        // Same text-recognition upload as the "scantext" action, but without the login and VIP
        // checks. This activity stays open after starting the preview. Non-zero codes go to
        // Tool.msgDeal.
        binding.totext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File[] files = getFiles();
                showProgress(false);
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(100, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(100, TimeUnit.SECONDS)
                        .protocols(Arrays.asList(Protocol.HTTP_1_1))
                        .build();
                MOkHttpUtils.initClient(okHttpClient);
                MOkHttpUtils.Mpost()
                        .url(UrlUtil.UPLOAD_SCAN_TEXT)
                        .addFiles("files", files)
                        .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                        .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                        .build()
                        .connTimeOut(100000)
                        .readTimeOut(100000)
                        .writeTimeOut(100000)
                        .execute(new JsonCallback<Response>(Response.class) {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                hideProgress();
                                DialogAlert.show_alert(context, "识别失败啦:"+e.getMessage());
                                Log.e("TAG", "onResponse: " + e.getMessage());
                            }

                            @Override
                            public void onResponse(Response result, int id) {
                                Log.e("TAG", "onResponse: " + new Gson().toJson(result));
                                hideProgress();
                                if (result.getCode() == 0) {
                                    office office1 = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                                    //跳转预览
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(context, scantextActivity.class);
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    Log.e("TAG", "onResponse: " + office1.getOriginalfile());
                                    List<String> stringList = new Gson().fromJson(office1.getOriginalfile() + "", new TypeToken<List<String>>() {
                                    }.getType());
                                    int i = 0;
                                    for (String key : stringList) {
                                        SharedPreferencesUtil.putString(key, lists.get(i));
                                        i++;
                                    }
                                    startActivity(intent);
                                } else
                                    Tool.msgDeal(context, result.getMsg());
                            }
                        });
            }
        });
        // The "是" (yes) label is on the negative-role button and confirms. The "否" (no) label is
        // on the positive-role button and only dismisses.
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context)
                        .setTitle("删除")
                        .setMessage("您确定要删除吗?")
                        .setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The same index is removed from all four lists so they stay in
                                // line. Deleting the last remaining page closes the activity.
                                // Otherwise setStatus makes the adapter rebuild every page.
                                listimg.remove(binding.viewpager.getCurrentItem());
                                gpulist.remove(binding.viewpager.getCurrentItem());
                                editstatelist.remove(binding.viewpager.getCurrentItem());
                                lists.remove(binding.viewpager.getCurrentItem());
                                if (lists.size() == 0) {
                                    finish();
                                } else {
                                    myViewPagerAdapter.setStatus(1);
                                    bottomProgressDots(binding.viewpager.getCurrentItem());
                                }
                            }
                        }).setPositiveButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        // The six filter buttons share FilterOnClickListener, and the three adjustment buttons
        // share enhance. Both listeners tell buttons apart by view id.
        binding.normal.setOnClickListener(FilterOnClickListener);
        binding.officeenhence.setOnClickListener(FilterOnClickListener);
        binding.highenhence.setOnClickListener(FilterOnClickListener);
        binding.filterWhite.setOnClickListener(FilterOnClickListener);
        binding.sharpen.setOnClickListener(FilterOnClickListener);
        binding.sketch.setOnClickListener(FilterOnClickListener);
        binding.bhd.setOnClickListener(enhance);
        binding.ld.setOnClickListener(enhance);
        binding.dbd.setOnClickListener(enhance);
        // Confirming saves the shown, edited bitmap as a new PNG and makes it the page's new
        // starting image. The reset button instead shows the bitmap returned by clearedit.
        binding.editok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("您确定要应用次编辑吗？");

                builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String filename = System.currentTimeMillis() + ".png";
                        //重新保存图片
                        Tool.saveImage(listimg.get(binding.viewpager.getCurrentItem()).getmBitmap(),
                                FileUtil.getimg(),
                                filename);
                        // gpulist is rebuilt at the same index from the saved file. The file is
                        // decoded a second time so the GPUImageUtil and its setBeforelj bitmap are
                        // separate Bitmap objects.
                        lists.remove(binding.viewpager.getCurrentItem());
                        gpulist.remove(binding.viewpager.getCurrentItem());
                        lists.add(binding.viewpager.getCurrentItem(), FileUtil.getimg() + filename);
                        GPUImageUtil gpuImageUtil = new GPUImageUtil(context,
                                BitmapFactory.decodeFile(FileUtil.getimg() + filename));
                        gpuImageUtil.setBeforelj(BitmapFactory.decodeFile(FileUtil.getimg() + filename));
                        gpulist.add(binding.viewpager.getCurrentItem(), gpuImageUtil);
                        binding.bottombarehance.animate().translationY(binding.bottombarehance.getHeight()).setDuration(300).start();
                        binding.bottombar.animate().translationY(0).setDuration(300).start();
                        bottomProgressDots(binding.viewpager.getCurrentItem());
                    }
                });
                builder.setPositiveButton("重置编辑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpulist.get(binding.viewpager.getCurrentItem()).clearedit());
                        dialog.dismiss();
                        bottomProgressDots(binding.viewpager.getCurrentItem());
                    }
                });
                builder.show();
            }
        });
        binding.editljok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State 0 ("normal") has nothing to apply, so the bar just closes. Any other
                // value, including the initial -1, asks for confirmation first.
                if (editstatelist.get(binding.viewpager.getCurrentItem()).getIsSelectEditWho() == 0) {
                    binding.bottombarlj.animate().translationY(binding.bottombarlj.getHeight()).setDuration(300).start();
                    binding.bottombar.animate().translationY(0).setDuration(300).start();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("您确定要应用滤镜吗？");

                    builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String filename = System.currentTimeMillis() + ".png";
                            //重新保存图片
                            Tool.saveImage(listimg.get(binding.viewpager.getCurrentItem()).getmBitmap(),
                                    FileUtil.getimg(),
                                    filename);
                            // Applying saves the filtered bitmap as the page's new file and
                            // GPUImageUtil. The state then goes back to 0, because the filter is
                            // now part of the image and showing "normal" stops it from being
                            // applied twice.
                            lists.remove(binding.viewpager.getCurrentItem());
                            gpulist.remove(binding.viewpager.getCurrentItem());
                            lists.add(binding.viewpager.getCurrentItem(), FileUtil.getimg() + filename);
                            GPUImageUtil gpuImageUtil = new GPUImageUtil(context,
                                    BitmapFactory.decodeFile(FileUtil.getimg() + filename));
                            gpuImageUtil.setBeforeedit(BitmapFactory.decodeFile(FileUtil.getimg() + filename));
                            gpulist.add(binding.viewpager.getCurrentItem(), gpuImageUtil);

                            //恢复状态
                            binding.bottombarlj.animate().translationY(binding.bottombarlj.getHeight()).setDuration(300).start();
                            binding.bottombar.animate().translationY(0).setDuration(300).start();
                            editstatelist.get(binding.viewpager.getCurrentItem()).setIsSelectEditWho(0);
                            highEnhanced=null;
                            bottomProgressDots(binding.viewpager.getCurrentItem());
                        }
                    });
                    builder.setPositiveButton("重置滤镜", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            editstatelist.get(binding.viewpager.getCurrentItem()).setIsSelectEditWho(0);
                            listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpulist.get(binding.viewpager.getCurrentItem()).clearLj());
                            bottomProgressDots(binding.viewpager.getCurrentItem());
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Writes each page's shown bitmap as a JPG-named file in the image folder. It then hands the
     * list of pic entries, as JSON, to imgresultActivity together with the action.
     */
    private void saveLocal(File[] files) {
        List<pic> picList = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            Bitmap bitmap = listimg.get(i).getmBitmap();
            String filename = System.currentTimeMillis() + ".jpg";
            Tool.saveImage(bitmap,FileUtil.getimg(),filename);
            picList.add(new pic(FileUtil.getimg()+filename));
        }
        Intent intent = new Intent(context, imgresultActivity.class);
        intent.putExtra("urls", new Gson().toJson(picList));
        intent.putExtra("action", action);
        finish();
        startActivity(intent);
    }

    /**
     * Maps the three adjustment buttons to 0 (saturation), 1 (brightness) and 2 (contrast).
     * onStopTrackingTouch reads that index to decide what the main seek bar changes.
     */
    private View.OnClickListener enhance = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bhd:
                    SELECT_ENHANCE = 0;
                    break;
                case R.id.ld:
                    SELECT_ENHANCE = 1;
                    break;
                case R.id.dbd:
                    SELECT_ENHANCE = 2;
                    break;
            }
            switchEdit(SELECT_ENHANCE);
        }
    };
    /**
     * Set back to 0 (saturation) on every bottomProgressDots call, so after any page change the
     * seek bar controls saturation.
     */
    private int SELECT_ENHANCE = 0;

    /**
     * Marks all three adjustment buttons unselected in the blue colour, then marks the chosen one
     * white and moves the seek bar to that page's stored value. Any value other than 0, 1 or 2
     * leaves all three unselected and the seek bar where it was.
     */
    private void switchEdit(int what) {
        //初始化所有为非选择状态
        binding.bhd.setSelected(false);
        binding.ld.setSelected(false);
        binding.dbd.setSelected(false);

        binding.ivBhd.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ff3591fe")));
        binding.ivLd.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ff3591fe")));
        binding.ivDbd.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ff3591fe")));
        binding.tvBhd.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvLd.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvDbd.setTextColor(Color.parseColor("#ff3591fe"));

        switch (what) {
            case 0:
                //设置饱和度被选中状态
                binding.bhd.setSelected(true);
                binding.ivBhd.setImageTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
                binding.tvBhd.setTextColor(getResources().getColor(android.R.color.white));
                // setProgress called from code does not run onStopTrackingTouch, so this only
                // moves the thumb and does not render the image again.
                binding.seek.setProgress((int) gpulist.get(binding.viewpager.getCurrentItem()).getProgress_saturation());
                break;
            case 1:
                //设置亮度被选中状态
                binding.ld.setSelected(true);
                binding.ivLd.setImageTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
                binding.tvLd.setTextColor(getResources().getColor(android.R.color.white));
                binding.seek.setProgress((int) gpulist.get(binding.viewpager.getCurrentItem()).getProgress_brightness());
                break;
            case 2:
                //设置对比度被选中状态
                binding.dbd.setSelected(true);
                binding.ivDbd.setImageTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
                binding.tvDbd.setTextColor(getResources().getColor(android.R.color.white));
                binding.seek.setProgress((int) gpulist.get(binding.viewpager.getCurrentItem()).getProgress_contrast());
                break;
        }
    }
    /**
     * Turns the image into black text on a white page: it converts to grayscale, scales to 0..1
     * floats, removes the uneven background, sharpens, and then thresholds to pure black and
     * white. The result is an RGB_565 bitmap the size of the input.
     */
    public Bitmap getOfficeEnhence(Bitmap bitmap) {
        Mat srcimg =new Mat();
        Utils.bitmapToMat(bitmap,srcimg);
        Imgproc.cvtColor(srcimg,srcimg,Imgproc.COLOR_BGR2GRAY);
        // Scaling to 0..1 means that dividing by the blurred background in
        // ReduceBackGroundAlgorithm gives ratios close to 1.0 on plain paper.
        srcimg.convertTo(srcimg, CvType.CV_32FC1, 1/255.0);
        Mat outimg= ReduceBackGroundAlgorithm(srcimg,0);
        srcimg.release();
        Imgproc.GaussianBlur(outimg,outimg,new Size(1,1),0,0,Core.BORDER_DEFAULT);
        // Each pixel is compared with the mean of its 31x31 block minus 30. For example, with a
        // local mean of 200 the cut is 170, so 175 becomes 255 (white) and 160 becomes 0 (black).
        // It needs 8-bit single-channel input, which ReduceBackGroundAlgorithm returns.
        Imgproc.adaptiveThreshold(outimg,outimg,255,Imgproc.ADAPTIVE_THRESH_MEAN_C,Imgproc.THRESH_BINARY,31,30);
        Bitmap outbitmap= Bitmap.createBitmap(outimg.cols(),outimg.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(outimg,outbitmap);
        outimg.release();
        return outbitmap;
    }
    /**
     * Estimates the background with a large blur and divides the image by it. For example, a
     * background pixel of 0.8 over a blur of 0.8 gives 1.0, while text at 0.4 on the same
     * background gives 0.5. libstyle 1 picks a 31x31 Gaussian blur; any other value picks a
     * 101x101 box blur, which is what the only caller passes.
     */
    private Mat ReduceBackGroundAlgorithm(Mat Gray,int libstyle)
    {
        Mat dst =new Mat();
        Mat output =new Mat();
        Mat blurSrc=new Mat();
        if (libstyle==1)//选择模糊方式
            Imgproc.GaussianBlur(Gray,blurSrc,new Size(31,31),0,0,Core.BORDER_DEFAULT);
        else
            Imgproc.blur(Gray,blurSrc,new Size(101,101));
        Core.divide(Gray,blurSrc,dst);
        blurSrc.release();
        Mat sharp = ImageSharp(dst,101);
        dst.release();
        // Multiplying by 255 while converting to 8-bit saturates, so ratios of 1.0 or more all
        // become 255 and the page background turns white.
        sharp.convertTo(output, CvType.CV_8UC1, 255);
        sharp.release();
        return output;
    }
    /**
     * Unsharp mask: the result is img + (img - blur) * percent / 100. With percent 101, a pixel of
     * 0.5 whose blurred value is 0.6 becomes 0.5 - 0.1 * 1.01, about 0.399, so edges get stronger.
     */
    private Mat ImageSharp(Mat img,int percent)
    {
        Mat _img=new Mat();
        Mat img_blur = new Mat();
        Imgproc.GaussianBlur(img,img_blur,new Size(7,7),3,3,Core.BORDER_DEFAULT);
        Mat addW = new Mat();
        Core.subtract(img,img_blur,addW);
        Core.addWeighted(img,1,addW,percent / 100.0f,0,_img);
        img_blur.release();
        addW.release();
        return _img;
    }
    /**
     * Cache for the high-enhance result of the current page. bottomProgressDots clears it, and
     * applying a filter in the editljok handler clears it too.
     */
    private Bitmap highEnhanced=null;
    /**
     * Called as execute(source, buffer). The first argument is the page as an RGBA Mat, the second
     * an empty Mat of the same size and type that receives the output. The task releases both
     * Mats.
     */
    public class highEnhenceask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            //异步开始前操作
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Object[] objects) {
            // The first result is kept in highEnhanced and returned on later runs on the same page
            // image. bottomProgressDots clears it whenever the page or its image changes.
            if (highEnhanced!=null) {//只处理一次
                ((Mat) objects[0]).release();
                ((Mat) objects[1]).release();
                return highEnhanced;
            }
            Mat mRgba = (Mat) objects[0];
            Mat output = (Mat) objects[1];
            // With Size(0,0), OpenCV works out the kernel size from sigma 55. The weighted sum 1.5
            // * source - 0.5 * blur sharpens large-scale contrast; for example, 100 on a blurred
            // 120 gives 90, clamped to 0..255.
            Imgproc.GaussianBlur(mRgba,output,new Size(0,0),55);
            Core.addWeighted(mRgba,1.5,output,-0.5,0,output);
            Bitmap bitmap= Bitmap.createBitmap(output.cols(),output.rows(), Bitmap.Config.RGB_565);
            Utils.matToBitmap(output,bitmap);
            output.release();
            mRgba.release();
            // After the OpenCV step, GPUImage raises saturation by a factor of 1.3. The result is
            // cached before it is returned.
            GPUImage gpuImage = new GPUImage(context);
            gpuImage.setImage(bitmap);
            gpuImage.setFilter(new GPUImageSaturationFilter(1.3f));
            Bitmap bitmap1 = gpuImage.getBitmapWithFilterApplied();
            highEnhanced=bitmap1;
            return bitmap1;
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
        }

        /**
         * Closes the progress dialog opened by the high-enhance button. The result goes to
         * whatever page is current when the task ends.
         */
        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            //异步执行完后
            hideProgress();
            Bitmap bitmap=(Bitmap)object;
            listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(bitmap);
        }
    }

    /**
     * Marks all six filter buttons unselected and hides seekLj, then highlights the chosen one and
     * records it for the current page. Only sharpen (4) shows seekLj. A value outside 0 to 5, such
     * as the initial -1, highlights nothing and records nothing.
     */
    private void switchFilter(int what) {
        binding.normal.setSelected(false);
        binding.officeenhence.setSelected(false);
        binding.highenhence.setSelected(false);
        binding.filterWhite.setSelected(false);
        binding.sharpen.setSelected(false);
        binding.sketch.setSelected(false);
        binding.tvNormal.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvOfficeenhence.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvHighenhence.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvFilterWhite.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvSharpen.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvSketch.setTextColor(Color.parseColor("#ff3591fe"));
        binding.seekLj.setVisibility(View.GONE);

        switch (what) {
            case 0:
                binding.normal.setSelected(true);
                binding.tvNormal.setTextColor(getResources().getColor(android.R.color.white));
                editstatelist.get(binding.viewpager.getCurrentItem()).setIsSelectEditWho(0);
                break;
            case 1:
                binding.officeenhence.setSelected(true);
                binding.tvOfficeenhence.setTextColor(getResources().getColor(android.R.color.white));
                editstatelist.get(binding.viewpager.getCurrentItem()).setIsSelectEditWho(1);
                break;
            case 2:
                binding.highenhence.setSelected(true);
                binding.tvHighenhence.setTextColor(getResources().getColor(android.R.color.white));
                editstatelist.get(binding.viewpager.getCurrentItem()).setIsSelectEditWho(2);
                break;
            case 3:
                binding.filterWhite.setSelected(true);
                binding.tvFilterWhite.setTextColor(getResources().getColor(android.R.color.white));
                editstatelist.get(binding.viewpager.getCurrentItem()).setIsSelectEditWho(3);
                break;
            case 4:
                binding.sharpen.setSelected(true);
                binding.tvSharpen.setTextColor(getResources().getColor(android.R.color.white));
                binding.seekLj.setVisibility(View.VISIBLE);
                editstatelist.get(binding.viewpager.getCurrentItem()).setIsSelectEditWho(4);
                break;
            case 5:
                binding.sketch.setSelected(true);
                binding.tvSketch.setTextColor(getResources().getColor(android.R.color.white));
                editstatelist.get(binding.viewpager.getCurrentItem()).setIsSelectEditWho(5);
                break;
        }
    }

    /**
     * Holds the last chosen filter. onStopTrackingTouch only moves seekLj's value into the sharpen
     * filter while this equals 4, and bottomProgressDots loads it from the page's EditState.
     */
    private int SELECT_FILTER = 0;
    /**
     * Every filter starts from the page's GPUImageUtil.getBitmap, never from the image on screen,
     * so choosing a filter replaces the previous one. switchFilter runs at the end to record the
     * choice.
     */
    private View.OnClickListener FilterOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.normal:
                    listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpulist.get(binding.viewpager.getCurrentItem()).getBitmap());
                    SELECT_FILTER = 0;
                    break;
                case R.id.officeenhence:
                    listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(getOfficeEnhence(gpulist.get(binding.viewpager.getCurrentItem()).getBitmap()));
                    SELECT_FILTER = 1;
                    break;
                case R.id.highenhence:
                    //类似于高清晰
                    Mat source = new Mat();
                    // High enhance is the only asynchronous filter: its image appears when the
                    // task ends, while switchFilter has already recorded state 2.
                    Utils.bitmapToMat(gpulist.get(binding.viewpager.getCurrentItem()).getBitmap(), source);
                    Mat clone = new Mat(source.rows(), source.cols(), source.type());
                    showProgress("处理中···",false);
                    new highEnhenceask().execute(source, clone);
                    SELECT_FILTER = 2;
                    break;
                case R.id.filterWhite:
                    // 创建GPUImage对象
                    GPUImage gpuImage = new GPUImage(context);
                    gpuImage.setImage(gpulist.get(binding.viewpager.getCurrentItem()).getBitmap());
                    GPUImageBlackWhiteFilter mFilter = new GPUImageBlackWhiteFilter();
                    mFilter.setBlendBitmap(gpulist.get(binding.viewpager.getCurrentItem()).getBitmap());
                    // 设置黑白滤镜
                    gpuImage.setFilter(mFilter);
                    // 将处理后的图片显示在imageview上
                    listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpuImage.getBitmapWithFilterApplied());
                    SELECT_FILTER = 3;
                    break;
                case R.id.sharpen:
                    // 0.8000002f is what onStopTrackingTouch computes for seekLj progress 60: 60 *
                    // 8.0f / 100.0f - 4f gives 4.8f - 4f, float rounding included. The stored
                    // value is then read back to place the thumb.
                    gpulist.get(binding.viewpager.getCurrentItem()).progressSharpen(0.8000002f);
                    binding.seekLj.setProgress((int) gpulist.get(binding.viewpager.getCurrentItem()).getProgress_sharpen());
                    listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpulist.get(binding.viewpager.getCurrentItem()).getGPUImage(4));
                    SELECT_FILTER = 4;
                    break;
                case R.id.sketch:
                    listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpulist.get(binding.viewpager.getCurrentItem()).getGPUImage(6));
                    SELECT_FILTER = 5;
                    break;
            }
            switchFilter(SELECT_FILTER);
        }
    };
    PdfItextUtil pdfItextUtil;

    /**
     * Maps message codes 1 to 6 (the same codes getWhat uses) to the preview action names. The
     * message object becomes the "path" extra and the page list is sent as JSON. Every branch
     * finishes this activity before starting the preview.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Intent intent = new Intent(context, downloadpreviewActivity.class);
            switch (msg.what) {
                case 1://身份证
                    hideProgress();
                    intent.putExtra("action", "scanid");
                    intent.putExtra("path", msg.obj + "");
                    intent.putExtra("list", new Gson().toJson(lists));
                    finish();
                    startActivity(intent);
                    break;
                case 2://银行卡
                    hideProgress();
                    intent.putExtra("action", "scanbank");
                    intent.putExtra("path", msg.obj + "");
                    intent.putExtra("list", new Gson().toJson(lists));
                    finish();
                    startActivity(intent);
                    break;
                case 3://营业执照
                    hideProgress();
                    intent.putExtra("action", "scanyyzz");
                    intent.putExtra("path", msg.obj + "");
                    intent.putExtra("list", new Gson().toJson(lists));
                    finish();
                    startActivity(intent);
                    break;
                case 4://护照
                    hideProgress();
                    intent.putExtra("action", "scanpassport");
                    intent.putExtra("path", msg.obj + "");
                    intent.putExtra("list", new Gson().toJson(lists));
                    finish();
                    startActivity(intent);
                    break;
                case 5://驾驶证
                    hideProgress();
                    intent.putExtra("action", "scandlisence");
                    intent.putExtra("path", msg.obj + "");
                    intent.putExtra("list", new Gson().toJson(lists));
                    finish();
                    startActivity(intent);
                    break;
                case 6://行驶证
                    hideProgress();
                    intent.putExtra("action", "scandinglisence");
                    intent.putExtra("path", msg.obj + "");
                    intent.putExtra("list", new Gson().toJson(lists));
                    finish();
                    startActivity(intent);
                    break;
            }
            return false;
        }
    });

    /**
     * Uploads every page with the document type name from getWhat, downloads the returned PDF into
     * the PDF folder and opens the preview. Upload errors show a fixed "转换失败!" (conversion failed)
     * alert, and non-zero codes go to Tool.msgDeal.
     */
    private void topdf(File[] files, int what) {
        showProgress(false);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .build();
        MOkHttpUtils.initClient(okHttpClient);
        MOkHttpUtils.Mpost()
                .url(UrlUtil.UPLOAD_SCAN_LISENCE_PDF)
                .addFiles("files", files)
                .addParams("type", getWhat(what))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .build()
                .connTimeOut(100000)
                .readTimeOut(100000)
                .writeTimeOut(100000)
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                        DialogAlert.show_alert(context, "转换失败!");
                    }

                    @Override
                    public void onResponse(Response result, int id) {
                        Log.e("TAG", "onResponse: " + new Gson().toJson(result));
                        hideProgress();
                        if (result.getCode() == 0) {
                            showProgress("下载中···", false);
                            office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getpdf(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    DialogAlert.show_alert(context, e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    //跳转预览
                                    Intent intent = new Intent(context, downloadpreviewActivity.class);
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    // The int type code is stored under "action", where the other
                                    // branches store the action string.
                                    intent.putExtra("action", what);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else
                            Tool.msgDeal(context, result.getMsg());
                    }
                });
    }

    /**
     * Same flow as topdf, but only the given file is wrapped in a one-element array and uploaded.
     */
    private void topdfsingle(File file, int what) {

        showProgress(false);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .build();
        MOkHttpUtils.initClient(okHttpClient);
        MOkHttpUtils.Mpost()
                .url(UrlUtil.UPLOAD_SCAN_LISENCE_PDF)
                .addFiles("files", new File[]{file})
                .addParams("type", getWhat(what))
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                .build()
                .connTimeOut(100000)
                .readTimeOut(100000)
                .writeTimeOut(100000)
                .execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                        DialogAlert.show_alert(context, "转换失败!");
                    }

                    @Override
                    public void onResponse(Response result, int id) {
                        Log.e("TAG", "onResponse: " + new Gson().toJson(result));
                        hideProgress();
                        if (result.getCode() == 0) {
                            showProgress("下载中···", false);
                            office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getpdf(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    DialogAlert.show_alert(context, e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    //跳转预览
                                    Intent intent = new Intent(context, downloadpreviewActivity.class);
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", what);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else
                            Tool.msgDeal(context, result.getMsg());
                    }
                });
    }

    /**
     * Saves each page's shown bitmap next to the image folder under "tr" plus the original file
     * name, and points lists at the new file. For example, "123.png" becomes "tr123.png", and a
     * second call on the same page gives "trtr123.png".
     */
    private File[] getFiles() {
        // The loop reads original names from this copy while it replaces entries in lists at the
        // same index.
        List<String> wait = new ArrayList<>(lists);
        File[] files = new File[wait.size()];
        for (int i = 0; i < wait.size(); i++) {
            String path = wait.get(i);
            String filename = "tr" + new File(path).getName();
            Bitmap bp = listimg.get(i).getmBitmap();
            boolean isSuc = Tool.saveImage(bp, FileUtil.getimg(), filename);
            // When a save fails, both lists and the returned slot are left as they were, so that
            // slot stays null.
            if (isSuc) {
                lists.remove(i);
                lists.add(i, FileUtil.getimg() + filename);
                files[i] = new File(lists.get(i));
            }
        }
        return files;
    }

    @Override
    public void initAction() {
        // change runs before the page list is read. It only sets the title text, for the two
        // actions it knows.
        action = getIntent().getStringExtra("action");
        change(action);
        // The "imglist" extra is required: without it Gson returns null and the size loop below
        // throws.
        lists = new Gson().fromJson(getIntent().getStringExtra("imglist"), new TypeToken<List<String>>() {
        }.getType());

        for (int i = 0; i < lists.size(); i++) {
            //新建对象
            GPUImageUtil gpuImageUtil = new GPUImageUtil(context, BitmapFactory.decodeFile(lists.get(i)));
            gpulist.add(gpuImageUtil);
            EditState editState = new EditState();
            // -1 means no filter has been chosen, so switchFilter highlights nothing for the page
            // until one is picked. 50 is the middle of the 0..100 seek range.
            editState.setIsSelectEditWho(-1);
            editState.setValue(50);
            editstatelist.add(editState);
        }

        // The enhance bar is hidden after a 30 ms delay so that getHeight returns the laid-out
        // height rather than 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.bottombarehance.animate().translationY(binding.bottombarehance.getHeight()).setDuration(20).start();
            }
        }, 30);

        binding.totalnum.setText(1 + "/" + lists.size());
        myViewPagerAdapter = new MyViewPagerAdapter(lists);
        binding.viewpager.setAdapter(myViewPagerAdapter);
        // An offscreen limit equal to the page count keeps every page created, so listimg gets one
        // view per page. getFiles, saveLocal and the high-scan loop in the adapter index into it
        // by position.
        binding.viewpager.setOffscreenPageLimit(lists.size());
        binding.viewpager.addOnPageChangeListener(viewPagerPageChangeListener);
        binding.bhd.setSelected(true);

        // Both bars run 0..100 and start at 50, the neutral point of the onStopTrackingTouch
        // mappings: saturation 1.0, brightness 0, contrast 1.0 and sharpen 0.
        binding.seek.setMax(100);
        binding.seek.setProgress(50);
        binding.seek.setOnSeekBarChangeListener(this);
        binding.seekLj.setMax(100);
        binding.seekLj.setProgress(50);
        binding.seekLj.setOnSeekBarChangeListener(this);

        // Records state 0 only for page 0, the current item at this point; other pages keep -1
        // until a filter is picked on them.
        switchFilter(0);
        // In text-scan mode the done button already performs recognition, so the separate text
        // button is hidden.
        if (action.equals("scantext")){
            binding.totext.setVisibility(View.GONE);
        }
    }

    private MyViewPagerAdapter myViewPagerAdapter;
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Every page change rebuilds the bottom-bar state for the newly shown page.
            bottomProgressDots(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void change(String action) {
        switch (action) {
            case "idcartopdf":
                binding.title.setText("生成PDF");
                break;
            case "scantext":
                binding.title.setText("拍照识字");
                break;
        }
    }

    /**
     * Runs on every page change and after edits. It updates the counter, moves the enhance
     * choice back to the first button, restores the page's filter choice from EditState, reloads
     * its sharpen value on seekLj, and drops the high-enhance result of the page shown before.
     */
    private void bottomProgressDots(int current_index) {
        binding.totalnum.setText((current_index + 1) + "/" + lists.size());
        highEnhanced = null;
        SELECT_ENHANCE = 0;
        switchEdit(SELECT_ENHANCE);
        // A page still at -1 from initAction makes switchFilter highlight no filter button.
        SELECT_FILTER = editstatelist.get(current_index).getIsSelectEditWho();
        switchFilter(SELECT_FILTER);
        binding.seekLj.setProgress((int) gpulist.get(current_index).getProgress_sharpen());
    }

    /**
     * Images are not re-rendered while dragging; onStopTrackingTouch renders once, when the finger
     * is lifted.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Saturation and contrast map progress p to p * 2 / 100, giving 0..2. Brightness maps it
        // to p * 2 / 100 - 1, giving -1..1. For example, p = 75 gives 1.5 saturation or 0.5
        // brightness. Each adjustment is stored in the page's GPUImageUtil and then rendered.
        if (seekBar.getId() == R.id.seek) {
            GPUImageUtil gpuImageUtil = gpulist.get(binding.viewpager.getCurrentItem());
            //更新数据
            switch (SELECT_ENHANCE) {
                case 0:
                    float satur = seekBar.getProgress() * 2.0f / 100.0f;
                    gpuImageUtil.progressSaturation(satur);
                    listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpuImageUtil.getGPUImageEditbhd());
                    Log.e("TAG", "onStopTrackingTouch: " + satur);
                    break;
                case 1:
                    float brightness = (seekBar.getProgress() * 2.0f / 100.0f) - 1;
                    gpuImageUtil.progressBrightness(brightness);
                    listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpuImageUtil.getGPUImageEditld());
                    Log.e("TAG", "onStopTrackingTouch: " + brightness);
                    break;
                case 2:
                    float contrast = seekBar.getProgress() * 2.0f / 100.0f;
                    gpuImageUtil.progressContrast(contrast);
                    listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpuImageUtil.getGPUImageEditdbd());
                    Log.e("TAG", "onStopTrackingTouch: " + contrast);
                    break;
            }
        } else if (seekBar.getId() == R.id.seek_lj) {
            GPUImageUtil gpuImageUtil = gpulist.get(binding.viewpager.getCurrentItem());
            //更新数据
            if (SELECT_FILTER == 4) {
                float Sharpen = (seekBar.getProgress() * 8.0f / 100.0f) - 4f;
                gpuImageUtil.progressSharpen(Sharpen);
                listimg.get(binding.viewpager.getCurrentItem()).setImageBitmap(gpuImageUtil.getGPUImageLjSharpen());
                Log.e("TAG", "onStopTrackingTouch: " + Sharpen);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop (101) and replace (102) both swap the current page's path and GPUImageUtil for the
        // returned file, then rebuild all pages. The page's EditState is kept, so
        // bottomProgressDots highlights the filter that was chosen before.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                lists.remove(binding.viewpager.getCurrentItem());
                gpulist.remove(binding.viewpager.getCurrentItem());
                lists.add(binding.viewpager.getCurrentItem(), data.getStringExtra("img"));
                gpulist.add(binding.viewpager.getCurrentItem(), new GPUImageUtil(context, BitmapFactory.decodeFile(data.getStringExtra("img"))));
                myViewPagerAdapter.setStatus(1);
                bottomProgressDots(binding.viewpager.getCurrentItem());
            }
        }
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                lists.remove(binding.viewpager.getCurrentItem());
                gpulist.remove(binding.viewpager.getCurrentItem());
                lists.add(binding.viewpager.getCurrentItem(), data.getStringExtra("replace_back"));
                gpulist.add(binding.viewpager.getCurrentItem(), new GPUImageUtil(context, BitmapFactory.decodeFile(data.getStringExtra("replace_back"))));
                myViewPagerAdapter.setStatus(1);
                bottomProgressDots(binding.viewpager.getCurrentItem());
            }
        }
        // Results for other request codes, such as the all-files access screen, fall through here
        // without changing any page.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so the back button closes the activity only after the
        // user confirms.
        DialogAlert.show_alert_confirm(context, "正在编辑图片中,您确定要退出吗?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Turns the type code into the Chinese document name sent as the "type" upload field: 1 ID
     * card, 2 bank card, 3 business licence, 4 passport, 5 driver licence, 6 vehicle licence. Any
     * other code gives an empty string.
     */
    public String getWhat(int what) {
        String result = "";
        switch (what) {
            case 1:
                result = "身份证";
                break;
            case 2:
                result = "银行卡";
                break;
            case 3:
                result = "营业执照";
                break;
            case 4:
                result = "护照";
                break;
            case 5:
                result = "驾驶证";
                break;
            case 6:
                result = "行驶证";
                break;
        }
        return result;
    }

    /**
     * Builds one view per page path. Because getItemPosition returns POSITION_NONE,
     * notifyDataSetChanged destroys and recreates every page, and setStatus uses this to show
     * edits to the list.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        private View mCurrentView;
        private List<String> list = new ArrayList<>();

        public MyViewPagerAdapter(List<String> list) {
            // Keeps the caller's list object, not a copy, so removals from lists change getCount
            // right away.
            this.list = list;
        }

        public void refresh() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_img, container, false);
            RotateImageView imageView = view.findViewById(R.id.img);
            // Each view decodes its image from the saved path, so a rebuilt page shows the stored
            // file without any unsaved filter.
            imageView.setImageBitmap(BitmapFactory.decodeFile(list.get(position)));
            container.addView(view);
            // On the first, in-order creation pass the size equals the position and the view is
            // appended. On a rebuild the old view at that position is replaced.
            if (listimg.size() == position)
                listimg.add(imageView);
            else {
                listimg.remove(position);
                listimg.add(position, imageView);
            }


            // 最后一页加载完成后,高清扫描模式下对所有图片做办公增强
            if (position + 1 == lists.size()) {
                if (action.equals("highscan")) {
                    for (int a = 0; a < lists.size(); a++) {
                        listimg.get(a).setImageBitmap(getOfficeEnhence(gpulist.get(a).getBitmap()));
                        editstatelist.get(a).setIsSelectEditWho(1);
                    }
                    bottomProgressDots(binding.viewpager.getCurrentItem());
                }
            }
            return view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem((View) container, position, object);
            mCurrentView = (View) object;
        }


        public void setStatus(int status) {
            // The status argument is not read. Tagging the current view is followed by
            // notifyDataSetChanged, which makes the pager ask getItemPosition for every page.
            mCurrentView.setTag("changed");
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; listimg keeps pointing to it until instantiateItem replaces
            // that position.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
