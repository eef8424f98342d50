/*
 * Callback that receives a clicked item's view and position.
 */
package com.wellebex.widget.listener;

import android.view.View;

public interface OnItemClickListener {
    public abstract void onItemClick(View view, int position);
}
