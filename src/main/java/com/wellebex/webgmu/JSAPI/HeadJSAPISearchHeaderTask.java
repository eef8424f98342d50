/*
 * Shows a custom search header on the current page's container activity. On the thread that runs
 * it, it reads the current page and its container from the PageManager, then posts the work to
 * that activity's header. The posted work initializes the search header from params, saves params
 * as the page's "search" config, and installs the HeadJSAPI's searchHeaderCallBack on the
 * activity.
 */
package com.wellebex.webgmu.JSAPI;

import android.support.v4.app.FragmentActivity;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.widget.NavBarLayout;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;

import org.json.JSONObject;

class HeadJSAPISearchHeaderTask implements Runnable {
    
    /**
     * Its mPluginCallback receives the failure report, and its searchHeaderCallBack is installed
     * on the activity.
     */
    final HeadJSAPI jsapi;
    final JSONObject params;
    
    HeadJSAPISearchHeaderTask(HeadJSAPI jsapi, JSONObject params)
    {
        this.jsapi = jsapi;
        this.params = params;
    }

    @Override
    public void run() {
        
        PageManager pageManager = HybridCore.getInstance().getPageManager();
        // The page and activity are captured now, so the posted task acts on them even if the
        // current page changes before it runs.
        final Object curPage = pageManager.getCurrentPage();
        final FragmentActivity curActivity = pageManager.getContainerActivity(pageManager.getCurrentPage());

        // Only a PageBaseActivity container has a header here. Any other container, or none, makes
        // the task do nothing, and no failure is reported.
        if(curActivity instanceof PageBaseActivity) {
            NavBarLayout header = ((PageBaseActivity)curActivity).getHeader();
            if(header != null) {
                // Posting to the header defers the work until the header's view queue runs it.
                header.post(new Runnable() {
                    @Override
                    public void run() {

                        // A null params reports error 10002 but does not stop the task; the header
                        // is still initialized and null is saved under "search".
                        if(params == null&&jsapi.mPluginCallback!=null){
                            jsapi.mPluginCallback.sendFailInfoJavascript(null,"10002","参数格式不正确:");
                        }
                        ((PageBaseActivity)curActivity).initCustomSearchHeader(params);

                        // The config is saved on the captured page, which may be a fragment inside
                        // curActivity rather than the activity itself. Other page types save
                        // nothing.
                        if(curPage instanceof PageBaseFragment) {
                            ((PageBaseFragment)curPage).save2GmuConfig("search", params);
                        }else if(curPage instanceof PageBaseActivity){
                            ((PageBaseActivity)curPage).save2GmuConfig("search", params);
                        }

                        ((PageBaseActivity)curActivity).setSearchHeaderContentCallBack(jsapi.searchHeaderCallBack);
                    }
                });
            }
        }
    }
}
