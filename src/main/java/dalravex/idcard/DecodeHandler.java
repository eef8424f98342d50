/*
 * Handles messages on the decode thread's looper. A DECODE message runs the recognition engine on
 * one frame and posts the outcome to CaptureActivity's main handler, which decides whether to
 * request another frame; QUIT ends the loop.
 */
package dalravex.idcard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXIDCardResult;

/**
 * Runs on the decode thread: reads the card on each preview frame sent by CaptureActivity and
 * answers it with DECODE_SUCCEEDED (the result) or DECODE_FAILED (send the next frame).
 */
final class DecodeHandler extends Handler {
	static final int DECODE = 1001;
	static final int DECODE_SUCCEEDED = 1002;
	static final int DECODE_FAILED = 1003;
	static final int QUIT = 1006;

	private final CaptureActivity activity;
	/**
	 * Once this is false, every later message is ignored.
	 */
	private boolean running = true;

	DecodeHandler(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// Frames still queued after QUIT are dropped without decoding.
		if (!running) {
			return;
		}
		switch (message.what) {
			case DECODE:
				decode((byte[]) message.obj, message.arg1, message.arg2);
				break;
			case QUIT:
				running = false;
				Looper looper = Looper.myLooper();
				if (looper != null) {
					looper.quit();
				}
				break;
			default:
				break;
		}
	}

	private void decode(byte[] data, int width, int height) {
		// The side is read for each frame, so a side switch applies from the next frame on.
		EXIDCardResult re = DALRAVEXEngine.recognizeFrame(data, width, height, IDCardManager.getInstance().isFrontSide());
		Handler answer = activity.getHandler();
		if (answer == null) {
			return;
		}
		// A null result means nothing was read, and the answer makes the activity request another
		// frame.
		if (re != null) {
			Message.obtain(answer, DECODE_SUCCEEDED, re).sendToTarget();
		} else {
			Message.obtain(answer, DECODE_FAILED).sendToTarget();
		}
	}
}
