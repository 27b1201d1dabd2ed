/*
 * Stand-in for the publisher SDK's core (com.zeus.sdk.AresSDK), which no registry serves. It keeps
 * the application context that AresPlatform.init hands it and logs (tag "AresSDK") each result and
 * lifecycle call that the activity forwards.
 */
package com.zeus.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;

public class AresSDK {
    private static final String TAG = "AresSDK";
    private static final AresSDK instance = new AresSDK();
    private Context applicationContext;

    private AresSDK() {
    }

    public static AresSDK getInstance() {
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void setApplicationContext(Context context) {
        Log.d(TAG, "AresSDK.setApplicationContext(" + context + ")");
        applicationContext = context;
    }

    public void onResult(int code, String msg) {
        Log.d(TAG, "AresSDK.onResult(" + code + ", " + msg + ")");
    }

    public void onCreate() {
        Log.d(TAG, "AresSDK.onCreate()");
    }

    public void onStart() {
        Log.d(TAG, "AresSDK.onStart()");
    }

    public void onRestart() {
        Log.d(TAG, "AresSDK.onRestart()");
    }

    public void onResume() {
        Log.d(TAG, "AresSDK.onResume()");
    }

    public void onPause() {
        Log.d(TAG, "AresSDK.onPause()");
    }

    public void onStop() {
        Log.d(TAG, "AresSDK.onStop()");
    }

    public void onDestroy() {
        Log.d(TAG, "AresSDK.onDestroy()");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "AresSDK.onNewIntent(" + intent + ")");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "AresSDK.onConfigurationChanged(" + newConfig + ")");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "AresSDK.onActivityResult(" + requestCode + ", " + resultCode + ", " + data + ")");
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "AresSDK.onRequestPermissionResult(" + requestCode + ", " + Arrays.toString(permissions)
                + ", " + Arrays.toString(grantResults) + ")");
    }
}
