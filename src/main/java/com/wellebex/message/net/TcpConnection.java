/*
 * Carries protocol messages over a plain TCP socket. connect opens the socket and its streams.
 * send writes raw bytes and starts a daemon receive thread if none is alive. That thread keeps
 * reading a fixed-size header, takes the body length from HsProtoHeader, reads the body, and
 * passes the HsSdkMessage to listener.onReceive. Any read error or end of stream closes the
 * streams and socket and reports onDisconnected. The socket and stream fields are shared between
 * the caller's thread and the receive thread, and closing them (nulling the fields) is how the
 * receive loop is ended.
 */
package com.wellebex.message.net;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsProtoHeader;
import com.wellebex.message.HsSdkMessage;
import com.wellebex.message.Utils;
import com.wellebex.message.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpConnection extends NetworkConnection{
    boolean stopRequested = false;
    Socket socket;
    private OutputStream output;
    InputStream input;
    private InetSocketAddress address;
    private Thread recvThread;

    public TcpConnection(HSMessageFoctory messageFactory){
        super(messageFactory);
    }

    @Override
    public boolean connect() {
        boolean bRet = false;
        // A new Socket is created before the address check. With no address the method returns
        // false, and isConnected reports false for that unconnected socket.
        socket = new Socket();
        if(address == null) {
            return false;
        }
        try {
            // A timeout of 0 makes reads block with no limit. The timeout field only bounds the
            // connect call itself.
            socket.setSoTimeout(0);
            socket.connect(address, timeout);
            output = socket.getOutputStream();
            input = socket.getInputStream();
            bRet = socket.isConnected();
            // onConnected fires on the calling thread, and only after both streams have been
            // obtained.
            if(listener != null && bRet) listener.onConnected();
            return bRet;
        } catch (Exception e) {
           e.printStackTrace();
        }
        return false;
    }

    /**
     * Each resource is closed in its own try block, so a failure on one still lets the others
     * close. Nulling the fields makes send return early and ends the receive loop's while
     * condition.
     */
    final void closeStreams(){
        try {
            if (output != null) {
                output.close();
                output = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (input != null) {
                input.close();
                input = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized boolean disconnect() {
        stopRecvThread();

        closeStreams();

        return false;
    }

    @Override
    public boolean reconnect() {
        return connect();
    }

    @Override
    public boolean isConnected() {
        // Counts as connected only when the socket exists, has connected, is not closed, and its
        // input has not been shut down.
        return (socket != null) ? (socket.isConnected() && !socket.isClosed() && !socket.isInputShutdown()) : false;
    }

    @Override
    public void setAddress(InetSocketAddress address) {
        this.address = address;
    }

    @Override
    public void send(byte[] data) {
        // While not connected, the data is dropped with no error or callback.
        if (socket == null || !socket.isConnected() || socket.isClosed()) return;
        try {
            // 发送数据

            byte[] bodyLength = Utils.intToBytes(data.length);
            // 对消息长度加入校验位,三个长度位做异或操作后存入第四位
            bodyLength[3] = (byte)(bodyLength[0] ^ bodyLength[1] ^ bodyLength[2]);
            // Only the given bytes are written. The receive thread starts on the first successful
            // send and starts again on a later send if it has died.
            if(output != null) {
                output.write(data);
                output.flush();
                if(recvThread == null || !recvThread.isAlive()) {
                    startRecvThread();
                }
            }else {
                if(socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // A write failure closes the socket but does not notify the listener directly.
            e.printStackTrace();
            if(socket != null) {
                try {
                    socket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Loops until length bytes have arrived. For example, a 15-byte header that arrives as 10 and
     * then 5 bytes takes two reads and returns 15. It returns -1 on end of stream or when the
     * socket has been cleared, and read exceptions propagate to the caller.
     */
    int readFully(byte[] buffer, int offset, int length) throws Exception{
        int totalReaded = 0;
        while (totalReaded != length) {
            int bytes = -1;
            if(socket == null) return -1;
            try {
                bytes = input.read(buffer, offset, length - offset);
            }catch (Exception e){
                throw e;
            }
            if (bytes == -1) {
                return -1;
            }
            totalReaded += bytes;
            offset += bytes;
        }
        return totalReaded;
    }

    /**
     * The thread is a daemon, so it does not keep the JVM alive. stopRequested is reset so the new
     * task runs.
     */
    public void startRecvThread(){
        stopRequested = false;
        recvThread = new Thread(recvTask);
        recvThread.setName("QuoteL2RecvThread");
        recvThread.setDaemon(true);
        recvThread.start();
    }

    /**
     * Does nothing if no thread is alive. The stopRequested flag is checked only when the task
     * starts, so a running loop ends through its stream or socket, not through this flag.
     */
    public void stopRecvThread(){
        if(recvThread == null || !recvThread.isAlive()) return;
        try {
            stopRequested = true;
            recvThread.interrupt();
            recvThread = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Runnable recvTask =  new Runnable() {
        @Override
        public void run() {
            // This buffer is replaced with the value returned by readPacket after each packet.
            byte[] buffer = new byte[4096];
            byte[] header = new byte[heartbeat];
            int readed;
            if(stopRequested) return;
            // Locks the current input stream, so only one receive task at a time reads from a
            // given stream.
            synchronized (input){
                try {
                    while (input != null && socket != null) {
                        readed = readFully(header, 0, heartbeat);

                        if (readed == -1) {
                            // End of stream is turned into an exception so it goes through the
                            // same close-and-notify path as a real read error.
                            throw new Exception();//读不到数据就得关闭
                        }

                        buffer = readPacket(buffer, header);
                    }
                } catch (Exception e) {
                    closeStreams();
                    notifyDisconnected();
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Builds a message from the header. A body is read only when the header length is above 0 and
     * below 1677216, and otherwise the message goes out with no body set. It returns the body
     * array, or the incoming buffer when no body was read.
     */
    final byte[] readPacket(byte[] buffer, byte[] header)throws Exception{
        HsProtoHeader hdr = new HsProtoHeader(header);
        HsSdkMessage sdkMsg = new HsSdkMessage(messageFactory);
        sdkMsg.setHeader(hdr);
        int bodyLength = hdr.getLength();
        if (bodyLength > 0 && bodyLength < 1677216) {
            // 为消息体分配内存空间
            buffer = new byte[bodyLength];
            int readed = readFully(buffer, 0, bodyLength);
            // A body read that hits end of stream gives a message with a null body, and that
            // message is still delivered.
            if(readed <= 0){
                System.out.println(LogUtils.getInstance().timestamp() + " TCPConnection,recvDataForLength return -1");
                sdkMsg.setBody((byte[])null);
            }else {
                sdkMsg.setBody(buffer);
            }
        }
        if(listener != null) {
            listener.onReceive(sdkMsg);
        }else {
            System.out.println(LogUtils.getInstance().timestamp() + " mHandler is null");
        }
        return buffer;
    }

    /**
     * Stops the thread and notifies only when a listener is set. When called from the receive
     * thread itself, stopRecvThread interrupts that same thread.
     */
    final void notifyDisconnected(){
        if(listener != null) {
            stopRecvThread();
            listener.onDisconnected();
        }
    }

    @Override
    public InetSocketAddress getAddress(){
        return address;
    }
}
