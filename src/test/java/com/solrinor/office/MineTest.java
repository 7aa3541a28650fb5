/*
 * Drives the account pages under Robolectric. A first MainActivity launch leaves a visitor's
 * username in shared preferences, and each test then walks from the mine page or settings into
 * phone binding, VIP display, logout, the notification switch, FAQ, agreements and feedback.
 * Helpers find the MineFragment binding, check which activity was started next, read and accept
 * the current dialog, and run the SMS binding flow using the code the test server reports for a
 * phone. ServerLog copies System.out so the feedback test can check the fields the server printed.
 * Each page is opened with the intent the page before it started, so steps follow the app's
 * navigation order.
 */
package com.solrinor.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.solrinor.office.databinding.FragmentMineBinding;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.ui.activity.MainActivity;
import com.solrinor.office.ui.activity.appprivacyActivity;
import com.solrinor.office.ui.activity.feedbackActivity;
import com.solrinor.office.ui.activity.logoutActivity;
import com.solrinor.office.ui.activity.myphoneActivity;
import com.solrinor.office.ui.activity.notifysettingActivity;
import com.solrinor.office.ui.activity.profileActivity;
import com.solrinor.office.ui.activity.questionActivity;
import com.solrinor.office.ui.activity.settingActivity;
import com.solrinor.office.ui.activity.tranmyphoneActivity;
import com.solrinor.office.ui.activity.transferPhoneActivity;
import com.solrinor.office.ui.activity.userprivacyActivity;
import com.solrinor.office.ui.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.PrintStream;
import java.time.Duration;

/** My phone, mine page, settings pages, feedback. */
public class MineTest extends AppTest {
    /**
     * ExternalResource installs the System.out redirect before each test and restores it after,
     * even when the test fails.
     */
    @Rule
    public final ServerLog serverLog = new ServerLog();

    /** The server prints what it records on System.out: this keeps a copy of its lines. */
    static class ServerLog extends ExternalResource {
        /**
         * StringBuffer synchronizes each append call, which matters if lines are printed from more
         * than one thread; every captured line ends in a newline.
         */
        private final StringBuffer lines = new StringBuffer();
        private PrintStream stdout;

        @Override
        protected void before() {
            // The previous stream is kept so after() can restore it and so printed lines still
            // reach the console.
            stdout = System.out;
            // Only println(String) is overridden: print, printf and println of other types pass
            // through without being captured. Autoflush flushes on each println.
            System.setOut(new PrintStream(stdout, true) {
                @Override
                public void println(String line) {
                    lines.append(line).append('\n');
                    // super.println still writes to the previous stream, so console output is
                    // unchanged.
                    super.println(line);
                }
            });
        }

        @Override
        protected void after() {
            System.setOut(stdout);
        }

        @Override
        public String toString() {
            // All lines captured so far; tests match against it with contains and also use it as
            // the assertion message.
            return lines.toString();
        }
    }

    /** First launch of MainActivity: its usercheck signs in a visitor. */
    static MainActivity visitor() {
        // The explicit intent targets the Robolectric application context.
        MainActivity main = open(MainActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        // An empty default means no account yet, so the wait ends only once sign-in has stored a
        // non-empty username.
        await(() -> !SharedPreferencesUtil.getString("username", "").isEmpty());
        return main;
    }

    static FragmentMineBinding mine(MainActivity main) {
        // Scans the fragments the manager holds at this moment, so it only succeeds once the mine
        // page has been added.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return ((MineFragment) f).binding;
            }
        }
        // Throws AssertionError so a missing fragment fails the test instead of returning null.
        throw new AssertionError("no MineFragment");
    }

    static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // the next start; null means the click started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        // Matches by the component's class name, which assumes the started intent is explicit.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String alert() {
        assertNotNull("no dialog", dialog());
        // Collects every text in the dialog's window; callers test it with contains rather than
        // comparing a single view.
        return texts(dialog().getWindow().getDecorView());
    }

    static void ok() {
        // Clicks the dialog's ok, then settles for 100 so the dismissal and anything the click
        // posts run before the next assertion.
        dialog().findViewById(R.id.ok).performClick();
        settle(100);
    }

    /** Binds phone to the stored account on tranmyphoneActivity: code asked, then entered. */
    private void bind(tranmyphoneActivity page, String phone, String wrongCode) {
        // A valid phone first: done requests an SMS code and a dialog reports that it was sent.
        page.binding.phone.setText(phone);
        page.binding.done.performClick();
        await(() -> dialog() != null);
        assertTrue(alert(), alert().contains("验证码已发送!"));
        ok();
        // The SMS input group is shown only after a code has been requested.
        assertEquals(View.VISIBLE, page.binding.smsGroup.getVisibility());
        // With a wrong code, this also covers the empty-code alert, the server refusing the code,
        // and a resend after the countdown.
        if (wrongCode != null) {
            page.binding.ok.performClick();
            assertTrue(alert(), alert().contains("请输入验证码!"));
            ok();
            page.binding.sms.setText(wrongCode);
            page.binding.ok.performClick();
            await(() -> dialog() != null);
            assertTrue(alert(), alert().contains("验证码错误"));
            ok();
            // once the countdown is over, "重新获取" sends a new code
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
            assertEquals("重新获取", page.binding.sendsms.getText().toString());
            page.binding.sendsms.performClick();
            await(() -> dialog() != null);
            assertTrue(alert(), alert().contains("验证码已发送!"));
            ok();
        }
        // The code the test server issued for this phone; a correct code shows 绑定成功! and its ok
        // finishes the page.
        String code = server.smsCode(phone);
        page.binding.sms.setText(code);
        page.binding.ok.performClick();
        await(() -> dialog() != null);
        assertTrue(alert(), alert().contains("绑定成功!"));
        ok();
        assertTrue(page.isFinishing());
    }

    @Test
    public void myPhoneBindsAVisitorsPhone() {
        // Finishing the first MainActivity keeps the stored visitor; settings is then opened on
        // its own.
        visitor().finish();
        settingActivity setting = open(settingActivity.class);
        assertEquals(View.VISIBLE, setting.binding.phone.getVisibility());
        setting.binding.phone.performClick();
        myphoneActivity myphone = open(myphoneActivity.class, next(setting, myphoneActivity.class));
        assertEquals("您还没有绑定手机号码,点击绑定。", myphone.binding.textphone.getText().toString());
        myphone.binding.bind.performClick();
        tranmyphoneActivity tran = open(tranmyphoneActivity.class, next(myphone, tranmyphoneActivity.class));

        // An empty phone and then a 7-digit one each raise their own alert before any code is
        // requested.
        tran.binding.done.performClick();
        assertTrue(alert().contains("请输入您的手机号!"));
        ok();
        tran.binding.phone.setText("1380013");
        tran.binding.done.performClick();
        assertTrue(alert().contains("请输入正确的手机号!"));
        ok();
        bind(tran, "13800138006", "000000");

        // Binding makes the phone both the stored username and the user's phone, and myphone,
        // still open, updates its text without being reopened.
        assertEquals("13800138006", SharedPreferencesUtil.getString("username", ""));
        assertEquals("13800138006", SharedPreferencesUtil.getUser().getPhone());
        assertEquals("您的手机号:13800138006", myphone.binding.textphone.getText().toString());
        // With a phone bound, bind now starts transferPhoneActivity instead of
        // tranmyphoneActivity.
        myphone.binding.bind.performClick();
        open(transferPhoneActivity.class, next(myphone, transferPhoneActivity.class)).binding.close.performClick();

        setting.binding.logout.performClick();
        logoutActivity logout = open(logoutActivity.class, next(setting, logoutActivity.class));
        logout.binding.close.performClick();
        assertTrue(logout.isFinishing());
        setting.binding.close.performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void minePageShowsTheUserVipAndLogsOut() {
        MainActivity first = visitor();
        // The visitor's name is read before finishing so the profile and the VIP hook can use it.
        String name = SharedPreferencesUtil.getString("username", "");
        first.finish();

        // a later launch: the stored visitor, synced
        MainActivity main = open(MainActivity.class);
        // Switches to the mine tab; the wait covers the account data arriving after the click.
        main.binding.navCliMine.performClick();
        FragmentMineBinding mine = mine(main);
        await(() -> mine.openvip.getVisibility() == View.VISIBLE);
        assertEquals("开通会员", mine.tvbuyvip.getText().toString());
        assertEquals(View.GONE, mine.vip.getVisibility());

        // Robolectric has no such app installed, so sharing shows the 未安装 alert.
        mine.shareWx.performClick();
        assertTrue(alert().contains("您的手机未安装微信!"));
        ok();
        mine.mine.performClick();
        profileActivity profile = open(profileActivity.class, next(main, profileActivity.class));
        assertEquals(name, profile.binding.usernameValue.getText().toString());
        // A visitor has no phone, so the profile shows 未绑定.
        assertEquals("未绑定", profile.binding.phoneValue.getText().toString());
        profile.binding.close.performClick();
        assertTrue(profile.isFinishing());

        // VIP (the server's test hook): the VIP panel with its end date
        server.setVip(name, true);
        // The finally resets the VIP flag so the rest of this test sees a normal user even if an
        // assertion here fails.
        try {
            // A fresh MainActivity so the mine page loads the account as VIP.
            MainActivity vipMain = open(MainActivity.class);
            FragmentMineBinding vipMine = mine(vipMain);
            await(() -> vipMine.endtime.getText().length() > 0);
            assertEquals(View.VISIBLE, vipMine.vip.getVisibility());
            assertEquals(View.GONE, vipMine.openvip.getVisibility());
            // The end date must begin with next year's number: for a run in year N the text starts
            // with N+1, a one-year membership from today.
            assertTrue(vipMine.endtime.getText().toString().startsWith(String.valueOf(java.time.LocalDate.now().getYear() + 1)));
            // userType is stored as the string 1 for a VIP.
            assertEquals("1", SharedPreferencesUtil.getString("userType", ""));
        } finally {
            server.setVip(name, false);
        }

        // a visitor asked to log out is sent to bind a phone first; bound, the page shows the number
        mine.exit.performClick();
        assertTrue(alert().contains("临时账号"));
        ok();
        myphoneActivity myphone = open(myphoneActivity.class, next(main, myphoneActivity.class));
        myphone.binding.bind.performClick();
        // No wrong code here: only the direct binding path.
        bind(open(tranmyphoneActivity.class, next(myphone, tranmyphoneActivity.class)), "13900139007", null);
        // The mine page shows the bound phone as its username without being reopened.
        assertEquals("13900139007", mine.username.getText().toString());
        mine.mine.performClick();
        assertEquals("13900139007", open(profileActivity.class, next(main, profileActivity.class)).binding.phoneValue.getText().toString());
        // After the finally the user is normal again, so openvip is shown.
        assertEquals("普通用户", mine.usertype.getText().toString());
        assertEquals(View.VISIBLE, mine.openvip.getVisibility());
        // Now that a phone is bound, exit asks for confirmation; accepting clears the stored user
        // and token and the page shows the signed-out texts.
        mine.exit.performClick();
        assertTrue(alert().contains("您确定要退出登录吗?"));
        ok();
        assertEquals("点击去登陆  >", mine.username.getText().toString());
        assertEquals("未登录", mine.usertype.getText().toString());
        assertEquals(null, SharedPreferencesUtil.getUser());
        assertEquals("", SharedPreferencesUtil.getString("token", ""));
    }

    @Test
    public void closedMainScreenLeavesNoMinePageSubscribed() {
        visitor().finish();
        // Built through a controller instead of open so its lifecycle can be driven down to
        // destroy.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MineFragment mine = FilePickTest.fragment(screen.get(), MineFragment.class);
        screen.pause().stop().destroy();
        // After destroy the fragment must no longer be registered on the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(mine));
    }

    @Test
    public void settingsNotifySwitchFaqAndAgreements() {
        visitor().finish();
        MainActivity main = open(MainActivity.class);
        FragmentMineBinding mine = mine(main);

        mine.setting.performClick();
        settingActivity setting = open(settingActivity.class, next(main, settingActivity.class));
        setting.binding.notify.performClick();
        notifysettingActivity notify = open(notifysettingActivity.class, next(setting, notifysettingActivity.class));
        // The switch starts checked; setPressed(true) before each click makes the switch report a
        // press, as a real touch would.
        assertTrue(notify.binding.switcher.isChecked());
        notify.binding.switcher.setPressed(true);
        notify.binding.switcher.performClick();
        // After the click the switch is unchecked while switchernotify reads true: the preference
        // is the inverse of the switch.
        assertTrue(SharedPreferencesUtil.getBoolean("switchernotify", false));
        notify.binding.close.performClick();
        // A fresh page reads the stored preference, so unchecked here shows the value was saved.
        notify = open(notifysettingActivity.class);
        assertFalse(notify.binding.switcher.isChecked());
        notify.binding.switcher.setPressed(true);
        notify.binding.switcher.performClick();
        // The default of true means only a stored false passes.
        assertFalse(SharedPreferencesUtil.getBoolean("switchernotify", true));

        mine.question.performClick();
        questionActivity faq = open(questionActivity.class, next(main, questionActivity.class));
        // The FAQ text begins with its first question.
        assertTrue(faq.binding.text.getText().toString().startsWith("1.购买会员后不显示怎么办？"));

        mine.appprivacy.performClick();
        WebView privacy = open(appprivacyActivity.class, next(main, appprivacyActivity.class)).binding.web;
        // The page loads its text with loadDataWithBaseURL; the shadow keeps the last data passed,
        // so its content can be checked.
        assertTrue(shadowOf(privacy).getLastLoadDataWithBaseURL().data.contains("隐私政策"));
        mine.userprivacy.performClick();
        WebView agreement = open(userprivacyActivity.class, next(main, userprivacyActivity.class)).binding.web;
        assertTrue(shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("用户协议"));
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        // The visitor's main stays open and its mine page is used directly.
        MainActivity main = visitor();
        String name = SharedPreferencesUtil.getString("username", "");
        mine(main).feedback.performClick();
        // The one started intent is reused to open a fresh feedback page for each text.
        Intent intent = next(main, feedbackActivity.class);
        // One Chinese text and one with ASCII punctuation, &, % and #, to check both reach the
        // server unchanged.
        for (String text : new String[] {"识别表格时希望保留边框", "Dark mode & 100% zoom, please #2"}) {
            feedbackActivity page = open(feedbackActivity.class, intent);
            page.binding.done.performClick();
            assertTrue(alert().contains("请输入反馈内容!"));
            ok();
            page.binding.text.setText(text);
            page.binding.done.performClick();
            // Waits for the success dialog itself, not just any dialog.
            await(() -> dialog() != null && alert().contains("反馈成功"));
            ok();
            assertTrue(page.isFinishing());
            // The server prints content=[…] and who=[…]; the brackets bound the exact text, and
            // who must be this visitor's name.
            assertTrue(serverLog.toString(), serverLog.toString().contains("content=[" + text + "]"));
            assertTrue(serverLog.toString().contains("who=[" + name + "]"));
        }
        // not sent (the network down): the failure is shown and the text kept for another try
        server.stop();
        feedbackActivity page = open(feedbackActivity.class, intent);
        page.binding.text.setText("识别表格时希望保留边框");
        page.binding.done.performClick();
        // The wait is on the progress ending, since a failure shows no success dialog to wait for.
        await(() -> !page.isProgress());
        assertFalse(alert(), alert().contains("反馈成功"));
        assertFalse(page.isFinishing());
    }
}
