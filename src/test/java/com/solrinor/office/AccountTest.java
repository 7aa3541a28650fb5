/*
 * Each test starts from the app's own first launch through visitor(), which waits until a token is
 * stored. It then drives the login screens by clicking their bound views. Verification codes come
 * from the test's server through smsCode once the screen has shown its sent toast. The outcome is
 * read back from SharedPreferencesUtil, the shown dialog and the latest toast.
 */
package com.solrinor.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.ui.activity.MainActivity;
import com.solrinor.office.ui.activity.bloginActivity;
import com.solrinor.office.ui.activity.loginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** First-run visitor account, phone login, a visitor binds a phone. */
public class AccountTest extends AppTest {

    private static String shown() {
        // Empty text when no dialog is up, so contains checks fail with a readable message instead
        // of a NullPointerException.
        return dialog() == null ? "" : texts(dialog().getWindow().getDecorView());
    }

    private static String toast() {
        // Reads the TextView with id text from the latest toast's view; it is empty before any
        // toast, so await can poll it.
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /** The app's own first start: MainActivity's usercheck signs in a visitor. */
    private MainActivity visitor() {
        MainActivity main = open(MainActivity.class);
        // The visitor sign-in finishes in the background; a stored token shows that it is done.
        await(() -> !SharedPreferencesUtil.getString("token", "").isEmpty());
        return main;
    }

    @Test
    public void firstStartSignsInVisitor() {
        MainActivity main = visitor();
        assertTrue(SharedPreferencesUtil.getString("username", ""), SharedPreferencesUtil.getString("username", "").startsWith("visitor"));
        assertEquals("visitor", SharedPreferencesUtil.getString("usertag", ""));
        assertEquals("0", SharedPreferencesUtil.getUser().getUserType());
        assertEquals("have", SharedPreferencesUtil.getString("hasLuser", ""));
        // The mine page offers a visitor the phone binding.
        main.binding.navCliMine.performClick();
        main.findViewById(R.id.username).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(bloginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void phoneLoginRefusesWrongCode() {
        String phone = "13800138001";
        visitor();
        loginActivity login = open(loginActivity.class);
        // With no number typed the dialog shows the empty-number prompt; the seven-digit number
        // that follows gets the malformed-number prompt.
        login.binding.sendsms.performClick();
        assertTrue(shown(), shown().contains("请输入您的手机号!"));
        login.binding.username.setText("1380013");
        login.binding.sendsms.performClick();
        assertTrue(shown(), shown().contains("请输入正确的手机号!"));

        login.binding.username.setText(phone);
        login.binding.sendsms.performClick();
        await(() -> toast().equals("已发送!"));
        // Read only after the sent toast, so the server has issued the code for this phone.
        String code = server.smsCode(phone);
        assertNotNull(code);

        // Any code different from the real one: 111111 is used only when the real code is 000000.
        login.binding.yzm.setText(code.equals("000000") ? "111111" : "000000");
        login.binding.login.performClick();
        // The agreement is not ticked yet: its dialog ticks it.
        dialog().findViewById(R.id.login).performClick();
        assertTrue(login.binding.checkbox.isChecked());
        login.binding.login.performClick();
        await(() -> shown().contains("验证码错误"));
        // A rejected code leaves the button usable and the screen open for another try.
        assertTrue(login.binding.login.isEnabled());
        assertFalse(login.isFinishing());

        login.binding.yzm.setText(code);
        login.binding.login.performClick();
        await(login::isFinishing);
        assertEquals("登录成功!", toast());
        assertEquals(phone, SharedPreferencesUtil.getString("username", ""));
        assertEquals(phone, SharedPreferencesUtil.getUser().getPhone());
        assertFalse(SharedPreferencesUtil.getString("token", "").isEmpty());
        // the phone session is no longer marked as the earlier visitor's
        assertEquals("", SharedPreferencesUtil.getString("usertag", ""));
    }

    @Test
    public void visitorBindsPhone() {
        String phone = "13900139002";
        visitor();
        bloginActivity blogin = open(bloginActivity.class);
        blogin.binding.username.setText(phone);
        blogin.binding.sendsms.performClick();
        await(() -> toast().equals("已发送!"));
        String code = server.smsCode(phone);
        assertNotNull(code);

        // Ticking the agreement directly skips the dialog that the phone login test goes through.
        blogin.binding.checkbox.setChecked(true);
        blogin.binding.yzm.setText(code.equals("000000") ? "111111" : "000000");
        blogin.binding.login.performClick();
        await(() -> shown().contains("验证码错误"));
        // A wrong code leaves the visitor's username in place.
        assertTrue(SharedPreferencesUtil.getString("username", "").startsWith("visitor"));

        blogin.binding.yzm.setText(code);
        blogin.binding.login.performClick();
        await(blogin::isFinishing);
        assertEquals("登录成功!", toast());
        assertEquals(phone, SharedPreferencesUtil.getString("username", ""));
        assertEquals(phone, SharedPreferencesUtil.getUser().getPhone());
    }
}
