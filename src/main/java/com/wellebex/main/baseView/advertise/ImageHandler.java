/*
 * Drives banner auto-scroll on the looper of the thread that creates it. Every message first
 * cancels any pending scroll messages. So each scroll step re-posts exactly one follow-up, and any
 * other message, MSG_PAUSE included, stops the cycle until a new scroll or resume arrives.
 * position holds the page to move to next, and MSG_SET_POSITION keeps it in step with the user's
 * swipes.
 */
package com.wellebex.main.baseView.advertise;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

public class ImageHandler extends Handler {
    /**
     * 请求更新显示的View。
     */
    protected static final int MSG_SCROLL = 1;
    /**
     * 请求暂停轮播。
     */
    protected static final int MSG_PAUSE = 2;
    /**
     * 请求恢复轮播。
     */
    protected static final int MSG_RESUME = 3;
    /**
     * 从UI获取位置
     */
    protected static final int MSG_SET_POSITION = 4;
    public int position = 0;
    private ViewPager viewPager;
    /**
     * 轮播间隔时间
     */
    protected static final long SCROLL_DELAY = 3000;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (hasMessages(MSG_SCROLL)) {
            this.removeMessages(MSG_SCROLL);
        }

        switch (msg.what) {
            case MSG_SCROLL:
                // Before setViewPager is called, a scroll message does nothing and is not
                // re-posted.
                if (viewPager != null) {
                    // With two or fewer pages there is no virtual range, so position alternates
                    // between 0 and 1. Otherwise it keeps increasing through the large range.
                    if (viewPager.getAdapter().getCount() <= 2) {
                        if (position == 0) {
                            position = 1;
                        } else {
                            position = 0;
                        }
                    } else {
                        position++;
                    }
                    viewPager.setCurrentItem(position);
                    this.sendEmptyMessageDelayed(MSG_SCROLL, SCROLL_DELAY);
                }
                break;
            case MSG_RESUME:
                this.sendEmptyMessageDelayed(MSG_SCROLL, SCROLL_DELAY);
                break;
            case MSG_SET_POSITION:
                position = msg.arg1;
                break;
        }
    }


    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
