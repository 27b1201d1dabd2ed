/* Stand-in for the publisher SDK's award callback (com.zeus.sdk.base.AresAwardCallback), which no registry serves. */
package com.zeus.sdk.base;

public interface AresAwardCallback {
    void onAward(String result);
}
