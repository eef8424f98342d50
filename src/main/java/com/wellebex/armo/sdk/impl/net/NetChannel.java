/*
 * Maintains one long-lived TCP connection for the service and moves framed packets over it.
 * createPool starts a single-thread sender executor and a daemon reader thread. The reader
 * connects through connectSsl, marks the service connected, and hands each complete packet to
 * service.onReceive. When reading ends, onConnectionLost may call reconnect. sendEvent serializes
 * and frames an event, and sendPacket queues the bytes so that writes happen one at a time on the
 * sender thread. The volatile socket is shared by the reader, the sender tasks and stop; stop
 * clears it so that a reader that is still running will not reconnect.
 */
package com.wellebex.armo.sdk.impl.net;

import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;
import com.wellebex.armo.sdk.interfaces.error.ErrorUtils;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkConnection;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 长连接的TCP通道：连接到地址的主机和端口，报文以4字节长度前缀分帧；一个线程负责连接和接收，
 * 发送在单独的单线程池里按顺序进行。连接断开后若仍在运行则自动重连。
 */
public class NetChannel extends NetworkConnection
{
    /** 连接超时（毫秒） */
    public static final int CONNECT_TIMEOUT = 10000;
    /** 单个报文的最大长度 */
    public static final int MAX_PACKET = 16 * 1024 * 1024;

    /**
     * Written by connectSsl on the reader thread and by stop, and read by sender tasks, so it is
     * volatile. It is null after stop.
     */
    protected volatile Socket socket;
    /** 为true时连接备用地址 */
    protected boolean useAlternate = false;

    private Thread readerThread;
    private ExecutorService sender;

    public NetChannel(NetworkService service)
    {
        super(service);
    }

    public void setUseAlternate(boolean useAlternate)
    {
        this.useAlternate = useAlternate;
    }

    /**
     * 建立连接；成功时socket已连接。加密通道重载此方法。
     */
    protected boolean connectSsl()
    {
        // The swap is kept in networkAddr rather than in a local variable, so it lasts beyond this
        // call.
        if (this.useAlternate && alternateAddr != null)
            networkAddr = alternateAddr;
        if (networkAddr == null)
            return false;
        try
        {
            this.socket = new Socket();
            // The mask limits the port to 0..65535, so for example -1 becomes 65535. connect
            // blocks for at most CONNECT_TIMEOUT milliseconds.
            this.socket.connect(new InetSocketAddress(networkAddr.getHost(), networkAddr.getPort() & 0xFFFF), CONNECT_TIMEOUT);
            this.socket.setTcpNoDelay(true);
            this.socket.setKeepAlive(true);
            return this.socket.isConnected();
        }
        catch (IOException e)
        {
            // A timeout, a refused connection or any other IOException becomes false, and readLoop
            // then reports -10300.
            return false;
        }
    }

    @Override
    public void createPool()
    {
        // The executor is reused unless it is missing or already shut down, for example after
        // closePool.
        if (sender == null || sender.isShutdown())
        {
            sender = Executors.newSingleThreadExecutor();
        }
        readerThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                readLoop();
            }
        }, "t2-channel");
        // As a daemon thread, the reader does not keep the JVM alive by itself.
        readerThread.setDaemon(true);
        readerThread.start();
    }

    private void readLoop()
    {
        // If the first connect fails, the failure is reported as -10300 and the thread ends
        // without trying to reconnect.
        if (!connectSsl())
        {
            service.setConnected(false);
            service.onError(0, -10300, ErrorUtils.getErrorMessage(-10300));
            return;
        }
        // The loop reads from this local copy, so the check after the loop can tell whether stop
        // or a reconnect has since replaced the socket.
        Socket s = this.socket;
        service.setConnected(true);
        try
        {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] prefix = new byte[T2Protocol.PREFIX_LENGTH];
            while (running && !s.isClosed())
            {
                // readFully blocks until the whole prefix has arrived. When the peer closes the
                // connection it throws EOFException, which ends the loop through the catch.
                in.readFully(prefix);
                int length = T2Protocol.decodeAt(prefix, 0);
                // A negative length or one above 16 MiB is treated as a non-protocol stream.
                // Reading stops and control goes to the connection-lost path.
                if (length < 0 || length > MAX_PACKET)
                {
                    service.onError(0, -1, "数据内容非T2业务报文");
                    break;
                }
                // The buffer holds the prefix followed by the body. The PREFIX_LENGTH offset
                // passed to onReceive tells the receiver where the body starts.
                byte[] packet = new byte[length + T2Protocol.PREFIX_LENGTH];
                System.arraycopy(prefix, 0, packet, 0, T2Protocol.PREFIX_LENGTH);
                in.readFully(packet, T2Protocol.PREFIX_LENGTH, length);
                // The traffic counter includes the prefix bytes.
                service.addReceivedBytes(packet.length);
                service.onReceive(packet, T2Protocol.PREFIX_LENGTH);
            }
        }
        catch (IOException e)
        {
            // 连接被关闭或中断
        }
        // Only the reader of the current socket triggers loss handling. After stop, this.socket is
        // null, so an old reader exits quietly and does not reconnect.
        if (s == this.socket)
        {
            onConnectionLost();
        }
    }

    @Override
    public void closePool()
    {
        if (sender != null)
        {
            // shutdownNow discards sends that are still queued. Interrupting the reader does not
            // by itself close the socket, which stop closes separately.
            sender.shutdownNow();
            sender = null;
        }
        if (readerThread != null)
        {
            readerThread.interrupt();
            readerThread = null;
        }
    }

    @Override
    public boolean isSecure()
    {
        return false;
    }

    @Override
    public void onConnectionLost()
    {
        service.setConnected(false);
        // running and canReconnect come from NetworkConnection. reconnect runs on the thread that
        // detected the loss.
        if (running && canReconnect())
        {
            reconnect();
        }
    }

    @Override
    public void reconnect()
    {
        try
        {
            // Any exception from connect is reported as the same -10300 error that an initial
            // connect failure produces.
            connect(this.networkAddr);
        }
        catch (Exception e)
        {
            service.onError(0, -10300, ErrorUtils.getErrorMessage(-10300));
        }
    }

    @Override
    public void sendEvent(Object object)
    {
        // The object must implement both interfaces. Anything else is dropped without an error
        // callback.
        if (!(object instanceof INetworkEvent) || !(object instanceof IEvent))
        {
            return;
        }
        INetworkEvent event = (INetworkEvent) object;
        try
        {
            byte[] body = ((IEvent) object).toBytes();
            sendPacket(event.getEventId(), T2Protocol.frame(body));
        }
        catch (Exception e)
        {
            // Serialization and framing failures are reported with code -1 and the exception
            // message, under the event's id.
            service.onError(event.getEventId(), -1, "报文打包失败：" + e.getMessage());
        }
    }

    @Override
    public void sendPacket(final int id, final byte[] packet)
    {
        // Read once into a local variable, because closePool may set sender to null at the same
        // time. A missing executor or a null packet is reported as -10400 immediately.
        ExecutorService s = sender;
        if (s == null || packet == null)
        {
            service.onError(id, -10400, ErrorUtils.getErrorMessage(-10400));
            return;
        }
        s.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // The socket is checked when the task runs, not when it was queued, because it may
                // have been closed or replaced in between.
                Socket sock = NetChannel.this.socket;
                if (sock == null || !sock.isConnected() || sock.isClosed())
                {
                    service.onError(id, -10400, ErrorUtils.getErrorMessage(-10400));
                    return;
                }
                try
                {
                    OutputStream out = sock.getOutputStream();
                    out.write(packet);
                    out.flush();
                    // The byte counter grows only after a write and flush that succeed.
                    service.addSentBytes(packet.length);
                }
                catch (IOException e)
                {
                    // A write failure is only reported as -10500. Detecting the lost connection is
                    // left to the reader.
                    service.onError(id, -10500, ErrorUtils.getErrorMessage(-10500));
                }
            }
        });
    }

    @Override
    public boolean stop()
    {
        // running is cleared and socket is set to null before anything is closed. That way, when
        // closing the socket makes the reader fail, its check finds a different socket and no
        // reconnect happens.
        this.running = false;
        Socket s = this.socket;
        this.socket = null;
        closePool();
        if (s != null)
        {
            // 在另一个线程关闭，避免阻塞调用方
            new Thread(new SocketCloser(this, s), "t2-close").start();
        }
        service.setConnected(false);
        return true;
    }

    public NetworkAddr getNetworkAddr()
    {
        // After connectSsl has switched to the alternate address, this returns the alternate.
        return networkAddr;
    }
}
