/*
 * Static bridge that lets game code query ad switches and show ads through AresAdSdk and SdkTools.
 * init must be called before the ad calls, because each one passes the stored activity to the SDK.
 * Reward availability combines a package check, a remote switch and an SDK query.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import android.app.Activity;
import android.util.Log;

import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.tools.SdkTools;

public class AdmobController {
    /**
     * Set only by init and shared by every ad call; it stays null until init runs.
     */
    private static Activity currentActivity;

    public static void init(Activity activity){
        currentActivity = activity;
    }

    //激励性广告入口
    public static boolean getIncentive_adEntryState() {
        return SdkTools.swichState("incentive_ad");
    }

    //获得总开关状态
    public static boolean getSwitchEntryState(String key){
        return SdkTools.swichState(key);
    }

    public static Boolean hasNativeAD(String placement) {
        return AresAdSdk.getInstance().hasNativeAd(currentActivity, placement);
    }

    //是否包内广告
    public static boolean isIncludeAd(){
        return AresAdSdk.getInstance().isIncludeAd();
    }

    public static boolean hasRewardAd() {
        // A reward ad counts as available when the query for placement "gift" returns anything
        // other than AdType.NONE, whatever placement is later shown.
        return AresAdSdk.getInstance().hasRewardAd(currentActivity, "gift") != AdType.NONE;
    }
    public static boolean isRewardedVideoLoaded() {
        // All three must hold: ads are included in the package, the "incentive_ad" switch is on,
        // and a "gift" reward ad exists. && stops at the first false, so later checks are skipped.
        if(isIncludeAd() && getIncentive_adEntryState()&&hasRewardAd()){
            Log.d("激励性广告入口","true");
            return  true;
        }else {
            Log.d("激励性广告入口","false");
            return false;
        }

    }


    public static void showInterstitial(String placement) {
        Log.d("调用插屏广告showInterstitial",placement);
        AresAdSdk.getInstance().showInterstitialAd(currentActivity, placement);
    }

    //获取是否显示广告
    public static boolean showADTips(){
        // Reports the "removead" switch state as the answer.
        return getSwitchEntryState("removead");
    }

    public static void showRewardedVideo(String placement) {
        Log.d("进入广告"," showRewardAd(currentActivity, AresAdEvent.PAGE_GIFT);");
        AresAdSdk.getInstance().showRewardAd(currentActivity, placement);
    }

    public static int isInterstitialLoaded() {
        Log.d("调用插屏广告isInters","isInterstitialLoaded");
        return 1;
    }

    public static void showBannerAD(String placement) {
    }
}
