/*
 * Runs a Looper on its own thread and builds the DecodeHandler there; getHandler waits on a
 * one-count latch until run has created that handler, so callers receive a handler bound to this
 * thread's loop.
 */
package dalravex.idcard;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {

	private final CaptureActivity activity;
	private Handler handler;
	private final CountDownLatch handlerReady;

	DecodeThread(CaptureActivity activity) {
		this.activity = activity;
		handlerReady = new CountDownLatch(1);
	}

	Handler getHandler() {
		try{
			handlerReady.await();
		} catch(InterruptedException e) {
		}
		return handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		handler = new DecodeHandler(activity);
		handlerReady.countDown();
		Looper.loop();
	}

}
