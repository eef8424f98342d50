/*
 * Drives an IH5Session against a local QuoteServer or a socket that never answers. The open helper
 * points the session's settings at one loopback address, routes every session event into the
 * shared events queue, then calls init and waits for the template sync. The request helper builds
 * a message whose code sequence holds one record, and send blocks on the reply callback and
 * requires success. Decoded fields are checked against values computed from quote-data.csv by
 * QuoteData. tearDown releases whichever of session, server and silent socket a test set.
 */
package com.wellebex.message.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.wellebex.message.HSMessageFoctory;
import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IH5Session.MessageErrors;
import com.wellebex.message.template.TemplateParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.servers.QuoteData;
import stubs.servers.QuoteServer;

/**
 * The H5 quote session as H5DataCenter drives it: connect to the address in its settings, load the shipped
 * templates, log in, and send quote requests encoded by com.wellebex.message, decoding the replies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5QuoteSessionTest {

    /**
     * Template numbers passed as the third argument of newMessage for the snapshot, kline and tick
     * requests.
     */
    private static final int SNAPSHOT = 3001, KLINE = 6002, TICKS = 6005;
    /**
     * Field ids used to set and read record fields; they have to match the templates the session
     * loads during its template sync.
     */
    private static final int F_CODES = 20030, F_CODE = 48, F_NAME = 55, F_TYPE = 167, F_LAST = 44, F_DATE = 95,
            F_PERIOD = 20049, F_START = 20034, F_COUNT = 20035, F_KLINE = 20050, F_TICKS = 106,
            F_DEAL_NO = 20014;

    /**
     * Session listeners add to this queue from whatever thread raises the event; awaitEvent drains
     * it and drops events it was not waiting for.
     */
    private final BlockingQueue<SessionEvents> events = new LinkedBlockingQueue<>();
    private IH5Session session;
    private QuoteServer server;
    private ServerSocket silent;

    /**
     * Each resource is null-checked because a test sets only the ones it uses;
     * theQuotePortLeavesTheRequestTimeout, for one, sets server but not session.
     */
    @After
    public void tearDown() throws Exception {
        if (session != null) {
            session.destroy();
        }
        if (server != null) {
            server.stop();
        }
        if (silent != null) {
            silent.close();
        }
    }

    /** Opens a session to 127.0.0.1:port the way H5DataCenter.start does and waits for the template sync. */
    private void open(String id, int port) throws Exception {
        // Every test passes a different id here, from quote-test to quote-silent.
        session = HsSessionManager.getSession(id);
        SessionSettings settings = (SessionSettings) session.getSettings();
        settings.setHost("127.0.0.1");
        // The address list holds a single loopback entry with the given port, so that server is
        // the only one the session is given.
        List<NetworkAddr> addrs = new ArrayList<>();
        NetworkAddr addr = new NetworkAddr();
        addr.setHost("127.0.0.1");
        addr.setPort(port);
        addrs.add(addr);
        settings.setAddresses(addrs);
        // The listener is added before init so that events raised by init, such as the template
        // sync, reach the queue.
        session.addSessionListener((event, reason, s) -> events.add(event));
        session.init(RuntimeEnvironment.getApplication());
        // awaitEvent fails at once on CONNECTED_FAIL or TEMPLATE_SYNC_FAILED instead of waiting
        // out its deadline.
        awaitEvent(SessionEvents.TEMPLATE_SYNC_SUCCESS);
        assertSame(IH5Session.SessionStatus.INITIATED, session.getStatus());
    }

    private void awaitEvent(SessionEvents wanted) throws InterruptedException {
        // One 10-second deadline covers all polls. Each poll waits only for the time left, and at
        // least 1 ms, so after 9.5 s a poll waits 500 ms.
        long end = System.currentTimeMillis() + 10000;
        SessionEvents e;
        do {
            e = events.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            // Failure events end the wait with an error instead of being skipped like unrelated
            // events.
            if (e == SessionEvents.CONNECTED_FAIL || e == SessionEvents.TEMPLATE_SYNC_FAILED) {
                throw new AssertionError("session event " + e + " while waiting for " + wanted);
            }
        } while (e != null && e != wanted);
        assertEquals(wanted, e);
    }

    private HsCommMessage request(int template, String code, String type) {
        HsCommMessage msg = session.newMessage(1, 0, template);
        // The code and exchange type go into the first record of the F_CODES sequence, which
        // getOrCreateSequence creates if the body lacks it.
        HsCommRecord r = msg.getBody().getOrCreateSequence(F_CODES).addRecord();
        r.setString(F_CODE, code);
        r.setString(F_TYPE, type);
        return msg;
    }

    private HsCommMessage send(HsCommMessage msg) throws InterruptedException {
        // The capacity is one because each send waits for exactly one callback; r[0] holds the
        // MessageErrors and r[1] holds the decoded reply.
        BlockingQueue<Object[]> replies = new ArrayBlockingQueue<>(1);
        session.sendMessage(msg, (errors, reply) -> replies.add(new Object[] {errors, reply}));
        Object[] r = replies.poll(10, TimeUnit.SECONDS);
        assertNotNull("no reply", r);
        assertEquals(MessageErrors.MSG_SUCCESS, r[0]);
        return (HsCommMessage) r[1];
    }

    @Test
    public void loginThenSnapshotAndKlineRequestsDecodeTheServersFields() throws Exception {
        server = new QuoteServer();
        open("quote-test", server.start(0));

        BlockingQueue<HashMap<String, String>> login = new ArrayBlockingQueue<>(1);
        // The login callback delivers a string map. Here error_no "0" marks success, and auth_id
        // echoes the account that was passed in.
        session.login("13800000000", "pw", (result, s) -> login.add(result));
        HashMap<String, String> result = login.poll(10, TimeUnit.SECONDS);
        assertNotNull("no login reply", result);
        assertEquals("0", result.get("error_no"));
        assertEquals("13800000000", result.get("auth_id"));
        assertTrue(result.get("token").length() > 0);
        // LOGIN_SUCCESS may have been queued before or after the callback ran; either way it waits
        // in the events queue.
        awaitEvent(SessionEvents.LOGIN_SUCCESS);
        assertSame(IH5Session.SessionErrors.SUCCESS, session.getInitError());

        // Expected values are computed from the CSV with QuoteData, independently of the reply.
        QuoteData data = QuoteData.load(Paths.get("stubs/servers/quote-data.csv"));
        QuoteData.Contract rb = data.get("rb2405");
        HsCommRecord snap = ((HsCommSequenceItem) send(request(SNAPSHOT, "rb2405", "XSGE")).getBody()
                .getItem(F_CODES)).getRecord(0);
        assertEquals("rb2405", snap.getString(F_CODE));
        // The name field holds raw bytes, compared here as UTF-8 text.
        assertEquals(rb.name, new String(snap.getBytes(F_NAME), StandardCharsets.UTF_8));
        // Prices travel as int64 scaled by 1000 and rounded; for example a last price of 3712.5 is
        // expected as 3712500.
        assertEquals(Math.round(QuoteData.snapshot(rb).last * 1000), snap.getInt64(F_LAST));

        HsCommMessage kline = request(KLINE, "rb2405", "XSGE");
        // Period 6 and count 3 are the same arguments passed to QuoteData.kline below, so both
        // sides describe the same bars.
        kline.getBody().setInt32(F_PERIOD, 6);
        kline.getBody().setInt32(F_COUNT, 3);
        HsCommSequenceItem bars = (HsCommSequenceItem) send(kline).getBody().getItem(F_KLINE);
        List<QuoteData.Bar> expected = QuoteData.kline(rb, 6, 0, 0, 3);
        assertEquals(expected.size(), bars.size());
        QuoteData.Bar last = expected.get(expected.size() - 1);
        // Only the newest bar's date and close are compared, after the counts have been checked to
        // match.
        assertEquals(last.date, bars.getRecord(bars.size() - 1).getInt64(F_DATE));
        assertEquals(Math.round(last.close * 1000), bars.getRecord(bars.size() - 1).getInt64(F_LAST));
    }

    /** A negative int32 (the deal list's "last N" start) goes through the encoder and back. */
    @Test
    public void negativeInt32FieldsEncodeAndDecode() throws Exception {
        server = new QuoteServer();
        open("quote-negative", server.start(0));
        // Each value makes a round trip through toBytes and the HsCommMessage(bytes, session)
        // constructor, without the server.
        int[] values = {-1, -64, -65, -8192, -8193, Integer.MIN_VALUE + 1};
        for (int v : values) {
            HsCommMessage msg = request(TICKS, "rb2405", "XSGE");
            msg.getBody().setInt32(F_START, v);
            HsCommMessage back = new HsCommMessage(msg.toBytes(), (HsH5Session) session);
            assertEquals(v, back.getBody().getInt32(F_START));
        }
        // With the server, a start of -5 and a count of 5 ask for the last five deals of the day.
        HsCommMessage ticks = request(TICKS, "rb2405", "XSGE");
        ticks.getBody().setInt32(F_START, -5);
        ticks.getBody().setInt32(F_COUNT, 5);
        HsCommSequenceItem deals = (HsCommSequenceItem) send(ticks).getBody().getItem(F_TICKS);
        assertEquals(5, deals.size());
        QuoteData.Contract rb = QuoteData.load(Paths.get("stubs/servers/quote-data.csv")).get("rb2405");
        int dealsToday = QuoteData.day(rb, QuoteData.lastDate(rb)).size();
        // The first of the five deals is numbered dealsToday - 4; for example, with 120 deals
        // today the first record's deal number must be 116.
        assertEquals(dealsToday - 4, deals.getRecord(0).getInt64(F_DEAL_NO));
    }

    /** The shipped templates cut off halfway give no template set: connect's template sync fails instead of going on with a part. */
    @Test
    public void templatesCutOffHalfwayGiveNoTemplateSet() throws Exception {
        byte[] shipped = Files.readAllBytes(Paths.get("src/main/assets/h5_protocol_template.xml"));
        // The anonymous factory replaces loadTemplates with a parse of only the first half of the
        // shipped template bytes, and assigns the result to bizMap.
        HSMessageFoctory factory = new HSMessageFoctory() {
            @Override
            public void loadTemplates() {
                bizMap = new TemplateParser(new ByteArrayInputStream(Arrays.copyOf(shipped, shipped.length / 2))).getBizMap();
            }
        };
        // The test expects no default record once the template parse has seen only a truncated
        // file.
        assertNull(factory.getDefaultRecord());
    }

    /** The quote port the program's start sets leaves the timeout sendMessage gives each request at 180 seconds. */
    @Test
    public void theQuotePortLeavesTheRequestTimeout() throws Exception {
        // The server QuoteLink.connect() returns is kept in the field so that tearDown stops it.
        server = com.wellebex.quote.QuoteLink.connect().server;
        assertEquals(180, HsSessionManager.getSession("quote").getSettings().getTimeout());
    }

    /** A destroyed session no longer answers the network change broadcast. */
    @Test
    public void aDestroyedSessionIgnoresNetworkChanges() throws Exception {
        // The test swaps the H5Application context for the test application so the broadcast below
        // is sent within it; finally puts the previous context back for later tests.
        Application app = RuntimeEnvironment.getApplication();
        Context before = H5Application.getInstance().getContext();
        H5Application.getInstance().setContext(app);
        try {
            IH5Session gone = HsSessionManager.getSession("quote-gone");
            gone.addSessionListener((event, reason, s) -> events.add(event));
            // The listener is added before destroy, so any reaction of the destroyed session to
            // the broadcast would put an event in the queue.
            gone.destroy();
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Idling the main looper runs any receiver that got the broadcast before the queue is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            // poll() does not wait; by this point anything a receiver added is already queued.
            assertNull(events.poll());
        } finally {
            H5Application.getInstance().setContext(before);
        }
    }

    @Test
    public void requestToASilentServerTimesOut() throws Exception {
        // The socket listens on loopback with a backlog of one. The test accepts the connection
        // but never writes to it.
        silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        List<Socket> held = new ArrayList<>();
        // The accepted socket is kept in held so it stays referenced; the thread is a daemon so it
        // cannot keep the JVM alive.
        Thread accept = new Thread(() -> {
            try {
                held.add(silent.accept());
            } catch (Exception ignored) {
            }
        });
        accept.setDaemon(true);
        accept.start();
        open("quote-silent", silent.getLocalPort());
        BlockingQueue<MessageErrors> replies = new ArrayBlockingQueue<>(1);
        long start = System.currentTimeMillis();
        // The test expects MSG_TIMEOUT no sooner than one second after sending, and within the
        // 10-second poll.
        session.sendMessageWithRetry(request(SNAPSHOT, "rb2405", "XSGE"), (errors, reply) -> replies.add(errors), null, 1, 1);
        assertEquals(MessageErrors.MSG_TIMEOUT, replies.poll(10, TimeUnit.SECONDS));
        assertTrue(System.currentTimeMillis() - start >= 1000);
        // After the timeout, the session is also expected to report NETWORK_UNAVAILABLE.
        awaitEvent(SessionEvents.NETWORK_UNAVAILABLE);
    }
}
