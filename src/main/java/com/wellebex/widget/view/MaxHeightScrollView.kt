/*
 * Caps a ScrollView's measured height at the max_height attribute read from XML. onMeasure lowers
 * the parent's height limit to that cap when the cap is smaller, and otherwise measures as a plain
 * ScrollView.
 */
package com.wellebex.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.wellebex.widget.R

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * The -1 default, or 0, disables the cap; any positive pixel value limits the height.
     */
    private var maxHeight: Int = -1

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        setMaxHeight(typeArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_max_height, -1))
        // The typed array is recycled as soon as the value is read.
        typeArray.recycle()
    }

    private fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        // requestLayout makes the new cap take effect on the next measure pass.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val hSize = MeasureSpec.getSize(heightMeasureSpec)
            // The cap only ever shrinks the spec and keeps its mode, so AT_MOST 800 with a cap of
            // 500 becomes AT_MOST 500. An UNSPECIFIED spec carrying size 0 fails 500 < 0, so no
            // cap is applied.
            if (maxHeight < hSize) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec))
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
