package magic.vs.monster.brickbreaker.bobble.free.android;

import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** What reached a stand-in: the calls that it logs as "Tag.call(arguments)" under its own tag. */
final class Logs {
    private Logs() {
    }

    /**
     * Keeps only messages that begin with "tag." and strips that prefix, so "AresAdSdk.init(x)"
     * reads as "init(x)". Anything else logged under the tag is dropped.
     */
    static List<String> of(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).filter(m -> m.startsWith(tag + "."))
                .map(m -> m.substring(tag.length() + 1)).toList();
    }

    /** The message that UnitySendMessage logs when the game gets {@code method} with {@code payload}. */
    static String toGame(String method, String payload) {
        return "UnitySendMessage(GameContext, " + method + ", " + payload + ")";
    }

    /** Every message that the game got as {@code method}, in order. */
    static List<String> sentToGame(String method) {
        // The trailing comma stops one method name from matching a longer one that starts with it,
        // such as OnBuy against OnBuyComplete.
        return of("UnityPlayer").stream().filter(m -> m.startsWith("UnitySendMessage(GameContext, " + method + ",")).toList();
    }
}
