/*
 * Acts only on messages whose what is 404, loading the URL carried in msg.obj through
 * MainActivity.loadPage; all other codes are ignored.
 */
package com.beldavia.app.sjkh;

import android.os.Handler;
import android.os.Message;

import com.beldavia.app.sjkh.util.StrUtil;

final class UrlLoadHandler extends Handler {
    final MainActivity activity;

    UrlLoadHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 404) {
            // msg.obj must be a String or null; any other type makes this cast throw.
            String url = (String) msg.obj;

            // A null or empty URL, as judged by StrUtil.isEmpty, falls back to the bundled
            // index.html asset.
            if(StrUtil.isEmpty(url)) {
                url = "file:///android_asset/index.html";
            }

            MainActivity.loadPage(this.activity, url);
        }
    }

}
