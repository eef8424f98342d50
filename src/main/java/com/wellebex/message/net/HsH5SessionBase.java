/*
 * Runs one messaging session over a TCP connection: it connects to a server address from the
 * settings, sends requests with a timeout, matches replies to their callbacks, and passes server
 * pushes and session events to listeners. Outgoing requests are wrapped with a header, recorded in
 * messageQueue and then written to the connection. Incoming messages arrive through
 * connectResponseHandler and go to the dispatcher thread, which pairs each one with its pending
 * request through findPending and calls handleResponse. A shared timer calls onTimer to expire
 * overdue requests and send heartbeats, and a connectivity broadcast receiver calls init to
 * reconnect. The status field and the disconnected flag decide what transmit will send, and
 * destroy shuts down the threads, connection, timer and receiver.
 */
package com.wellebex.message.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IH5SessionSettings;
import com.wellebex.message.interfaces.INetworkResponse;
import com.wellebex.message.interfaces.INetworkServerPush;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.template.TemplateParser;
import com.wellebex.message.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * HsH5Session 的基类
 */


abstract class HsH5SessionBase extends HSMessageFoctory
        implements IH5Session, HsSessionTimer.ITimerCallback {
    /**
     * Retry count that sendMessage and sendMessageWithTag pass on; sendMessageWithRetry stores it
     * in the message's flags field.
     */
    protected final static int RETRY_LIMIT = 3;
    protected final static String TEMPLATE_VERSION_PREFIX = "template_version_";
    protected final static String TEMPLATE_CRC_PREFIX = "template_crc_";
    public final static int LOGIN_FUNC_ID = 1001;
    public final static int LOGOUT_FUNC_ID = 1002;
    public final static int HEARTBEAT_FUNC_ID = 1003;
    public final static int NOTIFY_FUNC_ID = 1007;
    public final static int KICK_OFF_FUNC_ID = 1008;
    public final static int TYPE_SYNC = 0;
    public final static int TYPE_ASYNC = 1;
    /**
     * handleResponse treats a comm message flag of 4, this constant's value, as a server push and
     * gives it to the push listener instead of a request callback.
     */
    public final static int TYPE_SERVER_PUSH = 4;
    /**
     * Base name of the asset that loadTemplates opens, with ".xml" appended; buildTemplateKey also
     * uses it.
     */
    public final static String PROTOCOL_TEMPLATE_NAME = "h5_protocol_template";
    /**
     * -1 means no heartbeat reply is on record; while connected, sendHeartbeat then sends one, and
     * it resets the value to -1 after a gap of more than 60000 ms.
     */
    protected long lastHeartbeatTime = -1;
    protected SessionSettings settings;
    protected HsMessageThread senderThread;
    protected HsMessageThread dispatcherThread;
    protected HsThreadPool threadPool;
    /**
     * Index into the settings' address list that connect and getServerAddress read.
     */
    protected int addrIndex;
    protected INetworkServerPush serverPush;
    protected IOnSessionEvent sessionEvent;
    /**
     * Bytes written into header slot 8 of every message sent through sendMessageWithRetry.
     */
    protected byte[] key;
    protected IH5Session.SessionStatus status;
    /**
     * connect creates it lazily as a TcpConnection and reuses it on later connects; destroy
     * disconnects it and clears it.
     */
    protected NetworkConnection connection;
    /**
     * Requests waiting for a reply; findPending removes answered ones and checkTimeouts expires
     * overdue ones.
     */
    protected final HsSdkMessageQueue messageQueue;
    /**
     * Set by onDisconnected and onSendTimeout and cleared by a successful connect; while it is
     * true, transmit drops every message except login.
     */
    protected boolean disconnected;
    /**
     * Session id of the last received comm message, compared with KICK_OFF_FUNC_ID to report a
     * kick-off.
     */
    protected int lastFunctionId;
    protected String sessionId;

    /**
     * Listener installed on the connection: it forwards received messages to the dispatcher thread
     * and marks the session disconnected when the connection closes.
     */
    protected NetworkConnection.IConnectResponse connectResponseHandler = new NetworkConnection.IConnectResponse() {
        private int retryCount = 0;

        @Override
        public void onReceive(HsSdkMessage message) {
            // After stopThreads the dispatcher is null, so received messages are discarded.
            if (dispatcherThread == null)
                return;
            dispatcherThread.enqueue(message);
            if (message.getCommMessage() != null) {
                lastFunctionId = message.getCommMessage().getSessionId();
                // A kick-off is reported as soon as it is received, before the dispatcher handles
                // the message.
                if (lastFunctionId == KICK_OFF_FUNC_ID && sessionEvent != null)
                    sessionEvent.onSessionEvent(SessionEvents.USER_KICK_OFF, null, HsH5SessionBase.this);
            }
        }

        @Override
        public void onDisconnected() {
            System.out.println(LogUtils.getInstance().timestamp() +" HsH5Session handleConnectClosed  " + status);
            // A session that is already destroyed ignores the closed connection.
            if (status == SessionStatus.DESTROY)
                return;
            // From here on, transmit refuses non-login messages until connect succeeds again.
            disconnected =true;
            getInitError();
            if (lastFunctionId == KICK_OFF_FUNC_ID && sessionEvent != null)// 被其他设备踢下线
                sessionEvent.onSessionEvent(SessionEvents.USER_KICK_OFF, null, HsH5SessionBase.this);
        }

        @Override
        public void onMessage(HsSdkMessage message) {

        }

        @Override
        public void onConnected() {
            retryCount = 0;
        }
    };


    /**
     * Field initializers such as networkReceiver and connectResponseHandler run before this body,
     * so the receiver registered here already exists.
     */
    protected HsH5SessionBase() {
        this.status = SessionStatus.NEW;
        this.settings = new SessionSettings();
        this.messageQueue = new HsSdkMessageQueue(this);
        H5Application.getInstance().registerReceiver(networkReceiver);
        // The sender thread writes a message only while connected; otherwise the message is
        // dropped and true is still returned.
        senderCallback = new HsMessageThread.Callback() {
            @Override
            public boolean handle(HsSdkMessage message) {
                if (message == null)
                    return false;
                if (connection != null && connection.isConnected()) {
                    transmit(message);
                }
                return true;
            }
        };
        dispatcherCallback = new HsMessageThread.Callback() {
            @Override
            public boolean handle(HsSdkMessage message) {
                if (message == null)
                    return false;
                // findPending returns the queued request with the same message id, or the incoming
                // message itself when none is queued. A response then goes to handleResponse
                // together with that request, so the request's callback fires.
                HsSdkMessage temp = findPending(message);
                if (message.isMessageType()) {
                    if (temp == null)
                        return true;
                    handleResponse(message, temp);
                } else if (message.isSessionType()) {
                    // Session-type messages go to the onMessage hook, which does nothing in this
                    // class.
                    onMessage(message);
                }
                return true;
            }
        };
        // Registration happens before the threads start, but onTimer does nothing until status
        // reaches INITIATED, and only connect sets that status.
        HsSessionTimer.register(this);
        ensureLoaded();
    }

    /**
     * Every connectivity broadcast re-runs init, which reconnects when the network is available
     * and the connection is down.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            init(context);
        }
    };

    private final HsMessageThread.Callback senderCallback;
    private final HsMessageThread.Callback dispatcherCallback;

    public String getTimeString() {
        Date date = new Date();
        // Month/day and the time to the millisecond, joined by a non-breaking space and followed
        // by an ordinary space.
        return new SimpleDateFormat("MM/dd\u00a0HH:mm:ss.SSS").format(date) + " ";
    }

    @Override
    public void loadTemplates() {
        // 获取程序自带的模板（assets/h5_protocol_template.xml）并缓存
        Context context = H5Application.getInstance().getContext();
        if (context == null)
            return;
        // try-with-resources closes the asset stream; on an IOException the trace is printed and
        // bizMap keeps its previous value.
        try (InputStream in = context.getAssets().open(PROTOCOL_TEMPLATE_NAME + ".xml")) {
            bizMap = new TemplateParser(in).getBizMap();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接设置中的服务器地址并加载模板：依次通知CONNECETING、CONNECTED_SUCCESS（或CONNECTED_FAIL）、
     * TEMPLATE_SYNC_SUCCESS（或TEMPLATE_SYNC_FAILED）；模板就绪后会话为INITIATED。已连接时直接返回true。
     */
    protected synchronized boolean connect() {
        // A destroyed session never reconnects.
        if (status == SessionStatus.DESTROY)
            return false;
        if (connection != null && connection.isConnected())
            return true;
        NetworkAddr addr = settings.getAddress(addrIndex);
        // A missing address, or one with no host, fails before status changes.
        if (addr == null || addr.getHost() == null) {
            fireEvent(SessionEvents.CONNECTED_FAIL, "no server address");
            return false;
        }
        // While status is INITIATING, transmit holds back non-login messages.
        status = SessionStatus.INITIATING;
        fireEvent(SessionEvents.CONNECETING, null);
        // The connection object is reused on later calls; only its address is replaced.
        if (connection == null) {
            connection = new TcpConnection(this);
            connection.setListener(connectResponseHandler);
        }
        connection.setAddress(new InetSocketAddress(addr.getHost(), addr.getPort()));
        if (!connection.connect()) {
            // Going back to NEW also stops sendMessageWithRetry from queueing requests.
            status = SessionStatus.NEW;
            fireEvent(SessionEvents.CONNECTED_FAIL, addr.getHost() + ":" + addr.getPort());
            return false;
        }
        disconnected = false;
        fireEvent(SessionEvents.CONNECTED_SUCCESS, null);
        // When getDefaultRecord returns null the method fails and status stays INITIATING, so
        // onTimer neither expires requests nor sends heartbeats.
        if (getDefaultRecord() == null) {
            fireEvent(SessionEvents.TEMPLATE_SYNC_FAILED, null);
            return false;
        }
        status = SessionStatus.INITIATED;
        fireEvent(SessionEvents.TEMPLATE_SYNC_SUCCESS, null);
        return true;
    }

    protected void fireEvent(SessionEvents event, String reason) {
        if (sessionEvent != null)
            sessionEvent.onSessionEvent(event, reason, this);
    }

    @Override
    public IH5SessionSettings getSettings() {
        return this.settings;
    }

    @Override
    public void addSessionListener(IOnSessionEvent sessionEvent) {
        // Only one listener is kept; a second call replaces the first.
        this.sessionEvent = sessionEvent;
    }

    /**
     * Creates the pool and starts both worker threads; the two callbacks must already be assigned,
     * which the constructor does before calling this.
     */
    private void ensureLoaded() {
        threadPool = new HsThreadPool();
        senderThread = new HsMessageThread("sender", senderCallback);
        senderThread.start();
        dispatcherThread = new HsMessageThread("Dispatcher", dispatcherCallback);
        dispatcherThread.start();
    }

    /**
     * Clearing each reference makes later sendMessage, sendMessageWithTag, dispatchMessage and
     * onReceive calls do nothing; getSyncError recreates only the pool.
     */
    protected synchronized void stopThreads() {
        if (threadPool != null) {
            threadPool.shutdown();
            threadPool = null;
        }

        if (senderThread != null) {
            senderThread.stop();
            senderThread = null;
        }
        if (dispatcherThread != null) {
            dispatcherThread.stop();
            dispatcherThread = null;
        }

    }

    @Override
    public IH5Session.SessionErrors getInitError() {
        // Always returns SUCCESS; onDisconnected calls it and ignores the result.
        return SessionErrors.SUCCESS;
    }

    @Override
    public IH5Session.SessionErrors getSyncError() {
        // 重置状态
        this.status = SessionStatus.NEW;
        // 启动线程池
        if (this.threadPool == null) {
            this.threadPool = new HsThreadPool();
        }

        try {
            connect();
        } catch (Exception e) {
            e.printStackTrace();
            return SessionErrors.CONNECT_FAILED;
        }
        return SessionErrors.SUCCESS;
    }

    /**
     * Tears the session down for good: status becomes DESTROY, the timer and network changes stop
     * calling it and the manager forgets its id.
     */
    @Override
    public void destroy() {
        // 线程结束
        stopThreads();
        // 断开socket连接
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
        // 处理检查消息计时器
        HsSessionTimer.unregister(this);
        H5Application.getInstance().unregisterReceiver(networkReceiver);
        this.status = SessionStatus.DESTROY;
        // The manager entry is found by sessionId, so a session created without setSessionId has
        // no entry to remove.
        HsSessionManager.removeSession(this.sessionId);
    }

    /**
     * Stores the sequence number and body length with flags fixed at 1; the body bytes themselves
     * are not kept in the header.
     */
    protected HsProtoHeader createHeader(byte messageType, int sequenceNo, byte[] body) {
        HsProtoHeader header = new HsProtoHeader();
        header.setMessageType(messageType);
        header.setBodyLength(body.length);
        header.setFlags((short) 1);
        header.setSequenceNo(sequenceNo);
        return header;
    }

    protected HsSdkMessage createMessage(byte[] body, HsProtoHeader header) {
        HsSdkMessage message = new HsSdkMessage(this);
        message.setHeader(header);
        message.setBody(body);
        return message;
    }

    /**
     * The comm message's session id becomes the header sequence number, and its serialized bytes
     * only set the body length.
     */
    protected HsSdkMessage wrapMessage(HsCommMessage commMessage) {
        HsSdkMessage message = new HsSdkMessage(this);
        message.setHeader(this.createHeader(HsSdkMessage.TYPE_MESSAGE, commMessage.getSessionId(),
                commMessage.toBytes()));
        message.setCommMessage(commMessage);
        return message;
    }

    /**
     * sourceMsg is the received message and responseSrcMessage the request it answers; flag 4
     * sends the result to the push listener, and any other flag sends it to the request's
     * callback.
     */
    protected void handleResponse(HsSdkMessage sourceMsg, HsSdkMessage responseSrcMessage) {
        try {
            HsCommMessage ret = sourceMsg.getCommMessage();
            if (ret == null)
                return;
            int type = ret.getFlag();
            // 全错判断
            long errno = ret.getReturnCode();
            // Any return code other than 1<<31 takes the error path and is reported as
            // MSG_PARSE_FAIL.
            if (errno != 1<<(31)) {
                String ln = String.format(
                        " ErrorNo: %d  , ErrorInfo: %s",
                        errno, ret.getMessageText());
                System.out.println(LogUtils.getInstance().timestamp() + ln);
                if (4 == type) {
                    if (serverPush != null) {
                        serverPush.onPush(MessageErrors.MSG_PARSE_FAIL, ret, this); // 推送的话，全错
                    }
                } else if (responseSrcMessage != null) {
                    if (responseSrcMessage.callback != null)
                        responseSrcMessage.callback.onResponse(MessageErrors.MSG_PARSE_FAIL, ret);
                }
            } else {
                // 返回报文没有错误的情况

                // 推送服务订阅报文
                if (4 == type) {
                    if (serverPush != null) {
                        serverPush.onPush(MessageErrors.MSG_SUCCESS, ret, this); // 回包
                    }
                } else if (responseSrcMessage != null) {
                    if (responseSrcMessage.callback != null)
                        responseSrcMessage.callback.onResponse(MessageErrors.MSG_SUCCESS, ret);
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by listeners are caught and printed, so the dispatcher keeps
            // handling later messages.
            e.printStackTrace();
        }

    }

    /**
     * When the function ids agree, the queued request with the same message id is removed and
     * returned. When nothing is queued under that id, the incoming message itself is returned, so
     * a non-null argument never yields null.
     */
    protected HsSdkMessage findPending(HsSdkMessage sent) {
        if (sent == null)
            return null;
        synchronized(messageQueue) {
            HsSdkMessage m = messageQueue.removeMatch(sent);
            if (m == null)
                return sent;
            return m;
        }
    }

    @Override
    public void sendMessage(final HsCommMessage message, final INetworkResponse callback) {
        // Does nothing once stopThreads has cleared the pool; otherwise the send, including any
        // connect, runs on a pool thread with the configured timeout and RETRY_LIMIT.
        if (threadPool != null) {
            threadPool.getExecutor().execute(new Runnable() {

                @Override
                public void run() {

                    sendMessageWithRetry(message, callback, null, settings.getTimeout(), RETRY_LIMIT);
                }

            });

        }
    }

    @Override
    public void sendMessageWithTag(final HsCommMessage message,
            final INetworkResponse callback, final Object tag) {
        // Same as sendMessage, except the tag is stored in the message's userData.
        if (threadPool != null) {
            threadPool.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    sendMessageWithRetry(message, callback, tag, settings.getTimeout(), RETRY_LIMIT);
                }

            });
        }
    }

    @Override
    public void sendMessageWithRetry(HsCommMessage message, INetworkResponse callback, Object tag,
            int timeoutSec, int retryCount) {
        // 在报文头附加字段8
        message.getHeader().setBytes(8, this.key);

        // 打包发送数据
        HsSdkMessage msg = wrapMessage(message);
        msg.userData = tag;
        msg.flags = retryCount;
        // resultCode carries the timeout in milliseconds, which checkTimeouts compares with
        // elapsed time; a timeoutSec of 30 gives 30000.
        msg.resultCode = timeoutSec * 1000;
        msg.callback = callback;

        // 设置发送时间
        msg.setTimestamp(System.currentTimeMillis());
        // Connects on the calling thread when needed. The result is not checked; transmit drops
        // the message if the connection is still down.
        if (connection == null || ! connection.isConnected()) {
            connect();
        }

        synchronized(messageQueue) {
            // A request made while status is NEW, as after a failed connect, or DESTROY is not
            // recorded, so checkTimeouts never reports it and no queued entry matches its reply.
            if(status != SessionStatus.NEW && status != SessionStatus.DESTROY)
            if (messageQueue != null)
                messageQueue.add(msg);
        }

        // Queued before sending, so a very fast reply finds its request.
        transmit(msg);
    }

    private void transmit(HsSdkMessage msg) {
        if (connection == null || !connection.isConnected()) { // 连接失败
            System.out.println("tcp unconnected");
            return;
        }

        // Only the login message may go out while connecting or after a disconnect; anything else
        // is dropped without notice.
        if (msg.getCommMessage().getSessionId() != LOGIN_FUNC_ID) { // 不是登陆
            if (this.status == SessionStatus.INITIATING || disconnected) {
                // 状态非活的
                System.out.println("not yet logined");
                return;
            }
        }

        connection.send(msg.toBytes());
        msg.status++; // 发送次数加一
    }

    /**
     * Blocks the caller until the callback fires or timeoutSec passes; the callback fills the
     * holder and then notifies under the holder's monitor.
     */
    public HsSyncMessage sendSync(HsCommMessage message, Object usrData, int timeoutSec,
            int retryCount) {
        final HsSyncMessage syncMessage = new HsSyncMessage();
        sendMessageWithRetry(message, new INetworkResponse() {
            @Override
            public void onResponse(MessageErrors errno, HsCommMessage responseBody) {
                // 回报时，返回 返回值
                syncMessage.setErrors(errno);
                syncMessage.setMessage(responseBody);
                synchronized(syncMessage) {
                    syncMessage.notify();
                }
            }
        }, usrData, timeoutSec, retryCount);

        try {
            synchronized(syncMessage) {
                // Checking errors inside the same monitor catches a reply that arrived before the
                // wait; a timeoutSec of 0 makes wait block until notified.
                if (syncMessage.getErrors() == null)
                    syncMessage.wait(timeoutSec * 1000);
                if (syncMessage.getErrors() == null) {
                    // On timeout the holder gets MSG_TIMEOUT and the original request as its
                    // message.
                    syncMessage.setErrors(MessageErrors.MSG_TIMEOUT);
                    syncMessage.setMessage(message);
                }
            }
        } catch (InterruptedException e) {
            // After an interrupt the holder is returned as it is, and its errors may still be
            // null.
            e.printStackTrace();
        }
        return syncMessage;
    }

    protected void dispatchMessage(HsSdkMessage msg) {

        // The sender thread's callback writes the message only if connected; after stopThreads
        // this does nothing.
        if (senderThread != null) {
            senderThread.enqueue(msg);
        }
    };


    @Override
    public SessionStatus getStatus() {
        return status;
    }

    @Override
    public boolean registerPushListener(INetworkServerPush listener) {
        this.serverPush = listener;
        return true;
    }

    @Override
    public void onTimer() {
        // Called by the shared timer; it does nothing unless the session is INITIATED.
        if (status == SessionStatus.INITIATED) {
            messageQueue.checkTimeouts();
            sendHeartbeat(false);
        }

    }

    protected void onMessage(HsSdkMessage message) {

    }

    void onSendTimeout(HsSdkMessage message) {
        // The callback receives MSG_TIMEOUT together with the request itself; disconnected is set
        // only when a session listener is registered.
        if (message != null && message.callback != null)
            message.callback.onResponse(MessageErrors.MSG_TIMEOUT, message.getCommMessage());
        if (sessionEvent != null) {
            sessionEvent.onSessionEvent(SessionEvents.NETWORK_UNAVAILABLE, null, HsH5SessionBase.this);
            disconnected = true;
        }
    }

    void compareSequence(final HsSdkMessage sent) {
        //最新消息号
        final long lastSequenceNo = sent.getMessageId();
        int result = lastSequenceNo < 2L ? -1 : lastSequenceNo == 2L ? 0 : 1;
    }

    protected String getServerAddress() {
        // Name and port are joined with no separator, so name "srv" and port 8080 give "srv8080";
        // an index past the end of the list gives an empty string.
        if (settings.getAddresses().size() > addrIndex) {
            NetworkAddr addr = this.settings.getAddress(addrIndex);
            return addr.getName() + addr.getPort();
        }
        return "";
    }

    private String buildTemplateKey() {
        // Joins the settings host, the template name and the server address; returns null only
        // when settings is null.
        if (settings != null)
            return settings.getHost() + PROTOCOL_TEMPLATE_NAME + getServerAddress();
        return null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void sendHeartbeat(boolean force) {
        if (connection != null && connection.isConnected()) {
            long diff = System.currentTimeMillis() - lastHeartbeatTime;
            // Once a reply is on record, a heartbeat is sent only when force is true or the gap
            // since that reply lies between settings.getPort() and 60000 ms. A gap over 60000 ms
            // without force clears the record and drops the connection; for example, a last reply
            // 70000 ms ago with force false disconnects.
            if (lastHeartbeatTime != -1 && (settings == null || diff < settings.getPort() || diff > 60000)
                    && !force) {
                if (lastHeartbeatTime != -1 && diff > 60000) {
                    System.out.println(LogUtils.getInstance().timestamp() + " sendHeartbeatMessage,heart beat timeout!");
                    lastHeartbeatTime = -1;
                    connection.disconnect();
                }
            } else {
                // Heartbeat request with a 60-second timeout and a retry count of 1.
                sendMessageWithRetry(newMessage(3, HEARTBEAT_FUNC_ID, 0),
                        new INetworkResponse() {
                            @Override
                            public void onResponse(MessageErrors errors,
                                    HsCommMessage responseBody) {
                                // Any response, error or not, counts as a reply; checkTimeouts
                                // skips heartbeats, so a timeout never calls this.
                                lastHeartbeatTime = System.currentTimeMillis();
                            }
                        }, null, 60, 1);

            }
        }
    }

    @Override
    public void init(Context context) {
        // Stores the application context, then checks the active network: if it is available and
        // the connection is down, it reconnects on a new thread, and if it is unavailable it
        // reports NETWORK_UNAVAILABLE.
        H5Application.getInstance().setContext(context.getApplicationContext());
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            //当网络可用，检查当前连接状态以决定是否需要重连
            if (connection == null || !connection.isConnected())
            {
                // No reconnect starts when no listener is registered.
                if (sessionEvent != null){
                    new Thread(){
                        @Override
                        public void run() {
                            connect();
                        }
                    }.start();

                    // RE_CONNECETED fires as soon as the thread starts, before connect has
                    // finished or succeeded.
                    sessionEvent.onSessionEvent(SessionEvents.RE_CONNECETED, null, this);
                }
            }
        } else //当网络不可用，通知应用程序
            if (sessionEvent != null)
                sessionEvent.onSessionEvent(SessionEvents.NETWORK_UNAVAILABLE, null, this);
    }

    static class TempCls {
        public HsCommMessage message;
    }
}
