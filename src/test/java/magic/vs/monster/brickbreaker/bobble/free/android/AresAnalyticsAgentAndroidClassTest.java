/*
 * Checks that each static call of AresAnalyticsAgentAndroidClass reaches AresAnalyticsAgent once,
 * with its arguments and in call order, read back through Logs.of after an activity launch in
 * @Before.
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AresAnalyticsAgentAndroidClassTest {

    @Before
    public void launch() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    @Test
    public void eventsAndLevels_reachAnalytics() {
        AresAnalyticsAgentAndroidClass.AresAnalyticsAgentOnEvent("share");
        AresAnalyticsAgentAndroidClass.AresAnalyticsAgentOnEvent("gold", 250);
        AresAnalyticsAgentAndroidClass.StartLevel("7");
        AresAnalyticsAgentAndroidClass.FailLevel("7");
        AresAnalyticsAgentAndroidClass.FinishLevel("8");

        // The value event is sent with null attributes and the int 250.
        assertEquals(List.of("onEvent(share)", "onEventValue(gold, null, 250)", "startLevel(7)", "failLevel(7)",
                "finishLevel(8)"), Logs.of("AresAnalyticsAgent"));
    }

    @Test
    public void bugGoods_parsesCountAndPrice() {
        AresAnalyticsAgentAndroidClass.BugGoods("hammer", "3", "1.5");

        assertEquals(List.of("buy(hammer, 3, 1.5)"), Logs.of("AresAnalyticsAgent"));
        // Swapping the strings makes "1.5" the count, which fails integer parsing, so the call
        // throws instead of logging a purchase.
        assertThrows(NumberFormatException.class, () -> AresAnalyticsAgentAndroidClass.BugGoods("hammer", "1.5", "3"));
    }
}
