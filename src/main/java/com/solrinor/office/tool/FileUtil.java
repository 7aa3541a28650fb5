/*
 * Builds the app's storage folder paths and lists documents under a folder. Each getter joins the
 * external storage root, "/office/", a folder name and "/", running mkdirs on the way. The two
 * list methods walk a folder tree depth first and append matching file paths to the caller's list.
 */
package com.solrinor.office.tool;

import android.os.Environment;

import java.io.File;
import java.util.List;

/**
 * The app's folders under external storage ("office/<name>/"). Every getter returns a path that
 * ends in "/" and creates the folder when it is missing, so callers can append a file name.
 */
public class FileUtil {

    /**
     * The app's own root folder; fileSearchActivity's first tab lists what lies under it.
     */
    private static String getRoot() {
        // This root is not created here; getFolder's mkdirs creates it together with the sub
        // folder.
        return Environment.getExternalStorageDirectory() + "/office/";
    }

    private static String getFolder(String name) {
        String path = getRoot() + name + "/";
        File folder = new File(path);
        // The path is returned whether or not mkdirs succeeded.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return path;
    }

    public static String getpdf() {
        return getFolder("pdf");
    }

    public static String getdoc() {
        return getFolder("doc");
    }

    public static String getexcel() {
        return getFolder("excel");
    }

    public static String getppt() {
        return getFolder("ppt");
    }

    public static String getwps() {
        return getFolder("wps");
    }

    public static String gettxt() {
        return getFolder("txt");
    }

    public static String getzip() {
        return getFolder("zip");
    }

    public static String getimg() {
        return getFolder("img");
    }

    /**
     * Camera shots and rendered views.
     */
    public static String getcapture() {
        return getFolder("capture");
    }

    public static String gettemp() {
        return getFolder("temp");
    }

    /**
     * A folder named after a file type without its dot, e.g. "docx".
     */
    public static String getcustum(String type) {
        // Example: "docx" gives <root>/office/docx/, and that folder is made when absent.
        return getFolder(type);
    }

    /**
     * Adds to list the paths of all files under path, in every sub folder, whose name ends in
     * the extension (".pdf", letter case counted, as the tabs map it), and returns list.
     */
    public static List<String> GetPDFFromFiles(List<String> list, String path, String extension) {
        // Example: (list, <root>/office, ".pdf") adds office/pdf/a.pdf and
        // office/temp/picked/b.pdf but skips c.PDF. Nothing is cleared or de-duplicated, so a
        // second call on the same list adds every path again.
        File[] files = new File(path).listFiles();
        // null for a missing or unreadable folder
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                GetPDFFromFiles(list, file.getPath(), extension);
            } else if (file.getName().endsWith(extension)) {
                list.add(file.getPath());
            }
        }
        return list;
    }

    /**
     * Like GetPDFFromFiles, for files that end in either of two extensions (".doc", ".docx").
     */
    public static List<String> GetPDFFromFilesMore(List<String> list, String path, String extension, String extension2) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return list;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                GetPDFFromFilesMore(list, file.getPath(), extension, extension2);
            } else if (file.getName().endsWith(extension) || file.getName().endsWith(extension2)) {
                list.add(file.getPath());
            }
        }
        return list;
    }
}
