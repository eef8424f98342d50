package com.wellebex.main.info;

/**
 * Lets ObservableWebView set and read a fade-in flag and trigger button handling on scroll or
 * touch.
 */
public interface YAZhonghzxDetialListener {
    void handlePartookButton();

    //获取标志位
    boolean getDownFadeIn();

    //设置标志位
    void setDownFadeIn(boolean isFadeIn);
}
