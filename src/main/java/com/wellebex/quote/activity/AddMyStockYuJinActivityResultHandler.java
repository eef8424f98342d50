/*
 * Applies background results for the warning form to the activity. A loaded warning arrives as a
 * JSON string and is parsed with fastjson into warningEntity, and its first item fills the form
 * and sets editMode. A save reply is parsed, and the dialog is chosen from its success value and
 * editMode. A delete reply only shows a dialog, and each confirmation dialog gets an OK listener
 * built with this handler.
 */
package com.wellebex.quote.activity;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.wellebex.common.json.JSONException;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.quote.model.YuJingEntiryCopy;

/**
 * Handles results posted back to the activity. what 0 loads a saved warning, 2 reports a save and
 * 3 reports a delete. Any other code is ignored.
 */
class AddMyStockYuJinActivityResultHandler extends Handler {
    /**
     * Activity whose warning fields, editMode and sortIndex are written, and on which the dialogs
     * are shown.
     */
    final AddMyStockYuJinActivity activity;

    AddMyStockYuJinActivityResultHandler(AddMyStockYuJinActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 0:
                String json = (String)message.obj;
                if (json != null) {
                    // warningEntity is replaced before the items check, so a reply without items
                    // still overwrites the previous entity.
                    this.activity.warningEntity = (YuJingEntiryCopy)JSON.parseObject(json, YuJingEntiryCopy.class);
                    // A response with no items leaves editMode and the form unchanged.
                    if (this.activity.warningEntity.getItems() == null) {
                        return;
                    }

                    // Only the first item is used, and an empty list also keeps the current mode.
                    // Setting editMode to 1 makes a later save report as an edit instead of an
                    // add.
                    if (this.activity.warningEntity.getItems().size() > 0) {
                        this.activity.warningData = (YuJingEntiryCopy.DataBean)this.activity.warningEntity.getItems().get(0);
                        this.activity.editMode = 1;
                        // sortIndex is kept as text, so a sort index of 3 is stored as "3".
                        this.activity.sortIndex = this.activity.warningData.getSortIndex() + "";
                        this.activity.fillWarningData(this.activity.warningData);
                    }
                }
                break;
            // The default label sits between cases, but matching is by value, so what 2 and 3
            // still reach their own cases.
            default:
                break;
            case 2:
                String result = (String)message.obj;
                if (result != null) {
                    try {
                        // Text that is not valid JSON throws JSONException, which is only printed,
                        // so no dialog appears.
                        JSONObject resultJson = new JSONObject(result);
                        resultJson.optString("success");
                        // Only the exact string "true" counts as success. A missing key gives "",
                        // which falls through to the msg dialog.
                        if ("true".equals(resultJson.optString("success"))) {
                            // editMode 0 shows the added dialog, and any other value, such as the
                            // 1 set when a warning loads, shows the edited one.
                            if (this.activity.editMode == 0) {
                                AlertTools.showDefaultWarningMessageDialog(this.activity, "新增预警成功", new AddMyStockYuJinActivityAddedOkClick(this));
                            } else {
                                AlertTools.showDefaultWarningMessageDialog(this.activity, "修改预警成功！", new AddMyStockYuJinActivityEditedOkClick(this));
                            }
                        } else {
                            AlertTools.showMessageDialog(this.activity, resultJson.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                AlertTools.showDefaultWarningMessageDialog(this.activity, "删除预警成功！", new AddMyStockYuJinActivityDeletedOkClick(this));
        }

    }
}
