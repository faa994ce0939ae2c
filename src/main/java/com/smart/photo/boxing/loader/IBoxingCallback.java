package com.smart.photo.boxing.loader;

/**
 * Result callback of {@link IBoxingMediaLoader#displayRaw}.
 */
public interface IBoxingCallback {

    void onSuccess();

    void onFail(Throwable t);
}
