/*
 * Handles the back key on release instead of on press: onKeyDown consumes the press so that the
 * default back action does not run, and onKeyUp finishes the activity. The page setup hooks are
 * left empty.
 */
package com.wellebex.obmbase.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.wellebex.gmubase.widget.PageBaseActivity;

public class ObmBaseActivity extends PageBaseActivity {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键在抬起时处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the press keeps the superclass from acting on it; the finish happens in
            // onKeyUp.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup container) {

    }

    @Override
    protected void onInitPage() {
    }

}
