/*
 * Watches the account field. After each edit it syncs the selected server index, the password
 * field and the save-password marker with what is stored for the typed account.
 */
package com.wellebex.trade.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.common.utils.DBUtils;

class TradeLoginActivity$1 implements TextWatcher {

    final TradeLoginActivity activity;

    TradeLoginActivity$1(TradeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

        // If the typed account matches a remembered one, that account's stored server index
        // becomes the selection. The loop does not stop, so a later match wins. Nothing is
        // selected while counterTypeNames is empty.
        for (int i = 0; i < activity.accountList.size() && activity.accountList.size() != 0; i++) {
            if (activity.accountList.get(i).equals(s.toString()) && activity.counterTypeNames.size() != 0) {
                activity.selectedServerIndex = activity.accountServerIndexes.get(i);
            }
        }


        DBUtils dbUtils = DBUtils.getInstance(activity.getApplicationContext());
        // The saved-password key is the code mapped from the displayed counter type name, followed
        // by the account text. An unmapped name puts "null" at the front of the key through string
        // concatenation.
        String key = activity.counterTypeCodeMap.get(activity.counterTypeText.getText().toString()) + s.toString();
        if (dbUtils.queryPassword(key) == null) {
            // 未保存密码
            activity.savePasswordImage.setSelected(true);
            activity.passwordEdit.setText("");
        } else if ("".equals(dbUtils.queryPassword(key))) {
            // 保存密码 但当前未保存  此时填充空白密码
            activity.savePasswordImage.setSelected(false);
            activity.passwordEdit.setText("");
        } else {
            // 保存密码 且当前已保存 加载保存的密码
            activity.savePasswordImage.setSelected(true);
            activity.passwordEdit.setText(dbUtils.queryPassword(key));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
