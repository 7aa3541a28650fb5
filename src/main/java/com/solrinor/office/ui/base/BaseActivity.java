/*
 * Generic activity base that inflates the subclass's view binding by reflection, prepares a
 * borderless progress dialog that shows an animated loading image, and then hands control to the
 * subclass hooks. onCreate calls onCreateView before anything else is set up, then calls
 * initAction and initClick once binding, context, mActivity, actionBar and pb are all assigned, so
 * those two hooks can rely on them. The progress helpers reuse the single pb dialog and write into
 * its bindingdialog layout; onStop hides the dialog and onDestroy dismisses it. Extra
 * startActivity overloads build scene-transition options from shared-element pairs, and a static
 * helper requests a fixed permission set when write-storage access is missing.
 */
package com.solrinor.office.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrinor.office.R;
import com.solrinor.office.databinding.DialogShowBinding;
import com.solrinor.office.tool.Tool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

/**
 * T must be the concrete ViewBinding class written as the type argument in the subclass's own
 * extends clause, because onCreate reads it from the generic superclass; a subclass of a subclass
 * that does not restate it makes that ParameterizedType cast throw ClassCastException.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public Context context;
    public Activity mActivity;
    public Dialog pb;
    public ActionBar actionBar;
    public T binding;
    /**
     * Request code handed to requestPermissions; the permission result callback receives this same
     * value.
     */
    private static int REQUEST_PERMISSION_CODE = 1;
    /**
     * All four are requested together, even though verifyStoragePermissions only checks the
     * write-storage entry.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.CAMERA};
    /**
     * Layout of pb, kept so that showProgress can write its message into the msg view.
     */
    private DialogShowBinding bindingdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before binding, context and pb exist, so at this point the subclass sees them still
        // null.
        onCreateView(savedInstanceState);
        //绑定布局
        Class tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Calls the static inflate(LayoutInflater) of the binding class, hence the null
            // receiver; on any reflective failure only the stack trace is printed, binding stays
            // null and no content view is set.
            binding = (T) tClass.getDeclaredMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        //绑定环境
        context = this;
        mActivity = this;
        actionBar = getSupportActionBar();
        // 菊花进度条
        pb = new Dialog(this);
        bindingdialog = DialogShowBinding.inflate(LayoutInflater.from(context));
        // The title feature is removed before setContentView, and the window background is made
        // transparent, so only the bindingdialog layout is visible.
        pb.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pb.setContentView(bindingdialog.getRoot());
        pb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = bindingdialog.getRoot().getLayoutParams();
        // Fixes the dialog root at 140 by 140 dp, converted to pixels through Tool.dpToPx.
        layoutParams.height=Tool.dpToPx(context,140);
        layoutParams.width=Tool.dpToPx(context,140);
        bindingdialog.getRoot().setLayoutParams(layoutParams);
        // Plays the loading mipmap as an animated GIF in iv1 and skips Glide's disk cache for it.
        Glide.with(this)
                .asGif()
                .load(R.mipmap.loading)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(bindingdialog.iv1);
        // 初始化数据
        initAction();
        // 初始化点击事件
        initClick();
    }

    protected void setImage() {
        Tool.setImage(this);
    }

    /**
     * onCreate()中创建View前调用
     * 可用于判断数据获取、添加监听器等
     */
    public abstract void onCreateView(Bundle savedInstanceState);

    @Override
    public LayoutInflater getLayoutInflater() {
        return getWindow().getLayoutInflater();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Reports false when pb is null, otherwise whether the dialog is currently on screen.
     */
    public boolean isProgress() {
        if (pb == null) {
            return false;
        }
        return pb.isShowing();
    }

    /**
     * 异步进度条加载对话框
     */
    @SuppressLint("SetTextI18n")
    public void showProgress(String msg, boolean cancelable) {
        // The text always goes into bindingdialog.msg, the view that onCreate set as pb's content.
        if (pb == null) {
            pb = new Dialog(this);
        }
        // 加载文字描述
        bindingdialog.msg.setText(msg);
        // 点击Dialog外部时是否取消显示
        pb.setCanceledOnTouchOutside(cancelable);
        pb.show();
    }

    /**
     * Same as the two-argument form, but with a fixed loading text.
     */
    @SuppressLint("SetTextI18n")
    public void showProgress(boolean cancelable) {
        if (pb == null) {
            pb = new Dialog(this);
        }
        // 加载文字描述
        bindingdialog.msg.setText("正在加载...");
        // 点击Dialog外部时是否取消显示
        pb.setCanceledOnTouchOutside(cancelable);
        pb.show();
    }

    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        // Uses hide rather than dismiss, so the same dialog and its layout can be shown again
        // later.
        if (pb == null) {
            pb = new Dialog(this);
        }
        pb.hide();
    }

    /**
     * 添加监听器
     */
    public abstract void initClick();

    /**
     * 初始化数据
     */
    public abstract void initAction();

    /**
     * 进行完整的页面跳转，过程分为非共同元素与共同元素跳转
     * @param activityClass
     * @param sharedElements
     */
    public void startActivity(Class activityClass,  Pair<View, String>... sharedElements){
        //进行跳转动画
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this, sharedElements);
        // The shared-element pairs become a scene-transition bundle, and that bundle only takes
        // effect when it is passed to startActivity(Intent, Bundle).
        Intent intent = new Intent(this.context, activityClass);
        Bundle animatorBundle = activityOptions.toBundle();
        /**
         * 这里一定调startActivity(Intent intent, @Nullable Bundle options)对应API
         */
        startActivity(intent, animatorBundle);
    }

    /**
     * 在intent中携带值，进行完整的页面跳转，过程分为非共同元素与共同元素跳转
     * @param intent
     * @param sharedElements
     */
    public void startActivity(Intent intent, Pair<View, String>... sharedElements){
        //进行跳转动画
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this, sharedElements);
        // The caller's intent, with any extras it carries, is started using the transition
        // options.
        startActivity(intent, activityOptions.toBundle());
    }

    /**
     * Plain launch without options; with no extras it is the shortest route to another screen.
     */
    public void startActivity(Class activityClass){
        Intent intent = new Intent(this.context, activityClass);
        startActivity(intent);
    }

    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        //检测是否有写的权限
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only write-storage access is checked; if it is denied, the whole PERMISSIONS_STORAGE set
        // is requested at once with code 1.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_PERMISSION_CODE
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides without dismissing, so a visible loader does not stay up while the activity is
        // stopped, and it can still be reused after a restart.
        pb.hide();
    }

    @Override
    protected void onDestroy() {
        if (actionBar != null) {
            actionBar = null;
        }
        // Dismissing releases the dialog window before the activity is torn down.
        if (pb != null) {
            pb.dismiss();
        }
        super.onDestroy();
    }
}
