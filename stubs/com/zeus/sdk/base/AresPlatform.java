/*
 * Stand-in for the publisher's billing and sign-in platform (com.zeus.sdk.base.AresPlatform), which
 * no registry serves. Nothing is charged: pay answers unpaid unless a test's own call to setPaid
 * makes it pay. A paid order stays undelivered until SdkTools.gameReceivePayResultEvent confirms
 * it, and checkPay hands back the oldest one that was not. Each call is logged (tag "AresPlatform").
 */
package com.zeus.sdk.base;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.plugin.UserPluginManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class AresPlatform {
    private static final String TAG = "AresPlatform";
    private static final int PAY_SUCCESS = 10;
    private static final int PAY_FAILED = 11;
    private static final AresPlatform instance = new AresPlatform();

    private AresInitListener listener;
    private boolean paid;
    private int orderCount;
    private final Map<String, String> undelivered = new LinkedHashMap<>();

    private AresPlatform() {
    }

    public static AresPlatform getInstance() {
        return instance;
    }

    /** Test hook: whether pay charges the order (true) or answers unpaid (false, the default). */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void init(Activity activity, AresInitListener listener) {
        Log.d(TAG, "AresPlatform.init(" + activity + ", " + listener + ")");
        AresSDK.getInstance().setApplicationContext(activity.getApplicationContext());
        this.listener = listener;
        UserPluginManager.getInstance().loadPlugin();
    }

    public void pay(Activity activity, PayParams params) {
        Log.d(TAG, "AresPlatform.pay(" + activity + ", " + params + ")");
        if (!paid) {
            listener.onPayResult(PAY_FAILED, "unpaid: " + params.getProductId());
            return;
        }
        String orderId = "order-" + (++orderCount);
        JSONObject order = new JSONObject();
        order.put("orderID", orderId);
        order.put("productId", params.getProductId());
        String msg = order.toJSONString();
        undelivered.put(orderId, msg);
        listener.onPayResult(PAY_SUCCESS, msg);
    }

    /** Called by SdkTools.gameReceivePayResultEvent once the game has the order. */
    public void confirmDelivery(String orderId) {
        Log.d(TAG, "AresPlatform.confirmDelivery(" + orderId + ")");
        undelivered.remove(orderId);
    }

    public void checkPay(AresPayListener payListener) {
        Log.d(TAG, "AresPlatform.checkPay(" + payListener + ")");
        if (undelivered.isEmpty()) {
            payListener.onResult(PAY_FAILED, "no undelivered order");
        } else {
            payListener.onResult(PAY_SUCCESS, undelivered.values().iterator().next());
        }
    }

    public void exitSDK() {
        Log.d(TAG, "AresPlatform.exitSDK()");
    }
}
