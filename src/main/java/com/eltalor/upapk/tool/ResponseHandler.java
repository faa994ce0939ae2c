package com.eltalor.upapk.tool;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler on the given looper that passes each message back to its ProgressHandler.
 */
public class ResponseHandler extends Handler {
    private final ProgressHandler progressHandler;

    public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
        super(looper);
        this.progressHandler = progressHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        progressHandler.handleMessage(msg);
    }
}
