/* Stand-in for the publisher SDK's ad kinds (com.zeus.sdk.ad.base.AdType), which no registry serves. */
package com.zeus.sdk.ad.base;

public enum AdType {
    NONE, VIDEO, INTERSTITIAL
}
