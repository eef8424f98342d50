package com.wellebex.business.hswidget.tab;

import android.os.Bundle;

/**
 * An intermediary of tab pages
 */
public interface TabViewPagerController {
    /**
     * Carries a named message and its arguments from a page to whatever coordinates the pages.
     */
    void sendMessage(String msg, Bundle args);
}
