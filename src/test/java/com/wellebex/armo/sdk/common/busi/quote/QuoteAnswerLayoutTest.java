package com.wellebex.armo.sdk.common.busi.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.quote.initdata.SecuInfo;
import com.wellebex.armo.quote.realtime.IndexRealTimeExt;
import com.wellebex.armo.quote.trend.AnsHisTrend;
import com.wellebex.armo.quote.util.InitDataDB;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.gold.QuoteDeferDeliveryQuotation64Packet;
import com.wellebex.armo.sdk.common.busi.quote.utils.HKAnsRealTimeMultiLevelPacket;
import com.wellebex.armo.sdk.common.busi.quote.utils.QuoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Quote answers built byte by byte as the quote server lays them out (little-endian). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuoteAnswerLayoutTest {

    private static ByteBuffer buffer(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** An 8-byte code: the code type, then the code in 6 bytes. */
    private static void putCode(ByteBuffer b, int at, int codeType, String code) {
        b.putShort(at, (short) codeType);
        byte[] text = code.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < text.length; i++) {
            b.put(at + 2 + i, text[i]);
        }
    }

    /** Index extension records back to back: the second is read where getSize says the first ends. */
    @Test
    public void indexExtensionRecordsStepByTheirSize() throws Exception {
        ByteBuffer b = buffer(2 * 136);
        b.putShort(0, (short) 1);
        b.putShort(136, (short) 2);
        b.putInt(136 + 4 + 12, 3150); // the second record's last price

        IndexRealTimeExt first = new IndexRealTimeExt(b.array(), 0);
        IndexRealTimeExt second = new IndexRealTimeExt(b.array(), first.getSize());
        assertEquals(2, second.getMarketCode());
        assertEquals(3150, second.getLastPrice());
    }

    /** A history trend answer that holds its head but no trend fails to its caller, as the other answers do. */
    @Test
    public void aHistoryTrendAnswerWithoutItsTrendFails() {
        ByteBuffer b = buffer(16);
        putCode(b, 8, 0x4301, "rb2405");
        assertThrows(Exception.class, () -> new AnsHisTrend(b.array()));
    }

    /** The previous settle text shows the same price as getPrevSettle: 12340 / 1000 = 12.34. */
    @Test
    public void prevSettleTextIsThePrevSettle() {
        ByteBuffer b = buffer(16 + 2 + 1 + 8 + 4);
        b.put(16, (byte) 1);   // one field
        b.put(18, (byte) 89);  // previous settle
        putCode(b, 19, 0x1101, "600000");
        b.putInt(27, 12340);

        QuoteFieldsPacket packet = new QuoteFieldsPacket(b.array());
        assertEquals(1, packet.getCount());
        packet.setIndex(0);
        assertEquals(12.34f, packet.getPrevSettle(), 1e-4f);
        assertEquals("12.34", packet.getPrevSettleText());
    }

    /** A defer delivery quotation holds open, high, low, latest (close) and settle; the latest price is the fourth. */
    @Test
    public void deferDeliveryLatestPriceIsNotTheOpen() {
        ByteBuffer b = buffer(16 + 4 + 2 + 2 + 8 + 24 + 20);
        b.putShort(16, (short) 1);
        putCode(b, 24, 0x5201, "AUTD");
        int q = 24 + 8 + 24;
        b.putInt(q, 455000).putInt(q + 4, 460000).putInt(q + 8, 451000).putInt(q + 12, 458000).putInt(q + 16, 456000);

        QuoteDeferDeliveryQuotation64Packet packet = new QuoteDeferDeliveryQuotation64Packet(b.array());
        packet.setIndex(0);
        assertEquals(458000, packet.getLastPrice());
    }

    /** A security of the init answer keeps its pinyin abbreviation when it becomes a StockInfo. */
    @Test
    public void aSecurityKeepsItsPinyinAsAStockInfo() {
        InitDataDB db = ReflectionHelpers.getStaticField(InitDataDB.class, "instance");
        try {
            SecuInfo info = new SecuInfo();
            info.setStockName("浦发银行");
            info.addPinYin("PFYH");
            StockInfo stock = QuoteConfig.toStockInfo(info);
            assertEquals("PFYH", stock.getStockPinyin1());
        } finally {
            ReflectionHelpers.setStaticField(InitDataDB.class, "instance", db);
        }
    }

    /** Multi-level records of 12 header bytes (size, flag, code), 36 of other data and 313 of levels each. */
    @Test
    public void secondMultiLevelRecordIsReadAtItsStart() {
        int record = 12 + 36 + 313;
        ByteBuffer b = buffer(20 + 2 * record);
        b.putShort(16, (short) 2);
        putCode(b, 20 + 4, 0x2100, "00700");
        putCode(b, 20 + record + 4, 0x2100, "00005");
        b.putLong(20 + record + 12 + 36 + 32 + 4, 5210); // the second record's bid volume 1

        HKAnsRealTimeMultiLevelPacket packet = new HKAnsRealTimeMultiLevelPacket(b.array());
        assertEquals(2, packet.getCount());
        assertTrue(packet.findSenior(new CodeInfo("00005", 0x2100)));
        assertEquals(5210f, packet.getBidVolume1(), 0f);
    }
}
