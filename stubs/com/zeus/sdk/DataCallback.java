/* Stand-in for the publisher SDK's result callback (com.zeus.sdk.DataCallback), which no registry serves. */
package com.zeus.sdk;

public interface DataCallback<T> {
    void onFailed(int code, String msg);

    void onSuccess(T data);
}
