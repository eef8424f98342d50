package com.wellebex.armo.sdk.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.protocol.T2Protocol;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;

import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

import stubs.servers.TradeServer;

/**
 * The T2 transport as the trade screens use it (MacsNetManager.sendNetworkEvent): a NetworkManager from
 * NetworkFactory on a NetChannel to the address "host:port:port", a login packet sent in an event, the
 * answer handed to the caller's Handler with the function id as what.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class T2NetworkManagerTest {

    /**
     * Each of these stays null unless a test opens it, which is why tearDown checks every one
     * before closing.
     */
    private TradeServer server;
    private HttpServer http;
    private ServerSocket silent;
    private NetworkManager manager;

    @Before
    public void setUp() {
        // Runs before every test, so DtkConfig already holds the Robolectric application when a
        // manager or packet is created.
        DtkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws IOException {
        // The client side is closed before the servers it was connected to are stopped.
        if (manager != null) {
            manager.close();
        }
        if (http != null) {
            http.stop(0);
        }
        if (server != null) {
            server.stop();
        }
        if (silent != null) {
            silent.close();
        }
    }

    /** NetworkAddr reads ports as short: the servers get a free port below 32768. */
    private static int bindBelow32768(java.util.function.IntUnaryOperator start) throws IOException {
        Random random = new Random();
        for (int i = 0; i < 200; i++) {
            try {
                return start.applyAsInt(20000 + random.nextInt(12700));
            } catch (RuntimeException e) {
                if (!(e.getCause() instanceof BindException)) {
                    throw e;
                }
            }
        }
        throw new IOException("no free port below 32768");
    }

    private void connect(int port) throws Exception {
        // Without a type the channel is TCP.
        connect(port, T2NetworkManager.TYPE_TCP);
    }

    private void connect(int port, int type) throws Exception {
        manager = NetworkFactory.createNetworkManager();
        manager.setServerAddr(new NetworkAddr("127.0.0.1:" + port + ":" + port));
        manager.setNetworkType(type);
        manager.connect();
    }

    /** Sends the event as MacsNetManager does and runs the main looper until the answer arrives. */
    private INetworkEvent sendAndWait(INetworkEvent event) throws InterruptedException {
        // Each message is copied with Message.obtain(msg) because the looper recycles the original
        // once handleMessage returns, which would clear what and obj.
        List<Message> answers = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers.add(Message.obtain(msg));
            }
        };
        manager.send(event, handler);
        // Polls for up to 10 seconds: each pass sleeps 20 ms to give the network side time, then
        // idles the paused main looper so anything posted to it reaches the Handler.
        long end = System.currentTimeMillis() + 10000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one message must arrive, its what must equal the event's function id, and its
        // obj is taken as the answer event.
        assertEquals("one answer", 1, answers.size());
        assertEquals(event.getFunctionId(), answers.get(0).what);
        return (INetworkEvent) answers.get(0).obj;
    }

    private static INetworkEvent loginEvent(String account, String password) {
        // Builds a futures login with entrust way 1001 and the given account and password, wrapped
        // in a fresh event from EventFactory.
        FutsLoginPacket packet = new FutsLoginPacket();
        packet.setEntrustWay("1001");
        packet.setFundAccount(account);
        packet.setPassword(password);
        INetworkEvent event = EventFactory.createEvent();
        event.setPacket(packet);
        return event;
    }

    @Test
    public void loginPacketReachesTheTradeServerAndTheAnswerDecodes() throws Exception {
        server = new TradeServer();
        // server.start returns the bound port; its IOException is wrapped so bindBelow32768 can
        // retry when the cause is a BindException.
        connect(bindBelow32768(port -> {
            try {
                return server.start(port);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }));

        // The right password gives return code 0, the raw answer decodes as a FutsLoginPacket, and
        // the token in it must equal the manager's user key afterwards.
        INetworkEvent answer = sendAndWait(loginEvent("10000001", "111111"));
        assertEquals(0, answer.getReturnCode());
        FutsLoginPacket reply = new FutsLoginPacket(answer.getRawData());
        assertEquals("10000001", reply.getFundAccount());
        assertEquals("张三", reply.getClientName());
        assertEquals("8888", reply.getBranchNo());
        assertFalse(reply.getUserToken().isEmpty());
        assertEquals(reply.getUserToken(), manager.getUserKey());

        // A wrong password on the same connection gives a nonzero return code, an empty fund
        // account, error number -51 with the server's error text, and the connection stays open.
        INetworkEvent refused = sendAndWait(loginEvent("10000001", "999999"));
        assertTrue(refused.getReturnCode() != 0);
        FutsLoginPacket wrong = new FutsLoginPacket(refused.getRawData());
        assertEquals("", wrong.getFundAccount());
        assertEquals("-51", wrong.getErrorNo());
        assertEquals("密码错误", wrong.getErrorInfo());
        assertTrue(manager.isConnected());
    }

    /** A site written as winner_config writes it (host:port:port:port:port:name), on a port above 32767. */
    @Test
    public void loginToASiteOnAPortAbove32767() throws Exception {
        server = new TradeServer();
        int port = -1;
        // Ports come from 40000 to 64999, all above 32767 and too large for a short; a
        // BindException retries, and port stays -1 if all 200 tries fail.
        for (int i = 0; port < 0 && i < 200; i++) {
            try {
                port = server.start(40000 + new Random().nextInt(25000));
            } catch (BindException ignored) {
            }
        }
        manager = NetworkFactory.createNetworkManager();
        // All four port fields carry the same port, so whichever one the TCP channel reads leads
        // to the server; no network type is set, so the manager's default is used.
        manager.setServerAddr(new NetworkAddr("127.0.0.1:" + port + ":" + port + ":" + port + ":" + port + ":移动主站"));
        manager.connect();

        INetworkEvent answer = sendAndWait(loginEvent("10000001", "111111"));
        assertEquals(0, answer.getReturnCode());
        assertEquals("张三", new FutsLoginPacket(answer.getRawData()).getClientName());
    }

    /**
     * HttpChannel posts each framed event to http://host:port/macs and reads the framed answer; here a
     * plain HTTP front passes the bytes on to the trade server's socket and back.
     */
    @Test
    public void loginOverTheHttpChannel() throws Exception {
        server = new TradeServer();
        // start(0) lets the system pick the trade port; only the HTTP port goes into the
        // NetworkAddr, so only it must stay under 32768.
        int tradePort = server.start(0);
        int httpPort = bindBelow32768(port -> {
            try {
                // HttpServer.create binds at once when given an address, so a taken port throws
                // here and the wrapped BindException makes bindBelow32768 try another.
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                return port;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        http.createContext("/macs", exchange -> {
            // Each POST body goes unchanged to a fresh socket on the trade server. The answer's
            // 4-byte length is read off, then encoded back in front of the body, e.g. a 120-byte
            // body gives a 124-byte response starting with the encoded 120.
            byte[] request = exchange.getRequestBody().readAllBytes();
            byte[] answer;
            try (Socket s = new Socket(InetAddress.getLoopbackAddress(), tradePort)) {
                s.getOutputStream().write(request);
                DataInputStream in = new DataInputStream(s.getInputStream());
                int length = in.readInt();
                answer = new byte[length + 4];
                System.arraycopy(T2Protocol.encode(length), 0, answer, 0, 4);
                in.readFully(answer, 4, length);
            }
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        http.start();
        // The HTTP channel uses the port of the HTTP front, not the trade server's.
        connect(httpPort, T2NetworkManager.TYPE_HTTP);

        INetworkEvent answer = sendAndWait(loginEvent("10000002", "222222"));
        assertEquals(0, answer.getReturnCode());
        assertEquals("李四", new FutsLoginPacket(answer.getRawData()).getClientName());
    }

    /** HttpsChannel trusts the platform's certificates only: a self-signed server is never reached. */
    @Test
    public void httpsServerWithAnUntrustedCertificateIsRefused() throws Exception {
        // Counts requests that got past the TLS handshake into the /macs handler; the test
        // requires it to stay 0.
        AtomicInteger reached = new AtomicInteger();
        int port = bindBelow32768(p -> {
            try {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), p), 0);
                // Kept in the shared http field so tearDown stops it like the plain server.
                http = https;
                return p;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        ((HttpsServer) http).setHttpsConfigurator(new HttpsConfigurator(selfSignedContext()));
        http.createContext("/macs", exchange -> {
            reached.incrementAndGet();
            // Answers 500 with no body; it only matters if the handler is ever reached.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        http.start();
        manager = NetworkFactory.createNetworkManager();
        // HttpsChannel takes the fourth field of the address as its port
        manager.setServerAddr(new NetworkAddr("127.0.0.1:" + port + ":" + port + ":" + port + ":" + port));
        manager.setNetworkType(T2NetworkManager.TYPE_HTTPS);
        manager.connect();

        INetworkEvent answer = sendAndWait(loginEvent("10000001", "111111"));
        // The refused handshake comes back as return code -10300 in the answer event rather than
        // as an exception from send.
        assertEquals(-10300, answer.getReturnCode());
        assertEquals(0, reached.get());
    }

    private static SSLContext selfSignedContext() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        X500Principal name = new X500Principal("CN=127.0.0.1");
        X509V3CertificateGenerator cert = new X509V3CertificateGenerator();
        cert.setSerialNumber(BigInteger.ONE);
        cert.setIssuerDN(name);
        cert.setSubjectDN(name);
        cert.setNotBefore(new Date(System.currentTimeMillis() - 60000));
        cert.setNotAfter(new Date(System.currentTimeMillis() + 3600000));
        cert.setPublicKey(pair.getPublic());
        cert.setSignatureAlgorithm("SHA256WithRSAEncryption");
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        store.setKeyEntry("server", pair.getPrivate(), "pw".toCharArray(),
                new Certificate[] {cert.generate(pair.getPrivate())});
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "pw".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    @Test
    public void requestToASilentServerTimesOut() throws Exception {
        // The returned port is not kept, because connect reads it back from silent.getLocalPort().
        bindBelow32768(port -> {
            try {
                silent = new ServerSocket();
                silent.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
                return port;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        List<Socket> held = new ArrayList<>();
        // Accepts one connection and keeps its socket in held, so the link stays open while
        // nothing is ever written back. Closing silent in tearDown ends a pending accept with an
        // IOException that is ignored.
        Thread accept = new Thread(() -> {
            try {
                held.add(silent.accept());
            } catch (IOException ignored) {
            }
        });
        // As a daemon the accept thread never keeps the JVM alive after the tests.
        accept.setDaemon(true);
        accept.start();
        connect(silent.getLocalPort());

        INetworkEvent event = loginEvent("10000001", "111111");
        // The test expects at least 1000 ms to pass before the answer, so a timeout of 1 lasts one
        // second here.
        event.setTimeout(1);
        long start = System.currentTimeMillis();
        INetworkEvent answer = sendAndWait(event);
        assertTrue(System.currentTimeMillis() - start >= 1000);
        // The timeout answer keeps the event id and carries an error text, and no request is left
        // pending in the manager afterwards.
        assertEquals(T2NetworkManager.ERROR_TIMEOUT, answer.getReturnCode());
        assertEquals(event.getEventId(), answer.getEventId());
        assertNotNull(answer.getErrorInfo());
        assertEquals(0, manager.getPendingCount());
    }
}
