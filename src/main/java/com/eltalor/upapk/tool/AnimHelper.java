/*
 * Static helpers that build and start view animations: a staggered fade and X-axis flip for list
 * items, a spin, a flashing alpha blink, a continuous rotation, and a 3D Y-axis flip done by the
 * nested Rotate3dAnimation. The blink and the continuous rotation are posted to the view's queue
 * and start about 100 ms after the call. Speed arguments are compared with ANIMATION_SPEED_SLOW
 * and ANIMATION_SPEED_FAST; any other value keeps the default timing.
 */
package com.eltalor.upapk.tool;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ListView;

public class AnimHelper {
	public static final int ANIMATION_SPEED_SLOW = 0;//慢速
	public static final int ANIMATION_SPEED_FAST = 2;//快速
	public static final int ANIMATION_DURATION = 200;//动画时长
	/**
	 * Used both as the per-item stagger step in calculateAnimationDelay and as the list
	 * animation's duration.
	 */
	protected static final long DEFAULTANIMATIONDELAYMILLIS = 150L;//默认动画延迟毫秒数

	/**
	 * listview加载动画
	 */
	public static AnimatorSet buildShowAnimatorList(ViewGroup bounceListView, ListView listView, View view, long startTime, int mediaListsize, int index) {
		// -1 means the stagger is measured from now.
		if (startTime == -1) {
			startTime = System.currentTimeMillis();
		}
		// The item is hidden up front so it does not show at full opacity while the start delay
		// runs.
		ViewHelper.setAlpha(view, 0);
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
		ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, "rotationX", -90, 0);

		AnimatorSet set = new AnimatorSet();

		set.playTogether(alphaAnimator, rotateAnimator);
		long delay = calculateAnimationDelay(listView, mediaListsize, index, startTime);
		set.setStartDelay(delay);

		set.setDuration(DEFAULTANIMATIONDELAYMILLIS);

		set.start();

		return set;
	}

	/**
	 * Items near the end of the list get a delay that shrinks as index grows, so later items start
	 * sooner. Example: first visible 0 and last visible 9 give 9; with 20 items and index 15, 5
	 * remain, 10 >= 5, so the delay is start + 150 + 150 × 6 − now, which is 1050 ms when now
	 * equals start. At index 19 it is 450 ms. Items whose remaining count exceeds the visible
	 * count get a plain 150 ms.
	 */
	private static long calculateAnimationDelay(ListView listView, int numViews, int index, long startTime) {
		long finalDelay = DEFAULTANIMATIONDELAYMILLIS;
		int numVisibleItems = listView.getLastVisiblePosition() - listView.getFirstVisiblePosition();
		int numRemainingItems = numViews - index;
		if (numVisibleItems + 1 >= numRemainingItems) {
			int numRemainingVisibleItems = numRemainingItems + 1;
			finalDelay = startTime + DEFAULTANIMATIONDELAYMILLIS + DEFAULTANIMATIONDELAYMILLIS * numRemainingVisibleItems;
			finalDelay = finalDelay - System.currentTimeMillis();
		}
		// A deadline already past clamps to 0, so the set starts at once.
		if (finalDelay < 0) {
			finalDelay = 0;
		}
		return finalDelay;
	}

	/**
	 * 旋转动画
	 */
	public static void playRotateAnimation(View v, long Duration, int RepeatCount, int RepeatMode) {
		AnimationSet animationSet = new AnimationSet(true);
		// One full turn about the view's centre, with the pivot at half its own width and height.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(Duration);
		rotateAnimation.setRepeatCount(RepeatCount);
		rotateAnimation.setRepeatMode(RepeatMode);
		rotateAnimation.setInterpolator(v.getContext(), android.R.anim.decelerate_interpolator);
		animationSet.addAnimation(rotateAnimation);
		v.startAnimation(animationSet);
	}

	/**
	 * 闪烁动画
	 */
	public static void startFlashing(final View view, boolean RepeatCount, int SPEED) {
		// The blink runs from fully transparent to opaque in 50 ms and reverses, repeating forever
		// when RepeatCount is true.
		final Animation animation = new AlphaAnimation(0, 1);
		animation.setDuration(50);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setRepeatCount(0);
		if (RepeatCount) {
			animation.setRepeatCount(Animation.INFINITE);
		}
		// The offset is 1000 ms by default, 200 for FAST and 500 for SLOW. The progress dialog
		// passes 0, so it gets 500.
		animation.setStartOffset(1000);

		if (SPEED == ANIMATION_SPEED_FAST) {
			animation.setStartOffset(200);
		}
		if (SPEED == ANIMATION_SPEED_SLOW) {
			animation.setStartOffset(500);
		}
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.startAnimation(animation);
			}
		}, 100);
	}

	/***
	 * 循环旋转
	 ****/
	public static void startRotate(final View view, boolean lefttoright, int SPEED) {
		final Animation animation;
		// Clockwise for lefttoright, otherwise 360 back to 0. It repeats forever at a linear pace.
		if (lefttoright) {
			animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		} else {
			animation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		}
		animation.setRepeatCount(-1);
		animation.setInterpolator(new LinearInterpolator());
		animation.setStartOffset(0);
		animation.setRepeatMode(Animation.RESTART);
		// A turn takes 2000 ms by default, 500 for FAST and 1000 for SLOW.
		animation.setDuration(2000);
		if (SPEED == ANIMATION_SPEED_FAST) {
			animation.setDuration(500);
		}
		if (SPEED == ANIMATION_SPEED_SLOW) {
			animation.setDuration(1000);
		}
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.startAnimation(animation);
			}
		}, 100);
	}

	/**
	 * 3D翻转动画
	 */
	public static void start3DRotate(final View view, float centerX, float centerY, int startDegree, int endDegree, Animation.AnimationListener animationListener, boolean flag) {
		Rotate3dAnimation anim =
			new Rotate3dAnimation(startDegree, endDegree, centerX, centerY, 0.0f, flag);
		anim.setDuration(500);
		// fillAfter keeps the end angle once the animation stops.
		anim.setFillAfter(true);
		anim.setInterpolator(new DecelerateInterpolator());
		if (animationListener != null) {
			anim.setAnimationListener(animationListener);
		}
		view.startAnimation(anim);
	}

	/**
	 * 3D翻转动画
	 */
	public static class Rotate3dAnimation extends Animation {
		private final float mFromDegrees;
		private final float mToDegrees;
		private final float mCenterX;
		private final float mCenterY;
		/**
		 * Z distance the camera moves: with mReverse it goes from 0 out to this depth, otherwise
		 * from this depth back to 0.
		 */
		private final float mDepthZ;
		private final boolean mReverse;
		private Camera mCamera;

		public Rotate3dAnimation(float fromDegrees, float toDegrees,
								 float centerX, float centerY, float depthZ, boolean reverse) {
			mFromDegrees = fromDegrees;
			mToDegrees = toDegrees;
			mCenterX = centerX;
			mCenterY = centerY;
			mDepthZ = depthZ;
			mReverse = reverse;
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// Created here because the framework calls initialize before any applyTransformation.
			mCamera = new Camera();
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			final float fromDegrees = mFromDegrees;
			// Linear blend of the two angles: from 0 to 90 at interpolatedTime 0.5 gives 45.
			float degrees = fromDegrees + ((mToDegrees - fromDegrees) * interpolatedTime);
			final float centerX = mCenterX;
			final float centerY = mCenterY;
			final Camera camera = mCamera;
			final Matrix matrix = t.getMatrix();
			// save and restore keep each frame's translate and rotate from piling up on the shared
			// camera.
			camera.save();
			if (mReverse) {
				camera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
			} else {
				camera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
			}
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			// Shifting to the origin before the rotation and back after makes it pivot on
			// (centerX, centerY).
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}
}
