/*
 * Stand-in for the publisher's server tools (com.zeus.sdk.tools.SdkTools), which no registry serves
 * and whose server can't be had. Every remote switch is off until a test's own call to setSwitch
 * turns it on; redemption codes are checked against the codes already redeemed here. Each call is
 * logged (tag "SdkTools").
 */
package com.zeus.sdk.tools;

import android.util.Log;

import com.zeus.sdk.DataCallback;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresPlatform;

import java.util.HashSet;
import java.util.Set;

public class SdkTools {
    private static final String TAG = "SdkTools";
    private static final String CHANNEL_NAME = "stand-in";
    private static final int CODE_EMPTY = 1;
    private static final int CODE_REDEEMED = 2;
    private static final Set<String> switchesOn = new HashSet<>();
    private static final Set<String> redeemedCodes = new HashSet<>();

    /** Test hook: turns a remote switch on or off. */
    public static void setSwitch(String key, boolean on) {
        if (on) {
            switchesOn.add(key);
        } else {
            switchesOn.remove(key);
        }
    }

    public static boolean swichState(String key) {
        Log.d(TAG, "SdkTools.swichState(" + key + ")");
        return switchesOn.contains(key);
    }

    public static String getChannelName() {
        Log.d(TAG, "SdkTools.getChannelName()");
        return CHANNEL_NAME;
    }

    public static void gameReceivePayResultEvent(String orderId, String productId) {
        Log.d(TAG, "SdkTools.gameReceivePayResultEvent(" + orderId + ", " + productId + ")");
        AresPlatform.getInstance().confirmDelivery(orderId);
    }

    public static void useRedemptionCode(String code, DataCallback<String> callback) {
        Log.d(TAG, "SdkTools.useRedemptionCode(" + code + ", " + callback + ")");
        if (code == null || code.isEmpty()) {
            callback.onFailed(CODE_EMPTY, "empty code");
        } else if (!redeemedCodes.add(code)) {
            callback.onFailed(CODE_REDEEMED, "code " + code + " already redeemed");
        } else {
            callback.onSuccess("redeemed " + code);
        }
    }

    public static void gotoMarket(AresAwardCallback callback) {
        Log.d(TAG, "SdkTools.gotoMarket(" + callback + ")");
        callback.onAward("rated");
    }
}
