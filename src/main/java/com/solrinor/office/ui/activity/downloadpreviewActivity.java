/*
 * Shows one document in an embedded TBS reader view, taking it from a "path" extra or from the
 * office record given as JSON. For a record, initAction picks the address from the user's type and
 * whether fixdata is set, then keys a shared-preferences cache by that address string. On a cache
 * hit it builds the File at once and falls through to the shared display steps at the end of
 * initAction; on a miss it downloads, returns early, and the download callback repeats those
 * display steps itself. For a type "0" user with fixdata, the open and ok buttons stay hidden
 * behind an unlock button and an animated tip panel until SyncUser confirms another type. The
 * bottom-bar handlers share, open in another app, save, or delete, and all of them act on the file
 * field.
 */
package com.solrinor.office.ui.activity;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.databinding.ActivityDownloadpreviewBinding;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.executor.office.addoffice;
import com.solrinor.office.executor.office.deleteoffice;
import com.solrinor.office.executor.user.SyncUser;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileHelper;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.base.BaseActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class downloadpreviewActivity extends BaseActivity<ActivityDownloadpreviewBinding> implements TbsReaderView.ReaderCallback, ValueCallback<String> {

    /**
     * Created in initAction with this activity as its ReaderCallback, added to contents to fill
     * it, and stopped in onDestroy.
     */
    private TbsReaderView mTbsReaderView;
    /**
     * Extension without its dot, as getFileType returns it; displayFile passes it to preOpen.
     */
    private String filetype;
    /**
     * The document on disk; null while a download is still running, which the open button checks
     * before use.
     */
    private File file;
    /**
     * Parsed from the "office" extra; null when that extra is absent, and then every office branch
     * in initAction is skipped.
     */
    private office office;
    private String path;
    private List<String> list = new ArrayList<>();

    private int id = 0;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        Tool.setSystemBarLight(this);
    }

    private String emptyText = "";

    /**
     * Hands the file to another app through a FileProvider content URI with a read grant, so the
     * receiving app needs no direct file-path access.
     */
    public void openFile() {
        Uri uri = FileProvider.getUriForFile(context, "com.solrinor.office.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, Tool.getMIMEType(file.getName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // The platform map knows no type for some extensions (e.g. .wps): any app may offer then.
            String mime = URLConnection.getFileNameMap().getContentTypeFor(file.getAbsolutePath());
            intent.setDataAndType(uri, mime == null ? "*/*" : mime.substring(0, mime.indexOf("/")) + "/*");
            // addFlags only ORs bits in, so the read grant set above is kept for the chooser.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, "打开方式"));
        }
    }

    /**
     * Set from the "justsee" extra; when true the ok button is hidden for the whole visit.
     */
    private boolean justsee = false;

    @Override
    public void initClick() {


        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A path extra means the file is local; otherwise share the file shown, cached
                // under the office URL or its fixdata (none yet while it downloads).
                if (getIntent().getStringExtra("path") != null) {
                    Tool.shareFile(context, file.getAbsolutePath());
                }else{
                    Tool.shareFile(context, file == null ? "" : file.getAbsolutePath());
                }
            }
        });

        // Saving goes through addoffice only while previewsave is set, which happens only in the
        // locked fixdata preview. Any other tap just shows the saved message.
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewsave) {
                    new addoffice(office) {
                        @Override
                        public void onFails(String error) {
                            DialogAlert.show_alert(context, error);
                        }

                        @Override
                        public void onSucceed(Response response) {
                            // Posted before the dialog, so subscribers hear of the save even if
                            // the dialog is never dismissed.
                            EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                            DialogAlert.show_alert(context, "转换文档已保存,您可前往主页-文档页查看!", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                            // Cleared only on success, so a failed save is tried again on the next
                            // tap, and a later tap after success skips addoffice.
                            previewsave = false;
                        }
                    }.execute();
                } else {
                    DialogAlert.show_alert(context, "转换文档已保存,您可前往主页-文档页查看!", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }


            }
        });
        binding.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // file is set once the download has ended.
                if (file == null) {
                    DialogAlert.show_alert(context, "正在缓存至本地，请稍后再试!");
                    return;
                }
                openFile();
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A non-empty path extra hides this button in initAction. So the local branch below runs
        // only when the extra is present but empty.
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogAlert.show_alert_confirm(context, "您确定要删除嘛?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getIntent().getStringExtra("path") != null) {
                            file.delete();
                        } else {
                            // Server delete by the record's id. The activity finishes with
                            // RESULT_OK only after the user dismisses the success dialog.
                            new deleteoffice(office.getId()) {
                                @Override
                                public void onSucceed(Response response) {
                                    // The local file is removed only after the server delete
                                    // succeeds; on failure both copies stay. There is none when
                                    // its download has not ended.
                                    if (file != null) {
                                        file.delete();
                                    }
                                    DialogAlert.show_alert(context, "删除成功!", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                                }

                                @Override
                                public void onFails(String error) {
                                    DialogAlert.show_alert(context, "删除失败!");
                                }
                            }.execute();
                        }
                    }
                });
            }
        });


        // Syncs the user first, then reads the stored user type again. Type "0" still goes to the
        // purchase screen; any other type unlocks the buttons in place without reloading the
        // document.
        binding.uulock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {


                    @Override
                    public void onFails(String error) {
                        DialogAlert.show_alert(context, "网络错误!");
                    }

                    @Override
                    public void onSucceed(Response response) {

                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            startActivity(buyvipActivity.class);
                        } else {
                            binding.open.setVisibility(View.VISIBLE);
                            binding.hor.setVisibility(View.VISIBLE);
                            binding.ok.setVisibility(View.VISIBLE);
                            binding.uulock.setVisibility(View.GONE);
                            // Alpha 0 makes the tip panel invisible but keeps it in the layout.
                            binding.vipTipPanel.setAlpha(0);


                        }

                    }
                }.execute();
            }
        });

    }

    /**
     * True only for a type "0" user viewing a record with non-empty fixdata; the ok handler reads
     * it.
     */
    private boolean previewsave = false;

    @Override
    public void initAction() {
        // Gson returns null for a null JSON string, so a missing extra leaves office null rather
        // than throwing.
        office = new Gson().fromJson(getIntent().getStringExtra("office"), office.class);
        justsee = getIntent().getBooleanExtra("justsee", false);
        if (justsee) {
            binding.ok.setVisibility(View.GONE);
        }
        mTbsReaderView = new TbsReaderView(this, this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.contents.addView(mTbsReaderView, params);


        // Posted to contents so it runs after the view is attached. It repeats the type and
        // fixdata test used below, because only this branch sets previewsave and runs the panel
        // animation.
        binding.contents.post(new Runnable() {
            @Override
            public void run() {
//                当前用户不是会员
                if (SharedPreferencesUtil.getUser() != null) {
                    if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
//                判断下载的文件是否固化化了,固化化了才需要显示解锁的按钮
                        if (office != null && office.getFixdata() != null && !office.getFixdata().equals("")) {
                            previewsave = true;
                            binding.open.setVisibility(View.GONE);
                            binding.hor.setVisibility(View.GONE);
                            binding.ok.setVisibility(View.GONE);
                            binding.uulock.setVisibility(View.VISIBLE);
                            binding.vipTipPanel.bringToFront();
                            // The timing is a 3000 ms wait, then a 500 ms slide to translationY 0,
                            // then an endless bob. Each cycle moves up 30 pixels over 400 ms and
                            // back, and starts after a 1000 ms offset.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.vipTipPanel.animate().translationY(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            TranslateAnimation translate = new TranslateAnimation(0, 0, 0, -30);
                                            translate.setDuration(400);
                                            translate.setInterpolator(new AccelerateDecelerateInterpolator());
                                            // REVERSE makes each cycle go up then back down.
                                            translate.setRepeatCount(Animation.INFINITE);
                                            translate.setRepeatMode(Animation.REVERSE);
                                            translate.setStartOffset(1000);//设置动画开始前的延迟
                                            binding.vipTipPanel.startAnimation(translate);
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
                    }
                }
            }
        });

        // Keeps the bottom bar drawn above its sibling views.
        binding.bottombar.bringToFront();
        Log.e("TAG", "initAction: " + getIntent().getStringExtra("office"));
        // The address choice is this: type "0" without fixdata uses url and shows the buttons;
        // type "0" with fixdata uses fixdata; every other user, or no stored user, uses url.
        if (office != null) {
//            当前用户不是会员
            if (SharedPreferencesUtil.getUser() != null && SharedPreferencesUtil.getUser().getUserType().equals("0")) {
//                判断下载的文件是否固化化了,固化化了才需要显示解锁的按钮
                if (office.getFixdata() == null || office.getFixdata().equals("")) {
                    binding.open.setVisibility(View.VISIBLE);
                    binding.hor.setVisibility(View.VISIBLE);
                    binding.ok.setVisibility(View.VISIBLE);
                    binding.uulock.setVisibility(View.GONE);
                    binding.vipTipPanel.setAlpha(0);
//                判断有没有已经下载过了
                    if (SharedPreferencesUtil.getString(office.getUrl() + "", "").equals("")){
                        // The folder comes from getPath on the record's dotted filetype, and the
                        // file name comes from the record.
                        HttpClient.downloadFile(office.getUrl() + "", getPath(office.getFiletype()), office.getFilename(), new HttpCallback<File>() {
                            @Override
                            public void onSuccess(File downloaded) {
                                Log.e("TAG", "initAction: " + downloaded.getAbsolutePath());
                                file = downloaded;
                                // Stores the absolute path under the address string, so the next
                                // visit takes the cache branch and skips the download.
                                SharedPreferencesUtil.putString(office.getUrl() + "", downloaded.getAbsolutePath());
                                Uri uri = Uri.fromFile(file);
                                path = FileHelper.getPath(context, uri);
                                String fileName = file.getName();
                                filetype = getFileType(fileName);
                                binding.title.setText("预览(" + fileName + ")");
                                // Posting to the title queues displayFile on the main thread,
                                // behind the title update.
                                binding.title.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        displayFile(file.toString(),  fileName);
                                    }
                                });
                            }

                            @Override
                            public void onFail(Exception e) {
                                // Skips the dialog when the activity is already destroyed, for
                                // example after the user closes it mid-download.
                                if (!isDestroyed()) {
                                    DialogAlert.show_alert(context, "下载失败!");
                                }
                            }
                        });
                        // The early return skips the shared display code and the SyncUser call at
                        // the end of initAction; the callback above does the display work instead.
                        return;
                    }else{
                        file = new File(SharedPreferencesUtil.getString(office.getUrl() + "", ""));
                    }
                } else {
//                    判断下载过一次没有
                    if (SharedPreferencesUtil.getString(office.getFixdata() + "", "").equals("")) {
                        HttpClient.downloadFile(office.getFixdata() + "", getPath(office.getFiletype()), office.getFilename(), new HttpCallback<File>() {
                            @Override
                            public void onSuccess(File downloaded) {
                                Log.e("TAG", "initAction: " + downloaded.getAbsolutePath());
                                file = downloaded;
                                SharedPreferencesUtil.putString(office.getFixdata() + "", downloaded.getAbsolutePath());
                                Uri uri = Uri.fromFile(file);
                                path = FileHelper.getPath(context, uri);
                                String fileName = file.getName();
                                filetype = getFileType(fileName);
                                binding.title.setText("预览(" + fileName + ")");
                                binding.title.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        displayFile(file.toString(), fileName);
                                    }
                                });
                            }

                            @Override
                            public void onFail(Exception e) {
                                if (!isDestroyed()) {
                                    DialogAlert.show_alert(context, "下载失败!");
                                }
                            }
                        });
                        return;
                    } else {
                        file = new File(SharedPreferencesUtil.getString(office.getFixdata() + "", ""));
                    }
                }
            } else {
                if (SharedPreferencesUtil.getString(office.getUrl() + "", "").equals("")) {
                    HttpClient.downloadFile(office.getUrl() + "", getPath(office.getFiletype()), office.getFilename(), new HttpCallback<File>() {
                        @Override
                        public void onSuccess(File downloaded) {
                            Log.e("TAG", "initAction: " + downloaded.getAbsolutePath());
                            file = downloaded;
                            SharedPreferencesUtil.putString(office.getUrl() + "", downloaded.getAbsolutePath());
                            Uri uri = Uri.fromFile(file);
                            path = FileHelper.getPath(context, uri);
                            String fileName = file.getName();
                            filetype = getFileType(fileName);
                            binding.title.setText("预览(" + fileName + ")");
                            binding.title.post(new Runnable() {
                                @Override
                                public void run() {
                                    displayFile(file.toString(), fileName);
                                }
                            });
                        }

                        @Override
                        public void onFail(Exception e) {
                            if (!isDestroyed()) {
                                DialogAlert.show_alert(context, "下载失败!");
                            }
                        }
                    });
                    return;
                }else{
                    file = new File(SharedPreferencesUtil.getString(office.getUrl() + "", ""));
                }
            }
        }

        // A non-empty path extra replaces any file chosen from the cache and hides delete, since
        // there is then no server record to remove.
        if (getIntent().getStringExtra("path") != null && !getIntent().getStringExtra("path").equals("")) {
            file = new File(getIntent().getStringExtra("path"));
            binding.delete.setVisibility(View.GONE);
        }
        // 取得相应的文件地址
        Uri uri = Uri.fromFile(file);
        path = FileHelper.getPath(context, uri);
        String fileName = file.getName();
        filetype = getFileType(fileName);
        binding.title.setText("预览(" + fileName + ")");

        binding.title.post(new Runnable() {
            @Override
            public void run() {
                displayFile(file.toString(), fileName);
            }
        });
        // Refreshes the stored user from the saved username and token without handling the result,
        // and only on visits that started no download.
        new SyncUser(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("token", "")).execute();

    }

    /**
     * Maps a dotted extension to its storage folder, pairing old and new formats: ".doc" and
     * ".docx" both give getdoc(). Any unlisted type gives "".
     */
    public String getPath(String filetype) {
        String path = "";
        switch (filetype) {
            case ".ppt":
                path = FileUtil.getppt();
                break;
            case ".pptx":
                path = FileUtil.getppt();
                break;
            case ".pdf":
                path = FileUtil.getpdf();
                break;
            case ".doc":
                path = FileUtil.getdoc();
                break;
            case ".docx":
                path = FileUtil.getdoc();
                break;
            case ".xls":
                path = FileUtil.getexcel();
                break;
            case ".xlsx":
                path = FileUtil.getexcel();
                break;
            case ".txt":
                path = FileUtil.gettxt();
                break;
            case ".wps":
                path = FileUtil.getwps();
                break;
        }
        return path;
    }


    /**
     * Ensures a directory named gettemp() plus the file name exists; failure is only logged. The
     * bundle passes gettemp() itself as tempPath. preOpen decides whether the reader supports
     * filetype. If it does, the file opens 300 ms later; if not, progress is hidden and the unopen
     * notice is shown.
     */
    private void displayFile(String filePath, String fileName) {
        File mFile = new File(FileUtil.gettemp() + fileName);
        if (!mFile.exists()) {
            Log.d("print", "准备创建/TbsReaderTemp！！");
            if (!mFile.mkdir()) {
                Log.d("print", "创建/TbsReaderTemp失败！！！！！");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", FileUtil.gettemp());

        boolean canOpen = mTbsReaderView.preOpen(filetype, false);
        Log.d("print", "查看文档---" + canOpen);
        if (canOpen) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTbsReaderView.openFile(bundle); // 打开文件
                }
            }, 300);
        } else {
            hideProgress();
            binding.unopen.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens a path in QbSdk's own file reader with two TBS settings. This activity is passed as
     * the ValueCallback, whose onReceiveValue ignores the result.
     */
    private void open(String path) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.openFileReader(downloadpreviewActivity.this, path, null, downloadpreviewActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the reader view after the base class has finished its own teardown.
        mTbsReaderView.onStop();
    }


    /**
     * Reader events are ignored; this method exists only to meet the ReaderCallback interface.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void onReceiveValue(String s) {

    }

    /**
     * 获取文件类型
     *
     * @param paramString 文件名称
     * @return 文件类型
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        // Takes the text after the last dot, so "a.b.docx" gives "docx"; a name with no dot gives
        // "".
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }

        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

}
