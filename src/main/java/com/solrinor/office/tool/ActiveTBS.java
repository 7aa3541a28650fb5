/*
 * Chains the permission steps that must succeed before the X5 core starts, and reports the end
 * result through an onDone callback or through EventBus. All state is static: isloaded and the
 * request codes are shared by every caller. Each request's listener lives on a PermissionFragment
 * that exists only until its answer comes. The order is fixed: all-files access where it applies,
 * then storage and camera, then initX5Environment, and only the storage grants decide whether the
 * core starts.
 */
package com.solrinor.office.tool;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solrinor.office.event.TBEvent;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;

/**
 * Start-up of the X5 (TBS) browser core, and the file permissions it is asked for with on the
 * first run (see SplashActivity):
 * <ol>
 * <li>requestFilePermissionAndInitTbs: from Android 11 on, all-files access first, through the
 * system settings page; its answer comes back to the activity's onActivityResult with
 * REQUEST_ALL_FILES (1024), which calls initWRPermission.</li>
 * <li>initWRPermission: the storage (read, write) and camera permissions in one request. When
 * storage is granted, the X5 core is started and onDone hears done() once it is ready, or fail()
 * when it is not; when storage is refused, fail().</li>
 * </ol>
 * The core's loading is posted on EventBus as TBEvent: not done (progress 0) when it starts,
 * done (progress 100) when it is ready.
 */
public class ActiveTBS {

    private static final String TAG = "ActiveTBS";

    /**
     * The request code SplashActivity.onActivityResult expects for all-files access.
     */
    public static final int REQUEST_ALL_FILES = 1024;

    /**
     * SplashActivity's code for the permission answer it checks: a refusal stops at its permission
     * dialog instead of going on to the ad.
     */
    private static final int REQUEST_PERMISSIONS = 1001;

    /**
     * Camera is asked for in the same dialog, but its answer is ignored when deciding whether to
     * start the core.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Set once the core's start-up has been asked for, so callers start it only once.
     */
    public static boolean isloaded = false;

    public interface onDone {
        void done();

        void fail();
    }

    public static void requestFilePermissionAndInitTbs(Activity activity, onDone listener) {
        // Asked about primary external storage, as the no-argument form does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
            // On this path the listener is not used; the flow continues only when the activity's
            // result handler calls initWRPermission.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_ALL_FILES);
        } else {
            initWRPermission(activity, listener);
        }
    }

    /**
     * Asks for the storage and camera permissions (already granted ones are answered at once, with
     * no dialog) and goes on when the answer comes. The activity must be a FragmentActivity: the
     * answer is received by a headless fragment added to it.
     */
    public static void initWRPermission(Activity activity, onDone listener) {
        // A new fragment for each call, each carrying its own listener, so overlapping calls do
        // not overwrite one another's callback.
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, TAG)
                .commitNow();
        // commitNow attaches the fragment synchronously first, because a Fragment not yet attached
        // to its host cannot call requestPermissions and throws.
        fragment.requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
    }

    public static void initTBS(Context context) {
        initTBS(context, null);
    }

    private static void initTBS(Context context, final onDone listener) {
        // Set before the core answers, so it marks that start-up was asked for, not that it
        // succeeded.
        isloaded = true;
        // Progress 0 goes out first, so subscribers can show loading before the asynchronous
        // callback arrives.
        EventBus.getDefault().post(TBEvent.getInstance(new TBEvent.tbload(false, 0)));
        QbSdk.initX5Environment(context.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d(TAG, "X5 core loaded: " + isX5Core);
                // When the core is not X5, no 100 event is posted, so EventBus subscribers stay at
                // progress 0 and only the listener hears fail.
                if (isX5Core) {
                    EventBus.getDefault().post(TBEvent.getInstance(new TBEvent.tbload(true, 100)));
                }
                if (listener != null) {
                    if (isX5Core) {
                        listener.done();
                    } else {
                        listener.fail();
                    }
                }
            }
        });
    }

    /**
     * Receives the answer to initWRPermission's request, then removes itself.
     */
    public static class PermissionFragment extends Fragment {
        private onDone listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Answers to other requests made through this fragment are ignored, and the fragment
            // stays.
            if (requestCode != REQUEST_PERMISSIONS) {
                return;
            }
            // The activity is read before the removal is queued; a null activity or a missing
            // listener ends the flow silently once the fragment is removed.
            FragmentActivity activity = getActivity();
            // commitAllowingStateLoss lets the removal go through even if the activity has already
            // saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (activity == null || listener == null) {
                return;
            }
            boolean storage = true;
            for (int i = 0; i < permissions.length; i++) {
                // Example: WRITE and READ granted with CAMERA denied leaves storage true, and the
                // core starts; READ denied makes it false whatever the camera answer.
                if (!Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    storage = false;
                }
            }
            // An interrupted request answers with no results at all; that grants nothing.
            if (storage && permissions.length > 0) {
                initTBS(activity, listener);
            } else {
                listener.fail();
            }
        }
    }
}
