/*
 * Launch screen that gates the app on a privacy consent and on storage and camera permissions,
 * then shows a full-screen ad and opens MainActivity. initAction picks the path. On first run it
 * shows the privacy dialog and hands off to ActiveTBS with onDone. On later runs it checks the
 * three permissions; if all are granted, it initializes the ad SDK, file-search preload and TBS,
 * then calls loadAd 500 ms later. isfail makes onResume re-check permissions instead of jumping.
 * canJumpImmediately is shared by onResume, onPause and the ad listener, so MainActivity opens
 * only once the ad has closed and the screen is in front.
 */
package com.solrinor.office.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.SplashAd;
import com.solrinor.office.R;
import com.solrinor.office.databinding.ActivitySplashBinding;
import com.solrinor.office.tool.ActiveTBS;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileSearchPreload;
import com.solrinor.office.tool.MyOaIdUtils;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

import org.opencv.android.OpenCVLoader;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Set when permissions were missing or the TBS setup reported failure, so onResume re-checks
     * permissions instead of handling the ad jump; cleared once onResume finds them granted.
     */
    private boolean isfail = false;

    public boolean isBarDarkFont() {
        return false;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The first screen of every launch: the preferences must be ready before initAction reads them.
        SharedPreferencesUtil.init(getApplicationContext());
        setImage();
    }

    @Override
    public void initAction() {
        // Both storage checks are taken up front, but only the branch for a returning user reads
        // them; the camera check is made inside that branch.
        int permissionCheck1 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheck2 = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        loadOpenCV();
        // Both calls drive the same view animator, growing the logo to 110% in both directions
        // over 300 ms.
        binding.img.animate().scaleX(1.1f).setDuration(300).start();
        binding.img.animate().scaleY(1.1f).setDuration(300).start();

        // An empty stored marker means consent was never given; accepting stores a non-empty
        // value, so every later launch takes the else branch.
        if (SharedPreferencesUtil.getString("isokprivacy", "").equals("")) {
            DialogAlert.show_privacy(SplashActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferencesUtil.putString("isokprivacy", "aaa");
                    ActiveTBS.requestFilePermissionAndInitTbs(SplashActivity.this, onDone);
                }
            });
        } else {
            int permissionCheck3 = checkSelfPermission(Manifest.permission.CAMERA);
            // Only when all three permissions are granted does the launch initialize directly;
            // loadAd is then posted to run 500 ms later on this thread's handler.
            if (permissionCheck1 == PackageManager.PERMISSION_GRANTED && permissionCheck2 == PackageManager.PERMISSION_GRANTED && permissionCheck3 == PackageManager.PERMISSION_GRANTED) {
                initAd();
                FileSearchPreload.get().init(context);
                ActiveTBS.initTBS(this);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        SplashActivity.this.loadAd();
                    }
                }, 500);
            } else {
                // isfail sends the next onResume to the permission re-check instead of the ad
                // handshake.
                isfail = true;
                DialogAlert.show_permission(context);
            }
        }
    }

    @Override
    public void initClick() {

    }

    /**
     * Callback handed to ActiveTBS after the privacy dialog or the all-files-access screen. done
     * initializes the ad SDK and preload and requests the camera with code 1001, which
     * onRequestPermissionsResult turns into an ad load. fail only flags isfail for onResume.
     */
    public ActiveTBS.onDone onDone = new ActiveTBS.onDone() {
        @Override
        public void done() {
            initAd();
            FileSearchPreload.get().init(context);
            int permissionCheck3 = checkSelfPermission(Manifest.permission.CAMERA);
            if (permissionCheck3 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.CAMERA}, 1001);
            }
        }


        @Override
        public void fail() {
            isfail = true;
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1001 checks the results, and one denied entry is enough to stop. An empty
        // grantResults, which Android delivers for an interrupted request, passes the loop and
        // loads the ad. A fragment's request (ActiveTBS) arrives with its index in the high bits.
        if ((requestCode & 0xffff) == 1001) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    DialogAlert.show_permission(context);
                    return;
                }
            }
        }
        // Reached for every request code other than 1001, and for a 1001 result with nothing
        // denied.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                SplashActivity.this.loadAd();
            }
        }, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1024 marks the return from the all-files-access settings screen. Setup continues
        // through ActiveTBS with the same onDone only on Android 11 (R) or later with that access
        // now granted; otherwise the result is ignored.
        if (requestCode == 1024) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    ActiveTBS.initWRPermission(SplashActivity.this, onDone);
                }
            }
        }
    }

    /**
     * 加载OpenCV库到程序中
     */
    private void loadOpenCV() {
        // A failed load only shows a toast; the launch flow goes on either way.
        if (!OpenCVLoader.initDebug()) {
            Toast.makeText(getApplicationContext(), "OpenCV库加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    public void initAd() {
        // A one-element array lets the anonymous callback write the id back into this local.
        final String[] oaid = {SharedPreferencesUtil.getString("oaid", "")};
        if (oaid[0].equals("")) {
            MyOaIdUtils.getOAID(
                    getApplicationContext(), new MyOaIdUtils.ADOAIDCallBack() {
                        @Override
                        public void getOAIDSuccess(String ids) {
                            // A null id is stored as "err", so the stored value is non-empty and
                            // later launches skip the lookup.
                            if (ids == null) {
                                Log.e("TAG", "BeiZis.init---------------------error oaid-------------------- ");
                                oaid[0] = "err";
                            } else {
                                oaid[0] = ids;
                            }
                            SharedPreferencesUtil.putString("oaid", oaid[0]);
                        }
                    }
            );
        }
        // BeiZis.init takes whatever oaid[0] holds when this runnable runs: the stored id, or the
        // fresh one only if the callback has already set it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BeiZis.init(getApplicationContext(), "BEIZI_APP_ID", null, null, oaid[0]);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isfail) {
            int permissionCheck1 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheck2 = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionCheck3 = checkSelfPermission(Manifest.permission.CAMERA);
            if (permissionCheck1 == PackageManager.PERMISSION_GRANTED && permissionCheck2 == PackageManager.PERMISSION_GRANTED && permissionCheck3 == PackageManager.PERMISSION_GRANTED) {
                // Granted now: later resumes take the ad handshake below, and this resume arms it
                // as the first one would, so the ad closing opens MainActivity.
                isfail = false;
                canJumpImmediately = true;
                // isloaded is set before initialization, so a repeated resume cannot start TBS,
                // the ad SDK and the ad a second time.
                if (!ActiveTBS.isloaded) {
                    ActiveTBS.isloaded = true;
                    ActiveTBS.initTBS(this);
                    initAd();
                    FileSearchPreload.get().init(context);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            SplashActivity.this.loadAd();
                        }
                    }, 500);
                }
            } else {
                DialogAlert.show_permission(context);
            }
        } else {
            // Handshake trace: the first resume finds false and only arms the flag. If the ad
            // closes while the screen is in front, jumpWhenCanClick sees true and opens
            // MainActivity. If onPause cleared the flag first, the close only re-arms it and the
            // next resume does the jump.
            if (canJumpImmediately) {
                jumpWhenCanClick();
            }
            canJumpImmediately = true;
        }
    }

    private FrameLayout adsParent;
    private SplashAd splashAd;
    private View mSkipView;

    /**
     * Passed to the SplashAd constructor as its last argument.
     */
    private int mTotalTime = 5000;
    /**
     * 为true时广告关闭后直接跳转主页；onPause时置为false，回到页面后再跳转
     */
    public boolean canJumpImmediately = false;

    /**
     * Looks up the container on each call and builds a new SplashAd whose listener decides the
     * exit: a failed load leaves at once, while a close goes through the handshake.
     */
    public void loadAd() {
        adsParent = this.findViewById(R.id.adsFl);
        splashAd = new SplashAd(this, null, "SPLASH_AD_SPACE_ID",
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.i("BeiZisDemo", "onAdLoaded");
                        if (splashAd != null) {
                            if (isDecideToShow()) {
                                splashAd.show(adsParent);
                            } else {
                                splashAd.reportNotShow();
                            }
                        }
                    }

                    @Override
                    public void onAdShown() {
                        Log.i("BeiZisDemo", "onAdShown");
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        Log.i("BeiZisDemo", "onAdFailedToLoad:" + i);
                        // A failed load skips the handshake and leaves right away, even while
                        // paused.
                        jump();
                    }

                    @Override
                    public void onAdClosed() {
                        Log.i("BeiZisDemo", "onAdClosed");
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onAdClicked() {
                        Log.i("BeiZisDemo", "onAdClick");
                    }

                    @Override
                    public void onAdTick(long l) {
                    }
                }, mTotalTime);
        // The ad is sized to the full screen width and the height minus 100; a 1080 by 2340 screen
        // requests 1080 by 2240.
        splashAd.loadAd(Tool.getScreenWidth(context), Tool.getScreenHeigth(context) - 100);
    }

    private boolean isDecideToShow() {
        return true; // 是否要展示该开屏广告
    }

    /**
     * Opens MainActivity and finishes if the flag is set; otherwise it only sets the flag, so the
     * next onResume does the jump.
     */
    private void jumpWhenCanClick() {
        Log.d("BeiZisDemo", "jumpWhenCanClick canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            canJumpImmediately = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("BeiZisDemo", "onPause canJumpImmediately== " + canJumpImmediately);
        // Clearing the flag makes an ad close during the pause defer the jump to onResume.
        canJumpImmediately = false;
    }

    private void jump() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // splashAd is null only if loadAd never ran, for example while permissions are still
        // missing.
        if (splashAd != null) {
            splashAd.cancel(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed, so the splash cannot be left by key until it jumps on its
        // own.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
