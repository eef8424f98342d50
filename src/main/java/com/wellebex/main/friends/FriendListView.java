/*
 * A ListView whose measured height grows to fit all its rows instead of the height its parent
 * offers.
 */
package com.wellebex.main.friends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FriendListView extends ListView {

    public FriendListView(Context context) {
        super(context);
    }

    public FriendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30-bit size field can hold;
        // with AT_MOST, ListView measures its rows and takes their summed height.
        int expandHeight = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandHeight);
    }
}
