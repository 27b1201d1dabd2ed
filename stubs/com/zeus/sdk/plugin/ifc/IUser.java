/* Stand-in for the publisher SDK's user plugin type (com.zeus.sdk.plugin.ifc.IUser), which no registry serves. */
package com.zeus.sdk.plugin.ifc;

import com.zeus.sdk.param.UserExtraData;

public interface IUser {
    void submitExtraData(UserExtraData data);

    boolean isSupportMethod(String methodName);

    void login();

    void showAccountCenter();

    void gameForum();

    void logout();

    void exit();
}
