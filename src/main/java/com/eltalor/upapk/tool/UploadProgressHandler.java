/*
 * Upload counterpart of the download handler. Beans travel as code-0 messages to a ResponseHandler
 * on the main looper, and handleMessage turns them into onProgress calls.
 */
package com.eltalor.upapk.tool;

import android.os.Looper;
import android.os.Message;

/**
 * 上传进度统计
 */

public abstract class UploadProgressHandler extends ProgressHandler {

	private static final int UPLOAD_PROGRESS = 0;

	protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

	@Override
	protected void sendMessage(ProgressBean progressBean) {

		// Posting through the main looper moves progress off the reporting thread onto the UI
		// thread.
		mHandler.obtainMessage(UPLOAD_PROGRESS, progressBean).sendToTarget();
	}

	@Override
	protected void handleMessage(Message msg) {
		switch (msg.what) {
			case UPLOAD_PROGRESS:
				ProgressBean progressBean = (ProgressBean) msg.obj;
				onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
				break;
		}
	}
}
