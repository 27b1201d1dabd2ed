/*
 * Stand-in for the publisher SDK's analytics (com.zeus.sdk.AresAnalyticsAgent), which no registry
 * serves. It sends nothing: each call is logged (tag "AresAnalyticsAgent") with its arguments.
 */
package com.zeus.sdk;

import android.util.Log;

import java.util.Map;

public class AresAnalyticsAgent {
    private static final String TAG = "AresAnalyticsAgent";

    public static void onEvent(String eventId) {
        Log.d(TAG, "AresAnalyticsAgent.onEvent(" + eventId + ")");
    }

    public static void onEventValue(String eventId, Map<String, String> attributes, int value) {
        Log.d(TAG, "AresAnalyticsAgent.onEventValue(" + eventId + ", " + attributes + ", " + value + ")");
    }

    public static void startLevel(String level) {
        Log.d(TAG, "AresAnalyticsAgent.startLevel(" + level + ")");
    }

    public static void failLevel(String level) {
        Log.d(TAG, "AresAnalyticsAgent.failLevel(" + level + ")");
    }

    public static void finishLevel(String level) {
        Log.d(TAG, "AresAnalyticsAgent.finishLevel(" + level + ")");
    }

    public static void buy(String item, int number, double price) {
        Log.d(TAG, "AresAnalyticsAgent.buy(" + item + ", " + number + ", " + price + ")");
    }
}
