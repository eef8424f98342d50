/*
 * Maps the tapped item of a choice dialog to a MainActivity action: item 0 dispatches action 1,
 * item 1 dispatches action 3, and any other index does nothing.
 */
package com.beldavia.app.sjkh;

import android.content.DialogInterface;

final class DialogChoiceListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

    DialogChoiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                MainActivity.dispatchAction(this.activity, 1);
                break;
            case 1:
                MainActivity.dispatchAction(this.activity, 3);
                break;
        }
    }
}
