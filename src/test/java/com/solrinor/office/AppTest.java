/*
 * Sets up every Robolectric test of the app and gives the subclasses shared ways to drive screens.
 * resetApp starts the stub server and clears the static preference and EventBus holders before
 * each test runs. The static helpers then open activities, sign in and read what is on screen.
 * Waiting alternates simulated main-looper time with short real sleeps, so results posted back
 * from background HTTP threads get a chance to arrive. Other test classes use signIn, open, dialog
 * and texts through static calls.
 */
package com.solrinor.office;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubserver.OfficeServer;

/**
 * Base of the tests: the server replacement up on the port of office.api, fresh preferences
 * and a fresh EventBus for each test (both are static in the app), and helpers that let the main
 * looper and the background HTTP calls run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The port of office.api, where the server replacement listens. */
    protected static final int PORT = URI.create(System.getProperty("office.api", "http://127.0.0.1:8765/")).getPort();
    /**
     * Set anew by every resetApp; tests use it to change server-side state, such as VIP status.
     */
    protected OfficeServer server;
    protected Application app;

    @Before
    public void resetApp() throws Exception {
        server = OfficeServer.start(PORT);
        app = RuntimeEnvironment.getApplication();
        // The static holder is cleared first, so init runs against this test's application rather
        // than keeping what the previous test left behind.
        setStatic(SharedPreferencesUtil.class, "sharedPreferences", null);
        SharedPreferencesUtil.init(app);
        // With the default instance nulled, EventBus.getDefault() builds a new bus, so subscribers
        // that earlier tests' activities registered receive nothing here.
        setStatic(EventBus.class, "defaultInstance", null);
        // FileProvider keeps its roots statically, and each test has its own external storage folder
        setStatic(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
    }

    /**
     * Works only on static fields: set(null, …) on an instance field throws NullPointerException,
     * and a wrong name throws NoSuchFieldException, failing the test.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper (with its delayed tasks) until the condition holds, at most 120 s. */
    protected static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time, so a condition that never holds fails
        // after about two minutes however much simulated time has passed.
        long end = System.currentTimeMillis() + 120_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each round advances the main looper's clock by 100 ms, running delayed tasks that
            // fall due in that span, then sleeps 50 ms of real time so background threads can post
            // their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever was posted just before the condition became true; a condition that already
        // holds on entry gets only this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and background work run for a while, with no condition. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Built on await with an elapsed-time condition, so settle(500) keeps repeating the 100 ms
        // idle and 50 ms sleep rounds until half a second of real time has gone by.
        await(() -> System.currentTimeMillis() > end);
    }

    /**
     * The app's own visitor sign-in, as on a new device with storage and camera granted: MainActivity
     * on a fresh start runs usercheck (UserVisitor).
     */
    protected static MainActivity signIn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        // A random ANDROID_ID makes every sign-in look like a device the server has not seen, so
        // each test gets a new visitor account.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // Sign-in counts as done only when a non-empty token and a user object are both stored;
        // either one alone keeps the wait going.
        await(() -> !SharedPreferencesUtil.getString("token", "").isEmpty() && SharedPreferencesUtil.getUser() != null);
        return main;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // idle then runs what those steps posted to the main looper.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    /** The dialog showing now, or null. */
    protected static Dialog dialog() {
        // Only the most recent dialog is checked: if it was dismissed, null comes back even when
        // an earlier dialog is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Every visible text under view, joined by newlines, for assertions on what a user sees. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree; the visibility of
        // ancestors above the starting view is not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons and other TextView subclasses count too, and an empty text still adds a
            // newline.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
