/*
 * Edits one scanned page, taken from a list of image paths passed in as JSON, and then uploads it.
 * On start, the first image is shown under an animated mask while officeljTask builds a sharpened,
 * more saturated version of it. After that, filter buttons re-render from gpuImageUtil's base
 * bitmap, and the main slider sets saturation, brightness or contrast. Rotate, crop, replace and
 * the two apply dialogs each put a new path into slot 0 of lists and rebuild gpuImageUtil from it.
 * The handlers share lists, gpuImageUtil, highEnhanced, editState, SELECT_FILTER and
 * SELECT_ENHANCE, so initAction must fill them before any button or slider is used. On success,
 * Done opens imgresultActivity and the to-text button opens scantextActivity.
 */
package com.solrinor.office.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrinor.office.R;
import com.solrinor.office.bean.EditState;
import com.solrinor.office.bean.Response;
import com.solrinor.office.bean.office;
import com.solrinor.office.bean.user;
import com.solrinor.office.databinding.ActivityHighScanEditBinding;
import com.solrinor.office.event.ConvertEvent;
import com.solrinor.office.executor.office.addoffice;
import com.solrinor.office.tool.DialogAlert;
import com.solrinor.office.tool.FileUtil;
import com.solrinor.office.tool.GPUImageBlackWhiteFilter;
import com.solrinor.office.tool.GPUImageUtil;
import com.solrinor.office.tool.ImageTool;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.tool.Tool;
import com.solrinor.office.tool.UrlUtil;
import com.solrinor.office.tool.http.JsonCallback;
import com.solrinor.office.tool.http.MOkHttpUtils;
import com.solrinor.office.ui.base.BaseActivity;
import com.solrinor.office.widget.MaskView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.greenrobot.eventbus.EventBus;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Both sliders register this activity as their listener, so onStopTrackingTouch tells them apart
 * by view id.
 */
public class highScanEditActivity extends BaseActivity<ActivityHighScanEditBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Static, so the value that initAction reads is shared by every instance of this activity. It
     * selects the title, hides the to-text button for "scantext", and is forwarded as the "action"
     * extra to the result screen.
     */
    private static String action = "";
    /**
     * Slot 0 always holds the path of the current base image. Each rotate, crop, replace, applied
     * edit, applied filter and to-text upload replaces it with remove(0) then add(0, path). The
     * list must hold at least one path: lists.get(0) in initAction and remove(0) throw
     * IndexOutOfBoundsException on an empty list.
     */
    private List<String> lists = new ArrayList<>();
    private boolean isshowlj = false;
    private boolean isshowedit = false;
    /**
     * Chooses which property the main slider changes in onStopTrackingTouch: 0 saturation, 1
     * brightness, 2 contrast. Only the enhance listener sets it.
     */
    private int SELECT_ENHANCE = 0;
    /**
     * Its isSelectEditWho index is what bottomProgressDots passes to switchEdit. It starts at -1,
     * meaning no highlight, and most handlers set it back to 0.
     */
    EditState editState;
    /**
     * Holds the current base bitmap together with the stored adjustment and sharpen values. It is
     * replaced by a new instance whenever the base image changes, which also resets those values.
     */
    GPUImageUtil gpuImageUtil;
    /**
     * The first decoded image, and the input that officeljTask enhances. Applying a filter points
     * it at the displayed bitmap.
     */
    Bitmap fileb;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Only switches the system bars to their light style; the rest of the setup happens in
        // initAction.
        Tool.setSystemBarLight(this);
    }

    @Override
    public void initClick() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes immediately, unlike the back key, which asks for confirmation first.
                finish();
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload goes through saveLocal, so a user who is not logged in gets a login
                // prompt instead.
                saveLocal();
            }
        });
        binding.crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, cropimgActivity.class);
                // The crop screen works from a file, so the displayed bitmap is first saved under
                // a timestamp name. The screen is only launched if that save reports success.
                String filename = System.currentTimeMillis() + ".png";
                if (Tool.saveImage(binding.img.getmBitmap(), FileUtil.getimg(), filename)) {
                    intent.putExtra("camera_path", FileUtil.getimg() + filename);
                    // Request code 101 is handled in onActivityResult, which reads the cropped
                    // path from the "img" extra.
                    startActivityForResult(intent, 101);
                }
            }
        });
        binding.replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, replaceActivity.class);
                // Request code 102 is handled in onActivityResult, which reads the new path from
                // the "replace_back" extra.
                startActivityForResult(intent, 102);
            }
        });
        binding.lj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the enhance bar down by its own height and brings the filter bar up from
                // below.
                binding.bottombarehance.animate().translationY(binding.bottombarehance.getHeight()).setDuration(300).start();
                binding.bottombarlj.setVisibility(View.VISIBLE);
                binding.bottombarlj.animate().translationY(0).setDuration(300).start();
            }
        });
        binding.backlj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the filter bar shows gpuImageUtil's image without the filter.
                // bottomProgressDots then resyncs both button bars and the sharpen slider.
                binding.bottombarlj.animate().translationY(binding.bottombarlj.getHeight()).setDuration(300).start();
                editState.setIsSelectEditWho(0);
                binding.img.setImageBitmap(gpuImageUtil.clearLj());
                bottomProgressDots();
            }
        });
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the enhance bar resets the edit highlight to 0 before the bar slides in
                // over the filter bar.
                editState.setIsSelectEditWho(0);
                binding.bottombarlj.animate().translationY(binding.bottombarlj.getHeight()).setDuration(300).start();
                binding.bottombarehance.setVisibility(View.VISIBLE);
                binding.bottombarehance.animate().translationY(0).setDuration(300).start();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearedit returns the image without the slider adjustments, which is then
                // displayed before the bars are resynced.
                binding.img.setImageBitmap(gpuImageUtil.clearedit());
                bottomProgressDots();
                binding.bottombarehance.animate().translationY(binding.bottombarehance.getHeight()).setDuration(300).start();
            }
        });
        binding.totext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotates by 90 degrees and makes the result the new base. gpuImageUtil is rebuilt
                // so later adjustments start from the rotated bitmap, and highEnhanced is cleared
                // so the high-enhance filter recomputes instead of showing the unrotated cache.
                Bitmap bitmap = ImageTool.rotateImage(binding.img.getmBitmap(), 90.0f);
                binding.img.setImageBitmap(bitmap);
                gpuImageUtil = new GPUImageUtil(context, bitmap);
                highEnhanced = null;
                bottomProgressDots();
                // The rotated bitmap is saved under a new timestamp name and its path replaces
                // slot 0, so uploads and later reloads use the rotated file.
                String filename = System.currentTimeMillis() + ".png";
                Tool.saveImage(bitmap, FileUtil.getimg(), filename);
                lists.remove(0);
                lists.add(0, FileUtil.getimg() + filename);
            }
        });
        binding.totext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getFiles saves the displayed bitmap under a "tr"-prefixed name and also moves
                // slot 0 of lists to that file.
                File file = getFiles();
                showProgress(false);
                // Builds a client with 100-second connect, write and read timeouts, restricted to
                // HTTP/1.1, and installs it in MOkHttpUtils before the request. The per-call
                // values of 100 * 1000 ms below also come to 100 seconds.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(100L, TimeUnit.SECONDS)
                        .writeTimeout(100L, TimeUnit.SECONDS)
                        .readTimeout(100L, TimeUnit.SECONDS)
                        .protocols(Arrays.asList(Protocol.HTTP_1_1))
                        .build();
                MOkHttpUtils.initClient(client);
                // Sends the single file as multipart field "files", with the saved token and
                // username as headers.
                MOkHttpUtils.Mpost().url(UrlUtil.UPLOAD_SCAN_TEXT)
                        .addFile("files", file.getName(), file)
                        .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                        .addHeader("username", SharedPreferencesUtil.getString("username", ""))
                        .build().connTimeOut(100 * 1000).readTimeOut(100 * 1000).writeTimeOut(100 * 1000).execute(new JsonCallback<Response>(Response.class) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                        // Network failures show an alert containing the exception message and
                        // close the progress dialog first.
                        DialogAlert.show_alert(context, "识别失败啦:" + e.getMessage());
                        Log.e("TAG", "onResponse: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(Response response, int id) {
                        Log.e("TAG", "onResponse: " + new Gson().toJson(response));
                        hideProgress();
                        // A nonzero code is a server-side failure and its message goes to
                        // Tool.msgDeal; only code 0 continues.
                        if (response.getCode() != 0) {
                            Tool.msgDeal(context, response.getMsg());
                        } else {
                            // The untyped data is serialized back to JSON and parsed again,
                            // turning it into an office object. The same JSON is passed on as the
                            // "office" extra.
                            office office = new Gson().fromJson(new Gson().toJson(response.getData()), office.class);
                            // Posts an "ok" ConvertEvent on the default EventBus before the next
                            // screen opens.
                            EventBus.getDefault().post(ConvertEvent.getInstance("ok"));
                            Intent intent = new Intent(context, scantextActivity.class);
                            intent.putExtra("office", new Gson().toJson(response.getData()));
                            Log.e("TAG", "onResponse: " + office.getOriginalfile());
                            // originalfile is parsed as a JSON array of strings. Each entry
                            // becomes a SharedPreferences key that maps to the local path at the
                            // same index in lists. For example, ["k1","k2"] stores k1 → lists[0]
                            // and k2 → lists[1].
                            List<String> list = new Gson().fromJson("" + office.getOriginalfile(), new TypeToken<List<String>>() {
                            }.getType());
                            int i = 0;
                            for (String key : list) {
                                SharedPreferencesUtil.putString(key, lists.get(i));
                                ++i;
                            }
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirming label is on the negative button and the declining one on the
                // positive button. So "是" finishes the activity without saving, and "否" only
                // dismisses the dialog.
                new AlertDialog.Builder(context)
                        .setTitle("删除")
                        .setMessage("您确定要删除吗?")
                        .setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

            }
        });
        // All six filter buttons share one listener that switches on the view id, and the next
        // three buttons share the enhance listener.
        binding.normal.setOnClickListener(FilterOnClickListener);
        binding.officeenhence.setOnClickListener(FilterOnClickListener);
        binding.highenhence.setOnClickListener(FilterOnClickListener);
        binding.filterWhite.setOnClickListener(FilterOnClickListener);
        binding.sharpen.setOnClickListener(FilterOnClickListener);
        binding.sketch.setOnClickListener(FilterOnClickListener);
        binding.bhd.setOnClickListener(enhance);
        binding.ld.setOnClickListener(enhance);
        binding.dbd.setOnClickListener(enhance);
        // Confirms whether to keep the slider adjustments. Keeping them saves the displayed image
        // as the new base; resetting shows clearedit's image and leaves the base unchanged.
        binding.editok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("您确定要应用次编辑吗？");
                builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String filename = System.currentTimeMillis() + ".png";
                        Tool.saveImage(binding.img.getmBitmap(), FileUtil.getimg(), filename);
                        // The edited bitmap is saved and becomes the new base: its path replaces
                        // slot 0 and gpuImageUtil is rebuilt from the saved file.
                        lists.remove(0);
                        lists.add(0, FileUtil.getimg() + filename);
                        // The saved file is decoded twice, so the base bitmap and the one given to
                        // setBeforelj are separate objects.
                        gpuImageUtil = new GPUImageUtil(context, BitmapFactory.decodeFile(FileUtil.getimg() + filename));
                        gpuImageUtil.setBeforelj(BitmapFactory.decodeFile(FileUtil.getimg() + filename));
                        // Cleared because the cached high-enhance result was made from the
                        // previous base.
                        highEnhanced = null;
                        // The enhance bar slides away and the main bottom bar slides back to its
                        // resting position.
                        binding.bottombarehance.animate().translationY(binding.bottombarehance.getHeight()).setDuration(300).start();
                        binding.bottombar.animate().translationY(0).setDuration(300).start();
                        bottomProgressDots();
                    }
                });
                builder.setPositiveButton("重置编辑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.img.setImageBitmap(gpuImageUtil.clearedit());
                        dialog.dismiss();
                        bottomProgressDots();
                    }
                });
                builder.show();
            }
        });
        binding.editljok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filter 0 is the plain base image, so there is nothing to apply and the bar just
                // closes. Any other filter asks first.
                if (SELECT_FILTER == 0) {
                    binding.bottombarlj.animate().translationY(binding.bottombarlj.getHeight()).setDuration(300).start();
                    binding.bottombar.animate().translationY(0).setDuration(300).start();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("您确定要应用滤镜吗？");
                    builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String filename = System.currentTimeMillis() + ".png";
                            Tool.saveImage(binding.img.getmBitmap(), FileUtil.getimg(), filename);
                            // As in the edit branch, the filtered image is saved, its path
                            // replaces slot 0, and gpuImageUtil is rebuilt from that file.
                            lists.remove(0);
                            lists.add(0, FileUtil.getimg() + filename);
                            gpuImageUtil = new GPUImageUtil(context, BitmapFactory.decodeFile(FileUtil.getimg() + filename));
                            // Decoded a second time, so the snapshot given to setBeforeedit is its
                            // own bitmap object.
                            gpuImageUtil.setBeforeedit(BitmapFactory.decodeFile(FileUtil.getimg() + filename));
                            binding.bottombarlj.animate().translationY(binding.bottombarlj.getHeight()).setDuration(300).start();
                            binding.bottombar.animate().translationY(0).setDuration(300).start();
                            editState.setIsSelectEditWho(0);
                            // fileb follows the applied image, keeping it in step with the new
                            // base.
                            fileb = binding.img.getmBitmap();
                            highEnhanced = null;
                            // The filtered image is now the base, so "normal" is the matching
                            // selection afterwards.
                            SELECT_FILTER = 0;
                            bottomProgressDots();
                        }
                    });
                    builder.setPositiveButton("重置滤镜", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Resetting shows clearLj's image and leaves SELECT_FILTER unchanged.
                            editState.setIsSelectEditWho(0);
                            binding.img.setImageBitmap(gpuImageUtil.clearLj());
                            bottomProgressDots();
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Shows the login dialog; saveLocal uses it for both of its not-logged-in checks.
     */
    private void doToast() {
        DialogAlert.show_tologin(context);
    }

    /**
     * Uploading needs both a non-empty saved username and a stored user object. If either is
     * missing, the login dialog appears and nothing is saved.
     */
    private void saveLocal() {
        if (SharedPreferencesUtil.getString("username", "").equals("")) {
            doToast();
            return;
        }
        if (SharedPreferencesUtil.getUser() == null) {
            doToast();
            return;
        }
        doaction();
    }

    private void doaction() {
        // The displayed bitmap is written as a timestamp .jpg. The same filename is reused below
        // as the record's filename, while only the file path is sent.
        Bitmap bitmap = binding.img.getmBitmap();
        String filename = System.currentTimeMillis() + ".jpg";
        Tool.saveImage(bitmap, FileUtil.getimg(), filename);
        showProgress(false);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(100L, TimeUnit.SECONDS)
                .writeTimeout(100L, TimeUnit.SECONDS)
                .readTimeout(100L, TimeUnit.SECONDS)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .build();
        MOkHttpUtils.initClient(client);
        user u = SharedPreferencesUtil.getUser();
        // For user type "0" the username header gets "novippreview" appended. For example, "u1"
        // becomes "u1novippreview"; other types send the plain username.
        String users = u.getUserType().equals("0") ? u.getUsername() + "novippreview" : u.getUsername();
        // addFiles sends the one saved image as an array under the field name "files".
        MOkHttpUtils.Mpost().url(UrlUtil.UPLOAD_SCAN_UPLOAD)
                .addFiles("files", new File[]{new File(FileUtil.getimg() + filename)})
                .addHeader("Auth_Token", SharedPreferencesUtil.getString("token", ""))
                .addHeader("username", users)
                .build().connTimeOut(100 * 1000).readTimeOut(100 * 1000).writeTimeOut(100 * 1000).execute(new JsonCallback<Response>(Response.class) {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
                DialogAlert.show_alert(context, "转换失败!");
                Log.e("TAG", "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(Response response, int id) {
                Log.e("TAG", "onResponse: " + new Gson().toJson(response));
                // A nonzero code shows the server message and keeps the user on this screen.
                if (response.getCode() != 0) {
                    hideProgress();
                    Tool.msgDeal(context, response.getMsg());
                } else {
                    // The response data is read as a list of strings. An empty list counts as an
                    // upload failure.
                    List<String> list = new Gson().fromJson(new Gson().toJson(response.getData()), new TypeToken<List<String>>() {
                    }.getType());
                    if (list.isEmpty()) {
                        hideProgress();
                        DialogAlert.show_alert(context, "上传失败!");
                        return;
                    }
                    // For user type "0" the record is built locally from entries 0 and 1 of the
                    // list and opened with id "0". Other users have the record passed to
                    // addoffice, and the result screen opens with the id from its response.
                    if (SharedPreferencesUtil.getUser().getUserType().equals("0")) {
                        office j = new office();
                        j.setUrl(list.get(0));
                        j.setUsername(SharedPreferencesUtil.getString("username", ""));
                        j.setFilename(filename);
                        j.setFiletype("jpg");
                        j.setTitle("高清扫描");
                        j.setOriginalfile("");
                        j.setFixdata(list.get(1));
                        j.setType(5);
                        Intent intent = new Intent(context, imgresultActivity.class);
                        intent.putExtra("office", new Gson().toJson(j));
                        intent.putExtra("id", "0");
                        intent.putExtra("action", action);
                        // This screen is finished before the result opens, so going back from the
                        // result does not return to editing.
                        finish();
                        startActivity(intent);
                    } else {
                        // The non-"0" record has an empty fixdata and takes only entry 0 of the
                        // response list.
                        office j = new office();
                        j.setUrl(list.get(0));
                        j.setUsername(SharedPreferencesUtil.getString("username", ""));
                        j.setFilename(filename);
                        j.setFiletype("jpg");
                        j.setTitle("高清扫描");
                        j.setOriginalfile("");
                        j.setFixdata("");
                        j.setType(5);
                        new addoffice(j) {
                            @Override
                            public void onSucceed(Response response) {
                                hideProgress();
                                // The record returned by addoffice replaces the local one, so the
                                // result screen receives the server's id and fields.
                                office j = new Gson().fromJson(new Gson().toJson(response.getData()), office.class);
                                Intent intent = new Intent(context, imgresultActivity.class);
                                intent.putExtra("office", new Gson().toJson(j));
                                intent.putExtra("id", j.getId());
                                intent.putExtra("action", action);
                                finish();
                                startActivity(intent);
                            }

                            @Override
                            public void onFails(String error) {
                                // addoffice failures are logged and shown as an alert; the user
                                // stays on this screen.
                                hideProgress();
                                DialogAlert.show_alert(context, "上传失败!");
                                Log.e("TAG", "onFails: " + error);
                            }
                        }.execute();
                    }
                }
            }
        });
    }

    /**
     * Clears all three enhance items, then highlights item what (0 saturation, 1 brightness, 2
     * contrast) and sets the slider to that property's stored value; -1 highlights none.
     */
    private void switchEdit(int what) {
        // Every item is first reset to the unselected look, a blue tint and blue text, so exactly
        // one item, or none for -1, ends up white.
        binding.bhd.setSelected(false);
        binding.ld.setSelected(false);
        binding.dbd.setSelected(false);
        binding.ivBhd.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ff3591fe")));
        binding.ivLd.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ff3591fe")));
        binding.ivDbd.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ff3591fe")));
        binding.tvBhd.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvLd.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvDbd.setTextColor(Color.parseColor("#ff3591fe"));
        switch (what) {
            case -1:
                break;
            case 0:
                binding.bhd.setSelected(true);
                binding.ivBhd.setImageTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
                binding.tvBhd.setTextColor(getResources().getColor(android.R.color.white));
                // The slider is moved to the stored value cast to int, so switching properties
                // shows that property's own setting.
                binding.seek.setProgress((int) gpuImageUtil.getProgress_saturation());
                break;
            case 1:
                binding.ld.setSelected(true);
                binding.ivLd.setImageTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
                binding.tvLd.setTextColor(getResources().getColor(android.R.color.white));
                binding.seek.setProgress((int) gpuImageUtil.getProgress_brightness());
                break;
            case 2:
                binding.dbd.setSelected(true);
                binding.ivDbd.setImageTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
                binding.tvDbd.setTextColor(getResources().getColor(android.R.color.white));
                binding.seek.setProgress((int) gpuImageUtil.getProgress_contrast());
                break;
        }
    }

    /**
     * Maps the three enhance buttons to SELECT_ENHANCE. An unmatched id keeps the previous value.
     * editState is not touched here, and bottomProgressDots still uses its own index.
     */
    private View.OnClickListener enhance = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bhd:
                    SELECT_ENHANCE = 0;
                    break;
                case R.id.ld:
                    SELECT_ENHANCE = 1;
                    break;
                case R.id.dbd:
                    SELECT_ENHANCE = 2;
                    break;
            }
            switchEdit(SELECT_ENHANCE);
        }
    };
    /**
     * Cache of the last high-enhance bitmap, shared by officeljTask and highEnhenceask. Every
     * change of base image sets it back to null.
     */
    private Bitmap highEnhanced = null;
    /**
     * Filter codes: 0 normal, 1 office enhance, 2 high enhance, 3 black-white, 4 sharpen, 5
     * sketch. Only code 4 makes the sharpen slider do anything.
     */
    private int SELECT_FILTER = 0;
    /**
     * Every filter starts from gpuImageUtil.getBitmap(), the base, so filters replace one another
     * rather than stacking, and "normal" simply shows the base again.
     */
    private View.OnClickListener FilterOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.normal:
                    binding.img.setImageBitmap(gpuImageUtil.getBitmap());
                    SELECT_FILTER = 0;
                    break;
                case R.id.officeenhence:
                    binding.img.setImageBitmap(getOfficeEnhence(gpuImageUtil.getBitmap()));
                    SELECT_FILTER = 1;
                    break;
                case R.id.filterWhite:
                    // A one-off GPUImage renders the black-white filter, with the base bitmap used
                    // both as the input image and as the filter's blend bitmap.
                    GPUImage mGPUImage = new GPUImage(context);
                    mGPUImage.setImage(gpuImageUtil.getBitmap());
                    GPUImageBlackWhiteFilter gpugrayscale = new GPUImageBlackWhiteFilter();
                    gpugrayscale.setBlendBitmap(gpuImageUtil.getBitmap());
                    mGPUImage.setFilter(gpugrayscale);
                    binding.img.setImageBitmap(mGPUImage.getBitmapWithFilterApplied());
                    SELECT_FILTER = 3;
                    break;
                case R.id.sharpen:
                    // Presets the sharpen amount before rendering. On the slider's scale, where
                    // progress p gives p * 8 / 100 - 4, 0.8 corresponds to p = 60.
                    gpuImageUtil.progressSharpen(0.8000002f);
                    binding.seekLj.setProgress((int) gpuImageUtil.getProgress_sharpen());
                    binding.img.setImageBitmap(gpuImageUtil.getGPUImage(4));
                    SELECT_FILTER = 4;
                    break;
                case R.id.highenhence:
                    // The base is copied into a Mat, and an empty Mat of the same size and type is
                    // allocated to receive the blur. Both are handed to the task, which releases
                    // them.
                    Mat dst = new Mat();
                    Utils.bitmapToMat(gpuImageUtil.getBitmap(), dst);
                    Mat mask = new Mat(dst.rows(), dst.cols(), dst.type());
                    showProgress("处理中···", false);
                    // Runs in the background behind a progress dialog. SELECT_FILTER and the
                    // highlight change at once, but the image only changes in the task's
                    // onPostExecute.
                    new highEnhenceask().execute(dst, mask);
                    SELECT_FILTER = 2;
                    break;
                case R.id.sketch:
                    binding.img.setImageBitmap(gpuImageUtil.getGPUImage(6));
                    SELECT_FILTER = 5;
                    break;
            }
            switchFilter(SELECT_FILTER);

        }
    };
    /**
     * Turns a page into black text on white. The image is converted to gray and scaled to 0..1
     * floats, divided by its local background and sharpened, then converted back to 8 bits and
     * binarized with an adaptive mean threshold (31x31 block, constant 30). The binary result is
     * returned as an RGB_565 bitmap.
     */
    public Bitmap getOfficeEnhence(Bitmap bitmap) {
        Mat dst = new Mat();
        Utils.bitmapToMat(bitmap, dst);
        Imgproc.cvtColor(dst, dst, Imgproc.COLOR_BGR2GRAY);
        dst.convertTo(dst, CvType.CV_32FC1, 1.0 / 255.0);
        Mat result = ReduceBackGroundAlgorithm(dst, 0);
        Imgproc.GaussianBlur(result, result, new Size(1, 1), 0, 0, Core.BORDER_DEFAULT);
        //局部阀值处理
        Imgproc.adaptiveThreshold(result, result, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C, Imgproc.THRESH_BINARY, 31, 30);
        Bitmap mbt = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(result, mbt);
        result.release();
        return mbt;
    }

    /**
     * Method 0, the only value passed here, estimates the background with a 101x101 box blur;
     * method 1 uses a 31x31 Gaussian instead. Dividing by it makes paper about 1.0: a pixel of 0.8
     * on a 0.8 background gives 1.0, and ink of 0.2 gives 0.25.
     */
    private Mat ReduceBackGroundAlgorithm(Mat src, int method) {
        //通过均值滤波计算背景影像，也可以通过高斯滤波计算背景
        Mat mean = new Mat(), ImgMean = new Mat(), ImgGuideFilter = new Mat();
        if (method == 1) {
            Imgproc.GaussianBlur(src, mean, new Size(31, 31), 0, 0, Core.BORDER_DEFAULT);
        } else {
            Imgproc.blur(src, mean, new Size(101, 101));
        }
        //使用背景图像去除掉不均匀条光照
        Core.divide(src, mean, ImgMean);
        // Sharpens with degree 101, which gives a detail weight of 1.01 in ImageSharp.
        Mat ImageEnhance = ImageSharp(ImgMean, 101);

        // Scales 0..1 back to 0..255 in 8 bits. Values above 1 saturate to 255, and 0.25 becomes
        // about 64.
        ImageEnhance.convertTo(ImgGuideFilter, CvType.CV_8UC1, 255.0);
        return ImgGuideFilter;
    }

    /**
     * Unsharp masking: the detail is the image minus its 7x7, sigma-3 Gaussian blur, and it is
     * added back at weight degree / 100. For example, a pixel of 0.5 with a blur of 0.4 and degree
     * 101 gives 0.5 + 0.1 × 1.01 = 0.601. The blur Mat is reused as the output.
     */
    private Mat ImageSharp(Mat image, int degree) {
        Mat blurimage, detailimage;
        blurimage = new Mat();
        detailimage = new Mat();
        Imgproc.GaussianBlur(image, blurimage, new Size(7, 7), 3, 3, Core.BORDER_DEFAULT);
        Core.subtract(image, blurimage, detailimage);
        Core.addWeighted(image, 1, detailimage, degree / 100.0f, 0, blurimage);
        return blurimage;
    }

    /**
     * Clears all filter items, then highlights item what; the sharpen slider stays visible only for
     * filter 4.
     */
    private void switchFilter(int what) {
        binding.normal.setSelected(false);
        binding.officeenhence.setSelected(false);
        binding.highenhence.setSelected(false);
        binding.filterWhite.setSelected(false);
        binding.sharpen.setSelected(false);
        binding.sketch.setSelected(false);
        binding.tvNormal.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvOfficeenhence.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvHighenhence.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvFilterWhite.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvSharpen.setTextColor(Color.parseColor("#ff3591fe"));
        binding.tvSketch.setTextColor(Color.parseColor("#ff3591fe"));
        // Hidden first, so that only case 4 shows the sharpen slider again.
        binding.seekLj.setVisibility(View.GONE);
        switch (what) {
            case -1:
                break;
            case 0:
                binding.normal.setSelected(true);
                binding.tvNormal.setTextColor(getResources().getColor(android.R.color.white));
                // Each filter choice also resets the edit index to 0, so the next
                // bottomProgressDots highlights saturation.
                editState.setIsSelectEditWho(0);
                break;
            case 1:
                binding.officeenhence.setSelected(true);
                binding.tvOfficeenhence.setTextColor(getResources().getColor(android.R.color.white));
                editState.setIsSelectEditWho(0);
                break;
            case 2:
                binding.highenhence.setSelected(true);
                binding.tvHighenhence.setTextColor(getResources().getColor(android.R.color.white));
                editState.setIsSelectEditWho(0);
                break;
            case 3:
                binding.filterWhite.setSelected(true);
                binding.tvFilterWhite.setTextColor(getResources().getColor(android.R.color.white));
                editState.setIsSelectEditWho(0);
                break;
            case 4:
                binding.sharpen.setSelected(true);
                binding.tvSharpen.setTextColor(getResources().getColor(android.R.color.white));
                binding.seekLj.setVisibility(View.VISIBLE);
                editState.setIsSelectEditWho(0);
                break;
            case 5:
                binding.sketch.setSelected(true);
                binding.tvSketch.setTextColor(getResources().getColor(android.R.color.white));
                editState.setIsSelectEditWho(0);
                break;
        }
    }

    /**
     * Saves the displayed bitmap under the slot-0 file name with a "tr" prefix, for example
     * "123.png" becomes "tr123.png", and then points slot 0 at it. Each call adds another prefix,
     * so "tr123.png" becomes "trtr123.png". If the save fails, lists is unchanged and null is
     * returned.
     */
    private File getFiles() {
        String filename = "tr" + new File(lists.get(0)).getName();
        File oneFile = null;
        if (Tool.saveImage(binding.img.getmBitmap(), FileUtil.getimg(), filename)) {
            lists.remove(0);
            lists.add(0, FileUtil.getimg() + filename);
            oneFile = new File(lists.get(0));
        }
        return oneFile;
    }

    @Override
    public void initAction() {
        // The intent must carry an "action" extra: a switch on a null String and the equals call
        // below both throw NullPointerException.
        action = getIntent().getStringExtra("action");
        change(action);
        // The image view stays hidden until the mask's done animation shows the enhanced bitmap.
        // Until then the mask displays the original bitmap in its waiting state.
        binding.img.setVisibility(View.GONE);
        binding.mask.setShowScanLine(false);
        lists = new Gson().fromJson(getIntent().getStringExtra("imglist"), new TypeToken<List<String>>() {
        }.getType());
        // The first image is decoded here and again for gpuImageUtil, so fileb and gpuImageUtil's
        // bitmap are separate objects.
        fileb = BitmapFactory.decodeFile(lists.get(0));
        binding.img.setImageBitmap(fileb);
        binding.mask.setOriginalbitmap(fileb);
        binding.mask.waiting();
        showProgress("处理中···", false);
        // The task enhances fileb in the background, and its onPostExecute hides the progress
        // dialog opened just before.
        new officeljTask().execute();
        gpuImageUtil = new GPUImageUtil(context, BitmapFactory.decodeFile(lists.get(0)));
        editState = new EditState();
        // Starting at -1 leaves the edit bar without a highlight under bottomProgressDots. The
        // value 50 matches the sliders' starting point.
        editState.setIsSelectEditWho(-1);
        editState.setValue(50);
        binding.bhd.setSelected(true);
        // Both sliders run from 0 to 100 and start at 50. Under onStopTrackingTouch's formulas, 50
        // means saturation 1.0, brightness 0, contrast 1.0 and sharpness 0.
        binding.seek.setMax(100);
        binding.seek.setProgress(50);
        binding.seek.setOnSeekBarChangeListener(this);
        binding.seekLj.setMax(100);
        binding.seekLj.setProgress(50);
        binding.seekLj.setOnSeekBarChangeListener(this);
        // Highlights high enhance to match what officeljTask displays. SELECT_FILTER itself stays
        // 0.
        switchFilter(2);
        if (action.equals("scantext")) {
            binding.totext.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title for "idcartopdf" and "scantext"; any other action keeps the layout's title.
     */
    private void change(String action) {
        switch (action) {
            case "idcartopdf":
                binding.title.setText("生成PDF");
                break;
            case "scantext":
                binding.title.setText("拍照识字");
                break;
        }
    }

    /**
     * Brings both button bars and the sharpen slider back in line with editState, SELECT_FILTER
     * and gpuImageUtil.
     */
    private void bottomProgressDots() {
        switchEdit(editState.getIsSelectEditWho());
        switchFilter(SELECT_FILTER);
        binding.seekLj.setProgress((int) gpuImageUtil.getProgress_sharpen());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Adjustments are applied only when the finger lifts, because the progress callbacks are
     * empty. This renders once per gesture instead of on every step.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seek) {
            // The local copy keeps one GPUImageUtil for the whole switch, even if
            // this.gpuImageUtil is reassigned.
            GPUImageUtil gpuImageUtil = this.gpuImageUtil;
            switch (SELECT_ENHANCE) {
                case 0:
                    // Progress 0..100 maps to saturation 0..2, so 50 gives 1.0.
                    float saturation = seekBar.getProgress() * 2f / 100;
                    gpuImageUtil.progressSaturation(saturation);
                    binding.img.setImageBitmap(gpuImageUtil.getGPUImageEditbhd());
                    Log.e("TAG", "onStopTrackingTouch: " + saturation);
                    break;
                case 1:
                    // Progress 0..100 maps to brightness -1..1, so 50 gives 0 and 75 gives 0.5.
                    float brightness = (seekBar.getProgress() * 2f / 100)-1f;
                    gpuImageUtil.progressBrightness(brightness);
                    binding.img.setImageBitmap(gpuImageUtil.getGPUImageEditld());
                    Log.e("TAG", "onStopTrackingTouch: " + brightness);
                    break;
                case 2:
                    // Progress 0..100 maps to contrast 0..2, so 50 gives 1.0.
                    float contrast = seekBar.getProgress() * 2f / 100;
                    gpuImageUtil.progressContrast(contrast);
                    binding.img.setImageBitmap(gpuImageUtil.getGPUImageEditdbd());
                    Log.e("TAG", "onStopTrackingTouch: " + contrast);
                    break;
            }
        } else if (seekBar.getId() == R.id.seek_lj) {
            GPUImageUtil gpuImageUtil = this.gpuImageUtil;
            // The lower slider only acts while filter 4, sharpen, is selected; other filter codes
            // ignore it.
            switch (SELECT_FILTER) {
                case -1:
                    break;
                case 4:
                    // Progress 0..100 maps to sharpness -4..4, so 50 gives 0 and 60 gives 0.8.
                    float sharpness = seekBar.getProgress() * 8f / 100 - 4f;
                    gpuImageUtil.progressSharpen(sharpness);
                    binding.img.setImageBitmap(gpuImageUtil.getGPUImageLjSharpen());
                    Log.e("TAG", "onStopTrackingTouch: " + sharpness);
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled crop or replace screens leave the state untouched.
        if (resultCode == RESULT_OK) {
            // A crop or replace result becomes the new base. The cache is cleared, and
            // gpuImageUtil is rebuilt from the returned path, which discards the earlier
            // adjustment values.
            if (requestCode == 101) {
                highEnhanced = null;
                lists.remove(0);
                lists.add(0, data.getStringExtra("img"));
                gpuImageUtil = new GPUImageUtil(context, BitmapFactory.decodeFile(lists.get(0)));
            } else if (requestCode == 102) {
                highEnhanced = null;
                lists.remove(0);
                lists.add(0, data.getStringExtra("replace_back"));
                gpuImageUtil = new GPUImageUtil(context, BitmapFactory.decodeFile(lists.get(0)));
            }
            // After either result, the filter goes back to normal and a fresh editState is made
            // with index 0 and value 50. The bars, mask and image then all show the new base.
            SELECT_FILTER = 0;
            editState = new EditState();
            editState.setIsSelectEditWho(0);
            editState.setValue(50);
            bottomProgressDots();
            binding.mask.setBitmap(gpuImageUtil.getBitmap());
            binding.img.setImageBitmap(gpuImageUtil.getBitmap());
            binding.img.invalidate();
        }
        // The superclass is called for every result, including cancelled ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Unlike the close button, the back key finishes only after the user confirms the dialog.
        DialogAlert.show_alert_confirm(context, "正在编辑图片中,您确定要退出吗?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Background pass for the opening screen. It computes 1.5 × image − 0.5 × (Gaussian blur with
     * sigma 55), then applies a 1.3 saturation filter. For example, a pixel of 200 with a blur of
     * 180 becomes 300 − 90 = 210, and 8-bit results saturate at 255.
     */
    public class officeljTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objs) {
            // highEnhanced caches the finished bitmap and is shared with highEnhenceask, so once
            // either task has run, both return the cached result until highEnhanced is reset to
            // null after a rotate, a crop, a replace or an applied edit or filter.
            if (highEnhanced != null) return highEnhanced;
            Mat dst1 = new Mat();
            Utils.bitmapToMat(fileb, dst1);
            Mat mask = new Mat(dst1.rows(), dst1.cols(), dst1.type());
            // Size(0, 0) lets OpenCV derive the kernel size from the sigma of 55. The blur lands
            // in mask, which is then overwritten by the weighted sum.
            Imgproc.GaussianBlur(dst1, mask, new Size(0, 0), 55);
            Core.addWeighted(dst1, 1.5f, mask, -0.5f, 0, mask);
            // RGB_565 has no alpha channel, so the enhanced bitmap is opaque.
            Bitmap bitmap = Bitmap.createBitmap(mask.cols(), mask.rows(), Bitmap.Config.RGB_565);
            Utils.matToBitmap(mask, bitmap);
            mask.release();
            dst1.release();
            GPUImage mGPUImage = new GPUImage(context);
            mGPUImage.setImage(bitmap);
            mGPUImage.setFilter(new GPUImageSaturationFilter(1.3f));
            Bitmap enhanced = mGPUImage.getBitmapWithFilterApplied();
            highEnhanced = enhanced;
            return enhanced;
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The result is logged as Gson JSON, the progress dialog is closed, and the bitmap is
            // handed to the mask for its scan-line animation.
            Log.e("TAG", "GetPDFFromFiles: " + new Gson().toJson(o));
            hideProgress();
            Bitmap ljbitmap = (Bitmap) o;
            binding.mask.setBitmap(ljbitmap);
            binding.mask.setShowScanLine(true);
            // The done listener is registered only once the start callback runs. When it fires,
            // the image view appears with the enhanced bitmap and the mask is hidden.
            binding.mask.start(new MaskView.onStartAnimate() {
                @Override
                public void done() {
                    binding.mask.setListener(new MaskView.onDoneAnimate() {
                        @Override
                        public void done() {
                            binding.img.setVisibility(View.VISIBLE);
                            binding.img.setImageBitmap(ljbitmap);
                            binding.mask.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
    }

    /**
     * Same enhancement as officeljTask, but it runs on Mats built from gpuImageUtil's current
     * base. The result goes straight to the image view, without the mask animation.
     */
    public class highEnhenceask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objs) {
            // This returns the shared highEnhanced cache first, so the high-enhance result is
            // computed only once per base image; the Mats passed in are used only when the cache
            // is empty, and released either way.
            if (highEnhanced != null) {
                ((Mat) objs[0]).release();
                ((Mat) objs[1]).release();
                return highEnhanced;
            }
            Mat dst = (Mat) objs[0];
            Mat mask = (Mat) objs[1];
            // Blurs with sigma 55 into mask and then sharpens with weights 1.5 and -0.5, the same
            // as the opening pass.
            Imgproc.GaussianBlur(dst, mask, new Size(0, 0), 55);
            Core.addWeighted(dst, 1.5f, mask, -0.5f, 0, mask);
            Bitmap bitmap = Bitmap.createBitmap(mask.cols(), mask.rows(), Bitmap.Config.RGB_565);
            Utils.matToBitmap(mask, bitmap);
            mask.release();
            dst.release();
            GPUImage mGPUImage = new GPUImage(context);
            mGPUImage.setImage(bitmap);
            mGPUImage.setFilter(new GPUImageSaturationFilter(1.3f));
            Bitmap enhanced = mGPUImage.getBitmapWithFilterApplied();
            highEnhanced = enhanced;
            return enhanced;
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Closes the dialog opened by the high-enhance button, then shows the result;
            // SELECT_FILTER was already set to 2 when the task started.
            hideProgress();
            Bitmap ljbitmap = (Bitmap) o;
            binding.img.setImageBitmap(ljbitmap);
        }
    }
}
