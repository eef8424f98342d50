/*
 * A Runnable that sets the count field of the PageManager given at construction to zero when it
 * runs.
 */
package com.wellebex.gmubase.manager;

/**
 * 将PageManager的计数清零
 */
class ResetCountTask
        implements Runnable {
    ResetCountTask(PageManager paramPageManager) {
        pageManager = paramPageManager;
    }

    @Override
    public void run() {
        pageManager.count = 0;
    }
    final PageManager pageManager;
}
