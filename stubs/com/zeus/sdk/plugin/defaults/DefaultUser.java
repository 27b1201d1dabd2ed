/*
 * Stand-in for the publisher SDK's fallback user plugin (com.zeus.sdk.plugin.defaults.DefaultUser),
 * which no registry serves: no account system, so each call is only logged (tag "DefaultUser") and
 * no method is supported.
 */
package com.zeus.sdk.plugin.defaults;

import android.util.Log;

import com.zeus.sdk.param.UserExtraData;
import com.zeus.sdk.plugin.ifc.IUser;

public class DefaultUser implements IUser {
    private static final String TAG = "DefaultUser";

    @Override
    public void submitExtraData(UserExtraData data) {
        Log.d(TAG, "DefaultUser.submitExtraData(" + data + ")");
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        Log.d(TAG, "DefaultUser.isSupportMethod(" + methodName + ")");
        return false;
    }

    @Override
    public void login() {
        Log.d(TAG, "DefaultUser.login()");
    }

    @Override
    public void showAccountCenter() {
        Log.d(TAG, "DefaultUser.showAccountCenter()");
    }

    @Override
    public void gameForum() {
        Log.d(TAG, "DefaultUser.gameForum()");
    }

    @Override
    public void logout() {
        Log.d(TAG, "DefaultUser.logout()");
    }

    @Override
    public void exit() {
        Log.d(TAG, "DefaultUser.exit()");
    }
}
