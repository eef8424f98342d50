/*
 * Single-method callback for soft keyboard key presses, so a lambda can implement it.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;

/**
 * 软键盘按键监听：obj 为按键后输入框的内容，v 为按下的键
 */
public interface OnSoftKeyBoardOnKey {
    void onKey(Object obj, View v);
}
