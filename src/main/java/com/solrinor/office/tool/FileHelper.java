/*
 * Resolves a picked Uri to a path this app can open, in three tiers: a file Uri's own path; for a
 * document or plain content Uri, a path built from its document id or read from the provider's
 * _data column; and, when that path is missing or unreadable, a copy of the content. getPath
 * chooses between these tiers. getDataColumn and getDisplayName each read one row through the
 * ContentResolver and turn provider errors into null. copyToTemp streams the bytes. All methods
 * are static and share no state beyond the copied files.
 */
package com.solrinor.office.tool;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri from the system picker (or a file Uri) into a file path that can be read.
 */
public class FileHelper {

    /**
     * A file Uri gives its path. A document or content Uri gives the file it stands for when the
     * providers tell one that can be read; otherwise its content is copied, under its own display
     * name, into a folder under the temp folder and that copy's path is returned. null when
     * neither works.
     */
    public static String getPath(Context context, Uri uri) {
        // A null Uri gives null at once, with no query or copy tried.
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:Download/a.pdf"
                String[] split = docId.split(":");
                // Only the primary volume is mapped: "primary:Download/a.pdf" gives the external
                // storage folder plus "/Download/a.pdf". An id on any other volume leaves path
                // null, so the content is copied.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the path itself: "raw:/sdcard/Download/a.pdf" gives
                // "/sdcard/Download/a.pdf".
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                } else if (docId.matches("\\d+")) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    path = getDataColumn(context, contentUri, null, null);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "image:12"
                String[] split = docId.split(":");
                Uri contentUri;
                // The part before the colon picks the media table: "image:12" queries the images
                // table for _id 12, and an unknown kind uses the external files table.
                switch (split[0]) {
                    case "image":
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "video":
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        break;
                    case "audio":
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        break;
                    default:
                        contentUri = MediaStore.Files.getContentUri("external");
                        break;
                }
                if (split.length > 1) {
                    path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A content Uri that is not a document is asked for its _data column directly.
            path = getDataColumn(context, uri, null, null);
        }
        // A path named by a provider may be absent or unreadable for this app, so it is returned
        // only after canRead passes; a null path also ends in the copy.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToTemp(context, uri);
    }

    /**
     * The "_data" column of the first row, or null.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = "_data";
        // Only _data is projected and the first row is taken; try-with-resources closes the cursor
        // on every path, including a null cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // providers that refuse the column or the query
            e.printStackTrace();
        }
        // This is reached on a null or empty cursor, a missing column or a thrown query, and
        // getPath then falls back to the copy.
        return null;
    }

    private static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the Uri's content under its display name, so the copy keeps the extension that the
     * callers check. The copy goes into temp/picked, since the previews make reader folders named
     * after the previewed file in the temp folder itself.
     */
    private static String copyToTemp(Context context, Uri uri) {
        String name = getDisplayName(context, uri);
        if (name == null) {
            // Without a display name, the last path segment stands in, e.g. "12" for a Uri ending
            // in "/12", which gives a copy with no extension.
            name = uri.getLastPathSegment();
        }
        if (name == null) {
            return null;
        }
        File folder = new File(FileUtil.gettemp(), "picked");
        folder.mkdirs();
        // getName keeps only the last part of the name, so "a/b.pdf" is written as picked/b.pdf
        // and stays inside the folder. A file of the same name is overwritten.
        File file = new File(folder, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            // A copy that failed part way is removed, and null is returned instead of its path.
            file.delete();
            return null;
        }
    }
}
