// Stands in for com.alipay.sdk.app.PayTask of the Alipay SDK (no Maven registry serves it): the
// one call the code makes. No Alipay app is reached, so every payment answers unpaid, with the
// SDK's result status 4000 (订单支付失败); the purchase checks stay in force.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单支付失败");
        result.put("result", "");
        return result;
    }
}
