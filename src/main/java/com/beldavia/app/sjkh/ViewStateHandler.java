/*
 * Drives the switch from the logo screen to the WebView. Message -100 advances the logo alpha and
 * redraws it. Message 102 replaces the root layout's contents with the WebView once
 * mainViewRefreshed and alphaDone are both true.
 */
package com.beldavia.app.sjkh;

import android.os.Handler;
import android.os.Message;

final class ViewStateHandler extends Handler {
    final MainActivity activity;

    ViewStateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case -100:
                this.activity.updateAlpha();
                this.activity.logoView.setAlpha(this.activity.alpha);
                this.activity.logoView.invalidate();
                return;
            case 102: //切换到WebView
                // While either flag is false, the message re-queues itself every 200 ms, so the
                // switch is retried until both hold rather than being lost.
                if (!this.activity.mainViewRefreshed || !this.activity.alphaDone) {
                    //条件未满足时延迟重发消息
                    this.activity.alphaHandler.sendEmptyMessageDelayed(102, 200L);
                    return;
                }
                this.activity.rootLayout.removeAllViews();
                this.activity.rootLayout.addView(this.activity.webView);
                return;
        }
    }
}
