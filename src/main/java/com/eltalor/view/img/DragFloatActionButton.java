/*
 * An image view that follows the finger once a touch moves past the system touch slop, kept inside
 * its parent's bounds. Otherwise it behaves as an ordinary clickable view. Movement is tracked in
 * raw screen coordinates, so the deltas do not shift as the view moves under the finger. A
 * finished drag is passed on as a cancel, so it never fires a click.
 */
package com.eltalor.view.img;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：拖动时跟随手指移动（不超出父布局），未拖动的点击回调 OnClickListener.onClick()。
 */
public class DragFloatActionButton extends AppCompatImageView {
    private final int touchSlop;
    /**
     * downX and downY hold the press point for the slop test. lastX and lastY hold the previous
     * move point for the per-event delta.
     */
    private float lastX, lastY, downX, downY;
    private boolean dragging;

    public interface OnClickListener {
        void onClick();
    }

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Wraps the no-argument callback in a standard click listener, so the platform's click
     * detection decides when it fires.
     */
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the finger has moved touchSlop pixels from the press point, moves fall
                // through to super, so a small wobble still counts as a tap.
                if (!dragging && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) < touchSlop) {
                    break;
                }
                dragging = true;
                View parent = (View) getParent();
                // The new position is clamped to the range 0 to (parent size minus own size). For
                // example, with a parent 1080 wide and a 150 px button, x 900 plus a delta of 100
                // becomes 930.
                setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), getX() + event.getRawX() - lastX)));
                setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), getY() + event.getRawY() - lastY)));
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // 拖动结束不算点击
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
