/*
 * Drives the picture entirely through the image matrix. fitImage builds a centered fit matrix
 * whenever the drawable or the view size changes, pinch and double-tap go through zoomTo, and
 * drags translate the current matrix. Every change except the fit passes through setBoundedMatrix,
 * which centers a picture smaller than the view and closes gaps at the edges of a larger one.
 * canScrollHorizontally reports whether the picture still extends past a side, so a parent pager
 * can wait.
 */
package com.eltalor.page.img;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture fits the view and can be pinched to zoom (up to 4 times), dragged
 * while zoomed, and double-tapped to zoom in or back. Inside a ViewPager, a zoomed picture is
 * dragged to its edge before the pager turns.
 */
public class MatrixImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with whatever matrix setImageMatrix applies.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so it is multiplied
                // into the current scale; for example, 2.0 times 1.1 asks for 2.2.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the finger's movement reversed, hence the negated translation.
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postTranslate(-distanceX, -distanceY);
                setBoundedMatrix(matrix);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getImageRect() == null) {
                    return true;
                }
                // The 1.01 margin absorbs float rounding, so a picture at fit scale still counts
                // as unzoomed, and the tap then zooms to twice the fit scale around the tap point.
                if (getScale() > getFitScale() * 1.01f) {
                    fitImage();
                } else {
                    zoomTo(getFitScale() * 2, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before layout the width is 0 and fitImage returns early; onSizeChanged fits the picture
        // again once the size is known.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getImageRect();
        if (rect == null) {
            return false;
        }
        // The one-pixel slack absorbs rounding after bounding, so a picture aligned to an edge
        // does not keep claiming the scroll.
        return direction < 0 ? rect.left < -1 : rect.right > getWidth() + 1;
    }

    /** Centers the whole picture in the view. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    private float getFitScale() {
        Drawable drawable = getDrawable();
        return Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
    }

    /**
     * Reading only MSCALE_X is enough because every scale applied here is uniform.
     */
    private float getScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        if (getImageRect() == null) {
            return;
        }
        // Clamps the scale between fit and four times fit: with a fit of 0.5, a pinch toward 3.0
        // stops at 2.0.
        float target = Math.max(getFitScale(), Math.min(scale, getFitScale() * MAX_ZOOM));
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postScale(target / getScale(), target / getScale(), focusX, focusY);
        setBoundedMatrix(matrix);
    }

    /** The picture's bounds on screen, or null without a sized picture. */
    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        return rect;
    }

    /** Applies the matrix after moving it so that no gap shows on a side the picture could fill. */
    private void setBoundedMatrix(Matrix matrix) {
        // The matrix is applied first so that getImageRect measures the new placement before it is
        // corrected.
        setImageMatrix(matrix);
        RectF rect = getImageRect();
        if (rect == null) {
            return;
        }
        matrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * Returns the shift along one axis. A picture smaller than the view is centered: a 300-wide
     * picture at left 100 in a 1000-wide view shifts by 250. For a larger picture, a gap at the
     * start is closed by -start and a gap at the end by size - end; otherwise the shift is 0.
     */
    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
