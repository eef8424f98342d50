/*
 * One click handler shared by the title bar buttons, which dispatches on the clicked view's id.
 * Back finishes the activity and search shows the MySoftKeyBoard kept in softKeyBoardFirst; views
 * with any other id are ignored.
 */
package com.wellebex.setting.activity;

import android.view.View;

import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.setting.R;

/**
 * Handles the title bar's back and search buttons.
 */
class UserSetActivityTitleBarClick implements View.OnClickListener {
    final UserSetActivity activity;

    UserSetActivityTitleBarClick(UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_back_button) {
            this.activity.finish();
        } else if (id == R.id.search_button) {
            // The keyboard is created lazily on the first search tap and then reused.
            if (this.activity.softKeyBoardFirst == null) {
                this.activity.softKeyBoardFirst = new MySoftKeyBoard(this.activity, 2);
                this.activity.softKeyBoardFirst.show();
            } else if (!this.activity.softKeyBoardFirst.isShowing()) {
                this.activity.softKeyBoardFirst.setKeyboardType(2);
                this.activity.softKeyBoardFirst.show();
            }
        }
    }
}
