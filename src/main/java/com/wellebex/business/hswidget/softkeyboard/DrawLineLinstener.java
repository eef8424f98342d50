package com.wellebex.business.hswidget.softkeyboard;

/**<p>标题:带画线的K线图监听</p>
 *
 */
public interface DrawLineLinstener {

    /**
     * 注册keyboard通知
     * @param keyboardListener
     */
    public void setKeyBoardListener(FastKeyBoardListener keyboardListener);


}
