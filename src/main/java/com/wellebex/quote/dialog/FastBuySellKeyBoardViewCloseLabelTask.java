/*
 * Runnable that holds two position flags captured at construction and, when run, sets the host's
 * close text and label visibility from them and in most cases collapses the position layout. The
 * handler's 1503 branch applies the same rules inline.
 */
package com.wellebex.quote.dialog;

import android.view.View;

/**
 * Updates the close-position label according to the held short and long positions.
 */
class FastBuySellKeyBoardViewCloseLabelTask implements Runnable
{
	final FastBuySellKeyBoardView host;
	final boolean hasShortPosition;
	final boolean hasBuyPosition;

	/**
	 * The flags are copied once here, so a later change in holdings needs a new task.
	 */
	FastBuySellKeyBoardViewCloseLabelTask( FastBuySellKeyBoardView host, boolean hasShortPosition, boolean hasBuyPosition )
	{
		this.host = host;
		this.hasShortPosition = hasShortPosition;
		this.hasBuyPosition = hasBuyPosition;
	}

	@Override
	public void run()
	{
		// Both positions held: the label is hidden and the view shows a lock-close text, and the
		// position layout is left as it is. Every other branch shows or hides the label and then
		// always hides the position layout.
		if (hasShortPosition && hasBuyPosition) {
			this.host.pingCangPriceLabel.setVisibility(View.GONE);
			this.host.pingCangPriceView.setText("锁仓平");
		} else if (hasShortPosition) {
			this.host.pingCangPriceView.setText("平空");
			this.host.pingCangPriceLabel.setVisibility(View.VISIBLE);
			this.host.hidePositionLayout();
		} else if (hasBuyPosition) {
			this.host.pingCangPriceView.setText("平多");
			this.host.pingCangPriceLabel.setVisibility(View.VISIBLE);
			this.host.hidePositionLayout();
		} else {
			this.host.pingCangPriceView.setText("无持仓");
			this.host.pingCangPriceLabel.setVisibility(View.GONE);
			this.host.hidePositionLayout();
		}
	}
}
