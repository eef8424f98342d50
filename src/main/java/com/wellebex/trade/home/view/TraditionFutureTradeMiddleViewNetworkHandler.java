/*
 * Turns trade server replies into changes on the owning view. handleMessage takes the
 * INetworkEvent carried in the message, only hides the progress indicator on a nonzero return
 * code, and otherwise branches on the function id to cache a looked-up contract, reset and check
 * the order state, refresh the available amount or report an entrust confirmation. All state it
 * reads and writes lives on the view, such as enableAmount, the code cache, the pending entrusts
 * and the second-entrust flags, and none of it is locked. A successful 1510 lookup hands a saved
 * entrust back to the view for submission.
 */
package com.wellebex.trade.home.view;

import android.os.Message;
import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.home.model.TradeSendMsg;
import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Handles network replies for this view, dispatching on function id. A nonzero return code only
 * dismisses the progress indicator.
 */
class TraditionFutureTradeMiddleViewNetworkHandler extends HsHandler {
    /**
     * The view whose fields and widgets every branch reads and updates; set once in the
     * constructor and never replaced.
     */
    final TraditionFutureTradeMiddleView view;

    TraditionFutureTradeMiddleViewNetworkHandler(TraditionFutureTradeMiddleView view) {
        this.view = view;
    }

    /**
     * The message object must be an INetworkEvent: anything else fails the cast with a
     * ClassCastException, and a null obj fails on the first getReturnCode call.
     */
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        INetworkEvent event = (INetworkEvent) message.obj;
        if (event.getReturnCode() != 0)
            view.dismissProgress();
        else {
            // The raw body is parsed separately in each branch into the packet type that matches
            // its function id; an id not listed falls through the switch with no effect.
            int functionId = event.getFunctionId();
            byte[] body = event.getRawData();
            // A reply with no body is dropped silently for every function id.
            if (body != null)
                switch (functionId) {
                    case 1510:
                        // Progress is hidden before parsing, so it goes away even when the lookup
                        // turns out empty.
                        view.dismissProgress();
                        // Contract lookup reply. It is cached under the code field's current text,
                        // not under the returned contract code. The pending entrust saved for this
                        // event id is then replayed.
                        FutsContractBailQuery bailQuery = new FutsContractBailQuery(body);
                        String exchangeType = bailQuery.getFutuExchType();
                        // An empty exchange type means the lookup found nothing. Nothing is
                        // cached, and the pending entrust is left unsent.
                        if (!TextUtils.isEmpty(exchangeType)) {
                            // Code and display name both take the contract code, so the cached
                            // entry carries the code where a name would be.
                            CodeMessage codeMessage = new CodeMessage();
                            codeMessage.setCode(bailQuery.getContractCode());
                            codeMessage.setCodeName(bailQuery.getContractCode());
                            codeMessage.setExchangeType(exchangeType);
                            view.codeMessageCache.put(view.stockNameEdit.getText().toString(), codeMessage);
                            // Saved entrusts are keyed by the event id of the lookup request, so
                            // only the reply to that exact request replays one; post defers the
                            // submit until this handleMessage call has returned.
                            TradeSendMsg sendMsg = view.pendingMessages.get(event.getEventId());
                            if (sendMsg != null)
                                post(() -> view.checkStopLossAndSubmit(sendMsg.type, sendMsg.extra, sendMsg.name, sendMsg.value));
                        }
                        break;
                    case 1503:
                        // Reset before parsing, so a reply without a data set leaves the available
                        // amount at zero.
                        view.enableAmount = 0;
                        // The function id is set on the parsed query before it is handed on, so
                        // the query carries 1503 when checkOrderExists reads it.
                        TradeQuery tradeQuery = new TradeQuery(body);
                        tradeQuery.setFunctionId(1503);
                        if (tradeQuery.getDataset() != null)
                            TraditionFutureTradeMiddleView.checkOrderExists(view, tradeQuery);
                        break;
                    case 1003:
                        FutsEntrustPriceQuery priceQuery = new FutsEntrustPriceQuery(body);
                        // With no quote loaded, or an empty available amount, the keyboard keeps
                        // its previous trade info.
                        if (view.realtime == null) {
                            return;
                        }
                        if (Tool.isTrimEmpty(priceQuery.getEnableAmount())) {
                            return;
                        }
                        // The amount text is parsed as a float and then cut toward zero by the int
                        // cast, so "12.7" becomes 12; text that is not a number makes parseFloat
                        // throw NumberFormatException out of handleMessage.
                        if (priceQuery.getEnableAmount() != "")
                            view.enableAmount = (int) Float.parseFloat(priceQuery.getEnableAmount());
                        else
                            view.enableAmount = 0;
                        // The keyboard gets the new amount together with the quote's PB ratio and
                        // total market value, which is why a null realtime returns earlier.
                        view.softKeyBoard.setPriceData("open", view.orderParams, view.basePrice, view.realtime.getPbRatio(), view.realtime.getTotalMarketValue(), view.enableAmount);
                        break;
                    case 1004:
                        FutsEntrustConfirmPacket confirmPacket = new FutsEntrustConfirmPacket(body);
                        // A confirmation with no data set shows no dialog and leaves every flag as
                        // it was.
                        if (confirmPacket.getDataset() != null) {
                            // Success requires both the event error number to be "0" and the
                            // packet error number to be empty or "0". Anything else shows the
                            // failure dialog with the packet's error text.
                            if ((event.getErrorNo() == 0) && ((Tool.isEmpty((CharSequence) confirmPacket.getErrorNo()) || ("0".equals(confirmPacket.getErrorNo()))))) {
                                // On exchanges F3 and F5, when a second entrust is pending, the
                                // first confirmation only marks the second as sent. No success
                                // dialog is shown for it.
                                if ((view.exchangeType != null) && (("F3".equals(view.exchangeType)) || ("F5".equals(view.exchangeType))) && (view.pendingSecondEntrust)) {
                                    // Both flags change together, moving the pair from pending to
                                    // sent, so the next confirmation takes the else branch.
                                    view.pendingSecondEntrust = false;
                                    view.secondEntrustSent = true;
                                    if ("买入".equals(view.direction));
                                    else if ("卖出".equals(view.direction));
                                } else {
                                    // Clears the flag so that the next confirmation is treated as
                                    // a fresh order.
                                    if (view.secondEntrustSent)
                                        view.secondEntrustSent = false;
                                    // The analytics event is recorded once for each confirmation
                                    // that reaches the success dialog path.
                                    MobclickAgentUtils.onEvent(view.context, "trade_trade");
                                    String successMessage = "委托成功";
                                    String entrustNo = confirmPacket.getEntrustNo();
                                    // The entrust number is appended only when it contains
                                    // something other than whitespace.
                                    if ((entrustNo != null) && (entrustNo.trim().length() > 0))
                                        successMessage = "委托成功\n委托编号：" + entrustNo;
                                    // Only runs when stop-loss was enabled; the stop-loss view
                                    // receives the new entrust number.
                                    if (view.stopLossTriggered)
                                        view.stopLossView.saveStopLoss(entrustNo);
                                    // The shared dialog is initialised with the message each time
                                    // before show is called on the same instance.
                                    FutureTradeDialog.getInstance().init(view.getContext(), 8, successMessage);
                                    FutureTradeDialog.getInstance().show();
                                }
                                // Runs for both success branches, so the caller is notified even
                                // when the success dialog is skipped.
                                view.lastEntrustDirection = view.direction;
                                view.middleListener.onLoginRequired();
                            } else {
                                // The failure text uses the packet's error info even when only the
                                // event error number failed; a null error info is joined in as the
                                // text "null".
                                String failMessage = "委托失败\n" + confirmPacket.getErrorInfo();
                                FutureTradeDialog.getInstance().init(view.getContext(), 8, failMessage);
                                FutureTradeDialog.getInstance().show();
                            }
                        }
                        break;
                }
        }
    }

    /**
     * Both callbacks below are left empty; all reply handling happens in handleMessage.
     */
    @Override
    public void onHandleComplete() {
    }

    @Override
    public void handleResponseMessage(Message message) {
    }
}
