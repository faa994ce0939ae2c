/*
 * Static helpers that start animations on Android views: edge slides, a blinking alpha flash,
 * vertical slides by one and a half view heights, fades that end by changing visibility, a
 * scale-plus-fade exit, frame-by-frame backgrounds, a background color tween and an endless pulse.
 * Most helpers take the target view and act on it at once. The four TranslateAnimation factories
 * only build and return animations, and the animIn/animOut helpers attach them after setting
 * visibility. Apart from each view's own property animator, no state is kept between calls, since
 * each call creates its animation objects anew.
 */
package com.eltalor.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationTools {
    /**
     * Values compared with the type argument of startFlashing: fast gives a 200 ms start offset
     * and slow gives 500 ms, while any other int keeps 1000 ms.
     */
    public static final int ANIMATION_SPEED_FAST = 2;
    public static final int ANIMATION_SPEED_SLOW = 0;

    /**
     * 第一个参数 ，对象
     * 第二个参数  ，方向
     * 共3个动画  属性动画 \ 补间动画 \ 逐帧动画
     */
    public enum Direction{Top,Bottom,Left,Right}
    /**
     * Makes the view visible and attaches the platform slide-in animation, passing true for Left
     * and false for Right as its fromLeft flag. Top and Bottom match no case, so the view just
     * appears with no animation. setAnimation schedules the animation for the next draw instead of
     * starting it at once.
     */
    public static void animInWindow(View view, Direction direction ){
        view.setVisibility(View.VISIBLE);
        switch (direction){
            case Left:
                view.setAnimation(AnimationUtils.makeInAnimation(view.getContext(), true));
                break;
            case Right:
                view.setAnimation(AnimationUtils.makeInAnimation(view.getContext(), false));
                break;
        }
    }
    /**
     * This is an instance method, unlike its counterpart, so a caller needs an AnimationTools
     * object. Visibility becomes GONE first, then the platform slide-out animation is attached
     * with true for Left and false for Right as its toRight flag. Top and Bottom attach nothing.
     */
    public void animOutWindow(View view, Direction direction ){
        view.setVisibility(View.GONE);
        switch (direction){
            case Left:
                view.setAnimation(AnimationUtils.makeOutAnimation(view.getContext(), true));
                break;
            case Right:
                view.setAnimation(AnimationUtils.makeOutAnimation(view.getContext(), false));
                break;
        }
    }


    /**
     * Fades the view from transparent to opaque in 50 ms after a start offset, posted 100 ms later
     * on the view's message queue. With play false the fade runs once. With play true it repeats
     * forever, and REVERSE makes each repeat run back toward transparent, so the view blinks. For
     * example, ANIMATION_SPEED_FAST waits 100 ms for the post plus a 200 ms offset before the
     * first frame.
     */
    public static void startFlashing(View view,boolean play,int type) {
        final Animation animation = new AlphaAnimation(0, 1); // Change alpha from invisible to fully visible
        animation.setDuration(50);
        animation.setRepeatMode(Animation.REVERSE); // alternate animations
        animation.setRepeatCount(0);
        if(play){
            animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        }
        // Default offset for any type other than the two constants; the two checks below override
        // it.
        animation.setStartOffset(1000);
        if (type== ANIMATION_SPEED_FAST){
            animation.setStartOffset(200);
        }
        if (type== ANIMATION_SPEED_SLOW){
            animation.setStartOffset(500);
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(animation); // Start animating the image
            }
        }, 100);
    }

    /**
     * Pairs GONE with the downward slide from moveToViewBottom; animOutTop below pairs it with the
     * upward slide from moveToViewTop.
     */
    public static void animOutBottom(View view) {
        view.setVisibility(View.GONE);
        view.setAnimation(moveToViewBottom());
    }
    public static void animOutTop(View view) {
        view.setVisibility(View.GONE);
        view.setAnimation(moveToViewTop());
    }

    /**
     * Makes the view visible and slides it up from 1.5 heights below into place; animInTop does
     * the same from 1.5 heights above.
     */
    public static void animInBottom(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAnimation(moveToViewLocation());
    }

    public static void animInTop(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAnimation(moveToLocationView());
    }

    /**
     * Translates only on Y, relative to the view's own height, from its position to 1.5 heights
     * down over 500 ms. For example, a 200 px tall view ends 300 px lower.
     */
    public static TranslateAnimation moveToViewBottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.5f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * Reverse of moveToViewBottom: it starts 1.5 heights below and ends at the laid-out position
     * after 500 ms.
     */
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * Moves from the laid-out position to 1.5 heights above, so the Y delta is negative.
     */
    public static TranslateAnimation moveToViewTop() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, -1.5f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     * Starts 1.5 heights above and ends at the laid-out position, the entry counterpart of
     * moveToViewTop.
     */
    public static TranslateAnimation moveToLocationView() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.5f, Animation.RELATIVE_TO_SELF, 0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }
    //两个方法操作View的alpha渐隐渐显
    public static void animInAlpha(View view,long duration) {
        // Visibility becomes VISIBLE before the fade starts, so a view that starts GONE is shown
        // while its alpha rises.
        view.setVisibility(View.VISIBLE);
        // The end listener sets VISIBLE again. Because animate() returns the view's single
        // property animator, setting this listener also replaces any listener left by
        // animOutAlpha, which would otherwise set GONE when this fade ends.
        view.animate().alpha(1.0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void animOutAlpha(View view, long duration) {
        // Fades to fully transparent, then sets GONE at the end so the view stops taking layout
        // space. Alpha stays 0, so a later show must raise it again, as animInAlpha does.
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Runs two animations side by side for the same duration: a view animation scaling from 1 to
     * maxSize about the view's centre, and a property fade of alpha to 0 that sets GONE on
     * completion. For example, maxSize 1.5 with 300 ms grows the view by half while it fades out.
     */
    public static void animOutMaxAlpha(View view,float maxSize,long duration) {
        // Passing true makes the children of the set share its interpolator.
        AnimationSet setAnimation = new AnimationSet(true);
        ScaleAnimation Smax = new ScaleAnimation(1.0f, maxSize, 1.0f, maxSize, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Smax.setDuration(duration);
        setAnimation.addAnimation(Smax);
        view.startAnimation(setAnimation);
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });

    }
    /**
     * Same steps as animOutMaxAlpha. The scale direction comes only from maxSize, so a value below
     * 1, such as 0.8, shrinks the view toward its centre while it fades.
     */
    public static void animOutMinAlpha(View view,float maxSize,long duration) {
        AnimationSet setAnimation = new AnimationSet(true);
        ScaleAnimation Smax = new ScaleAnimation(1.0f, maxSize, 1.0f, maxSize, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Smax.setDuration(duration);
        setAnimation.addAnimation(Smax);
        view.startAnimation(setAnimation);
        view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });

    }
    //逐帧动画  有两种写法 XML/CODE    XML 的帧率是写死的   而CODE 的帧率是可以动态设置的


    public static void startAnimList(View view ,int source) {
        // The resource must be an animation-list drawable, or the cast below throws
        // ClassCastException. setOneShot(false) makes the frames loop until stopped.
        view.setBackgroundResource(source);
        AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
    }
    /**
     * Sets the same resource again, stops it and selects the first frame, so the view rests on
     * frame 0 instead of wherever playback stopped.
     */
    public static void stopAnimList(View view,int source) {
        view.setBackgroundResource(source);
        AnimationDrawable animationDrawable = (AnimationDrawable) view.getBackground();
        animationDrawable.setOneShot(false);
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);

    }

    public void animParams() {
    }
    /**
     * Tweens the background from colorStart to colorEnd with ValueAnimator.ofArgb, which blends
     * the alpha, red, green and blue channels together. The update callback sets each intermediate
     * color on the view, and ofArgb needs API level 21 or higher.
     */
    public static void animViewBgColorChange(View view,int colorStart,int colorEnd,long duration) {

        ValueAnimator valueAnimator = ValueAnimator.ofArgb(colorStart,colorEnd);
        valueAnimator.setDuration(duration);
        //属性动画做实时效果
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                view.setBackgroundColor(color);
            }
        });
        valueAnimator.start();
    }

    public static void animMaxMin(View view) {

        // Each scale axis goes 1.0, then 0.9, then back to 1.0 and repeats forever. The set's 3000
        // ms duration overrides both children, so each shrink-and-return cycle lasts three
        // seconds.
        ObjectAnimator shakeScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.9f, 1.0f);
        shakeScaleX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator shakeScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.9f, 1.0f);
        shakeScaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(shakeScaleX).with(shakeScaleY);
        animSet.setDuration(3 * 1000);
        // Restarts the pulse when the view is attached again and cancels it on detach, so the
        // endless animator does not keep running for a view that is off screen. Each call adds one
        // more listener to the view.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                animSet.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animSet.cancel();
            }
        });
        // Also starts at once, for a view that is already attached.
        animSet.start();
    }

}
