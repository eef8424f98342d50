/*
 * Writes the checkbox state into the shared param config on every toggle; the 28017 login reply
 * later reads the same key as a boolean and skips the security dialog when it is true, so
 * unticking brings the dialog back.
 */
package com.wellebex.trade.login;

import android.widget.CompoundButton;

import com.wellebex.common.config.HsConfiguration;

/**
 * Saves the "don't show security info" checkbox as the string "true" or "false" under the key the
 * login handler reads.
 */
final class TradeLoginProcessHideSecurityInfoListener
  implements CompoundButton.OnCheckedChangeListener
{
  public void onCheckedChanged(CompoundButton button, boolean checked)
  {
    if (checked)
    	HsConfiguration.getInstance().getParamConfig().setValue("trade_login_show_security_info", "true");
    	else
    	HsConfiguration.getInstance().getParamConfig().setValue("trade_login_show_security_info", "false");
  }
}
