/*
 * Handler that fills the activity's profile views from the fields that the profile query callback
 * stores. Message 1 first picks the avatar, then writes each text field or its fallback label. It
 * reads only the activity's fields, so the callback must set them before it sends the message.
 */
package com.wellebex.main.activity;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

/**
 * UI-thread handler; message 1 redraws profile fields after the query completes.
 */
class NewPersonalInformationActivityProfileHandler extends Handler
{
  final NewPersonalInformationActivity activity;

  /**
   * The no-argument Handler constructor binds to the creating thread's Looper, so messages run on
   * the thread that built this handler.
   */
  NewPersonalInformationActivityProfileHandler(NewPersonalInformationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    if (message.what == 1)
    {
      // Empty photo path shows the default icon, in blue when app_theme_style is "1".
      if (Tool.isEmpty(this.activity.photoPath))
      {
        // The theme flag is read on each redraw, so the default icon follows the current config
        // value.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style")))
          this.activity.userImage.setImageResource(R.drawable.am_grzx_icon_03_blue);
        else
          this.activity.userImage.setImageResource(R.drawable.am_grzx_icon_03);
      }
      else if (((this.activity.photoPath.startsWith("http://")) || (this.activity.photoPath.startsWith("https://"))) && (!this.activity.isFinishing()))
      {
        // Default icon is used as the placeholder while Glide loads.
        Glide.with(this.activity).asBitmap().load(this.activity.photoPath).placeholder(R.drawable.am_grzx_icon_03).centerCrop().into(new NewPersonalInformationActivityCircularAvatarTarget(this, this.activity.userImage));
      }
      // Each empty field falls back to a fixed label: "昵称" for the name, "未设置" for the rest.
      if (Tool.isEmpty(this.activity.nickName))
        this.activity.userNameText.setText("昵称");
      else
        this.activity.userNameText.setText(this.activity.nickName);
      // telephone comes from runtime config via the query callback, not from the query response.
      if (Tool.isEmpty(this.activity.telephone))
        this.activity.accountText.setText("未设置");
      else
        this.activity.accountText.setText(this.activity.telephone);
      // realName is the response's client_name.
      if (Tool.isEmpty(this.activity.realName))
        this.activity.realNameText.setText("未设置");
      else
        this.activity.realNameText.setText(this.activity.realName);
      // idCard is the response's id_no, shown as returned.
      if (Tool.isEmpty(this.activity.idCard))
        this.activity.idCardText.setText("未设置");
      else
        this.activity.idCardText.setText(this.activity.idCard);
      // gender is the response's client_gender, shown as returned.
      if (Tool.isEmpty(this.activity.gender))
        this.activity.genderText.setText("未设置");
      else
        this.activity.genderText.setText(this.activity.gender);
      // birthday is shown exactly as the server sent it, without reformatting.
      if (Tool.isEmpty(this.activity.birthday))
        this.activity.birthdayText.setText("未设置");
      else
        this.activity.birthdayText.setText(this.activity.birthday);
      // address may already show the dialog input, which the address edit sets before the server
      // answers.
      if (Tool.isEmpty(this.activity.address))
        this.activity.addressText.setText("未设置");
      else
        this.activity.addressText.setText(this.activity.address);
    }
  }
}
