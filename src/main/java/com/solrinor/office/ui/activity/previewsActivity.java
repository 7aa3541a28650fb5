/*
 * Shows a local document in an embedded TbsReaderView and, once the user confirms, uploads it for
 * the conversion named by the "action" extra, then routes the result. initAction reads the "path"
 * and "action" extras, creates the reader and schedules displayFile, and initClick wires the
 * close, open-externally and convert buttons. The convert button checks the stored login, asks for
 * confirmation when the file size reaches the 1048576 threshold, and then calls doaction, whose
 * switch starts one upload executor per action. Each success handler picks the fixdata or url
 * field by user type and either downloads the result, parses an image list, or offers a zip
 * through a save dialog. It records the remote-to-local path in SharedPreferencesUtil, posts a
 * ConvertEvent and opens downloadpreviewActivity, imgresultActivity or htmlActivity.
 */
package com.solrinor.office.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.bean.pic;
import com.solrinor.office.databinding.ActivityPreviewsBinding;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.executor.doc.UploadDocXtoPdf;
import com.solrinor.office.executor.doc.UploadDoctoPdf;
import com.solrinor.office.executor.excel.UploadExceltoPdf;
import com.solrinor.office.executor.officeAction.UploadDocHtml;
import com.solrinor.office.executor.officeAction.UploadDocText;
import com.solrinor.office.executor.officeAction.UploadDocWps;
import com.solrinor.office.executor.officeAction.UploadExcelDoc;
import com.solrinor.office.executor.officeAction.UploadExcelHtml;
import com.solrinor.office.executor.officeAction.UploadExcelPpt;
import com.solrinor.office.executor.officeAction.UploadGetPdfImage;
import com.solrinor.office.executor.officeAction.UploadGetPptImage;
import com.solrinor.office.executor.officeAction.UploadGetWordImage;
import com.solrinor.office.executor.officeAction.UploadPdfHtml;
import com.solrinor.office.executor.officeAction.UploadPptDoc;
import com.solrinor.office.executor.officeAction.UploadPptHtml;
import com.solrinor.office.executor.officeAction.UploadWpsDoc;
import com.solrinor.office.executor.pdfto.UploadPDFtoExcel;
import com.solrinor.office.executor.pdfto.UploadPDFtoPPT;
import com.solrinor.office.executor.pdfto.UploadPDFtodoc;
import com.solrinor.office.executor.pdfto.UploadPDFtopic;
import com.solrinor.office.executor.ppt.UploadPPTtoPdf;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.base.BaseActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The class implements ReaderCallback so that initAction can pass the activity itself as the
 * callback when it creates the TbsReaderView. The binding type parameter gives typed access to the
 * title, contents, close, open, done and unopen views used below.
 */
public class previewsActivity extends BaseActivity<ActivityPreviewsBinding> implements TbsReaderView.ReaderCallback {
    /**
     * Created once in initAction and added to the contents layout. displayFile opens documents
     * through it, and both the finish override and onDestroy call onStop on it, so it has to be
     * assigned before either of those runs.
     */
    private TbsReaderView mTbsReaderView;
    /**
     * The local document being previewed, built from the "path" extra. It is the single input
     * shared by the embedded preview, openFile's external viewer intent and every upload executor
     * started in doaction.
     */
    private File file;
    /**
     * The file name's extension without the dot, for example "docx" for "report.docx", computed by
     * getFileType. displayFile hands it to preOpen to decide whether the embedded reader is tried
     * at all.
     */
    private String filetype;
    /**
     * The conversion key from the "action" extra. doaction switches on it, and every result screen
     * receives it as an extra so it knows which conversion produced the output it shows.
     */
    private String action;
    /**
     * The raw "path" extra. file is constructed from it, so a launch without this extra makes new
     * File(null) throw NullPointerException inside initAction.
     */
    private String path;
    /**
     * Joins the external storage root with "/TbsReaderTemp/" once, at construction. displayFile
     * builds its per-document temp folder from FileUtil.gettemp() instead of this string.
     */
    private String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp/";

    /**
     * Required by TbsReaderView.ReaderCallback. Each event code the reader reports is only logged,
     * and both object arguments are ignored, so reader events never change this screen's state.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        Log.d("call", "==================+++++====-=-=++" + integer);
    }

    /**
     * Only applies the system bar styling through Tool.setSystemBarLight. All view setup and data
     * loading happen later, in initAction and initClick.
     */
    @Override
    public void onCreateView(Bundle bundle) {
        Tool.setSystemBarLight(this);
    }

    /**
     * Hands the previewed file to another app with ACTION_VIEW, using a content URI so the
     * receiver reads it through a granted permission instead of a raw path. The first attempt uses
     * the exact MIME type from Tool.getMIMEType. If no activity accepts that type, the catch block
     * widens the type and shows a chooser instead of failing.
     */
    public void openFile() {
        // FileProvider only issues URIs for files under the paths configured for this authority,
        // and getUriForFile throws IllegalArgumentException for any file outside them. The
        // authority string must match the provider declaration exactly.
        Uri uri = FileProvider.getUriForFile(context, "com.solrinor.office.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, Tool.getMIMEType(file.getName()));
        // Both flags are OR-ed into one call. Without FLAG_GRANT_READ_URI_PERMISSION the receiving
        // app could not open the content URI; NEW_TASK lets the viewer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

            // The platform map knows no type for some extensions (e.g. .wps): any app may offer then.
            String type = URLConnection.getFileNameMap().getContentTypeFor(file.getAbsolutePath());
            intent.setDataAndType(uri, type == null ? "*/*" : type.substring(0, type.indexOf("/")) + "/*");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // createChooser wraps the widened intent, so the system shows a picker titled with the
            // given text instead of launching one app directly. The inner intent keeps its grant
            // flag.
            startActivity(Intent.createChooser(intent, "打开方式"));
        }
    }


    /**
     * Wires the three toolbar buttons. Close finishes, open delegates to openFile, and done runs
     * the login and size checks before any conversion can start.
     */
    @Override
    public void initClick() {

        // The overridden finish already stops the reader, so closing needs no cleanup of its own.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opening externally bypasses both the login checks and the conversion flow; it only
        // depends on file having been set in initAction.
        binding.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFile();
            }
        });

        // This is the only path into doaction. The button is hidden when the screen was launched
        // with the "justsee" extra set to true.
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two login checks run in sequence. An empty stored username, or a stored user
                // object that comes back null, both show the login dialog through doToast. Only
                // when both checks pass does the size check run.
                if (SharedPreferencesUtil.getString("username","").equals("")){
                    doToast();
                }else {
                    if (SharedPreferencesUtil.getUser()==null){
                        doToast();
                    }else {
                        // Integer division by 1048576 (2 to the 20th) truncates. Anything below
                        // that many units gives 0, and anything at or above it gives at least 1.
                        // For example, 1572864 gives 1 and shows the confirmation dialog, while
                        // 900000 gives 0 and converts immediately.
                        long size=Tool.getFileSize(file)/1048576L;
                        if (size>=1){
                        // For sizes of 1 or more, doaction runs only if the dialog invokes the
                        // listener passed here, so the conversion waits on the user's response.
                        DialogAlert.show_alert_bigsize(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doaction();
                            }
                        });
                        }else {
                            doaction();
                        }
                    }
                }

            }
        });
    }
    /**
     * Shows the login prompt. It is shared by both failed login checks in the done handler.
     */
    private void doToast() {
     DialogAlert.show_tologin(context);
    }

    private void doVipToast() {
        DialogAlert.show_vip(context);
    }

    /**
     * Reads the launch extras, builds the reader and schedules the first display. file, filetype
     * and action are assigned only here, and the click handlers, displayFile and doaction all read
     * them afterwards.
     */
    @Override
    public void initAction() {
        // Both extras are read as plain strings. A missing "action" causes no error here, but
        // doaction later switches on it.
        path = getIntent().getStringExtra("path");
        action = getIntent().getStringExtra("action");
        Log.e("TAG", "initAction: " + path);
        file = new File(path);
        // The activity is passed both as the context and as the ReaderCallback, so reader events
        // arrive in onCallBackAction.
        mTbsReaderView=new TbsReaderView(this,this);
        // The reader fills the contents layout in both directions.
        binding.contents.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

        // This one name drives three things: the extension stored in filetype, the title text, and
        // the temp folder name that displayFile creates.
        String fileName=file.getName();
        filetype=getFileType(fileName);
        binding.title.setText("预览(" + fileName + ")");
        // displayFile is posted to the title view's queue instead of being called directly, so it
        // runs after the current initialisation has finished and the views are attached. The
        // Runnable captures fileName, which is effectively final.
        binding.title.post(new Runnable() {
            @Override
            public void run() {
                displayFile(file.toString(),fileName);
            }
        });

        // A true "justsee" extra hides the convert button, making the screen preview-only. When
        // the extra is absent it defaults to false and the button stays visible.
        if (getIntent().getBooleanExtra("justsee", false)) {
            binding.done.setVisibility(View.GONE);
        }

    }


    //相关操作

    private void doaction() {

        // The "freeone" preference is written before dispatch, so it is set to "1" even when
        // action matches no case and nothing else happens. A null action makes the String switch
        // throw NullPointerException right after this write.
        SharedPreferencesUtil.putString("freeone","1");
        // Every case has the same shape. It shows progress, constructs an upload executor over
        // file as an anonymous subclass, calls execute(), and leaves all further work to its
        // onFails and onSucceed overrides.
        switch (action) {
            case "ppttopdf":
                // Each case passes false as the second showProgress argument. The success handlers
                // call hideProgress before each new showProgress, so the conversion message is
                // dismissed before the download message appears.
                showProgress("转换中···", false);
                new UploadPPTtoPdf(file) {
                    @Override
                    public void onFails(String msg) {
                        // A failure hides the progress dialog and passes the server message to
                        // Tool.msgDeal. No navigation happens, so the user stays on the preview
                        // and can try again.
                        Tool.msgDeal(previewsActivity.this.context, msg);
                        hideProgress();
                    }

                    @Override
                    public void onSucceed(Response result) {
                        // Returns early when isDestroyed() reports true, so no dialog or activity
                        // launch is attempted for a screen that is already gone. Every success
                        // callback below starts with the same guard.
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        // result.getData() is serialised back to JSON and parsed as office, which
                        // turns whatever generic shape Gson first gave the data into the typed
                        // bean. The same round trip appears in every success handler in this
                        // switch.
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        // User type "0" selects the fixdata field as the download source; every
                        // other type selects url. The two branches differ only in that field and
                        // in the preference key they write.
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            HttpClient.downloadFile(office.getFixdata() + "", FileUtil.getpdf(), office.getFixdata().toString().substring(office.getFixdata().toString().lastIndexOf("/"), office.getFixdata().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    // A failed download hides progress and shows the exception
                                    // message in an alert. The activity stays open, so the convert
                                    // button can be pressed again.
                                    hideProgress();
                                   DialogAlert.show_alert(context,e.getMessage());
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    // The "ok" ConvertEvent is posted before navigating, so
                                    // EventBus subscribers learn about the finished conversion
                                    // even though this screen is about to finish.
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    // The remote address becomes the preference key and the local
                                    // absolute path its value, so a later lookup by the same
                                    // address finds the downloaded copy.
                                    SharedPreferencesUtil.putString(office.getFixdata() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    // finish comes before startActivity. An activity that is
                                    // finishing can still start another, so the result screen
                                    // opens while this one leaves the back stack, and the finish
                                    // override stops the reader.
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // Applies the same last-slash-to-last-dot naming rule as the fixdata
                            // branch, this time to url, and stores the file under
                            // FileUtil.getpdf().
                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getpdf(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    hideProgress();
                                   DialogAlert.show_alert(context,e.getMessage());
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }.execute();
                break;


            // Same two-phase PDF flow as ppttopdf, driven by UploadDoctoPdf. The parsed bean is
            // logged as JSON before the user-type branch.
            case "doctopdf":
                showProgress("转换中···", false);


                new UploadDoctoPdf(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);
                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        Log.e("TAG", "onSuccess: " + new Gson().toJson(office));
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            HttpClient.downloadFile(office.getFixdata() + "", FileUtil.getpdf(), office.getFixdata().toString().substring(office.getFixdata().toString().lastIndexOf("/"), office.getFixdata().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    hideProgress();
                                   DialogAlert.show_alert(context,e.getMessage());
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();

                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getFixdata() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // url is converted with toString() before the empty-string append. For
                            // a non-null value this produces the same text as the other branches.
                            HttpClient.downloadFile(office.getUrl().toString() + "", FileUtil.getpdf(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                   DialogAlert.show_alert(context,e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }.execute();

                break;


            // Same PDF flow, driven by UploadDocXtoPdf. On failure the message is shown in an
            // alert and also handed to Tool.msgDeal.
            case "docxtopdf":
                showProgress("转换中···", false);
                new UploadDocXtoPdf(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                       DialogAlert.show_alert(context,msg);
                        Tool.msgDeal(previewsActivity.this.context, msg);
                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        Log.e("TAG", "onSuccess: " + result.getData());
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            HttpClient.downloadFile(office.getFixdata() + "", FileUtil.getpdf(), office.getFixdata().toString().substring(office.getFixdata().toString().lastIndexOf("/"), office.getFixdata().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    hideProgress();
                                   DialogAlert.show_alert(context,e.getMessage());

                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getFixdata() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else {
                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getpdf(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    hideProgress();
                                    DialogAlert.show_alert(context,e.getMessage());
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }.execute();


                break;

            // Same PDF flow, driven by UploadExceltoPdf, with the same fixdata/url split by user
            // type.
            case "xlstopdf":
                showProgress("转换中···", false);
                new UploadExceltoPdf(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            HttpClient.downloadFile(office.getFixdata() + "", FileUtil.getpdf(), office.getFixdata().toString().substring(office.getFixdata().toString().lastIndexOf("/"), office.getFixdata().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    hideProgress();
                                   DialogAlert.show_alert(context,e.getMessage());
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();

                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getFixdata() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else {
                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getpdf(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    hideProgress();
                                    DialogAlert.show_alert(context,e.getMessage());
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }.execute();
                break;

            // Converts a PDF to a spreadsheet. Type "0" saves under FileUtil.getexcel(); other
            // types save under the folder returned by FileUtil.getcustum. Both use an ".xlsx"
            // name.
            case "pdftoexcel":
                showProgress("转换中···", false);


                new UploadPDFtoExcel(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);

                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            // The ".xlsx" suffix is appended whatever extension the remote name
                            // carried, because the slice always stops at the last '.'.
                            HttpClient.downloadFile(office.getFixdata() + "", FileUtil.getexcel(), office.getFixdata().toString().substring(office.getFixdata().toString().lastIndexOf("/"), office.getFixdata().toString().lastIndexOf(".")) + ".xlsx", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    hideProgress();
                                   DialogAlert.show_alert(context,e.getMessage());
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();

                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getFixdata() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // getFiletype().substring(1) drops the first character, so a value
                            // such as ".xlsx" becomes "xlsx" before it reaches getcustum. An empty
                            // file type makes substring throw StringIndexOutOfBoundsException.
                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getcustum(office.getFiletype().substring(1)), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".xlsx", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    hideProgress();
                                    DialogAlert.show_alert(context,e.getMessage());
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }.execute();

                break;

            // Converts a PDF to a presentation. Type "0" saves a ".ppt" name under
            // FileUtil.getppt(); other types save a ".pptx" name under the getcustum folder, so
            // the two branches produce different extensions.
            case "pdftoppt":
                showProgress("转换中···", false);


                new UploadPDFtoPPT(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            HttpClient.downloadFile(office.getFixdata() + "", FileUtil.getppt(), office.getFixdata().toString().substring(office.getFixdata().toString().lastIndexOf("/"), office.getFixdata().toString().lastIndexOf(".")) + ".ppt", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    hideProgress();
                                   DialogAlert.show_alert(context,e.getMessage());

                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();

                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getFixdata() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else {
                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getcustum(office.getFiletype().substring(1)), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".pptx", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                   DialogAlert.show_alert(context,e.getMessage());                        hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }.execute();

                break;
            // Converts a PDF to ".doc". Both branches use the same extension; only the folder
            // differs, FileUtil.getdoc() for type "0" and the getcustum folder otherwise.
            case "pdftodoc":
                showProgress("转换中···", false);
                new UploadPDFtodoc(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            HttpClient.downloadFile(office.getFixdata() + "", FileUtil.getdoc(), office.getFixdata().toString().substring(office.getFixdata().toString().lastIndexOf("/"), office.getFixdata().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    hideProgress();
                                   DialogAlert.show_alert(context,e.getMessage());

                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();

                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getFixdata() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else {

                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getcustum(office.getFiletype().substring(1)), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                    DialogAlert.show_alert(context,e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }.execute();
                break;
            case "pdftopic":
                // Unlike the other cases, nothing is uploaded until the user picks an output
                // quality in the selection dialog. Progress appears only after that choice, so
                // dismissing the dialog without a callback starts nothing.
                DialogAlert.show_select_dp(context, new DialogAlert.DpselectBack() {
                    @Override
                    public void onDp(int num) {
                        // Maps the dialog index to a quality string: 1 gives "normal", 2 "high"
                        // and 3 "max". Index 0, or any other index, leaves dp as the empty string,
                        // which is passed to UploadPDFtopic unchanged.
                        String dp = "";
                        switch (num) {
                            case 0:
                                break;
                            case 1:
                                dp = "normal";
                                break;
                            case 2:
                                dp = "high";
                                break;
                            case 3:
                                dp = "max";
                                break;
                        }
                        showProgress("转换中···", false);
                        // UploadPDFtopic is the only executor in this switch that takes a second
                        // argument, the quality string chosen above.
                        new UploadPDFtopic(file, dp) {
                            @Override
                            public void onFails(String msg) {
                                hideProgress();
                                Tool.msgDeal(previewsActivity.this.context, msg);
                            }

                            @Override
                            public void onSucceed(Response result) {
                                if (isDestroyed()) return;
                                hideProgress();
                                showProgress("下载中···", false);
                                // No download happens in this case. The chosen field holds JSON
                                // text that is parsed into a list of pic entries, and the bean
                                // itself is forwarded to the next screen.
                                office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                                Log.e("TAG", "onSucceed: " + result.getData());
                                // This case checks getUser() for null itself and, if it is null,
                                // shows an account-read error instead of converting. The
                                // single-file cases call getUserType() directly and rely on the
                                // done handler's earlier check.
                                if (SharedPreferencesUtil.getUser() != null) {
                                    List<pic> pics = new ArrayList<>();
                                    if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                                        // fixdata is turned into text with an empty-string append
                                        // and parsed as JSON. The anonymous TypeToken subclass
                                        // keeps the List<pic> element type, which plain generics
                                        // would erase at runtime.
                                        pics = new Gson().fromJson(office.getFixdata() + "", new TypeToken<List<pic>>() {
                                        }.getType());
                                    } else {
                                        pics = new Gson().fromJson(office.getUrl() + "", new TypeToken<List<pic>>() {
                                        }.getType());
                                    }
                                    // An empty list counts as failure. Progress is hidden and an
                                    // alert is shown, and the activity stays open.
                                    if (pics.isEmpty()) {
                                        hideProgress();
                                        DialogAlert.show_alert(context, "转化失败空!");
                                    } else {
                                        EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                        Intent intent = new Intent(previewsActivity.this, imgresultActivity.class);
                                        // The office bean, not the raw result data, is serialised
                                        // for the extra, so imgresultActivity receives exactly the
                                        // fields office declares, along with the record id and the
                                        // action.
                                        intent.putExtra("office", new Gson().toJson(office));
                                        intent.putExtra("id", office.getId());
                                        intent.putExtra("action", action);
                                        finish();
                                        startActivity(intent);
                                    }

                                } else {
                                    hideProgress();
                                    DialogAlert.show_alert(context, "无法读取账号!");
                                }

                            }
                        }.execute();
                    }
                });
                break;
            // Extracts images from a Word file. Progress is hidden as soon as the server answers,
            // with no download phase, and the chosen field is parsed as a list of strings rather
            // than pic objects.
            case "getWordImage":
                showProgress("转换中···", false);
                new UploadGetWordImage(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        Log.e("TAG", "onSucceed: " + result.getData());
                        List<String> pics = new ArrayList<>();
                        if (SharedPreferencesUtil.getUser() != null) {
                            if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                                // Parsed as List<String>, so the element shape differs from
                                // pdftopic's List<pic> even though both lists go to
                                // imgresultActivity.
                                pics = new Gson().fromJson(office.getFixdata() + "", new TypeToken<List<String>>() {
                                }.getType());
                            } else {
                                pics = new Gson().fromJson(office.getUrl() + "", new TypeToken<List<String>>() {
                                }.getType());
                            }
                            // An empty list only triggers an alert. Progress was already hidden
                            // above, so there is no dialog to reset.
                            if (pics.isEmpty()) {
                                DialogAlert.show_alert(context, "转化失败空!");
                            } else {
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                Intent intent = new Intent(previewsActivity.this, imgresultActivity.class);
                                intent.putExtra("office", new Gson().toJson(office));
                                intent.putExtra("id", office.getId());
                                intent.putExtra("action", action);
                                finish();
                                startActivity(intent);
                            }

                        } else {
                            DialogAlert.show_alert(context, "无法读取账号!");
                        }

                    }
                }.execute();
                break;
            // Same image-list flow as getWordImage, driven by UploadGetPdfImage. The null-user
            // check and the empty-list alert behave identically.
            case "getPdfImage":
                showProgress("转换中···", false);
                new UploadGetPdfImage(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        Log.e("TAG", "onSucceed: " + result.getData());
                        List<String> pics = new ArrayList<>();
                        if (SharedPreferencesUtil.getUser() != null) {
                            if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                                pics = new Gson().fromJson(office.getFixdata() + "", new TypeToken<List<String>>() {
                                }.getType());
                            } else {
                                pics = new Gson().fromJson(office.getUrl() + "", new TypeToken<List<String>>() {
                                }.getType());
                            }
                            if (pics.isEmpty()) {
                                DialogAlert.show_alert(context, "转化失败空!");
                            } else {
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                Intent intent = new Intent(previewsActivity.this, imgresultActivity.class);
                                intent.putExtra("office", new Gson().toJson(office));
                                intent.putExtra("id", office.getId());
                                intent.putExtra("action", action);
                                finish();
                                startActivity(intent);
                            }

                        } else {
                            DialogAlert.show_alert(context, "无法读取账号!");
                        }

                    }
                }.execute();

                break;

            // Same image-list flow, driven by UploadGetPptImage, again parsing fixdata for type
            // "0" and url otherwise.
            case "getPptImage":
                showProgress("转换中···", false);
                new UploadGetPptImage(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        Log.e("TAG", "onSucceed: " + result.getData());
                        List<String> pics = new ArrayList<>();
                        if (SharedPreferencesUtil.getUser() != null) {
                            if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                                pics = new Gson().fromJson(office.getFixdata() + "", new TypeToken<List<String>>() {
                                }.getType());
                            } else {
                                pics = new Gson().fromJson(office.getUrl() + "", new TypeToken<List<String>>() {
                                }.getType());
                            }
                            if (pics.isEmpty()) {
                                DialogAlert.show_alert(context, "转化失败空!");
                            } else {
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                Intent intent = new Intent(previewsActivity.this, imgresultActivity.class);
                                intent.putExtra("office", new Gson().toJson(office));
                                intent.putExtra("id", office.getId());
                                intent.putExtra("action", action);
                                finish();
                                startActivity(intent);
                            }

                        } else {
                            DialogAlert.show_alert(context, "无法读取账号!");
                        }

                    }
                }.execute();
                break;
            // Extracts plain text. The url field is downloaded regardless of user type, saved with
            // a ".txt" name under FileUtil.gettxt(), and then shown in downloadpreviewActivity.
            case "docText":
                showProgress("转换中···", false);
                new UploadDocText(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();

                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        HttpClient.downloadFile(office.getUrl() + "", FileUtil.gettxt(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".txt", new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                               DialogAlert.show_alert(context,e.getMessage());
                                hideProgress();
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (isDestroyed()) return;
                                hideProgress();
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                intent.putExtra("office", new Gson().toJson(result.getData()));
                                intent.putExtra("action", action);
                                finish();
                                startActivity(intent);
                            }
                        });
                    }
                }.execute();

                break;
            // Like docText, this downloads url without a user-type branch, but saves the result
            // with a ".wps" name under FileUtil.getwps().
            case "docWps":
                showProgress("转换中···", false);
                new UploadDocWps(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        HttpClient.downloadFile(office.getUrl() + "", FileUtil.getwps(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".wps", new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                                DialogAlert.show_alert(context,e.getMessage());
                                hideProgress();
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (isDestroyed()) return;
                                hideProgress();
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                intent.putExtra("office", new Gson().toJson(result.getData()));
                                intent.putExtra("action", action);
                                finish();
                                startActivity(intent);
                            }
                        });
                    }
                }.execute();
                break;
            // Converts in the other direction, to ".doc". Both user-type branches save into
            // FileUtil.getdoc() and differ only in using fixdata or url.
            case "wpsDoc":
                showProgress("转换中···", false);
                new UploadWpsDoc(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            HttpClient.downloadFile(office.getFixdata() + "", FileUtil.getdoc(), office.getFixdata().toString().substring(office.getFixdata().toString().lastIndexOf("/"), office.getFixdata().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                   DialogAlert.show_alert(context,e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getFixdata() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else {
                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getdoc(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                   DialogAlert.show_alert(context,e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }.execute();
                break;

            // Exports HTML. The url result is downloaded as a ".zip" under FileUtil.getzip().
            // Instead of leaving this screen, a save dialog is shown whose button opens the
            // archive through openLocalFiles.
            case "docHtml":
                showProgress("转换中···", false);
                new UploadDocHtml(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        HttpClient.downloadFile(office.getUrl() + "", FileUtil.getzip(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".zip", new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                               DialogAlert.show_alert(context,e.getMessage());
                                hideProgress();
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (isDestroyed()) return;
                                hideProgress();
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                // The path mapping is recorded before the dialog appears, so the
                                // archive is registered even if the user closes the dialog without
                                // opening it.
                                SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                // The dialog text depends on user type. Type "0" gets the message
                                // that VIP is not enabled and the result can only be viewed; other
                                // types get the message that the .zip was saved locally. The
                                // download itself is identical for both.
                                String tag="";
                                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                                    tag="  您还未开通Vip,仅可查看转换文档!";
                                } else {
                                    tag="  已转换为.zip压缩文件保存到本地,您可在我的文档页查看!";
                                }
                                // This activity is not finished on this path, so the preview is
                                // still there when the user returns from htmlActivity.
                                DialogAlert.show_save_alert(context, tag, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // office and file are captured from the enclosing
                                        // callbacks. Both are effectively final, which the
                                        // anonymous listener requires.
                                        openLocalFiles(office, file);
                                    }
                                });



                            }
                        });
                    }
                }.execute();

                break;

            // Same zip download and save-dialog flow as docHtml, driven by UploadPdfHtml.
            case "pdfHtml":
                showProgress("转换中···", false);
                new UploadPdfHtml(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        HttpClient.downloadFile(office.getUrl() + "", FileUtil.getzip(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".zip", new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                               DialogAlert.show_alert(context,e.getMessage());
                                hideProgress();
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (isDestroyed()) return;
                                hideProgress();
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                String tag="";
                                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                                    tag="  您还未开通Vip,仅可查看转换文档!";
                                } else {
                                    tag="  已转换为.zip压缩文件保存到本地,您可在我的文档页查看!";
                                }
                                DialogAlert.show_save_alert(context,tag, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        openLocalFiles(office, file);
                                    }
                                });
                            }
                        });
                    }
                }.execute();
                break;

            // Same zip download and save-dialog flow, driven by UploadPptHtml. The slice rule
            // turns ".../deck.pptx" into "/deck.zip".
            case "pptHtml":
                showProgress("转换中···", false);
                new UploadPptHtml(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        HttpClient.downloadFile(office.getUrl() + "", FileUtil.getzip(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".zip", new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                              DialogAlert.show_alert(context,e.getMessage());
                                hideProgress();
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (isDestroyed()) return;
                                hideProgress();
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                String tag="";
                                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                                    tag="  您还未开通Vip,仅可查看转换文档!";
                                } else {
                                    tag="  已转换为.zip压缩文件保存到本地,您可在我的文档页查看!";
                                }
                                DialogAlert.show_save_alert(context,tag, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        openLocalFiles(office, file);
                                    }
                                });
                            }
                        });
                    }
                }.execute();
                break;
            // Converts a presentation to ".doc". Type "0" downloads fixdata and other types url,
            // both into FileUtil.getdoc(), then downloadpreviewActivity opens.
            case "pptDoc":
                showProgress("转换中···", false);
                new UploadPptDoc(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            HttpClient.downloadFile(office.getFixdata() + "", FileUtil.getdoc(), office.getFixdata().toString().substring(office.getFixdata().toString().lastIndexOf("/"), office.getFixdata().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                   DialogAlert.show_alert(context,e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getFixdata() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else {
                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getdoc(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                 DialogAlert.show_alert(context,e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }.execute();
                break;
            // Same zip flow as the other HTML exports. The bean is declared final and its fixdata
            // value is logged, but the archive is always downloaded from url.
            case "excelHtml":
                showProgress("转换中···", false);
                new UploadExcelHtml(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        final office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        Log.e("TAG", "onSucceed: " + office.getFixdata());
                        HttpClient.downloadFile(office.getUrl() + "", FileUtil.getzip(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".zip", new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                                DialogAlert.show_alert(context,e.getMessage());
                                hideProgress();
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (isDestroyed()) return;
                                hideProgress();
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());

                                String tag="";
                                if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                                    tag="  您还未开通Vip,仅可查看转换文档!";
                                } else {
                                    tag="  已转换为.zip压缩文件保存到本地,您可在我的文档页查看!";
                                }
                                DialogAlert.show_save_alert(context,tag, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        openLocalFiles(office, file);
                                    }
                                });


                            }
                        });
                    }
                }.execute();
                break;
            // Converts a spreadsheet to ".doc" with the same fixdata/url split by user type. Both
            // branches save in FileUtil.getdoc().
            case "excelDoc":
                showProgress("转换中···", false);
                new UploadExcelDoc(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            HttpClient.downloadFile(office.getFixdata() + "", FileUtil.getdoc(), office.getFixdata().toString().substring(office.getFixdata().toString().lastIndexOf("/"), office.getFixdata().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                  DialogAlert.show_alert(context,e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getFixdata() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        } else {
                            HttpClient.downloadFile(office.getUrl() + "", FileUtil.getdoc(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                @Override
                                public void onFail(Exception e) {
                                  DialogAlert.show_alert(context,e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (isDestroyed()) return;
                                    hideProgress();
                                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                    Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                    SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                    intent.putExtra("office", new Gson().toJson(result.getData()));
                                    intent.putExtra("action", action);
                                    finish();
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }.execute();
                break;
            // Converts a spreadsheet to a presentation. It always downloads url, with no user-type
            // branch, and saves a ".pptx" name into the FileUtil.getdoc() folder before opening
            // downloadpreviewActivity.
            case "excelPpt":
                showProgress("转换中···", false);
                new UploadExcelPpt(file) {
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        Tool.msgDeal(previewsActivity.this.context, msg);

                    }

                    @Override
                    public void onSucceed(Response result) {
                        if (isDestroyed()) return;
                        hideProgress();
                        showProgress("下载中···", false);
                        office office = new Gson().fromJson(new Gson().toJson(result.getData()), office.class);
                        // The destination folder here is FileUtil.getdoc(), whereas pdftoppt's
                        // type "0" branch uses FileUtil.getppt().
                        HttpClient.downloadFile(office.getUrl() + "", FileUtil.getdoc(), office.getUrl().toString().substring(office.getUrl().toString().lastIndexOf("/"), office.getUrl().toString().lastIndexOf(".")) + ".pptx", new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                              DialogAlert.show_alert(context,e.getMessage());
                                hideProgress();
                            }

                            @Override
                            public void onSuccess(File file) {
                                if (isDestroyed()) return;
                                hideProgress();
                                EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                Intent intent = new Intent(previewsActivity.this, downloadpreviewActivity.class);
                                SharedPreferencesUtil.putString(office.getUrl() + "", file.getAbsolutePath());
                                intent.putExtra("office", new Gson().toJson(result.getData()));
                                intent.putExtra("action", action);
                                finish();
                                startActivity(intent);
                            }
                        });
                    }
                }.execute();
                break;
        }
    }


    /**
     * Opens a downloaded archive in htmlActivity, passing its base name as the id, its absolute
     * path and the office record as JSON. For "/storage/out/report.zip" the split yields
     * "report.zip" and the id becomes "report". A last segment with no '.' makes substring(0, -1)
     * throw StringIndexOutOfBoundsException.
     */
    public void openLocalFiles(office office, File file) {
        String pathFile[]=file.getAbsolutePath().split("/");
        String fileName=pathFile[pathFile.length-1].substring(0,pathFile[pathFile.length-1].lastIndexOf("."));

        Intent intent = new Intent(context,htmlActivity.class);
        intent.putExtra("id", fileName);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("office", new Gson().toJson(office));
        // Only a record whose getType() equals 109 also receives the base name under the "pdfHtml"
        // extra. All other types get just id, path and office.
        if (office.getType()==109){
            intent.putExtra("pdfHtml",""+fileName);
        }
        startActivity(intent);

    }


    /**
     * 采用TBS sdk👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇👇
     */


    private void displayFile(String filePath, String filename) {

        // The temp folder is FileUtil.gettemp() with the file name appended, so each distinct
        // document name gets its own folder, and reopening the same name reuses it.
        File myFolderPath = new File(FileUtil.gettemp() + filename);
        if (!myFolderPath.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            // mkdir creates only the last path segment, so it fails if the parent is missing. A
            // failure is only logged, and the reader is still asked to open the file.
            boolean isSuccess = myFolderPath.mkdir();
            if (!isSuccess) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        // The reader receives its input through a Bundle: "filePath" is the document and
        // "tempPath" the folder prepared above.
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", myFolderPath.getAbsolutePath());
        // The extension from getFileType goes to preOpen unchanged, including the empty string for
        // names without a dot. Its boolean result decides between scheduling openFile and showing
        // the unopen notice.
        boolean canOpen = mTbsReaderView.preOpen(filetype, false);
        Log.d("print", "查看文档---" + canOpen);
        if (canOpen) {
            // openFile runs 300 milliseconds later on a Handler bound to the calling thread's
            // looper, which is the main thread because displayFile is posted from initAction. The
            // Runnable captures bundle, which is effectively final.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTbsReaderView.openFile(bundle);
                }
            },300);
        } else {
            // When the reader declines, progress is hidden and the unopen view is revealed. The
            // open button still offers an external viewer for the same file.
            hideProgress();
            binding.unopen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the reader after the base class tears down. When finish() ran first, the reader
     * receives onStop twice: once from there and once here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTbsReaderView.onStop();
    }

    /**
     * Overridden so the reader is stopped as soon as the activity starts finishing, including from
     * the close button and every success handler, not only when onDestroy eventually runs.
     */
    @Override
    public void finish() {
        super.finish();
        mTbsReaderView.onStop();
    }

    /**
     * Returns the text after the last '.', without the dot: "a.b.docx" gives "docx". Null or empty
     * input, and names with no '.', return the empty string.
     */
    private String getFileType(String paramString) {
        String str = "";

        // TextUtils.isEmpty treats both null and "" as empty, so either returns before lastIndexOf
        // could be called on a null reference.
        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        // lastIndexOf returns -1 exactly when there is no dot, so this check catches only that
        // case. A dot at index 0, as in ".hidden", still passes and yields "hidden".
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }

        // i + 1 skips the dot itself. For "file.", i + 1 equals the length, so substring returns
        // "" without throwing.
        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;

    }
}
