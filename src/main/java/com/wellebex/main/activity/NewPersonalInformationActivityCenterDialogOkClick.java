/*
 * Confirm handler for the activity's CenterDialog. The dialog is closed and its trimmed input is
 * saved on the dialog. The key then selects a length check or an early display of the input. Every
 * input that passes ends in one updateUserInfo call with that key and text.
 */
package com.wellebex.main.activity;

import android.view.View;

import com.wellebex.common.utils.Tool;

/**
 * Confirm button of the edit dialog; validates the trimmed input per key, then sends the update.
 */
class NewPersonalInformationActivityCenterDialogOkClick
  implements View.OnClickListener
{
  final NewPersonalInformationActivity.CenterDialog centerDialog;
  final NewPersonalInformationActivity activity;
  /**
   * The dialog's key string. It selects the check below and is also passed on to updateUserInfo as
   * the field name.
   */
  final String key;

  NewPersonalInformationActivityCenterDialogOkClick(NewPersonalInformationActivity.CenterDialog centerDialog, NewPersonalInformationActivity activity, String key)
  {
    this.centerDialog = centerDialog;
    this.activity = activity;
    this.key = key;
  }

  @Override
  public void onClick(View view)
  {
    // The dialog closes before validation, so input rejected below is lost and must be typed
    // again.
    this.centerDialog.dialog.dismiss();
    // Trimmed text is kept on the dialog before any check.
    this.centerDialog.text = this.centerDialog.editText.getText().toString().trim();
    if ("修改昵称".equals(this.key))
    {
      // length() counts characters after the trim: 10 characters pass, 11 show the toast and
      // return before updateUserInfo.
      if (this.centerDialog.text.length() > 10)
      {
        Tool.showToast("用户昵称不能超过10位！");
        return;
      }
    }
    else
    {
      if ("修改姓名".equals(this.key))
      {
        if (this.centerDialog.text.length() > 10)
        {
          Tool.showToast("用户姓名不能超过10位！");
          return;
        }
      }
      else if ("修改身份证".equals(this.key));
      else if ("修改地址".equals(this.key))
      {
        // Address text is shown before the server confirms the change.
        this.centerDialog.activity.addressText.setText(this.centerDialog.editText.getText().toString().trim());
      }
    }
    // Reached for the nickname and name keys within their limits, and for the ID card key, the
    // address key and any other key with no check.
    this.centerDialog.activity.updateUserInfo(this.key, this.centerDialog.text);
  }
}
