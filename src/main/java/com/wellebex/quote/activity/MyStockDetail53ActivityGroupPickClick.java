/*
 * Item listener for a dialog that lists group names. The tapped index picks options[which], and
 * the current contract's code info is checked against that group. The contract is then either
 * added with a success toast or reported as already present. In both cases the dialog is dismissed
 * afterwards.
 */
package com.wellebex.quote.activity;

import android.content.DialogInterface;

import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;

/**
 * Group picker for adding the current contract; options must line up with the dialog items, since
 * the tapped index selects the group.
 */
class MyStockDetail53ActivityGroupPickClick implements DialogInterface.OnClickListener {
    final MyStockDetail53Activity activity;
    final String[] options;

    MyStockDetail53ActivityGroupPickClick(MyStockDetail53Activity activity, String[] strings) {
        this.activity = activity;
        this.options = strings;
    }

    public void onClick(DialogInterface dialog, int which) {
        // An index outside options throws before any toast or dismiss, which leaves the dialog
        // open.
        String groupName = options[which];
        // Duplicates are refused with a toast instead of being added twice.
        if (MyStockTool.groupContainsStock(groupName, activity.currentStock.getmCodeInfoNew())) {
            Tool.showToast("合约已存在!");
        } else {
            MyStockTool.addStockToGroup(groupName, activity.currentStock.getmCodeInfoNew());
            Tool.showToast(activity.currentStock.getStockName() + "添加成功");
        }
        dialog.dismiss();
    }
}
