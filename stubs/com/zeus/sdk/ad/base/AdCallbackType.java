/* Stand-in for the publisher SDK's ad events (com.zeus.sdk.ad.base.AdCallbackType), which no registry serves. */
package com.zeus.sdk.ad.base;

public enum AdCallbackType {
    ON_REWARD
}
