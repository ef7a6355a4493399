/*
 * Stand-in for the Alipay SDK's PayTask (payment service): no payment can be made here, so every
 * pay request answers "not paid" (resultStatus 6001, the user left without paying). Only a test's
 * own call to answerNext may set a different answer for the next request.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> next;

    /** Orders handed to payV2 so far (the order strings from the app's server). */
    public static final java.util.List<String> ORDERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the answer of the next payV2 call. */
    public static synchronized void answerNext(Map<String, String> result) {
        next = result;
    }

    /**
     * Returns at once with no payment page, unlike Alipay's payV2, which blocks the calling thread
     * until the user ends the payment.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        ORDERS.add(orderInfo);
        Map<String, String> out;
        synchronized (PayTask.class) {
            out = next;
            next = null;
        }
        if (out == null) {
            out = new HashMap<>();
            out.put("resultStatus", "6001");
            out.put("result", "");
            out.put("memo", "未支付");
        }
        return out;
    }
}
