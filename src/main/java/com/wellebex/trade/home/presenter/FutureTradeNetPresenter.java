/*
 * Runs the fund, deal, entrust and hold trade queries one at a time. fillPendingPackets loads a
 * stack of packet names, and processNextQuery pops one and sends its request with the shared
 * handler. onNetworkEvent then stores the response in the current session and pops the next name.
 * When the stack empties or no session exists, the current AbstractBaseActivity's progress dialog
 * is dismissed and, if TradeRunTimeValue.queueCallbackEnabled is set, the listener hears the queue
 * finished. pause cancels outstanding work and makes the handler ignore responses until resume.
 */
package com.wellebex.trade.home.presenter;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.inter.RequestQueueListener;

import java.util.HashMap;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class FutureTradeNetPresenter {

    // 是否暂停查询
    boolean paused = false;
    /**
     * Created on the first fill, so processNextQuery and cancelQueries need startQueryFrom or
     * queryAll to have run first.
     */
    private Stack<String> pendingPackets;
    private RequestQueueListener listener;

    public FutureTradeNetPresenter(RequestQueueListener listener) {
        this.listener = listener;
    }



    /**
     * While paused both callbacks return at once, so a late response neither updates the session
     * nor sends another request.
     */
    private HsHandler handler = new HsHandler() {
        @Override
        public void handleResponseMessage(Message msg) {
            if(paused){
                return;
            }
            INetworkEvent event = (INetworkEvent) msg.obj;
            onNetworkEvent(event);
        }

        @Override
        public void onHandleComplete() {
            if(paused) return;
            processNextQuery();
        }
    };

    public void startQuery() {
        startQueryFrom((String) null);
    }

    /**
     * Refills the queue, discarding any packets still waiting, then sends the first request.
     */
    public synchronized void startQueryFrom(String packetType){
        fillPendingPackets(packetType);
        processNextQuery();
    }

    public void queryAll(){
        fillPendingPackets(null);
        processNextQuery();
    }

    /**
     * Names are pushed in the order below and popped from the top. With null, requests go hold,
     * fund, deal, entrust; with "fund_query_packet" the stack is fund, entrust, deal, hold, so
     * fund is queried last.
     */
    private void fillPendingPackets(String packetType){
        if (pendingPackets == null) {
            pendingPackets = new Stack<String>();
        } else {
            pendingPackets.clear();
        }

        if(packetType != null){
            pendingPackets.add(packetType);
        }

        // Each name equal to packetType is skipped here, so a named packet sits in the stack only
        // once.
        if(!"entrust_query_packet".equals(packetType)){
            pendingPackets.add("entrust_query_packet");
        }
        if(!"deal_query_packet".equals(packetType)){
            pendingPackets.add("deal_query_packet");
        }
        if(!"fund_query_packet".equals(packetType)){
            pendingPackets.add("fund_query_packet");
        }
        if(!"hold_query_packet".equals(packetType)){
            pendingPackets.add("hold_query_packet");
        }
    }

    /**
     * Sends at most one request per call; the next one follows when that response is handled.
     */
    final void processNextQuery() {


        if (pendingPackets.isEmpty()) {

            //资金、成交、委托、持仓  请求结束。隐藏对话框
            if(HsActivityManager.getInstance().getCurrentActivity() instanceof AbstractBaseActivity){
                ((AbstractBaseActivity)HsActivityManager.getInstance().getCurrentActivity()).dismissProgressDialog();
            }

            // The listener is not null-checked here, unlike in onNetworkEvent.
            if(TradeRunTimeValue.queueCallbackEnabled){
                listener.onQueueFinished();
            }
            return;
        }
        // Without a session manager or current session, the remaining packets are dropped and the
        // queue ends as if every query had completed.
        if(HsConfiguration.getInstance().getSessionManager() == null || HsConfiguration.getInstance().getSessionManager().getCurrentSession() == null ){
            //资金、成交、委托、持仓  请求结束。隐藏对话框
            if(HsActivityManager.getInstance().getCurrentActivity() instanceof AbstractBaseActivity){
                ((AbstractBaseActivity)HsActivityManager.getInstance().getCurrentActivity()).dismissProgressDialog();
            }

            pendingPackets.clear();

            if(TradeRunTimeValue.queueCallbackEnabled){
                listener.onQueueFinished();
            }

            return;
        }
        String packetType = pendingPackets.pop();
        // 查询资金信息
        if ("fund_query_packet".equals(packetType)) {
            RequestAPI.queryFund((Handler) handler);
        }
        // 查询当日成交信息
        else if ("deal_query_packet".equals(packetType)) {
            RequestAPI.queryDeal((Handler) handler);
        }
        // 查询委托信息
        else if ("entrust_query_packet".equals(packetType)) {
            RequestAPI.queryEntrust((Handler) handler);
        }
        // 查询持仓信息
        else if ("hold_query_packet".equals(packetType)) {
            RequestAPI.queryHold((Handler) handler);
        }
    }

    /**
     * Files the parsed response in the current session under a key built from account id plus
     * account type. It then tells the listener which packet arrived and requests the next packet.
     */
    private void onNetworkEvent(INetworkEvent inetworkevent) {
        byte[] abyte0 = inetworkevent.getRawData();
        TradeQuery tradequery = new TradeQuery(abyte0);
        HashMap hashmap = new HashMap<>();
        Session session = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
        if(session == null){
            //资金、成交、委托、持仓  请求结束。隐藏对话框
            if(HsActivityManager.getInstance().getCurrentActivity() instanceof AbstractBaseActivity){
                ((AbstractBaseActivity)HsActivityManager.getInstance().getCurrentActivity()).dismissProgressDialog();
            }
            cancelQueries();
            return;
        }
        hashmap.put(session.getAccountId() + session.getAccountType(), tradequery);
        // The function id picks which session slot receives the result; an unlisted id stores
        // nothing but still advances the queue.
        if (inetworkevent.getFunctionId() == 1508) {
            HsConfiguration.getInstance().getSessionManager().getCurrentSession().setFundQueryMap(hashmap);
            if(listener != null){
                listener.onQueueRequest("fund_query_packet");
            }
        } else if (inetworkevent.getFunctionId() == 1503) {
            HsConfiguration.getInstance().getSessionManager().getCurrentSession().setHoldQuery(tradequery);
            HsConfiguration.getInstance().getSessionManager().getCurrentSession().setHoldQueryMap(hashmap);
            if(listener != null){
                listener.onQueueRequest("hold_query_packet");
            }
            // Hold results also post a refresh event on the default EventBus for subscribers.
            EventBus.getDefault().post(new EventAction("event_quote_refresh_hold"));
        } else if (inetworkevent.getFunctionId() == 1504) {
            HsConfiguration.getInstance().getSessionManager().getCurrentSession().setEntrustQueryMap(hashmap);

            //过滤委托数据的状态。只保留 未报 已报 部成  等待撤除  正在申报  等待发出  正在申报  已经报入/部分成交
            TradeQuery entrustQuery = filterEntrustByStatus(new TradeQuery(abyte0));

            // The entrust bytes are parsed a second time so row deletion touches only this copy.
            // The entrust map above keeps every row, while the pending map holds only kept
            // statuses.
            HashMap hashMap1 = new HashMap<>();
            hashMap1.put(session.getAccountId() + session.getAccountType(), entrustQuery);
            HsConfiguration.getInstance().getSessionManager().getCurrentSession().setPendingEntrustQueryMap(hashMap1);
            if(listener != null){
                listener.onQueueRequest("entrust_query_packet");
            }
        } else if (inetworkevent.getFunctionId() == 1506) {
            HsConfiguration.getInstance().getSessionManager().getCurrentSession().setDealQueryMap(hashmap);
            if(listener != null){
                listener.onQueueRequest("deal_query_packet");
            }
        }
        processNextQuery();
    }

    /**
     * 过滤只保留 未报 已报 部成  等待撤除  正在申报  等待发出  正在申报  已经报入/部分成交
     * 等状态的委托；遇到没有状态的记录时停止过滤
     *
     * @param tradeQuery 委托数据
     * @return 数据
     */
    private TradeQuery filterEntrustByStatus(TradeQuery tradeQuery) {
        tradeQuery.reset();
        if (tradeQuery.getDataset() != null) {
            // getRowCount is read on every pass, so the bound shrinks as rows are deleted.
            for (int j = 0; j < tradeQuery.getRowCount(); j++) {
                tradeQuery.setRowIndex(j);

                //要展示的名字
                String notice = tradeQuery.getString("status_name");
                if (notice == null || notice.trim().length() <= 0) {
                    notice = tradeQuery.getString("entrust_status");
                }

                // The first row with neither status_name nor entrust_status ends filtering,
                // leaving it and every later row unchecked.
                if (notice == null || notice.trim().length() <= 0) {
                    return tradeQuery;
                }

                //"未报" "已报" "部成" "等待撤除" "正在申报" "等待发出" "正在申报" "已经报入" "部分成交"
                if (!"未报".equals(notice)
                        && !"已报".equals(notice) && !"部成".equals(notice)
                        && !"等待撤除".equals(notice) && !"正在申报".equals(notice)
                        && !"等待发出".equals(notice) && !"正在申报".equals(notice)
                        && !"已经报入".equals(notice) && !"部分成交".equals(notice)) {
                    //不在保留列表中的状态，移除
                    tradeQuery.deleteRow(j);
                    // Stepping back re-examines index j, now holding the next row. With three rows
                    // where only the middle is removed, j goes 0, 1, back to 0, then 1 again for
                    // the former third row.
                    j--;
                }

            }
        }
        return tradeQuery;

    }

    /**
     * 暂停查询
     */
    public void pause(){
        // The queue is cleared before pausing, so resume does not continue the interrupted
        // sequence; a new start call is needed.
        cancelQueries();
        paused = true;
    }

    public void resume(){
        paused = false;
    }

    public void cancelQueries() {
        pendingPackets.clear();
        // Also drops messages already posted to the handler but not yet handled.
        handler.removeCallbacksAndMessages(null);
    }

}
