/*
 * Runs a scan loop that passes one frame at a time between the main thread and a decode thread.
 * Each preview frame is requested as a one-shot callback and posted to DecodeThread's handler. The
 * decoder's answer comes back to the main-thread handler, which either asks for the next frame or
 * records the result in IDCardManager. The paused flag blocks new frame requests while the
 * caller's overlay shows a result. Every exit path sets a result code and then calls end, which
 * reports once, cancels the timeout, frees the camera and finishes.
 */
package dalravex.idcard;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import dalravex.exocrengine.EXIDCardResult;

/**
 * Scanning screen of the ID card: camera preview, the side's prompt (or the caller's own view),
 * frames read on DecodeThread. A card read ends it with RESULT_SUCCESS, the back key with
 * RESULT_CANCELED, the timeout (IDCardManager.setTimeout) with RESULT_FAILED, no camera with
 * RESULT_ERROR; IDCardManager then tells the caller.
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	/**
	 * These codes differ from DecodeHandler's because both sets arrive at the same main-thread
	 * handler switch.
	 */
	static final int MSG_REFRESH = 1004;
	static final int MSG_PAUSE = 1005;
	static final int MSG_TIMEOUT = 1008;
	static final int MSG_TOGGLE = 1007;

	private Camera camera;
	private DecodeThread decodeThread;
	private TextView promptView;
	private boolean paused;
	private boolean finishedWithResult;

	/**
	 * Bound to the main looper, so this handler touches the flags and the camera only from the
	 * main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case DecodeHandler.DECODE_SUCCEEDED:
					IDCardManager manager = IDCardManager.getInstance();
					manager.setResult((EXIDCardResult) msg.obj);
					manager.setResultCode(IDCardManager.IDCallBack.RESULT_SUCCESS);
					// With a caller's view, the result is kept, the overlay is shown and scanning
					// pauses until MSG_REFRESH or MSG_TOGGLE resumes it; without one, the screen
					// ends at once.
					if (manager.isViewSet()) {
						manager.setOverlayVisibleForView(true);
						paused = true;
					} else {
						end();
					}
					break;
				case DecodeHandler.DECODE_FAILED:
				// A failed frame and a refresh both clear paused and request one more frame, so
				// only one frame is in flight at a time.
				case MSG_REFRESH:
					paused = false;
					requestFrame();
					break;
				case MSG_PAUSE:
					paused = true;
					break;
				case MSG_TOGGLE:
					// The side may have changed, so the prompt is refreshed before scanning
					// resumes.
					updatePrompt();
					paused = false;
					requestFrame();
					break;
				case MSG_TIMEOUT:
					IDCardManager.getInstance().setResultCode(IDCardManager.IDCallBack.RESULT_FAILED);
					end();
					break;
				default:
					break;
			}
		}
	};

	Handler getHandler() {
		return handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		IDCardManager manager = IDCardManager.getInstance();
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		SurfaceView surface = new SurfaceView(this);
		surface.getHolder().addCallback(this);
		root.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		View overlay = manager.getOverlay();
		if (manager.isViewSet() && overlay != null) {
			// A view can have only one parent, so an overlay still attached elsewhere is detached
			// before being added.
			if (overlay.getParent() instanceof ViewGroup) {
				((ViewGroup) overlay.getParent()).removeView(overlay);
			}
			root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			promptView = new TextView(this);
			promptView.setTextColor(manager.getTextColor());
			promptView.setGravity(Gravity.CENTER);
			root.addView(promptView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
			updatePrompt();
		}
		setContentView(root);
		decodeThread = new DecodeThread(this);
		decodeThread.start();
		manager.setCaptureActivity(this);
		if (manager.hasTimeout()) {
			// A timeout of, say, 30000 ms posts MSG_TIMEOUT 30 seconds later, unless end removes
			// it first.
			handler.sendEmptyMessageDelayed(MSG_TIMEOUT, manager.getTimeout());
		}
	}

	private void updatePrompt() {
		if (promptView != null) {
			IDCardManager manager = IDCardManager.getInstance();
			promptView.setText(manager.isFrontSide() ? manager.getFrontPrompt() : manager.getBackPrompt());
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Camera.open returns null when there is no back camera; the next call then throws,
			// and the catch ends the screen with RESULT_ERROR.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			requestFrame();
		} catch (Exception e) {
			if (camera != null) {
				camera.release();
				camera = null;
			}
			IDCardManager.getInstance().setResultCode(IDCardManager.IDCallBack.RESULT_ERROR);
			end();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	private void requestFrame() {
		// Nothing is requested without a camera or while paused; the one-shot callback delivers a
		// single frame per request.
		if (camera != null && !paused) {
			camera.setOneShotPreviewCallback(this);
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		Handler decode = decodeThread == null ? null : decodeThread.getHandler();
		if (decode == null || cam == null) {
			return;
		}
		Camera.Size size = cam.getParameters().getPreviewSize();
		// Width and height go in arg1 and arg2 and the frame bytes in obj, the layout
		// DecodeHandler.handleMessage reads.
		Message.obtain(decode, DecodeHandler.DECODE, size.width, size.height, data).sendToTarget();
	}

	@Override
	protected void onResume() {
		super.onResume();
		IDCardManager.getInstance().notifyViewResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		IDCardManager.getInstance().notifyViewPause();
	}

	@Override
	public void onBackPressed() {
		IDCardManager.getInstance().setResultCode(IDCardManager.IDCallBack.RESULT_CANCELED);
		end();
	}

	/** Tells the caller the result kept in IDCardManager and closes the screen. */
	private void end() {
		// Several paths can call end (success, timeout, back, camera error); this flag lets only
		// the first one report and finish.
		if (finishedWithResult) {
			return;
		}
		finishedWithResult = true;
		// Removing the timeout stops a later MSG_TIMEOUT from overwriting the result code.
		handler.removeMessages(MSG_TIMEOUT);
		releaseCamera();
		IDCardManager.getInstance().notifyResult();
		finish();
	}

	private void releaseCamera() {
		if (camera != null) {
			// Clearing the callback before stopping means no frame arrives after the camera is
			// released.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Pending main-thread messages are dropped so none reach the destroyed screen, and QUIT
		// stops the decode thread's looper.
		handler.removeCallbacksAndMessages(null);
		Handler decode = decodeThread == null ? null : decodeThread.getHandler();
		if (decode != null) {
			decode.sendEmptyMessage(DecodeHandler.QUIT);
		}
		IDCardManager manager = IDCardManager.getInstance();
		manager.setCaptureActivity(null);
		manager.releaseView();
		super.onDestroy();
	}
}
