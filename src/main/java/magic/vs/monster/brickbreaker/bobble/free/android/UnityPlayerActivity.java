/*
 * Hosts the Unity game view in one Android activity and bridges it to the Ares platform, ad and
 * tool SDKs. onCreate builds the UnityPlayer, initializes the platform, asks for unfinished
 * payments and registers ad callbacks. Each lifecycle override then forwards to both the player
 * and AresSDK. Game code calls public methods such as purchase, useRedeemCode and GoMarket, and
 * their results come back later as UnitySendMessage calls to the GameContext object. Product ids
 * go out as long store-style strings that purchase turns into short numeric ids, and
 * getProductId_u3dClient maps the numeric id in a payment result back again.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.unity3d.player.UnityPlayer;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;
import com.zeus.sdk.base.AresAwardCallback;
import com.zeus.sdk.base.AresInitListener;
import com.zeus.sdk.base.AresPayListener;
import com.zeus.sdk.base.AresPlatform;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.SdkTools;

public class UnityPlayerActivity extends Activity {
    /**
     * Set in onCreate and used by every lifecycle and input override after it, so none of those
     * can run before onCreate has assigned it.
     */
    protected UnityPlayer mUnityPlayer;

    /**
     * The fully qualified class name serves as the log tag; the pay callback appends "onpayResult"
     * to it with no separator.
     */
    private static final String TAG = UnityPlayerActivity.class.getName();

    // Setup activity layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置窗口
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before setContentView, since Android rejects feature
        // requests once content has been added.
        super.onCreate(savedInstanceState);

        // The player view fills the whole window and takes focus, so key events reach it first.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        //渠道SDK初始化
        initSDK();
        //生命周期接口"onCreate"
        AresSDK.getInstance().onCreate();


        Log.d("AresSDK", "onCreate()");

        //查询掉单并补发
        checkPay();
        //初始化广告SDK
        AresAdSdk.getInstance().init(this, new IAdListener() {
            // The award and init results from this listener are ignored; rewards reach the game
            // only through the callback listener registered below.
            @Override
            public void onAward(String result) {
            }

            @Override
            public void onInitResult(int code, String msg) {
            }
        });
        //初始化admob广告
        AdmobController.init(this);
        //设置广告回调
        AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
            // Every ad event is logged, but only ON_REWARD for VIDEO or INTERSTITIAL reaches the
            // game. Both send the same OnRewardedVideoReward message with an empty payload, so the
            // game cannot tell which ad type paid out.
            @Override
            public void onAdCallback(AdType adType, AdCallbackType callbackType, String info) {
                Log.d(TAG, "onAdCallback: adType=" + adType + ",adCallbackType=" + callbackType + ",eventType=" + info);
                if (callbackType == AdCallbackType.ON_REWARD) {
                    if (adType == AdType.VIDEO) {
                        /** 视频广告获得奖励
                         * 1. 广告获得奖励时通知u3d
                        **/
                        UnityPlayer.UnitySendMessage("GameContext", "OnRewardedVideoReward", "");
                    } else if (adType == AdType.INTERSTITIAL) {
                        /** 插屏广告获得奖励 **/
                        UnityPlayer.UnitySendMessage("GameContext", "OnRewardedVideoReward", "");
                    }
                }
            }
        });
    }

    /**
     * Registers the platform listener that receives payment results; of its callbacks only
     * onPayResult has a body, while init, login, logout and account switch are left empty.
     */
    private void initSDK() {
        AresPlatform.getInstance().init(this, new AresInitListener() {

            /**
             * 初始化回调
             */
            @Override
            public void onInitResult(int code, String msg) {

            }

            /**
             * 登录回调
             */
            @Override
            public void onLoginResult(int code, AresToken token) {

            }

            /**
             * 退出回调
             */
            @Override
            public void onLogout() {

            }

            /**
             * 支付回调
             * 支付成功后上报支付结果，并通知u3d发货
             */
            @Override
            public void onPayResult(int code, String msg) {
                // Only code 10 is acted on; any other code ends in the default branch and the game
                // is not notified.
                switch (code) {
                    case 10:
                        //支付成功
                        Log.d(TAG + "onpayResult", "code=" + code + ", msg=" + msg);

                        // msg is parsed as a JSON object. Its productId is the short numeric id
                        // that purchase set, for example "1", which the lookup below turns back
                        // into the game's long id.
                        JSONObject result = JSON.parseObject(msg);
                        String orderId = result.getString("orderID");
                        String product = result.getString("productId");
                        // The order is reported to the tools SDK before the game is told to
                        // deliver the goods.
                        SdkTools.gameReceivePayResultEvent(orderId, product);
                        String id = result.getString("productId");
                        // Sends {"productId":"<long id>"} to GameContext.OnBuyComplete. For
                        // productId "1" the payload names the 1.99.diamond product; an id outside
                        // the table gives a null payload.
                        UnityPlayer.UnitySendMessage("GameContext", "OnBuyComplete",getProductId_u3dClient(id));
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onSwitchAccount(AresToken aresToken) {

            }
        });
    }


    /**
     * 掉单补发主动请求
     */
    public void checkPay() {
        // Asks the platform for orders that were paid but not delivered. On code 10 the raw msg
        // goes unchanged to DirectDelivery, unlike the pay callback, which converts the id first.
        AresPlatform.getInstance().checkPay(new AresPayListener() {
            @Override
            public void onResult(int code, String msg) {
                Log.d(TAG, "code=" + code + ", msg=" + msg);
                if (code == 10) {
                    //掉单补发成功，通知u3d发货
                    UnityPlayer.UnitySendMessage("GameContext", "DirectDelivery", msg);
                } else {
                    // Any code other than 10 is only logged, with a fixed message saying no
                    // undelivered order was found.
                    Log.d(TAG, "code=" + code + ", msg=未查询到掉单");
                }
            }
        });
    }

    /**
     * 支付
     * 1. 使用渠道提供的支付接口
     */
    public String purchase(String productId){

        // Each game product id fills four fields. The numeric productId string is the name the
        // platform knows the item by, and it must stay in step with the table in
        // getProductId_u3dClient below.
        JSONObject jTEM = new JSONObject();

        // A product id with no case leaves jTEM empty, so the getters below return null for the
        // strings and 0 from getIntValue; a null productId throws NullPointerException at the
        // string switch.
        switch (productId) {
            case "magic.vs.monster.brickbreaker.bobble.free.android.1.99.diamond":
                jTEM.put("productId", "1");
                jTEM.put("price", "6");
                jTEM.put("productName", "小袋钻石");
                jTEM.put("productDesc", "充值50钻石");
                break;
            case "magic.vs.monster.brickbreaker.bobble.free.android.4.99.diamond":
                jTEM.put("productId", "2");
                jTEM.put("price", "12");
                jTEM.put("productName", "大袋钻石");
                jTEM.put("productDesc", "充值125钻石");
                break;
            case "magic.vs.monster.brickbreaker.bobble.free.android.9.99.diamond":
                jTEM.put("productId", "3");
                jTEM.put("price", "36");
                jTEM.put("productName", "大箱钻石");
                jTEM.put("productDesc", "充值250钻石");
                break;
            case "magic.vs.monster.brickbreaker.bobble.free.android.16.99.diamond":
                jTEM.put("productId", "4");
                jTEM.put("price", "68");
                jTEM.put("productName", "一堆钻石");
                jTEM.put("productDesc", "充值500钻石");
                break;
            case "magic.vs.monster.brickbreaker.bobble.free.android.1.99.novicebag_24h":
                jTEM.put("productId", "5");
                jTEM.put("price", "1");
                jTEM.put("productName", "特价新手礼包");
                jTEM.put("productDesc", "购买特价新手礼包");
                break;
            case "magic.vs.monster.brickbreaker.bobble.free.android.1.99.novicebag":
                jTEM.put("productId", "6");
                jTEM.put("price", "6");
                jTEM.put("productName", "新手礼包");
                jTEM.put("productDesc", "购买新手礼包");
                break;
            case "magic.vs.monster.brickbreaker.bobble.free.android.1.99.skillbag":
                jTEM.put("productId", "7");
                jTEM.put("price", "6");
                jTEM.put("productName", "资源礼包");
                jTEM.put("productDesc", "购买资源礼包");
                break;
            case "magic.vs.monster.brickbreaker.bobble.free.android.GrowUpPackage":
                jTEM.put("productId", "8");
                jTEM.put("price", "6");
                jTEM.put("productName", "资源礼包附赠金币");
                jTEM.put("productDesc", "购买资源礼包附赠金币");
                break;
            case "magic.vs.monster.brickbreaker.bobble.free.android.6.99.strengthbag":
                jTEM.put("productId", "9");
                jTEM.put("price", "6");
                jTEM.put("productName", "体力礼包");
                jTEM.put("productDesc", "购买体力礼包");
                break;
            case "magic.vs.monster.brickbreaker.bobble.free.android.9.99.growthbag":
                jTEM.put("productId", "10");
                jTEM.put("price", "12");
                jTEM.put("productName", "成长礼包");
                jTEM.put("productDesc", "购买成长礼包");
                break;
            case "magic.vs.monster.brickbreaker.bobble.free.android.16.99.luxuriousbag":
                jTEM.put("productId", "11");
                jTEM.put("price", "36");
                jTEM.put("productName", "豪华礼包");
                jTEM.put("productDesc", "购买豪华礼包");
                break;
        }

        String id = jTEM.getString("productId");
        // price is stored as a string and read back as an int, so "6" becomes 6 before it goes
        // into PayParams.
        int price = jTEM.getIntValue("price");
        String goodsName = jTEM.getString("productName");
        String goodsDesc = jTEM.getString("productDesc");

        Log.d(TAG, productId);

        PayParams params = new PayParams();
        // Every purchase is for a single unit of the item.
        params.setBuyNum(1);
        params.setPrice(price);
        params.setProductId(id);
        params.setProductName(goodsName);
        params.setProductDesc(goodsDesc);

        // pay returns at once; the outcome arrives later in the onPayResult callback registered by
        // initSDK.
        AresPlatform.getInstance().pay(this,params);

        // The same constant is returned for every product, so the return value carries no purchase
        // result.
        return "yunBuSDK";
    }

    /**
     * Inverse of the table in purchase. Ids "1" to "11" each map to a JSON string holding the
     * matching long product id, so "4" yields the 16.99.diamond id. Any other value returns null,
     * and a null id throws at the switch.
     */
    String getProductId_u3dClient(String id_server){

        String id_client = null;
        switch (id_server){ //跟服务端填写的id一样
            case "1":
                id_client = "{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.1.99.diamond\"}";
                break;
            case "2":
                id_client ="{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.4.99.diamond\"}";
                break;
            case "3":
                id_client = "{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.9.99.diamond\"}";
                break;
            case "4":
                id_client = "{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.16.99.diamond\"}";
                break;
            case "5":
                id_client = "{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.1.99.novicebag_24h\"}";
                break;
            case "6":
                id_client = "{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.1.99.novicebag\"}";
                break;
            case "7":
                id_client = "{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.1.99.skillbag\"}";
                break;
            case "8":
                id_client = "{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.GrowUpPackage\"}";
                break;
            case "9":
                id_client = "{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.6.99.strengthbag\"}";
                break;
            case "10":
                id_client = "{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.9.99.growthbag\"}";
                break;
            case "11":
                id_client = "{\"productId\":\"magic.vs.monster.brickbreaker.bobble.free.android.16.99.luxuriousbag\"}";
                break;
        }

        return id_client;
    }

    /**
     * 退出SDK
     */
    public void onExit() {
        //退出SDK
        AresPlatform.getInstance().exitSDK();
        Log.d("AresPlatform", "exitSDK");
    }

    // Quit Unity
    @Override
    protected void onDestroy() {
        // The player quits before super.onDestroy, so the engine shuts down while the activity is
        // still alive; AresSDK is notified afterwards.
        mUnityPlayer.quit();
        super.onDestroy();

        AresSDK.getInstance().onDestroy();
        Log.d("AresSDK", "onDestroy()");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // onLowMemory and the critical case in onTrimMemory both call the same player method.
        mUnityPlayer.lowMemory();
    }

    // Low Memory Unity
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the most severe running level is passed to the player; other trim levels go no
        // further than the default handling.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    // Pause Unity
    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses after super and before AresSDK is told; onResume, onStart and onStop
        // follow the same order.
        mUnityPlayer.pause();

        AresSDK.getInstance().onPause();
        Log.d("AresSDK", "onPause()");
    }

    // Resume Unity
    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();

        AresSDK.getInstance().onResume();
        Log.d("AresSDK", "onResume()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player starts after the activity's own onStart has run.
        mUnityPlayer.start();

        AresSDK.getInstance().onStart();
        Log.d("AresSDK", "onStart()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player stops after super.onStop, and the SDK hook follows.
        mUnityPlayer.stop();

        AresSDK.getInstance().onStop();
        Log.d("AresSDK", "onStop()");
    }

    // This ensures the layout will be correct.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both the player and the SDK get the new configuration. Android calls this only for
        // changes the manifest declares it handles; other changes recreate the activity.
        mUnityPlayer.configurationChanged(newConfig);

        AresSDK.getInstance().onConfigurationChanged(newConfig);
        Log.d("AresSDK", "onConfigurationChanged");
    }

    // Notify Unity of the focus change.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Force event injection of multiple key events by overriding dispatchKeyEvent().
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Multi-key events go straight to the player; every other key event takes the normal
        // dispatch path, which ends in onKeyDown or onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key down, key up, touch and generic motion events all go straight to the player, and its
        // return value tells Android whether the event was consumed.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this newer intent rather than the one that
        // launched the activity.
        setIntent(intent);
        //生命周期接口"onNewIntent"
        AresSDK.getInstance().onNewIntent(intent);

        Log.d("AresSDK", "onNewIntent()");
    }

    // 确保AresSDK处理onRestart()
    @Override
    public void onRestart() {
        // AresSDK hears of the restart before super.onRestart, the reverse of the order used in
        // the other lifecycle hooks.
        AresSDK.getInstance().onRestart();
        Log.d("AresSDK", "onRestart()");
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //生命周期接口"onActivityResult"
        AresSDK.getInstance().onActivityResult(requestCode, resultCode, data);

        Log.d("AresSDK", "onActivityResult()");
        // The SDK sees the result first, then the default activity handling runs.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        //生命周期接口"onRequestPermissionsResult"
        AresSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);

        // Permission results are forwarded to AresSDK and logged; nothing here passes them to the
        // player.
        Log.d("AresSDK", "onRequestPermissionResult");
    }

    /**
     * 获取渠道号
     */
    public String getChannelName() {
        // Reads the channel name from the tools SDK on every call; nothing is cached.
        return SdkTools.getChannelName();
    }

    /**
     * 领取兑换码
     * 1. 游戏调用领取兑换码接口
     * 2. 将兑换结果告知u3d
     */
    public void useRedeemCode(String code) {
        Log.d("useRedeemCode","客户端调用");
        // Both callbacks answer on GameContext. A failure sends only the numeric error code,
        // turned into a string, and a success sends the SDK's result string as is.
        SdkTools.useRedemptionCode(code, new DataCallback<String>() {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                //领取失败，将错误码告知u3d
                Log.e(TAG, "Failed,code:" + errorCode + " ,msg:" + errorMsg);
                Log.d("useRedeemCodeonFailed", errorMsg);
                UnityPlayer.UnitySendMessage("GameContext", "OnRedeemCodeFailed", String.valueOf(errorCode));
            }

            @Override
            public void onSuccess(String result) {
                //领取成功
                Log.d("useRedeemCodeonSuccess", result);
                UnityPlayer.UnitySendMessage("GameContext", "OnRedeemCodeSuccess", result);
            }
        });
    }

    /**
     * 跳转应用市场好评，获得奖励后通知u3d
     */
    public void GoMarket() {
        // An empty-payload OnPraiseReward message is sent each time the award callback fires; the
        // result string is not passed on.
        SdkTools.gotoMarket(new AresAwardCallback() {
            @Override
            public void onAward(String result) {
                UnityPlayer.UnitySendMessage("GameContext", "OnPraiseReward", "");
            }
        });
    }

    /**
     * 是否显示好评按钮
     */
    public boolean GetAppStoreState() {
        // Reads the "showMarket" switch from the tools SDK, and the game uses the boolean to show
        // or hide its rating button.
        return SdkTools.swichState("showMarket");
    }
}
