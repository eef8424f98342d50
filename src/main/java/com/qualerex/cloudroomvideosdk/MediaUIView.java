/*
 * Shows one resource's media stream in a GL texture view. While attached, it listens to meeting
 * media events and records which resource is playing. On each data notification it pulls the
 * latest frame and hands it to update as YUV420P. getDrawingImg gives an RGB image of the same
 * resource, and clearMessage drops any frame fetch still queued.
 */
package com.qualerex.cloudroomvideosdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qualerex.cloudroomvideosdk.model.MEDIA_STOP_REASON;
import com.qualerex.cloudroomvideosdk.model.MediaFrame;
import com.qualerex.cloudroomvideosdk.model.ScreenShareImg;
import com.qualerex.cloudroomvideosdk.model.Size;
import com.qualerex.cloudroomvideosdk.model.VIDEO_FORMAT;

/**媒体显示窗口
 */
public class MediaUIView extends CRGLTextureView {

	private static final String TAG = "MediaUIView";
	public MediaUIView(Context context) {
		super(context);
	}

	public MediaUIView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MediaUIView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@SuppressLint("NewApi")
	public MediaUIView(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	/**
	 * Set on media start and cleared on stop. Null means nothing is playing, which makes
	 * getDrawingImg return null.
	 */
	String mMediaUserID = null;
	
	private CRMeetingCallback mCallback = new CRMeetingCallback(){
		@Override
		public void notifyMediaStart(String resID) {
			clear();
			mMediaUserID = resID;
		}

		@Override
		public void notifyMediaStop(String resID,MEDIA_STOP_REASON reason) {
			clear();
			mMediaUserID = null;
		}

		@Override
		public void notifyMediaOpened(int mediaType,Size size) { }

		@Override
		public void notifyMediaData(String userID, int mediaType) {
			// One shared runnable is removed and then re-posted, so a burst of notifications
			// collapses into one pending fetch that uses the last userID given.
			mMainHandler.removeCallbacks(mMediaDataRunnable);
			mMediaDataRunnable.userID = userID;
			mMainHandler.post(mMediaDataRunnable);
		}

		@Override
		public void notifyMediaPause(String resID, boolean paused) { }
	};
	
	class MediaDataRunnable implements Runnable{

		public String userID = null;
		@Override
		public void run() {
			// A view that is hidden or gone skips the fetch. Frames with a null or empty buffer
			// are dropped as well.
			if (getVisibility() != View.VISIBLE)
				return;
			MediaFrame frame = QualerexVideoMeeting.getInstance().getMediaImg(userID);
			boolean hasData = frame !=null && frame.buf!=null && frame.buf.length > 0;
	    	if(!hasData)return;
	    	update(frame.buf, frame.w , frame.h, VIDEO_FORMAT.VFMT_YUV420P,frame.frameTime);
		}
		
	}
	MediaDataRunnable mMediaDataRunnable = new MediaDataRunnable();
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Listening is tied to attachment, so a detached view receives no media events.
		QualerexVideoMeeting.getInstance().registerCallback(mCallback);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		QualerexVideoMeeting.getInstance().unregisterCallback(mCallback);
	}

	@Override
	protected ScreenShareImg getDrawingImg() {
		// The field is copied to a local so that a stop clearing it between the null check and the
		// SDK call cannot pass null.
		String userID = mMediaUserID;
		ScreenShareImg scrrenImg = new ScreenShareImg();
		if(userID != null && QualerexVideoMeeting.getInstance().getMediaRGBImg(userID,scrrenImg))
			return scrrenImg;
		return null;
	}

	@Override
	protected void clearMessage() {
		mMainHandler.removeCallbacks(mMediaDataRunnable);
	}

}
