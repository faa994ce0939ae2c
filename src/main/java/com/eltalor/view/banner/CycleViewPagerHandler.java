package com.eltalor.view.banner;

import android.content.Context;
import android.os.Handler;

/**
 * Handler subclass that only stores the Context it is given.
 */
public class CycleViewPagerHandler extends Handler {
    Context context;
    public CycleViewPagerHandler(Context c) {
        context = c;
    }
}
