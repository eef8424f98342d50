/*
 * Turns network replies into state changes on the host keyboard view: each message's obj is cast
 * to INetworkEvent, failures are split off by return code, and successful replies are dispatched
 * by function id. 1503 reads the hold query, fills the position amounts and close label, then
 * calls onCodeChanged; 1510 reads contract bail data, settles the exchange flag and feeds prices
 * to the keyboard; 1004 reports an entrust result and may send a follow-up close order; 1003 sets
 * the panel mode. All state lives in host fields that are shared with the listeners and tasks.
 */
package com.wellebex.quote.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.tool.ToastTools;

/**
 * Handles replies to network requests, dispatching on the function id. The message's obj must be
 * an INetworkEvent.
 */
class FastBuySellKeyBoardViewHandler extends Handler
{
	final FastBuySellKeyBoardView host;

	FastBuySellKeyBoardViewHandler( FastBuySellKeyBoardView host )
	{
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		INetworkEvent event = (INetworkEvent)msg.obj;
		String message;
		// A non-zero return code is an error. A failure for 1003 (the entrust price query) is only
		// logged, while every other failure is shown to the user as a toast.
		if (event.getReturnCode() != 0) {
			if (event.getFunctionId() != 1003)
				ToastTools.showToast(this.host.activity, event.getErrorInfo());
			else
				HsLog.debug("FunctionId==1003" + event.getErrorInfo());
		} else {
			int functionId = event.getFunctionId();
			byte[] body = event.getRawData();
			// An empty body means no reply data, so nothing in the UI changes.
			if (body == null)
				return;

			switch (functionId) {
			case 1503:
				// The parsed hold query replaces the host's tradeQuery and is also stored on the
				// current session, so other readers of the session's hold query see this reply.
				this.host.tradeQuery = new TradeQuery(event.getRawData());
				String code = this.host.stock.getCodeInfo().getCode();
				// Both flags start false for each reply, so a code with no matching rows ends in
				// the no-position branch below.
				boolean hasShortPosition = false;
				boolean hasBuyPosition = false;
				HsConfiguration.getInstance().getSessionManager().getCurrentSession().setHoldQuery(this.host.tradeQuery);
				// Goes through every hold row for the current code. If several rows have the same
				// direction, the last one wins for the amounts and the flag.
				for (int i = 0; i < this.host.tradeQuery.getRowCount(); i++) {
					// setRowIndex moves the query cursor, so the getString calls that follow read
					// row i.
					this.host.tradeQuery.setRowIndex(i);
					if (Tool.nullToEmpty(this.host.tradeQuery.getString("contract_code")).equalsIgnoreCase(
							code)) {
						// entrustDirection is overwritten by every matching row, so after the loop
						// it holds the last matching row's direction; the price tasks later
						// compare it against the buy and sell strings.
						this.host.entrustDirection = this.host.tradeQuery.getString("entrust_bs");
						// The direction may come back as text or as the code "1" (buy) or "2"
						// (sell). A null entrust_bs throws a NullPointerException here.
						if (("买入".equals(this.host.entrustDirection))
								|| (this.host.entrustDirection.equals("1"))) {
							try {
								// A missing or non-numeric today_open_amount resets the buy today
								// amount to 0.
								this.host.buyTodayOpenAmount = Integer.parseInt(this.host.tradeQuery
										.getString("today_open_amount"));
							} catch (Exception e) {
								this.host.buyTodayOpenAmount = 0;
							}
							// The flag is set only after enable_amount parses. An amount that is
							// missing, not numeric, or zero or less clears it, and an amount that
							// fails to parse leaves the earlier value in buyAvailableAmount.
							hasBuyPosition = false;
							try {
								this.host.buyAvailableAmount = Integer.parseInt(this.host.tradeQuery
										.getString("enable_amount"));
								hasBuyPosition = true;
							} catch (Exception e) {
							}
							// Example: enable_amount "0" parses and sets the flag, then this check
							// clears it again; "5" keeps it set.
							if (this.host.buyAvailableAmount <= 0) {
								hasBuyPosition = false;
							}
						} else if ((("卖出".equals(this.host.entrustDirection))) || (this.host.entrustDirection.equals("2"))) {
							try {
								this.host.sellTodayOpenAmount = Integer.parseInt(this.host.tradeQuery
										.getString("today_open_amount"));
							} catch (Exception e) {
								this.host.sellTodayOpenAmount = 0;
							}
							// The sell side follows the same rules as the buy side, filling
							// sellTodayOpenAmount and sellAvailableAmount.
							hasShortPosition = false;
							try {
								this.host.sellAvailableAmount = Integer.parseInt(this.host.tradeQuery
										.getString("enable_amount"));
								hasShortPosition = true;
							} catch (Exception e) {
							}
							if (this.host.sellAvailableAmount <= 0) {
								hasShortPosition = false;
							}
						}
					}
				}
				// This follows the same label rules as FastBuySellKeyBoardViewCloseLabelTask.run().
				if ((hasShortPosition) && (hasBuyPosition)) {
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
				// onCodeChanged runs after the label update and receives the same code that was
				// used to filter the rows.
				this.host.onCodeChanged(code);
				break;
			case 1510:
				FutsContractBailQuery bailQuery = new FutsContractBailQuery(
						body);
				// Set on every 1510 reply, even when the dataset is empty.
				this.host.needsCodeRefresh = true;
				if ((bailQuery.getDataset() != null)
						&& (bailQuery.getRecordCount() >= 1)) {
					bailQuery.getFutuPriceStep();
					this.host.exchangeFlag = bailQuery.getFutuExchType();
					int marketType = MarketTypeUtils.getHighByte(
							this.host.stock.getCodeInfo().getCodeType());
					// no exchange type returned: derive it from the market type
					if (Tool.isTrimEmpty(this.host.exchangeFlag)) {
						// The market type is the high byte of the code type, compared against
						// fixed values to pick the exchange flag.
						if (marketType == 17152)
							this.host.exchangeFlag = "F1";
						else if (marketType == 16640)
							this.host.exchangeFlag = "F2";
						else if (marketType == 16896)
							this.host.exchangeFlag = "F3";
						else if (marketType == 17664)
							this.host.exchangeFlag = "F4";
						else if (marketType == 17920) {
							this.host.exchangeFlag = "F5";
						}
					}
					// A market type matching none of the five values leaves exchangeFlag blank;
					// the price steps below run regardless.
					if (this.host.realtimePacket != null) {
						// Five entries are built here (buy, sell, up limit, latest and a derived
						// price), whereas the 1003 branch and the price click build four.
						this.host.panelPrices = null;
						// With no sell price ("--"), the fifth entry is "0". Otherwise it is
						// floor(sell + offset), for example sell 3512.0 with offset 2 gives
						// "3514.0". A sell string that is not numeric throws here.
						if ("--".equals(this.host.realtimePacket.getSellPriceStr())) {
							this.host.panelPrices = new String[] {
									this.host.realtimePacket.getBuyPriceStr(),
									this.host.realtimePacket.getSellPriceStr(),
									String.valueOf(this.host.realtimePacket.getUpLimitPrice()),
									this.host.realtimePacket.getNewPriceStr(), "0" };
						} else
							this.host.panelPrices = new String[] {
									this.host.realtimePacket.getBuyPriceStr(),
									this.host.realtimePacket.getSellPriceStr(),
									String.valueOf(this.host.realtimePacket.getUpLimitPrice()),
									this.host.realtimePacket.getNewPriceStr(),
									String.valueOf(Math.floor(Double
											.valueOf(this.host.realtimePacket.getSellPriceStr()) + Float
											.valueOf(this.host.priceOffset).floatValue())) };
					}
					// When there is no realtime packet, panelPrices is not rebuilt and the
					// keyboard is not updated.
					if (this.host.realtimePacket != null) {
						// panelMode passes whatever value it currently holds, which the 1003
						// branch sets.
						this.host.keyBoard.setPriceData("open", this.host.panelPrices,
								this.host.priceOffset, this.host.realtimePacket.getUpLimitPrice(),
								this.host.realtimePacket.getDownLimitPrice(), this.host.panelMode);
					}
					// The contract code is stored before updatePriceFromPacket is called, and that
					// call receives the realtime packet even when it is null.
					this.host.contractCode = bailQuery.getContractCode();
					FastBuySellKeyBoardView.updatePriceFromPacket(this.host, this.host.realtimePacket);
				}
				break;

			case 1004:
				FutsEntrustConfirmPacket confirmPacket = new FutsEntrustConfirmPacket(
						body);
				// A confirm packet with no dataset produces no dialog at all.
				if (confirmPacket.getDataset() != null) {
					// This counts as success only if the event error number is 0 and the packet
					// error number is "0" or empty.
					if ((0 == event.getErrorNo())
							&& ((Tool.isEmpty((CharSequence) confirmPacket
									.getErrorNo())) || ("0"
									.equals(confirmPacket
											.getErrorNo()))))
					{
						// the clamped part has been entrusted; send the rest as a separate close order
						if (("F3".equals(this.host.exchangeFlag))
								&& (this.host.quantityClamped)) {
							// quantityClamped is cleared and limitCloseOnly is set before the
							// second send, so the next 1004 reply is treated as the follow-up and
							// does not split again.
							this.host.quantityClamped = false;
							this.host.limitCloseOnly = true;
							// For example, an orderAmount of 10 and a todayOpenAmount of 4 send a
							// close order of 6 under pendingDirection.
							this.host.sendEntrustPacket(this.host.pendingDirection,"平仓", this.host.stock
									.getCodeInfo().getCode(),this.host.orderAmount
									- this.host.todayOpenAmount);
							// break leaves the switch without a dialog; the message is shown when
							// the follow-up's reply arrives.
							break;
						}
						// A success reply ends any follow-up sequence, so the flag is reset before
						// the success dialog.
						if (this.host.limitCloseOnly) {
							this.host.limitCloseOnly = false;
						}
						String entrustNo = confirmPacket
								.getEntrustNo();
						// An entrust number that is blank after trimming gives the message without
						// a number.
						if ((entrustNo != null)
								&& (entrustNo.trim().length() > 0))
							message = "委托成功\n委托编号：" + entrustNo;
						else
							message = "委托成功";
						AlertTools.showMessageDialog(this.host.activity, message);
					} else {
						// A failed follow-up order means only the today part went through, and the
						// message says so.
						if (this.host.limitCloseOnly) {
							message = "平今成功,平昨失败\n"
									+ confirmPacket
									.getErrorInfo();
							this.host.limitCloseOnly = false;
						} else {
							message = "委托失败\n"
									+ confirmPacket
									.getErrorInfo();
						}
						AlertTools.showMessageDialog(this.host.activity, message);
					}
				}
				break;
			case 1003:
				FutsEntrustPriceQuery priceQuery = new FutsEntrustPriceQuery(
						body);
				// The panel is rebuilt only when realtime data is present and the enable amount is
				// not blank; otherwise panelMode and the keyboard keep their values.
				if ((this.host.realtime != null)
						&& (!Tool.isTrimEmpty(priceQuery
								.getEnableAmount()))) {
					// enable_amount is parsed as a float and cut to an int. For example, "12.7"
					// gives 12.
					this.host.panelMode = ((int) Float
							.parseFloat(priceQuery
									.getEnableAmount()));

					// These four prices match the ones built by the price click listener, taken
					// from the host's current buy and sell text.
					this.host.panelPrices = new String[] { this.host.buyPriceText,
							this.host.sellPriceText,
							this.host.realtime.getUpLimitPrice() + "",
							this.host.realtime.getDownLimitPrice() + "" };
					this.host.keyBoard.setPriceData("open", this.host.panelPrices, this.host.priceOffset,
							this.host.realtime.getUpLimitPrice(), this.host.realtime.getDownLimitPrice(),this.host.panelMode);
				}

				break;
			default:
				break;
			}
		}
	}
}
