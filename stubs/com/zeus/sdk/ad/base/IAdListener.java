/* Stand-in for the publisher SDK's ad init listener (com.zeus.sdk.ad.base.IAdListener), which no registry serves. */
package com.zeus.sdk.ad.base;

public interface IAdListener {
    void onAward(String msg);

    void onInitResult(int code, String msg);
}
