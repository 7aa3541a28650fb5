/*
 * Walks the app from its launcher entry to MainActivity without any per-test reset. Each round
 * lets the looper and background calls run, then answers one thing the current screen is waiting
 * on. The order is a new dialog first, then a permission request, a start for result and finally a
 * plain start. Every screen and dialog it reaches is drawn into a numbered PNG, and its shown
 * texts are printed. Unlike AppTest's subclasses, it resets neither preferences nor EventBus.
 */
package com.solrinor.office;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.OfficeServer;

/**
 * The start: launches the app as Android does, through the manifest's launcher activity, with the
 * server replacement up, and goes on as a user would (agrees to the privacy dialog, grants the
 * permissions) until MainActivity shows. Each screen it reaches is written as a PNG under
 * target/screens and its visible texts are printed. Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /**
     * Relative to the working directory; created by the first call to show().
     */
    private final File screens = new File("target/screens");
    /**
     * Numbers the screenshots in the order they are taken.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        // There is no default here: without the office.api property, URI.create(null) throws
        // NullPointerException and the run stops at once.
        OfficeServer.start(java.net.URI.create(System.getProperty("office.api")).getPort());
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest's launcher entry, as the home screen
        // would resolve it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = start(launch);
        List<Object> seen = new ArrayList<>();
        // At most 40 rounds; a round that finds nothing to answer just settles again, so a screen
        // waiting on timers still moves on.
        for (int step = 0; step < 40 && !current.getClass().getSimpleName().equals("MainActivity"); step++) {
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // seen makes each dialog and permission request be answered once, because the latest
            // dialog and the last request are still reported after they have been handled.
            if (dialog != null && dialog.isShowing() && !seen.contains(dialog)) {
                seen.add(dialog);
                show("dialog", dialog.getWindow().getDecorView());
                // The button is looked up by resource name at run time; a dialog without a view of
                // that id is only photographed and left for later rounds.
                View agree = dialog.findViewById(app.getResources().getIdentifier("login", "id", app.getPackageName()));
                if (agree != null) {
                    agree.performClick();
                }
                continue;
            }
            ShadowActivity shadow = shadowOf(current);
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            if (asked != null && !seen.contains(asked)) {
                seen.add(asked);
                // Granting in the shadow application first means the permission checks the
                // activity makes in its callback find them granted.
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                continue;
            }
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            if (forResult != null) {
                // A system screen (such as all-files access) answers as if the user allowed it.
                shadow.receiveResult(forResult.intent, Activity.RESULT_OK, null);
                continue;
            }
            Intent next = shadow.getNextStartedActivity();
            // Only explicit intents are followed; an intent with no component has already been
            // taken off the queue and is dropped.
            if (next != null && next.getComponent() != null) {
                current = start(next);
            }
        }
        settle();
        show(current.getClass().getSimpleName(), current.getWindow().getDecorView());
        System.out.println("Reached " + current.getClass().getName());
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        show(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Lets the main looper, its delayed tasks and the background HTTP calls run. */
    private void settle() throws InterruptedException {
        // Ten rounds of 600 ms looper time and 150 ms real sleep: six seconds of simulated time
        // and about 1.5 s of real waiting per call.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Thread.sleep(150);
        }
    }

    private void show(String name, View root) throws Exception {
        screens.mkdirs();
        // A root that has not been laid out has zero size; then no image is written and only the
        // name and texts are printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // The white fill comes first, so areas the views leave undrawn come out white rather
            // than transparent.
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            // Names count up with the shot number; the third capture, taken of MainActivity, would
            // be "03-MainActivity.png".
            File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + name + " (" + file + ")");
        } else {
            System.out.println("== " + name);
        }
        printTexts(root);
    }

    private void printTexts(View view) {
        // isShown needs the view and all its ancestors to be visible, so anything hidden is
        // skipped along with its subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, unlike AppTest.texts, which adds a blank line for each one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
