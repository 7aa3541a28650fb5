/*
 * Drives the app from its launcher entry through the privacy and permission dialogs to the main
 * screen, then checks the main screen's update prompt, tabs and camera button, all under
 * Robolectric against the server from AppTest. launch builds SplashActivity from the package's
 * launch intent. answer plays the user's reply to the pending permission request and records it in
 * the app's grant state. opened drains the activities started since its last call. Preferences
 * written in one launch, such as the privacy consent, carry into later launches within the same
 * test, and the refusal tests rely on that.
 */
package com.solrinor.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.solrinor.office.event.TBEvent;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.ui.activity.MainActivity;
import com.solrinor.office.ui.activity.SplashActivity;
import com.solrinor.office.ui.activity.appprivacyActivity;
import com.solrinor.office.ui.activity.scanActivity;
import com.solrinor.office.ui.activity.userprivacyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Launch and main screen. */
public class StartTest extends AppTest {
    /**
     * Each TBEvent's getProcess value, in order of arrival; filled only while this instance is
     * registered on the default EventBus, which only the first test does, before it launches.
     */
    private final List<Integer> x5Progress = new ArrayList<>();

    @Subscribe
    public void onX5(TBEvent event) {
        x5Progress.add(event.tbload.getProcess());
    }

    /**
     * Starts SplashActivity as the launcher would, with the intent the package manager gives for
     * this package, runs it through setup (create, start, resume, visible), then settles for 300
     * ms.
     */
    private SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        settle(300);
        return splash;
    }

    /** Answers the system permission dialog showing now, as a user would, and lets the app go on. */
    private void answer(Activity activity, boolean storage, boolean camera) {
        // A permission request shows up as an activity started for result with the platform's
        // REQUEST_PERMISSIONS action; taking it from the queue means the next call sees only a
        // later request, which is how the camera-refusal test proves the app asks again.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.getAction());
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // Camera permissions get the camera answer and every other name the storage answer:
            // names {WRITE_EXTERNAL_STORAGE, CAMERA} with storage=false and camera=true give
            // results {DENIED, GRANTED}.
            boolean yes = names[i].contains("CAMERA") ? camera : storage;
            results[i] = yes ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            // The grant state changes too, so the app's later permission checks, for example on
            // the next launch, agree with the answer given here.
            if (yes) {
                shadowOf(app).grantPermissions(names[i]);
            } else {
                shadowOf(app).denyPermissions(names[i]);
            }
        }
        // Delivered as the result of that same request, with names and results in the extras the
        // platform uses for a permission answer, so the activity's permission callback runs.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // The longer settle gives the app time to move on before callers look at opened or the
        // dialog.
        settle(1500);
    }

    /** The last screen the activity opened (skipping system screens such as the permission dialog), or null. */
    private static String opened(Activity activity) {
        // Drains every started intent, so a second call returns null unless something new was
        // started since; intents without a component, such as the implicit permission request, are
        // skipped.
        String last = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                last = i.getComponent().getClassName();
            }
        }
        return last;
    }

    private static String permissionDialog() {
        // An empty string instead of a NullPointerException when no dialog is up, so a failing
        // contains check prints the empty text as its message.
        return dialog() == null ? "" : texts(dialog().getWindow().getDecorView());
    }

    @Test
    public void firstLaunchAgreeAndGrantEndsInMainActivity() {
        // Registered before launch so the TBEvents posted during start-up are caught.
        EventBus.getDefault().register(this);
        SplashActivity splash = launch();
        String privacy = texts(dialog().getWindow().getDecorView());
        // The dialog text, which must hold the user agreement and privacy policy title, is also
        // the assertion message, so a failure prints the whole dialog.
        assertTrue(privacy, privacy.contains("用户协议与隐私政策"));
        dialog().findViewById(R.id.appprivacy).performClick();
        // Each link click opens its own screen, and because opened drains the queue, each check
        // sees only the screen from that one click.
        assertEquals(appprivacyActivity.class.getName(), opened(splash));
        dialog().findViewById(R.id.userprivacy).performClick();
        assertEquals(userprivacyActivity.class.getName(), opened(splash));

        // The login button is the consent: a non-empty isokprivacy value must be stored before the
        // permission request is answered.
        dialog().findViewById(R.id.login).performClick();
        assertFalse(SharedPreferencesUtil.getString("isokprivacy", "").isEmpty());
        answer(splash, true, true);

        assertNull("OpenCV loaded", ShadowToast.getTextOfLatestToast());
        // Exactly two TBEvents, with progress 0 and then 100, in that order.
        assertEquals(List.of(0, 100), x5Progress);
        assertEquals("err", SharedPreferencesUtil.getString("oaid", ""));
        // Only after consent and both grants does the splash open MainActivity and finish itself.
        assertEquals(MainActivity.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedStorageStopsAtPermissionDialogAndLaterRunsSkipPrivacy() {
        SplashActivity splash = launch();
        dialog().findViewById(R.id.login).performClick();
        // Storage refused, camera granted: the app shows its own permission request dialog and
        // neither opens a screen nor finishes.
        answer(splash, false, true);
        assertTrue(permissionDialog(), permissionDialog().contains("权限申请"));
        assertNull(opened(splash));
        assertFalse(splash.isFinishing());

        // Next launch, still refused: no privacy dialog, the permission dialog again.
        splash = launch();
        assertTrue(permissionDialog(), permissionDialog().contains("权限申请"));
        assertNull(opened(splash));

        // Granted in the system settings: the next launch goes straight on.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        splash = launch();
        // No answer call comes here, so this settle gives the launch the same 1500 ms that answer
        // would.
        settle(1500);
        assertEquals(MainActivity.class.getName(), opened(splash));
    }

    @Test
    public void refusedCameraStopsAtPermissionDialogThenAsksAgain() {
        SplashActivity splash = launch();
        dialog().findViewById(R.id.login).performClick();
        // Storage granted, camera refused: the app again stops at its permission dialog.
        answer(splash, true, false);
        assertTrue(permissionDialog(), permissionDialog().contains("权限申请"));
        assertNull(opened(splash));

        // This answer passes its action check only if the app has started a new permission
        // request, since the first one was already taken from the queue; granting both then
        // reaches MainActivity.
        answer(splash, true, true);
        assertEquals(MainActivity.class.getName(), opened(splash));
    }

    @Test
    public void mainScreenPagesCameraAndUpdatePrompt() {
        // versionCode 2 is above the installed one, so the prompt appears; the %n in appLog must
        // show as a line break in the dialog.
        server.setVersion("{\"versionCode\":\"2\",\"appVersion\":\"1.1\",\"appLog\":\"修复问题%n提升速度\","
                + "\"appHttpUrl\":\"http://127.0.0.1/office-1.1.apk\"}");
        MainActivity main;
        try {
            main = open(MainActivity.class);
            await(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("1.1"));
        } finally {
            // Reset in finally so later opens and tests get the server's default version even if
            // the wait times out.
            server.setVersion(null);
        }
        String update = texts(dialog().getWindow().getDecorView());
        assertTrue(update, update.contains("检测到最新版本:1.1") && update.contains("修复问题\n提升速度"));
        dialog().findViewById(R.id.update).performClick();
        // The update button opens the apk link as an implicit ACTION_VIEW intent.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/office-1.1.apk", view.getDataString());
        dialog().dismiss();

        // The selected tab's label takes the mainbg colour, which each tab check below compares
        // against.
        int on = main.getResources().getColor(R.color.mainbg);
        main.binding.navCliMine.performClick();
        assertEquals(2, main.binding.viewpager.getCurrentItem());
        assertEquals(on, main.binding.tvMine.getCurrentTextColor());
        main.binding.navCliAoffice.performClick();
        assertEquals(1, main.binding.viewpager.getCurrentItem());
        assertEquals(on, main.binding.tvAoffice.getCurrentTextColor());
        // A swipe to the right brings back the tools page.
        main.binding.viewpager.beginFakeDrag();
        // A drag of 80% of the page width, released after a 500 ms settle, must land on page 0
        // from page 1.
        main.binding.viewpager.fakeDragBy(main.binding.viewpager.getWidth() * 0.8f);
        main.binding.viewpager.endFakeDrag();
        settle(500);
        assertEquals(0, main.binding.viewpager.getCurrentItem());
        assertEquals(on, main.binding.tvTool.getCurrentTextColor());
        assertTrue(texts(main.binding.viewpager).contains("扫描识别"));

        // The camera button starts scanActivity with action scanthing.
        main.binding.tocamera.performClick();
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(scanActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("scanthing", camera.getStringExtra("action"));

        // The server's own version (versionCode 1, the installed one): no prompt.
        MainActivity again = open(MainActivity.class);
        settle(1500);
        assertNull(dialog());
        assertNotNull(again);
    }
}
