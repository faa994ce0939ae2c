package com.eltalor.testing;

import android.graphics.Paint;
import android.graphics.RectF;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's legacy graphics measure every character 1 px wide, so no text outgrows a screen.
 * This shadow lays text out with each character as wide as a Chinese glyph of the app's 14sp text
 * on the test screen (mdpi): 14 px. A test that looks at where text ends sets it with
 * {@code @Config(shadows = GlyphWidthPaint.class)}.
 */
@Implements(Paint.class)
public class GlyphWidthPaint extends ShadowPaint {
    private static final float GLYPH = 14f;

    @Implementation(minSdk = 35)
    protected static float nGetRunCharacterAdvance(long paint, char[] text, int start, int end, int contextStart,
            int contextEnd, boolean isRtl, int offset, float[] advances, int advancesIndex, RectF drawBounds,
            @ClassName("android.graphics.Paint$RunInfo") Object runInfo) {
        return (end - start) * GLYPH;
    }
}
