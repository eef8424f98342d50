/*
 * Runnable holding a side flag. Each run reads the current page again from HybridCore's page
 * manager and strips one header button from it when that page is a WebGMUFragment.
 */
package com.wellebex.webgmu.JSAPI;

import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.webgmu.WebGMUFragment;

class HeadJSAPIRemoveButtonTask implements Runnable {
    
    final HeadJSAPI jsapi;
    final boolean isRight;
    
    HeadJSAPIRemoveButtonTask(HeadJSAPI jsapi, boolean isRight)
    {
        this.jsapi = jsapi;
        this.isRight = isRight;
    }
    
    @Override
    public void run() {

        // Pages that are not WebGMUFragment are left untouched, so neither the saved config nor
        // the buttons change.
        if(HybridCore.getInstance().getPageManager().getCurrentPage() instanceof WebGMUFragment) {

            // isRight picks the side, and both the saved item entry and the visible button on that
            // side are removed.
            if(this.isRight) {
                ((WebGMUFragment)HybridCore.getInstance().getPageManager().getCurrentPage()).save2RemoveGmuConfig("right_item", null);
                ((WebGMUFragment)HybridCore.getInstance().getPageManager().getCurrentPage()).removeRightButton();
            }else{
                ((WebGMUFragment)HybridCore.getInstance().getPageManager().getCurrentPage()).save2RemoveGmuConfig("left_item", null);
                ((WebGMUFragment)HybridCore.getInstance().getPageManager().getCurrentPage()).removeLeftButton();
            }
        }
    }
}
