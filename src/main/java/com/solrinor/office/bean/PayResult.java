/*
 * Copies two entries from the SDK's result map once, at construction; later changes to the map are
 * not seen.
 */
package com.solrinor.office.bean;

import java.util.Map;

/**
 * Reads the map that the Alipay SDK's payV2 returns. resultStatus "9000" means the payment went
 * through; any other value, or a missing one (null), means it did not.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A missing key yields null; a null map throws here.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
