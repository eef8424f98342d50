/*
 * Applies a pushed quote packet to the head view's stock on the UI queue. It then redraws the
 * figures and copies the packet price into the ratio and price texts. It reads
 * colligateHeadView.stock at run time, so a stock must still be bound when the task runs.
 */
package com.wellebex.quote.view.detail;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;

class ColligateHeadViewAutoPacketTask
  implements Runnable
{
  final ColligateHeadView colligateHeadView;
  final QuoteRtdAutoPacket packet;

  ColligateHeadViewAutoPacketTask(ColligateHeadView colligateHeadView, QuoteRtdAutoPacket packet)
  {
    this.colligateHeadView = colligateHeadView;
    this.packet = packet;
  }

  @Override
  public void run()
  {
    // The price is taken only when the packet matches this stock's code, yet the view updates run
    // regardless.
    if (this.packet.selectCode(this.colligateHeadView.stock.getCodeInfo()))
      this.colligateHeadView.stock.setNewPrice(this.packet.getNewPrice());
    this.colligateHeadView.stock.setAnyPersent(null);
    // The figures task is only posted here, so it draws after the two direct text updates below.
    this.colligateHeadView.updateStockInfo(this.colligateHeadView.stock);
    // The cast assumes the auto-push packet is also a real-time packet.
    this.colligateHeadView.updateFromPacket((QuoteRealTimePacket)this.packet);
    this.colligateHeadView.updateFromAutoPacket(this.packet);
  }
}
