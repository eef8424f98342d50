/*
 * Keeps a single Dialog in a static field that any caller can read. Setting a new one replaces the
 * previous one.
 */
package com.wellebex.trade.login;

import android.app.Dialog;

public class SessionUtils {

    private static Dialog dialog;

    public static Dialog getDialog() {
        return dialog;
    }

    public static void setDialog(Dialog dialog) {
        SessionUtils.dialog = dialog;
    }
}
