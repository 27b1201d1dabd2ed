/* Stand-in for the publisher SDK's platform listener (com.zeus.sdk.base.AresInitListener), which no registry serves. */
package com.zeus.sdk.base;

import com.zeus.sdk.param.AresToken;

public interface AresInitListener {
    void onInitResult(int code, String msg);

    void onLoginResult(int code, AresToken token);

    void onLogout();

    void onPayResult(int code, String msg);

    void onSwitchAccount(AresToken token);
}
