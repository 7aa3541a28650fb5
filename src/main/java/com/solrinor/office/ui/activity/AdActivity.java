/*
 * Splash activity whose only route forward is to start MainActivity and finish itself. The
 * canJumpImmediately flag defers that jump while the activity is paused. onPause clears the flag.
 * A jumpWhenCanClick call made while paused only arms the flag, and the following onResume sees it
 * set and does the jump. Back and home key presses are consumed. Any SplashAd is cancelled before
 * the activity is destroyed.
 */
package com.solrinor.office.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.beizi.fusion.SplashAd;
import com.solrinor.office.databinding.ActivityAdBinding;
import com.solrinor.office.ui.base.BaseActivity;

public class AdActivity extends BaseActivity<ActivityAdBinding> {

    private SplashAd splashAd;
    private int mTotalTime = 5 * 1000;

    private View mSkipView;
    private FrameLayout adsParent;
    private boolean isfail = false;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setImage();
    }

    @Override
    public void initClick() {

    }

    @Override
    public void initAction() {


    }

    public boolean isBarDarkFont() {
        return false;
    }



    /**
     * 点击可点时，跳转
     */
    public boolean canJumpImmediately = false;

    /**
     * Two-step gate. The first call with the flag false only sets it to true. A call with the flag
     * already true starts MainActivity and finishes this screen. For example, a call while paused
     * arms the flag, and the next onResume calls back in to jump.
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
    protected void onResume() {
        super.onResume();
        Log.d("BeiZisDemo", "onResume canJumpImmediately== " + canJumpImmediately);
        // The flag can only be true here if jumpWhenCanClick ran after onPause cleared it, so a
        // deferred jump completes as soon as the screen is visible again.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        // The flag is armed after every resume, so a jumpWhenCanClick call while the screen is in
        // the foreground navigates at once.
        canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("BeiZisDemo", "onPause canJumpImmediately== " + canJumpImmediately);
        // The flag is cleared so that navigation requested while the screen is hidden waits for
        // onResume instead of starting MainActivity from the background.
        canJumpImmediately = false;
    }


    private void jump() {
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // The ad is cancelled before super.onDestroy while this activity is still a valid argument
        // for cancel.
        if (splashAd != null) {
            splashAd.cancel(this);
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back and home events as handled, so the splash cannot be left
        // with these keys. Every other key goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }




    private boolean isDecideToShow() {
        return true;
    }

}
