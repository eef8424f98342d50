/*
 * Runnable that applies one edited profile value to the activity, picking the field by matching
 * callback.key against four fixed labels; a key matching none of them changes nothing. Each branch
 * stores the value in an activity field and shows it in a text view, so it must run on the thread
 * that owns those views. Only the ID branch also fills in gender and birth date.
 */
package com.wellebex.main.activity;

import com.wellebex.common.config.HsConfiguration;

class NewPersonalInformationActivityApplyInfoTask
  implements Runnable
{
  final NewPersonalInformationActivityInfoUpdateCallback callback;

  NewPersonalInformationActivityApplyInfoTask(NewPersonalInformationActivityInfoUpdateCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    if ("修改昵称".equals(this.callback.key))
    {
      this.callback.activity.nickName = this.callback.value;
      this.callback.activity.userNameText.setText(this.callback.value);
      // The nickname is the only value here that is also saved to HsConfiguration, which keeps the
      // stored nickname in step with the one shown.
      HsConfiguration.getInstance().setNickname(this.callback.activity.nickName);
    }
    else if ("修改姓名".equals(this.callback.key))
    {
      this.callback.activity.realName = this.callback.value;
      this.callback.activity.realNameText.setText(this.callback.value);
    }
    else if ("修改地址".equals(this.callback.key))
    {
      this.callback.activity.address = this.callback.value;
      this.callback.activity.addressText.setText(this.callback.value);
    }
    else if ("修改身份证".equals(this.callback.key))
    {
      this.callback.activity.idCard = this.callback.value;
      this.callback.activity.idCardText.setText(this.callback.value);
      // Gender follows from the parity of the ID number's sequence digit
      if (this.callback.activity.idCard.length() == 15)
      {
        // For a 15-character ID this parses the last character: a final 3 is odd, so 男 is shown. A
        // non-digit there makes parseInt throw NumberFormatException.
        if (Integer.parseInt(this.callback.activity.idCard.substring(-1 + this.callback.activity.idCard.length(), this.callback.activity.idCard.length())) % 2 != 0)
          this.callback.activity.genderText.setText("男");
        else
          this.callback.activity.genderText.setText("女");
      }
      else if (this.callback.activity.idCard.length() == 18)
      {
        // For an 18-character ID this parses index 16, the second-to-last character, so a trailing
        // X in the final position never reaches parseInt.
        if (Integer.parseInt(this.callback.activity.idCard.substring(-2 + this.callback.activity.idCard.length(), -1 + this.callback.activity.idCard.length())) % 2 != 0)
          this.callback.activity.genderText.setText("男");
        else
          this.callback.activity.genderText.setText("女");
      }
      // Birth date is taken from the middle part of the ID number
      if (this.callback.activity.idCard.length() == 15)
      {
        // substring(6, 12) gives six characters, and they are shown unformatted.
        String birthday = this.callback.activity.idCard.substring(-9 + this.callback.activity.idCard.length(), -3 + this.callback.activity.idCard.length());
        this.callback.activity.birthdayText.setText(birthday);
      }
      else if (this.callback.activity.idCard.length() == 18)
      {
        // substring(6, 14) gives eight characters, and they are also shown unformatted.
        String birthday = this.callback.activity.idCard.substring(-12 + this.callback.activity.idCard.length(), -4 + this.callback.activity.idCard.length());
        this.callback.activity.birthdayText.setText(birthday);
      }
      else if (this.callback.activity.idCard.trim().length() == 0)
      {
        // This branch runs only for a blank ID; an ID of any other length leaves the gender and
        // birth date text as it was.
        this.callback.activity.birthdayText.setText("");
        this.callback.activity.genderText.setText("");
      }
    }
  }
}
