package com.wellebex.setting.activity;

/**
 * Runnable whose run method does nothing.
 */
class UserSetActivityDisableMessageTask implements Runnable {
    final UserSetActivity activity;

    UserSetActivityDisableMessageTask(UserSetActivity paramUserSetActivity) {
        this.activity = paramUserSetActivity;
    }

    @Override
    public void run() {
    }
}
