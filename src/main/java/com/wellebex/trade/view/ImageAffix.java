/*
 * Custom view showing a four-digit numeric verification code. The code is drawn once into an
 * offscreen bitmap on a random light background, and that bitmap is reused on later draws; any
 * invalidate or postInvalidate makes a new code and redraws it, so getCode must be read before
 * either is called.
 */
package com.wellebex.trade.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.trade.R;

import java.util.Random;

/**
 * 图形验证码
 */

public class ImageAffix extends View {

	private Paint paint;
	private Canvas canvas;
	private Bitmap bitmap;
	private Rect bounds;
	private boolean drawn = false;
	private String code = null;
	private int bgColor;
	private Random random = new Random();
	private char[] codeChars;

	public ImageAffix(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint();
		paint.setAntiAlias(true);
		canvas = new Canvas();
		generateCode();
	}

	private void generateCode() {
		bounds = new Rect();

		this.code = "";
		codeChars = new char[4];
		// Background channels fall in 200–249, since randomColor's upper bound is exclusive.
		this.bgColor = randomColor(200, 250);

		for (int i = 0; i < codeChars.length; i++) { // 纯数字代码
			char c = (char) (random.nextInt(10) + '0');
			codeChars[i] = c; // 4位验证码
			this.code += c;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Reuses the cached bitmap so the digits and colours stay the same until the code is
		// regenerated.
		if (drawn) {
			canvas.drawBitmap(bitmap, 0, 0, paint);
			return;
		}

		canvas.getClipBounds(bounds);

		int width = bounds.width();
		int height = bounds.height();

		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		this.canvas.setBitmap(bitmap);
		this.canvas.drawColor(bgColor);

		paint.setTextSize(getResources().getDimension(R.dimen.affix_textSize));
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.create("Times New Roman", Typeface.BOLD));

		Paint.FontMetrics m = paint.getFontMetrics();
		float fontHeight = m.bottom - m.top;
		// Baseline that centres the text vertically: height 100 with top -30 and bottom 8 gives y
		// = 100 - 31 - 8 = 61.
		float y = height - (height - fontHeight) / 2 - m.bottom;
		// 绘制验证码
		for (int i = 0; i < codeChars.length; i++) {
			// Glyph channels are 20–129, darker than the background so the digits stand out.
			paint.setColor(Color.argb(0xFF, 20 + random.nextInt(110),
					20 + random.nextInt(110), 20 + random.nextInt(110)));
			// Each digit is centred in a quarter of the width: width 200 gives x = 25, 75, 125,
			// 175.
			this.canvas.drawText(String.valueOf(codeChars[i]), i * width / 4
					+ width / 8, y, paint);
		}
		drawn = true;
		canvas.drawBitmap(bitmap, 0, 0, paint);
	}

	/**
	 * 生成一个随机的颜色，保证生成的颜色值足够亮。
	 */
	private int randomColor(int min, int max) {
		Random random = new Random();

		if (min > 255) {
			min = 255;
		}
		if (max > 255) {
			max = 255;
		}
		int j = max - min;
		return Color.argb(255, random.nextInt(j) + min,
				random.nextInt(j) + min, min + random.nextInt(j));
	}

	@Override
	public void postInvalidate() {
		drawn = false;
		generateCode();
		super.postInvalidate();
	}

	public String getCode() {
		return code;
	}

	@Override
	public void invalidate() {
		drawn = false;
		generateCode();
		super.invalidate();
	}
}
