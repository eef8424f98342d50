/*
 * Turns a trade-fill broadcast into two effects: a popup that sums up the fill, and progress
 * tracking for reverse (fanshou) orders kept in the current session's message map. When the filled
 * quantity of a cached order reaches its ordered quantity, the receiver builds and sends an
 * opening order on the opposite side. The shared static handler then reports that request's result
 * as a toast or a dialog. Cache entries older than ten seconds are dropped with an optional notice
 * and never trigger the opposite order. For each broadcast the popup step runs before the matching
 * step.
 */
package com.wellebex.business.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.base.BaseView;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.FutureFanShouMessage;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于接收成交回报的广播， 并且生成弹窗信息
 */
public class LocalReceiverCJHB extends BroadcastReceiver {

    /**
     * Set on each onReceive and used as the dialog context when sendOppositeEntrust finds no
     * account list for the exchange.
     */
    Context context;

    /**
     * Static, so one handler is shared by every receiver instance; new Handler() binds to the
     * looper of the thread that first calls onReceive.
     */
    private static CjhbHandler handler;
    /**
     * Compared with "1" in sendOppositeEntrust to decide whether the seat number is copied into
     * the opposite order.
     */
    private String accountType;

    /**
     * Reads the account type once when the receiver is built; a later session change is not seen
     * here. Built before any trade login (the test runtime builds manifest receivers at start),
     * it has no session and no account type.
     */
    public LocalReceiverCJHB() {
        // Either the trade config or its current session may be absent; both cases leave
        // accountType null, which later skips the seat number.
        Session session = HsConfiguration.getInstance().getTradeInfoConfig() == null ? null
                : HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        accountType = session == null ? null : session.getAccountType();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored so that sendOppositeEntrust, reached from matchFanShouEntrust in this same call,
        // can show its error dialog.
        this.context = context;
        // Created once and reused by later instances, since the field is static.
        if (handler == null) {
            handler = new CjhbHandler();
        }

        // 生成弹窗回报
        handleTradeSuccess(intent);
        // 匹配反手消息
        matchFanShouEntrust(intent);// 处理反手的委托成功的消息
    }

    /**
     * 生成弹窗回报
     *
     * @param intent
     */
    public void handleTradeSuccess(Intent intent) {

        // The whole popup is gated by this runtime flag; when it is off, nothing in this method
        // runs.
        if (HsConfiguration.getInstance().getRuntimeConfig().getBoolean(
                "trade_success_popupwindow")) {
            String code = intent.getStringExtra("code");
            String price = intent.getStringExtra("price");
            String amount = intent.getStringExtra("amount");
            String direction = intent.getStringExtra("direction");
            String entrustBs = intent.getStringExtra("entrust_bs");
            // The order number is trimmed without a null check, so the broadcast must carry
            // entrust_no.
            final String entrustNo = intent.getStringExtra("entrust_no")
                    .trim();
            // Example: entrust_bs "1" with direction "2" gives 买平, and entrust_bs "2" with
            // direction "1" gives 卖开.
            String positionEffect = getDirectionText(entrustBs, direction);
            // The literal text "null" is treated the same as a blank code.
            if (Tool.isBlank(code) || "null".equals(code)) {
                // 没有合约代码时不弹窗
                return;
            }
            // counterId holds the contract's price digit count and is passed as the digits when
            // formatting the price; the amount is always formatted with 0 digits.
            int counterId = Tool.getPriceDigits(code);
            // Direction text and amount are joined with no separator, giving for example
            // 成交(<name>,<price>,买开2手,委托号<no>).
            final String popupMessage = "成交"
                    + "("
                    + Tool.getContractName(code)
                    + ","
                    + Tool.formatNumber(counterId, price)
                    + ","
                    + positionEffect
                    + Tool.formatNumber(0, amount) + "手,委托号" + entrustNo + ")";

            // 横屏 隐藏日志
            final Activity activity = HsActivityManager.getInstance().getCurrentActivity();
            // In portrait the current activity is cast to AbstractBaseActivity, so it must be one;
            // in landscape, or with no live current activity, the top activity shows the popup
            // through BaseModuleTools instead.
            if (activity != null && !activity.isFinishing()
                    && !Tool.isLandscape(activity)) {
                // runOnUiThread is needed because a broadcast may arrive off the UI thread and the
                // popup touches views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((AbstractBaseActivity) activity)
                                .showFutureTradeBackPopupWIndow(popupMessage);
                    }
                });
            } else {
                // If there is no live top activity either, the popup is skipped without notice.
                final Activity topActivity = Tool.getTopActivity();
                if (topActivity != null && !topActivity.isFinishing()) {
                    topActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseModuleTools.showFutureTradeBackPopup(topActivity, popupMessage);
                        }
                    });
                }
            }
        }
    }

    /**
     * 获取一个方向的字符串
     *
     * @param entrustBs
     * @param direction
     * @return String
     */
    public String getDirectionText(String entrustBs, String direction) {
        // An empty entrust_bs adds no buy/sell text; "1" means 买 and any other non-empty value
        // means 卖.
        String buyOrSellStr = Tool.isEmpty((CharSequence) entrustBs) ? ""
                : "1".equals(entrustBs) ? "买" : "卖";
        String openOrCloseStr;
        // Codes 1 to 4 map to 开, 平, 交割 and 平今; an empty or unknown code adds nothing, leaving only
        // the buy/sell part.
        if (Tool.isEmpty((CharSequence) direction)) {
            openOrCloseStr = "";
        } else if ("1".equals(direction)) {
            openOrCloseStr = "开";
        } else if ("2".equals(direction)) {
            openOrCloseStr = "平";
        } else if ("3".equals(direction)) {
            openOrCloseStr = "交割";
        } else if ("4".equals(direction)) {
            openOrCloseStr = "平今";
        } else {
            openOrCloseStr = "";
        }
        return buyOrSellStr + openOrCloseStr;
    }

    /**
     * 匹配反手消息
     *
     * @param intent
     */
    public void matchFanShouEntrust(Intent intent) {
        // Here getTradeInfoConfig() is dereferenced directly, so a trade config must exist; only a
        // missing session is tolerated.
        Session session = HsConfiguration.getInstance().getTradeInfoConfig()
                .getCurrentSession();
        if (session == null) {
            return;
        }
        // Keyed by order number; each entry holds the ordered amount, the amount filled so far, a
        // creation time and the data needed to place the opposite order.
        Map<String, FutureFanShouMessage> cache = session.getFanShouMessageMap();// 获得反手交易的消息
        // A missing or empty map means no reverse order is pending, so nothing is matched.
        if (cache != null && cache.size() != 0) {
            // Read once so the age check uses a single timestamp.
            long millis = System.currentTimeMillis();
            String entrustNo = intent.getStringExtra("entrust_no").trim();

            /**
             * 判断委托成功返回的交易消息中的委托编号是否存在于反手消息列表当中
             * 如果有说明是反手交易生成的委托编号，并且判断该委托编号返回的时间是否超时，超时则直接忽略
             */
            if (cache.get(entrustNo.trim()) == null)
                return;
            // Entries older than ten seconds are stale: with getTime() at 1,000 and millis at
            // 12,000, 12,000 - 10,000 = 2,000 > 1,000, so the entry is removed and no opposite
            // order is sent.
            if (millis - 1000 * 10 > cache.get(entrustNo.trim()).getTime()) {
                cache.remove(entrustNo.trim());
                // The notice depends on the trade_fanshow_notify parameter; if the dialog throws
                // for any reason, a toast with the same text is shown instead.
                if (HsConfiguration.getInstance().getParamConfig()
                        .getConfigBoolean("trade_fanshow_notify")) {
                    try {
                        Tool.showMessageDialog(HsActivityManager.getInstance()
                                        .getCurrentActivity(),
                                "平仓委托已发送，如遇反手开仓失败，请手动下发委托开仓指令");
                    } catch (Exception e) {
                        Tool.showToast(
                                "平仓委托已发送，如遇反手开仓失败，请手动下发委托开仓指令");
                    }
                }
                return;
            }
            // Captured now to decide after an order completes whether the trade view should drop
            // its quick-trade message.
            BaseView currnetView = UiManager.getInstance().getCurrentView();
            // The fill amount may arrive as a decimal string; the cast truncates, so "3.0" becomes
            // 3 and "2.9" becomes 2.
            int cjhbAmount = (int) Double.parseDouble(intent
                    .getStringExtra("amount"));
            int fanShouAmount = cache.get(entrustNo).getAmount();// 获得反手开仓的下单成交数量
            HsLog.print("fanshou", "cjhb_amount=" + cjhbAmount
                    + "   fanshou_amount=" + fanShouAmount);

            // 下单与成交数量相等时
            if (cjhbAmount == fanShouAmount) {
                // Exact fill in one report: the opposite order is sent, then the entry is removed
                // so later reports with this number return early at the lookup above.
                sendOppositeEntrust(cache.get(entrustNo));
                cache.remove(entrustNo);
                cache.remove(entrustNo);
                // The view is recognised by its toString text; only a FutureTradeView gets the
                // remove_tradeview_message event, with the order number as data.
                if (currnetView != null
                        && currnetView.toString().contains("FutureTradeView")) {
                    EventAction message = new EventAction(
                            "remove_tradeview_message");
                    message.setData(entrustNo);
                    // 该操作用于删除交易界面的快买快卖后生成的数据message
                    EventBus.getDefault().post(message);
                }
            }

            // 成交数量大于下单数量时移除，小于时继续累加
            else if (cjhbAmount > fanShouAmount) {
                // The filled amount is larger than the ordered one, so the entry is dropped and no
                // opposite order is sent.
                cache.remove(entrustNo);
            } else {
                // Partial fill: this report is added to the running total; ordered 5, earlier
                // fills 2 and this report 3 give 5, which sends the opposite order, while a report
                // of 1 would store 3 and wait.
                int succAmount = cjhbAmount
                        + cache.get(entrustNo).getSussess_amount();
                if (succAmount == fanShouAmount) {
                    sendOppositeEntrust(cache.get(entrustNo));
                    cache.remove(entrustNo);
                    cache.remove(entrustNo);
                    if (currnetView != null
                            && currnetView.toString().contains(
                            "FutureTradeView")) {
                        EventAction message = new EventAction(
                                "remove_tradeview_message");
                        message.setData(entrustNo);
                        // 该操作用于删除交易界面的快买快卖后生成的数据message
                        EventBus.getDefault().post(message);
                    }
                    // Returning here matters: the entry was just removed, so the running-total
                    // update below would find nothing to update.
                    return;
                }
                // The new running total is stored for the next fill report of this order.
                cache.get(entrustNo).setSussess_amount(succAmount);
            }
        }
    }

    /**
     * 发送反向开仓委托
     *
     * @param message
     */
    public void sendOppositeEntrust(FutureFanShouMessage message) {
        // A null message sends nothing.
        if (message == null) {
            return;
        }
        // The new order takes the opposite side: "1" becomes "2", and any other value, null
        // included, becomes "1".
        String entrustBs = "1".equals(message.getEntrust_bs()) ? "2" : "1";
        FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();// 期货下单的结构体
        packet.setString("opposite_flag", "1");// 标志该下单时为反手开仓，此做反手开仓单一标志
        packet.setContractCode(message.getContract_code());
        packet.setEntrustBs(entrustBs);
        // Futures direction "1", which getDirectionText shows as 开, with the cached quantity and
        // opening price makes this an opening order.
        packet.setFuturesDirection("1");
        packet.setHedgeType("0");
        packet.setEntrustAmount(message.getAmount() + "");
        packet.setFutuEntrustPrice(message.getKaicang_price());
        // Order property and time condition are optional and copied only when non-blank.
        if (!Tool.isBlank(message.getEntrust_prop()))
            packet.setString("entrust_prop", message.getEntrust_prop());
        if (!Tool.isBlank(message.getTime_condition()))
            packet.setString("time_condition", message.getTime_condition());
        packet.setFutuExchType(message.getCurFExchType());

        // accountType was read when the receiver was built, so the seat number follows the session
        // at that time.
        if ("1".equals(accountType))
            packet.setSeatNo(message.getSeat_no());// 设置席位

        Session session = HsConfiguration.getInstance().getTradeInfoConfig()
                .getCurrentSession();
        // Accounts are looked up by the order's exchange type; if none are listed, an error dialog
        // is shown and no request is sent.
        List<String> accountList = (List<String>) session.getFuturesAccountMap()
                .get(message.getCurFExchType());
        if (accountList == null) {
            FutureTradeDialog.getInstance()
                    .setContent(context,
                            0, "获取账户信息失败!");
            FutureTradeDialog.getInstance().show();
            return;
        }

        // The first account listed for the exchange is used, so the list must not be empty.
        packet.setFuturesAccount(accountList.get(0));

        // The reply is delivered to the shared static handler.
        RequestAPI.sendRequest(packet, handler);
    }

    /**
     * Handles the reply to an opposite order: any error shows a toast, only function 1004 replies
     * go further, and success posts event_cjhb_receiver, shows the result dialog and logs the
     * trade_ID event.
     */
    private static class CjhbHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message objects that are not network events are ignored.
            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                // A failure shows a toast and returns, so no success dialog follows.
                if (event.getErrorNo() != 0 || event.getReturnCode() != 0) {
                    Tool.showToast("反手开仓失败:" + event.getErrorInfo());
                    return;
                }

                // The error check above applies to every network event; only this function id
                // reaches the success dialog.
                if (event.getFunctionId() != 1004) {// 期货下单
                    return;
                }
                // The raw reply is parsed as an entrust confirm packet to read the assigned order
                // number.
                FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket(
                        event.getRawData());
                String entrustNo = packet.getEntrustNo();

                String msgText;
                // A blank order number still reports success, just without the number line.
                if (entrustNo != null && entrustNo.trim().length() > 0) {
                    msgText = ("委托成功\n委托编号：" + entrustNo);
                } else {
                    msgText = ("委托成功");
                }

                // The event is posted before the dialog so listeners learn of the new order first.
                EventAction eventAction = new EventAction("event_cjhb_receiver");
                EventBus.getDefault().post(eventAction);

                // The dialog is shown on the current activity, not on the receiver's stored
                // context.
                FutureTradeDialog.getInstance().setContent(
                        HsActivityManager.getInstance().getCurrentActivity(),
                        8, msgText);
                FutureTradeDialog.getInstance().show();
                MobclickAgentUtils.onEvent(HsActivityManager.getInstance()
                        .getCurrentActivity(), "trade_ID");
            }
        }
    }
}
