/*
 * Runs one header-color request from HeadJSAPI in three steps: parse, then save to the page
 * config, then paint. A string that does not parse changes neither the config nor the header.
 */
package com.wellebex.webgmu.JSAPI;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

/**
 * Saves a header background color to the page config and applies it to the container activity's
 * header.
 */
class HeadJSAPIBackgroundColorTask implements Runnable {
    
    final HeadJSAPI jsapi;
    final String value;
    
    HeadJSAPIBackgroundColorTask(HeadJSAPI jsapi, String value)
    {
        this.jsapi = jsapi;
        this.value = value;
    }

    @Override
    public void run() {
        final PageManager pioManager  = HybridCore.getInstance().getPageManager();
        final int color;
        try {
            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
            // IllegalArgumentException for others; the return then ends the task with nothing
            // changed.
            color = Color.parseColor(value);
        } catch (RuntimeException e) {
            return;
        }
        // The string is stored as given, once it has parsed, so a value that fails to parse is
        // not kept in the config.
        if(pioManager.getCurrentPage() instanceof PageBaseFragment) {
            ((PageBaseFragment)pioManager.getCurrentPage()).save2GmuConfig("backgroundColor", value);
        }else if(pioManager.getCurrentPage() instanceof PageBaseActivity){
            ((PageBaseActivity)pioManager.getCurrentPage()).save2GmuConfig("backgroundColor", value);
        }
        // The header is painted only when the container is a PageBaseActivity, so the config may
        // be saved for a page whose header stays unchanged.
        FragmentActivity activity = pioManager.getContainerActivity(pioManager.getCurrentPage());
        if(activity instanceof PageBaseActivity) {
            ((PageBaseActivity)activity).getHeader().setBackgroundColor(color);
        }
    }
}
