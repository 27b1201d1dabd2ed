/* Stand-in for the publisher SDK's ad event listener (com.zeus.sdk.ad.base.IAdCallbackListener), which no registry serves. */
package com.zeus.sdk.ad.base;

public interface IAdCallbackListener {
    void onAdCallback(AdType adType, AdCallbackType callbackType, String info);
}
