/*
 * Callback that receives first selection and reselection of a tab.
 */
package com.wellebex.widget.listener;

import android.view.View;

// 抽象出选择及再次选择
public interface OnTabSelectListener {
    void onTabSelected(int position, View view);

    void onTabReselected(int position, View view);
}
