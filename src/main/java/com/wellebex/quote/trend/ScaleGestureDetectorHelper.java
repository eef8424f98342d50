/*
 * Turns a whole pinch gesture into one zoom decision. The listener sums scaleFactor - 1 over every
 * scale step and, when the gesture ends, calls zoomIn for a positive sum and zoomOut for a
 * negative one.
 */
package com.wellebex.quote.trend;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 描述：包含缩放手势的回调接口
 */

public class ScaleGestureDetectorHelper extends ScaleGestureDetector {

	public ScaleGestureDetectorHelper(Context context, ScaleCallback helper) {
		super(context, new RealOnScaleGestureListener(helper));
	}

	public boolean handleTouchEvent(MotionEvent event) {
		// Events with fewer than two pointers never reach the detector.
		if (event == null || event.getPointerCount() < 2) {
			return false;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * 描述：实际的手势监听器
	 */
	private static class RealOnScaleGestureListener implements OnScaleGestureListener {

		private ScaleCallback callback;

		private float scaleSum = 0;

		private RealOnScaleGestureListener(ScaleCallback callback) {
			this.callback = callback;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			scaleSum = 0;
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			if (scaleSum > 0) {
				callback.zoomIn();
			} else if (scaleSum < 0){
				callback.zoomOut();
			}
			scaleSum = 0;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			if (detector != null) {
				float factor = detector.getScaleFactor();
				// Example: factors 1.1 and 0.95 sum to 0.05, which gives zoomIn; a sum of exactly
				// 0 triggers neither callback.
				scaleSum = scaleSum + factor - 1;
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 描述：缩放回调接口
	 */
	public interface ScaleCallback {
		void zoomIn();

		void zoomOut();
	}
}
