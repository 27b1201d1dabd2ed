/*
 * Checks how UserPluginManager's calls reach the user plugin that the launch loads, read from the
 * PluginFactory and DefaultUser logs. The activity launch in @Before runs AresPlatform.init, which
 * calls UserPluginManager.loadPlugin. The factory then logs a single initPlugin(1).
 */
package magic.vs.monster.brickbreaker.bobble.free.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zeus.sdk.param.UserExtraData;
import com.zeus.sdk.plugin.UserPluginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserPluginManagerTest {
    /**
     * A singleton, so each test uses the instance the launch loaded its plugin into.
     */
    private final UserPluginManager users = UserPluginManager.getInstance();

    @Before
    public void launch() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    @Test
    public void launch_loadsTheDefaultUserPlugin() {
        assertEquals(List.of("initPlugin(1)"), Logs.of("PluginFactory"));
        users.login();
        assertEquals(List.of("login()"), Logs.of("DefaultUser"));
    }

    @Test
    public void login_withoutNetwork_tellsTheSdkInstead() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkUtils.isNetworkAvailable returns false because it finds
        // no NetworkInfo.
        shadowOf(manager).setActiveNetworkInfo(null);

        users.login();

        // Login then reports code 101 to AresSDK and never calls the plugin.
        assertTrue(Logs.of("AresSDK").contains("onResult(101, The network now is unavailable)"));
        assertEquals(List.of(), Logs.of("DefaultUser"));
    }

    @Test
    public void otherCalls_reachThePlugin() {
        UserExtraData data = new UserExtraData();

        users.logout();
        users.exit();
        users.submitExtraData(data);
        users.showAccountCenter();
        users.openGameForum();
        assertFalse(users.isSupportMethod("login"));

        // openGameForum reaches the plugin as gameForum(), and isSupportMethod is logged as well
        // as answering false for login.
        assertEquals(List.of("logout()", "exit()", "submitExtraData(" + data + ")", "showAccountCenter()", "gameForum()",
                "isSupportMethod(login)"), Logs.of("DefaultUser"));
    }
}
