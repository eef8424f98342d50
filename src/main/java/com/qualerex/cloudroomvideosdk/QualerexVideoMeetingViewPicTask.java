/*
 * Renders a View's current content into an offscreen bitmap, scales it to the requested Size when
 * the two differ, and hands the result to QualerexVideoMeeting.setPicResource under resID. Every
 * step sits in one try block whose catch discards the exception, so any failure, including a null
 * view or size, just means no picture is sent for that run.
 */
package com.qualerex.cloudroomvideosdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.qualerex.cloudroomvideosdk.model.Size;

	class QualerexVideoMeetingViewPicTask implements Runnable{
		private final View view;
		private final Size size;
		private final String resID;
		final QualerexVideoMeeting meeting ;
		QualerexVideoMeetingViewPicTask(QualerexVideoMeeting ptr, View viewIn, Size sizeIn, String resIDIn) {
			meeting = ptr;
			view = viewIn;
			size = sizeIn;
			resID = resIDIn;
		}

		@Override
		public void run() {
			Bitmap bmp = null;
			try
			{
				int width = view.getWidth();
				int height = view.getHeight();
				// A view not yet laid out has zero size; createBitmap would throw on it, so
				// nothing is sent for that frame.
				if(width<=0||height<=0)return;
		            
				// ARGB_8888 takes four bytes per pixel, so a 1080x720 view needs about 3.1 MB per
				// capture.
				bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bmp);
			    // Undo the view's scroll offset so the captured image starts at the visible
			    // content, not at the content origin.
			    canvas.translate(-view.getScrollX(),-view.getScrollY());
			    view.draw(canvas);
			
			    // Only rescale when the view size differs from the requested size, e.g. a 1080x720
			    // view with a 640x360 target.
			    if(width!=size.width||height!=size.height)
			    {
			    	bmp = meeting.resizeImage(bmp,size.width, size.height);
			    }
			
				QualerexVideoMeeting.setPicResource(meeting,resID,bmp,false);
				// The bitmap is recycled right after handing it over, so the receiver must copy
				// the pixels before returning.
				bmp.recycle();
				
			}catch(Exception e){
			}
		}
		
	}
