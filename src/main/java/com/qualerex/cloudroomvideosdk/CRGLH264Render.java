/*
 * Decodes H.264 data with a MediaCodec decoder that outputs straight to a Surface wrapping the
 * SurfaceTexture. onUpdateRenderFrame queues incoming frames in mFrames. Each redraw message takes
 * one queued frame, reconfigures the decoder whenever width or height changes, and feeds the frame
 * with a timestamp relative to the first frame since that configure. It then drains any ready
 * output buffers to the surface. A delayed, self-rescheduling message keeps draining output
 * between frames. Everything runs on the base class's render thread, so the frame list and codec
 * are only touched there.
 */
package com.qualerex.cloudroomvideosdk;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.qualerex.cloudroomvideosdk.model.VIDEO_FORMAT;

import java.nio.ByteBuffer;
import java.util.LinkedList;

@SuppressLint({"DefaultLocale", "NewApi" })
class CRGLH264Render extends CRGLBaseRender {
	private static final String TAG = "CRH264FrameRender";

	private final static String MINE = "video/avc";

	// Must differ from the base class's message codes 2 and 3, because unmatched messages fall
	// through to super.handleMessage.
	private final static int MSG_DEQUEUE_OUTPUT_BUFFER = 0x001e;
	
	private int	mVideoWidth = NULL_VALUE;
	private	int mVideoHeight = NULL_VALUE;
	// Timestamp of the first frame since the last configure, and the zero point for presentation
	// times.
	private long firstFrameTime = NULL_VALUE;

	private LinkedList<Frame> mFrames = new LinkedList<Frame>();
	
	private  Surface mSurface = null;
	
	private MediaCodec mMediaCodec = null;
	
	public CRGLH264Render(VIDEO_FORMAT format, SurfaceTexture surfaceView) {
		super(format, surfaceView);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_DEQUEUE_OUTPUT_BUFFER:
				// A zero timeout keeps the render looper from blocking while it polls.
				dequeueAndRenderOutputBuffer(0);
				mRenderHandler.removeMessages(MSG_DEQUEUE_OUTPUT_BUFFER);
				// Reschedules itself. The delay is in milliseconds, so 20000 means every 20
				// seconds.
				mRenderHandler.sendEmptyMessageDelayed(MSG_DEQUEUE_OUTPUT_BUFFER, 20000);
				return true;
		}
		return super.handleMessage(msg);
	}
	
	class Frame{
		byte[] dataBytes = null;
		int width = NULL_VALUE;
		int height = NULL_VALUE;
		VIDEO_FORMAT fmt = VIDEO_FORMAT.VFMT_UNKNOW;
		boolean bIFrame = false;
		long frameTime = 0;
	}
	
	@Override
	protected final void onRendererSurface() {
		if (mSurface == null || mSurfaceTexture == null){
			return;
		}
		
		// One queued frame is consumed per redraw. Frames that fail the checks below are dropped,
		// not retried.
		Frame temp = mFrames.pollFirst();
		if (temp == null){
			return;
		}
		if (temp.width <= 0 || temp.height <= 0 || temp.dataBytes == null || temp.dataBytes.length <= 0){
			return;
		}
		// True for the first frame and on any size change. If configuring fails, this frame is
		// dropped and sizes stay unset, so the next frame retries.
		if (this.mVideoWidth != temp.width || this.mVideoHeight != temp.height){
			if (!configureMediaCodec(temp.width, temp.height)){
				return;
			}
			mRenderHandler.removeMessages(MSG_DEQUEUE_OUTPUT_BUFFER);
			mRenderHandler.sendEmptyMessageDelayed(MSG_DEQUEUE_OUTPUT_BUFFER, 10000);
			firstFrameTime = temp.frameTime;
		}
		try {
			ByteBuffer[] buff = mMediaCodec.getInputBuffers();
			
			int index = NULL_VALUE;
			// Spins until an input slot frees, draining output on each pass so the decoder can
			// release inputs.
			while (true) {
				index = mMediaCodec.dequeueInputBuffer(0);
				if (index >= 0) {
					break;
				}
				dequeueAndRenderOutputBuffer(0);
			}
			ByteBuffer buffer = buff[index];
			buffer.clear();
			buffer.rewind();
			buffer.put(temp.dataBytes, 0, temp.dataBytes.length);
			
			// Treats frameTime as milliseconds: firstFrameTime 1000 and frameTime 1040 give 40 ms
			// × 1000 = 40000 µs.
			long ptsus = (temp.frameTime - firstFrameTime) * 1000;  
			mMediaCodec.queueInputBuffer(index, 0/* offset */,
					temp.dataBytes.length, ptsus/* pts */, 0 /* flags */);
			// Waits up to 5000 µs for decoded output after queuing.
			dequeueAndRenderOutputBuffer(5000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Returns true if at least one buffer was released to the surface. It keeps looping while
	// buffers arrive and stops on try-again, a buffers or format change, or any exception.
	public boolean dequeueAndRenderOutputBuffer(final int timeoutUs) {
		int renderNum = 0;
		while (true) {
			try {
				MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
				int index = mMediaCodec.dequeueOutputBuffer(bufferInfo, timeoutUs);
				boolean rendered;
				if (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
					switch (index) {
					case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
					case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
					case MediaCodec.INFO_TRY_AGAIN_LATER:
						rendered = false;
						break;
					default:
						++renderNum;
						// Passing true renders the buffer onto the output Surface as it is
						// released.
						mMediaCodec.releaseOutputBuffer(index, true);
						rendered = true;
						break;
					}
				} else {
					rendered = false;
				}
				// keep draining only while output buffers are being rendered
				if (rendered) {
					continue;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}

		return renderNum > 0;
	}
	
	@Override
	protected void onRenderCreate() {
		try{
            // The decoder outputs into this Surface, which feeds the SurfaceTexture.
            mSurface = new Surface(mSurfaceTexture);
			mMediaCodec = MediaCodec.createDecoderByType(MINE);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onUpdateRenderFrame(byte[] dataBytes, int width, int height, long frameTime) {
		// A frame starting with a sequence parameter set discards older queued frames, so decoding
		// resumes from it.
		boolean bIFrame = isIFrame(dataBytes);
		if (bIFrame){
			mFrames.clear();
		}
		Frame temp = new Frame();
		temp.dataBytes = dataBytes;
		temp.width = width;
		temp.height = height;
		temp.bIFrame = bIFrame;
		temp.frameTime = frameTime;
		mFrames.addLast(temp);
	}
	
	// Looks for a 4-byte or 3-byte Annex B start code followed by NAL header 0x67, which is a
	// sequence parameter set. Data shorter than 5 bytes is never treated as such.
	private boolean isIFrame(byte[] prm_pcMediaData){
		if (prm_pcMediaData.length < 5){
			return false;
		}
		if( (0 == prm_pcMediaData[0] && 0 == prm_pcMediaData[1] && 0 == prm_pcMediaData[2] 
				&& 1 == prm_pcMediaData[3] && 0x67 == prm_pcMediaData[4])
				||
				(0 == prm_pcMediaData[0] && 0 == prm_pcMediaData[1] 
						&& 1 == prm_pcMediaData[2] && 0x67 == prm_pcMediaData[3]) ){
			return true;
		}
		return false;
	}

	@Override
	protected void onRenderDestroy() {
		// Stops the output polling before the codec is released.
		mRenderHandler.removeMessages(MSG_DEQUEUE_OUTPUT_BUFFER);
		mSurface = null;
		if (mMediaCodec != null) {
			mMediaCodec.release();
		}
		mMediaCodec = null;
		
		// Resets the sizes so the first frame after a new create triggers a fresh configure.
		this.mVideoWidth = NULL_VALUE;
		this.mVideoHeight = NULL_VALUE;
	}

	// Nothing to clear. The base class still redraws after this call.
	@Override
	protected void onClearRender() {
	}
	
	private boolean configureMediaCodec(int width, int height){
		try {
			// Stops the codec only if a previous configure succeeded, since configure needs a
			// stopped codec.
			if (this.mVideoWidth != NULL_VALUE && this.mVideoHeight != NULL_VALUE){
				mMediaCodec.stop();
			}
			MediaFormat mediaFormat = MediaFormat.createVideoFormat(MINE, width, height); 
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, 17);
			mMediaCodec.configure(mediaFormat, mSurface, null, 0 /* Decoder */);
			mMediaCodec.start();
			this.mVideoWidth = width;
			this.mVideoHeight = height;
			Log.d(TAG, "configureMediaCodec width:" + width + " height:" + height); 
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing the sizes makes the next frame retry the configure without calling stop
			// first.
			this.mVideoWidth = NULL_VALUE;
			this.mVideoHeight = NULL_VALUE;
		}
		return false;
	}
}
