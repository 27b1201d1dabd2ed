/* Stand-in for the publisher SDK's lost-order listener (com.zeus.sdk.base.AresPayListener), which no registry serves. */
package com.zeus.sdk.base;

public interface AresPayListener {
    void onResult(int code, String msg);
}
