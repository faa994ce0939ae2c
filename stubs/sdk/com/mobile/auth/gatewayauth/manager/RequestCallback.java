// Stand-in for the Aliyun number-auth SDK, which no registry serves: result callback of a carrier
// request (a number on success, an error otherwise).
package com.mobile.auth.gatewayauth.manager;

public interface RequestCallback<T, E> {
    void onSuccess(T result);

    void onError(E error);
}
