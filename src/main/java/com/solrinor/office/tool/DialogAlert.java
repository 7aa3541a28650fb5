/*
 * Builds and shows the app's pop-up dialogs: scan guides, alerts and confirmations, VIP and login
 * prompts, privacy consent, quality choice, and bottom sheets for file actions and sharing. Each
 * show_ method inflates its own view-binding layout into a new Dialog, sizes its root view, shows
 * it, and wires buttons that dismiss it and then run a caller callback or start an activity. The
 * file-action sheets chain into each other: show_select can open the rename, delete, save-as-image
 * and share sheets. The share sheets call converter tasks, HttpClient downloads and the share
 * helpers. The only state shared between calls is the static select_db.
 */
package com.solrinor.office.tool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.R;
import com.solrinor.office.adapter.CommonRecyclerAdapter;
import com.solrinor.office.adapter.ViewHolder.RecyclerHolder;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.bean.pic;
import com.solrinor.office.bean.picShare;
import com.solrinor.office.databinding.DialogAlertBigsizeBinding;
import com.solrinor.office.databinding.DialogAlertBinding;
import com.solrinor.office.databinding.DialogAlertConfirmBinding;
import com.solrinor.office.databinding.DialogBindVipBinding;
import com.solrinor.office.databinding.DialogBottomVipPaywayBinding;
import com.solrinor.office.databinding.DialogFileErrorBinding;
import com.solrinor.office.databinding.DialogPdfimgShareBinding;
import com.solrinor.office.databinding.DialogPreviewNovipBinding;
import com.solrinor.office.databinding.DialogPrivacyBinding;
import com.solrinor.office.databinding.DialogRequestPermissionBinding;
import com.solrinor.office.databinding.DialogSaveAlertBinding;
import com.solrinor.office.databinding.DialogScanCardBinding;
import com.solrinor.office.databinding.DialogScanCardNextBinding;
import com.solrinor.office.databinding.DialogScanDrivelisenceBinding;
import com.solrinor.office.databinding.DialogScanHzBinding;
import com.solrinor.office.databinding.DialogScanIdcardBinding;
import com.solrinor.office.databinding.DialogScanIdcardNextBinding;
import com.solrinor.office.databinding.DialogScanTextShareBinding;
import com.solrinor.office.databinding.DialogScanTextShareWithViewBinding;
import com.solrinor.office.databinding.DialogScanXszBinding;
import com.solrinor.office.databinding.DialogScanYyzzBinding;
import com.solrinor.office.databinding.DialogSelectBinding;
import com.solrinor.office.databinding.DialogSelectDeleteBinding;
import com.solrinor.office.databinding.DialogSelectDpBinding;
import com.solrinor.office.databinding.DialogSelectRenameBinding;
import com.solrinor.office.databinding.DialogSelectSavetoBinding;
import com.solrinor.office.databinding.DialogSharewxBinding;
import com.solrinor.office.databinding.DialogShowVipBinding;
import com.solrinor.office.databinding.DialogTologinBinding;
import com.solrinor.office.executor.office.deleteoffice;
import com.solrinor.office.executor.scantext.sctextConvertDoc;
import com.solrinor.office.executor.scantext.sctextConvertPdf;
import com.solrinor.office.executor.scantext.sctextConvertTxt;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;
import com.solrinor.office.ui.activity.appprivacyActivity;
import com.solrinor.office.ui.activity.bloginActivity;
import com.solrinor.office.ui.activity.buyvipActivity;
import com.solrinor.office.ui.activity.downloadpreviewActivity;
import com.solrinor.office.ui.activity.imgpreviewActivity;
import com.solrinor.office.ui.activity.loginActivity;
import com.solrinor.office.ui.activity.userprivacyActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * No instances are needed, since every member is static; select_db is the one field, and it
 * carries the quality choice from show_select_dp's buttons to its OK handler.
 */
public class DialogAlert {


    /**
     * Scan guide dialog. The done button dismisses and then calls onDone; a touch outside also
     * closes it but never calls the listener, so callers must not rely on onDone to learn that it
     * closed.
     */
    public static void show_scan_idcard(Context context, DialogSelectListener listener) {
        Dialog dialog = new Dialog(context);
        DialogScanIdcardBinding binding = DialogScanIdcardBinding.inflate(LayoutInflater.from(context));
        // requestWindowFeature has to come before setContentView; Android refuses window features
        // once content has been set, so moving this line lower would throw at runtime.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // A transparent window, so only the layout's own background is drawn instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An outside touch cancels the dialog without reaching the done handler, so
        // listener.onDone() runs only when done is pressed.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The dialog is dismissed before onDone runs, so anything the listener opens next appears
        // with this guide already gone.
        binding.done.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDone();
        });
    }

    /**
     * Same flow as show_scan_idcard with the DialogScanCardBinding layout: the done button
     * dismisses and then calls onDone, and an outside touch closes it with no callback.
     */
    public static void show_scan_card(Context context, DialogSelectListener listener) {
        Dialog dialog = new Dialog(context);
        DialogScanCardBinding binding = DialogScanCardBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        binding.done.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDone();
        });
    }

    /**
     * Same flow as show_scan_idcard with the DialogScanYyzzBinding layout; only the done button
     * reaches listener.onDone().
     */
    public static void show_scan_yyzz(Context context, DialogSelectListener listener) {
        Dialog dialog = new Dialog(context);
        DialogScanYyzzBinding binding = DialogScanYyzzBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        binding.done.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDone();
        });
    }

    /**
     * Same flow as show_scan_idcard with the DialogScanHzBinding layout; only the done button
     * reaches listener.onDone().
     */
    public static void show_scan_passport(Context context, DialogSelectListener listener) {
        Dialog dialog = new Dialog(context);
        DialogScanHzBinding binding = DialogScanHzBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        binding.done.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDone();
        });
    }

    /**
     * Same flow as show_scan_idcard with the DialogScanDrivelisenceBinding layout; only the done
     * button reaches listener.onDone().
     */
    public static void show_scan_drivelisence(Context context, DialogSelectListener listener) {
        Dialog dialog = new Dialog(context);
        DialogScanDrivelisenceBinding binding = DialogScanDrivelisenceBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        binding.done.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDone();
        });
    }

    /**
     * Same flow as show_scan_idcard with the DialogScanXszBinding layout; only the done button
     * reaches listener.onDone().
     */
    public static void show_scan_xsz(Context context, DialogSelectListener listener) {
        Dialog dialog = new Dialog(context);
        DialogScanXszBinding binding = DialogScanXszBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        binding.done.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDone();
        });
    }

    /**
     * Shows a card image that flips over in two timed halves, then waits for the done button. It
     * takes no listener, so the caller gets no notice when it closes.
     */
    public static void show_scan_idcard_next(Context context) {
        Dialog dialog = new Dialog(context);
        DialogScanIdcardNextBinding binding = DialogScanIdcardNextBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the scan guides above, an outside touch does not close this dialog, so the flip
        // cannot be cut short by tapping beside it.
        dialog.setCanceledOnTouchOutside(false);

        //初始化view，将后面的卡示图片旋转90°
        binding.cardBack.setRotationY(-90.0f);
        // Both images are final locals so that the anonymous listener below can capture them.
        final ImageView visibleimg;
        final ImageView invisibleimg;
        //获取当前图片控件谁可见谁不可见
        if (binding.cardFront.getVisibility() == View.GONE) {
            visibleimg = binding.cardBack;
            invisibleimg = binding.cardFront;
        } else {
            visibleimg = binding.cardFront;
            invisibleimg = binding.cardBack;
        }
        //将前面的卡示图片逐渐旋转90度
        final ObjectAnimator visToinvis = ObjectAnimator.ofFloat(visibleimg, "rotationY", 0.0f, 90.0f);
        // Each half runs for 1500 ms, so the complete flip takes about 3000 ms.
        // AccelerateInterpolator makes the outgoing image speed up as it turns edge-on.
        visToinvis.setDuration(1500);
        visToinvis.setInterpolator(new AccelerateInterpolator());
        //将后面旋转到-90度的卡示图逐渐旋转到0度
        final ObjectAnimator invisToVis = ObjectAnimator.ofFloat(invisibleimg, "rotationY", -90.0f, 0.0f);
        invisToVis.setDuration(1500);
        // BounceInterpolator makes the incoming image settle at 0 degrees with a rebound instead
        // of stopping dead.
        invisToVis.setInterpolator(new BounceInterpolator());
        //组合动画
        visToinvis.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //在前半部分动画结束后，将后半部分显示，前半部分隐藏
                visibleimg.setVisibility(View.GONE);
                // The second half starts only from the first half's end callback, so the two
                // rotations run one after the other instead of overlapping. The outgoing image is
                // hidden at 90 degrees, when it is edge-on.
                invisToVis.start();
                invisibleimg.setVisibility(View.VISIBLE);
            }
        });
        //先开始旋转，一段后再开始旋转另一个
        visToinvis.start();

        //确定
        binding.done.setOnClickListener(v -> {
            // Done only dismisses; there is no listener to notify.
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Same two-stage flip as show_scan_idcard_next, with DialogScanCardNextBinding: the visible
     * image turns 0 to 90 degrees in 1500 ms, is hidden, and the other turns -90 to 0 degrees with
     * a bounce. Only the done button closes it, because outside touches are ignored.
     */
    public static void show_scan_card_next(Context context) {
        Dialog dialog = new Dialog(context);
        DialogScanCardNextBinding binding = DialogScanCardNextBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        //初始化view，将后面的卡示图片旋转90°
        binding.cardBack.setRotationY(-90.0f);
        final ImageView visibleimg;
        final ImageView invisibleimg;
        //获取当前图片控件谁可见谁不可见
        if (binding.cardFront.getVisibility() == View.GONE) {
            visibleimg = binding.cardBack;
            invisibleimg = binding.cardFront;
        } else {
            visibleimg = binding.cardFront;
            invisibleimg = binding.cardBack;
        }
        //将前面的卡示图片逐渐旋转90度
        final ObjectAnimator visToinvis = ObjectAnimator.ofFloat(visibleimg, "rotationY", 0.0f, 90.0f);
        visToinvis.setDuration(1500);
        visToinvis.setInterpolator(new AccelerateInterpolator());
        //将后面旋转到-90度的卡示图逐渐旋转到0度
        final ObjectAnimator invisToVis = ObjectAnimator.ofFloat(invisibleimg, "rotationY", -90.0f, 0.0f);
        invisToVis.setDuration(1500);
        invisToVis.setInterpolator(new BounceInterpolator());
        //组合动画
        visToinvis.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //在前半部分动画结束后，将后半部分显示，前半部分隐藏
                visibleimg.setVisibility(View.GONE);
                invisToVis.start();
                invisibleimg.setVisibility(View.VISIBLE);
            }
        });
        //先开始旋转，一段后再开始旋转另一个
        visToinvis.start();

        //确定
        binding.done.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void show_tologin(Context context) {
        Dialog dialog = new Dialog(context);
        DialogTologinBinding binding = DialogTologinBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置高度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        // The height is fixed at 350 dp, converted by Tool.dpToPx; the width keeps what
        // setContentView assigned.
        layout.height = Tool.dpToPx(context, 350);
        binding.getRoot().setLayoutParams(layout);

        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The listener is attached after show(); it starts loginActivity first and then dismisses,
        // so the login screen is launched while the dialog is still up.
        binding.login.setOnClickListener(v -> {
            Intent intent = new Intent(context, loginActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });
    }

    /**
     * VIP prompt with a fixed 400 dp height. The login button opens buyvipActivity and dismisses;
     * the close button and outside touches only dismiss.
     */
    public static void show_vip(Context context) {
        Dialog dialog = new Dialog(context);
        DialogShowVipBinding binding = DialogShowVipBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置高度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = Tool.dpToPx(context, 400);
        binding.getRoot().setLayoutParams(layout);
        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.login.setOnClickListener(v -> {
            Intent intent = new Intent(context, buyvipActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });
        binding.close.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Plain message dialog with one OK button that only dismisses. The width is the screen width
     * less 120 dp, and the height wraps the message.
     */
    public static void show_alert(Context context, String msg) {
        Dialog dialog = new Dialog(context);
        DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Example: if Tool.getScreenWidth returns 1080 and Tool.dpToPx(context, 120) returns 360,
        // the dialog root is 720 px wide.
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 120);
        binding.getRoot().setLayoutParams(layout);

        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The text is set after show(); with a WRAP_CONTENT height the window resizes to fit
        // whatever message length is passed.
        binding.msg.setText(msg);
        binding.ok.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Prompt with a fixed 200 dp height, as wide as the screen less 80 dp. Unlike show_tologin, it
     * dismisses before starting bloginActivity; the no button only dismisses.
     */
    public static void show_bind_vip(Context context) {
        Dialog dialog = new Dialog(context);
        DialogBindVipBinding binding = DialogBindVipBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = Tool.dpToPx(context, 200);
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 80);
        binding.getRoot().setLayoutParams(layout);

        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.login.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(context, bloginActivity.class);
            context.startActivity(intent);
        });
        binding.no.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Two-button dialog showing msg. The no button and outside touches close it without a
     * callback; ok dismisses and then passes its own view to listener.onClick.
     */
    public static void show_save_alert(Context context, String msg, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogSaveAlertBinding binding = DialogSaveAlertBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layout);
        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.msg.setText(msg);
        binding.no.setOnClickListener(v -> dialog.dismiss());
        binding.ok.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    /**
     * The buy button calls onBuy and leaves the dialog open, so the user can still pick try
     * afterwards. The try button dismisses and then calls onTry; an outside touch closes it with
     * neither callback.
     */
    public static void show_preview_novip(Context context, onVipAlertListener listener) {
        Dialog dialog = new Dialog(context);
        DialogPreviewNovipBinding binding = DialogPreviewNovipBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layout);
        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // No dismiss here, unlike trys below; the dialog stays visible behind whatever onBuy
        // opens.
        binding.buy.setOnClickListener(v -> listener.onBuy());
        binding.trys.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTry();
        });
    }

    /**
     * Overload of show_alert that is 60 dp narrower than the screen instead of 120 dp, and runs
     * listener.onClick after OK. Closing by an outside touch skips the listener.
     */
    public static void show_alert(Context context, String msg, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogAlertBinding binding = DialogAlertBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layout);
        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.msg.setText(msg);
        binding.ok.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    /**
     * Fixed-content error dialog, as wide as the screen less 60 dp; its OK button only dismisses.
     */
    public static void show_file_error(Context context) {
        Dialog dialog = new Dialog(context);
        DialogFileErrorBinding binding = DialogFileErrorBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layout);
        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.ok.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Confirmation dialog: same layout handling as show_save_alert with DialogAlertConfirmBinding.
     * Only ok reaches the listener, and it dismisses first.
     */
    public static void show_alert_confirm(Context context, String msg, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogAlertConfirmBinding binding = DialogAlertConfirmBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layout);
        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.msg.setText(msg);
        binding.no.setOnClickListener(v -> dialog.dismiss());
        binding.ok.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    /**
     * Takes no message, so all of its text comes from the layout. Close dismisses only; ok
     * dismisses and then calls the listener with the button's view.
     */
    public static void show_alert_bigsize(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogAlertBigsizeBinding binding = DialogAlertBigsizeBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layout);
        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.close.setOnClickListener(v -> dialog.dismiss());
        binding.ok.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    /**
     * Permission prompt, as wide as the screen less 40 dp. The login button dismisses and then
     * hands off to Tool.toPermissionSetting; no and outside touches only dismiss.
     */
    public static void show_permission(Context context) {
        Dialog dialog = new Dialog(context);
        DialogRequestPermissionBinding binding = DialogRequestPermissionBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 40);
        binding.getRoot().setLayoutParams(layout);
        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding.no.setOnClickListener(v -> dialog.dismiss());
        binding.login.setOnClickListener(v -> {
            dialog.dismiss();
            Tool.toPermissionSetting(context);
        });
    }

    /**
     * Consent dialog: the two link buttons open the privacy activities, no ends the process, and
     * login dismisses and then calls the listener.
     */
    public static void show_privacy(Context context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogPrivacyBinding binding = DialogPrivacyBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Only 10 dp narrower than the screen, making this the widest of the centred dialogs here.
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 10);
        binding.getRoot().setLayoutParams(layout);
        //点击外部不取消弹窗
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The link buttons start their activities without dismissing, so the consent dialog is
        // still there when the user comes back.
        binding.appprivacy.setOnClickListener(v -> {
            Intent intent = new Intent(context, appprivacyActivity.class);
            context.startActivity(intent);
        });
        binding.userprivacy.setOnClickListener(v -> {
            Intent intent = new Intent(context, userprivacyActivity.class);
            context.startActivity(intent);
        });
        binding.no.setOnClickListener(v -> {
            // System.exit(0) terminates the whole process; the dialog is not dismissed and no
            // listener runs.
            System.exit(0);
        });
        binding.login.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    /**
     * Quality level chosen in show_select_dp: 1 for normal, 2 for high, 3 for max. Being static,
     * it is shared by every open select dialog, and the last click in any of them wins.
     */
    public static int select_db;

    /**
     * Shows three mutually exclusive quality buttons and reports the chosen level to listener.onDp
     * when ok is pressed. Close and outside touches report nothing.
     */
    public static void show_select_dp(Context context, DpselectBack listener) {
        Dialog dialog = new Dialog(context);
        DialogSelectDpBinding binding = DialogSelectDpBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置宽度
        ViewGroup.LayoutParams layout = binding.getRoot().getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.width = Tool.getScreenWidth(context) - Tool.dpToPx(context, 60);
        binding.getRoot().setLayoutParams(layout);
        //设置可以点击外部取消弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The level is reset to 1 and normal is pre-selected on every call, so a choice made in an
        // earlier dialog does not carry over.
        select_db = 1;
        binding.normal.setSelected(true);
        // One handler serves all three buttons: it clears every selection and then re-selects the
        // clicked one by id. Example: after tapping high, select_db is 2 and only high is
        // selected. An id outside the three cases would leave nothing selected and select_db
        // unchanged.
        View.OnClickListener click = v -> {
            binding.normal.setSelected(false);
            binding.high.setSelected(false);
            binding.max.setSelected(false);
            switch (v.getId()) {
                case R.id.normal:
                    select_db = 1;
                    binding.normal.setSelected(true);
                    break;
                case R.id.high:
                    select_db = 2;
                    binding.high.setSelected(true);
                    break;
                case R.id.max:
                    select_db = 3;
                    binding.max.setSelected(true);
                    break;
            }
        };
        binding.normal.setOnClickListener(click);
        binding.high.setOnClickListener(click);
        binding.max.setOnClickListener(click);

        binding.close.setOnClickListener(v -> dialog.dismiss());
        // Reads select_db when ok is tapped rather than when the dialog opened, so the latest
        // click decides the value passed to onDp.
        binding.ok.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDp(select_db);
        });
    }

    /**
     * Receives the level chosen in show_select_dp, which is 1, 2 or 3.
     */
    public interface DpselectBack {
        void onDp(int db);
    }

    /**
     * Called by the scan guide dialogs after their done button has dismissed them.
     */
    public interface DialogSelectListener {
        void onDone();
    }

    /**
     * onBuy runs while the preview dialog stays open; onTry runs after it has been dismissed.
     */
    public interface onVipAlertListener {
        void onBuy();

        void onTry();
    }

    /**
     * Receives the tapped share button, so the caller tells the share targets apart by the view's
     * id.
     */
    public interface OnScanTextShareClickListener {
        void onClick(View view);
    }

    /**
     * Bottom sheet of share targets that does no sharing itself: each of the seven targets passes
     * its view to the listener and then dismisses.
     */
    public static void show_scan_text_share(Context context, OnScanTextShareClickListener listener) {
        // The BottomDialog style replaces the default dialog theme, so no title feature or
        // transparent background is set here as in the centred dialogs.
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogScanTextShareBinding binding = DialogScanTextShareBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // Setting the width to the display width in pixels makes the sheet span the screen edge to
        // edge.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Gravity BOTTOM anchors the window to the screen's bottom edge, where the slide animation
        // on the next line plays.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);    // 添加动画
        bottomDialog.show();
        // The listener runs before dismiss, so any dialog it opens is created while this sheet is
        // still on screen.
        binding.sharePdf.setOnClickListener(v -> {
            listener.onClick(v);
            bottomDialog.dismiss();
        });
        binding.shareJgp.setOnClickListener(v -> {
            listener.onClick(v);
            bottomDialog.dismiss();
        });
        binding.shareWord.setOnClickListener(v -> {
            listener.onClick(v);
            bottomDialog.dismiss();
        });
        binding.shareTxt.setOnClickListener(v -> {
            listener.onClick(v);
            bottomDialog.dismiss();
        });

        binding.shareWx.setOnClickListener(v -> {
            listener.onClick(v);
            bottomDialog.dismiss();
        });
        binding.shareQq.setOnClickListener(v -> {
            listener.onClick(v);
            bottomDialog.dismiss();
        });
        binding.shareMore.setOnClickListener(v -> {
            listener.onClick(v);
            bottomDialog.dismiss();
        });

        // View.findViewById checks the view itself first, so this resolves to binding.close.
        binding.close.findViewById(R.id.close).setOnClickListener(v -> bottomDialog.dismiss());
    }

    /**
     * update receives the same office object with its title already changed; delete carries no
     * argument, so the caller has to know which item it offered.
     */
    public interface onUpdate {
        void update(office item);

        void delete();
    }

    /**
     * Action sheet for one stored item, with entries for share, rename, save and delete. Each
     * entry dismisses this sheet and then opens the next sheet or share flow for the item.
     */
    public static void show_select(Context context, office item, onUpdate listener) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSelectBinding binding = DialogSelectBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);    // 添加动画
        bottomDialog.show();
        // The saveto entry is shown only for type 1; its handler below checks the type again and
        // does nothing for any other type.
        if (item.getType() == 1) {
            binding.saveto.setVisibility(View.VISIBLE);
        } else {
            binding.saveto.setVisibility(View.GONE);
        }
        binding.share.setOnClickListener(v -> {
            bottomDialog.dismiss();
            Log.e("TAG", "onClick: " + item.getUrl());
            // The item type decides how it is shared: 5 wraps its URL as a single picture, 12
            // decodes a JSON picture list, and 1 opens the text share sheet. Every other type
            // shares the file path stored in SharedPreferences under the URL as key.
            switch (item.getType()) {
                case 5://识别图片
                    List<pic> list = new ArrayList<>();
                    // Concatenating with "" turns a null URL into the text "null" instead of
                    // passing null on.
                    list.add(new pic(item.getUrl() + ""));
                    show_pdfimg_share(context, list);
                    break;
                case 12://pdf转图片
                    Gson gson = new Gson();
                    Type listPic = new TypeToken<List<pic>>() {
                    }.getType();
                    // For type 12 the URL field holds a JSON array that Gson turns into List<pic>,
                    // for example one entry per page image.
                    List<pic> list1 = gson.fromJson(item.getUrl() + "", listPic);
                    show_pdfimg_share(context, list1);
                    break;
                case 1://扫描文档
                    show_scan_text_share_with_view(context, item);
                    break;
                default:
                    // The default is an empty string when no path is stored under that key, and
                    // Tool.shareFile receives that empty path.
                    Tool.shareFile(context, SharedPreferencesUtil.getString(item.getUrl() + "", ""));
                    break;
            }
        });
        binding.rename.setOnClickListener(v -> {
            bottomDialog.dismiss();
            // The same listener is passed on, so a confirmed rename reaches the caller through
            // update.
            show_select_rename(context, item, listener);

        });
        binding.saveto.setOnClickListener(v -> {
            bottomDialog.dismiss();
            if (item.getType() == 1) {
                show_select_save_text(context, item);
            }
        });
        binding.delete.setOnClickListener(v -> {
            bottomDialog.dismiss();
            // Delete goes through a confirmation sheet rather than acting at once.
            show_select_delete(context, item, listener);
        });
    }

    /**
     * Confirmation sheet for deleting one item: done tells the caller and starts the server
     * delete, and close or an outside touch leaves everything untouched.
     */
    public static void show_select_delete(Context context, office item, onUpdate listener) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSelectDeleteBinding binding = DialogSelectDeleteBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);// 添加动画
        bottomDialog.show();
        binding.done.setOnClickListener(v -> {
            // The caller's delete() runs before the request is even sent, and the sheet is
            // dismissed right after execute(). Success shows only a toast and failure only an
            // alert, so the caller is not told the request's outcome.
            listener.delete();
            new deleteoffice(item.getId()) {
                @Override
                public void onSucceed(Response response) {
                    Toast.makeText(context, "已为您删除!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFails(String msg) {
                    show_alert(context, "删除失败");
                }
            }.execute();
            bottomDialog.dismiss();
        });
        binding.close.setOnClickListener(v -> bottomDialog.dismiss());
    }

    /**
     * Shows the item's recognised text and, on done, renders that text view to an image file and
     * hands it to Tool.saveImage with the item title and a caption built from its time.
     */
    public static void show_select_save_text(Context context, office office) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSelectSavetoBinding binding = DialogSelectSavetoBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);// 添加动画
        bottomDialog.show();
        binding.texts.setText(office.getFixdata());
        binding.done.setOnClickListener(v -> {
            // The file name is the current time in milliseconds plus .jpg, so two saves made in
            // different milliseconds do not overwrite each other.
            String filename = System.currentTimeMillis() + ".jpg";
            // Tool.getBitmapByView receives binding.scrolltext and the full target path; its
            // result is passed straight into Tool.saveImage.
            Tool.saveImage(context, office.getTitle(), "河洛扫描王于" + office.getTime() + "生成", Tool.getBitmapByView(binding.scrolltext, FileUtil.getcapture() + filename));
            bottomDialog.dismiss();
        });
        binding.close.setOnClickListener(v -> bottomDialog.dismiss());
    }

    /**
     * Rename sheet prefilled with the item's title and time. An icon is chosen by type, and done
     * writes the new title into the office object before calling listener.update.
     */
    public static void show_select_rename(Context context, office office, onUpdate listener) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSelectRenameBinding binding = DialogSelectRenameBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);// 添加动画
        bottomDialog.show();
        binding.title.setText(office.getTitle());
        binding.time.setText(office.getTime());
        // requestFocus puts the cursor in the title field as soon as the sheet opens.
        binding.title.requestFocus();
        // Maps types 1 to 13 to icons, several types sharing one; a type outside that range keeps
        // whatever image the layout declares.
        switch (office.getType()) {
            case 1:
                setImageResource(binding.filetype, R.mipmap.pdftoword);
                break;
            case 2:
                setImageResource(binding.filetype, R.mipmap.scanid);
                break;
            case 3:
                setImageResource(binding.filetype, R.mipmap.scanpdf);
                break;
            case 4:
                setImageResource(binding.filetype, R.mipmap.scanexcel);
                break;
            case 5:
                setImageResource(binding.filetype, R.mipmap.scanthing);
                break;
            case 6:
                setImageResource(binding.filetype, R.mipmap.scanpdf);
                break;
            case 7:
                setImageResource(binding.filetype, R.mipmap.scanpdf);
                break;
            case 8:
                setImageResource(binding.filetype, R.mipmap.scanpdf);
                break;
            case 9:
                setImageResource(binding.filetype, R.mipmap.pdftoexcel);
                break;
            case 10:
                setImageResource(binding.filetype, R.mipmap.pdftoppt);
                break;
            case 11:
                setImageResource(binding.filetype, R.mipmap.pdftoword);
                break;
            case 12:
                setImageResource(binding.filetype, R.mipmap.pdftopic);
                break;
            case 13:
                setImageResource(binding.filetype, R.mipmap.pdftoword);
                break;
        }
        binding.done.setOnClickListener(v -> {
            // Only an exactly empty title is refused with a toast; a title made only of spaces
            // passes and is saved.
            if (!binding.title.getText().toString().equals("")) {
                office.setTitle(binding.title.getText().toString());
                listener.update(office);
                bottomDialog.dismiss();
            } else {
                Toast.makeText(context, "请输入重命名的内容", Toast.LENGTH_SHORT).show();
            }
        });
        binding.close.findViewById(R.id.close).setOnClickListener(v -> bottomDialog.dismiss());
    }

    /**
     * Thin wrapper around ImageView.setImageResource used by the type switch in
     * show_select_rename.
     */
    public static void setImageResource(ImageView image, int resId) {
        image.setImageResource(resId);
    }

    /**
     * Share sheet for recognised text. PDF, Word and TXT buttons send the text to a converter
     * task, download the resulting file and open it in downloadpreviewActivity. The other buttons
     * render or share the text locally.
     */
    public static void show_scan_text_share_with_view(Context context, office office) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogScanTextShareWithViewBinding binding = DialogScanTextShareWithViewBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);// 添加动画
        bottomDialog.show();
        // Every button below reads binding.texts when it is tapped, not the fixdata passed in, so
        // it uses whatever the view holds at that moment.
        binding.texts.setText(office.getFixdata());
        binding.sharePdf.setOnClickListener(v -> {
            // The loading view stays visible until the converter or the download reports back;
            // each failure path hides it and shows the message in an alert.
            binding.loading.setVisibility(View.VISIBLE);
            // Newlines become the literal text %n before URL encoding. Example: "a\nb" becomes
            // "a%nb", which encodes to "a%25nb", so the percent sign reaches the converter as part
            // of the text.
            new sctextConvertPdf(URLEncoder.encode(binding.texts.getText().toString().replaceAll("\n", "%n"))) {
                @Override
                public void onFails(String msg) {
                    binding.loading.setVisibility(View.GONE);
                    show_alert(context, msg);
                }

                @Override
                public void onSucceed(Response response) {
                    // The local name is cut from the returned URL between its last slash and its
                    // last dot. Example: ".../files/abc.pdf" gives the substring "/abc", and
                    // "/abc.pdf" is appended to FileUtil.getpdf().
                    HttpClient.downloadFile(response.getData() + "", FileUtil.getpdf(), response.getData().toString().substring(response.getData().toString().lastIndexOf("/"), response.getData().toString().lastIndexOf(".")) + ".pdf", new HttpCallback<File>() {
                        @Override
                        public void onFail(Exception e) {
                            show_alert(context, e.getMessage());
                            binding.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The sheet is dismissed only after a successful download, so on any
                            // failure the user stays on it and can try again.
                            bottomDialog.dismiss();
                            binding.loading.setVisibility(View.GONE);
                            Intent intent = new Intent(context, downloadpreviewActivity.class);
                            intent.putExtra("path", file.getAbsolutePath());
                            intent.putExtra("justsee", true);
                            context.startActivity(intent);
                        }
                    });
                }
            }.execute();
        });
        // Dismisses first, writes the text view as an image file named by the current
        // milliseconds, and opens imgpreviewActivity on that single local file.
        binding.shareJgp.setOnClickListener(v -> {
            bottomDialog.dismiss();
            String filename = System.currentTimeMillis() + ".jpg";
            Tool.getBitmapByView(binding.scrolltext, FileUtil.getcapture() + filename);
            List<pic> list = new ArrayList<>();
            list.add(new pic(FileUtil.getcapture() + filename));
            Intent intent = new Intent(context, imgpreviewActivity.class);
            intent.putExtra("hasLocal", true);
            intent.putExtra("local", FileUtil.getcapture() + filename);
            // The preview receives the same path twice: as "local" and inside a one-entry JSON
            // list of pic under "urls".
            intent.putExtra("urls", new Gson().toJson(list));
            context.startActivity(intent);
        });
        binding.shareWord.setOnClickListener(v -> {
            binding.loading.setVisibility(View.VISIBLE);
            // Same convert, download and preview chain as the PDF button, but it uses
            // sctextConvertDoc and saves a .doc file under FileUtil.getdoc().
            new sctextConvertDoc(URLEncoder.encode(binding.texts.getText().toString().replaceAll("\n", "%n"))) {
                @Override
                public void onFails(String msg) {
                    binding.loading.setVisibility(View.GONE);
                    show_alert(context, msg);
                }

                @Override
                public void onSucceed(Response response) {
                    HttpClient.downloadFile(response.getData() + "", FileUtil.getdoc(), response.getData().toString().substring(response.getData().toString().lastIndexOf("/"), response.getData().toString().lastIndexOf(".")) + ".doc", new HttpCallback<File>() {
                        @Override
                        public void onFail(Exception e) {
                            show_alert(context, e.getMessage());
                            binding.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(File file) {
                            bottomDialog.dismiss();
                            binding.loading.setVisibility(View.GONE);
                            Intent intent = new Intent(context, downloadpreviewActivity.class);
                            intent.putExtra("path", file.getAbsolutePath());
                            intent.putExtra("justsee", true);
                            context.startActivity(intent);
                        }
                    });
                }
            }.execute();
        });
        binding.shareTxt.setOnClickListener(v -> {
            binding.loading.setVisibility(View.VISIBLE);
            // Same chain once more with sctextConvertTxt, saving a .txt file under
            // FileUtil.gettemp().
            new sctextConvertTxt(URLEncoder.encode(binding.texts.getText().toString().replaceAll("\n", "%n"))) {
                @Override
                public void onFails(String msg) {
                    binding.loading.setVisibility(View.GONE);
                    show_alert(context, msg);
                }

                @Override
                public void onSucceed(Response response) {
                    HttpClient.downloadFile(response.getData() + "", FileUtil.gettemp(), response.getData().toString().substring(response.getData().toString().lastIndexOf("/"), response.getData().toString().lastIndexOf(".")) + ".txt", new HttpCallback<File>() {
                        @Override
                        public void onFail(Exception e) {
                            show_alert(context, e.getMessage());
                            binding.loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(File file) {
                            bottomDialog.dismiss();
                            binding.loading.setVisibility(View.GONE);
                            Intent intent = new Intent(context, downloadpreviewActivity.class);
                            intent.putExtra("path", file.getAbsolutePath());
                            intent.putExtra("justsee", true);
                            context.startActivity(intent);
                        }
                    });
                }
            }.execute();
        });

        binding.shareWx.setOnClickListener(v -> {
            // Opens the second sheet on top of this one. This sheet is dismissed only when a
            // target is picked there, and closing the second sheet leaves it open.
            show_sharewx(context, new OnSelectPayWayListener() {
                @Override
                public void which(int select) {
                    bottomDialog.dismiss();
                    switch (select) {
                        case 0:
                            // The index chosen in show_sharewx is passed on unchanged: 0 from its
                            // shareWx button, 1 from shareWxcircle.
                            WeChatShareUtils.getInstance(context).shareText(binding.texts.getText().toString(), 0);
                            break;
                        case 1:
                            WeChatShareUtils.getInstance(context).shareText(binding.texts.getText().toString(), 1);
                            break;
                    }
                }
            });
        });
        binding.shareQq.setOnClickListener(v -> {
            bottomDialog.dismiss();
            // A new ShareUtil is made for each tap; the recognised text is appended after a fixed
            // prefix, with type 0 and no bitmap.
            ShareUtil shareUtil = new ShareUtil(context);
            shareUtil.shareQQFriend("河洛扫描大师", "何洛扫描大师文字识别结果文本:" + binding.texts.getText().toString(), 0, null);
        });
        // Sends the same prefixed text through ShareUtil.shareText.
        binding.shareMore.setOnClickListener(v -> {
            bottomDialog.dismiss();
            ShareUtil shareUtil = new ShareUtil(context);
            shareUtil.shareText("何洛扫描大师文字识别结果文本:" + binding.texts.getText().toString());
        });
        // The close button dismisses the sheet and then shows an alert.
        binding.close.findViewById(R.id.close).setOnClickListener(v -> {
            bottomDialog.dismiss();
            DialogAlert.show_alert(context, "暂不支持此分享");
        });
    }

    /**
     * Bottom sheet listing the given pictures in a horizontal row with checkboxes. The share
     * buttons act on the checked subset: done shares all of them, shareWx and shareQq require
     * exactly one, and shareMore shares the first.
     */
    public static void show_pdfimg_share(Context context, List<pic> pics) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogPdfimgShareBinding binding = DialogPdfimgShareBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);// 添加动画
        bottomDialog.show();
        // Each pic is copied into a picShare that starts unchecked; this list, in the order of
        // pics, is the one the share buttons scan.
        List<picShare> shareurllist = new ArrayList<>();
        for (pic p : pics) {
            shareurllist.add(new picShare(p.getUrl(), false));
        }
        // Checked state is kept twice, in mCheckStates by position and in each picShare's check
        // flag, and every handler below updates both together.
        SparseBooleanArray mCheckStates = new SparseBooleanArray();
        CommonRecyclerAdapter adapter = new
                CommonRecyclerAdapter<picShare>(context, R.layout.item_share_img_selector, shareurllist) {
                    @Override
                    public void convert(RecyclerHolder holder, picShare item, int position) {
                        holder.setImageByUrl(R.id.img, item.getUrl());
                        // The position is stored as the checkbox tag before setChecked runs, so a
                        // change callback firing during binding reads the row it now shows.
                        holder.getView(R.id.checkbox).setTag(position);
                        AppCompatCheckBox check = holder.getView(R.id.checkbox);
                        // Each bind restores the box from mCheckStates instead of the view's
                        // previous state, so a reused row view does not keep another row's tick.
                        check.setChecked(mCheckStates.get(position, false));

                        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                int positions = (int) buttonView.getTag();
                                if (isChecked) {
                                    mCheckStates.put(positions, true);
                                    shareurllist.get(positions).setCheck(true);
                                } else {
                                    mCheckStates.delete(positions);
                                    shareurllist.get(positions).setCheck(false);
                                }
                            }
                        });
                        // Tapping the picture toggles the selection without touching the checkbox.
                        // It flips both stores, then syncs the box, whose change callback writes
                        // the same value again.
                        holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int positions = (int) check.getTag();
                                if (!mCheckStates.get(position, false)) {
                                    mCheckStates.put(positions, true);
                                    shareurllist.get(positions).setCheck(true);
                                } else {
                                    mCheckStates.delete(positions);
                                    shareurllist.get(positions).setCheck(false);
                                }
                                check.setChecked(mCheckStates.get(position, false));
                            }
                        });
                    }
                };
        // The horizontal LinearLayoutManager makes the pictures scroll sideways as a single row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Dismisses and then shares every checked URL in list order. Nothing checks for an empty
        // selection here, so an empty list is passed to Tool.shareFiles.
        binding.done.setOnClickListener(v -> {
            bottomDialog.dismiss();
            List<String> listfile = new ArrayList<>();
            for (picShare item : shareurllist) {
                if (item.isCheck()) {
                    listfile.add(item.getUrl());
                }
            }
            Tool.shareFiles(context, listfile);
        });
        binding.close.setOnClickListener(v -> bottomDialog.dismiss());
        binding.shareWx.setOnClickListener(v -> {
            List<String> listfile = new ArrayList<>();
            for (picShare item : shareurllist) {
                if (item.isCheck()) {
                    listfile.add(item.getUrl());
                }
            }
            // Zero or several checked pictures are refused with an alert before the target sheet
            // opens; only exactly one goes on.
            if (listfile.size() == 0) {
                show_alert(context, "请选择分享的图片!");
                return;
            }
            if (listfile.size() > 1) {
                show_alert(context, "微信只能单图分享哦!");
                return;
            }
            show_sharewx(context, new OnSelectPayWayListener() {
                @Override
                public void which(int select) {
                    // A URL starting with http is downloaded into FileUtil.getimg() under a
                    // millisecond-based .jpg name and the local copy is shared; any other entry is
                    // used as a local path as it is.
                    if (listfile.get(0).startsWith("http")) {
                        HttpClient.downloadFile(listfile.get(0), FileUtil.getimg(), System.currentTimeMillis() + ".jpg", new HttpCallback<File>() {
                            @Override
                            public void onFail(Exception e) {
                                bottomDialog.dismiss();
                                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(File file) {
                                bottomDialog.dismiss();
                                switch (select) {
                                    case 0:
                                        WeChatShareUtils.getInstance(context).sharePic(file.getAbsolutePath(), "河洛扫描大师", "pdf转换图片结果分享", 0);
                                        break;
                                    case 1:
                                        WeChatShareUtils.getInstance(context).sharePic(file.getAbsolutePath(), "河洛扫描大师", "pdf转换图片结果分享", 1);
                                        break;
                                }
                            }
                        });
                    } else {
                        // The local path is shared at once and this sheet is not dismissed, unlike
                        // the download branch above.
                        switch (select) {
                            case 0:
                                WeChatShareUtils.getInstance(context).sharePic(listfile.get(0), "河洛扫描大师", "pdf转换图片结果分享", 0);
                                break;
                            case 1:
                                WeChatShareUtils.getInstance(context).sharePic(listfile.get(0), "河洛扫描大师", "pdf转换图片结果分享", 1);
                                break;
                        }
                    }
                }
            });
        });
        // Same single-selection check as shareWx. ShareUtil.shareQQFriend gets a bitmap either
        // fetched by HttpClient.getBitmap or decoded from the local file.
        binding.shareQq.setOnClickListener(v -> {
            List<String> listfile = new ArrayList<>();
            for (picShare item : shareurllist) {
                if (item.isCheck()) {
                    listfile.add(item.getUrl());
                }
            }
            if (listfile.size() == 0) {
                show_alert(context, "请选择分享的图片!");
                return;
            }
            if (listfile.size() > 1) {
                show_alert(context, "只能单图分享哦!");
                return;
            }
            if (listfile.get(0).startsWith("http")) {
                HttpClient.getBitmap(listfile.get(0), new HttpCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        ShareUtil shareUtil = new ShareUtil(context);
                        shareUtil.shareQQFriend("何洛扫描大师", "何洛扫描大师高清扫描图片分享", 1, bitmap);
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                ShareUtil shareUtil = new ShareUtil(context);
                // BitmapFactory.decodeFile returns null when the file is missing or cannot be
                // decoded, and that null is passed on.
                shareUtil.shareQQFriend("何洛扫描大师", "何洛扫描大师高清扫描图片分享", 1, BitmapFactory.decodeFile(listfile.get(0)));
            }
        });
        // Refuses an empty selection, but with several pictures checked only the first is shared,
        // after being downloaded first if it is a URL.
        binding.shareMore.setOnClickListener(v -> {
            List<String> listfile = new ArrayList<>();
            for (picShare item : shareurllist) {
                if (item.isCheck()) {
                    listfile.add(item.getUrl());
                }
            }
            if (listfile.size() == 0) {
                show_alert(context, "请选择分享的图片!");
                return;
            }
            if (listfile.get(0).startsWith("http")) {
                HttpClient.downloadFile(listfile.get(0), FileUtil.getimg(), System.currentTimeMillis() + ".jpg", new HttpCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        Tool.shareFile(context, file.getAbsolutePath());
                    }

                    @Override
                    public void onFail(Exception e) {
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                Tool.shareFile(context, listfile.get(0));
            }
        });
    }

    /**
     * which receives 0 or 1: from show_payway, 0 for checkboxwx and 1 for checkboxali; from
     * show_sharewx, 0 for shareWx and 1 for shareWxcircle.
     */
    public interface OnSelectPayWayListener {
        void which(int select);
    }

    /**
     * Payment method sheet that starts on checkboxwx (index 0) and reports the chosen index to
     * listener.which only when done is tapped.
     */
    public static void show_payway(Context context, OnSelectPayWayListener listener) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogBottomVipPaywayBinding binding = DialogBottomVipPaywayBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);// 添加动画
        bottomDialog.show();
        //默认微信支付
        binding.checkboxwx.setChecked(true);
        // A one-element array gives the lambdas a mutable slot; a plain local int could not be
        // assigned inside them, because captured locals must be effectively final.
        final int[] i = {0};
        //复选框只能单选
        binding.checkboxwx.setOnClickListener(v -> {
            i[0] = 0;
            binding.checkboxwx.setChecked(true);
            binding.checkboxali.setChecked(false);

        });
        binding.checkboxali.setOnClickListener(v -> {
            i[0] = 1;
            binding.checkboxwx.setChecked(false);
            binding.checkboxali.setChecked(true);
        });
        // Dismisses and then reports i[0]; close and outside touches report nothing.
        binding.done.setOnClickListener(v -> {
            bottomDialog.dismiss();
            listener.which(i[0]);
        });
        binding.close.setOnClickListener(v -> bottomDialog.dismiss());
    }

    /**
     * Two-target sheet that dismisses and then calls which(0) for shareWx or which(1) for
     * shareWxcircle. Close and outside touches call nothing, so callers that wait for the choice
     * get no callback.
     */
    public static void show_sharewx(Context context, OnSelectPayWayListener listener) {
        final Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        DialogSharewxBinding binding = DialogSharewxBinding.inflate(LayoutInflater.from(context));
        bottomDialog.setContentView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().setLayoutParams(params);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);// 添加动画
        bottomDialog.show();
        binding.shareWx.setOnClickListener(v -> {
            bottomDialog.dismiss();
            listener.which(0);
        });
        binding.shareWxcircle.setOnClickListener(v -> {
            bottomDialog.dismiss();
            listener.which(1);
        });
        binding.close.setOnClickListener(v -> bottomDialog.dismiss());
    }
}
