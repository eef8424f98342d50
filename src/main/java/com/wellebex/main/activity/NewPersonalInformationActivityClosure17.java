package com.wellebex.main.activity;

import android.view.View;

/**
 * Closes resultDialog when its button is clicked.
 */
class NewPersonalInformationActivityClosure17
        implements View.OnClickListener {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityClosure17(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
