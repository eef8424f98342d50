/*
 * Follows the same two-step flow as setting a single title, for a title and subtitle pair. Both
 * keys are saved to the page config, then setTitle and setSecondTitle update the header. run posts
 * nothing itself, so the caller decides which thread it runs on.
 */
package com.wellebex.webgmu.JSAPI;

import android.support.v4.app.FragmentActivity;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

/**
 * Writes the new title and subtitle into the current page's saved config, then shows them on the
 * header of the activity that hosts that page.
 */
class HeadJSAPISetTitlesTask implements Runnable {
    
    final HeadJSAPI jsapi;
    final String title;
    /**
     * Shown through setSecondTitle and saved under the key "subtitle".
     */
    final String subTitle;
    
    /**
     * Null values are stored and passed on as they are; nothing here checks them.
     */
    HeadJSAPISetTitlesTask(HeadJSAPI jsapi, String title, String subTitle)
    {
        this.jsapi = jsapi;
        this.title = title;
        this.subTitle = subTitle;
    }
    

    @Override
    public void run() {

        final PageManager pioManager = HybridCore.getInstance().getPageManager();
        // Fragment is tested first, so a page that is a fragment is never also treated as an
        // activity here; any other page type saves nothing.
        if(pioManager.getCurrentPage() instanceof PageBaseFragment) {
            ((PageBaseFragment)pioManager.getCurrentPage()).save2GmuConfig("title", this.title);
            ((PageBaseFragment)pioManager.getCurrentPage()).save2GmuConfig("subtitle", this.subTitle);
        }else if(pioManager.getCurrentPage() instanceof PageBaseActivity){
            ((PageBaseActivity)pioManager.getCurrentPage()).save2GmuConfig("title", this.title);
            ((PageBaseActivity)pioManager.getCurrentPage()).save2GmuConfig("subtitle", this.subTitle);
        }

        // The header is updated only when the container is a PageBaseActivity; otherwise the
        // values are saved but not shown.
        FragmentActivity curActivity = pioManager.getContainerActivity(pioManager.getCurrentPage());
        // getHeader() is not null-checked, so the container's header must exist when this runs.
        if(curActivity instanceof PageBaseActivity) {
            ((PageBaseActivity)curActivity).getHeader().setTitle(title);
            ((PageBaseActivity)curActivity).getHeader().setSecondTitle(subTitle);
        }
    }
}
