/*
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer), which no registry
 * serves. It renders nothing: each call is logged (tag "UnityPlayer") so a run shows what reached
 * the engine, and UnitySendMessage logs every message that the game would receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View {
    private static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        Log.d(TAG, "UnityPlayer.UnityPlayer(" + context + ")");
    }

    public static void UnitySendMessage(String object, String method, String message) {
        Log.d(TAG, "UnityPlayer.UnitySendMessage(" + object + ", " + method + ", " + message + ")");
    }

    public void quit() {
        Log.d(TAG, "UnityPlayer.quit()");
    }

    public void pause() {
        Log.d(TAG, "UnityPlayer.pause()");
    }

    public void resume() {
        Log.d(TAG, "UnityPlayer.resume()");
    }

    public void start() {
        Log.d(TAG, "UnityPlayer.start()");
    }

    public void stop() {
        Log.d(TAG, "UnityPlayer.stop()");
    }

    public void lowMemory() {
        Log.d(TAG, "UnityPlayer.lowMemory()");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.d(TAG, "UnityPlayer.configurationChanged(" + newConfig + ")");
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "UnityPlayer.windowFocusChanged(" + hasFocus + ")");
    }

    /** The engine takes every event. */
    public boolean injectEvent(InputEvent event) {
        Log.d(TAG, "UnityPlayer.injectEvent(" + event + ")");
        return true;
    }
}
