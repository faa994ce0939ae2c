/*
 * Download progress handler: sendMessage wraps each ProgressBean in a code-1 message to a
 * ResponseHandler on the main looper. handleMessage unpacks that code into onProgress calls.
 */
package com.eltalor.upapk.tool;

import android.os.Looper;
import android.os.Message;

/**
 * 下载进度统计
 **/
public abstract class DownloadProgressHandler extends ProgressHandler {

	private static final int DOWNLOAD_PROGRESS = 1;

	protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

	@Override
	protected void sendMessage(ProgressBean progressBean) {

		// Posting through the main looper moves progress off the reporting thread onto the UI
		// thread.
		mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
	}

	@Override
	protected void handleMessage(Message msg) {
		switch (msg.what) {
			case DOWNLOAD_PROGRESS:
				ProgressBean progressBean = (ProgressBean) msg.obj;
				onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
				break;
		}
	}
}
