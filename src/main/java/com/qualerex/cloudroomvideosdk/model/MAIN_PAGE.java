/*
 * Maps each main-page kind to a fixed integer code and back: value() gives the code, and
 * valueOf(int) finds the constant by a linear search over values().
 */
package com.qualerex.cloudroomvideosdk.model;

/** 主页面类型 */
public enum MAIN_PAGE {
    /** 无效的主页面 */
    MAINPAGE_UNKNOW(-1),
    /** 视频墙页面 */
    MAINPAGE_VIDEOWALL(0),
    /** 共享页面 */
    MAINPAGE_SCREENSHARE(1),
    /** 白板页面 */
    MAINPAGE_WHITEBOARD(2),
    /** 多媒体页面 */
    MAINPAGE_MEDIASHARE(3);

    MAIN_PAGE(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    private int MAIN_PAGE_value(){
        return value();
    }

    private static MAIN_PAGE valueOf(int value) {
        // A code with no match, such as 7, falls through to the video-wall page rather than to
        // MAINPAGE_UNKNOW.
        MAIN_PAGE page = MAINPAGE_VIDEOWALL;
        for (MAIN_PAGE p : MAIN_PAGE.values()) {
            if (p.value() == value) {
                page = p;
                break;
            }
        }
        return page;
    }

    private int mValue;
}
