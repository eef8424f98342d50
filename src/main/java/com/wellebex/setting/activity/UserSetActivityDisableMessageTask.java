/*
 * Runnable that keeps a reference to a UserSetActivity; its run body is empty, so executing it
 * changes nothing.
 */
package com.wellebex.setting.activity;

/**
 * Runnable whose run method does nothing.
 */
class UserSetActivityDisableMessageTask implements Runnable {
    final UserSetActivity activity;

    UserSetActivityDisableMessageTask(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
