/*
 * Image view whose opacity is clamped to 0 to 0.5: setAlpha caps larger values and raises negative
 * ones before applying them, so 0.8 becomes 0.5 and -1 becomes 0.
 */
package com.wellebex.frameworkgmu;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class MaskLayerView extends AppCompatImageView
{
    public MaskLayerView(Context context)
    {
        super(context);
    }

    public MaskLayerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setAlpha(float alpha)
    {
        alpha = alpha > 0.5 ? 0.5f : alpha;
        alpha = alpha < 0 ? 0 : alpha;
        super.setAlpha(alpha);
    }
}
