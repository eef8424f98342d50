/*
 * TextView that shrinks its font until the whole string, measured as one run, fits the available
 * width. Size changes, text changes and every measure pass lead to fitText. fitText measures the
 * text with a copy of the view's paint at maxTextSize and, only when it is too wide, runs a
 * recursive bisection between 0 and that maximum. The result is raised to minTextSize if needed
 * and applied in pixels. maxTextSize itself is never changed, so each fit starts again from the
 * size read at construction.
 */
package com.wellebex.business.hswidget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.wellebex.common.utils.Tool;

// TextView that automatically adjusts the font size to make the text fit within the bounds.
public class AutofitTextView extends TextView {

    private static final String TAG = "me.grantland.widget.AutoFitTextView";

    /**
     * Used as pixels, since fitText compares and applies sizes with COMPLEX_UNIT_PX.
     */
    private static final int DEFAULT_MIN_TEXT_SIZE = 8; // Default minimum text size
    private static final float DEFAULT_PRECISION = 0.5f; // Default precision

    private Paint paint; // Paint used to measure the text
    private float minTextSize; // Minimum text size
    private float defaultTextSize; // Text size at initialization
    private float maxTextSize; // Maximum text size
    private float precision; // Precision used when searching for the fitting size

    public AutofitTextView(Context context) {
        super(context);
        initialize();
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }


    private void initialize(){
        this.minTextSize = DEFAULT_MIN_TEXT_SIZE;
        // Read after the super constructor has applied any XML attributes, so the size from the
        // layout becomes both the search ceiling and defaultTextSize.
        this.maxTextSize = this.getTextSize();
        this.precision = DEFAULT_PRECISION;
        this.paint = new Paint();
        this.defaultTextSize = this.maxTextSize;
    }
    public float getMinTextSize() {
        return this.minTextSize;
    }

    public void setMinTextSize(int minTextSize) {
        this.minTextSize = minTextSize;
    }

    public float getMaxTextSize() {
        return this.maxTextSize;
    }

    public void setMaxTextSize(int maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public float getPrecision() {
        return this.precision;
    }

    /**
     * Set the amount of precision used to calculate the correct text size to fit within it's bounds.
     * Lower precision is more precise and takes more time.
     */
    public void setPrecision(float precision) {
        this.precision = precision;
    }

    // Resizes the text size to fit with the computed text if neccessary
    private void fitText(String text, int bodyWidth) {
		// Skips fitting, and keeps the current text size, when the width is at least the first
		// value returned by Tool.getScreenSize(context, 1.0, 1.0).
		if(bodyWidth >= 
				((Integer) Tool.getScreenSize(this.getContext(), 1.0, 1.0).get(0)).intValue()){
			return;
		}
        if (bodyWidth > 0) {
            Context context = this.getContext();
            Resources r = Resources.getSystem();
            // Width left for glyphs after both plain and compound padding; if this is zero or
            // negative, any non-empty text measures wider, the search ends at 0 and the size is
            // raised to minTextSize.
            int availableWidth = bodyWidth - this.getPaddingLeft() - this.getPaddingRight() -
                    this.getCompoundPaddingRight() - this.getCompoundPaddingLeft();

            float trySize = this.maxTextSize;
            float oldMax = this.maxTextSize;


            if (context != null) {
                r = context.getResources();
            }
            // Copies typeface, flags and other settings from the view's own paint so measurements
            // match what is drawn; only the size is overridden.
            paint.set(getPaint());
            paint.setTextSize(trySize);

            if(paint.measureText(text) > availableWidth){
              trySize = findTextSize(r,text,availableWidth,0,oldMax);
              if(trySize < this.minTextSize ){
                  trySize = this.minTextSize;
              }
            }

            // When the text already fits, trySize is still maxTextSize, so this also restores the
            // full size after the text becomes shorter.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    /**
     * Each call measures the text at the midpoint and keeps the half that still brackets
     * availableWidth. E.g. with min 0 and max 32 the first probe is 16; if that is narrower, the
     * range becomes 16..32 and the next probe is 24. Once the range is narrower than precision,
     * the lower bound is returned: the largest probe that fit, or 0 if none did.
     */
    private float findTextSize(Resources res,String text,float availableWidth,float min, float max){
        float midSize = (min + max)/2;
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the probe size is
        // midSize pixels.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, midSize, res.getDisplayMetrics()));
        float midWidth = paint.measureText(text);
        // A smaller precision means more recursion levels before this stops.
        if((max-min)<precision){
            return min;
        }
        if(midWidth > availableWidth){
            return(findTextSize(res, text, availableWidth, min, midSize));
        }else if(midWidth < availableWidth){
            return(findTextSize(res, text, availableWidth, midSize, max));
        }else{
            return midSize;
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        // Uses the current width, which is 0 before the first layout; fitText does nothing for
        // non-positive widths.
        fitText(text.toString(), this.getWidth());
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Only width affects the fit, so changes to height alone are skipped.
        if (width != oldWidth) {
            fitText(this.getText().toString(), width);
        }
    }
    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Fits against the size offered in the width spec, which can differ from the width finally
        // given to the view.
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        fitText(this.getText().toString(), parentWidth);
    }
}
