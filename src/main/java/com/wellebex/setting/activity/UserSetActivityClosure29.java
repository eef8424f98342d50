package com.wellebex.setting.activity;

/**
 * Runnable whose run method does nothing.
 */
class UserSetActivityClosure29 implements Runnable {
    final UserSetActivity activity;

    UserSetActivityClosure29(UserSetActivity paramUserSetActivity) {
        this.activity = paramUserSetActivity;
    }

    @Override
    public void run() {
    }
}
