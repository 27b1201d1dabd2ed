/*
 * Checks AdmobController's static answers against switches set through SdkTools and against the
 * calls it makes on AresAdSdk, which are read back from AresAdSdk's log through Logs.of. The
 * activity launched in @Before runs AresAdSdk.init during setup. After that the ad SDK holds a
 * listener and reports reward and native ads as present. Any switch a test turns on is turned off
 * again in a finally block, so the checks that follow see it off.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zeus.sdk.tools.SdkTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobControllerTest {
    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Test
    public void isRewardedVideoLoaded_needsTheIncentiveSwitch() {
        // With the switch off the answer is false, even though AresAdSdk already answers VIDEO for
        // a reward ad after init.
        assertFalse(AdmobController.isRewardedVideoLoaded());
        SdkTools.setSwitch("incentive_ad", true);
        try {
            assertTrue(AdmobController.isRewardedVideoLoaded());
        } finally {
            SdkTools.setSwitch("incentive_ad", false);
        }
        // The check went through AresAdSdk.hasRewardAd with this activity and placement "gift".
        assertTrue(Logs.of("AresAdSdk").contains("hasRewardAd(" + activity + ", gift)"));
    }

    @Test
    public void switchesAndAdSdk_giveTheirAnswers() {
        SdkTools.setSwitch("removead", true);
        try {
            assertTrue(AdmobController.showADTips());
            assertTrue(AdmobController.getSwitchEntryState("removead"));
            // Still false here because only "removead" is on and "incentive_ad" stays off.
            assertFalse(AdmobController.getIncentive_adEntryState());
        } finally {
            SdkTools.setSwitch("removead", false);
        }
        assertFalse(AdmobController.showADTips());
        assertTrue(AdmobController.isIncludeAd());
        assertTrue(AdmobController.hasNativeAD("home"));
        assertTrue(Logs.of("AresAdSdk").contains("hasNativeAd(" + activity + ", home)"));
    }

    @Test
    public void showRewardedVideoAndInterstitial_rewardTheGame() {
        AdmobController.showRewardedVideo("gift");
        AdmobController.showInterstitial("pause");

        List<String> ads = Logs.of("AresAdSdk");
        assertEquals(List.of("showRewardAd(" + activity + ", gift)", "showInterstitialAd(" + activity + ", pause)"),
                ads.subList(ads.size() - 2, ads.size()));
        // AresAdSdk fires ON_REWARD for both the reward ad and the interstitial, so the game
        // receives OnRewardedVideoReward twice, once per show.
        assertEquals(2, Logs.sentToGame("OnRewardedVideoReward").size());
    }
}
