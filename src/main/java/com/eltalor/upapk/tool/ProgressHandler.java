package com.eltalor.upapk.tool;

import android.os.Message;

/**
 * Receiver of transfer progress: the progress interceptor calls sendMessage from the network
 * thread, the subclass hands it to a main-thread ResponseHandler, whose handleMessage ends in
 * onProgress.
 */
public abstract class ProgressHandler {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message msg);

    protected abstract void onProgress(long progress, long total, boolean done);
}
