package com.wellebex.business.hswidget.softkeyboard;

/**
 * 键盘消失监听
 */
public interface KeyBoardDissMissListener {
    /**
     * 键盘已消失
     */
    void onDismiss();
}
