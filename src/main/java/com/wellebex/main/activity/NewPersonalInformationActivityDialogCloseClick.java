/*
 * Click listener that closes the activity's dialog field.
 */
package com.wellebex.main.activity;

import android.view.View;

/**
 * Closes resultDialog when its button is clicked.
 */
class NewPersonalInformationActivityDialogCloseClick
        implements View.OnClickListener {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivityDialogCloseClick(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The field is read at click time, so this closes whichever dialog the field holds then.
        this.activity.dialog.dismiss();
    }
}
