/*
 * Base for video renderers that do all their work on one dedicated HandlerThread. The constructor
 * starts the thread. createRender picks a subclass by format and queues its onRenderCreate.
 * Frames, redraws, clears, viewport changes and teardown are then posted to the same looper, so
 * subclasses touch GL or codec state from a single thread, in posting order. Redraw requests are
 * coalesced by removing any pending surface message before a new one is sent. Subclasses supply
 * the create, update, draw, clear and destroy steps.
 */
package com.qualerex.cloudroomvideosdk;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.qualerex.cloudroomvideosdk.model.SDK_LOG_LEVEL_DEF;
import com.qualerex.cloudroomvideosdk.model.VIDEO_FORMAT;

@SuppressLint("DefaultLocale")
abstract class CRGLBaseRender implements Handler.Callback{
	private static final String TAG = "CRFrameRender";
	
	private static final int MSG_RENDERER_SUFACE = 2;
	private static final int MSG_RENDERER_CLEAR = 3;
	/**
	 * Sentinel that subclasses use for a size or time that is not yet known.
	 */
	protected static final int NULL_VALUE = -1;
	
	protected VIDEO_FORMAT mFormat = VIDEO_FORMAT.VFMT_UNKNOW;
	
	HandlerThread mRenderThread = null;
	protected Handler mRenderHandler = null;
	
	protected SurfaceTexture mSurfaceTexture = null;
	
	public CRGLBaseRender(VIDEO_FORMAT fmt, SurfaceTexture surfaceView){
		mSurfaceTexture = surfaceView;
		this.mFormat = fmt;

		mRenderThread= new HandlerThread(TAG);
		mRenderThread.start();
		mRenderHandler = new Handler(mRenderThread.getLooper(), this);
	}
	
	private void startRender(){
		mRenderHandler.post(new Runnable() {
			@Override
			public void run() {
				onRenderCreate();
			}
		});
	}
	
	/**
	 * Returns null for any format other than YUV420P, ARGB32 and H264. Only a non-null render gets
	 * its create step queued, and the format and result are logged either way.
	 */
	static final CRGLBaseRender createRender(VIDEO_FORMAT fmt, SurfaceTexture surfaceView){
		CRGLBaseRender render = null;
		switch (fmt) {
		case VFMT_YUV420P:
        case VFMT_ARGB32:
            render = new CRGLFrameRender(fmt, surfaceView);
            break;
		case VFMT_H264:
			render = new CRGLH264Render(fmt, surfaceView);
			break;
        default:
			render = null;
			break;
		}
		if (render != null) {
			render.startRender();
		}
		QualerexVideoSDK.getInstance().writeLog(SDK_LOG_LEVEL_DEF.SDKLEVEL_INFO
				, "createRender fmt:" + fmt + " render:" + render); 
		return render;
	}
	
	public HandlerThread getRenderThread(){
		return mRenderThread;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_RENDERER_SUFACE:
			onRendererSurface();
			return true;
		// Clears first and then redraws, so the cleared state reaches the screen at once.
		case MSG_RENDERER_CLEAR:
			onClearRender();
			onRendererSurface();
			return true;
		}
		return false;
	}

	protected abstract void onRendererSurface();
	protected abstract void onUpdateRenderFrame(byte[] image, int width, int height, long frameTime);
	protected abstract void onRenderDestroy();
	protected abstract void onRenderCreate();
	protected abstract void onClearRender();


	protected final void requestRender(){
		// Dropping a queued redraw before sending keeps at most one pending. A burst of frames
		// therefore produces one draw each time the looper reaches it.
		mRenderHandler.removeMessages(MSG_RENDERER_SUFACE);
		mRenderHandler.sendEmptyMessage(MSG_RENDERER_SUFACE);
	}
	
	protected final void clearRender(){
		mRenderHandler.removeMessages(MSG_RENDERER_SUFACE);
		mRenderHandler.sendEmptyMessage(MSG_RENDERER_CLEAR);
	}
	
	protected final void destroyRender(){
		mRenderHandler.removeMessages(MSG_RENDERER_SUFACE);
		mRenderHandler.removeMessages(MSG_RENDERER_SUFACE);
		// Teardown is posted behind any work already queued. The looper quits only after
		// onRenderDestroy returns, and messages sent after that are never handled.
		mRenderHandler.post(new Runnable() {
			@Override
			public void run() {
				onRenderDestroy();
				mRenderThread.quit();
			}
		});
	}
	
	void onSurfaceChanged(final int width, final int height){
		mRenderHandler.post(new Runnable() {
			@Override
			public void run() {
				GLES20.glViewport(0, 0, width, height);
			}
		});
	}

	/**
	 * The format argument is not forwarded. Subclasses use the format fixed at construction.
	 */
	protected final void updateFrame(final byte[] dataBytes, final int width, final int height, final VIDEO_FORMAT format, final long frametime){
		mRenderHandler.post(new Runnable() {
			@Override
			public void run() {
				// Runs on the render thread: the subclass stores or uploads the frame first, then
				// a coalesced redraw is requested.
				onUpdateRenderFrame(dataBytes, width, height, frametime);
				requestRender();
			}
		});
	}

}
