/*
 * Callback for reporting a current progress value against its maximum.
 */
package com.eltalor.upapk;

public interface OnProgressBarListener {
	void onProgressChange(int current, int max);
}
