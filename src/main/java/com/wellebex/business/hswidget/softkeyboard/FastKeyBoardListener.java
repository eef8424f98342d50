/*
 * Contract for a listener that tracks a quick keyboard's current input box. By default, any input
 * change makes the changed box current.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.widget.EditText;

/**<p>标题:快捷键盘监听</p>
 *
 */
public interface FastKeyBoardListener {


    /**
     * 设置输入框
     */
    public void setEditText(EditText editView);


    public EditText getEditText();

    /**
     * 获取输入框里面的值字符串数据
     */
    public String getInputText();


    /**
     * 输入框内容变化：默认把它设为当前输入框
     */
    default void onInput(EditText editView) {
        setEditText(editView);
    }
}
