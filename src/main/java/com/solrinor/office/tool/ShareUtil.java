/*
 * Wraps a context and sends text or a picture with ACTION_SEND. shareText lets the user pick any
 * app through a chooser. shareQQFriend targets QQ_PACKAGE directly after checking that it is
 * installed, and for a picture first writes the bitmap to the capture folder.
 */
package com.solrinor.office.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Sharing through the system share sheet, or straight to QQ by its package.
 */
public class ShareUtil {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final Context context;

    public ShareUtil(Context context) {
        this.context = context;
    }

    /**
     * Plain text to any app that takes it.
     */
    public void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * Shares to QQ: type 0 sends text, type 1 the bitmap as a picture (saved to the capture
     * folder first and handed over through the FileProvider).
     */
    public void shareQQFriend(String title, String text, int type, Bitmap bitmap) {
        // Without this check, startActivity would find no activity in that package.
        if (!Tool.checkInstalled(context, QQ_PACKAGE)) {
            Toast.makeText(context, "您的手机未安装QQ!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Any type other than 1 sends the text.
        if (type == 1) {
            // The millisecond time as the name gives each picture its own file.
            String name = System.currentTimeMillis() + ".jpg";
            if (!Tool.saveImage(bitmap, FileUtil.getcapture(), name)) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // This uses the same authority as Tool's FILE_PROVIDER; FileProvider throws for a file
            // outside the paths it is configured to share.
            Uri uri = FileProvider.getUriForFile(context, "com.solrinor.office.fileprovider", new File(FileUtil.getcapture() + name));
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The flag lets the receiver read the content Uri without a storage permission of its
            // own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        context.startActivity(intent);
    }
}
