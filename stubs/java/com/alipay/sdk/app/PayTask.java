// Stand-in for the Alipay SDK (com.alipay.sdk.app), not served here: billing answers unpaid, so no order is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers the result of a payment that did not go through ("4000": order payment failed). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored and no payment page opens, as the Alipay one
        // would.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
