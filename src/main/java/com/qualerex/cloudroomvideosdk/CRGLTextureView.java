/*
 * Hosts a TextureView inside a black RelativeLayout and draws incoming video frames into that
 * view's SurfaceTexture. The frames go through a render object that is created lazily, on the
 * first frame that arrives once a surface exists. The SurfaceTextureListener callbacks keep track
 * of the current surface. update records each frame's size and time, re-lays out the child when
 * the size changes, then creates a render for the frame's format if needed and passes the frame
 * on. The child's bounds are recomputed on every size change, layout pass, scale-type change and
 * frame-size change, so the picture is letterboxed, cropped or stretched. Subclasses supply
 * clearMessage and getDrawingImg, and the latter feeds snapshot export to a file or a Base64
 * string.
 */
package com.qualerex.cloudroomvideosdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import com.qualerex.cloudroomvideosdk.model.ScreenShareImg;
import com.qualerex.cloudroomvideosdk.model.VIDEO_FORMAT;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/*
 * OpenGL Texture View
 */

abstract class CRGLTextureView extends RelativeLayout implements TextureView.SurfaceTextureListener {
	private static final String TAG="CRGLTextureView";

	protected static final int MSG_REV_PIC_DATA = 20;


	public static final int SCALE_TYPE_CENTERINSIDE = 0; //默认，按比例缩放,不裁切
	public static final int SCALE_TYPE_CENTERCROP = 1; 	//按比例缩放,裁切
	public static final int SCALE_TYPE_FITXY = 2; 		//不按比例，最大化


	/**
	 * Null until update sees a frame while a surface exists, and set back to null when the surface
	 * is destroyed; only update creates it.
	 */
	private CRGLBaseRender mGLFrameRender = null;
	/**
	 * Non-null between onSurfaceTextureAvailable and onSurfaceTextureDestroyed or
	 * resetTextureView; update drops frames while it is null.
	 */
	private SurfaceTexture mSurfaceTexture =null;

	protected int mCacheFrameCount =0; //缓存的帧数

	private int mScaleType=SCALE_TYPE_CENTERINSIDE; //缩放类型

	/**
	 * Size of the last frame passed to update; zero means no picture, which makes
	 * updateTextureViewSize fill the whole view.
	 */
	private int mPicFrameWidth =0;
	private int mPicFrameHeight =0;
	private long mPicFrameTime=0; //图像的时间

	private TextureView mTextureView=null;

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the view, normally
	 * the main thread.
	 */
	protected Handler mMainHandler=new Handler();

	public CRGLTextureView(Context context) {
		super(context);
		init();
	}

	public CRGLTextureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CRGLTextureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@SuppressLint("NewApi")
	public CRGLTextureView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init();
	}

	/**
	 * Runs from each constructor and again from resetTextureView; each call adds a fresh
	 * TextureView listened to by this view, so any old child must be removed first.
	 */
	private void init(){
		setBackgroundResource(android.R.color.black);
		setGravity(Gravity.CENTER);
		
		mTextureView=new TextureView(getContext());
		addView(mTextureView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		mTextureView.setSurfaceTextureListener(this);
	}

	public boolean isKeepAspectRatio() {
		return mScaleType != SCALE_TYPE_FITXY;
	}

	/**
	 * true selects the default centre-inside mode and false selects FITXY, so passing true also
	 * replaces an earlier CENTERCROP setting.
	 */
	public void setKeepAspectRatio(boolean keepAspectRatio) {
		setScaleType(keepAspectRatio? SCALE_TYPE_CENTERINSIDE:SCALE_TYPE_FITXY);
	}


	public int getScaleType() {
		return mScaleType;
	}

	public void setScaleType(int scaleType) {
		// Re-layout happens only on a real change; any value other than FITXY counts as keeping
		// the aspect ratio.
		if (mScaleType == scaleType){
			return;
		}
		mScaleType = scaleType;
		updateTextureViewSize();
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		Log.i(TAG, "onSurfaceTextureAvailable:"+ this + "  " + width + "x" + height);
		// Only stores the surface; the render is created later by update, so nothing is drawn
		// until the next frame arrives.
		mSurfaceTexture=surface;
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		Log.i(TAG, "onSurfaceTextureDestroyed "+this);
		// The render goes with the surface; returning true lets the TextureView release the
		// SurfaceTexture itself.
		mSurfaceTexture=null;
		destoryFrameRender();
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		mSurfaceTexture=surface;
		// A render created later reads the TextureView's current size in createFrameRender
		// instead.
		if (mGLFrameRender != null) {
			mGLFrameRender.onSurfaceChanged(width, height);
		}
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		mSurfaceTexture=surface;
	}

	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	protected boolean isTextureAvailable(){
		return mSurfaceTexture !=null;
	}

	protected void update(byte[] data, int frameWidth, int frameHeight, VIDEO_FORMAT format, long timestamp){
		// Size and time are recorded even when the frame cannot be drawn, so the getters and the
		// layout reflect the latest frame before a surface exists.
		boolean sizeChanged = ( mPicFrameWidth != frameWidth || mPicFrameHeight != frameHeight);

		mPicFrameWidth =frameWidth;
		mPicFrameHeight =frameHeight;
		mPicFrameTime=timestamp;

		if (sizeChanged){
			updateTextureViewSize();
		}

		if (mSurfaceTexture ==null){
			return;
		}
		
		if(mGLFrameRender ==null){
			createFrameRender(format);
		}
		if(mGLFrameRender ==null){
			return;
		}
		
		// The render type is chosen from the format of the first frame drawn; later frames of
		// another format still go to that same render.
		mGLFrameRender.updateFrame(data, frameWidth, frameHeight, format, timestamp);
	}

	@Override
	protected void finalize() throws Throwable {
		// Releases the render if the view is collected without its surface having been destroyed.
		destoryFrameRender();
	}

	
	private void createFrameRender(VIDEO_FORMAT format){
		if(mGLFrameRender !=null || mSurfaceTexture ==null){
			return;
		}		
		// The render draws into the SurfaceTexture held now and is given the TextureView's current
		// pixel size at once.
		mGLFrameRender = CRGLBaseRender.createRender(format, mSurfaceTexture);
		mGLFrameRender.onSurfaceChanged(mTextureView.getWidth(),mTextureView.getHeight());
	}
	
	private void destoryFrameRender(){
		if(mGLFrameRender !=null){
			mGLFrameRender.destroyRender();
			mGLFrameRender =null;
		}
	}

	/**
	 * Zeroes the stored frame so isPicEmpty becomes true, lets the subclass drop pending messages,
	 * then blanks the render; the black frame is only requested while this view is VISIBLE, and
	 * the child keeps its old bounds until the next layout.
	 */
	public void clear(){ 
		mPicFrameWidth =0;
		mPicFrameHeight =0;
		mPicFrameTime =0;
				
		clearMessage();
		
		if (mGLFrameRender ==null){
			return;
		}
		
		//draw a black screen
		mGLFrameRender.clearRender();
		
		if (getVisibility() != View.VISIBLE){
			return;
		}
		mGLFrameRender.requestRender();
	}
	
	protected abstract void clearMessage();

	/**
	 * Sizes the child against this view: fit to width first, then switch to fit to height when the
	 * scale type needs it, then snap near-full sizes. Example: a 1080x1920 view with a 640x480
	 * frame gives a width fit of 1080x810.
	 */
	private void updateTextureViewSize() {
		int viewWidth = getWidth();
		int viewHeight = getHeight();

		int newTextureViewWidth=viewWidth;
		int newTextureViewHeight=viewHeight;
		if (isKeepAspectRatio() && mPicFrameWidth >0 && mPicFrameHeight >0){
			newTextureViewWidth = viewWidth;
			// 1080 / 640 * 480 = 810.
			newTextureViewHeight = (int)(viewWidth / (float)mPicFrameWidth * mPicFrameHeight);

			// CENTERINSIDE switches to height fit when width fit would overflow vertically;
			// CENTERCROP switches when width fit would leave bars, so the width overflows instead:
			// 1920 / 480 * 640 = 2560.
			if((newTextureViewHeight > viewHeight && mScaleType == SCALE_TYPE_CENTERINSIDE) //按比例缩放,不裁切
				||(newTextureViewHeight < viewHeight && mScaleType == SCALE_TYPE_CENTERCROP) //按比例缩放,裁切
				){
				newTextureViewHeight=viewHeight;
				newTextureViewWidth=(int) ((float)viewHeight/mPicFrameHeight*mPicFrameWidth);
			}
			// Sizes within 5% of the view are snapped to it, e.g. 1050 against 1080 differs by
			// about 2.8% and becomes 1080.
			if( viewWidth > 0 && viewHeight > 0) {
				if (Math.abs(1-newTextureViewWidth/(float)viewWidth) <= 0.05) {
					newTextureViewWidth = viewWidth;
				}
				if (Math.abs(1-newTextureViewHeight/(float)viewHeight) <= 0.05){
					newTextureViewHeight = viewHeight;
				}
			}
		}

		// Margins go negative when the child is larger: the CENTERCROP case of 2560 in 1080 gives
		// -740, so the child spans -740 to 1820.
		int leftMargin=(viewWidth-newTextureViewWidth)/2;
		int topMargin=(viewHeight-newTextureViewHeight)/2;

		// Calling layout directly overrides the child's MATCH_PARENT params, which is why onLayout
		// reapplies it after the parent's own pass.
		mTextureView.layout(leftMargin,topMargin, viewWidth-leftMargin, viewHeight-topMargin);
	}

	public void setZOrderMediaOverlay(boolean isMediaOverlay){
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateTextureViewSize();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	    super.onLayout(changed, l, t, r, b);
	    updateTextureViewSize();
	}

	//重置textureview
	protected void resetTextureView(){
		// Forgets the surface before swapping the child, so frames are dropped until the new
		// TextureView reports its surface.
		mSurfaceTexture=null;

		removeView(mTextureView);

		init();
	}
	//-----------------功能-------------------------------

	protected abstract ScreenShareImg getDrawingImg();

	/**
	 * Returns 0 on success and -1 when any step throws, including when getDrawingImg gives null;
	 * the bitmap is recycled and the stream closed either way, and errors while closing are
	 * ignored.
	 */
	public int savePicToFile(String filepath, Bitmap.CompressFormat format){
		Bitmap bitmap=null;
		BufferedOutputStream   bufferOutStream   = null;
		try{
			bitmap=getDrawingBitmap();
			File   f   = new File(filepath);
			bufferOutStream  = new BufferedOutputStream(new FileOutputStream(f));
			bitmap.compress(format, 100, bufferOutStream);
			bufferOutStream.flush();
		}catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			try {
				if (bitmap!=null){
					bitmap.recycle();
				}
				bufferOutStream.close();
			} catch (Exception e) {
			}
		}
		return 0;
	}

	/**
	 * Returns the compressed snapshot as Base64 with DEFAULT flags, which wrap lines, or null when
	 * no image is available or compression fails.
	 */
	public String savePicToBase64(Bitmap.CompressFormat format){
		Bitmap bitmap=null;
		ByteArrayOutputStream stream=null;
		String base64Str=null;
		try{
			bitmap=getDrawingBitmap();

			stream=new ByteArrayOutputStream();
			bitmap.compress(format, 100, stream);
			byte[] bytes=stream.toByteArray();
			base64Str= Base64.encodeToString(bytes, Base64.DEFAULT);
		}catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (bitmap!=null){
					bitmap.recycle();
				}
				stream.close();
			} catch (Exception e) {
			}
		}
		return base64Str;
	}


	/**
	 * Builds an ARGB_8888 bitmap from the subclass's pixel array, which must hold at least
	 * rgbWidth*rgbHeight colours or createBitmap throws; returns null when there is no image.
	 */
	private Bitmap getDrawingBitmap(){
		ScreenShareImg img=getDrawingImg();
		Bitmap bitmap;
		if (img!=null){
			bitmap= Bitmap.createBitmap(img.rgbDat,img.rgbWidth,img.rgbHeight,Bitmap.Config.ARGB_8888);
		}else{
			bitmap=null;
		}
		return bitmap;
	}
	//-----------属性------------------------------------

	public int getPicWidth() {
		return mPicFrameWidth;
	}


	public int getPicHeight() {
		return mPicFrameHeight;
	}


	public long getPicFrameTime() {
		return mPicFrameTime;
	}


	/**
	 * True before the first frame and after clear.
	 */
	public boolean isPicEmpty(){
		return mPicFrameWidth <=0 || mPicFrameHeight <=0;
	}

	
}
