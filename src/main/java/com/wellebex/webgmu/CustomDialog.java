/*
 * Base for list dialogs anchored to the bottom of the screen. onCreate sets the content, pins the
 * window to the bottom at full width and lets outside taps cancel it. It then calls initViews, so
 * subclasses bind the list only after the layout exists.
 */
package com.wellebex.webgmu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从底部弹出的列表对话框（布局 hlgb_dialog_list，列表 id 为 lv_dialog）。子类在 initViews 里绑定列表。
 */
abstract class CustomDialog extends Dialog {

    CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hlgb_dialog_list);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /** 在这里找到并设置对话框中的 View */
    public abstract void initViews();

    public void closeDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
