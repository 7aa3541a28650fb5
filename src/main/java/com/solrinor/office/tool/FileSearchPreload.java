/*
 * Shares one instance, from get(), whose init runs the four folder scans one after another on a
 * single named thread. Each list field is volatile and is only ever swapped for a complete,
 * unmodifiable new list, so a getter running during a scan sees either the previous list or the
 * finished one, never a partial one. Before a list's first scan ends, its getter returns an empty
 * list. Getters never touch the disk; they filter the current snapshot.
 */
package com.solrinor.office.tool;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Scans the four source folders of fileSearchActivity's tabs (this app's, WeChat's, QQ's and
 * DingTalk's) in the background and keeps what it found, so a tab can show a list at once and
 * replace it by its own scan later. Only documents of the types the pickers offer are kept; the
 * getters filter them by extension. Extensions match as the tabs map them, letter case counted.
 */
public class FileSearchPreload {

    private static final String TAG = "FileSearchPreload";

    /**
     * Every extension that fileSearchActivity filters on.
     */
    private static final String[] EXTENSIONS = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".wps"};

    private static FileSearchPreload instance;

    /**
     * These lists are never changed in place, only replaced, which lets the getters read them
     * without locking.
     */
    private volatile List<String> uslist = Collections.emptyList();
    private volatile List<String> wxlist = Collections.emptyList();
    private volatile List<String> qqlist = Collections.emptyList();
    private volatile List<String> ddlist = Collections.emptyList();
    /**
     * This flag is guarded by this object's monitor: init sets it, and the scan thread clears it
     * inside a synchronized block.
     */
    private boolean searching = false;

    private FileSearchPreload() {
    }

    public static synchronized FileSearchPreload get() {
        if (instance == null) {
            instance = new FileSearchPreload();
        }
        return instance;
    }

    /**
     * Starts a new background scan, unless one is still running. Each list is replaced as soon as
     * its folder has been scanned.
     */
    public synchronized void init(Context context) {
        if (searching) {
            return;
        }
        searching = true;
        // The root is read on the calling thread; the four folder paths are built from it inside
        // the thread.
        final String root = Environment.getExternalStorageDirectory().getPath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    uslist = search(root + "/office");
                    wxlist = search(root + "/Android/data/com.tencent.mm/MicroMsg");
                    qqlist = search(root + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
                    ddlist = search(root + "/Android/data/com.alibaba.android.rimet");
                    Log.d(TAG, "found " + uslist.size() + "/" + wxlist.size() + "/" + qqlist.size() + "/" + ddlist.size());
                } finally {
                    synchronized (FileSearchPreload.this) {
                        searching = false;
                    }
                }
            }
        }, TAG).start();
    }

    private static List<String> search(String path) {
        List<String> list = new ArrayList<>();
        search(list, new File(path));
        // The list is made unmodifiable because the same instance backs every later getter call.
        return Collections.unmodifiableList(list);
    }

    private static void search(List<String> list, File folder) {
        File[] files = folder.listFiles();
        // null for a missing or unreadable folder
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                search(list, file);
            } else {
                String name = file.getName();
                for (String ext : EXTENSIONS) {
                    if (name.endsWith(ext)) {
                        list.add(file.getPath());
                        break;
                    }
                }
            }
        }
    }

    /**
     * The entries of list that end in one of the extensions.
     */
    private static List<String> filter(List<String> list, String... extensions) {
        List<String> result = new ArrayList<>();
        for (String path : list) {
            for (String ext : extensions) {
                // An empty extension is skipped instead of matching every path, and with no
                // extensions the result is empty. E.g. (".doc", ".docx") on [a.doc, b.pdf, c.DOCX]
                // gives [a.doc].
                if (!ext.isEmpty() && path.endsWith(ext)) {
                    result.add(path);
                    break;
                }
            }
        }
        // A new list is built on each call, so the caller may change it freely.
        return result;
    }

    public List<String> getUslist(String... extensions) {
        return filter(uslist, extensions);
    }

    public List<String> getWxlist(String... extensions) {
        return filter(wxlist, extensions);
    }

    public List<String> getQqlist(String... extensions) {
        return filter(qqlist, extensions);
    }

    public List<String> getDdlist(String... extensions) {
        return filter(ddlist, extensions);
    }
}
