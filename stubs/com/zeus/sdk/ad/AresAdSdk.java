/*
 * Stand-in for the publisher's ad SDK (com.zeus.sdk.ad.AresAdSdk), which no registry serves. It
 * shows no ad: once init has run a reward ad is ready, and every ad shown is taken as watched to
 * the end, so the kept callback listener gets its reward. Each call is logged (tag "AresAdSdk").
 */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.util.Log;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;

public class AresAdSdk {
    private static final String TAG = "AresAdSdk";
    private static final AresAdSdk instance = new AresAdSdk();

    private IAdListener adListener;
    private IAdCallbackListener callbackListener;

    private AresAdSdk() {
    }

    public static AresAdSdk getInstance() {
        return instance;
    }

    public void init(Activity activity, IAdListener listener) {
        Log.d(TAG, "AresAdSdk.init(" + activity + ", " + listener + ")");
        adListener = listener;
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        Log.d(TAG, "AresAdSdk.setAdCallbackListener(" + listener + ")");
        callbackListener = listener;
    }

    /** This package carries ads. */
    public boolean isIncludeAd() {
        Log.d(TAG, "AresAdSdk.isIncludeAd()");
        return true;
    }

    public AdType hasRewardAd(Activity activity, String placement) {
        Log.d(TAG, "AresAdSdk.hasRewardAd(" + activity + ", " + placement + ")");
        return adListener != null ? AdType.VIDEO : AdType.NONE;
    }

    public boolean hasNativeAd(Activity activity, String placement) {
        Log.d(TAG, "AresAdSdk.hasNativeAd(" + activity + ", " + placement + ")");
        return adListener != null;
    }

    public void showRewardAd(Activity activity, String placement) {
        Log.d(TAG, "AresAdSdk.showRewardAd(" + activity + ", " + placement + ")");
        reward(AdType.VIDEO, placement);
    }

    public void showInterstitialAd(Activity activity, String placement) {
        Log.d(TAG, "AresAdSdk.showInterstitialAd(" + activity + ", " + placement + ")");
        reward(AdType.INTERSTITIAL, placement);
    }

    private void reward(AdType adType, String placement) {
        if (callbackListener != null) {
            callbackListener.onAdCallback(adType, AdCallbackType.ON_REWARD, placement);
        }
    }
}
