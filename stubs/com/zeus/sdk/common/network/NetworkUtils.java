/*
 * Replacement for the publisher SDK's network check (com.zeus.sdk.common.network.NetworkUtils),
 * which no registry serves: it asks Android's ConnectivityManager.
 */
package com.zeus.sdk.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        Log.d("NetworkUtils", "NetworkUtils.isNetworkAvailable(" + context + ")");
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
