/*
 * Shows a converted document as a two-column grid of page images, built from an office record
 * passed as JSON in the intent. initAction reads the extras and builds the adapter, then initlist
 * turns the record's url or fixdata into pic entries by type, and initPic downloads every "http"
 * entry and swaps in the local path. When a non-member (userType "0") views non-empty fixdata, the
 * save and share controls are hidden behind an unlock button. That button goes through SyncUser,
 * and a VipBackEvent with code 0 also reaches onvip, which restores the controls and rebuilds the
 * list. Done, share and preview each refuse while any entry still starts with "http".
 */
package com.solrinor.office.ui.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.R;
import com.solrinor.office.adapter.CommonRecyclerAdapter;
import com.solrinor.office.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.bean.pic;
import com.solrinor.office.databinding.ActivityImgResultBinding;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.event.VipBackEvent;
import com.solrinor.office.executor.office.addoffice;
import com.solrinor.office.executor.office.deleteoffice;
import com.solrinor.office.executor.user.SyncUser;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class imgresultActivity extends BaseActivity<ActivityImgResultBinding> {
    /**
     * Record parsed from the "office" extra; initlist reads its type, url and fixdata, and
     * addoffice saves it in preview mode.
     */
    private office office;
    /**
     * Backing list of the adapter; download callbacks rewrite its entries' urls in place, so
     * clicks always read the current paths.
     */
    private List<pic> list = new ArrayList<>();
    /**
     * Scratch list that initlist clears or replaces before copying into list.
     */
    private List<pic> urls = new ArrayList<>();
    private CommonRecyclerAdapter<pic> adapter;
    private String action = "";
    /**
     * Record id from the "id" extra, sent to deleteoffice by the delete button.
     */
    private String id;
    /**
     * True only for a non-member viewing fixdata; in that mode the done button saves the record
     * through addoffice instead of only posting ConvertEvent.
     */
    private boolean previewsave = false;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Registration lets onGetMessage receive VipBackEvent on the main thread.
        EventBus.getDefault().register(this);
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
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onvip shows the done button again without clearing this flag, so a member who
                // unlocked still saves through addoffice once; the flag drops to false only after
                // that save succeeds.
                if (previewsave) {
                    new addoffice(office) {
                        @Override
                        public void onFails(String message) {
                            DialogAlert.show_alert(context, message);
                        }

                        @Override
                        public void onSucceed(Response response) {
                            EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                            DialogAlert.show_alert(context, "转换文档已保存,您可前往主页-文档页查看!", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                            previewsave = false;
                        }
                    }.execute();
                } else {
                    // Any entry still starting with "http" means its download has not replaced it
                    // with a local file yet, so saving is refused.
                    for (pic pp : list) {
                        if (pp.getUrl().startsWith("http")) {
                            DialogAlert.show_alert(context, "正在缓存至本地，请稍后再试!");
                            return;
                        }
                    }
                    EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                    DialogAlert.show_alert(context, "转换文档已保存,您可前往主页-文档页查看!", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogAlert.show_alert_confirm(context, "您确定要删除嘛?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The server record is deleted first, then each local image; File.delete
                        // just returns false for a path that is still a remote url, and the
                        // results are not checked.
                        new deleteoffice(id).execute();
                        for (pic p : list) {
                            File file = new File(p.getUrl());
                            file.delete();
                        }
                        DialogAlert.show_alert(context, "删除成功!", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // RESULT_OK tells the calling screen the document is gone.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                });
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike done, share restarts initPic for entries still remote before asking the
                // user to retry.
                for (pic p : list) {
                    if (p.getUrl().startsWith("http")) {
                        DialogAlert.show_alert(context, "正在缓存至本地，请稍后再试!");
                        initPic();
                        return;
                    }
                }
                DialogAlert.show_pdfimg_share(context, list);
            }
        });
        binding.uulock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the stored user so that the userType check below reads the server's
                // current membership.
                new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {
                    @Override
                    public void onFails(String message) {
                        DialogAlert.show_alert(context, "网络错误!");
                    }

                    @Override
                    public void onSucceed(Response response) {
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            //非会员
                            startActivity(buyvipActivity.class);
                        } else {
                            onvip();
                        }
                    }
                }.execute();
            }
        });
    }

    @Override
    public void initAction() {
        Log.e("aaaa", "initAction: " + getIntent().getStringExtra("office"));
        binding.bottombar.bringToFront();
        office = new Gson().fromJson(getIntent().getStringExtra("office"), com.solrinor.office.bean.office.class);
        // action falls back to "" when the extra is absent, so it is never null.
        action = getIntent().getStringExtra("action") == null ? "" : getIntent().getStringExtra("action");
        id = getIntent().getStringExtra("id");
        if (getIntent().getBooleanExtra("justsee", false)) {
            //仅查看时不显示完成按钮
            binding.done.setVisibility(View.GONE);
        }
        // Each cell shows the pic url, local path or remote, and its drag view opens the
        // full-screen preview.
        adapter = new CommonRecyclerAdapter<pic>(context, R.layout.item_drag_id, list) {
            @Override
            public void convert(RecyclerHolder holder, pic item, int position) {
                holder.setImageByUrl(R.id.img, item.getUrl());
                holder.getView(R.id.drag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the cell is bound; notifyDataSetChanged
                        // rebinds cells, so it stays in step with list after each refresh.
                        if (list.get(position).getUrl().startsWith("http")) {
                            DialogAlert.show_alert(context, "正在缓存至本地，请稍后再试!");
                            return;
                        }
                        Log.e("TAG", "onSuccess: " + new Gson().toJson(list));
                        Intent intent = new Intent(context, imgpreviewActivity.class);
                        // The whole list goes as JSON with the tapped index as "cur", so the
                        // preview can page through every image.
                        intent.putExtra("urls", new Gson().toJson(list));
                        intent.putExtra("cur", position);
                        intent.putExtra("hasLocal", true);
                        startActivity(intent);
                    }
                });
            }
        };
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setAdapter(adapter);

        initlist();
        initPic();

        // Preview mode needs a logged-in non-member and non-empty fixdata; with a member or an
        // empty fixdata the normal controls stay.
        if (SharedPreferencesUtil.getUser() != null && SharedPreferencesUtil.getUser().getUserType().equals("0") && office.getFixdata() != null && !office.getFixdata().equals("")) {
            previewsave = true;
            binding.share.setVisibility(View.GONE);
            binding.done.setVisibility(View.GONE);
            binding.nor.setVisibility(View.GONE);
            binding.uulock.setVisibility(View.VISIBLE);
            // After 3000 ms the tip panel slides to translationY 0 over 500 ms; when that ends, a
            // repeating animation bobs it up to 30 px and back, 400 ms each way, after a 1000 ms
            // start offset.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.vipTipPanel.animate().translationY(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            //动画完成
                            TranslateAnimation translate = new TranslateAnimation(0, 0, 0, -30);
                            translate.setDuration(400);
                            translate.setInterpolator(new AccelerateDecelerateInterpolator());
                            translate.setRepeatCount(Animation.INFINITE);
                            translate.setRepeatMode(Animation.REVERSE);
                            translate.setStartOffset(1000);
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

    /**
     * Picks the source string: a non-member gets fixdata unless it is null or empty, everyone else
     * gets url. "" + getUrl() turns a null url into the text "null".
     */
    private void initlist() {
        String data;
        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
            if (office.getFixdata() == null) {
                data = "" + office.getUrl();
            } else if (office.getFixdata().equals("")) {
                data = "" + office.getUrl();
            } else {
                data = office.getFixdata();
            }
        } else {
            data = "" + office.getUrl();
        }
        urls.clear();
        // Types 5 and 104 hold one image path; 12 holds a JSON array of pic objects; 100 to 102
        // hold a JSON array of path strings. Any other type leaves urls empty, so the grid shows
        // nothing.
        if (office.getType() == 5 | office.getType() == 104) {
            urls = new ArrayList<>();
            urls.add(new pic(data));
        } else if (office.getType() == 12) {
            urls = new Gson().fromJson(data, new TypeToken<List<pic>>() {
            }.getType());
        } else if (office.getType() == 100 | office.getType() == 101 | office.getType() == 102) {
            urls = new ArrayList<>();
            Log.e("TAG", "initAction: " + data);
            // For example, data ["/d/1.jpg","/d/2.jpg"] gives two pic entries in that order.
            List<String> names = new Gson().fromJson(data, new TypeToken<List<String>>() {
            }.getType());
            List<pic> pics = new ArrayList<>();
            for (String name : names) {
                pics.add(new pic(name));
            }
            urls.addAll(pics);
        }
        list.clear();
        list.addAll(urls);
        adapter.notifyDataSetChanged();
        initPic();
    }

    /**
     * Starts one download for each entry whose url begins with "http", saving it in the
     * FileUtil.getimg() folder; local entries are skipped.
     */
    private void initPic() {
        for (pic item : list) {
            if (item.getUrl().startsWith("http")) {
                String url = item.getUrl();
                // From the last "/" to the last dot after it, or to the end without one.
                int dot = url.lastIndexOf(".") > url.lastIndexOf("/") ? url.lastIndexOf(".") : url.length();
                String name = url.substring(url.lastIndexOf("/"), dot);
                HttpClient.downloadFile(item.getUrl(), FileUtil.getimg(), name + ".jpg", new HttpCallback<File>() {
                    @Override
                    public void onSuccess(File file) {

                        // Skips the update once the activity is destroyed, because the binding and
                        // adapter are no longer in use.
                        if (!isDestroyed()) {
                            item.setUrl(file.getAbsolutePath());
                            // -1 when onvip has rebuilt the list since this download started.
                            int index = list.indexOf(item);
                            if (index >= 0) {
                                list.get(index).setUrl(file.getAbsolutePath());
                                // Refreshing the whole grid rebinds the cell, which then loads the
                                // local file.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
            }
        }
    }

    public void onvip() {
        binding.share.setVisibility(View.VISIBLE);
        binding.done.setVisibility(View.VISIBLE);
        binding.nor.setVisibility(View.VISIBLE);
        binding.uulock.setVisibility(View.GONE);
        // The tip panel is hidden by alpha only; its view and animation stay in place.
        binding.vipTipPanel.setAlpha(0);
        // Rebuilding the list makes a member read url instead of fixdata and restarts downloads
        // for any remote entries.
        initlist();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(VipBackEvent event) {
        Log.e("TAG", "onGetMessage: aaa");
        // Only a response code of 0 unlocks; any other code leaves preview mode in place.
        if (event.response.getCode() == 0) {
            onvip();
        }
    }
}
