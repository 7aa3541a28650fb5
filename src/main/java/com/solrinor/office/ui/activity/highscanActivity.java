/*
 * Lets the user adjust a crop frame over the first image of a list passed in, then saves the
 * cropped bitmap and hands it to highScanEditActivity. initAction reads the "action" and JSON
 * "imglist" extras, decodes the first path and seeds the frame with the corners SmartCropper.scan
 * detects. The done button crops, writes a new JPEG and forwards that one path with the same
 * action.
 */
package com.solrinor.office.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.databinding.ActivityHighScanBinding;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.pqpo.smartcropperlib.SmartCropper;

import org.opencv.core.Mat;

public class highscanActivity extends BaseActivity<ActivityHighScanBinding> {
    private Bitmap bitmap;
    /**
     * Static, so the value read in initAction is shared by every instance of this screen and
     * outlives any one of them.
     */
    private static String action="";
    Mat mSource;
    private List<String> lists=new ArrayList<>();
    @Override
    public void onCreateView(Bundle bundle) {

    }

    @Override
    public void initClick() {
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so a second tap cannot crop and save another file before finish()
                // runs.
                binding.done.setEnabled(false);
                Bitmap result=binding.cropmageView.crop();
                binding.cropresult.setImageBitmap(result);
                // Named by the current time in milliseconds, so each save gets a new name unless
                // two land in the same millisecond.
                String imgname =  System.currentTimeMillis() + ".jpg";
                Tool.saveImage(result, FileUtil.getimg(), imgname);
                List<String> list=new ArrayList<>();
                // The next screen reads a JSON list of paths, so the single new file is wrapped in
                // a one-element list.
                list.add(FileUtil.getimg()+imgname);
                Intent intent=new Intent(context,highScanEditActivity.class);
                intent.putExtra("action", action);
                intent.putExtra("imglist", new Gson().toJson(list));
                // The cropped preview is passed as the shared element named "crop", so it animates
                // into the view with that transition name on the next screen.
                ActivityOptions options = ActivityOptions
                        .makeSceneTransitionAnimation(highscanActivity.this, Pair.create(binding.cropresult,"crop"));
                startActivity(intent, options.toBundle());
                finish();

            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initAction() {
        action=getIntent().getStringExtra("action");
        lists=new Gson().fromJson(getIntent().getStringExtra("imglist"), new TypeToken<List<String>>() {
        }.getType());
        mSource = new Mat();
        // Only the first path is decoded; any further entries are ignored here.
        bitmap = BitmapFactory.decodeFile(lists.get(0));

        binding.cropmageView.setImageToCrop(bitmap);
        binding.cropmageView.setFullImgCrop(); // 设置默认裁剪图片全屏
        binding.cropmageView.setShowGuideLine(true);// 设置是否显示参考线
        // Called after setFullImgCrop, so the detected corners replace the full-image frame.
        binding.cropmageView.setCropPoints(SmartCropper.scan(bitmap)); // 设置裁剪坐标点，使用由smart-cropper中的API获取的坐标点

    }



    /**
     * Casts each OpenCV coordinate to int, which truncates toward zero: (12.9, -3.7) becomes (12,
     * -3). The result keeps the input's order and length.
     */
    public Point[] cvPointToGraphPoint(org.opencv.core.Point[] points) {
        Point[] per = new Point[points.length];
        int i = 0;
        for (org.opencv.core.Point point : points) {
            Point perPoint = new Point();
            perPoint.x = (int) point.x;
            perPoint.y = (int) point.y;
            per[i++] = perPoint;
        }
        return per;
    }

}
