/*
 * Stand-in for the publisher SDK's plugin factory (com.zeus.sdk.plugin.PluginFactory), which no
 * registry serves. This app configures no plugin, so every type answers null ("none configured").
 */
package com.zeus.sdk.plugin;

import android.util.Log;

public class PluginFactory {
    private static final PluginFactory instance = new PluginFactory();

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        return instance;
    }

    public Object initPlugin(int type) {
        Log.d("PluginFactory", "PluginFactory.initPlugin(" + type + ")");
        return null;
    }
}
