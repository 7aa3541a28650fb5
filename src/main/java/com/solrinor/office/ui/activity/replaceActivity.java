/*
 * Camera screen that takes a single replacement photo and returns its saved path. The camera opens
 * in onResume and is released in onPause or when the surface is destroyed. The SurfaceHolder
 * callbacks start and restart the preview on whatever camera is open. A touch sets the focus and
 * metering area. btnCapture autofocuses, copies the preview pixels with PixelCopy, saves a JPEG
 * and records its path. The done button returns that path in "replace_back".
 */
package com.solrinor.office.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.solrinor.office.R;
import com.solrinor.office.databinding.ActivityReplaceBinding;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.ToastU;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.ui.base.BaseActivity;
import com.solrinor.office.widget.CameraFocusView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class replaceActivity extends BaseActivity<ActivityReplaceBinding> implements SurfaceHolder.Callback {
    /**
     * Null while no camera is open or after opening failed; each method that uses it checks for
     * null first.
     */
    private Camera mCamera;
    private SurfaceView mPreview; //相机预览
    private SurfaceHolder mHolder;
    private Vibrator vibrate;
    /**
     * Paths of the saved shots; btnCapture refuses a new shot once it holds one.
     */
    private List<String> imglist=new ArrayList<>();
    private Uri imageUri;
    /**
     * Placeholder sizes until initAction replaces them with the display size.
     */
    int width=480;
    int height=800;
    /**
     * Created anew for each capture at the preview's size and filled by PixelCopy.
     */
    Bitmap mScreenBitmap = null;
    private CameraFocusView cameraFocusView;

    /**
     * Maps a touch point into the Camera.Area space, -1000 to 1000 on both axes, which follows the
     * sensor turned 90 degrees from the portrait preview: the preview's y gives the area's x and
     * its x the area's y, reversed. Example: y=270 below the app bar on a 1080-high preview gives
     * 270/1080*2000-1000 = -500.
     */
    public void focusTouch(float currnetX, float currentY){
        // Half the side of the square area, so the area is 200 units wide unless clamped. Example:
        // areaX=950 gives left 850 and right min(1050, 1000) = 1000.
        int focusAreaSize = 100;
        int areaX= (int) ( (currentY - binding.appbar.getHeight()) / (float) mPreview.getHeight() * 2000) - 1000;
        int areaY= 1000 - (int) ( currnetX / (float) mPreview.getWidth() * 2000);
        Camera camera = mCamera;
        if (camera == null) {
            return;
        }
        final Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return;
        }
        // 设置对焦区域
        Rect focusArea = new Rect();
        focusArea.left = Math.max(areaX - focusAreaSize, -1000);
        focusArea.top = Math.max(areaY - focusAreaSize, -1000);
        focusArea.right = Math.min(areaX + focusAreaSize, 1000);
        focusArea.bottom = Math.min(areaY + focusAreaSize, 1000);

        int focusWeight = 100;

        Camera.Area area = new Camera.Area(focusArea, focusWeight);
        List<Camera.Area> meteringAreas = new ArrayList<>();
        List<Camera.Area> focusAreas = new ArrayList<>();


        // Both lists get the area only when the camera supports metering areas; otherwise they go
        // to the camera empty.
        if (parameters.getMaxNumMeteringAreas() > 0) {
            meteringAreas.add(area);
            focusAreas.add(area);
        }

        // 自动对焦
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        parameters.setFocusAreas(focusAreas);


        // 设置测光范围
        parameters.setMeteringAreas(meteringAreas);


        try {
            // Stops any focus pass still running before the new areas are applied. An exception
            // from either call is only printed, and the focus animation still runs.
            mCamera.cancelAutoFocus();
            mCamera.setParameters(parameters);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // The focus view gets the touch point including the app bar offset, so its animation sits
        // at the touched spot.
        if (cameraFocusView != null) {
            cameraFocusView.currnetX = currnetX;
            cameraFocusView.currentY = currentY;
            cameraFocusView.startAnimator();
        }
    }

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

        binding.lighting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnLightControl();
            }
        });

        // The tap's autoFocus runs after onTouch has already set the focus area.
        mPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera != null) {
                    mCamera.autoFocus(null);
                }
            }
        });

        mPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                float currnetX=motionEvent.getX();
                // Y is shifted by the app bar height for the animation; focusTouch takes it off
                // again for the focus area. Returning false lets the click listener run too, which
                // starts autoFocus.
                float currentY= motionEvent.getY()+ binding.appbar.getHeight();
                focusTouch(currnetX,currentY);
                return false;
            }
        });


        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to return until a shot has been stored.
                if (imglist.isEmpty()) {
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("replace_back",imglist.get(0));
                // Only the first captured path is returned.
                setResult(RESULT_OK,intent);
                finish();

            }
        });
    }

    //是否打开闪光灯
    private Camera.Parameters parameters;
    /**
     * Toggles between torch and off. Any flash mode other than off, such as auto, switches to off.
     */
    public synchronized void turnLightControl() {
        if (mCamera == null) {
            return;
        }
        parameters = mCamera.getParameters();
        // A camera without flash reports no flash mode.
        if (parameters == null || parameters.getFlashMode() == null) {
            return;
        }
        if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        mCamera.setParameters(parameters);
    }


    @Override
    public void initAction() {
        // The display size sets the minimum size of the focus overlay, so it covers the whole
        // screen.
        Display display = getWindowManager().getDefaultDisplay();
        width=display.getWidth();
        height=display.getHeight();
        cameraFocusView = new CameraFocusView(this);
        cameraFocusView.setMinimumWidth(width);
        cameraFocusView.setMinimumHeight(height);
        // Added last to the root, so it draws above the preview.
        binding.root.addView(cameraFocusView);

        // initClick attaches listeners to mPreview, so it relies on this assignment having run
        // first.
        mPreview = findViewById(R.id.preview);
        binding.imgNum.bringToFront();

        mHolder = mPreview.getHolder();
        // From here on, surfaceCreated, surfaceChanged and surfaceDestroyed control the preview.
        mHolder.addCallback(this);

        //振动
        vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void btnCapture(View view) {
        if (mCamera == null) {
            ToastU.toast(context, "您的相机无法工作!");
            return;
        }
        // Shrinks the button to 0.8 over 300 ms as press feedback. A later runnable, a refusal or
        // a failed copy scales it back to 1.
        binding.capture.animate().scaleY(0.8f).setDuration(300).start();//缩小动画
        binding.capture.animate().scaleY(0.8f).setDuration(300).start();//缩小动画
        binding.capture.animate().scaleX(0.8f).setDuration(300).start();//缩小动画
        binding.capture.animate().scaleX(0.8f).setDuration(300).start();//缩小动画
        // Stays disabled until the delayed runnable below (or a refusal or failed copy) re-enables
        // it, so a second tap cannot start another capture meanwhile.
        binding.capture.setEnabled(false);

        // A second capture is refused with an alert, and the button is restored at once.
        if(imglist.size()==1){
            DialogAlert.show_alert(context,"您已经拍摄好替换图啦!");
            binding.capture.animate().scaleX(1).scaleY(1).setDuration(300).start();
            binding.capture.setEnabled(true);
        }else {
            binding.done.setVisibility(View.VISIBLE);
            binding.gallery.setVisibility(View.VISIBLE);

            // The bitmap matches the preview view's size, so PixelCopy captures exactly what the
            // SurfaceView shows.
            mScreenBitmap = Bitmap.createBitmap(binding.preview.getWidth(), binding.preview.getHeight(), Bitmap.Config.ARGB_8888);
            // The copy runs after every focus attempt; the success flag is not checked.
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    // The Handler passed last makes the result arrive on this thread's looper,
                    // where the views can be updated.
                    PixelCopy.request(binding.preview, mScreenBitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                        @Override
                        public void onPixelCopyFinished(int copyResult) {
                            if (copyResult == PixelCopy.SUCCESS) {
                                vibrate.vibrate(100);
                                //存储bitmap
                                String fname = System.currentTimeMillis() + ".jpg";
                                Tool.saveImage(mScreenBitmap, FileUtil.getcapture(), fname);
                                imglist.add(FileUtil.getcapture()+fname);
                                // Both counters show the list size, which is 1 after the first
                                // shot.
                                binding.done.setText("完成(" + imglist.size() + ")");
                                binding.imgNum.setText("" +imglist.size());
                                Tool.imgBitmap(context, mScreenBitmap, binding.imgItemImages);
                                // After 500 ms the button is scaled back, re-enabled and confirmed
                                // with a 40 ms vibration.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        binding.capture.animate().scaleY(1).setDuration(300).start();//恢复动画
                                        binding.capture.animate().scaleY(1).setDuration(300).start();//恢复动画
                                        binding.capture.animate().scaleX(1).setDuration(300).start();//恢复动画
                                        binding.capture.animate().scaleX(1).setDuration(300).start();//恢复动画
                                        binding.capture.setEnabled(true);
                                        vibrate.vibrate(40);
                                    }
                                }, 500);
                            } else {
                                Log.i("gyx", "FAILED");
                                binding.capture.animate().scaleX(1).scaleY(1).setDuration(300).start();
                                binding.capture.setEnabled(true);
                            }
                        }
                    }, new Handler());
                }
            });
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Opens a camera only when none is held. The preview starts here only once initAction has
        // set mHolder; otherwise surfaceCreated starts it.
        if (mCamera == null) {
            //获取相机对象
            mCamera = getCamera();
            if (mHolder != null) {
                //开始预览
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera whenever the screen leaves the foreground, and mCamera becomes null so
        // onResume opens it again.
        releaseCamera();
    }

    //获取相机
    private Camera getCamera() {
        Camera camera = null;
        try {
            // Camera id 0 is the first camera the device reports. If opening throws, for example
            // because the camera is busy, this returns null.
            camera = Camera.open(0);
        }catch(Exception e){
            e.printStackTrace();
        }
        return camera;
    }

    /**
     * 开始预览相机内容
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        // No camera when opening it failed.
        if (camera == null) {
            return;
        }
        try {
            //通过surfaceview显示取景画面
            camera.setPreviewDisplay(holder);
            // Turns the preview 90 degrees for portrait; focusTouch swaps its axes to match.
            camera.setDisplayOrientation(90);

            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止预览，释放Camera
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // Clears the preview callback before stopping and releasing, and then nulls the field
            // so later null checks see the camera as gone.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Uses the mHolder field, the holder registered in initAction, and does nothing while
        // mCamera is null.
        setStartPreview(mCamera, mHolder); //通过surfaceview显示取景画面
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //如果预览每变，则停止预览
        if (mCamera == null) {
            return;
        }
        // The preview is stopped before being restarted on the changed surface.
        mCamera.stopPreview();
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here leaves mCamera null, so the next onResume reopens the camera and
        // surfaceCreated restarts the preview.
        releaseCamera();
    }



}
