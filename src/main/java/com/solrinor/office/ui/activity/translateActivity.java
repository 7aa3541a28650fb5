/*
 * Translates a source text passed in by intent as soon as the screen opens, and offers two bottom
 * picker popups to choose the source and target languages, each of which starts a fresh
 * translation. initAction reads the text, shows it and runs an automatic translation on a
 * background executor, posting results back to the UI thread. Each picker's close button stores
 * the choice, updates its button label and calls switchTransfer, which maps the two stored display
 * names to language codes through one shared language list. That list is fetched on the first
 * picker click and then reused by both pickers. The share dialog exports the translated text as
 * txt, pdf or doc through a server converter, as an image of the result view, or hands it to chat
 * and system share targets.
 */
package com.solrinor.office.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.R;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.SupportLanguage;
import com.solrinor.office.bean.pic;
import com.solrinor.office.databinding.ActivityTranslateBinding;
import com.solrinor.office.executor.IExecutors;
import com.solrinor.office.executor.scantext.sctextConvertDoc;
import com.solrinor.office.executor.scantext.sctextConvertPdf;
import com.solrinor.office.executor.scantext.sctextConvertTxt;
import com.solrinor.office.executor.translate.TranslateATB;
import com.solrinor.office.executor.translate.TranslateAuto;
import com.solrinor.office.executor.translate.TranslateLanguageSupportList;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.ShareUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.WeChatShareUtils;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.base.BaseActivity;
import com.solrinor.office.widget.CommonPopWindow;
import com.solrinor.office.widget.PickerScrollView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class translateActivity extends BaseActivity<ActivityTranslateBinding> {
    /**
     * Empty means the list has not been loaded yet, so both language buttons fetch it before
     * opening a picker. It is filled from the first successful response and then read by both
     * pickers and both lookup helpers.
     */
    private List<SupportLanguage> supportLanguagelist = new ArrayList<>();
    /**
     * Selections are stored as display names (the getWhat values), not codes; whatinvaluetList
     * turns them into codes only when a translation request is built.
     */
    private String myselectfrom = "自动检测";
    private String myselectto = "英文";
    /**
     * Original text from the "texts" extra, reused by every re-translation, so each language
     * change translates the source rather than the previous result.
     */
    private String textsrc;
    /**
     * Each popup is cached only after its close button has been pressed once; until then every
     * button click builds and shows a new popup.
     */
    private PopupWindow mPopupWindowsfrom;
    private PopupWindow mPopupWindowsto;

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

        binding.to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a successful response opens the picker, anchored to the clicked button v;
                // until one arrives the list stays empty, so the next click asks again.
                if (supportLanguagelist.isEmpty()) {
                    new TranslateLanguageSupportList() {
                        @Override
                        public void onSucceed(Response t) {
                            super.onSucceed(t);
                            // The response data is turned into a string and parsed as a JSON array
                            // of SupportLanguage, replacing the whole list.
                            supportLanguagelist = new Gson().fromJson("" + t.getData(), new TypeToken<List<SupportLanguage>>() {
                            }.getType());
                            setLanguageSelectorPopupto(v);
                        }
                    }.execute();
                } else {
                    setLanguageSelectorPopupto(v);
                }
            }
        });

        binding.from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same lazy load as the target button; whichever button is clicked first fills the
                // list for both pickers.
                if (supportLanguagelist.isEmpty()) {
                    new TranslateLanguageSupportList() {
                        @Override
                        public void onSucceed(Response t) {
                            super.onSucceed(t);
                            supportLanguagelist = new Gson().fromJson("" + t.getData(), new TypeToken<List<SupportLanguage>>() {
                            }.getType());
                            setLanguageSelectorPopupfrom(v);
                        }
                    }.execute();
                } else {
                    setLanguageSelectorPopupfrom(v);
                }
            }
        });

        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focusing and selecting all only shows the user what was taken; the clipboard
                // receives the full text either way.
                binding.textto.requestFocus();
                binding.textto.selectAll();
                Tool.CopyToClipBoard(context, binding.textto.getText().toString());
                DialogAlert.show_alert(context, "已经复制到粘贴板!");
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogAlert.show_scan_text_share(context, new DialogAlert.OnScanTextShareClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each case handles one button of the share dialog; any other id does
                        // nothing.
                        switch (v.getId()) {
                            case R.id.share_txt:
                                // 文本
                                showProgress(false);
                                // Newlines become "%n" before URL-encoding, so "a\nb" turns into
                                // "a%nb" and is sent as "a%25nb". The converter's failure message
                                // is shown after hiding the progress.
                                new sctextConvertTxt(URLEncoder.encode(binding.textto.getText().toString().replaceAll("\n", "%n"))) {
                                    @Override
                                    public void onFails(String msg) {
                                        hideProgress();
                                        DialogAlert.show_alert(context, msg);
                                    }

                                    @Override
                                    public void onSucceed(Response result) {
                                        // The converter returns a file URL in data; the local name
                                        // is the part from the last "/" up to the last "." plus
                                        // the new extension, so ".../report.docx" is saved as
                                        // "/report.txt" in the temp folder. Progress is hidden on
                                        // both download outcomes.
                                        HttpClient.downloadFile(result.getData() + "", FileUtil.gettemp(), result.getData().toString().substring(result.getData().toString().lastIndexOf("/"), result.getData().toString().lastIndexOf(".")) + ".txt", new HttpCallback<File>() {
                                            @Override
                                            public void onFail(Exception e) {
                                                DialogAlert.show_alert(context, e.getMessage());
                                                hideProgress();
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                hideProgress();
                                                // The preview screen receives the absolute path of
                                                // the downloaded file and the "justsee" flag set to
                                                // true.
                                                Intent intent = new Intent(context, downloadpreviewActivity.class);
                                                intent.putExtra("path", file.getAbsolutePath());
                                                intent.putExtra("justsee", true);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }.execute();
                                break;

                            case R.id.share_jgp:
                                // 图片
                                String name = System.currentTimeMillis() + ".jpg";
                                // The scroll container of the translated text is drawn to this
                                // path; the preview is then given the same path twice, as the
                                // single entry of a JSON pic list and as the "local" extra.
                                Tool.getBitmapByView(binding.scrollto, FileUtil.getcapture() + name);
                                List<pic> datas = new ArrayList<>();
                                datas.add(new pic(FileUtil.getcapture() + name));
                                Intent next = new Intent(context, imgpreviewActivity.class);
                                next.putExtra("hasLocal", true);
                                next.putExtra("urls", new Gson().toJson(datas));
                                next.putExtra("local", FileUtil.getcapture() + name);
                                startActivity(next);
                                break;

                            case R.id.share_pdf:
                                showProgress(false);
                                // PDF export follows the txt flow: same text encoding, download
                                // into the pdf folder with a ".pdf" name, then the same preview.
                                new sctextConvertPdf(URLEncoder.encode(binding.textto.getText().toString().replaceAll("\n", "%n"))) {
                                    @Override
                                    public void onFails(String msg) {
                                        hideProgress();
                                        DialogAlert.show_alert(context, msg);
                                    }

                                    @Override
                                    public void onSucceed(Response result) {
                                        HttpClient.downloadFile(result.getData() + "", FileUtil.getpdf(), result.getData().toString().substring(result.getData().toString().lastIndexOf("/"), result.getData().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                            @Override
                                            public void onFail(Exception e) {
                                                DialogAlert.show_alert(context, e.getMessage());
                                                hideProgress();
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                hideProgress();
                                                Intent intent = new Intent(context, downloadpreviewActivity.class);
                                                intent.putExtra("path", file.getAbsolutePath());
                                                intent.putExtra("justsee", true);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }.execute();
                                break;

                            case R.id.share_word:
                                showProgress(false);
                                // Word export likewise, saving into the doc folder with a ".doc"
                                // name.
                                new sctextConvertDoc(URLEncoder.encode(binding.textto.getText().toString().replaceAll("\n", "%n"))) {
                                    @Override
                                    public void onFails(String msg) {
                                        hideProgress();
                                        DialogAlert.show_alert(context, msg);
                                    }

                                    @Override
                                    public void onSucceed(Response result) {
                                        HttpClient.downloadFile(result.getData() + "", FileUtil.getdoc(), result.getData().toString().substring(result.getData().toString().lastIndexOf("/"), result.getData().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                            @Override
                                            public void onFail(Exception e) {
                                                DialogAlert.show_alert(context, e.getMessage());
                                                hideProgress();
                                            }

                                            @Override
                                            public void onSuccess(File file) {
                                                hideProgress();
                                                Intent intent = new Intent(context, downloadpreviewActivity.class);
                                                intent.putExtra("path", file.getAbsolutePath());
                                                intent.putExtra("justsee", true);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }.execute();
                                break;

                            case R.id.share_wx:
                                // The type chosen in the dialog is passed straight through as the
                                // share scene argument.
                                DialogAlert.show_sharewx(context, new DialogAlert.OnSelectPayWayListener() {
                                    @Override
                                    public void which(int type) {
                                        switch (type) {
                                            case 0:
                                                // 分享给微信好友
                                                WeChatShareUtils.getInstance(context).shareText(binding.textto.getText().toString(), 0);
                                                break;
                                            case 1:
                                                // 分享到微信朋友圈
                                                WeChatShareUtils.getInstance(context).shareText(binding.textto.getText().toString(), 1);
                                                break;
                                        }
                                    }
                                });
                                break;

                            case R.id.share_qq:
                                // QQ and the system share sheet both receive the translated text
                                // behind a fixed label prefix.
                                new ShareUtil(context).shareQQFriend("河洛扫描大师", "何洛扫描大师文字识别结果翻译文本:" + binding.textto.getText().toString(), 0, null);
                                break;


                            case R.id.share_more:
                                new ShareUtil(context).shareText("何洛扫描大师文字识别结果翻译文本:" + binding.textto.getText().toString());
                                break;
                        }
                    }
                });
            }
        });
    }


    @Override
    public void initAction() {
        textsrc = getIntent().getStringExtra("texts");
        binding.textsrc.setText(textsrc);
        // The progress view is shown before the request is queued and hidden again by whichever
        // callback runs.
        startprocess();
        // The request runs on the background executor; both callbacks switch back with
        // runOnUiThread because they touch views.
        IExecutors.asyncExecutor().execute(new Runnable() {
            @Override
            public void run() {
                new TranslateAuto(textsrc) {
                    @Override
                    public void onFails(String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprocess();
                                DialogAlert.show_alert(context, "翻译失败:" + msg);
                            }
                        });
                    }

                    @Override
                    public void onSucceed(Response result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprocess();
                                // The target button shows msg here, but myselectto is not changed,
                                // so the target picker still starts from its stored value.
                                binding.to.setText(result.getMsg());
                                binding.textto.setText(result.getData() + "");
                            }
                        });
                    }
                }.execute();
            }
        });

    }


    /**
     * startprocess and stopprocess swap the progress view and the transition view; each request
     * calls startprocess once and each of its callbacks calls stopprocess once.
     */
    public void startprocess() {
        binding.transition.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
    }


    public void stopprocess() {
        binding.transition.setVisibility(View.VISIBLE);
        binding.progress.setVisibility(View.GONE);
    }


    private PickerScrollView addressSelectorfrom;

    /**
     * Later openings reuse the cached popup, dim the activity window to 0.7 alpha and scroll the
     * picker back to the stored choice. The first opening builds a popup 30% of the screen height,
     * e.g. 600 px on a 2000 px display, whose content is wired by fromlistener.
     */
    private void setLanguageSelectorPopupfrom(View v) {
        if (mPopupWindowsfrom != null) {
            // An anchor that is GONE gets the popup at 0,0 with no gravity; otherwise it is shown
            // at the bottom of the window.
            if (v.getVisibility() == View.GONE)
                mPopupWindowsfrom.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
            else {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                if (mPopupWindowsfrom != null)
                    mPopupWindowsfrom.showAtLocation(v,
                            Gravity.BOTTOM, 0, 0);
            }
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 0.7f;
            window.setAttributes(params);
            // addressSelectorfrom was assigned when this popup's view was inflated, so it is set
            // whenever the cached popup exists.
            addressSelectorfrom.setSelected(indexWhatList(myselectfrom));
            return;
        }

        int height = (getResources().getDisplayMetrics().heightPixels);
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setAnimationStyle(R.style.BottomDialog_Animation)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.round((height * 0.3f)))
                .setViewOnClickListener(fromlistener)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                // 背景颜色透明度
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this).showAsBottom(v);

    }

    /**
     * Called by CommonPopWindow with the inflated layout. Scrolling the picker only updates
     * myselectfrom; the label, the popup cache and a new translation follow only when the close
     * text is clicked.
     */
    public CommonPopWindow.ViewClickListener fromlistener = new CommonPopWindow.ViewClickListener() {
        @Override
        public void getChildView(final PopupWindow mPopupWindow, View view,
                                 int layoutResId) {
            switch (layoutResId) {
                case R.layout.pop_picker_selector_bottom:
                    TextView img_guanbi = view
                            .findViewById(R.id.img_guanbi);
                    addressSelectorfrom = view.findViewById(R.id.address);
                    // The same list object backs the target picker too.
                    addressSelectorfrom.setData(supportLanguagelist);
                    addressSelectorfrom.setSelected(indexWhatList(myselectfrom));
                    addressSelectorfrom
                            .setOnSelectListener(new PickerScrollView.onSelectListener() {
                                @Override
                                public void onSelect(SupportLanguage pickers) {
                                    myselectfrom = pickers.getWhat();
                                }
                            });
                    img_guanbi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Storing the popup here is what lets later clicks reuse it instead of
                            // building another.
                            mPopupWindowsfrom = mPopupWindow;
                            mPopupWindow.dismiss();
                            binding.from.setText(myselectfrom);
                            // Every close starts a new translation, even when the choice did not
                            // change.
                            switchTransfer();
                        }
                    });
                    break;
            }
        }
    };


    private PickerScrollView addressSelectorto;

    /**
     * Same flow as setLanguageSelectorPopupfrom for the target language, using mPopupWindowsto,
     * addressSelectorto and tolistener.
     */
    private void setLanguageSelectorPopupto(View v) {
        if (mPopupWindowsto != null) {
            if (v.getVisibility() == View.GONE)
                mPopupWindowsto.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
            else {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                if (mPopupWindowsto != null)
                    mPopupWindowsto.showAtLocation(v,
                            Gravity.BOTTOM, 0, 0);
            }
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 0.7f;
            window.setAttributes(params);
            addressSelectorto.setSelected(indexWhatList(myselectto));
            return;
        }

        int height = (getResources().getDisplayMetrics().heightPixels);
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_selector_bottom)
                .setAnimationStyle(R.style.BottomDialog_Animation)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.round((height * 0.3f)))
                .setViewOnClickListener(tolistener)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                // 背景颜色透明度
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this).showAsBottom(v);

    }

    /**
     * Same flow as fromlistener, but it writes myselectto and the target button label.
     */
    public CommonPopWindow.ViewClickListener tolistener = new CommonPopWindow.ViewClickListener() {
        @Override
        public void getChildView(final PopupWindow mPopupWindow, View view,
                                 int layoutResId) {
            switch (layoutResId) {
                case R.layout.pop_picker_selector_bottom:
                    TextView img_guanbi = view
                            .findViewById(R.id.img_guanbi);
                    addressSelectorto = view.findViewById(R.id.address);
                    addressSelectorto.setData(supportLanguagelist);
                    addressSelectorto.setSelected(indexWhatList(myselectto));
                    addressSelectorto
                            .setOnSelectListener(new PickerScrollView.onSelectListener() {
                                @Override
                                public void onSelect(SupportLanguage pickers) {
                                    myselectto = pickers.getWhat();
                                }
                            });
                    img_guanbi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopupWindowsto = mPopupWindow;
                            mPopupWindow.dismiss();
                            binding.to.setText(myselectto);
                            switchTransfer();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Translates the original text between the two stored selections after converting them to
     * codes; a selection with no matching list entry is sent as "auto". On success the result view
     * is replaced with the new text followed by two newlines.
     */
    public void switchTransfer() {
        startprocess();
        IExecutors.asyncExecutor().execute(new Runnable() {
            @Override
            public void run() {
                new TranslateATB(textsrc, whatinvaluetList(myselectfrom), whatinvaluetList(myselectto)) {
                    @Override
                    public void onFails(String msg) {
                        // On failure the message is shown with a fixed prefix and the previous
                        // result text stays in place.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprocess();
                                DialogAlert.show_alert(context, "翻译失败:" + msg);
                            }
                        });
                    }

                    @Override
                    public void onSucceed(Response result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprocess();
                                binding.textto.setText(result.getData() + "\n\n");
                            }
                        });
                    }
                }.execute();
            }
        });
    }


    /**
     * Scans for the entry whose display name equals what and returns its position; returns 0 when
     * nothing matches or the list is empty, so the picker falls back to the first row.
     */
    public int indexWhatList(String what) {
        int current = 0;
        for (SupportLanguage dd : supportLanguagelist) {
            if (dd.getWhat().equals(what)) {
                current = supportLanguagelist.indexOf(dd);
                break;
            }
        }
        return current;
    }

    /**
     * Maps a display name to its code value; an unmatched name, or an empty list, gives "auto".
     */
    public String whatinvaluetList(String what) {
        String value = "auto";
        for (SupportLanguage dd : supportLanguagelist) {
            if (dd.getWhat().equals(what)) {
                value = dd.getValue();
                break;
            }
        }
        return value;
    }

}
