/*
 * Lets the user crop a photo whose path arrives in the 'camera_path' extra, then straightens it
 * and returns the result path. initAction loads the image into the crop view and seeds the crop
 * corners from SmartCropper.scan. The done button crops, saves a PNG, reloads it and runs
 * alignImages, then saves the aligned copy with a 'tr' prefix and returns that path under 'img'
 * with RESULT_OK. alignImages matches ORB features between a grayscale copy and the color image,
 * fits a homography and warps the image with it.
 */
package com.solrinor.office.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.solrinor.office.databinding.ActivityCropimgBinding;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.pqpo.smartcropperlib.SmartCropper;

import org.opencv.android.Utils;
import org.opencv.calib3d.Calib3d;
import org.opencv.core.Core;
import org.opencv.core.DMatch;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDMatch;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.features2d.BFMatcher;
import org.opencv.features2d.Features2d;
import org.opencv.features2d.ORB;
import org.opencv.imgproc.Imgproc;

public class cropimgActivity extends BaseActivity<ActivityCropimgBinding>{
    /**
     * Image path from the 'camera_path' extra, set in initAction.
     */
    private String mpath;
    private File oldFile;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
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

        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crop view's current corner points define the cropped bitmap.
                Bitmap cropped = binding.cropmageView.crop();
                // A millisecond timestamp names the file. The aligned copy reuses it with a 'tr'
                // prefix, so the two files stay paired in the FileUtil.getimg() directory.
                String filename = System.currentTimeMillis() + ".png";
                Tool.saveImage(cropped,FileUtil.getimg(),filename);
                try {
                    // The saved PNG is decoded back from disk by joining the directory string and
                    // the file name directly.
                    Bitmap bitmap = BitmapFactory.decodeFile(FileUtil.getimg() + filename); //将图片的内容将为bitmap,自己的图片路径
                    Bitmap aligned = alignImages(bitmap);
                    Tool.saveImage(aligned,FileUtil.getimg(),"tr" + filename);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("img",FileUtil.getimg() + "tr" + filename);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


    /**
     * Copies each Android point's x and y into an OpenCV point, keeping order and length; an empty
     * array gives an empty array.
     */
    public Point[] graphPointToOpencvPoint(android.graphics.Point[] pointFArray) {
        Point[] pointArray = new Point[pointFArray.length];
        int i = 0;
        for (android.graphics.Point point : pointFArray) {
            Point newPoint = new Point();
            newPoint.x = point.x;
            newPoint.y = point.y;
            pointArray[i++] = newPoint;
        }
        return pointArray;
    }


    /**
     * Converts the bitmap to a Mat, detects ORB features on a grayscale copy and on the color Mat,
     * and matches them by Hamming distance.
     */
    public static Bitmap alignImages(Bitmap input) throws IOException {
        Mat  source = new Mat() ,gray = new Mat();
        Utils.bitmapToMat(input, source);
        Imgproc.cvtColor(source,gray,Imgproc.COLOR_BGR2GRAY);
        MatOfKeyPoint keypoints1 = new MatOfKeyPoint(), keypoints2 = new MatOfKeyPoint();
        Mat descriptors1 = new Mat(), descriptors2 = new Mat();

        orbFeatures(gray, keypoints1, descriptors1);
        orbFeatures(source, keypoints2, descriptors2);

        MatOfDMatch matches = new MatOfDMatch();
        BFMatcher bfmatcher = BFMatcher.create(Core.NORM_HAMMING);
        bfmatcher.match(descriptors1, descriptors2, matches);

        List<DMatch> matchesList = matches.toList();
        // Matches are sorted by ascending distance so the closest pairs come first.
        Collections.sort(matchesList, new Comparator<DMatch>() {
            @Override
            public int compare(DMatch m1, DMatch m2) {
                return Double.compare(m1.distance, m2.distance);
            }
        });

        List<DMatch> matchesGood = new ArrayList<>();
        // Keeps the best 15%, rounded up by the loop test. For example, 100 matches keep 15, and 7
        // matches keep 2, since i = 0 and i = 1 both pass 1 < 1.05.
        for (int i = 0; i < matchesList.size() * 0.15; i++) {
            matchesGood.add(matchesList.get(i));
        }
        Log.e("dbj", " goodMatchers size = " + matchesGood.size());

        Mat imageMatches = new Mat();
        MatOfDMatch goodMatchesMat = new MatOfDMatch();
        goodMatchesMat.fromList(matchesGood);
        Features2d.drawMatches(gray, keypoints1, source, keypoints2, goodMatchesMat, imageMatches);

        List<org.opencv.core.Point> points1 = new ArrayList<>();
        List<org.opencv.core.Point> points2 = new ArrayList<>();

        MatOfPoint2f pointsSrc = new MatOfPoint2f();
        MatOfPoint2f pointsDst = new MatOfPoint2f();
        for (int i = 0; i < matchesGood.size(); i++) {
            // queryIdx indexes the grayscale keypoints and trainIdx the color keypoints, so each
            // pair maps a grayscale point to its color counterpart.
            points1.add(keypoints1.toArray()[matchesGood.get(i).queryIdx].pt);
            points2.add(keypoints2.toArray()[matchesGood.get(i).trainIdx].pt);
        }
        pointsSrc.fromList(points1);
        pointsDst.fromList(points2);
        // findHomography needs at least 4 point pairs; with the 15% cut that takes at least 21
        // matches (21 x 0.15 = 3.15 keeps 4). RANSAC drops pairs that disagree with the fitted
        // transform. With fewer pairs, or no transform found, the input is returned unaligned.
        if (matchesGood.size() < 4) {
            return input;
        }
        Mat h = Calib3d.findHomography(pointsSrc, pointsDst, Calib3d.RANSAC);
        if (h.empty()) {
            return input;
        }
        Mat imageAligned = new Mat();
        // The homography maps grayscale coordinates onto color ones and is applied to the color
        // Mat, keeping its width and height.
        Imgproc.warpPerspective(source, imageAligned, h, new Size(source.width(), source.height()));

        // The result bitmap is RGB_565, so any alpha channel is dropped.
        Bitmap b = Bitmap.createBitmap(imageAligned.cols(), imageAligned.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(imageAligned, b);
        return b;
    }

    private static void orbFeatures(Mat input, MatOfKeyPoint keypoints, Mat descriptors) {
        // Finds up to 1000 keypoints, with a pyramid scale factor of 1.2 between levels.
        ORB orb = ORB.create(1000, 1.2f);
        orb.detect(input, keypoints);
        orb.compute(input, keypoints, descriptors);
    }


    @Override
    public void initAction() {
        mpath = getIntent().getStringExtra("camera_path");
        Bitmap bitmap = BitmapFactory.decodeFile(mpath); //将图片的内容将为bitmap,自己的图片路径
        binding.cropmageView.setImageToCrop(bitmap);
        // setFullImgCrop first sets the corners to the full image; setCropPoints then replaces
        // them with the edges that SmartCropper detects.
        binding.cropmageView.setFullImgCrop();
        //显示方格区域
        binding.cropmageView.setShowGuideLine(true);

        //SmartCropper.scan 智能识别边框
        binding.cropmageView.setCropPoints(SmartCropper.scan(bitmap));
    }


    /**
     * 计算采样率
     */
    private int calculateSampleSize(BitmapFactory.Options options) {
        // When either side exceeds 1000, the longer side is divided by 1000 with integer division.
        // For example, 3000x2000 gives 3 and 1999x800 gives 1; an image within 1000 on both sides
        // keeps 1.
        int sampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        int maxWH = 1000;

        if (height > maxWH || width > maxWH) {
            if (height > width)
                sampleSize = height / maxWH;
            else
                sampleSize = width / maxWH;
        }
        if (sampleSize < 1)
            sampleSize = 1;
        return sampleSize;
    }
}
