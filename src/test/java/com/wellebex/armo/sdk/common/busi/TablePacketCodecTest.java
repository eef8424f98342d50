/*
 * Checks that table packets survive a trip through bytes: a request is packed, or the TradeServer
 * stub builds the bytes, and a new packet is made from them. Every read comes after setRowIndex(0)
 * picks the first record. The tests cover field values read back, an empty character column
 * followed by another field, bytes that are no pack, and prices and codes whose text form matters.
 */
package com.wellebex.armo.sdk.common.busi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.sdk.common.busi.ifs.otc.IFSOtcSecuQuoteQuery;
import com.wellebex.armo.sdk.common.busi.product.FundHistoryProductPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubs.servers.TradeServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TablePacketCodecTest {

    @Test
    public void requestFieldsGoThroughTheT2CodecAndBack() {
        TradePacket request = new TradePacket(331100);
        request.setFundAccount("10001");
        request.setPassword("111111");
        byte[] bytes = request.pack();
        assertTrue(bytes.length > 0);

        // Decoding the request's own bytes should give exactly one record holding the fields set
        // above.
        TablePacket reply = new TablePacket(bytes);
        assertEquals(1, reply.getRecordCount());
        reply.setRowIndex(0);
        assertEquals("10001", reply.getString("fund_account"));
        assertEquals("111111", reply.getString("password"));
    }

    /** A 'C' (character) column comes as text ended by a zero, as the trade server writes it: empty is one byte. */
    @Test
    public void anEmptyCharColumnLeavesTheNextFieldInPlace() {
        TradeServer.Table table = new TradeServer.Table().column("entrust_bs", 'C');
        // The empty 'C' value comes before stock_code, so a wrong length for it would shift where
        // stock_code is read.
        table.newRow().put("entrust_bs", "").put("stock_code", "600000");

        TablePacket reply = new TablePacket(TradeServer.pack(Collections.singletonList(table)));
        assertEquals(1, reply.getRecordCount());
        reply.setRowIndex(0);
        assertEquals("600000", reply.getString("stock_code"));
    }

    @Test
    public void bytesThatAreNoPackLeaveAnEmptyDataset() {
        // Three bytes are too short to be a pack, so no records are expected and unpack(null)
        // reports false.
        TablePacket reply = new TablePacket(new byte[] {1, 2, 3});
        assertEquals(0, reply.getRecordCount());
        assertFalse(reply.unpack(null));
    }

    @Test
    public void anOpenPriceKeepsItsDecimals() {
        // last_price sits beside open_price so that reading the wrong column would give 1.07
        // instead of 1.05.
        TradeServer.Table table = new TradeServer.Table().put("open_price", "1.05").put("last_price", "1.07");

        IFSOtcSecuQuoteQuery reply = new IFSOtcSecuQuoteQuery(TradeServer.pack(Collections.singletonList(table)));
        reply.setRowIndex(0);
        // The 1e-9 tolerance means 1.05 must come back with its decimals, not cut to 1.
        assertEquals(1.05, reply.getOpenPrice(), 1e-9);
    }

    @Test
    public void aProductCodeKeepsItsLeadingZeros() {
        FundHistoryProductPacket request = new FundHistoryProductPacket();
        request.setProdCode("000001");

        // If the code became a number here, 000001 would come back as 1.
        FundHistoryProductPacket reply = new FundHistoryProductPacket(request.pack());
        reply.setRowIndex(0);
        assertEquals("000001", reply.getProdCode());
    }
}
