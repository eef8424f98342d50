/*
 * Callback for long-pressed items; returns a boolean result.
 */
package com.wellebex.widget.listener;

import android.view.View;

public interface OnItemLongClickListener {
    public abstract boolean onItemLongClick(View view, int position);// abstract修饰的方法

}
