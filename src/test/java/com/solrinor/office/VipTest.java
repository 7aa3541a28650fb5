/*
 * Walks the VIP purchase page as a visitor coming from the Mine tab: plan selection, the pay-way
 * sheet, an unpaid Alipay order, a WeChat order cancelled through WXPayEntryActivity, and a paid
 * order switched on by test hooks. Each branch is judged by the alert text, the stored userType
 * and whether the page finishes. The ServerLog rule collects the server's log so the paid order
 * can be found in it. MineTest supplies the visitor login, the Mine page, the next started intent,
 * the alert text and its ok button.
 */
package com.solrinor.office;

import static com.solrinor.office.MineTest.alert;
import static com.solrinor.office.MineTest.mine;
import static com.solrinor.office.MineTest.next;
import static com.solrinor.office.MineTest.ok;
import static com.solrinor.office.MineTest.visitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.solrinor.office.tool.SharedPreferencesUtil;
import com.solrinor.office.ui.activity.MainActivity;
import com.solrinor.office.ui.activity.buyvipActivity;
import com.solrinor.office.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;

import java.lang.reflect.Method;

/** Buy VIP: plans, pay way, Alipay and WeChat, each left unpaid; the paid branch by the test hooks. */
public class VipTest extends AppTest {
    /**
     * Public because JUnit requires rule fields to be public.
     */
    @Rule
    public final MineTest.ServerLog serverLog = new MineTest.ServerLog();

    /** Taps done, picks the pay way in the sheet (Alipay or the default WeChat) and confirms. */
    private static void pay(buyvipActivity page, boolean alipay) {
        page.binding.done.performClick();
        Dialog sheet = dialog();
        // WeChat is the sheet's default pay way, so only Alipay needs a tap.
        if (alipay) {
            sheet.findViewById(R.id.checkboxali).performClick();
        }
        sheet.findViewById(R.id.done).performClick();
    }

    private static void setPaid(boolean paid) throws Exception {
        // Invoked with a null receiver, so the method must be static; setAccessible lets it be
        // called even if it is not public.
        Method m = PayTask.class.getDeclaredMethod("setPaidForTest", boolean.class);
        m.setAccessible(true);
        m.invoke(null, paid);
    }

    @Test
    public void buyVipStaysUnpaidWithAlipayAndWeChat() throws Exception {
        MainActivity main = visitor();
        String name = SharedPreferencesUtil.getString("username", "");
        mine(main).buyvip.performClick();
        Intent intent = next(main, buyvipActivity.class);
        buyvipActivity page = open(buyvipActivity.class, intent);
        // vip3 starts selected, and selecting vip1 clears it, so only one plan is selected at a
        // time.
        assertTrue(page.binding.vip3.isSelected());
        assertTrue(page.binding.vip1.getText().toString().contains("￥38"));
        page.binding.vip1.performClick();
        assertTrue(page.binding.vip1.isSelected());
        assertFalse(page.binding.vip3.isSelected());

        // Alipay: the order is made, the pay stand-in answers unpaid
        pay(page, true);
        // The alert reads 支付失败了奥! (payment failed), and userType stays 0.
        await(() -> dialog() != null && alert().contains("支付失败了奥!"));
        ok();
        assertEquals("0", SharedPreferencesUtil.getString("userType", ""));

        // WeChat: the order goes to the SDK (no WeChat here); WeChat's "cancelled" answer ends it
        page.binding.vip2.performClick();
        pay(page, false);
        settle(1000);
        // While the WeChat order waits for an answer, the alert reads 下单中 (placing order).
        assertTrue(alert().contains("下单中"));
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class));
        // as the SDK's handleIntent would, with WeChat's "cancelled" answer (no WeChat-signed intent can be made here)
        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code.
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        assertTrue(entry.isFinishing());
        // The cancel ends in 开通失败！ (activation failed); userType stays 0 and the buy page stays
        // open.
        assertTrue(alert(), alert().contains("开通失败！"));
        ok();
        assertEquals("0", SharedPreferencesUtil.getString("userType", ""));
        assertFalse(page.isFinishing());

        // the paid branch, only through the test hooks: SyncUser makes the user VIP, the buyer shows in the ticker
        setPaid(true);
        server.setVip(name, true);
        try {
            // Alipay again, with vip2 still the selected plan.
            pay(page, true);
            await(() -> dialog() != null && alert().contains("恭喜您成为vip用户!"));
            assertEquals("1", SharedPreferencesUtil.getString("userType", ""));
            ok();
            assertTrue(page.isFinishing());
            // The server log must show the recorded order with money 5800.
            await(() -> serverLog.toString().contains("recorded baidu/orders {money=[5800]"));
            buyvipActivity again = open(buyvipActivity.class, intent);
            await(() -> ((TextView) again.binding.textswitcher.getCurrentView()).getText().length() > 0);
            // The ticker masks the buyer to the first 3 and last 4 characters of the name:
            // abcdefghijk becomes abc****hijk, followed by 购买了一年会员 (bought a one-year membership);
            // the name needs at least 4 characters or substring throws.
            assertTrue(((TextView) again.binding.textswitcher.getCurrentView()).getText().toString()
                    .endsWith(name.substring(0, 3) + "****" + name.substring(name.length() - 4) + "购买了一年会员"));
        } finally {
            // Undone even when an assertion fails, so later tests see PayTask unpaid and this user
            // not VIP.
            setPaid(false);
            server.setVip(name, false);
        }
    }
}
