/*
 * Brings up CommonApplication.init with a TradeServer on a random port below 32768. It then drives
 * MacsNetManager through RequestAPI and TradeLink against that server. setUp resets the init flag
 * and the database singleton by reflection, closes any trade link and clears the configured
 * addresses. tearDown removes the token error listener and stops the network and the server. The
 * first test checks the relogin path for a query sent with an unknown token. The second logs in,
 * sends an order, clears the session and then checks that a later query still completes.
 */
package com.wellebex.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.DBUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.wellebex.armo.sdk.common.config.DtkConfig;

import com.wellebex.trade.TradeLink;

import stubs.servers.TradeServer;

/**
 * Trade replies through MacsNetManager on stubs.servers.TradeServer (127.0.0.1): a query sent
 * without a valid login gets the server's relogin code, which logs the trade out and tells the
 * listener, and the reply still reaches the screen's Handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MacsNetManagerTest {

    private TradeServer server;
    /**
     * Stays 0 until a start succeeds, and the loop in setUp retries while it is 0.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        server = new TradeServer();
        // the program's addresses carry 16-bit signed ports: pick a free one below 32768
        Random random = new Random();
        for (int i = 0; port == 0 && i < 50; i++) {
            try {
                // 20000 + nextInt(12000) yields 20000 to 31999, inside the signed 16-bit range; up
                // to 50 ports are tried.
                port = server.start(20000 + random.nextInt(12000));
            } catch (IOException busy) {
                // A busy port leaves port at 0 so the loop tries another; after 50 failures it
                // stays 0 and connecting fails.
                port = 0;
            }
        }
        Field init = CommonApplication.class.getDeclaredField("initialized");
        init.setAccessible(true);
        init.set(null, false);
        Field db = DBUtils.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((DBUtils) db.get(null)).close();
        }
        db.set(null, null);
        CommonApplication.init(RuntimeEnvironment.getApplication());
        // a link and addresses left by an earlier test of this process go first
        MacsNetManager.closeTradeConnection();
        DtkConfig.getInstance().getNetworkAddrs().clear();
    }

    @After
    public void tearDown() {
        // The listener is removed before the network stops, so the next test starts without it.
        MacsNetManager.setDotokenErrorListener(null);
        MacsNetManager.stopMacsNetwork();
        server.stop();
    }

    @Test
    public void reloginCodeLogsTheTradeOutAndStillHandsOverTheReply() throws Exception {
        // The address gives the same port twice after the host; connectToServers returns true once
        // a link is up within 5000.
        assertTrue("trade server reached", MacsNetManager.connectToServers("127.0.0.1:" + port + ":" + port, 5000));
        final List<INetworkEvent> relogin = new ArrayList<>();
        MacsNetManager.setDotokenErrorListener(new MacsNetManager.DotokenError() {
            @Override
            public void onDotokenError(INetworkEvent errorEvent) {
                relogin.add(errorEvent);
            }

            @Override
            public void onDotokenFailed(INetworkEvent errorEvent) {
            }
        });
        // A token the server does not know makes the next query come back with the relogin code.
        MacsNetManager.setLastToken("token-of-a-session-the-server-does-not-know");
        final List<Message> got = new ArrayList<>();
        Handler screen = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Message copy = new Message();
                copy.copyFrom(msg);
                got.add(copy);
            }
        };
        RequestAPI.queryHold(screen);
        // Waits up to about twenty seconds (400 × 50 ms) for the reply.
        for (int i = 0; i < 400 && got.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("reply handed over", 1, got.size());
        INetworkEvent reply = (INetworkEvent) got.get(0).obj;
        // The Handler receives the error event itself, carrying -20121012.
        assertEquals(-20121012, reply.getErrorNo());
        assertEquals(1, relogin.size());
        // The listener must have been called exactly once, with the very event object the Handler
        // got.
        assertSame(reply, relogin.get(0));
    }

    /** A deal notice that comes after the logout (its listener stays on the link) is dropped, and the link goes on. */
    @Test
    public void aDealNoticeAfterTheLogoutLeavesTheLinkWorking() throws Exception {
        assertTrue("trade server reached", MacsNetManager.connectToServers("127.0.0.1:" + port + ":" + port, 5000));
        TradeLink.loginSession("10000001", "111111");
        MacsNetManager.registerNoticeListener();
        FutsEntrustConfirmPacket order = new FutsEntrustConfirmPacket();
        order.setContractCode("rb2405");
        order.setEntrustBs("1");
        order.setFuturesDirection("1");
        order.setEntrustAmount("1");
        order.setFutuEntrustPrice("0");
        // The order must come back with return code 0 before the logout.
        assertEquals(0, TradeLink.reply(h -> RequestAPI.sendEntrust(order, h)).getReturnCode());
        // Clearing the session logs the trade out, while the notice listener registered above
        // stays on the link.
        HsConfiguration.getInstance().getTradeInfoConfig().clearSession();
        // the server's deal notice follows the order's reply a second later
        Thread.sleep(1500);
        // The test passes only if this query completes after the notice arrived; its reply is not
        // inspected.
        TradeLink.reply(RequestAPI::queryHold);
    }
}
