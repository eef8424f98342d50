/*
 * Takes the wheel item chosen for the lock time, shows its value, and saves the number of minutes.
 */
package com.wellebex.trade.login;

import android.support.annotation.Nullable;
import android.view.View;

import com.wellebex.widget.view.wheel.base.WheelItem;
import com.wellebex.widget.view.wheel.dialog.BottomWheelDialog;

class TradeLoginActivity$7 implements BottomWheelDialog.OnClickCallBack<WheelItem> {

    final TradeLoginActivity activity;

    TradeLoginActivity$7(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClick(View view, @Nullable WheelItem object) {

        String result = "";
        if (object != null) {
            result += object.getValue();
        }
        activity.lockTimeText.setText(result);
        // Strips the minutes suffix and parses the rest, so "5分钟" saves 5. An empty result, such
        // as from a null item, makes parseInt throw NumberFormatException.
        int time = Integer.parseInt(result.replace("分钟", ""));
        activity.saveLockTime(time);
        return false;
    }
}
