/*
 * Static wrappers that forward game events, level start/fail/finish and purchases to
 * AresAnalyticsAgent, logging some of them.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import android.util.Log;

import com.zeus.sdk.AresAnalyticsAgent;

public class AresAnalyticsAgentAndroidClass {
    //事件统计
    public static void AresAnalyticsAgentOnEvent(String eventName) {
        AresAnalyticsAgent.onEvent(eventName);
    }

    public static void AresAnalyticsAgentOnEvent(String eventName,int gold) {
        // Passes null as the middle argument and gold as the numeric value.
        AresAnalyticsAgent.onEventValue(eventName,null,gold);
    }

    public static void StartLevel(String LevelID){
        Log.d("点击开始游戏打点", "打点");
        AresAnalyticsAgent.startLevel(LevelID);
    }

    //失败打点
    public static  void FailLevel(String LevelID){
    Log.d("失败打点", "打点");
    AresAnalyticsAgent.failLevel(LevelID);
}
    //成功打点
    public static void FinishLevel(String LevelID){
        Log.d("胜利打点", "打点");
        AresAnalyticsAgent.finishLevel(LevelID);
    }
    //商品消费统计
    public static void BugGoods(String GoodsName,String Amount,String price){
        // Amount and price arrive as text and are parsed here, so "3" and "0.99" become 3 and
        // 0.99. Non-numeric text throws NumberFormatException.
        AresAnalyticsAgent.buy(GoodsName,Integer.parseInt(Amount),Double.parseDouble(price));
    }


}
