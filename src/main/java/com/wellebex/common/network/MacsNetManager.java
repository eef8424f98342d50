/*
 * Keeps two static connections: a trade connection (network type 1), used by sendNetworkEvent,
 * sendBizPacket and connectToServers, and a macs connection (type 3), used by sendTablePacket,
 * registration and trade notices. Token traffic goes through sendNetworkEventWithToken. Until the
 * macs link reports a result, one event and its handler are cached and then sent from onConnected.
 * Reply handlers are wrapped in TradeTokenHandler, which stores each fresh token in lastToken for
 * sendTablePacket to attach to the next event, and which turns token error codes into a logout or
 * a listener call. All state is static and shared by every caller.
 */
package com.wellebex.common.network;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.CJHBNoticePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.net.NetworkFactory;
import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.armo.sdk.interfaces.net.NetworkStatusListener;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.BalanceAddrUtil;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.widget.toast.HsToast;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 新的mac交易服务地址的登录类
 */
public class MacsNetManager {
    /**
     * 重新登录的错误码
     */
    public static final String TOKEN_RELOGIN_CODE = "-20121012";
    /**
     * Together with TOKEN_LOCKED_CODE, matched against the reply's error number as text; either
     * one triggers onDotokenFailed at most once until tokenErrorReported is reset.
     */
    public static final String TOKEN_INVALID_CODE = "-207";
    public static final String TOKEN_LOCKED_CODE = "-208";
    /**
     * 交易连接
     */
    private static NetworkManager tradeNetManager;
    /**
     * macs连接，用于注册和成交回报等操作
     */
    static NetworkManager macsNetManager;
    /**
     * dotoken error listener
     */
    static DotokenError dotokenErrorListener;
    private static Looper looper;
    private static boolean enabled = true;
    /**
     * 缓存的事件
     */
    static INetworkEvent pendingEvent;
    /**
     * 缓存的消息处理
     */
    static Handler pendingHandler;
    /**
     * notice listener
     */
    private static NetworkListener tradeNoticeListener;
    /**
     * Function id that marks an incoming packet as a trade notice for the listener built in
     * registerNoticeListener.
     */
    private static final int NOTICE_PACKET_TYPE = 0x6f;
    /**
     * token
     */
    private static String lastToken;
    /**
     * 是否可用
     */
    static boolean netReady;
    /**
     * Result of the last connectToServers attempt, written by the trade status listener or forced
     * to false on timeout.
     */
    static boolean requestSuccess;
    /**
     * Monitor that connectToServers waits on and onConnectResult notifies; it carries no data.
     */
    static byte[] lock = new byte[0];
    /**
     * True while connectToServers is waiting for onConnectResult; it is checked under lock so that
     * a result arriving before wait() is not missed.
     */
    static boolean waitingForServer;
    /**
     * Index of the server address in use; connectToServers resets it to 0, and getCurrentAddress
     * clamps it into range.
     */
    static int addrIndex;

    /** The address ("host:port") of the server in use, or null when none is configured. */
    public static String getCurrentAddress() {
        List<NetworkAddr> addrs = DtkConfig.getInstance().getNetworkAddrs();
        if (addrs == null || addrs.isEmpty()) {
            return null;
        }
        // Clamping keeps the index valid: with 3 addresses, addrIndex 5 reads index 2 and -1 reads
        // index 0.
        return addrs.get(Math.max(0, Math.min(addrIndex, addrs.size() - 1))).getAddress();
    }

    /**
     * 获取TradeServer
     *
     * @return
     */
    public static String getTradeServerAddr() {
        if (null != tradeNetManager)
            return tradeNetManager.getTradeServer();

        return null;
    }

    public static void closeTradeConnection() {
        if (tradeNetManager != null) {
            tradeNetManager.close();
        }
        tradeNetManager = null;
        // Closing the trade link also drops the macs link and any cached event, so the next token
        // send reconnects from scratch.
        resetNetState();
    }

    /**
     * 重置macs连接状态
     */
    public static void resetNetState() {
        if (macsNetManager != null) {
            macsNetManager.close();
        }
        macsNetManager = null;
        // With netReady false, the next sendNetworkEventWithToken caches its event and calls
        // connectMacsNetwork again.
        netReady = false;
        pendingEvent = null;
        pendingHandler = null;
    }

    public static void connectMacsNetwork() {
        // Does nothing while a macs manager already exists, so calling it repeatedly is harmless
        // until resetNetState clears it.
        if (macsNetManager == null) {
            macsNetManager = NetworkFactory.createMacsNetworkManager();
            Environment environment = new Environment();
            environment.setName(DtkConfig.getInstance().getTertiaryAddress());
            macsNetManager.setEnvironment(environment);
            if (!HsConfiguration.getInstance().getParamConfig().getBoolean("site_use_load_balance_protocol")) {//非负载均衡协议
                // Without configured addresses, this first calls connectToServers, which blocks
                // the calling thread for up to 5000 ms, using the saved site list or the best
                // offered sites.
                if (DtkConfig.getInstance().getNetworkAddrs().isEmpty()) {//首次连接：选定站点，否则配置站点(site_cm/site_ct/site_un)中最优者
                    String sites = HsConfiguration.getInstance().getRuntimeConfig().getConfig("site_current");
                    connectToServers(Tool.isEmpty(sites) ? com.wellebex.common.utils.SiteOffer.getInstance().getBestSites(0) : sites, 5000);
                }
                macsNetManager.setNetworkAddrs(DtkConfig.getInstance().getNetworkAddrs());
                macsNetManager.setLoadBalanceEnabled(false);
            } else {
                List<NetworkAddr> addrList = BalanceAddrUtil.getInstance().getNetworkAddrs(0);
                if (addrList == null || addrList.size() == 0) {
                    HsToast.makeText(DtkConfig.getInstance().getContext(), "交易服务器地址有误！", Toast.LENGTH_LONG).show();
                    return;
                }
                macsNetManager.setBalanceAddrs(addrList);
                macsNetManager.setLoadBalanceEnabled(true);
            }
            macsNetManager.setConnStatusListener(new NetConnStatusListener() {

                @Override
                public void onConnected(int mode) { //连接成功
                    // netReady is set first so that the register packet sent below takes the
                    // direct send path in sendNetworkEventWithToken instead of replacing the
                    // cached event.
                    netReady = true;
                    Session session = HsConfiguration.getInstance().getTradeInfoConfig().getSession();
                    if (session != null) {
                        if (HsConfiguration.getInstance().getParamConfig().getBoolean("trade_cjhb_register")) {
                            // The register packet is sent with whatever handler is cached at this
                            // moment, so its reply reaches that handler, or no handler if none is
                            // cached.
                            sendRegisterPacket(session.getFundAccount(), session.getPassword(), (String) session.getInfoMap().get("trade_server"));
                        }
                        registerNoticeListener();
                    }

                    if (pendingEvent != null) {
                        if (pendingHandler != null) {
                            // The cached handler is wrapped here because caching skipped the
                            // wrapping that sendNetworkEventWithToken normally does, and without
                            // it this reply's token would not be recorded.
                            pendingHandler = new TradeTokenHandler(pendingHandler,
                                    pendingHandler.getLooper());
                        }
                        macsNetManager.send(pendingEvent, pendingHandler);
                        pendingEvent = null;
                    }
                }

                @Override
                public void onConnectFailed(int mode) { //连接失败
                    // netReady is set true even on failure, so later sends skip the caching path
                    // and go straight to macsNetManager; the cached event is discarded without a
                    // reply.
                    netReady = true;
                    pendingEvent = null;
                    pendingHandler = null;
                }

                @Override
                public void onDisconnected(int mode) {

                }

                @Override
                public void onReconnecting(int mode) {

                }

                public void onReconnected(int mode) {

                }

                public void onConnecting(int mode) {

                }
            });
            try {
                macsNetManager.setNetworkType(3);
                macsNetManager.connect();
            } catch (NetworkException e) {
                e.printStackTrace();
                // A connect exception is handled like onConnectFailed: netReady is set and the
                // cached event is discarded.
                netReady = true;
                pendingEvent = null;
                pendingHandler = null;
            }
        }
    }

    public static boolean isMacsConnected() {
        if (null != macsNetManager) {
            return macsNetManager.isConnected();
        }
        return false;
    }

    /**
     * 断开连接
     */
    public static void stopMacsNetwork() {
        if (null != macsNetManager) {
            macsNetManager.stop();
        }
    }

    public static int sendNetworkEvent(final INetworkEvent event,
                                       Handler handler) {
        // Creates the trade manager lazily without a status listener. A connect exception is only
        // printed, and the send below is still attempted on the new manager.
        if (tradeNetManager == null) {
            tradeNetManager = NetworkFactory.createNetworkManager();
            Environment environment = new Environment();
            environment.setName(DtkConfig.getInstance().getTertiaryAddress());
            tradeNetManager.setEnvironment(environment);
            try {
                tradeNetManager.setNetworkType(1);
                tradeNetManager.connect();
            } catch (NetworkException e) {
                e.printStackTrace();
            }
        }
        tradeNetManager.send(event, handler);
        return event.getEventId();
    }

    /**
     * 发送表格数据，自动创建INetworkEvent
     *
     * @param packet
     * @param handler
     * @return int eventId
     */
    public static int sendTablePacket(TablePacket packet, Handler handler,
                                      boolean isCompress) {
        INetworkEvent event = EventFactory.createEvent();
        event.setPacket(packet);
        event.setCompressed(isCompress);
        // The token from the last successful reply, recorded by TradeTokenHandler, is attached to
        // every table request.
        if (!Tool.isEmpty((CharSequence) lastToken)) {
            event.setToken(lastToken);
        }
        Session session = HsConfiguration.getInstance().getTradeInfoConfig().getSession();
        // Function 28017, or having no session, takes the trade server from the packet's own
        // trade_server field. For example, function 418 with a linked session and
        // is_special_bank_transfer true uses the linked session's server; any other function uses
        // the main session's.
        if (packet.getFunctionId() != 28017 && session != null) {
            if (session != null && session.getLinkedSession() != null && HsConfiguration.getInstance().getParamConfig().getBoolean("is_special_bank_transfer") &&
                    (packet.getFunctionId() == 452 || packet.getFunctionId() == 418 || packet.getFunctionId() == 1011 || packet.getFunctionId() == 1012 || packet.getFunctionId() == 1013)) {
                event.setTradeServer(Tool.formatTradeServer(session.getLinkedSession().getTradeServer()));
            } else {
                event.setTradeServer(Tool.formatTradeServer(session.getTradeServer()));
            }
        } else {
            event.setTradeServer(packet.getString("trade_server"));
        }
        event.setTimeout(HsConfiguration.getInstance().getParamConfig().getInt("network_ssl_timeout"));
        return sendNetworkEventWithToken(event, handler);
    }

    /**
     * @param event
     * @param handler
     * @return
     */
    public static int sendNetworkEventWithToken(final INetworkEvent event,
                                                Handler handler) {
        // Before the macs link reports a result, only one event is held: a later call replaces the
        // earlier event and handler, and 0 is returned instead of an event id.
        if (!netReady) {
            pendingEvent = event;
            pendingHandler = handler;
            connectMacsNetwork();
            return 0;
        }
        Handler h = handler;
        if (h != null) {
            // The wrapper runs on the caller's looper, so token checks and the forwarded reply
            // both happen on the caller's thread.
            h = new TradeTokenHandler(handler, handler.getLooper());
        }
        if (macsNetManager == null) {
            connectMacsNetwork();
        }
        event.setContentFormat("4", "UTF-8");
        macsNetManager.send(event, h);
        return event.getEventId();
    }

    /**
     * 发送业务数据包，自动创建INetworkEvent
     *
     * @param bizPacket
     * @param handler
     * @return int the network event id
     */
    public static int sendBizPacket(IBizPacket bizPacket, Handler handler) {
        INetworkEvent event = EventFactory.createEvent();
        event.setPacket(bizPacket);
        return sendNetworkEvent(event, handler);
    }

    /**
     * 连接到各服务器端
     *
     * @param abtest_ip 多个IP,IP用逗号分隔
     * @return
     */
    public static boolean connectToServers(String abtest_ip, int timeOut) {
        // Set before connecting so a result that arrives early is seen under lock. With null or
        // empty input, nothing is connected and the previous requestSuccess is returned.
        waitingForServer = true;

        if (abtest_ip != null && abtest_ip.length() > 0) {
            String[] ips = abtest_ip.split(",");
            // Addresses are added only when none are configured, so a second call reuses the
            // existing list and ignores the given IPs. Each new address gets a 5000 ms timeout
            // whatever timeOut is.
            if (DtkConfig.getInstance().getNetworkAddrs().size() == 0) {
                for (int i = 0; i < ips.length; i++) {
                    NetworkAddr addr = new NetworkAddr(ips[i]);
                    addr.setTimeout(5000);
                    addr.setSendKey(Tool.getSendKey());
                    addr.setUsername("111111");
                    addr.setRecvKey(Tool.getRecvKey());
                    DtkConfig.getInstance().addNetworkAddr(addr);
                }
            }
            addrIndex = 0;
            if (tradeNetManager == null) {
                tradeNetManager = NetworkFactory.createNetworkManager();
                Environment environment = new Environment();
                environment.setName(DtkConfig.getInstance().getTertiaryAddress());
                tradeNetManager.setEnvironment(environment);
                tradeNetManager.setNetworkStatusListener(new NetworkStatusListener() {

                    @Override
                    public void onError(int mode) {

                    }

                    @Override
                    public void onClosed(NetworkManager network) {

                    }

                    @Override
                    public void onConnectResult(NetworkManager manager, boolean success) {
                        // Runs on the network side; notify must hold the monitor, and clearing
                        // waitingForServer inside it tells the waiting thread that the result is
                        // real and not a timeout.
                        requestSuccess = success;
                        synchronized (lock) {
                            lock.notify();
                            waitingForServer = false;
                        }
                    }

                });
            }
            try {
                tradeNetManager.connectWithTimeout(timeOut, addrIndex);
            } catch (NetworkException e) {
                e.printStackTrace();
            }
            synchronized (lock) {
                // The wait is skipped if the result already arrived; if waitingForServer is still
                // true afterwards, the wait timed out and the attempt counts as failed.
                if (waitingForServer) {
                    try {
                        lock.wait(timeOut);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (waitingForServer) {
                    waitingForServer = false;
                    requestSuccess = false;
                }
            }
        }
        return requestSuccess;
    }

    /**
     * 注册成交回报的监听
     */
    public static void registerNoticeListener() {
        if (tradeNoticeListener == null) {
            // Double-checked creation under the class lock makes all callers share one listener
            // instance.
            synchronized (MacsNetManager.class) {
                if (tradeNoticeListener == null) {
                    HsLog.debug("MACsNetManager", "成交回报监听执行！");
                    tradeNoticeListener = new NetworkListener() {
                        @Override
                        public void onReceive(INetworkEvent event) {
                            HsLog.debug("MACsNetManager", "成交回报监听执行！" + event.getFunctionId());

                            if (event.getFunctionId() == NOTICE_PACKET_TYPE) {
                                // Notices arriving after logout, when there is no session, are
                                // dropped before the packet is parsed.
                                if (HsConfiguration.getInstance().getTradeInfoConfig().getSession() == null) {
                                    return;
                                }
                                CJHBNoticePacket cjhbNoticePacket = new CJHBNoticePacket(event.getRawData());

                                String userAcount = cjhbNoticePacket.getFundAccount();
                                String remoteType = "";
                                // JSD/CTP/UFX
                                if ("UFX".equals(cjhbNoticePacket.getTradeServer())) {
                                    if ("2".equals(HsConfiguration.getInstance().getTradeInfoConfig().getSession().getInfoMap().get("trade_server")))
                                        remoteType = "2";
                                    if ("4".equals(HsConfiguration.getInstance().getTradeInfoConfig().getSession().getInfoMap().get("trade_server")))
                                        remoteType = "4";
                                } else if ("CTP".equals(cjhbNoticePacket.getTradeServer())) {
                                    remoteType = "3";
                                } else if ("JSD".equals(cjhbNoticePacket.getTradeServer())) {
                                    remoteType = "1";
                                }
                                // Notices for a different server type than the current session's
                                // are ignored.
                                if (!remoteType.equals(HsConfiguration.getInstance().getTradeInfoConfig().getSession().getInfoMap().get("trade_server"))) {
                                    return;
                                }
                                // Only notices for the logged-in futures account are delivered,
                                // both as an EventBus EventAction and as an explicit broadcast to
                                // the in-app receiver.
                                if (userAcount.equals(HsConfiguration.getInstance().getTradeInfoConfig().getSession().getFuturesAccount())) {
                                    Intent intent = new Intent("com.wellebex.winner.trade.message.cjhb");
                                    intent.putExtra("futureAccount", cjhbNoticePacket.getFundAccount());
                                    intent.putExtra("amount", cjhbNoticePacket.getBusinessAmount());
                                    intent.putExtra("price", cjhbNoticePacket.getBusinessPrice());
                                    intent.putExtra("code", cjhbNoticePacket.getFutuCode());
                                    intent.putExtra("time", cjhbNoticePacket.getBusinessTime());
                                    intent.putExtra("direction", cjhbNoticePacket.getFuturesDirection());
                                    intent.putExtra("entrust_no", cjhbNoticePacket.getString("entrust_no"));
                                    intent.putExtra("entrust_bs", cjhbNoticePacket.getString("entrust_bs"));
                                    HsActivityManager.getInstance().getCurrentActivity();
                                    //全局的接收器
                                    EventAction eventAction = new EventAction();
                                    eventAction.setAction("event_cjhb_receiver");
                                    eventAction.setIntent(intent);
                                    EventBus.getDefault().post(eventAction);
                                    //系统内部接收器
                                    intent.setComponent(new ComponentName(HsConfiguration.getInstance().getContext().getPackageName(), "com.wellebex.business.receiver.LocalReceiverCJHB"));
                                    HsConfiguration.getInstance().getContext().sendBroadcast(intent);
                                }
                            }
                        }
                    };
                }
            }
        }

        // The listener needs a macs manager to attach to, so one is created here if it is missing.
        if (macsNetManager == null) {
            connectMacsNetwork();
        }
        macsNetManager.addNetworkListener(tradeNoticeListener);
    }

    /**
     * 返回等待数
     *
     * @return int 返回类型
     */
    public static int getPendingRequestCount() {
        // Sums outstanding requests on both links; 0 when neither link exists.
        int count = 0;
        if (tradeNetManager != null) {
            count += tradeNetManager.getPendingCount();
        }
        if (macsNetManager != null) {
            count += macsNetManager.getPendingCount();
        }
        return count;
    }

    /**
     * 取消所有网络请求
     */
    public static void cancelAllRequests() {
        if (tradeNetManager != null) {
            tradeNetManager.cancelAll();
        }
        if (macsNetManager != null) {
            macsNetManager.cancelAll();
        }
    }

    /**
     * 设置上次的登录token
     *
     * @param token
     */
    public static void setLastToken(String token) {
        lastToken = token;
    }

    public static void setTokenErrorReported(boolean reported) {
        tokenErrorReported = reported;
    }

    /**
     * Makes onDotokenFailed fire only once per run of invalid or locked token replies until
     * setTokenErrorReported(false) is called.
     */
    public static boolean tokenErrorReported = false;

    /**
     * Trade token handler
     */
    static class TradeTokenHandler extends Handler {
        private Handler targetHandler;

        public TradeTokenHandler(Handler handler, Looper looper) {
            super(looper);
            targetHandler = handler;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages without an INetworkEvent payload are dropped and never reach the target
            // handler.
            if (msg == null || msg.obj == null) {
                return;
            }
            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                // A relogin error logs out before the listener is told. Invalid or locked tokens
                // only notify the listener. Any other reply, success or error, refreshes lastToken
                // when it carries a non-empty token.
                if (event.getReturnCode() != 0
                        && TOKEN_RELOGIN_CODE.equals(String.valueOf(event.getErrorNo()))) {
                    logoutTrade();
                    if (dotokenErrorListener != null) {
                        dotokenErrorListener.onDotokenError(event);
                    }
                } else if (event.getReturnCode() != 0
                        && (TOKEN_INVALID_CODE.equals(String.valueOf(event.getErrorNo())) || TOKEN_LOCKED_CODE
                        .equals(String.valueOf(event.getErrorNo())))) {
                    if (dotokenErrorListener != null && !tokenErrorReported) {
                        tokenErrorReported = true;
                        dotokenErrorListener.onDotokenFailed(event);
                    }
                } else {
                    String tempTk = event.getToken();
                    if (!Tool.isEmpty((CharSequence) tempTk)) {
                        setLastToken(tempTk);
                    }
                }
                if (targetHandler != null) {
                    // A copy is sent because Android recycles the original Message after
                    // handleMessage returns and it cannot be queued again while in use; any
                    // INetworkEvent reply is forwarded, including token errors.
                    Message newMsg = targetHandler.obtainMessage();
                    newMsg.copyFrom(msg);
                    targetHandler.sendMessage(newMsg);
                }
            }
        }
    }


    /**
     * 登出
     */
    public static void logoutTrade() {
        // 清除缓存的 token
        setLastToken(null);

        // The first-level screen must be on top before reading the current activity, which is then
        // forwarded to the trade login. The session is cleared last, after navigation has started.
        HsActivityManager.getInstance().returnToFirstLevel();

        Activity activity = HsActivityManager.getInstance().getCurrentActivity();
        // From the screen left after returning to the first level, on to the trade login.
        if (activity != null) {
            ForwardUtils.forward(activity, "1-21-1");
        }

        HsConfiguration.getInstance().getTradeInfoConfig().clearSession();
    }

    /**
     * Dotoken error call back
     */
    public interface DotokenError {
        /**
         * dotoken error
         *
         * @param errorEvent
         */
        void onDotokenError(INetworkEvent errorEvent);

        /**
         * dotoken failed
         *
         * @param errorEvent
         */
        void onDotokenFailed(INetworkEvent errorEvent);
    }


    /**
     * Set dotoken error listener
     *
     * @param listener
     */
    public static void setDotokenErrorListener(DotokenError listener) {
        dotokenErrorListener = listener;
    }


    /**
     * 注册成交回报的ID号
     *
     * @param fundAccount
     * @param password
     * @param tradeServerType
     */
    static void sendRegisterPacket(String fundAccount, String password,
                                   String tradeServerType) {
        // Sent with the handler cached at the time, uncompressed, through sendTablePacket, so it
        // also carries lastToken and the session's trade server.
        TablePacket packet = new TablePacket(111, 60000);
        packet.setString("fund_account", fundAccount);
        packet.setString("password", password);
        packet.setString("trade_server", Tool.formatTradeServer(tradeServerType));
        packet.setString("mac_addr", Tool.getMacAddress());
        packet.setString("internal_ip", Tool.getLocalIpAddress());
        sendTablePacket(packet, pendingHandler, false);
    }

    /** Same as sendTablePacket. */
    public static int sendRequest(TablePacket packet, Handler handler, boolean compress) {
        return sendTablePacket(packet, handler, compress);
    }

    /** The configured server addresses, "host:port" joined by ','. */
    public static String getServerAddress() {
        // Addresses are joined in list order without a trailing comma; with none configured, an
        // empty string is returned.
        StringBuilder sb = new StringBuilder();
        List<NetworkAddr> addrs = DtkConfig.getInstance().getNetworkAddrs();
        if (addrs != null) {
            for (NetworkAddr a : addrs) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(a.getAddress());
            }
        }
        return sb.toString();
    }

    /** Asks the server for the current parameters (function 300); the reply updates ParamConfig. */
    public static int requestUpdate() {
        com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket packet =
                new com.wellebex.armo.sdk.common.busi.macs.MacsParamUpdatePacket();
        packet.setClientVersion("6.1.5.21");
        // The reply goes to ParamConfig's own handler, not to the caller, and the caller receives
        // only the event id, or 0 while the event waits for the macs link.
        return sendTablePacket(packet, HsConfiguration.getInstance().getParamConfig().getHandler(), false);
    }
}
