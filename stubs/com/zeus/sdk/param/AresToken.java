/* Stand-in for the publisher SDK's sign-in token (com.zeus.sdk.param.AresToken), which no registry serves. */
package com.zeus.sdk.param;

public class AresToken {
}
