/*
 * Runs a camera scan screen: CameraX shows a live preview in a TextureView, the capture button
 * takes the preview's current bitmap, and a background analyser outlines a detected document
 * quadrangle on the mask view. A horizontal scroller sets the static ACTION mode, and both the
 * capture path (delCapture) and the done button branch on it. Modes 2 to 4 collect preview shots
 * in capturelist and album picks in images, and done sends them on as one JSON list. Modes 0, 1
 * and 5 send each capture to the next screen straight away. In mode 1, ID and bank cards need a
 * front shot and then a back shot, tracked in static path and flag pairs that selectMyLisence
 * clears.
 */
package com.solrinor.office.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraX;
import androidx.camera.core.FlashMode;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisConfig;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureConfig;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.PreviewConfig;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.solrinor.office.R;
import com.solrinor.office.databinding.ActivityScanBinding;
import com.solrinor.office.tool.BitmapFillet;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.EdgeAnalytic;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.ImageTool;
import com.solrinor.office.tool.ToastU;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;
import com.solrinor.office.widget.CameraFocusView;
import com.solrinor.office.widget.TestScroller;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * Mode state sits in static fields, so it is shared by every instance and outlives a
 * finish-and-restart. The lists that hold the current batch are per instance.
 */
public class scanActivity extends BaseActivity<ActivityScanBinding> {
    /**
     * Album pick limit passed to ImageSelector. It is 10 in batch modes, 1 in modes 0 and 5, and
     * it shrinks by one with each batch capture until the batch is sent on.
     */
    private static int GALLERYNUM = 10;
    /**
     * Mode index read by delCapture and the done button. Values 0 to 5 match the scroller
     * positions and scrollToPage. Value 6 is set only by the "replace" extra.
     */
    private static int ACTION = 0;
    private static int redentials = -1;//证件标记 -1未选择证件  0身份证 1银行卡 2营业执照 3护照 4驾驶证 5行驶证
    /**
     * File names, not full paths, of the ID card's front and back shots. The FileUtil.getcapture()
     * prefix is added only when the pair is sent.
     */
    private static String idone_path = "";
    private static String idtwo_path = "";
    /**
     * True once the ID card front has been saved, so the next ID capture is treated as the back.
     */
    private static boolean isHaveOne = false;
    /**
     * Same front/back state as the ID card fields, kept separately for the bank card flow.
     */
    private static String idone_path_card = "";
    private static String idtwo_path_card = "";
    private static boolean isHaveOne_card = false;
    /**
     * Built only when done is tapped, by appending capturelist and then images, so camera shots
     * come before album picks.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Full paths of preview shots saved in batch modes, in capture order.
     */
    private List<String> capturelist = new ArrayList<>();
    /**
     * Current album selection. It is replaced wholesale by each album result and passed back to
     * the picker through setSelected, so earlier picks stay checked.
     */
    private ArrayList<String> images = new ArrayList<>();


    private Vibrator vibrate;


    private Camera.Parameters parameters;
    /**
     * Added to the root layout in initAction with the display size as its minimum size.
     */
    private CameraFocusView cameraFocusView;


    /**
     * Defaults that initAction overwrites with the display size before the focus view uses them.
     */
    int width = 480;
    int height = 800;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // On Android 11 and later without all-files access, a toast is shown and the settings
        // screen opens with request code 1024. onActivityResult acts only on code 100, so the
        // settings result is not handled. If any of the three runtime permissions is missing, the
        // permission dialog is shown.
        Tool.setSystemBarLight(scanActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(this, "请授权我们管理文件夹,方便存储文档数据!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + this.getPackageName()));
                startActivityForResult(intent, 1024);
            }
        }
        int storageCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int storageCheck2 = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int cameraCheck = checkSelfPermission(Manifest.permission.CAMERA);//拍照权限
        if (storageCheck != PackageManager.PERMISSION_GRANTED || storageCheck2 != PackageManager.PERMISSION_GRANTED || cameraCheck != PackageManager.PERMISSION_GRANTED) {
//   申请权限
            DialogAlert.show_permission(scanActivity.this);
        }
    }

    /**
     * Request code 1001: on the first granted permission the screen finishes and is reopened once
     * with the same "action" extra, so scrollToPage restores the same mode. Each denied permission
     * before it shows the permission dialog again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1001:
                // The loop stops at the first granted entry. An empty permissions array does
                // nothing.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        finish();
                        Intent newscan = new Intent(context, scanActivity.class);
                        newscan.putExtra("action", getIntent().getStringExtra("action"));
                        startActivity(newscan);
                        return;
                    } else {
                        DialogAlert.show_permission(context);
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void initClick() {
        //关闭
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //闪光灯
        binding.lighting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               turnLightControl();

            }
        });
        //相册
        binding.album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the album with request code 100, which onActivityResult handles. The pick
                // limit is GALLERYNUM, and the current selection is preselected.
                ImageSelector.builder()
                        .setSelected(images)
                        .useCamera(false)
                        .setSingle(false)
                        .setMaxSelectCount(GALLERYNUM)
                        .canPreview(true)
                        .start(scanActivity.this, 100);
            }
        });
        //完成
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Modes 0, 1 and 5 do nothing here, because their captures are sent as soon as
                // they are taken and their done button stays hidden.
                switch (ACTION) {
                    case 0:
                        //高清扫描

                        break;
                    case 1:
                        //我的证件

                        break;
                    case 2:
                        //拍照识字
                        imglist.addAll(capturelist);
                        imglist.addAll(images);
                        // cameraResultActivity receives the paths as a Gson JSON string array plus
                        // an action string naming the mode. Modes 3 and 4 below differ only in
                        // that action string.
                        Intent scantext = new Intent(context, cameraResultActivity.class);
                        scantext.putExtra("imglist", new Gson().toJson(imglist));
                        scantext.putExtra("action", "scantext");
                        startActivity(scantext);
                        GALLERYNUM = 10;
                        // The album limit and new empty lists start the next batch, and the done and
                        // gallery controls are hidden until something is added.
                        imglist = new ArrayList<>();
                        capturelist = new ArrayList<>();
                        images = new ArrayList<>();
                        binding.done.setVisibility(View.GONE);
                        binding.gallery.setVisibility(View.GONE);
                        break;
                    case 3:
                        //文档扫描
                        imglist.addAll(capturelist);
                        imglist.addAll(images);
                        Intent scanpdf = new Intent(context, cameraResultActivity.class);
                        scanpdf.putExtra("imglist", new Gson().toJson(imglist));
                        scanpdf.putExtra("action", "scanpdf");
                        startActivity(scanpdf);
                        GALLERYNUM = 10;
                        imglist = new ArrayList<>();
                        capturelist = new ArrayList<>();
                        images = new ArrayList<>();
                        binding.done.setVisibility(View.GONE);
                        binding.gallery.setVisibility(View.GONE);
                        break;
                    case 4:
                        //图片转文档
                        imglist.addAll(capturelist);
                        imglist.addAll(images);
                        Intent mapword = new Intent(context, cameraResultActivity.class);
                        mapword.putExtra("imglist", new Gson().toJson(imglist));
                        mapword.putExtra("action", "scandoc");
                        startActivity(mapword);
                        GALLERYNUM = 10;
                        imglist = new ArrayList<>();
                        capturelist = new ArrayList<>();
                        images = new ArrayList<>();
                        binding.done.setVisibility(View.GONE);
                        binding.gallery.setVisibility(View.GONE);
                        break;
                    case 5:
                        //表格识别

                        break;
                    case 6:
                        //证件替换图
                        imglist.addAll(capturelist);
                        imglist.addAll(images);
                        Intent replace_result = new Intent();
                        replace_result.putExtra("replace_back", imglist.get(0));
                        setResult(Activity.RESULT_OK, replace_result);
                        finish();
                        break;
                }
            }
        });
        //我的证件_身份证
        binding.sfz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the overlay, the icon highlight and the hint panel change here. redentials
                // keeps its previous value until the panel's confirm button sets it.
                binding.cameraCrop.setImageBitmap(null);
                selectMyLisence(0);
                binding.idcard.setVisibility(View.VISIBLE);
                binding.bank.setVisibility(View.GONE);
                binding.yyzzc.setVisibility(View.GONE);
                binding.hz.setVisibility(View.GONE);
                binding.jsz.setVisibility(View.GONE);
                binding.xsz.setVisibility(View.GONE);
            }
        });
        binding.doneid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.idcard.setVisibility(View.GONE);
                recoveryCaptureBtn();
                // The overlay is 80% of the shorter screen side wide, and 43/30 of that tall.
                // Example: a 1080×2340 screen gives 864 wide and 1238 tall (1238.4 truncated).
                // leftMargin then centres it: (1080 − 864) / 2 = 108.
                int realWidth = (int) (Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 0.8);
                int realHeight = (int) (43f * realWidth / 30f);
                RelativeLayout.LayoutParams cropParames = new RelativeLayout.LayoutParams(realWidth, realHeight);
                // This is half of the centring offset, which places the frame above centre.
                // Example: a 2000 px tall TextureView with a 1238 px frame gives 762 / 2 = 381,
                // then 381 / 2 = 190. delCapture later crops from these bounds.
                cropParames.topMargin = (int) ((float) (binding.textureView.getHeight() - realHeight) / 2f) / 2;
                cropParames.leftMargin = (int) ((float) (getResources().getDisplayMetrics().widthPixels - realWidth) / 2f);
                binding.cameraCrop.setLayoutParams(cropParames);
                binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_idcard_front), 0f));
                redentials = 0;
            }
        });
        //我的证件_银行卡
        binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.cameraCrop.setImageBitmap(null);
                selectMyLisence(1);
                binding.idcard.setVisibility(View.GONE);
                binding.bank.setVisibility(View.VISIBLE);
                binding.yyzzc.setVisibility(View.GONE);
                binding.hz.setVisibility(View.GONE);
                binding.jsz.setVisibility(View.GONE);
                binding.xsz.setVisibility(View.GONE);
            }
        });
        binding.donebank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.bank.setVisibility(View.GONE);
                recoveryCaptureBtn();
                int realWidth = (int) (Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 0.8);
                // The bank card uses the same 43/30 frame as the ID card, so the same example
                // gives 864×1238.
                int realHeight = (int) (43f * realWidth / 30f);
                RelativeLayout.LayoutParams cropParames = new RelativeLayout.LayoutParams(realWidth, realHeight);
                cropParames.topMargin = (int) ((float) (binding.textureView.getHeight() - realHeight) / 2f) / 2;
                cropParames.leftMargin = (int) ((float) (getResources().getDisplayMetrics().widthPixels - realWidth) / 2f);
                binding.cameraCrop.setLayoutParams(cropParames);
                binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_card), 0f));
                redentials = 1;
            }
        });
        //我的证件_营业执照
        binding.yyzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.cameraCrop.setImageBitmap(null);
                selectMyLisence(2);
                binding.idcard.setVisibility(View.GONE);
                binding.bank.setVisibility(View.GONE);
                binding.yyzzc.setVisibility(View.VISIBLE);
                binding.hz.setVisibility(View.GONE);
                binding.jsz.setVisibility(View.GONE);
                binding.xsz.setVisibility(View.GONE);
            }
        });
        binding.doneyyzzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.yyzzc.setVisibility(View.GONE);
                recoveryCaptureBtn();
                int realWidth = (int) (Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 0.8);
                // The business licence frame is 1.35 times its width tall, so 864 gives 1166.
                int realHeight = (int) ((float) realWidth * 1.35f);
                RelativeLayout.LayoutParams cropParames = new RelativeLayout.LayoutParams(realWidth, realHeight);
                cropParames.topMargin = (int) ((float) (binding.textureView.getHeight() - realHeight) / 2f) / 2;
                cropParames.leftMargin = (int) ((float) (getResources().getDisplayMetrics().widthPixels - realWidth) / 2f);
                binding.cameraCrop.setLayoutParams(cropParames);
                binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_yyzz), 0f));
                redentials = 2;
            }
        });
        //我的证件_护照
        binding.passport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.cameraCrop.setImageBitmap(null);
                selectMyLisence(3);
                binding.idcard.setVisibility(View.GONE);
                binding.bank.setVisibility(View.GONE);
                binding.yyzzc.setVisibility(View.GONE);
                binding.hz.setVisibility(View.VISIBLE);
                binding.jsz.setVisibility(View.GONE);
                binding.xsz.setVisibility(View.GONE);
            }
        });
        binding.donehz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.hz.setVisibility(View.GONE);
                recoveryCaptureBtn();
                int realWidth = (int) (Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 0.8);
                // The passport frame is 1.3 times its width tall, so 864 gives 1123.
                int realHeight = (int) ((float) realWidth * 1.3f);
                RelativeLayout.LayoutParams cropParames = new RelativeLayout.LayoutParams(realWidth, realHeight);
                cropParames.topMargin = (int) ((float) (binding.textureView.getHeight() - realHeight) / 2f) / 2;
                cropParames.leftMargin = (int) ((float) (getResources().getDisplayMetrics().widthPixels - realWidth) / 2f);
                binding.cameraCrop.setLayoutParams(cropParames);
                binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_passport), 0f));
                redentials = 3;
            }
        });
        //我的证件_驾驶证
        binding.drivelisence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.cameraCrop.setImageBitmap(null);
                selectMyLisence(4);
                binding.idcard.setVisibility(View.GONE);
                binding.bank.setVisibility(View.GONE);
                binding.yyzzc.setVisibility(View.GONE);
                binding.hz.setVisibility(View.GONE);
                binding.jsz.setVisibility(View.VISIBLE);
                binding.xsz.setVisibility(View.GONE);
            }
        });
        binding.donejsz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.jsz.setVisibility(View.GONE);
                recoveryCaptureBtn();
                int realWidth = (int) (Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 0.8);
                // The driving licence frame is 1.38 times its width tall, so 864 gives 1192. The
                // vehicle licence below uses the same ratio.
                int realHeight = (int) ((float) realWidth * 1.38f);
                RelativeLayout.LayoutParams cropParames = new RelativeLayout.LayoutParams(realWidth, realHeight);
                cropParames.topMargin = (int) ((float) (binding.textureView.getHeight() - realHeight) / 2f) / 2;
                cropParames.leftMargin = (int) ((float) (getResources().getDisplayMetrics().widthPixels - realWidth) / 2f);
                binding.cameraCrop.setLayoutParams(cropParames);
                binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_driverlisence), 0f));
                redentials = 4;
            }
        });
        //我的证件_行驶证
        binding.xslisence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.cameraCrop.setImageBitmap(null);
                selectMyLisence(5);
                binding.idcard.setVisibility(View.GONE);
                binding.bank.setVisibility(View.GONE);
                binding.yyzzc.setVisibility(View.GONE);
                binding.hz.setVisibility(View.GONE);
                binding.jsz.setVisibility(View.GONE);
                binding.xsz.setVisibility(View.VISIBLE);
            }
        });
        binding.donexsz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.xsz.setVisibility(View.GONE);
                recoveryCaptureBtn();
                int realWidth = (int) (Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 0.8);
                int realHeight = (int) ((float) realWidth * 1.38f);
                RelativeLayout.LayoutParams cropParames = new RelativeLayout.LayoutParams(realWidth, realHeight);
                cropParames.topMargin = (int) ((float) (binding.textureView.getHeight() - realHeight) / 2f) / 2;
                cropParames.leftMargin = (int) ((float) (getResources().getDisplayMetrics().widthPixels - realWidth) / 2f);
                binding.cameraCrop.setLayoutParams(cropParames);
                binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_xxz), 0f));
                redentials = 5;
            }
        });
        binding.mylisenceSeleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the certificate chooser. Setting redentials to -1 makes delCapture
                // refuse shots until a type is confirmed again.
                binding.scanzj.setVisibility(View.VISIBLE);
                redentials = -1;
                binding.cameraCrop.setImageBitmap(null);
                // The tag holds the last type passed to selectMyLisence. It is null before any
                // selection, and then the ID card is used.
                selectMyLisence((binding.mylisenceText.getTag() == null) ? 0 : (int) binding.mylisenceText.getTag());
            }
        });

    }

    @SuppressLint("NonConstantResourceId")
    public void selectMyLisence(int id) {
        idone_path = "";
        idtwo_path = "";
        isHaveOne = false;
        idone_path_card = "";
        idtwo_path_card = "";
        isHaveOne_card = false;
        binding.sfz.setImageResource(R.mipmap.scan_id);
        binding.card.setImageResource(R.mipmap.scan_card);
        binding.yyzz.setImageResource(R.mipmap.scan_yyzz);
        binding.passport.setImageResource(R.mipmap.scan_passport);
        binding.drivelisence.setImageResource(R.mipmap.scan_drivelisense);
        binding.xslisence.setImageResource(R.mipmap.scan_xslisence);
        binding.closeMylisence.setVisibility(View.VISIBLE);
        switch (id) {
            case 0:
                binding.sfz.setImageResource(R.mipmap.scan_id_selected);
                binding.mylisenceText.setText("身份证");
                binding.mylisenceText.setTag(0);
                break;
            case 1:
                binding.card.setImageResource(R.mipmap.scan_card_selected);
                binding.mylisenceText.setText("银行卡");
                binding.mylisenceText.setTag(1);
                break;
            case 2:
                binding.yyzz.setImageResource(R.mipmap.scan_yyzz_selected);
                binding.mylisenceText.setText("营业执照");
                binding.mylisenceText.setTag(2);
                break;
            case 3:
                binding.passport.setImageResource(R.mipmap.scan_passport_selected);
                binding.mylisenceText.setText("护照");
                binding.mylisenceText.setTag(3);
                break;
            case 4:
                binding.drivelisence.setImageResource(R.mipmap.scan_drivelisence_selected);
                binding.mylisenceText.setText("驾驶证");
                binding.mylisenceText.setTag(4);
                break;
            case 5:
                binding.xslisence.setImageResource(R.mipmap.scan_xslisence_selected);
                binding.mylisenceText.setText("行驶证");
                binding.mylisenceText.setTag(5);
                break;
        }
    }


    //控制闪光灯的方法 闪光灯
    public synchronized void turnLightControl() {
        if (imageCapture == null){
            return;
        }
        if (imageCapture.getFlashMode() == FlashMode.ON){
            imageCapture.setFlashMode(FlashMode.OFF);
        }else{
            imageCapture.setFlashMode(FlashMode.ON);
        }
    }

    @Override
    public void initAction() {
        // The order matters. The focus view and scroller are set up first, then scrollToPage picks
        // the start mode, and analytic is created before startCamera binds the analyser that reads
        // it.
        vibrate = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        cameraFocusView = new CameraFocusView(this);
        cameraFocusView.setMinimumWidth(width);
        cameraFocusView.setMinimumHeight(height);
        binding.root.addView(cameraFocusView);
        // Raised after the focus view is added, so the image counter is not drawn under it.
        binding.imgNum.bringToFront();
        // The order of these titles is the scroller position, which equals the ACTION value set in
        // onChange.
        List<String> title = new ArrayList<>();
        title.add("高清扫描");
        title.add("证件扫描");
        title.add("拍照识字");
        title.add("文档扫描");
        title.add("图片转WORD");
        title.add("表格识别");
        binding.sfz.setTag(true);
        binding.card.setTag(false);
        binding.yyzz.setTag(false);
        binding.passport.setTag(false);
        binding.drivelisence.setTag(false);
        binding.xslisence.setTag(false);
        binding.test.setTextList(title)
                .setmDistence(150F)
                .setmTextSize(35F)
                .setmSelectTextSize(38F)
                .setChangeListener(new TestScroller.onSelectedChange() {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onChange(int position) {
                        // Every mode change first hides all hint panels, restores the capture
                        // button, shows the album button and re-shows done/gallery if a batch
                        // exists. The switch below then applies each mode's own settings.
                        binding.idcard.setVisibility(View.GONE);
                        binding.bank.setVisibility(View.GONE);
                        binding.yyzzc.setVisibility(View.GONE);
                        binding.hz.setVisibility(View.GONE);
                        binding.jsz.setVisibility(View.GONE);
                        binding.xsz.setVisibility(View.GONE);
                        recoveryCaptureBtn();
                        binding.scanzj.setVisibility(View.GONE);
                        binding.album.setVisibility(View.VISIBLE);
                        binding.closeMylisence.setVisibility(View.GONE);
                        // The lists are not cleared on a mode change. A batch started in one of
                        // modes 2 to 4 is sent under whichever of those modes is active when done
                        // is tapped.
                        if (images.size() != 0 || capturelist.size() != 0) {
                            binding.gallery.setVisibility(View.VISIBLE);
                            binding.done.setVisibility(View.VISIBLE);
                        }
                        switch (position) {
                            case 0:
                                // In the high-definition mode the album button is hidden, each
                                // shot is sent alone, and done/gallery stay hidden even when a
                                // batch exists.
                                binding.album.setVisibility(View.GONE);
                                GALLERYNUM = 1;
                                redentials = -1;
                                ACTION = 0;
                                binding.cameraCrop.setImageBitmap(null);
                                binding.gallery.setVisibility(View.GONE);
                                binding.done.setVisibility(View.GONE);
                                binding.mylisenceSeleted.setVisibility(View.VISIBLE);
                                binding.mylisenceText.setText("高清扫描");
                                break;
                            case 1:
                                //我的证件
                                selectMyLisence(0);
                                binding.idcard.setVisibility(View.VISIBLE);
                                binding.scanzj.setVisibility(View.VISIBLE);
                                ACTION = 1;
                                binding.gallery.setVisibility(View.GONE);
                                binding.done.setVisibility(View.GONE);
                                binding.album.setVisibility(View.GONE);
                                binding.mylisenceSeleted.setVisibility(View.GONE);
                                redentials = 0;
                                break;

                            case 2:

                                //拍照识字
                                GALLERYNUM = 10;
                                redentials = -1;
                                ACTION = 2;
                                binding.cameraCrop.setImageBitmap(null);
                                binding.mylisenceText.setText("拍照识字");
                                binding.mylisenceSeleted.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                //文档扫描
                                GALLERYNUM = 10;
                                redentials = -1;
                                ACTION = 3;
                                binding.cameraCrop.setImageBitmap(null);
                                binding.mylisenceText.setText("文档扫描");
                                binding.mylisenceSeleted.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                //图片转WORD
                                GALLERYNUM = 10;
                                redentials = -1;
                                ACTION = 4;
                                binding.cameraCrop.setImageBitmap(null);
                                binding.mylisenceText.setText("图片转WORD");
                                binding.mylisenceSeleted.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                //表格识别
                                GALLERYNUM = 1;
                                redentials = -1;
                                ACTION = 5;
                                binding.cameraCrop.setImageBitmap(null);
                                binding.gallery.setVisibility(View.GONE);
                                binding.done.setVisibility(View.GONE);
                                binding.mylisenceText.setText("表格识别");
                                binding.mylisenceSeleted.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }).show();

        // The launching intent's "action" extra picks the start mode. onRequestPermissionsResult
        // passes the same extra on when it restarts the screen.
        scrollToPage(getIntent().getStringExtra("action"));
        analytic = new EdgeAnalytic();
        startCamera();
    }


    /**
     * Reassigned by each startCamera call. turnLightControl works on the current imageCapture.
     */
    Preview preview;
    ImageCapture imageCapture;
    ImageAnalysis imageAnalysis;

    private void startCamera() {
        // 每次重新启动获取相机都需要重新设置
        SmartCropper.setScanResultThreshold(0.04f, 0.7f, 0.4f);
        // Border drawing is turned on before the analyser starts posting corner points to this
        // view.
        binding.maskreal.setmDrawBorderEnable(true);
        // 解绑所有相机
        CameraX.unbindAll();
        // 绑定相机，设置其生命周期始终与Activity的生命周期一致
        preview = setPreview();
        imageCapture = setImageCapture();
        imageAnalysis = setImageAnalysis();
        // The use cases follow the Activity lifecycle, so onPause and onDestroy need no camera
        // code; onDestroy only ends the analysis thread.
        CameraX.bindToLifecycle(this,  preview, imageCapture,imageAnalysis);

    }

    /**
     * 设置预览
     *
     * @return preview
     */
    private Preview setPreview() {
        // 设置宽高比
        Rational rational = new Rational(binding.textureView.getWidth(), binding.textureView.getHeight());
        // 设置分辨率
        Size screen = new Size(binding.textureView.getWidth(), binding.textureView.getHeight());
        // Both the aspect ratio and the target resolution come from the TextureView's current
        // size. Example: a 1080×1920 view asks for a 1080:1920 ratio at 1080×1920.
        PreviewConfig previewConfig = new PreviewConfig.Builder()
                .setTargetAspectRatio(rational)
                .setTargetResolution(screen)
                .build();
        Preview preview = new Preview(previewConfig);
        preview.setOnPreviewOutputUpdateListener(new Preview.OnPreviewOutputUpdateListener() {
            @Override
            public void onUpdated(Preview.PreviewOutput output) {
                // The view is detached and re-added at index 0, the bottom of the parent's drawing
                // order, before the new SurfaceTexture is attached. This keeps it beneath the
                // overlays, and updateTransform then reapplies the display rotation.
                ViewGroup parent = (ViewGroup) binding.textureView.getParent();
                parent.removeView(binding.textureView);
                parent.addView(binding.textureView, 0);

                binding.textureView.setSurfaceTexture(output.getSurfaceTexture());
                updateTransform();
            }
        });
        return preview;
    }

    private ImageCapture setImageCapture() {
        // The target rotation is taken from the display when the use case is built. The capture
        // button's listener is attached here, so each call to setImageCapture rewires it.
        ImageCaptureConfig imageCaptureConfig = new ImageCaptureConfig.Builder()
                .setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY)
                .setTargetRotation(getWindowManager().getDefaultDisplay().getRotation())
                .build();
        ImageCapture imageCapture = new ImageCapture(imageCaptureConfig);
        binding.capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 从预览画面截取bitmap
                Bitmap mScreenBitmap= binding.textureView.getBitmap();
                delCapture(mScreenBitmap);

            }
        });
        return imageCapture;
    }

    public void delCapture(Bitmap mScreenBitmap){
        // The capture button is disabled first, so further taps are ignored until
        // recoveryCaptureBtn re-enables it about 200 ms later, also after a refused capture.
        scanCaptureBtn();
        // Guards run in this order: no bitmap, a second image in replace mode, certificate mode
        // with no type chosen, then the 10-image limit. Each one re-enables the button and returns
        // before anything is saved.
        if (mScreenBitmap== null) {
            ToastU.toast(scanActivity.this, "您的相机无法工作!");
            recoveryCaptureBtn();
            return;
        }
        if (ACTION == 6 && capturelist.size() + images.size() >= 1) {
            DialogAlert.show_alert(context, "您已经拍摄好替换图啦!");
            recoveryCaptureBtn();
            return;
        }
        if (ACTION == 1 && redentials == -1) {
            DialogAlert.show_alert(context, "请选择你要扫描的证件类型!");
            recoveryCaptureBtn();
            return;
        }
        // The limit counts camera shots and album picks together. Example: 7 captures plus 3 album
        // images reach 10, so the next shot is refused.
        if (capturelist.size() + images.size() >= 10) {
            DialogAlert.show_alert(context, "最大支持10个照片识别呀!");
            recoveryCaptureBtn();
            return;
        }
        binding.progress.setVisibility(View.VISIBLE);
        // Only batch modes 2 to 4 and replace mode show done and gallery after a shot. The other
        // modes hand each shot on at once.
        if (ACTION != 1 && ACTION != 0 && ACTION != 5) {
            binding.done.setVisibility(View.VISIBLE);
            binding.gallery.setVisibility(View.VISIBLE);
        }
        // The gallery thumbnail moves up 50 px over 300 ms, and the delayed runnable brings it
        // back down.
        binding.gallery.animate().translationY(-50).setDuration(300).start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.gallery.animate().translationY(0).setDuration(300).start();
            }
        }, 300);//声音 震动
        vibrate.vibrate(100);
        // The name is the current millisecond count plus ".JPEG", so capture files sort by time
        // taken.
        String filename = System.currentTimeMillis() + ".JPEG";
        if (ACTION == 0) {
            //高清扫描
            Tool.saveImage(mScreenBitmap, FileUtil.getcapture(), filename);
            List<String> filepath = new ArrayList<>();
            filepath.add(FileUtil.getcapture() + filename);
            // The preview view is given the bitmap's pixel size, so the scale-up from 0 to 1 shows
            // the crop at frame size.
            ViewGroup.LayoutParams layoutParams = binding.scanHighPreview.getLayoutParams();
            layoutParams.width = mScreenBitmap.getWidth();
            layoutParams.height = mScreenBitmap.getHeight();
            binding.scanHighPreview.setLayoutParams(layoutParams);
            binding.scanHighPreview.setImageBitmap(SmartCropper.crop(mScreenBitmap, SmartCropper.scan(mScreenBitmap)));
            binding.scanHighPreview.animate().scaleX(1).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            binding.scanHighPreview.animate().scaleY(1).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).start();
            // After 1.5 s the next screen opens with scanHighPreview as the shared element named
            // "scanresult". The preview is then shrunk back to 0 after a further 300 ms delay,
            // ready for the next shot.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent highscan = new Intent(context, highscanActivity.class);
                    highscan.putExtra("imglist", new Gson().toJson(filepath));
                    highscan.putExtra("action", "highscan");
                    startActivity(highscan, Pair.create(binding.scanHighPreview, "scanresult"));
                    binding.scanHighPreview.animate().scaleX(0).setDuration(300).setStartDelay(300).start();
                    binding.scanHighPreview.animate().scaleY(0).setDuration(300).setStartDelay(300).start();
                }
            }, 1500);
        } else if (ACTION == 1 && redentials == 0) {
            try {

                // The crop rectangle is the overlay's bounds, but its y is half the overlay's top.
                // Example: top 190 and bottom 1428 give y 95 and height 1238. The crop is rotated
                // −90°, refined to SmartCropper's detected quadrangle, and given corners rounded
                // by 15 dp.
                Bitmap rotate = ImageTool.rotateImage(Bitmap.createBitmap(mScreenBitmap, binding.cameraCrop.getLeft(), (binding.cameraCrop.getTop() / 2), (binding.cameraCrop.getRight() - binding.cameraCrop.getLeft()), (binding.cameraCrop.getBottom() - binding.cameraCrop.getTop())), -90f);
                Bitmap circle = BitmapFillet.fillet(SmartCropper.crop(rotate, SmartCropper.scan(rotate)), Tool.dpToPx(context, 15));
                File file = new File(FileUtil.getcapture() + filename);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                circle.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                // The first shot stores the front name, shows the next-side dialog and switches
                // the overlay to the back frame. The second shot sends front then back as
                // "idcartopdf", clears the pair and restores the front frame.
                if (!isHaveOne) {
                    isHaveOne = true;
                    idone_path = filename;
                    runOnUiThread(new Runnable() {
                        @SuppressLint("NonConstantResourceId")
                        @Override
                        public void run() {
                            DialogAlert.show_scan_idcard_next(context);
                            binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_idcard_back), 0f));
                        }
                    });
                } else {
                    idtwo_path = filename;
                    List<String> filepath = new ArrayList<>();
                    filepath.add(FileUtil.getcapture() + idone_path);
                    filepath.add(FileUtil.getcapture() + idtwo_path);

                    Intent cameraresult = new Intent(context, cameraResultActivity.class);
                    cameraresult.putExtra("imglist", new Gson().toJson(filepath));
                    cameraresult.putExtra("action", "idcartopdf");
                    startActivity(cameraresult);

                    idone_path = "";
                    idtwo_path = "";
                    isHaveOne = false;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_idcard_front), 0f));
                        }
                    });

                }

            } catch (IOException ex) {
                ex.printStackTrace();
                ToastU.toast(scanActivity.this, "保存失败:" + ex.getMessage());
            }
        } else if (ACTION == 1 && redentials == 1) {
            try {

                // The bank card follows the ID card's two-shot flow. Both prompts keep the same
                // card frame, and the pair is sent as "cartopdf".
                Bitmap rotate = ImageTool.rotateImage(Bitmap.createBitmap(mScreenBitmap, binding.cameraCrop.getLeft(), (binding.cameraCrop.getTop() / 2), (binding.cameraCrop.getRight() - binding.cameraCrop.getLeft()), (binding.cameraCrop.getBottom() - binding.cameraCrop.getTop())), -90f);
                Bitmap circle = BitmapFillet.fillet(SmartCropper.crop(rotate, SmartCropper.scan(rotate)), Tool.dpToPx(context, 15));
                File file = new File(FileUtil.getcapture() + filename);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                circle.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                if (!isHaveOne_card) {
                    isHaveOne_card = true;
                    idone_path_card = filename;
                    runOnUiThread(new Runnable() {
                        @SuppressLint("NonConstantResourceId")
                        @Override
                        public void run() {
                            DialogAlert.show_scan_card_next(context);
                            binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_card), 0f));
                        }
                    });
                } else {
                    idtwo_path_card = filename;
                    List<String> filepath = new ArrayList<>();
                    filepath.add(FileUtil.getcapture() + idone_path_card);
                    filepath.add(FileUtil.getcapture() + idtwo_path_card);

                    Intent cameraresult = new Intent(context, cameraResultActivity.class);
                    cameraresult.putExtra("imglist", new Gson().toJson(filepath));
                    cameraresult.putExtra("action", "cartopdf");
                    startActivity(cameraresult);

                    idone_path_card = "";
                    idtwo_path_card = "";
                    isHaveOne_card = false;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_card), 0f));
                        }
                    });

                }

            } catch (IOException ex) {
                ex.printStackTrace();
                ToastU.toast(scanActivity.this, "保存失败:" + ex.getMessage());
            }
        } else if (ACTION == 1 && redentials == 2) {
            //营业执照
            try {

                // Single-shot certificates are cropped with no rotation and no rounded corners.
                // Each shot is sent on alone, and the overlay frame is set again afterwards.
                Bitmap rotate = ImageTool.rotateImage(Bitmap.createBitmap(mScreenBitmap, binding.cameraCrop.getLeft(), (binding.cameraCrop.getTop() / 2), (binding.cameraCrop.getRight() - binding.cameraCrop.getLeft()), (binding.cameraCrop.getBottom() - binding.cameraCrop.getTop())), 0f);
                Bitmap real = SmartCropper.crop(rotate, SmartCropper.scan(rotate));
                File file = new File(FileUtil.getcapture() + filename);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                real.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                List<String> filepath = new ArrayList<>();
                filepath.add(FileUtil.getcapture() + filename);

                Intent cameraresult = new Intent(context, cameraResultActivity.class);
                cameraresult.putExtra("imglist", new Gson().toJson(filepath));
                cameraresult.putExtra("action", "yyzztopdf");
                startActivity(cameraresult);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_yyzz), 0f));
                    }
                });

            } catch (IOException ex) {
                ex.printStackTrace();
                ToastU.toast(scanActivity.this, "保存失败:" + ex.getMessage());
            }
        } else if (ACTION == 1 && redentials == 3) {
            //护照

            try {

                Bitmap rotate = ImageTool.rotateImage(Bitmap.createBitmap(mScreenBitmap, binding.cameraCrop.getLeft(), (binding.cameraCrop.getTop() / 2), (binding.cameraCrop.getRight() - binding.cameraCrop.getLeft()), (binding.cameraCrop.getBottom() - binding.cameraCrop.getTop())), 0f);
                Bitmap real = SmartCropper.crop(rotate, SmartCropper.scan(rotate));
                File file = new File(FileUtil.getcapture() + filename);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                real.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                List<String> filepath = new ArrayList<>();
                filepath.add(FileUtil.getcapture() + filename);

                Intent cameraresult = new Intent(context, cameraResultActivity.class);
                cameraresult.putExtra("imglist", new Gson().toJson(filepath));
                cameraresult.putExtra("action", "passporttopdf");
                startActivity(cameraresult);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_passport), 0f));
                    }
                });

            } catch (IOException ex) {
                ex.printStackTrace();
                ToastU.toast(scanActivity.this, "保存失败:" + ex.getMessage());
            }

        } else if (ACTION == 1 && redentials == 4) {
            //驾驶证
            try {

                Bitmap rotate = ImageTool.rotateImage(Bitmap.createBitmap(mScreenBitmap, binding.cameraCrop.getLeft(), (binding.cameraCrop.getTop() / 2), (binding.cameraCrop.getRight() - binding.cameraCrop.getLeft()), (binding.cameraCrop.getBottom() - binding.cameraCrop.getTop())), 0f);
                Bitmap real = SmartCropper.crop(rotate, SmartCropper.scan(rotate));
                File file = new File(FileUtil.getcapture() + filename);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                real.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                List<String> filepath = new ArrayList<>();
                filepath.add(FileUtil.getcapture() + filename);

                Intent cameraresult = new Intent(context, cameraResultActivity.class);
                cameraresult.putExtra("imglist", new Gson().toJson(filepath));
                cameraresult.putExtra("action", "drivelisencetopdf");
                startActivity(cameraresult);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_driverlisence), 0f));
                    }
                });

            } catch (IOException ex) {
                ex.printStackTrace();
                ToastU.toast(scanActivity.this, "保存失败:" + ex.getMessage());
            }
        } else if (ACTION == 1 && redentials == 5) {
            //行驶证
            try {

                Bitmap rotate = ImageTool.rotateImage(Bitmap.createBitmap(mScreenBitmap, binding.cameraCrop.getLeft(), (binding.cameraCrop.getTop() / 2), (binding.cameraCrop.getRight() - binding.cameraCrop.getLeft()), (binding.cameraCrop.getBottom() - binding.cameraCrop.getTop())), 0f);
                Bitmap real = SmartCropper.crop(rotate, SmartCropper.scan(rotate));
                File file = new File(FileUtil.getcapture() + filename);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                real.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
                List<String> filepath = new ArrayList<>();
                filepath.add(FileUtil.getcapture() + filename);

                Intent cameraresult = new Intent(context, cameraResultActivity.class);
                cameraresult.putExtra("imglist", new Gson().toJson(filepath));
                cameraresult.putExtra("action", "xxztopdf");
                startActivity(cameraresult);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.cameraCrop.setImageBitmap(ImageTool.rotateImage(BitmapFactory.decodeResource(getResources(), R.mipmap.camera_xxz), 0f));
                    }
                });

            } catch (IOException ex) {
                ex.printStackTrace();
                ToastU.toast(scanActivity.this, "保存失败:" + ex.getMessage());
            }
        } else if (ACTION == 5) {
            //表格识别
            Tool.saveImage(mScreenBitmap, FileUtil.getcapture(), filename);
            List<String> filepath = new ArrayList<>();
            filepath.add(FileUtil.getcapture() + filename);


            Intent cameraresult = new Intent(context, cameraResultActivity.class);
            cameraresult.putExtra("imglist", new Gson().toJson(filepath));
            cameraresult.putExtra("action", "scanform");
            startActivity(cameraresult);
        } else {
            // Batch modes. The raw preview shot is appended to capturelist, and GALLERYNUM drops
            // by one so the album picker offers one slot fewer. The counter is static and goes
            // back to 10 or 1 when a mode is picked in the scroller or a batch is sent on.
            Tool.saveImage(mScreenBitmap, FileUtil.getcapture(), filename);
            capturelist.add(FileUtil.getcapture() + filename);
            GALLERYNUM--;
            runOnUiThread(new Runnable() {
                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    // Both labels show camera shots plus album picks. Example: 2 captures and 1
                    // album image give "完成(3)" and "3". The thumbnail shows the frame just taken.
                    binding.done.setText("完成(" + (capturelist.size() + images.size()) + ")");
                    binding.imgNum.setText((capturelist.size() + images.size()) + "");
                    Tool.imgBitmap(context, mScreenBitmap , binding.imgItemImages);
                }
            });
        }
        // The button is re-enabled here on every path that gets past the early returns above,
        // which re-enable it themselves.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The button is enabled at once. recoveryCaptureBtn then restores its size, hides
                // the progress view and vibrates after 200 ms.
                binding.capture.setEnabled(true);
                recoveryCaptureBtn();

            }
        });
    }

    /**
     * Judges whether a detected set of corners should be drawn. It is created in initAction before
     * the camera is bound.
     */
    private EdgeAnalytic analytic;
    /**
     * Time of the last frame that was actually analysed. The 300 ms throttle in analyze compares
     * against it.
     */
    private long lasttime = 0;
    /**
     * Runs the analyser callbacks off the main thread. onDestroy quits it.
     */
    private HandlerThread handlerThread;

    private ImageAnalysis setImageAnalysis() {
        // Every call starts a new thread. initAction calls startCamera, and so this method, once.
        handlerThread = new HandlerThread("OpenCVAnalysis");
        handlerThread.start();
        // ACQUIRE_LATEST_IMAGE with a queue depth of 1 drops stale frames instead of queuing them
        // behind a slow analysis.
        ImageAnalysisConfig imageAnalysisConfig = new ImageAnalysisConfig.Builder()
                .setImageReaderMode(ImageAnalysis.ImageReaderMode.ACQUIRE_LATEST_IMAGE)
                .setCallbackHandler(new Handler(handlerThread.getLooper()))
                .setImageQueueDepth(1)
                .build();
        ImageAnalysis imageAnalysis = new ImageAnalysis(imageAnalysisConfig);
        imageAnalysis.setAnalyzer(new ImageAnalysis.Analyzer() {
            @Override
            public synchronized void analyze(ImageProxy image, int rotationDegrees) {
                // Frames that arrive within 300 ms of the last analysed one are skipped. At 30
                // fps, with frames about 33 ms apart, roughly one frame in ten is analysed. The
                // ImageProxy content is not read: detection runs on the TextureView's bitmap.
                long current = System.currentTimeMillis();
                // 两次分析间隔不足300ms时跳过
                if (current-lasttime<300){
                    Log.e("TAG", "analyze: "+(current-lasttime) );
                    Log.e("TAG", "analyze: "+"ccccccccccccc" );
                    return;
                }
                Log.e("TAG", "analyze: "+"aaaaaaaaaaaaaa" );

                lasttime = current;
                Bitmap bitmap = binding.textureView.getBitmap();
                if (bitmap == null) {
                    return;
                }

                // A null first corner means no quadrangle was found. The corners are copied to
                // PointF for analytic, which takes floats.
                final Point[] point = SmartCropper.scan(bitmap);
                if (point[0] == null) {
                    return;
                }
                PointF[] pointFS = new PointF[4];
                for (int i = 0; i < point.length; i++) {
                    pointFS[i] = new PointF(point[i].x, point[i].y);
                }
                // Results whose corner 0 to corner 1 x distance nearly fills the bitmap are
                // dropped. Example: with a 1080 px wide bitmap, a distance of 1070 or more returns
                // early. Early returns leave whatever outline was last drawn.
                if (pointFS[1].x - pointFS[0].x >= bitmap.getWidth() - 10) {
                    return;
                }
                if (analytic.analytic(pointFS)) {
                    // View changes are posted to maskreal's thread. The corners are inflated by −8
                    // there before setPoints, and a rejected result clears the outline.
                    binding.maskreal.post(new Runnable() {
                        @Override
                        public void run() {
                            SmartCropper.inflateQuadrangle(point, -8);
                            binding.maskreal.setPoints(point);
                        }
                    });
                } else {
                    binding.maskreal.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.maskreal.clear();
                        }
                    });
                }

            }
        });

        return imageAnalysis;
    }


    /**
     * Rotates the preview around its centre by the display rotation matched below.
     */
    private void updateTransform() {
        // 监听预览preview的变化，在重新设置时，重新修改预览。
        // 核心代码，即为处理系统偏转造成的旋转问题。

        Matrix matrix = new Matrix();

        // Measured sizes fix the pivot at the view's centre. Example: a 1080×1920 view at
        // ROTATION_90 is rotated 90° about (540, 960).
        float w = binding.textureView.getMeasuredWidth();
        float h = binding.textureView.getMeasuredHeight();

        float centerX = w / 2f;
        float centerY = h / 2f;

        int rotationDgr;
        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        switch (rotation) {
            case Surface.ROTATION_0:
                rotationDgr = 0;
                break;
            case Surface.ROTATION_90:
                rotationDgr = 90;
                break;
            case Surface.ROTATION_180:
                rotationDgr = 180;
                break;
            case Surface.ROTATION_270:
                rotationDgr = 270;
                break;
            default:
                // An unrecognised rotation value leaves the current transform unchanged.
                return;
        }

        matrix.postRotate(rotationDgr, centerX, centerY);
        binding.textureView.setTransform(matrix);
    }


    private void scrollToPage(String page) {
        // "replace" hides the scroller, shows zw1 and zw2 and sets mode 6 without any of
        // onChange's mode setup. An unlisted string leaves ACTION as it was. Because ACTION is
        // static, that may be a value left by an earlier instance.
        switch (page) {
            case "scanthing":
                binding.test.check(0);
                ACTION = 0;
                break;
            case "scanid":
                binding.test.check(1);
                ACTION = 1;
                break;
            case "scantext":
                binding.test.check(2);
                ACTION = 2;
                break;
            case "scanpdf":
                binding.test.check(3);
                ACTION = 3;
                break;
            case "pictoword":
                binding.test.check(4);
                ACTION = 4;
                break;
            case "scanform":
                binding.test.check(5);
                ACTION = 5;
                break;
            case "replace":
                binding.scrollbar.setVisibility(View.GONE);
                binding.test.setVisibility(View.GONE);
                binding.zw1.setVisibility(View.VISIBLE);
                binding.zw2.setVisibility(View.VISIBLE);
                ACTION = 6;
                break;
        }
    }


    public void scanCaptureBtn(){
        // Shrinks the capture button and progress view to 0.8 over 300 ms. Disabling the button
        // keeps taps out while delCapture runs.
        binding.capture.animate().scaleY(0.8F).setDuration(300).start();//不影响功能
        binding.progress.animate().scaleY(0.8F).setDuration(300).start();//不影响功能
        binding.capture.animate().scaleX(0.8F).setDuration(300).start();//不影响功能
        binding.progress.animate().scaleX(0.8F).setDuration(300).start();//不影响功能
        binding.capture.setEnabled(false);
    }
    public void recoveryCaptureBtn(){
        // The 200 ms delay lets the shrink animation show before the button grows back. Each call,
        // including those from mode changes and the certificate confirm buttons, ends with a 40 ms
        // vibration and hides the progress view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.capture.animate().scaleY(1).setDuration(300).start();//不影响功能
                binding.capture.animate().scaleY(1).setDuration(300).start();//不影响功能
                binding.capture.animate().scaleX(1).setDuration(300).start();//不影响功能
                binding.capture.animate().scaleX(1).setDuration(300).start();//不影响功能
                binding.capture.setEnabled(true);
                binding.progress.setVisibility(View.GONE);
                vibrate.vibrate(40);
            }
        }, 200);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handlerThread != null) {
            // quitSafely lets analysis work already queued finish before the looper stops.
            handlerThread.quitSafely();
        }
    }

    // 相册选择结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 comes from the album button. A cancelled picker returns null data, which leaves
        // images as it was.
        if (requestCode == 100) {
            if (data != null) {
                images = data.getStringArrayListExtra("select_result");
                // Table mode sends the first picked image on at once under "scanform" and then
                // empties the selection, so it never joins a batch.
                if (ACTION == 5) {
                    List<String> filepth = new ArrayList<>();
                    filepth.add(images.get(0));
                    Intent cameraresult = new Intent(context, cameraResultActivity.class);
                    cameraresult.putExtra("imglist", new Gson().toJson(filepth));
                    cameraresult.putExtra("action", "scanform");
                    startActivity(cameraresult);
                    images = new ArrayList<>();
                } else {
                    // Album picks replace the previous selection rather than adding to it. The
                    // counters add them to the camera shots, and the thumbnail shows the last
                    // picked file. GALLERYNUM is not lowered for album picks.
                    binding.done.setVisibility(View.VISIBLE);
                    binding.gallery.setVisibility(View.VISIBLE);

                    binding.done.setText("完成(" + (capturelist.size() + images.size()) + ")");
                    binding.imgNum.setText((capturelist.size() + images.size()) + "");
                    Tool.imgFile(context, new File(images.get(images.size() - 1)), binding.imgItemImages);


                }
            }
        }
    }

    public interface CropCallback {
        void onCropped(Bitmap bitmap);
    }
}
