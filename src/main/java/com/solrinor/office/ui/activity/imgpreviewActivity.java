/*
 * Pages through a list of images, remote or local, using a ViewPager of zoomable PhotoViews and an
 * "n/total" counter. initAction parses the "urls" JSON into pic items and opens at the "cur"
 * extra. For non-VIP users (type "0") it swaps the normal controls for an unlock button and
 * animates a tip panel. Sharing sends either a local path or a downloaded copy of the current
 * remote image. Downloads are remembered in SharedPreferences keyed by URL, and page changes
 * refresh the counter and path from that cache. Unlocking re-syncs the user and posts a
 * VipBackEvent once the user is no longer type "0".
 */
package com.solrinor.office.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.R;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.pic;
import com.solrinor.office.databinding.ActivityImgpreviewBinding;
import com.solrinor.office.event.VipBackEvent;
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

public class imgpreviewActivity extends BaseActivity<ActivityImgpreviewBinding> {
    private MyViewPagerAdapter myViewPagerAdapter;
    private List<pic> lists = new ArrayList<>();
    /**
     * Every PhotoView the adapter inflates is appended here. destroyItem removes views from the
     * pager but not from this list.
     */
    private List<PhotoView> photoViews = new ArrayList<>();
    private int cur;
    /**
     * Read only when the "hasLocal" extra is true. It starts as the raw URL of the opening item
     * and is reset by bottomProgressDots on each page change.
     */
    private String path;
    @Override
    public void onCreateView(Bundle bundle) {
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
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local mode shares path directly. Otherwise the pager's current item, not cur,
                // decides which image is shared.
                if (getIntent().getBooleanExtra("hasLocal", false)) {
                    Tool.shareFile(context, path);
                } else {

                    String httpUrl = lists.get(binding.imgs.getCurrentItem()).getUrl();
                    Log.e("TAG", "onClick: " + httpUrl);
                    // From the last "/" to the last dot after it, or to the end without one.
                    int dot = httpUrl.lastIndexOf(".") > httpUrl.lastIndexOf("/") ? httpUrl.lastIndexOf(".") : httpUrl.length();
                    final String imgname = httpUrl.substring(httpUrl.lastIndexOf("/"), dot) + ".jpg";
                    // An empty preference under the URL means the image has not been downloaded
                    // yet. After a successful download the file path is stored under that URL, so
                    // later shares of the same image skip the network.
                    if (SharedPreferencesUtil.getString(httpUrl, "").equals("")) {
                        HttpClient.downloadFile(httpUrl, FileUtil.getimg(), imgname, new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                                // The callback can arrive after the screen is gone. isDestroyed
                                // guards the dialog, the share and the cache write, so a download
                                // that finishes late is not recorded.
                                if (!isDestroyed()) {
                                    DialogAlert.show_alert(context, "下载失败!");
                                }

                            }

                            @Override
                            public void onSuccess(File data) {
                                if (!isDestroyed()) {
                                    Tool.shareFile(context, data.getAbsolutePath());
                                    SharedPreferencesUtil.putString(httpUrl, data.getAbsolutePath());
                                }

                            }
                        });
                    } else {
                        Tool.shareFile(context, SharedPreferencesUtil.getString(httpUrl, ""));
                    }
                }

            }
        });
        binding.uulock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The user type is read again after the sync. If it is still "0" the purchase
                // screen opens; otherwise the normal bar returns, the lock and panel are hidden,
                // and a VipBackEvent carrying Response(0, "ok", "") is posted for subscribers.
                new SyncUser(SharedPreferencesUtil.getUser().getUsername(), SharedPreferencesUtil.getString("token", "")) {
                    @Override
                    public void onFails(String error) {
                        DialogAlert.show_alert(context, "网络错误!");
                    }

                    @Override
                    public void onSucceed(Response jsondata) {
                        if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                            startActivity(buyvipActivity.class);


                        } else {
                            binding.nor.setVisibility(View.VISIBLE);
                            binding.uulock.setVisibility(View.GONE);
                            binding.vipTipPanel.setAlpha(0);
                            EventBus.getDefault().post(VipBackEvent.getInstance(new Response(0, "ok", "")));
                        }
                    }
                }.execute();


            }
        });
    }

    @Override
    public void initAction() {
        lists = new Gson().fromJson(getIntent().getStringExtra("urls"), new TypeToken<List<pic>>() {
        }.getType());
        Log.e("TAG", "initAction: " + getIntent().getStringExtra("urls"));
        // Defaults to 0. The counter shows it one-based, so cur 2 with 5 items reads "3/5".
        cur = getIntent().getIntExtra("cur", 0);
        path = lists.get(cur).getUrl();
        binding.totalnum.setText((cur + 1) + "/" + lists.size());
        myViewPagerAdapter = new MyViewPagerAdapter(lists);
        binding.imgs.setAdapter(myViewPagerAdapter);
        // The limit equals the list size, so the pager keeps every created page alive instead of
        // only the neighbours of the current one.
        binding.imgs.setOffscreenPageLimit(lists.size());
        // Set before the listener is added, so onPageSelected does not fire for the opening item
        // and path keeps the raw URL set above.
        binding.imgs.setCurrentItem(cur);
        binding.imgs.addOnPageChangeListener(viewPagerPageChangeListener);
        // With no stored user the normal controls stay as laid out and no tip panel appears.
        if (SharedPreferencesUtil.getUser() != null) {
            if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                binding.nor.setVisibility(View.GONE);
                binding.uulock.setVisibility(View.VISIBLE);
                // After 3 s the panel slides to translationY 0 over 500 ms, then bobs 30 px up and
                // back, 400 ms each way, repeating forever after a 1 s offset.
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
        }
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int pos) {
            bottomProgressDots(pos);

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };


    /**
     * Runs on each page selection. It updates the counter, then sets path to the cached download
     * for http URLs ("" if that image was never downloaded) or to the URL itself for local
     * entries.
     */
    private void bottomProgressDots(int position) {
        binding.totalnum.setText((position + 1) + "/" + lists.size());
        if (lists.get(position).getUrl().startsWith("http")) {
            path = SharedPreferencesUtil.getString(lists.get(position).getUrl(), "");
        } else {
            path = lists.get(position).getUrl();
        }


    }


    /**
     * Builds one zoomable page per pic, loading the pic's URL through Tool.imgbyurl.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        private List<pic> list = new ArrayList<>();

        public MyViewPagerAdapter(List<pic> list) {
            this.list = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // The layout is inflated with attachToRoot false and then added to the container
            // explicitly, because instantiateItem must attach the page itself.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.item_imga, container, false);
            PhotoView photoView = view.findViewById(R.id.img);
            photoView.enable();
            Tool.imgbyurl(context, list.get(position).getUrl(), photoView);
            photoViews.add(photoView);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Pages are keyed by their root view, which instantiateItem returns as the key object.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);

        }
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem((View) container, position, object);
            // Remembers the page the pager marks as primary, so setStatus can tag it.
            mCurrentView = (View) object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages, and
            // each re-creation appends another PhotoView to photoViews.
            return POSITION_NONE;
        }

        /**
         * Tags the current primary page "changed" and asks the pager to rebuild. position is not
         * read, and mCurrentView must already have been set by setPrimaryItem.
         */
        public void setStatus(int position) {
            mCurrentView.setTag("changed");
            notifyDataSetChanged();
        }

        private View mCurrentView;

        public void refresh() {
        }

    }

    /**
     * Returns null for a null drawable or on any exception. On API 26 and above, an
     * AdaptiveIconDrawable is drawn into a new ARGB_8888 bitmap of its intrinsic size. Any other
     * drawable is cast to BitmapDrawable and its own bitmap is returned, so a drawable of another
     * kind, or a non-positive intrinsic size, ends in the catch and yields null.
     */
    public static Bitmap getIconBitmap(Drawable icon) {
        if (icon == null) {
            return null;
        }
        try {
            int w = icon.getIntrinsicWidth();
            int h = icon.getIntrinsicHeight();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && icon instanceof AdaptiveIconDrawable) {
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
                return bitmap;
            } else {
                BitmapDrawable iconDrawable = (BitmapDrawable) icon;
                return iconDrawable.getBitmap();
            }
        } catch (Exception e) {
            return null;
        }
    }

}
