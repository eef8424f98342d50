/*
 * Picks a channel class by network type and registers itself as that channel's NetworkService
 * callback. Every sent event is tracked in pending by event id until an answer, an error or a
 * timeout removes it. Events sent while disconnected wait in unsent while connect() starts, and
 * onConnectionChanged(true) flushes them. Answers from onReceive, and error answers built by fail,
 * all pass through deliver, which prefers the sender's Handler, then its listener, then the
 * registered listeners. One daemon timer thread checks request deadlines every second and also
 * runs connect timeouts.
 */
package com.wellebex.armo.sdk.common.net;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.event.T2Event;
import com.wellebex.armo.sdk.impl.net.HttpChannel;
import com.wellebex.armo.sdk.impl.net.HttpsChannel;
import com.wellebex.armo.sdk.impl.net.NetChannel;
import com.wellebex.armo.sdk.impl.net.SslChannel;
import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkConnection;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.armo.sdk.interfaces.net.NetworkStatusListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * T2网络管理器：按网络类型建立通道（TCP、SSL、HTTP、HTTPS），发送事件并把应答按事件号交回
 * 发送时给的Handler（Message的what为功能号，obj为应答事件）或监听器；没有对应请求的报文（主推）
 * 交给注册的监听器。请求超时后以错误事件回调。
 */
public class T2NetworkManager implements NetworkManager, NetworkService.Callback
{
    /** 网络类型：普通TCP长连接 */
    public static final int TYPE_TCP = 1;
    /** 网络类型：SSL长连接 */
    public static final int TYPE_SSL = 2;
    /** 网络类型：MACS服务（TCP长连接） */
    public static final int TYPE_MACS = 3;
    /** 网络类型：HTTP短连接 */
    public static final int TYPE_HTTP = 4;
    /** 网络类型：HTTPS短连接 */
    public static final int TYPE_HTTPS = 5;

    /** 请求超时错误码 */
    public static final int ERROR_TIMEOUT = -10200;
    /** 缺省请求超时（毫秒） */
    public static final int DEFAULT_TIMEOUT = 30000;

    /**
     * Bookkeeping for one in-flight request: the original event, the single target for its answer,
     * and an absolute wall-clock deadline in milliseconds that checkTimeouts compares with the
     * current time.
     */
    private static final class Pending
    {
        final INetworkEvent event;
        final Handler handler;
        final NetworkListener listener;
        final long deadline;

        Pending(INetworkEvent event, Handler handler, NetworkListener listener, long deadline)
        {
            this.event = event;
            this.handler = handler;
            this.listener = listener;
            this.deadline = deadline;
        }
    }

    /**
     * Built with this as its callback, so every channel made by createChannel reports back into
     * onReceive, onError and onConnectionChanged here.
     */
    private final NetworkService service = new NetworkService(this);
    /**
     * Keyed by event id. A second submit with the same id replaces the earlier entry, and only the
     * later sender receives the answer.
     */
    private final Map<Integer, Pending> pending = new ConcurrentHashMap<Integer, Pending>();
    /**
     * Events waiting for a connection. Every access synchronizes on the list itself, since
     * LinkedList is not thread-safe.
     */
    private final LinkedList<INetworkEvent> unsent = new LinkedList<INetworkEvent>();
    /**
     * Copy-on-write, so deliver can iterate while listeners are added or removed on other threads.
     */
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<NetworkListener>();
    private volatile NetworkListener defaultListener;
    private volatile NetworkStatusListener statusListener;
    private volatile NetConnStatusListener connStatusListener;

    private List<NetworkAddr> networkAddrs = new ArrayList<NetworkAddr>();
    private List<NetworkAddr> balanceAddrs = new ArrayList<NetworkAddr>();
    private boolean loadBalanceEnabled = false;
    /**
     * Position in activeAddrs(). connect resets it to 0 when it is out of range, so an index left
     * over from a longer list falls back to the first address.
     */
    private int addrIndex = 0;
    private int networkType = TYPE_TCP;
    private Environment environment;
    private String clientId;
    private String userKey;
    private boolean debugMode = false;
    private int heartbeatInterval = 0;

    private NetworkConnection channel;
    private NetworkAddr currentAddr;
    private volatile boolean connecting = false;
    /**
     * Set on the first successful connection. After that, connect reports onReconnecting instead
     * of onConnecting.
     */
    private boolean everConnected = false;
    /**
     * Created lazily by startTimer and discarded by close. A later connect or submit creates a new
     * one.
     */
    private ScheduledExecutorService timer;

    // ------------------------------------------------------------------ 配置

    @Override
    public void setNetworkType(int type) throws NetworkException
    {
        // Only types 1 to 5 are accepted. The new type takes effect at the next connect, because
        // createChannel reads it there.
        if (type < TYPE_TCP || type > TYPE_HTTPS)
        {
            throw new NetworkException("unsupported network type " + type);
        }
        this.networkType = type;
    }

    @Override
    public void setNetworkAddrs(List<NetworkAddr> addrs)
    {
        // The list is copied, so later changes to the caller's list do not affect address
        // selection. Null becomes an empty list, which makes activeAddrs fall through to the next
        // source.
        this.networkAddrs = addrs == null ? new ArrayList<NetworkAddr>() : new ArrayList<NetworkAddr>(addrs);
    }

    @Override
    public void setBalanceAddrs(List<NetworkAddr> addrs)
    {
        this.balanceAddrs = addrs == null ? new ArrayList<NetworkAddr>() : new ArrayList<NetworkAddr>(addrs);
    }

    @Override
    public void setLoadBalanceEnabled(boolean flag)
    {
        this.loadBalanceEnabled = flag;
    }

    @Override
    public void setServerAddr(NetworkAddr networkAddr)
    {
        List<NetworkAddr> list = new ArrayList<NetworkAddr>();
        if (networkAddr != null)
        {
            list.add(networkAddr);
        }
        setNetworkAddrs(list);
        // Makes the next connect use this single address, unless load balancing is on with a
        // non-empty balance list, because activeAddrs prefers that list.
        addrIndex = 0;
    }

    @Override
    public List<NetworkAddr> getServerAddrs()
    {
        return new ArrayList<NetworkAddr>(activeAddrs());
    }

    private List<NetworkAddr> activeAddrs()
    {
        // Priority order is the balance list (only when load balancing is enabled and the list is
        // non-empty), then the explicit addresses, then DtkConfig's addresses. For example, with
        // load balancing on but balanceAddrs empty, networkAddrs is used.
        if (loadBalanceEnabled && !balanceAddrs.isEmpty())
        {
            return balanceAddrs;
        }
        if (!networkAddrs.isEmpty())
        {
            return networkAddrs;
        }
        List<NetworkAddr> configured = DtkConfig.getInstance().getNetworkAddrs();
        return configured == null ? new ArrayList<NetworkAddr>() : configured;
    }

    @Override
    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    @Override
    public void setEnvironment(Environment environment)
    {
        this.environment = environment;
    }

    @Override
    public Environment getEnvironment()
    {
        return environment;
    }

    @Override
    public void setDebugMode(boolean flag)
    {
        this.debugMode = flag;
    }

    @Override
    public void setHeartbeatInterval(int interval)
    {
        this.heartbeatInterval = interval;
    }

    @Override
    public String getUserKey()
    {
        return userKey;
    }

    @Override
    public void setNetworkStatusListener(NetworkStatusListener listener)
    {
        this.statusListener = listener;
    }

    @Override
    public void setConnStatusListener(NetConnStatusListener connListener)
    {
        this.connStatusListener = connListener;
    }

    // ------------------------------------------------------------------ 监听器

    @Override
    public void registerEventListener(NetworkListener listener)
    {
        addNetworkListener(listener);
    }

    @Override
    public void unregisterEventListener(NetworkListener listener)
    {
        listeners.remove(listener);
    }

    @Override
    public void addNetworkListener(NetworkListener listener)
    {
        // Null and duplicate listeners are ignored, so a listener registered twice receives each
        // unmatched answer only once.
        if (listener != null && !listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(NetworkListener listener)
    {
        listeners.remove(listener);
    }

    @Override
    public void addListener(NetworkListener listener)
    {
        addNetworkListener(listener);
    }

    @Override
    public void addDefaultListener(NetworkListener listener)
    {
        setDefaultListener(listener);
    }

    @Override
    public void setDefaultListener(NetworkListener listener)
    {
        this.defaultListener = listener;
    }

    @Override
    public void removeListener(NetworkListener listener)
    {
        listeners.remove(listener);
        // Compares references, so the default listener is cleared only when it is this same
        // object.
        if (defaultListener == listener)
        {
            defaultListener = null;
        }
    }

    // ------------------------------------------------------------------ 连接

    private NetworkConnection createChannel()
    {
        // TYPE_TCP and TYPE_MACS both fall to the default case and get a plain NetChannel. They
        // differ only in the type number passed to the status listeners.
        switch (networkType)
        {
        case TYPE_SSL:
            return new SslChannel(service);
        case TYPE_HTTP:
            return new HttpChannel(service);
        case TYPE_HTTPS:
            return new HttpsChannel(service);
        default:
            return new NetChannel(service);
        }
    }

    @Override
    public synchronized void connect() throws NetworkException
    {
        // Synchronized with stop and close, so replacing the channel cannot interleave with them.
        // With no address at all, listeners receive onConnectFailed(-1) before the exception is
        // thrown.
        List<NetworkAddr> addrs = activeAddrs();
        if (addrs.isEmpty())
        {
            connectFailed(-1);
            throw new NetworkException("no server address");
        }
        if (addrIndex < 0 || addrIndex >= addrs.size())
        {
            addrIndex = 0;
        }
        currentAddr = addrs.get(addrIndex);
        // Before the old channel is replaced, it stops watching and the service is marked
        // disconnected. If it had been connected, listeners therefore receive onDisconnected
        // before the new attempt starts.
        if (channel != null)
        {
            channel.stopWatching();
            service.setConnected(false);
        }
        channel = createChannel();
        channel.setAddr(currentAddr);
        // The next address in ring order becomes the backup. For example, with three addresses and
        // index 2, the backup is (2+1)%3 = 0.
        if (addrs.size() > 1)
        {
            channel.setBackupAddr(addrs.get((addrIndex + 1) % addrs.size()));
        }
        // The timer has to exist here, because connectWithTimeout schedules on it as soon as this
        // method returns.
        startTimer();
        // Set before channel.connect, so an error or connection event raised during that call sees
        // an attempt in progress.
        connecting = true;
        NetConnStatusListener l = connStatusListener;
        if (l != null)
        {
            if (everConnected)
            {
                l.onReconnecting(networkType);
            }
            else
            {
                l.onConnecting(networkType);
            }
        }
        channel.connect(currentAddr);
        // Marking the service connected also runs onConnectionChanged(true), which flushes queued
        // events right away for HTTP and HTTPS.
        if (networkType == TYPE_HTTP || networkType == TYPE_HTTPS)
        {
            // 短连接通道没有握手，建立请求池即可用
            service.setConnected(true);
        }
    }

    @Override
    public void connectWithTimeout(int timeout, int serverIndex) throws NetworkException
    {
        // serverIndex is stored as given, and connect falls back to 0 if it is out of range.
        this.addrIndex = serverIndex;
        connect();
        // A zero or negative timeout uses DEFAULT_TIMEOUT, 30000 ms.
        final int wait = timeout > 0 ? timeout : DEFAULT_TIMEOUT;
        // Captures this attempt's channel. The check below fails the connect only if no later
        // connect or stop has replaced that channel and it still has not connected.
        final NetworkConnection started = channel;
        timer.schedule(new Runnable()
        {
            @Override
            public void run()
            {
                if (channel == started && connecting && !service.isConnected())
                {
                    connectFailed(ERROR_TIMEOUT);
                }
            }
        }, wait, TimeUnit.MILLISECONDS);
    }

    @Override
    public void switchServer(int flag) throws NetworkException
    {
        List<NetworkAddr> addrs = activeAddrs();
        if (addrs.isEmpty())
        {
            throw new NetworkException("no server address");
        }
        // A valid flag selects that address directly. Any other value advances the index: for
        // example, -1 at index 1 of 3 addresses moves to (1+1)%3 = 2.
        addrIndex = flag >= 0 && flag < addrs.size() ? flag : (addrIndex + 1) % addrs.size();
        connect();
    }

    @Override
    public void switchNetwork(int netType) throws NetworkException
    {
        // An unsupported type throws before any reconnect, so the current connection is left as it
        // was.
        setNetworkType(netType);
        connect();
    }

    @Override
    public boolean isConnected()
    {
        return service.isConnected();
    }

    @Override
    public String getTradeServer()
    {
        NetworkAddr addr = currentAddr;
        if (addr == null)
        {
            List<NetworkAddr> addrs = activeAddrs();
            // Before any connect, this reports the address the next connect would pick, with the
            // index clamped into range.
            addr = addrs.isEmpty() ? null : addrs.get(Math.max(0, Math.min(addrIndex, addrs.size() - 1)));
        }
        if (addr == null)
        {
            return null;
        }
        return addr.getAddress();
    }

    @Override
    public synchronized void stop()
    {
        // Clearing connecting first keeps a pending connect-timeout check, or a later onError,
        // from reporting a connect failure for this attempt.
        connecting = false;
        if (channel != null)
        {
            // With channel null and connecting false, the next submit queues its event and calls
            // connect again.
            channel.stopWatching();
            channel = null;
        }
        service.setConnected(false);
    }

    @Override
    public synchronized void close()
    {
        stop();
        // Pending and queued requests are dropped without notifying their senders, and the timer
        // thread ends.
        cancelAll();
        if (timer != null)
        {
            timer.shutdownNow();
            timer = null;
        }
        NetworkStatusListener l = statusListener;
        if (l != null)
        {
            l.onClosed(this);
        }
    }

    private void connectFailed(int code)
    {
        // Ends the attempt so the next submit can start a new connect. Requests already queued
        // stay pending until they time out.
        connecting = false;
        NetConnStatusListener cl = connStatusListener;
        if (cl != null)
        {
            cl.onConnectFailed(code);
        }
        NetworkStatusListener sl = statusListener;
        if (sl != null)
        {
            sl.onConnectResult(this, false);
        }
    }

    // ------------------------------------------------------------------ 发送

    private int timeoutOf(INetworkEvent event)
    {
        // The timeout comes from the event first, then the global configuration, then 30000 ms.
        // Values under 1000 are taken as seconds: 15 becomes 15000 ms, while 1500 stays 1500 ms.
        int t = event.getTimeout();
        if (t <= 0)
        {
            t = DtkConfig.getInstance().getTimeout();
        }
        if (t <= 0)
        {
            return DEFAULT_TIMEOUT;
        }
        // 小于1000的值按秒理解
        return t < 1000 ? t * 1000 : t;
    }

    private void submit(INetworkEvent event, Handler handler, NetworkListener listener)
    {
        if (event == null)
        {
            return;
        }
        // Only a T2Event offers getHeader, so other event types never get client_id added. A
        // client_id header that is already present is kept.
        if (clientId != null && event instanceof T2Event && ((T2Event) event).getHeader("client_id") == null)
        {
            event.putHeader("client_id", clientId);
        }
        // The entry is registered before sending, so a fast answer still finds it. The deadline is
        // fixed now, so time spent waiting for a connection counts against it.
        pending.put(event.getEventId(), new Pending(event, handler, listener, System.currentTimeMillis() + timeoutOf(event)));
        // Makes sure the timer exists, so the deadline is checked even if connect has never run.
        startTimer();
        NetworkConnection c = channel;
        // When not connected, the event waits in unsent, and a connect starts unless one is
        // already in progress.
        if (c != null && service.isConnected())
        {
            c.sendEvent((Object) event);
        }
        else
        {
            synchronized (unsent)
            {
                unsent.add(event);
            }
            if (!connecting)
            {
                try
                {
                    connect();
                }
                catch (NetworkException e)
                {
                    // When connect throws, the event fails at once with -10300 instead of waiting
                    // for its deadline. fail also removes it from unsent.
                    fail(event.getEventId(), -10300, ErrorUtils.getErrorMessage(-10300));
                }
            }
        }
    }

    @Override
    public void send(INetworkEvent event, Handler resultTrigger)
    {
        submit(event, resultTrigger, null);
    }

    @Override
    public void sendEvent(INetworkEvent event)
    {
        // With neither a handler nor a listener, the answer goes to the registered listeners, or
        // to the default listener when none are registered.
        submit(event, null, null);
    }

    @Override
    public void sendEventAsync(INetworkEvent networkEvent)
    {
        submit(networkEvent, null, null);
    }

    @Override
    public void sendEventWithListener(INetworkEvent event, NetworkListener listener)
    {
        submit(event, null, listener);
    }

    @Override
    public void requestWithListener(NetworkListener listener, INetworkEvent event)
    {
        submit(event, null, listener);
    }

    @Override
    public void flush()
    {
        NetworkConnection c = channel;
        if (c == null || !service.isConnected())
        {
            return;
        }
        List<INetworkEvent> toSend;
        synchronized (unsent)
        {
            // The queue is copied and cleared under the lock, then sent outside it, so channel
            // calls do not block submit.
            toSend = new ArrayList<INetworkEvent>(unsent);
            unsent.clear();
        }
        for (INetworkEvent e : toSend)
        {
            // Events that were already failed or cancelled are no longer pending, so they are
            // dropped rather than sent.
            if (pending.containsKey(e.getEventId()))
            {
                c.sendEvent((Object) e);
            }
        }
    }

    @Override
    public void cancelAll()
    {
        // Senders are not notified. Answers that arrive later find no entry and go to the
        // registered listeners.
        pending.clear();
        synchronized (unsent)
        {
            unsent.clear();
        }
    }

    @Override
    public int getPendingCount()
    {
        return pending.size();
    }

    // ------------------------------------------------------------------ 接收

    private void deliver(Pending p, INetworkEvent answer)
    {
        // A matched request's Handler takes precedence over its listener, and each such answer
        // reaches exactly one target. Unmatched answers, and requests sent with neither a Handler
        // nor a listener, go to every registered listener. The default listener is used only when
        // that list is empty.
        if (p != null && p.handler != null)
        {
            // what carries the function id and obj the answer, so the Handler dispatches by
            // function id on its own looper thread.
            Message msg = p.handler.obtainMessage(answer.getFunctionId(), answer);
            p.handler.sendMessage(msg);
            return;
        }
        if (p != null && p.listener != null)
        {
            p.listener.onReceive(answer);
            return;
        }
        for (NetworkListener l : listeners)
        {
            l.onReceive(answer);
        }
        NetworkListener d = defaultListener;
        if (d != null && listeners.isEmpty())
        {
            d.onReceive(answer);
        }
    }

    @Override
    public void onReceive(byte[] data, int offset)
    {
        // The packet body runs from offset to the end of the array. A null parse result drops the
        // packet silently.
        T2Event answer = EventFactory.parseEvent(data, offset, data.length - offset);
        if (answer == null)
        {
            return;
        }
        // Any answer carrying a token replaces the key returned by getUserKey.
        if (answer.getToken() != null)
        {
            userKey = answer.getToken();
        }
        // remove, not get, so a duplicate answer with the same id goes to the general listeners
        // instead.
        Pending p = pending.remove(answer.getEventId());
        deliver(p, answer);
    }

    private void fail(int requestId, int errorNo, String errorInfo)
    {
        // A request that was already answered, timed out or cancelled has no entry, so each
        // request fails at most once.
        Pending p = pending.remove(requestId);
        if (p == null)
        {
            return;
        }
        synchronized (unsent)
        {
            unsent.remove(p.event);
        }
        // Builds an answer that looks like a server reply: it has the same event id, function id
        // and subsystem number, and the error number goes into both the return code and the error
        // number.
        T2Event answer = new T2Event();
        answer.setEventId(requestId);
        answer.setFunctionId(p.event.getFunctionId());
        answer.setSubSystemNo(p.event.getSubSystemNo());
        answer.setEventType(T2Event.TYPE_ANSWER);
        answer.setReturnCode(errorNo);
        answer.setErrorNo(errorNo);
        answer.setErrorInfo(errorInfo);
        deliver(p, answer);
    }

    @Override
    public void onError(int requestId, int errorNo, String errorInfo)
    {
        // A non-zero id fails only that request. Id 0 is a channel-level error: it goes to the
        // status listener and, while a connect is in progress and not yet connected, also ends
        // that attempt as a failed connect.
        if (requestId != 0)
        {
            fail(requestId, errorNo, errorInfo);
            return;
        }
        NetworkStatusListener sl = statusListener;
        if (sl != null)
        {
            sl.onError(errorNo);
        }
        if (connecting && !service.isConnected())
        {
            connectFailed(errorNo);
        }
    }

    @Override
    public void onConnectionChanged(boolean connected)
    {
        NetConnStatusListener cl = connStatusListener;
        NetworkStatusListener sl = statusListener;
        if (connected)
        {
            everConnected = true;
            connecting = false;
            if (cl != null)
            {
                cl.onConnected(networkType);
            }
            if (sl != null)
            {
                sl.onConnectResult(this, true);
            }
            // flush runs after both listeners have been told about the connection.
            flush();
        }
        else if (cl != null)
        {
            // A disconnect leaves pending requests alone; they still end by an answer or a
            // timeout.
            cl.onDisconnected(networkType);
        }
    }

    // ------------------------------------------------------------------ 超时

    private synchronized void startTimer()
    {
        // Synchronized and idempotent, so only one timer exists until close shuts it down.
        if (timer != null)
        {
            return;
        }
        timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory()
        {
            @Override
            public Thread newThread(Runnable r)
            {
                Thread t = new Thread(r, "t2-timeout");
                // A daemon thread, so a timer that is never closed does not keep the JVM alive.
                t.setDaemon(true);
                return t;
            }
        });
        // Runs once a second, so a request fails up to about one second after its deadline. A
        // 30000 ms timeout, for example, fires between 30 and 31 seconds.
        timer.scheduleWithFixedDelay(new Runnable()
        {
            @Override
            public void run()
            {
                checkTimeouts();
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    private void checkTimeouts()
    {
        long now = System.currentTimeMillis();
        // Expired ids are gathered first and failed afterwards. If one of them is answered in
        // between, fail finds no entry and skips it.
        List<Integer> expired = new ArrayList<Integer>();
        for (Iterator<Map.Entry<Integer, Pending>> it = pending.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry<Integer, Pending> e = it.next();
            if (e.getValue().deadline <= now)
            {
                expired.add(e.getKey());
            }
        }
        for (Integer id : expired)
        {
            fail(id, ERROR_TIMEOUT, ErrorUtils.getErrorMessage(ERROR_TIMEOUT));
        }
    }
}
