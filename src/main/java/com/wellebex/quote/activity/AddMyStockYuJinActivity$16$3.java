package com.wellebex.quote.activity;

import android.content.DialogInterface;

/**
 * OK button of the "删除预警成功" dialog: closes the dialog and leaves the
 * warning screen.
 */
class AddMyStockYuJinActivity$16$3 implements DialogInterface.OnClickListener {
    final AddMyStockYuJinActivity$16 handler;

    AddMyStockYuJinActivity$16$3(AddMyStockYuJinActivity$16 handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.handler.activity.finish();
    }
}
