/*
 * Applies a title in two steps: first into the current page's config under "title", then onto the
 * header of the page's container activity. The current page is read again for each step rather
 * than captured once.
 */
package com.wellebex.webgmu.JSAPI;

import android.support.v4.app.FragmentActivity;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

/**
 * 设置当前页面的标题，并保存到页面配置中
 */
class HeadJSAPISetTitleTask implements Runnable {

    final HeadJSAPI jsapi;
    final String title;
    
    HeadJSAPISetTitleTask(HeadJSAPI jsapi, String title)
    {
        this.jsapi = jsapi;
        this.title = title;
    }
    
    @Override
    public void run() {
        
        final PageManager pioManager = HybridCore.getInstance().getPageManager();
        // Only fragment or activity pages get the title saved; other page types skip the save.
        if(pioManager.getCurrentPage() instanceof PageBaseFragment) {
            ((PageBaseFragment)pioManager.getCurrentPage()).save2GmuConfig("title", title);
        }else if(pioManager.getCurrentPage() instanceof PageBaseActivity){
            ((PageBaseActivity)pioManager.getCurrentPage()).save2GmuConfig("title", title);
        }

        // The container activity is looked up from the current page, so the header shown is that
        // of the activity hosting the page.
        FragmentActivity activity = pioManager.getContainerActivity(pioManager.getCurrentPage());
        // getHeader() is used without a null check, so a PageBaseActivity container needs its
        // header in place before this runs. Other containers get the title saved but not shown.
        if(activity instanceof PageBaseActivity) {
            ((PageBaseActivity)activity).getHeader().setTitle(title);
        }
    }
    
}
