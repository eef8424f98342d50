/*
 * Shows a meeting's shared screen image and lets the local user draw pen strokes over it, while
 * also drawing marks that arrive through the meeting. The outer layout only hosts one inner view
 * that fills it. The inner view registers a meeting callback while attached, fetches decoded
 * frames on the handler's thread when new data is announced, and lays itself out centred inside
 * the parent so the whole image fits. Stroke points are kept in image pixels and multiplied by
 * mShowScale when drawn. A finished stroke is encoded into a byte sequence, sent through the
 * meeting singleton and also kept locally for redraws.
 */
package com.qualerex.cloudroomvideosdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.SDK_LOG_LEVEL_DEF;
import com.qualerex.cloudroomvideosdk.model.ScreenMarkData;
import com.qualerex.cloudroomvideosdk.model.ScreenShareImg;
import com.qualerex.cloudroomvideosdk.model.Size;
import com.qualerex.tool.AndroidTool;

import java.util.ArrayList;

@SuppressLint({"ClickableViewAccessibility","DrawAllocation"})
public class ScreenShareUIView extends LinearLayout{
	private final static String TAG = "ScreenShareUIView";
	
	public ScreenShareUIView(Context context) {
		super(context);
		initScreenShareView();
	}

	public ScreenShareUIView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScreenShareView();
	}

	public ScreenShareUIView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initScreenShareView();
	}

	@SuppressLint("NewApi")
	public ScreenShareUIView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initScreenShareView();
	}

	// The child fills this layout at first; its updateShowSize later re-lays it out to the image's
	// aspect ratio inside this parent.
	private void initScreenShareView()
	{
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
		View childView = new ScreenShareView(getContext());
		
		addView(childView,lp);
	}
	
	// The ordinal is written into byte 0 of each mark sequence and drawMark looks it up by index,
	// so reordering constants changes how stored marks are read.
	enum JobType {
		JS_NULL,
		JS_PEN,
		JS_BOLDPEN,
		JS_LINE,
		JS_ARROWLINE,
		JS_RECT,
		JobType_BUTT
	};
	
	// Used only for the stroke in progress; finished marks are sent with Color.RED and are redrawn
	// with each mark's own color.
	private int  mMarkColor = Color.RED;
	
	public int getMarkColor() {
		return mMarkColor;
	}

	// Nothing is invalidated here, so a new color shows on the next draw.
	public void setMarkColor(int mMarkColor) {
		this.mMarkColor = mMarkColor;
	}
	
	class ScreenShareView extends View{
		/**
		 * Frame fetching and setScreenImage run here because mScreenShareDataRunnable is posted to
		 * this handler.
		 */
		Handler mMainHandler = new Handler(); //UI thread
		ArrayList<ScreenMarkData> mAllMarkDatas = new ArrayList<ScreenMarkData>();
		/**
		 * Incremented once per sent mark; being a short, it wraps to negative after 32767.
		 */
		short mUseridSN = 0;
		/**
		 * Points are in image pixels (touch position divided by mShowScale), not view pixels.
		 */
		ArrayList<PointF> mMarkingPath = new ArrayList<PointF>();
		
		boolean mMarkEnable = false;
		boolean mMarkStarted = false;
		boolean mScreenShareStarted = false;
		
		Bitmap mScreenBitMap = null;
		float  mShowScale = 1;
		
		private Paint mPaint = null;
		/**
		 * When true, onDraw skips the background, the image and the stored marks, and draws only
		 * the current stroke.
		 */
		boolean mBRedrawMarking = false;
		
		private PaintFlagsDrawFilter mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		
		private OnTouchListener mOnTouchListener = new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Returning false lets the touch pass on to other handlers while marking is off.
				if(!mMarkEnable )
					return false;
				
				float touchX = event.getX();
				float touchY = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN){
					mMarkingPath.clear();
					// Example: with mShowScale 0.5, a touch at (100, 40) is stored as (200, 80).
					mMarkingPath.add(new PointF(touchX / mShowScale, touchY / mShowScale));
				}else if (event.getAction() == MotionEvent.ACTION_MOVE){
					mMarkingPath.add(new PointF(touchX / mShowScale, touchY / mShowScale));
					
					mBRedrawMarking = true;
					invalidate();
					mBRedrawMarking = false;
					
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					mMarkingPath.add(new PointF(touchX / mShowScale, touchY / mShowScale));
					
					// send the finished mark to the meeting
					ScreenMarkData markData = new ScreenMarkData();
					markData.userID = QualerexVideoMeeting.getInstance().getMyUserID();
					markData.color = Color.RED;
					markData.useridSN = mUseridSN++;
					final int seqCount = mMarkingPath.size();
					// Layout: byte 0 is the job type, bytes 1–2 the point count big-endian, then 4
					// bytes per point (x high, x low, y high, y low). Two points give 3+2*4 = 11
					// bytes; x = 300 becomes 0x01, 0x2C. Coordinates are truncated to int and only
					// their low 16 bits are kept.
					markData.mousePosSeq = new byte[3+seqCount*4];
					markData.mousePosSeq[0] = (byte)(JobType.JS_PEN.ordinal());
					markData.mousePosSeq[1] = (byte)(seqCount>>8&0xff);
					markData.mousePosSeq[2] = (byte)(seqCount&0xff);
					for (int pi = 0; pi < seqCount; ++pi) {
						PointF pointF = mMarkingPath.get(pi);
						int x = (int)pointF.x;
						int y = (int)pointF.y;
						markData.mousePosSeq[3+pi*4] = (byte)(x >> 8 & 0xff);
						markData.mousePosSeq[3+pi*4+1] = (byte)(x & 0xff);
						markData.mousePosSeq[3+pi*4+2] = (byte)(y >> 8& 0xff);
						markData.mousePosSeq[3+pi*4+3] = (byte)(y & 0xff);
					}					
					QualerexVideoMeeting.getInstance().sendMarkData(markData);
					
					// Kept locally as well so drawAllMark shows the stroke after the in-progress
					// path is cleared.
					mAllMarkDatas.add(markData);
					
					mMarkingPath.clear();
					postInvalidate();
				}
				
				return true;
			}
		};
		
		final void setMarkEnable(boolean enable) 
		{
			mMarkEnable = enable;
			// With a null listener touches are no longer intercepted, so enabling and disabling
			// always go through this method.
			setOnTouchListener(mMarkEnable ? mOnTouchListener : null);
		}
		
		public ScreenShareView(Context context) {
			super(context);
			init();
		}
		public ScreenShareView(Context context, AttributeSet attrs) {
			super(context, attrs);
			init();
		}
		public ScreenShareView(Context context, AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			init();
		}
		
		private void init()
		{	
			mPaint = new Paint();
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setAntiAlias(true);
			mPaint.setStrokeWidth(AndroidTool.dip2px(getContext(), 1));
		}
		@Override
		protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			// Registration is paired with onDetachedFromWindow so callbacks only arrive while the
			// view is attached.
			QualerexVideoMeeting.getInstance().registerCallback(mCallback);
		}
		@Override
		protected void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			QualerexVideoMeeting.getInstance().unregisterCallback(mCallback);
		}
		
		final void setScreenImage(Bitmap bitmap)
		{
			boolean sizeChanged = false;
			// A first image or any change of dimensions forces a new scale and layout; same-size
			// frames only redraw.
			if(mScreenBitMap == null || bitmap.getWidth()!=mScreenBitMap.getWidth() || bitmap.getHeight()!=mScreenBitMap.getHeight())
			{
				sizeChanged = true;
			}
			mScreenBitMap = bitmap;
			
			if(sizeChanged)
			{
				updateShowSize();
				if(QualerexVideoMeeting.getInstance().isMarkedState())
				{
					// After a resize, existing marks are requested again from the meeting when it
					// reports a marked state.
					QualerexVideoMeeting.getInstance().getAllMarkData();
				}
			}
			
			postInvalidate();
		}
		
		@Override
		protected void onDraw(Canvas canvas) {
			// Layers are drawn in order: black background, image stretched over the view, stored
			// marks, then the stroke in progress. Marks need both an image and mMarkStarted.
			if(!mBRedrawMarking)
			{
				canvas.drawColor(Color.BLACK);
			}
			canvas.setDrawFilter(mPaintFlagsDrawFilter);
			
			if(mScreenBitMap !=null)
			{
				if(!mBRedrawMarking)
				{
					Rect src = new Rect(0, 0, mScreenBitMap.getWidth(), mScreenBitMap.getHeight());
					// The view is laid out to the image's aspect ratio, so this stretch scales
					// both axes equally.
					Rect dest = new Rect(0, 0, getWidth(), getHeight());
					canvas.drawBitmap(mScreenBitMap, src, dest, null);
				}
				
				if(mMarkStarted)
				{
					if(!mBRedrawMarking)
					{
						 drawAllMark(canvas);
					}
					
					drawMarkingPath(canvas);
				}
			}
			
			super.onDraw(canvas);
		}
		
		private void drawMarkingPath(Canvas canvas) 
		{
			if (canvas == null)
				return;
			// A single point draws nothing.
			if (mMarkingPath.size() <=1)
				return;
			mPaint.setColor(mMarkColor);
			Path path = new Path();
			PointF prePoint = null;
			for (PointF pointF : mMarkingPath) 
			{
				final float cpositionX = posCover(mShowScale, pointF.x);
				final float cpositionY = posCover(mShowScale, pointF.y);
				if (prePoint == null) 
				{
					path.moveTo(cpositionX, cpositionY);
				} else {
					final float cpreX = posCover(mShowScale, prePoint.x);
					final float cpreY = posCover(mShowScale, prePoint.y);
					// Each segment is a quadratic curve with the previous point as control, ending
					// at the midpoint, so the drawn stroke stops at the midpoint of the last two
					// points.
					path.quadTo(cpreX, cpreY, (cpositionX + cpreX) / 2f,(cpositionY + cpreY) / 2f);
				}
				prePoint = pointF;
			}
			canvas.drawPath(path, mPaint);
		}
		
		private float mousePosX(byte[] mouseData, int index) {
			// Point index 2 starts at offset 3 + 2*4 = 11; y follows two bytes later.
			int i = 3 + index * 4;
			short x = byteArray2Short(mouseData, i);
			return x * mShowScale;
		}
		private float mousePosY(byte[] mouseData, int index) {
			int i = 3 + index * 4 + 2;
			short y = byteArray2Short(mouseData, i);
			return y * mShowScale;
		}
		/**
		 * Big-endian: bytes 0x01, 0x2C give 300; a high byte of 0x80 or more gives a negative
		 * value.
		 */
		private short byteArray2Short(byte[] b, int index){
			final short high = (short) (b[index] & 0xff);
			final short low = (short) (b[index + 1] & 0xff);
			return (short) ((short) (high << 8) | low);
		}
		
		private void drawAllMark(Canvas canvas) {
			for (ScreenMarkData markData : mAllMarkDatas){
				drawMark(canvas, markData);
			}
		}
		private void drawMark(Canvas canvas, ScreenMarkData markData) {
			if (canvas == null)
				return;
			final byte[] seq = markData.mousePosSeq;
			// Fewer than 3 bytes cannot hold the type and count header.
			if (seq == null || seq.length < 3)
				return;
			final JobType[] jobTypes = JobType.values();
			// The byte is signed, so values above 127 read as negative and are rejected.
			final int typeIndex = seq[0];
			if (typeIndex < 0 || typeIndex >= jobTypes.length)
				return;
			JobType type = jobTypes[typeIndex];
			mPaint.setColor(markData.color);
			
			// Only pen marks are drawn; every other job type is ignored.
			switch (type) {
			case JS_PEN:
				drawPenMark(canvas, mPaint, markData);
				break;

			default:
				break;
			}
		}
		
		private void drawPenMark(Canvas canvas, Paint paint, ScreenMarkData data) 
		{
			final short seqCount = byteArray2Short(data.mousePosSeq, 1);
			if (seqCount <= 1)
				return;
			// Rejects counts the array cannot hold; an 11-byte sequence holds (11-3)/4 = 2 points.
			if (seqCount > (data.mousePosSeq.length - 3) / 4)
				return;
			Path path = new Path();
			float precursorX = -1, precursorY = -1;
			// Every point is visited; the final quadTo at i >= seqCount - 1 ends the path on the
			// last point.
			for (int i = 0; i < seqCount; i++)
			{
				final float cpositionX = mousePosX(data.mousePosSeq, i);
				final float cpositionY = mousePosY(data.mousePosSeq, i);
				// Only index 0 starts the subpath.
				if (i == 0) {
					path.moveTo(cpositionX, cpositionY);
				} else {
					final float cpreX = precursorX;
					final float cpreY = precursorY;
					final float pX = (cpositionX + cpreX) / 2f;
					final float pY = (cpositionY + cpreY) / 2f;
					path.quadTo(cpreX, cpreY, pX, pY);
					if (i >= seqCount - 1)
						path.quadTo(pX, pY, cpositionX, cpositionY);
				}
				precursorX = cpositionX;
				precursorY = cpositionY;
			}
			canvas.drawPath(path, paint);
		}
		
		/**
		 * Picks the smaller of the width and height ratios so the whole image fits, then centres
		 * this view in the parent. Example: parent 1000x500, image 800x600 gives ratios 1.25 and
		 * 0.833; scale 0.833, child 666x500, placed at x = 167, y = 0.
		 */
		private void updateShowSize()
		{
			if(mScreenBitMap ==null)
				return;
			
			mShowScale = 1;
			
			// Assumes the parent is a View; before the parent is measured its size is 0 and so is
			// the scale.
			View parentView = (View)getParent();
			
			int parentWidth = parentView.getWidth();
			int parentHeight = parentView.getHeight();
			
			float parentWidthScale = (float)parentView.getWidth()/mScreenBitMap.getWidth();
			float parentHeightScale = (float)parentView.getHeight()/mScreenBitMap.getHeight();
			// Equal ratios mean the parent already has the image's aspect ratio, so no relayout is
			// done.
			if(parentWidthScale == parentHeightScale)
			{
				mShowScale = parentWidthScale;
				return;
			}
			
			int childWidth;
			int childHeight;
			if(parentWidthScale>parentHeightScale)
			{
				mShowScale = parentHeightScale;
				childWidth = (int)(mScreenBitMap.getWidth()*parentHeightScale);
				childHeight = parentView.getHeight();
			}else
			{
			    mShowScale = parentWidthScale;
			    childWidth = parentView.getWidth();
			    childHeight = (int)(mScreenBitMap.getHeight()*parentWidthScale);
			}
			 
			 if(childWidth!=getWidth() || childHeight!=getHeight())
			 {
				int x = (parentWidth - childWidth)/2;
				int y = (parentHeight - childHeight)/2;
				
				// The flag stops onLayout from calling updateShowSize again for this self-imposed
				// layout.
				mUserLayout = true;
				layout(x,y, x+childWidth, y+childHeight);
				mUserLayout = false;
				
				Log.d(TAG, "updateShowSize width:"+childWidth+" height:"+childHeight + " mShowScale:"+mShowScale);
			 }
		}
		
		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			
			updateShowSize();
		}
		
		private boolean mUserLayout  = false;
		
		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			
			if(changed && !mUserLayout)
				updateShowSize();
		}

		private float posCover(float scale,float position)
		{
			return scale*position;
		}
		
		/**
		 * Meeting events that change marking permission, the shown image and the stored marks.
		 */
		private CRMeetingCallback mCallback =new CRMeetingCallback()
		{
			@Override
			public void enterMeetingRslt(CRVIDEOSDK_ERR_DEF errDef) {
				// The marking permission is applied only when entering succeeded.
				if (errDef == CRVIDEOSDK_ERR_DEF.CRVIDEOSDK_NOERR) {
					setMarkEnable(QualerexVideoMeeting.getInstance().isEnableOtherMark());
					QualerexVideoSDK.getInstance().writeLog(
							SDK_LOG_LEVEL_DEF.SDKLEVEL_DEBUG, "enableOtherMark " + mMarkEnable);
				}
			}

			@Override
			public void notifyScreenShareStarted() {
				setMarkEnable(QualerexVideoMeeting.getInstance().isEnableOtherMark());
				
				mScreenShareStarted = true;
				// Dropping the old frame leaves the view black until the first new frame arrives.
				mScreenBitMap = null;
				postInvalidate();
			}
			
			@Override
			public void notifyScreenShareStopped() {
				mScreenShareStarted = false;
				mScreenBitMap = null;
				postInvalidate();
			}
			private Runnable mScreenShareDataRunnable = new Runnable()
			{
				public void run()
				{
					// Hidden views skip decoding; the next data notification retries.
					if(getVisibility() != View.VISIBLE)
						return ;
					
					ScreenShareImg screenShareImg = QualerexVideoMeeting.getInstance().getShareScreenDecodeImg();
					if(screenShareImg==null)
						return;
					
					// Each int in rgbDat is one pixel color, so the array must hold exactly
					// width*height entries.
					if(screenShareImg.rgbDat.length>0 && screenShareImg.rgbDat.length == screenShareImg.rgbWidth*screenShareImg.rgbHeight)
					{
						Bitmap bitmap = Bitmap.createBitmap(screenShareImg.rgbDat, screenShareImg.rgbWidth, screenShareImg.rgbHeight, Bitmap.Config.ARGB_8888);
						setScreenImage(bitmap);
					}
				}
			};
			
			@Override
			public void notifyScreenShareData(String userID, Rect rect, Size size) {
				// Removing before posting keeps at most one pending fetch, so a burst of
				// notifications decodes only the latest frame.
				mMainHandler.removeCallbacks(mScreenShareDataRunnable);
				mMainHandler.post(mScreenShareDataRunnable);
			}
			
			@Override
			public void notifyScreenMarkStarted() {
				mMarkStarted = true;
				
				setMarkEnable(QualerexVideoMeeting.getInstance().isEnableOtherMark());
				
				// Marks from an earlier session are dropped when marking restarts.
				mAllMarkDatas.clear();
				postInvalidate();
			}
			
			@Override
			public void notifyScreenMarkStopped() {
				mMarkStarted = false;
				// Stopping marking also drops the current image, so the view shows black until a
				// new frame arrives.
				mScreenBitMap = null;
				
				mAllMarkDatas.clear();
				postInvalidate();
			}
			
			@Override
			public void enableOtherMark(boolean enable) {
				setMarkEnable(enable);
			}
			
			@Override
			public void sendMarkData(ScreenMarkData markData) {
				mAllMarkDatas.add(markData);
				postInvalidate();
			}

			@Override
			public void sendAllMarkData(ArrayList<ScreenMarkData> allMarkData) {
				// Replaces the local list wholesale, including strokes added locally.
				mAllMarkDatas.clear();
				mAllMarkDatas.addAll(allMarkData);
				postInvalidate();
			}

			@Override
			public void clearAllMarks() {
				mAllMarkDatas.clear();
				postInvalidate();
			}
			
		};
	}
	
}
