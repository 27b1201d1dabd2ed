/* Stand-in for the publisher SDK's player data (com.zeus.sdk.param.UserExtraData), which no registry serves. */
package com.zeus.sdk.param;

public class UserExtraData {
}
