package com.eltalor.video.ijkgsynew;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player view of the full-screen video page (activity_ijk_gsy_full_layout).
 */
public class GSYVideoShort extends GSYVideoTvKeyView {

    public GSYVideoShort(Context context) {
        super(context);
    }

    public GSYVideoShort(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
