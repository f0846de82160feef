// Stands in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing service: no payment can be made here, so every payment comes back unpaid (user cancelled, 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    // resultStatus for a payment the user left without paying.
    private static final String RESULT_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers at once with resultStatus "6001" (cancelled), memo and an empty result; nothing is charged. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", RESULT_CANCELLED);
        answer.put("memo", "用户中途取消");
        answer.put("result", "");
        return answer;
    }
}
