/*
 * Collects stateless static helpers used across the app: query strings, screen sizes, status-bar
 * styling, Glide loading, tinting, sharing through the FileProvider, MIME lookup, package checks,
 * saving bitmaps and input checks. The only shared state is the MIME table and the two patterns,
 * built once when the class loads. Shared files leave as content Uris under FILE_PROVIDER with
 * read permission granted. shareFiles gathers all downloads before opening one sheet.
 */
package com.solrinor.office.tool;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.solrinor.office.tool.http.HttpCallback;
import com.solrinor.office.tool.http.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 通用工具类: static helpers for requests, screen sizes, system bars, images, sharing and files.
 */
public class Tool {

    /**
     * Must match the FileProvider declared in the manifest.
     */
    private static final String FILE_PROVIDER = "com.solrinor.office.fileprovider";

    /**
     * Mainland mobile numbers: 11 digits, starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A scheme of http or https followed by a host; anything without a scheme is refused, since
     * the server fetches the address as given.
     */
    private static final Pattern HTTP_URL = Pattern.compile("^https?://[^\\s/?#]+[^\\s]*$", Pattern.CASE_INSENSITIVE);

    /**
     * Maps a lower-case extension without its dot to a MIME type; it is checked before
     * MimeTypeMap, so these types always get these values.
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("wps", "application/vnd.ms-works");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("html", "text/html");
        MIME_TYPES.put("htm", "text/html");
        MIME_TYPES.put("zip", "application/zip");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
    }

    /**
     * Builds the query part of a GET url, starting with "?": {a=1, b=2} gives "?a=1&b=2". Values
     * are written as given; callers encode the ones that need it (URLEncoder), so nothing is
     * encoded twice.
     */
    public static String getParamsStr(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder("?");
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // A length above 1 means a pair already follows "?", so "&" goes only between pairs,
            // and an empty map returns just "?".
            if (sb.length() > 1) {
                sb.append("&");
            }
            // StringBuilder writes a null value as the text "null".
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * One key with several values, repeated once per value: ("ids", {1, 2}) gives "?ids=1&ids=2".
     */
    public static String getParamsStr(String key, String[] values) {
        StringBuilder sb = new StringBuilder("?");
        // An empty array likewise returns just "?".
        for (String value : values) {
            if (sb.length() > 1) {
                sb.append("&");
            }
            sb.append(key).append("=").append(value);
        }
        return sb.toString();
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeigth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * White status bar with dark icons (dark icons need API 23).
     */
    public static void setSystemBarLight(Activity activity) {
        Window window = activity.getWindow();
        // The translucent-status flag would override the colour set below, so it is cleared and
        // the window is told to draw the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces every earlier flag with this single one.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Transparent status bar with the content laid out under it, so a full-screen picture shows
     * behind the bar. Called before setContentView.
     */
    public static void setImage(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN draws the content under the status bar, and LAYOUT_STABLE keeps the
        // reported insets as if the bar were shown.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    // 图片加载(Glide)

    public static void imgResrcous(Context context, int resid, ImageView imageView) {
        // Glide loads off the main thread and sets the image when it is ready; with(context) ties
        // the request to that context's lifecycle.
        Glide.with(context).load(resid).into(imageView);
    }

    public static void imgbyurl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void imgBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }

    public static void imgFile(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    public static Drawable tintDrawable(Context context, int drawableRes, int colorRes) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // from the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /**
     * Opens the system share sheet for one local file, handed over through the FileProvider.
     */
    public static void shareFile(Context context, String path) {
        File file = new File(path);
        // For a missing file, an alert is shown and no sheet opens.
        if (!file.exists()) {
            DialogAlert.show_alert(context, "文件不存在!");
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type follows the name's extension, so receivers see e.g. application/pdf for a.pdf.
        intent.setType(getMIMEType(file.getName()));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * Shares several pictures in one sheet. Entries may be local paths or http(s) urls; urls are
     * downloaded to the image folder first and the sheet opens once every download has ended.
     * Failed downloads are left out. An empty list shares nothing.
     */
    public static void shareFiles(Context context, List<String> paths) {
        if (paths.isEmpty()) {
            return;
        }
        final List<File> files = new ArrayList<>();
        // A one-element array lets the anonymous callbacks count down a shared value, which starts
        // at the number of entries.
        final int[] pending = {paths.size()};
        // One time per call, with the index appended, names each download apart: <time>_0.jpg,
        // <time>_1.jpg.
        long time = System.currentTimeMillis();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            // The "http" prefix also matches https urls.
            if (path.startsWith("http")) {
                HttpClient.downloadFile(path, FileUtil.getimg(), time + "_" + i + ".jpg", new HttpCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        files.add(file);
                        if (--pending[0] == 0) {
                            shareLocalFiles(context, files);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (--pending[0] == 0) {
                            shareLocalFiles(context, files);
                        }
                    }
                });
            } else {
                files.add(new File(path));
                // A local entry needs no wait, so it is counted down at once; its existence is not
                // checked here.
                pending[0]--;
            }
        }
        // With no urls, the counter is already zero here and the sheet opens at once; with urls,
        // the callback that brings it to zero opens it.
        if (pending[0] == 0) {
            shareLocalFiles(context, files);
        }
    }

    private static void shareLocalFiles(Context context, List<File> files) {
        // This is reached only when every entry was a url and every download failed.
        if (files.isEmpty()) {
            DialogAlert.show_alert(context, "分享失败");
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Each file must lie in a path the FileProvider shares, or getUriForFile throws.
            uris.add(FileProvider.getUriForFile(context, FILE_PROVIDER, file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * MIME type from the file name's extension; the any-type wildcard when the extension is unknown.
     */
    public static String getMIMEType(String fileName) {
        // The last dot decides: "a.tar.gz" gives "gz", and a name without a dot gives the
        // wildcard.
        int dot = fileName.lastIndexOf(".");
        if (dot < 0) {
            return "*/*";
        }
        // The extension is lower-cased to match the table's keys, so "Report.DOCX" maps to the
        // docx type.
        String ext = fileName.substring(dot + 1).toLowerCase();
        String type = MIME_TYPES.get(ext);
        if (type == null) {
            // Extensions not in the table, such as mp4, are looked up in the system's MimeTypeMap.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type == null ? "*/*" : type;
    }

    /**
     * Size in bytes; 0 for a missing file.
     */
    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    public static void CopyToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the clip itself holds the given plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static boolean checkInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, since only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The installed version code of a package, or -1 when it is not installed.
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Encodes the device id for the visitor request: Base64 of its UTF-8 bytes, on one line. The
     * result may hold "+", "/" and "=", so the request url-encodes it.
     */
    public static String encrypt(String deviceId) {
        // Example: "abc" encodes to "YWJj"; NO_WRAP keeps long ids free of line breaks.
        return Base64.encodeToString(deviceId.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Routes a failure message from the server: not VIP or VIP expired opens the VIP dialog, an
     * expired token the login dialog, anything else is shown as it is.
     */
    public static void msgDeal(Context context, String msg) {
        // Messages are matched by exact string equality, punctuation included, so any other
        // wording falls through to the plain alert.
        if ("您不是vip!".equals(msg) || "vip已过期!".equals(msg)) {
            DialogAlert.show_vip(context);
        } else if ("token已过期".equals(msg)) {
            DialogAlert.show_tologin(context);
        } else {
            DialogAlert.show_alert(context, msg);
        }
    }

    /**
     * Writes the bitmap as JPEG (PNG for a ".png" name) to dir + name, creating dir when missing.
     * Returns whether the file was written.
     */
    public static boolean saveImage(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return false;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The extension check ignores case, so "scan.PNG" is saved as PNG, while every other name,
        // even ".webp", is saved as JPEG.
        Bitmap.CompressFormat format = name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            // Quality 100 matters for JPEG only, PNG being lossless; compress's own result is
            // returned, so a failed encode also gives false.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Saves the bitmap to the system gallery with the given title and description. Returns the
     * gallery entry's url, or null when it could not be saved.
     */
    public static String saveImage(Context context, String title, String description, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, description);
    }

    /**
     * Draws the whole content of the scroll view, also the part scrolled out of sight, on a white
     * background, writes it as JPEG to path and returns it.
     */
    public static Bitmap getBitmapByView(ScrollView scrollView, String path) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Summing the children's heights gives the full scrolled height rather than just the
            // visible part.
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap is filled white first so transparent areas do not come out black in the JPEG,
        // which has no alpha.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        File file = new File(path);
        // file.getParent() plus "/" gives saveImage its folder; the bitmap is returned whether or
        // not the write succeeded.
        saveImage(bitmap, file.getParent() + "/", file.getName());
        return bitmap;
    }

    public static boolean isMobiles(String mobiles) {
        // Example: "13812345678" matches, while "12812345678" fails on its second digit and
        // "1381234567" on its length.
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    public static boolean isHttpUrl(String url) {
        return url != null && HTTP_URL.matcher(url.trim()).matches();
    }

    /**
     * Opens this app's page in the system settings, where the user can grant permissions.
     */
    public static void toPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" Uri naming this app selects this app's details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
