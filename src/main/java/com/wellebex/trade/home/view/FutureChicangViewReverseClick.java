package com.wellebex.trade.home.view;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.business.utils.RiskUtils;
import com.wellebex.common.config.HsConfiguration;

/**
 * Click handler for the quick reverse-position action.
 */
class FutureChicangViewReverseClick
  implements View.OnClickListener
{
  final FutureChicangView chicangView;

  FutureChicangViewReverseClick(FutureChicangView chicangView)
  {
    this.chicangView = chicangView;
  }

  @Override
  public void onClick(View view)
  {
    // Read before the risk check only to be shown in the confirmation text.
    String reversePriceMode = HsConfiguration.getInstance().getParamConfig().getConfig("fanshou_price");
    // A failed risk check ends the click here, with no dialog shown and no order sent.
    if (!RiskUtils.isRiskCheckPassed())
      return;
    // Without trade confirmation the reverse order is sent at once
    if (!Boolean.valueOf(HsConfiguration.getInstance().getParamConfig().getSettingValue("trade_confirm")).booleanValue())
    {
      // Entrust mode 2 is set before submitting on both paths; the submit reads it.
      this.chicangView.entrustMode = 2;
      // The shared dialog may still be showing from earlier, so it is closed before sending.
      if (FutureTradeDialog.getInstance() != null)
        FutureTradeDialog.getInstance().dismiss();
      this.chicangView.submitReverseOrder();
      return;
    }
    // The configured reverse price mode is placed inside the brackets; a null setting would appear
    // as the text "null".
    String message = "确定快捷反手？\n反手下单方式[" + reversePriceMode + "]";
    // The confirm button's listener is replaced on each click, so only the latest handler runs.
    FutureTradeDialog.getInstance().setup(this.chicangView.context, 18, message);
    // This listener is installed after setup and before show, so the confirm button is ready by
    // the time the dialog appears.
    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View confirmView)
      {
        // The mode is set again when confirm is tapped, because the tap can come long after the
        // original click.
        FutureChicangViewReverseClick.this.chicangView.entrustMode = 2;
        FutureTradeDialog.getInstance().dismiss();
        FutureChicangViewReverseClick.this.chicangView.submitReverseOrder();
      }
    });
    // Nothing is sent until the user taps confirm; closing the dialog any other way leaves the
    // position untouched.
    FutureTradeDialog.getInstance().show();
  }
}
