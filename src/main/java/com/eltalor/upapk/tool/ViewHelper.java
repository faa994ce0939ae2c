package com.eltalor.upapk.tool;

import android.view.View;

/**
 * View property helper used by AnimHelper.
 */
public class ViewHelper {

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
