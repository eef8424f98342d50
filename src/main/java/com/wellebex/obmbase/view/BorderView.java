/*
 * Draws one frame on a transparent surface placed on top of the window. The frame is a dim black
 * layer over the whole view, a rectangle cleared back to full transparency, and short green marks
 * at the rectangle's four corners. The holder callback starts a new thread in surfaceCreated, and
 * that thread's run calls draw once. So each surface creation gives exactly one frame, and nothing
 * redraws it on resize. The surface size is stored in surfaceCreated before the thread starts,
 * because draw reads those fields.
 */
package com.wellebex.obmbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;

public class BorderView extends SurfaceView implements SurfaceHolder.Callback,Runnable{
	private Thread th;
	private SurfaceHolder sfh;
	private Canvas canvas;
	private Paint paint;
	private Paint paintLine;
	private int ScreenW, ScreenH;
	public BorderView(Context context) {
		super(context);
	}
	
	public BorderView(Context context, AttributeSet set) {
		// This constructor passes the attribute set to the superclass, so XML attributes
		// are applied; the single-argument constructor leaves the thread, holder and paints
		// unset.
		super(context, set);
		// A Thread can be started only once, so surfaceCreated creates a new one each time the
		// surface is created.
		this.th = new Thread(this);
		//SurfaceHolder
		this.sfh = this.getHolder();
		this.sfh.addCallback(this);
		this.sfh.setFormat(PixelFormat.TRANSPARENT);
		//设置最顶层
		this.setZOrderOnTop(true);  
        this.setZOrderMediaOverlay(true);  
		//初始化画笔
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		//设置颜色透明
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		
		paintLine = new Paint();
		paintLine.setColor(Color.GREEN);
		paintLine.setStrokeWidth(3);
	  	//设置常亮
	  	this.setKeepScreenOn(true);
	}
	@Override
	public void startAnimation(Animation animation) {
		super.startAnimation(animation);
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Captured on the UI thread before the draw thread starts; draw later replaces ScreenW, so
		// only ScreenH shapes the layout.
		this.ScreenW = this.getWidth();
		this.ScreenH = this.getHeight();
		this.th = new Thread(this);
		this.th.start();
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}
	/**
	 * Nothing needs stopping here, since the draw thread ends after its single frame.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}
	private void draw() {
		try {
			canvas =  sfh.lockCanvas();
			
			// 整个屏幕半透明
			canvas.drawARGB(100, 0, 0, 0);
			// The real width is discarded: with ScreenH = 600, ScreenW becomes 800, and the
			// rectangle spans x 100..700 and y 100..500. Its left edge sits at H/6 and its width
			// equals H, whatever the view's width is.
			ScreenW = ScreenH * 4 / 3;
			canvas.drawRect(new RectF(ScreenW / 2 - ScreenH * 2 / 3 + ScreenH * 1 / 6, ScreenH * 1 / 6, ScreenW
					/ 2 + ScreenH * 2 / 3 - ScreenH * 1 / 6, ScreenH - ScreenH * 1 / 6), paint);
			// 设置透明区域的边框效果
			int frameIncrement = 50; // 边框的长度，依照需求可以改变
			// Each corner gets two 50 px strokes pointing inward along the rectangle's edges: top
			// corners extend down, bottom corners up, left corners right and right corners left.
			canvas.drawLine(ScreenW / 2 - ScreenH * 2 / 3 + ScreenH * 1 / 6, ScreenH * 1 / 6, ScreenW / 2 - ScreenH * 2
					/ 3 + ScreenH * 1 / 6, ScreenH * 1 / 6 + frameIncrement, paintLine);
			canvas.drawLine(ScreenW / 2 - ScreenH * 2 / 3 + ScreenH * 1 / 6, ScreenH * 1 / 6, ScreenW / 2 - ScreenH * 2
					/ 3 + ScreenH * 1 / 6 + frameIncrement, ScreenH * 1 / 6, paintLine);

			canvas.drawLine(ScreenW / 2 + ScreenH * 2 / 3 - ScreenH * 1 / 6, ScreenH * 1 / 6, ScreenW / 2 + ScreenH * 2
					/ 3 - ScreenH * 1 / 6, ScreenH * 1 / 6 + frameIncrement, paintLine);
			canvas.drawLine(ScreenW / 2 + ScreenH * 2 / 3 - ScreenH * 1 / 6, ScreenH * 1 / 6, ScreenW / 2 + ScreenH * 2
					/ 3 - ScreenH * 1 / 6 - frameIncrement, ScreenH * 1 / 6, paintLine);

			canvas.drawLine(ScreenW / 2 - ScreenH * 2 / 3 + ScreenH * 1 / 6, ScreenH - ScreenH * 1 / 6, ScreenW / 2 - ScreenH
					* 2 / 3 + ScreenH * 1 / 6, ScreenH - ScreenH * 1 / 6 - frameIncrement, paintLine);
			canvas.drawLine(ScreenW / 2 - ScreenH * 2 / 3 + ScreenH * 1 / 6, ScreenH - ScreenH * 1 / 6, ScreenW / 2 - ScreenH
					* 2 / 3 + ScreenH * 1 / 6 + frameIncrement, ScreenH - ScreenH * 1 / 6, paintLine);

			canvas.drawLine(ScreenW / 2 + ScreenH * 2 / 3 - ScreenH * 1 / 6, ScreenH - ScreenH * 1 / 6, ScreenW / 2 + ScreenH
					* 2 / 3 - ScreenH * 1 / 6, ScreenH - ScreenH * 1 / 6 - frameIncrement, paintLine);
			canvas.drawLine(ScreenW / 2 + ScreenH * 2 / 3 - ScreenH * 1 / 6, ScreenH - ScreenH * 1 / 6, ScreenW / 2 + ScreenH
					* 2 / 3 - ScreenH * 1 / 6 - frameIncrement, ScreenH - ScreenH * 1 / 6, paintLine);

		} catch (Exception e) {
			// A null canvas from lockCanvas surfaces here as a NullPointerException from drawARGB;
			// the error is only logged.
			Log.d("BorderView", "draw() ---报错");
		} finally {
			// The canvas is posted only when it was locked, since unlockCanvasAndPost must pair
			// with a successful lockCanvas.
			if (canvas != null) {
				sfh.unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	public void run() {
		this.draw();
	}
}
