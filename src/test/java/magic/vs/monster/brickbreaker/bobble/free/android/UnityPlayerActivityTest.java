/*
 * Drives UnityPlayerActivity under Robolectric and checks what it forwards to the UnityPlayer
 * view, AresSDK, AresPlatform and AresAdSdk, reading each log back through Logs. Messages for the
 * game are read as UnitySendMessage entries, so the purchase, redeem and market tests assert on
 * what the game would receive. AresPlatform is a single shared instance. setPaid is turned off
 * again in finally blocks. A paid order that is never confirmed would reach the next launch as
 * DirectDelivery, so the lost-order test confirms its order before it ends.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.SdkTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Every store key passed to purchase is this prefix plus a STORE_KEYS entry.
     */
    private static final String KEY = "magic.vs.monster.brickbreaker.bobble.free.android.";
    /**
     * Order matters: the paid test expects the entry at index i to be charged as productId i + 1,
     * so "1.99.novicebag_24h" at index 4 becomes productId 5.
     */
    private static final String[] STORE_KEYS = {"1.99.diamond", "4.99.diamond", "9.99.diamond", "16.99.diamond",
            "1.99.novicebag_24h", "1.99.novicebag", "1.99.skillbag", "GrowUpPackage", "6.99.strengthbag",
            "9.99.growthbag", "16.99.luxuriousbag"};

    private static UnityPlayerActivity launch() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Test
    public void launch_setsUpPlayerPlatformAndAds() {
        UnityPlayerActivity activity = launch();

        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.isFocused());
        // AresPlatform.init is the first call the platform logs.
        assertTrue(Logs.of("AresPlatform").get(0).startsWith("init(" + activity));
        assertTrue(Logs.of("AresSDK").contains("onCreate()"));
        // Exactly one checkPay per launch; the lost-order tests rely on it.
        assertEquals(1, Logs.of("AresPlatform").stream().filter(m -> m.startsWith("checkPay(")).count());
        assertTrue(Logs.of("AresAdSdk").get(0).startsWith("init(" + activity));
        // AresAdSdk.init is logged before setAdCallbackListener.
        assertTrue(Logs.of("AresAdSdk").get(1).startsWith("setAdCallbackListener("));
        // AresAdSdk answers VIDEO once init has stored its listener, and the query used placement
        // "gift".
        assertTrue(AdmobController.hasRewardAd());
        assertTrue(Logs.of("AresAdSdk").contains("hasRewardAd(" + activity + ", gift)"));
    }

    @Test
    public void lifecycle_reachesPlayerAndSdk() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        controller.pause().stop().restart().windowFocusChanged(true);
        Intent intent = new Intent("again");
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The same instance after the change means the activity was not recreated.
        assertSame(activity, controller.get());
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        activity.onRequestPermissionsResult(3, new String[]{"p"}, new int[]{0});
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        controller.pause().stop().destroy();

        List<String> player = Logs.of("UnityPlayer");
        // Index 0 is the view's constructor entry. restart gives the player start() with no
        // resume(), and newIntent reaches it not at all.
        assertEquals(List.of("start()", "resume()", "pause()", "stop()", "start()", "windowFocusChanged(true)"),
                player.subList(1, 7));
        assertTrue(player.get(7).startsWith("configurationChanged("));
        // The three memory calls leave only two lowMemory entries, and destroy ends with quit().
        assertEquals(List.of("lowMemory()", "lowMemory()", "pause()", "stop()", "quit()"), player.subList(8, player.size()));
        List<String> sdk = Logs.of("AresSDK");
        // Skips the one entry logged before onCreate. After restart the SDK gets onRestart then
        // onStart, with no onResume.
        assertEquals(List.of("onCreate()", "onStart()", "onResume()", "onPause()", "onStop()", "onRestart()", "onStart()",
                "onNewIntent(" + intent + ")"), sdk.subList(1, 9));
        assertTrue(sdk.get(9).startsWith("onConfigurationChanged("));
        // RESULT_OK is -1, and the permissions and grants print through Arrays.toString. No memory
        // call reaches the SDK.
        assertEquals(List.of("onActivityResult(7, -1, null)", "onRequestPermissionResult(3, [p], [0])", "onPause()",
                "onStop()", "onDestroy()"), sdk.subList(10, sdk.size()));
    }

    @Test
    public void input_goesToPlayerAndItsAnswerIsTheActivitys() {
        UnityPlayerActivity activity = launch();
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        MotionEvent hover = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0);
        hover.setSource(InputDevice.SOURCE_MOUSE);

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        // This constructor builds an ACTION_MULTIPLE event that carries the characters "ab".
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "ab", 0, 0)));
        assertTrue(activity.dispatchTouchEvent(touch));
        assertTrue(activity.dispatchGenericMotionEvent(hover));

        List<String> injected = Logs.of("UnityPlayer").stream().filter(m -> m.startsWith("injectEvent(")).toList();
        // One injectEvent per dispatch. Each dispatch answered true, matching
        // UnityPlayer.injectEvent, which always returns true.
        assertEquals(5, injected.size());
        assertTrue(injected.get(0).contains("ACTION_DOWN") && injected.get(1).contains("ACTION_UP"));
        assertTrue(injected.get(2).contains("ACTION_MULTIPLE"));
        assertTrue(injected.get(3).contains("ACTION_DOWN") && injected.get(4).contains("ACTION_HOVER_MOVE"));
    }

    @Test
    public void purchase_unpaid_sendsOrderAndNoDelivery() {
        UnityPlayerActivity activity = launch();

        assertEquals("yunBuSDK", activity.purchase(KEY + "1.99.novicebag_24h"));
        activity.purchase("not.in.the.table");

        List<String> pays = Logs.of("AresPlatform").stream().filter(m -> m.startsWith("pay(")).toList();
        // Without setPaid, AresPlatform.pay answers PAY_FAILED, yet its log still shows the
        // PayParams the activity built for the key.
        assertTrue(pays.get(0).endsWith("PayParams{productId=5, price=1, productName=特价新手礼包, "
                + "productDesc=购买特价新手礼包, buyNum=1})"));
        // A key outside the table still reaches pay with only buyNum set, so productId is null and
        // price is 0.
        assertTrue(pays.get(1).endsWith("PayParams{productId=null, price=0, productName=null, productDesc=null, buyNum=1})"));
        // Neither unpaid order reaches the game.
        assertEquals(List.of(), Logs.sentToGame("OnBuyComplete"));
    }

    @Test
    public void purchase_paid_confirmsOrderAndDeliversTheSameKey() {
        UnityPlayerActivity activity = launch();
        // Every pay in the loop now stores an order and passes its JSON to the listener with
        // PAY_SUCCESS.
        AresPlatform.getInstance().setPaid(true);
        try {
            for (String key : STORE_KEYS) {
                activity.purchase(KEY + key);
            }
        } finally {
            AresPlatform.getInstance().setPaid(false);
        }

        List<String> pays = Logs.of("AresPlatform").stream().filter(m -> m.startsWith("pay(")).toList();
        List<String> buys = Logs.sentToGame("OnBuyComplete");
        for (int i = 0; i < STORE_KEYS.length; i++) {
            // Delivery names the full key, not the id: index 2 is charged as productId 3 and
            // delivered as KEY + "9.99.diamond".
            assertTrue(pays.get(i).contains("{productId=" + (i + 1) + ","));
            assertEquals(Logs.toGame("OnBuyComplete", "{\"productId\":\"" + KEY + STORE_KEYS[i] + "\"}"), buys.get(i));
        }
        // One confirmation per purchase removes each order from AresPlatform's undelivered map, so
        // the checkPay below finds none and nothing arrives as DirectDelivery.
        assertEquals(STORE_KEYS.length, Logs.of("SdkTools").stream().filter(m -> m.startsWith("gameReceivePayResultEvent(")).count());
        activity.checkPay();
        assertEquals(List.of(), Logs.sentToGame("DirectDelivery"));
    }

    @Test
    public void launch_deliversAnOrderLostMidPurchase() {
        Activity previous = Robolectric.buildActivity(Activity.class).setup().get();
        // The app that took the payment died before its listener could hand the order to the game.
        AresInitListener died = (AresInitListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AresInitListener.class}, (proxy, method, args) -> null);
        AresPlatform.getInstance().init(previous, died);
        PayParams params = new PayParams();
        params.setProductId("3");
        AresPlatform.getInstance().setPaid(true);
        try {
            // Stores a new order with productId "3" among the undelivered ones.
            AresPlatform.getInstance().pay(previous, params);
        } finally {
            AresPlatform.getInstance().setPaid(false);
        }

        // The launch's one checkPay hands this oldest unconfirmed order to the new activity.
        launch();

        List<String> lost = Logs.sentToGame("DirectDelivery");
        assertEquals(1, lost.size());
        // Cuts the JSON from the first '{' up to, but not including, the closing ')' of
        // "UnitySendMessage(GameContext, DirectDelivery, {...})".
        String order = lost.get(0).substring(lost.get(0).indexOf('{'), lost.get(0).length() - 1);
        assertEquals("3", JSON.parseObject(order).getString("productId"));
        // Confirming empties the shared instance's map; without it later launches, as in
        // launch_withNoLostOrder_sendsNoDelivery, would receive this order again.
        SdkTools.gameReceivePayResultEvent(JSON.parseObject(order).getString("orderID"), "3");
    }

    @Test
    public void launch_withNoLostOrder_sendsNoDelivery() {
        launch();

        assertEquals(List.of(), Logs.sentToGame("DirectDelivery"));
    }

    @Test
    public void useRedeemCode_succeedsOnceAndFailsEmptyOrReused() {
        UnityPlayerActivity activity = launch();

        activity.useRedeemCode("WELCOME");
        activity.useRedeemCode("WELCOME");
        activity.useRedeemCode("");

        List<String> game = Logs.of("UnityPlayer");
        // Only presence is asserted, not order, so which failure code follows which call is not
        // checked here.
        assertTrue(game.contains(Logs.toGame("OnRedeemCodeSuccess", "redeemed WELCOME")));
        assertTrue(game.contains(Logs.toGame("OnRedeemCodeFailed", "2")));
        assertTrue(game.contains(Logs.toGame("OnRedeemCodeFailed", "1")));
    }

    @Test
    public void goMarket_rewardsPraise() {
        launch().GoMarket();

        // The praise reward reaches the game with an empty payload.
        assertTrue(Logs.of("UnityPlayer").contains(Logs.toGame("OnPraiseReward", "")));
    }

    @Test
    public void getAppStoreState_followsShowMarketSwitch() {
        UnityPlayerActivity activity = launch();

        assertFalse(activity.GetAppStoreState());
        SdkTools.setSwitch("showMarket", true);
        try {
            assertTrue(activity.GetAppStoreState());
        } finally {
            SdkTools.setSwitch("showMarket", false);
        }
    }

    @Test
    public void channelNameAndExit_reachTheSdk() {
        UnityPlayerActivity activity = launch();

        assertEquals(SdkTools.getChannelName(), activity.getChannelName());
        activity.onExit();
        assertTrue(Logs.of("AresPlatform").contains("exitSDK()"));
    }
}
