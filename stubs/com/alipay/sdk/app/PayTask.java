// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served). Billing stand-in: it contacts
// nothing and answers every payment as not made (resultStatus "6001", cancelled by the user). Only a
// test's own call to setPaidForTest can make it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Test-only: makes later payV2 calls answer paid (true) or not (false). */
    static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Answers with the SDK's result map: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo and the loading flag are ignored and the answer comes back at once; the SDK's
        // payV2 shows the payment screen and blocks until the user finishes.
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
