/*
 * Feeds every touch event on its view to a GestureDetector whose listener turns a fling into one
 * of four callbacks, which do nothing unless overridden.
 */
package com.daldeno.couscousapp;

import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Calls onSwipeRight, onSwipeLeft, onSwipeTop or onSwipeBottom for a fling in that direction on
 * the view it is set on; subclasses override the directions they handle.
 */
public class OnSwipeTouchListener implements OnTouchListener {

	// A fling shorter than this, or slower than this in pixels per second, is no swipe.
	private static final int SWIPE_THRESHOLD = 100;
	private static final int SWIPE_VELOCITY_THRESHOLD = 100;

	private final GestureDetector gestureDetector = new GestureDetector(new GestureListener());

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	private final class GestureListener extends SimpleOnGestureListener {

		// Taking the down event is what lets the rest of the gesture reach this listener.
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			float diffX = e2.getX() - e1.getX();
			float diffY = e2.getY() - e1.getY();
			// The longer axis decides the direction; a fling exactly as long across as down counts
			// as vertical.
			if (Math.abs(diffX) > Math.abs(diffY)) {
				if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
					if (diffX > 0) {
						onSwipeRight();
					} else {
						onSwipeLeft();
					}
					return true;
				}
			} else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
				// Screen y grows downward, so a positive diffY is a swipe toward the bottom.
				if (diffY > 0) {
					onSwipeBottom();
				} else {
					onSwipeTop();
				}
				return true;
			}
			// Too short or too slow on its axis, e.g. 50 pixels across, so no callback fires and
			// the event is not consumed.
			return false;
		}
	}

	public void onSwipeRight() {
	}

	public void onSwipeLeft() {
	}

	public void onSwipeTop() {
	}

	public void onSwipeBottom() {
	}

}
