// Stand-in for com.donkingliang:ImageSelector's picker screen (not served): it has no grid of its
// own but opens the system's image picker (ACTION_GET_CONTENT, image/*) and turns the picked Uris into
// file paths, copying content into this app's cache. It answers RESULT_OK with "select_result": the
// earlier selection plus the new picks, up to the maximum (only the new pick when single), or
// RESULT_CANCELED with no data when the picker is left without a pick.
// Like the library's own activity, it must be declared in the manifest.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    public static final String KEY_SELECTED = "selected";
    public static final String KEY_SINGLE = "single";
    public static final String KEY_MAX_SELECT_COUNT = "max_select_count";

    private static final String SELECT_RESULT = "select_result";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            // The system picker takes no maximum, so it may return more picks than allowed; the
            // loop below drops the surplus, whereas the library's own grid stops selection at the
            // limit.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(KEY_SINGLE, false));
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        boolean single = getIntent().getBooleanExtra(KEY_SINGLE, false);
        int max = single ? 1 : getIntent().getIntExtra(KEY_MAX_SELECT_COUNT, 0);
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(KEY_SELECTED);
        if (!single && selected != null) {
            paths.addAll(selected);
        }
        for (int i = 0; i < uris.size() && (max <= 0 || paths.size() < max); i++) {
            String path = toPath(uris.get(i), i);
            if (path != null && !paths.contains(path)) {
                paths.add(path);
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(SELECT_RESULT, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * A file Uri's own path; any other Uri is copied into the cache, keeping the extension of the
     * Uri's last segment, or ".jpg" when it has none (decoders read the format from the bytes).
     * Null when it can't be read.
     */
    private String toPath(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Here the path handed back for a content Uri belongs to a copy in this app's cache, not
        // to the picked file; the library returns the image's own path on storage.
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.getLastPathSegment());
        File dir = new File(getCacheDir(), "imageselector");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "." + (extension.isEmpty() ? "jpg" : extension));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
