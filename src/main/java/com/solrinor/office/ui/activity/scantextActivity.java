/*
 * Shows one saved text-recognition record and lets the user edit, re-run, copy, translate, share
 * and export its text. initAction parses the record from the "office" intent extra. Its
 * original-file field gives the image URLs paged by MyViewPagerAdapter, its url field gives the
 * ScanTextResult list whose trackids feed a rescan, and its fixdata gives the editable text. The
 * click handlers read these fields later. Two tabs, images and text, are switched by moving a
 * slider and tracked in select_who. Exports send the text to a server converter, download the
 * returned file and open it in a preview screen.
 */
package com.solrinor.office.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.R;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.ScanTextResult;
import com.solrinor.office.bean.ScanTextResultCheck;
import com.solrinor.office.bean.office;
import com.solrinor.office.bean.pic;
import com.solrinor.office.databinding.ActivityScantextBinding;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.event.ScanResultData;
import com.solrinor.office.executor.office.updateoffice;
import com.solrinor.office.executor.scantext.RescanText;
import com.solrinor.office.executor.scantext.sctextConvertDoc;
import com.solrinor.office.executor.scantext.sctextConvertPdf;
import com.solrinor.office.executor.scantext.sctextConvertTxt;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.ShareUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.WeChatShareUtils;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.base.BaseActivity;
import com.solrinor.office.ui.fragment.ScanTextResultCheckFragment;
import com.solrinor.office.widget.RotateImageView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class scantextActivity extends BaseActivity<ActivityScantextBinding> {
    /**
     * Built in initAction over the same list instance as lists, so both always see the same image
     * URLs.
     */
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * 0 while the image pager is shown and 1 while the text view is shown. The tab handlers act
     * only when switching away from the current value, so tapping the tab that is already active
     * does nothing.
     */
    private int select_who = 0;
    /**
     * Image URLs parsed from the record's original-file JSON. Also handed to the check fragment so
     * it can show the images beside the text.
     */
    private List<String> lists = new ArrayList<>();
    /**
     * Recognition results, one per image. Their trackids are what a rescan sends, and a successful
     * rescan replaces this list.
     */
    private List<ScanTextResult> listscan = new ArrayList<>();
    private int id = 0;
    /**
     * Created on the first tap of the check button, then reused by showing and hiding it.
     * onBackPressed hides it rather than leaving the screen.
     */
    private ScanTextResultCheckFragment strcFragment;
    /**
     * Taken from the "resultto" extra, false when absent.
     */
    private static boolean resultto;
    /**
     * The record being shown. The save handler writes the edited text into it before uploading it.
     */
    private office office;

    @Override
    public void initClick() {
        // Both the close and tc buttons simply leave the screen.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });
        binding.tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty text blocks saving with an alert, so updateoffice is never started with
                // empty fixdata.
                if(binding.texts.getText().toString().equals("")){
                    DialogAlert.show_alert(context,"保存内容不可为空哦!");
                    return;
                }
                // The record is changed in place and then uploaded whole by updateoffice.
                office.setFixdata(binding.texts.getText().toString());
                new updateoffice(office){
                    @Override
                    public void onSucceed(Response response) {
                        // Posting ConvertEvent "ok" lets subscribers elsewhere refresh. The screen
                        // closes only when the success alert's button is tapped.
                        EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                        DialogAlert.show_alert(context,"保存成功!", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFails(String msg) {
                        // On failure the screen stays open with the edits intact, so the user can
                        // try again.
                        DialogAlert.show_alert(context,"保存失败:"+msg);
                    }
                }.execute();
            }
        });
        binding.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select_who == 0) {
                    // Switches to the text tab. The slider moves 70dp over 300 ms, and the label
                    // colours swap after 150 ms, halfway through the slide. The image pager and
                    // its counter are hidden.
                    binding.slider.animate().translationX(Tool.dpToPx(context,70)).setDuration(300).start();
                    select_who = 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.text.setTextColor(getResources().getColor(android.R.color.white));
                            binding.img.setTextColor(getResources().getColor(android.R.color.black));
                        }
                    }, 150);
                    binding.imgs.setVisibility(View.GONE);
                    binding.scrolltext.setVisibility(View.VISIBLE);
                    binding.bottomdot.setVisibility(View.GONE);
                }
                // Newlines are logged as "%25n", the form they take after the export path turns
                // them into "%n" and URL-encodes that.
                Log.e("TAG", "onClick: "+binding.texts.getText().toString().replaceAll("\n","%25n"));
            }
        });
        binding.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select_who == 1) {
                    // The reverse of the text tab: the slider returns to 0, the labels swap back
                    // after 150 ms, and the pager and page counter reappear.
                    binding.slider.animate().translationX(0).setDuration(300).start();
                    select_who = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.text.setTextColor(getResources().getColor(android.R.color.black));
                            binding.img.setTextColor(getResources().getColor(android.R.color.white));
                        }
                    }, 150);
                    binding.imgs.setVisibility(View.VISIBLE);
                    binding.scrolltext.setVisibility(View.GONE);
                    binding.bottomdot.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.rescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the trackid of every current result, in list order, so the server can
                // re-recognise the same images. An empty result list sends an empty array.
                String[] trackids = new String[listscan.size()];
                for (int i=0;i<listscan.size();i++){
                    trackids[i] = listscan.get(i).getTrackid();
                    Log.e("tag", "onClick: "+trackids[i]);
                }
                // Both callbacks below call hideProgress first, so the progress indicator is
                // cleared whichever way the request ends.
                showProgress(false);
                new RescanText(trackids){
                    @Override
                    public void onFails(String msg) {
                        hideProgress();
                        // One specific failure message opens the VIP dialog. Any other message
                        // gets a generic failure alert.
                        if (msg.equals("您不是vip!")){
                            DialogAlert.show_vip(context);
                        }else {
                            DialogAlert.show_alert(context,"失败!");
                        }
                    }

                    @Override
                    public void onSucceed(Response response) {
                        hideProgress();
                        // Round-tripping the response data through JSON turns it into typed
                        // ScanTextResult objects. If the data is null, the method returns before
                        // listscan or the text field is touched.
                        List<ScanTextResult> results = new Gson().fromJson(new Gson().toJson(response.getData()),new TypeToken<List<ScanTextResult>>(){}.getType());
                        if(results==null){
                            return;
                        }
                        // Replacing listscan makes a later rescan use the trackids returned by
                        // this one.
                        listscan = results;
                        binding.texts.clearFocus();
                        // The text is rebuilt from scratch, so any unsaved edits are discarded.
                        // The field loses focus first so the cursor does not stay inside the text
                        // being replaced.
                        binding.texts.setText("");
                        // For each image, appends a blue header carrying its 1-based number, then
                        // each recognised line followed by a newline. For example, two results
                        // with 2 and 1 lines give: header 1, two lines, header 2, one line, five
                        // lines in all.
                        int i=0;
                        for (ScanTextResult s:listscan){
                            i++;
                            binding.texts.append(Html.fromHtml("<font color='#3877FF'>"+"第"+i+"张图</font>"));
                            binding.texts.append("\n");
                            for (String line:s.getResult()){
                                binding.texts.append(line+"\n");
                            }
                        }
                        // After rebuilding, the screen switches to the text tab so the new result
                        // is visible before the alert appears.
                        binding.slider.animate().translationX(Tool.dpToPx(context,70)).setDuration(300).start();
                        select_who = 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.text.setTextColor(getResources().getColor(android.R.color.white));
                                binding.img.setTextColor(getResources().getColor(android.R.color.black));
                            }
                        }, 150);
                        binding.imgs.setVisibility(View.GONE);
                        binding.scrolltext.setVisibility(View.VISIBLE);
                        DialogAlert.show_alert(context,"已经为您重新识别,请查看!");
                    }
                }.execute();
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showshare();
            }
        });
        binding.transition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The translation screen receives a snapshot of the current text in the "texts"
                // extra. Later edits here are not passed on.
                Intent i = new Intent(context,translateActivity.class);
                i.putExtra("texts",binding.texts.getText().toString());
                startActivity(i);
            }
        });
        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to the text tab first, so the selectAll highlight is visible while the
                // full text is copied to the clipboard.
                binding.slider.animate().translationX(Tool.dpToPx(context,70)).setDuration(300).start();
                select_who = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.text.setTextColor(getResources().getColor(android.R.color.white));
                        binding.img.setTextColor(getResources().getColor(android.R.color.black));
                    }
                }, 150);
                binding.imgs.setVisibility(View.GONE);
                binding.scrolltext.setVisibility(View.VISIBLE);

                binding.texts.requestFocus();
                binding.texts.selectAll();
                Tool.CopyToClipBoard(context,binding.texts.getText().toString());
                DialogAlert.show_alert(context,"已经复制到粘贴板~");
            }
        });
        binding.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = getSupportFragmentManager();
                // Packs the image URLs and the current text into the object the check fragment
                // shows side by side.
                ScanTextResultCheck r = new ScanTextResultCheck();
                r.setImglist(lists);
                r.setText(binding.texts.getText().toString());
                FragmentTransaction fragmentTransaction = fm.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).setCustomAnimations(R.anim.translate_dialog_in, R.anim.translate_dialog_out);
                // The fragment is added over android.R.id.content only once. Later taps reuse the
                // hidden instance, which keeps it from stacking duplicates.
                if (strcFragment != null) {
                    fragmentTransaction.show(strcFragment);
                } else {
                    strcFragment = new ScanTextResultCheckFragment();
                    fragmentTransaction.add(android.R.id.content, strcFragment);
                    fragmentTransaction.show(strcFragment);
                }
                // commitAllowingStateLoss keeps the commit from throwing if the activity's state
                // has already been saved.
                fragmentTransaction.commitAllowingStateLoss();

                // The fragment gets two things: first the data to show, then a callback. The
                // callback writes the text edited in the fragment back here, switches to the text
                // tab and scrolls to the top.
                strcFragment.setResultData(r);
                strcFragment.setResultData(new ScanResultData() {
                    @Override
                    public void getData(String texts) {
                        binding.texts.setText(texts);
                        binding.slider.animate().translationX(Tool.dpToPx(context,70)).setDuration(300).start();
                        select_who = 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.text.setTextColor(getResources().getColor(android.R.color.white));
                                binding.img.setTextColor(getResources().getColor(android.R.color.black));
                            }
                        }, 150);
                        binding.imgs.setVisibility(View.GONE);
                        binding.scrolltext.setVisibility(View.VISIBLE);
                        binding.scrolltext.smoothScrollTo(0, 0);
                    }
                });
            }
        });
    }

    @Override
    public void initAction() {
        // The whole record arrives as JSON in the "office" extra and is parsed with Gson.
        office = new Gson().fromJson(getIntent().getStringExtra("office"),office.class);
        resultto = getIntent().getBooleanExtra("resultto",false);

        // The original-file field holds a JSON array of image URL strings. Concatenating "" turns
        // it into a String whatever its declared type.
        lists.addAll(new Gson().fromJson(office.getOriginalfile()+"", new TypeToken<List<String>>() {
        }.getType()));
        // The counter starts at page 1. bottomProgressDots updates it as pages change.
        binding.totalnum.setText("1/" + lists.size());
        myViewPagerAdapter = new MyViewPagerAdapter(lists);
        binding.imgs.setAdapter(myViewPagerAdapter);
        // Setting the offscreen limit to the image count keeps every page instantiated, so each
        // image is loaded once rather than again after swiping back. ViewPager raises values below
        // 1 to 1.
        binding.imgs.setOffscreenPageLimit(lists.size());
        binding.imgs.addOnPageChangeListener(viewPagerPageChangeListener);

        // The url field holds the recognition results as a JSON array. They supply the trackids
        // used by rescan.
        listscan = new Gson().fromJson(office.getUrl()+"", new TypeToken<List<ScanTextResult>>() {
        }.getType());

        // fixdata is the text saved with the record. It is what the save button writes back after
        // editing.
        binding.texts.setText(office.getFixdata());
        // After 500 ms the screen switches to the text tab, so it opens on the text even though
        // the pager starts visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.slider.animate().translationX(Tool.dpToPx(context,70)).setDuration(300).start();
                select_who = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.text.setTextColor(getResources().getColor(android.R.color.white));
                        binding.img.setTextColor(getResources().getColor(android.R.color.black));
                    }
                }, 150);
                binding.imgs.setVisibility(View.GONE);
                binding.scrolltext.setVisibility(View.VISIBLE);
                binding.bottomdot.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Opens the share menu and dispatches on the id of the option tapped. Each option reads the
     * current text at the moment it is tapped.
     */
    public void showshare() {
        DialogAlert.show_scan_text_share(context,new DialogAlert.OnScanTextShareClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.share_wx :
                        // The WeChat chooser reports 0 or 1, which is passed straight to shareText
                        // as its second argument. Any other value does nothing.
                        DialogAlert.show_sharewx(context,new DialogAlert.OnSelectPayWayListener() {
                            @Override
                            public void which(int i) {
                                switch (i){
                                    case 0:
                                        WeChatShareUtils.getInstance(context).shareText(binding.texts.getText().toString(),0);
                                        break;
                                    case 1:
                                        WeChatShareUtils.getInstance(context).shareText(binding.texts.getText().toString(),1);
                                        break;
                                }
                            }
                        });
                        break;
                    case R.id.share_qq :
                        // QQ and the system share sheet both get the text with a fixed label in
                        // front of it.
                        new ShareUtil(context).shareQQFriend("示例办公助手", "示例办公助手文字识别结果文本:"+binding.texts.getText().toString()
                                , 0, null);
                        break;
                    case R.id.share_more :
                        new ShareUtil(context).shareText("示例办公助手文字识别结果文本:"+binding.texts.getText().toString());
                        break;
                    case R.id.share_jgp :
                        // Image export: shows the text view and captures it as a JPEG after 300
                        // ms, the length of the slide, so the view has been laid out when it is
                        // drawn to the bitmap.
                        binding.slider.animate().translationX(Tool.dpToPx(context,70)).setDuration(300).start();
                        select_who = 1;
                        binding.imgs.setVisibility(View.GONE);
                        binding.scrolltext.setVisibility(View.VISIBLE);
                        binding.bottomdot.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.text.setTextColor(getResources().getColor(android.R.color.white));
                                binding.img.setTextColor(getResources().getColor(android.R.color.black));
                                // A millisecond timestamp as the file name gives each capture its
                                // own file in the capture directory.
                                String name = System.currentTimeMillis() + ".jpg";
                                Tool.getBitmapByView(binding.scrolltext, FileUtil.getcapture() + name);
                                // The preview screen receives the same local path twice: as a
                                // one-item pic list in "urls" and on its own in "local".
                                List<pic> l = new ArrayList<>();
                                l.add(new pic(FileUtil.getcapture() + name));
                                Intent i = new Intent(context, imgpreviewActivity.class);
                                i.putExtra("hasLocal", true);
                                i.putExtra("urls", new Gson().toJson(l));
                                i.putExtra("local", FileUtil.getcapture() + name);
                                startActivity(i);
                            }
                        }, 300);
                        break;
                    case R.id.share_pdf :
                        showProgress(false);
                        // Newlines become the two characters "%n" before URL-encoding, which in
                        // turn makes them "%25n". For example, "a\nb" is sent as "a%25nb".
                        new sctextConvertPdf(URLEncoder.encode(binding.texts.getText().toString().replaceAll("\n","%n"))){
                            @Override
                            public void onFails(String msg) {
                                hideProgress();
                                Tool.msgDeal(context,msg);
                            }

                            @Override
                            public void onSucceed(Response response) {
                                // The response data is the URL of the converted file. The local
                                // name runs from its last "/" up to its last "." and gets ".pdf"
                                // added. For example, ".../out/abc.pdf" gives "/abc" and then
                                // "/abc.pdf", saved under FileUtil.getpdf().
                                HttpClient.downloadFile("" + response.getData(), FileUtil.getpdf(), response.getData().toString().substring(response.getData().toString().lastIndexOf("/"), response.getData().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                                    @Override
                                    public void onFail(Exception e) {
                                        // A failed download shows the exception message and clears
                                        // the progress indicator started before the conversion.
                                        DialogAlert.show_alert(context, e.getMessage());
                                        hideProgress();
                                    }

                                    @Override
                                    public void onSuccess(File object) {
                                        hideProgress();
                                        Intent i = new Intent(scantextActivity.this, downloadpreviewActivity.class);
                                        // The preview screen gets the downloaded path and
                                        // "justsee" set to true.
                                        i.putExtra("path", object.getAbsolutePath());
                                        i.putExtra("justsee", true);
                                        startActivity(i);
                                    }
                                });
                            }
                        }.execute();
                        break;
                    case R.id.share_word :
                        showProgress(false);
                        // Same flow as the PDF branch, with the Word converter, the doc directory
                        // and a ".doc" extension.
                        new sctextConvertDoc(URLEncoder.encode(binding.texts.getText().toString().replaceAll("\n","%n"))){
                            @Override
                            public void onFails(String msg) {
                                hideProgress();
                                Tool.msgDeal(context,msg);
                            }

                            @Override
                            public void onSucceed(Response response) {
                                HttpClient.downloadFile("" + response.getData(), FileUtil.getdoc(), response.getData().toString().substring(response.getData().toString().lastIndexOf("/"), response.getData().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                                    @Override
                                    public void onFail(Exception e) {
                                        DialogAlert.show_alert(context, e.getMessage());
                                        hideProgress();
                                    }

                                    @Override
                                    public void onSuccess(File object) {
                                        hideProgress();
                                        Intent i = new Intent(scantextActivity.this, downloadpreviewActivity.class);
                                        i.putExtra("path", object.getAbsolutePath());
                                        i.putExtra("justsee", true);
                                        startActivity(i);
                                    }
                                });
                            }
                        }.execute();
                        break;
                    case R.id.share_txt :
                        showProgress(false);
                        // Same flow again, with the text converter, the temp directory and a
                        // ".txt" extension.
                        new sctextConvertTxt(URLEncoder.encode(binding.texts.getText().toString().replaceAll("\n","%n"))){
                            @Override
                            public void onFails(String msg) {
                                hideProgress();
                                Tool.msgDeal(context,msg);
                            }

                            @Override
                            public void onSucceed(Response response) {
                                HttpClient.downloadFile("" + response.getData(), FileUtil.gettemp(), response.getData().toString().substring(response.getData().toString().lastIndexOf("/"), response.getData().toString().lastIndexOf(".")) + ".txt", new HttpCallback<File>() {
                                    @Override
                                    public void onFail(Exception e) {
                                        DialogAlert.show_alert(context, e.getMessage());
                                        hideProgress();
                                    }

                                    @Override
                                    public void onSuccess(File object) {
                                        hideProgress();
                                        Intent i = new Intent(scantextActivity.this, downloadpreviewActivity.class);
                                        i.putExtra("path", object.getAbsolutePath());
                                        i.putExtra("justsee", true);
                                        startActivity(i);
                                    }
                                });
                            }
                        }.execute();
                        break;
                }
            }
        });
    }

    /**
     * Only page selection matters here. The scroll callbacks are left empty.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            bottomProgressDots(position);
        }
    };

    private void bottomProgressDots(int current_index) {
        // Converts the 0-based page index to a 1-based counter. For example, index 2 of 5 images
        // shows "3/5".
        binding.totalnum.setText(current_index + 1 + "/" + lists.size());
    }

    /**
     * Pages one image per URL, each inflated from item_img. A page is removed from the container
     * when ViewPager destroys it.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        private List<String> list = new ArrayList<>();
        private View mCurrentView;

        public MyViewPagerAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The image for a page comes from a local file if SharedPreferences maps this URL to a
            // path. Otherwise it is fetched over HTTP and set when the bitmap arrives, and a
            // failed fetch leaves the page blank.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_img, container, false);
            final RotateImageView cropImageView = view.findViewById(R.id.img);
            if (SharedPreferencesUtil.getString(list.get(position),"").equals("")) {
                HttpClient.getBitmap(list.get(position), new HttpCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap object) {
                        cropImageView.setImageBitmap(object);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            } else {
                cropImageView.setImageBitmap(BitmapFactory.decodeFile(SharedPreferencesUtil.getString(list.get(position),"")));
            }

            container.addView(view);
            return view;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem((View) container, position, object);
            // Records the page ViewPager currently treats as primary. setStatus relies on it being
            // set.
            mCurrentView = (View) object;
        }

        public void setStatus(int position){
            // Tags the current page and calls notifyDataSetChanged. Because getItemPosition
            // returns POSITION_NONE, ViewPager then destroys and re-creates every page.
            mCurrentView.setTag("changed");
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        public void refresh(){

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages instead
            // of keeping existing views.
            return POSITION_NONE;
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {

    }

    @Override
    public void onBackPressed() {
        // Back first hides a visible check fragment, using the same animations it opened with.
        // Only when that fragment is absent or hidden does back leave the screen.
        if (strcFragment != null && !strcFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .setCustomAnimations(R.anim.translate_dialog_in, R.anim.translate_dialog_out)
                    .hide(strcFragment).commit();
        } else {
            super.onBackPressed();
        }
    }
}
