/*
 * Serves as both a quote-fields request and its parsed reply. The no-argument constructor builds a
 * ReqFields request. Its code list and extra bytes are filled by setCode, setCodes, setOption,
 * setPayload and setExtension, and each of these also rewrites the matching request-header count.
 * The byte-array constructor instead parses a reply into a list of QuoteFieldBean entries and
 * leaves the request null, so the request setters do nothing there. Readers choose one entry with
 * setIndex or selectCode. Every getter then reads that current entry, dividing integer prices by
 * priceUnit and formatting text with the number format picked for the entry's code.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.OptionInfo;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldAnsData;
import com.wellebex.armo.sdk.common.busi.quote.protocol.QuoteFieldBean;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.text.NumberFormat;
import java.util.List;

/**
 * The as... methods below return this instance typed as one of these views, so all views share the
 * same current bean.
 */
public class QuoteFieldsPacket extends QuotePacket implements FuturesFieldsPacket, HKStockFieldsPacket, StockFieldsPacket, StockIndexFieldsPacket, StockOptionFieldsPacket {
    /**
     * Used as the function id and both request types; the request constructor swaps in 5135 under
     * protocol type 64.
     */
    public static final int FIELDS_TYPE = 1039;
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Set by selectCode even when no entry matches; getCodeInfoOfBean falls back to it when no
     * bean is selected.
     */
    protected CodeInfo codeInfo;
    private QuoteFieldAnsData ansData;
    private ReqFields request;
    private List<QuoteFieldBean> fieldBeans;
    /**
     * Stays null until setIndex or selectCode succeeds. While it is null, numeric getters return 0
     * and string getters return an empty string or null.
     */
    private QuoteFieldBean currentBean;
    /**
     * Only assigned by setIndex and selectCode, so every ...Text getter except getPriceValue79Text
     * needs one of them to have succeeded first.
     */
    private NumberFormat numberFormat;

    public QuoteFieldsPacket() {
        super(109, FIELDS_TYPE, FIELDS_TYPE);
        this.ansData = null;
        this.request = null;
        this.fieldBeans = null;
        this.currentBean = null;
        this.numberFormat = null;
        // Under protocol type 64 the function id and request type change from 1039 to 5135.
        if (DtkConfig.getInstance().getProtocolType() == 64) {
            this.setFunctionId(5135);
            this.setRequestType(5135);
        }

        // The request must be created and registered before setOption is called, because setOption
        // returns early while request is null. The two option bytes 1 and 72 then land in its
        // extra bytes, and the header extra length is updated after each one.
        this.request = new ReqFields();
        this.addRequest(this.request);
        this.setOption((byte)1);
        this.setOption((byte)72);
    }

    /**
     * Reply path: request stays null, so the request setters become no-ops, and the function id is
     * set to 1039 whatever the protocol type.
     */
    public QuoteFieldsPacket(byte[] payload) {
        super(payload);
        this.ansData = null;
        this.request = null;
        this.fieldBeans = null;
        this.currentBean = null;
        this.numberFormat = null;
        this.setFunctionId(FIELDS_TYPE);
        // The parse result is dropped; on failure fieldBeans stays null and getCount returns 0.
        this.parseData(payload);
    }

    /**
     * Ignored for a null code or on a reply packet. Each call adds one more code, so the header
     * item count, cast to short, follows the request's count.
     */
    public void setCode(CodeInfo stockCode) {
        if (stockCode != null && this.request != null) {
            this.request.addCodeInfo(stockCode);
            this.requestHeader.setItemCount((short)this.request.getCount());
            this.setCurrentCode(stockCode);
        }
    }

    /**
     * The header item count is read back from the request after the list is handed over, so it
     * matches whatever the request now holds.
     */
    public void setCodes(List<CodeInfo> codes) {
        if (codes != null && this.request != null) {
            this.request.setCodeInfos(codes);
            this.requestHeader.setItemCount((short)this.request.getCount());
        }
    }

    /**
     * Each call adds one byte to the request's extra bytes, then copies the request's new extra
     * length into the header so the two stay equal.
     */
    public void setOption(byte option) {
        if (this.request == null) {
            return;
        }
        this.request.appendByte(option);
        this.requestHeader.setExtra((short)this.request.getExtraLength());
    }

    /**
     * Appends after any extra bytes already present, such as the option bytes, and then resyncs
     * the header extra length.
     */
    public void setPayload(byte[] extendedFields) {
        if (extendedFields != null && this.request != null) {
            this.request.appendBytes(extendedFields);
            this.requestHeader.setExtra((short)this.request.getExtraLength());
        }
    }

    /**
     * Unlike setPayload, goes through setExtraBytes instead of appendBytes; the header extra
     * length is then resynced from the request.
     */
    public void setExtension(byte[] extendedFields) {
        if (extendedFields != null && this.request != null) {
            this.request.setExtraBytes(extendedFields);
            this.requestHeader.setExtra((short)this.request.getExtraLength());
        }
    }

    @Override
    public int getCount() {
        // Zero before a successful parse.
        return this.fieldBeans == null ? 0 : this.fieldBeans.size();
    }

    @Override
    public void setIndex(int index) {
        // Out-of-range indexes are ignored and keep the previous bean and number format; e.g.
        // setIndex(3) with three beans changes nothing.
        if (this.fieldBeans != null && index >= 0 && index < this.fieldBeans.size()) {
            this.currentBean = this.fieldBeans.get(index);
            if (this.currentBean != null) {
                this.numberFormat = QuoteSimpleInitPacket.getNumberFormat(this.currentBean.getCodeInfo());
            }

        }
    }

    @Override
    public boolean parseData(byte[] payload) {
        // A null payload fails without touching the previous state.
        if (payload == null) {
            return false;
        } else {
            boolean result = false;

            try {
                // If parsing or initAnswerData throws, the exception is printed and false is
                // returned. In that case ansData may already be replaced while fieldBeans keeps
                // its earlier value.
                this.ansData = new QuoteFieldAnsData(payload);
                this.answerData = this.ansData;
                this.initAnswerData();
                this.fieldBeans = this.ansData.getBeans();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    /**
     * Needs a parsed reply, since ansData is only set by parseData. The target code is stored and
     * passed on as the answer code even on a miss, and a miss leaves the current bean and format
     * as they were.
     */
    public boolean selectCode(CodeInfo targetCode) {
        this.codeInfo = targetCode;
        this.setAnswerCodeInfo(targetCode);
        QuoteFieldBean selectedBean = this.ansData.findBean(targetCode);
        if (selectedBean != null) {
            this.currentBean = selectedBean;
            this.numberFormat = QuoteSimpleInitPacket.getNumberFormat(this.currentBean.getCodeInfo());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public float getLastPrice() {
        // The stored integer price is divided by the inherited priceUnit; e.g. a stored 123450
        // with a priceUnit of 1000 gives 123.45.
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue49() / priceUnit;
    }

    @Override
    public String getLastPriceText() {
        return this.numberFormat.format((double)this.getLastPrice());
    }

    @Override
    public float getHighPrice() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue47() / priceUnit;
    }

    @Override
    public String getHighPriceText() {
        return this.numberFormat.format((double)this.getHighPrice());
    }

    @Override
    public float getLowPrice() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue48() / priceUnit;
    }

    @Override
    public String getLowPriceText() {
        return this.numberFormat.format((double)this.getLowPrice());
    }

    public int getBeanCount() {
        // Returns the selected bean's M35 integer, not the number of beans; getCount gives that.
        return this.currentBean == null ? 0 : this.currentBean.getIntValueM35();
    }

    @Override
    public float getOpenPrice() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue46() / priceUnit;
    }

    @Override
    public String getOpenPriceText() {
        return this.numberFormat.format((double)this.getOpenPrice());
    }

    // for these market types a non-zero value from getPriceValue77() takes precedence
    @Override
    public float getClosePrice() {
        // The market is taken from the selected bean's code, else from codeInfo. For other
        // markets, or when value 77 is 0, the close comes from int value 2.
        CodeInfo closeCode = this.getCodeInfoOfBean();
        // The three market tests are grouped by &&, then joined by || to the zero test. So the
        // first branch runs for a null code, any other market, or a zero value 77. With no bean
        // selected, getPriceValue77 is 0, so this also returns 0; market 16384 with a value 77 of
        // 12.5 returns 12.5.
        if (closeCode == null || (MarketTypeUtils.getMarketType(closeCode.getCodeType()) != 16384 && MarketTypeUtils.getHighByte(closeCode.getCodeType()) != 21248 && MarketTypeUtils.getHighByte(closeCode.getCodeType()) != 21504 || !(this.getPriceValue77() != 0.0F))) {
            return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue2() / priceUnit;
        } else {
            return this.getPriceValue77();
        }
    }

    @Override
    public String getClosePriceText() {
        return this.numberFormat.format((double)this.getClosePrice());
    }

    @Override
    public CodeInfo getCodeInfoOfBean() {
        // Falls back to the code from selectCode when no bean is selected.
        return this.currentBean != null ? this.currentBean.getCodeInfo() : this.codeInfo;
    }

    @Override
    public String getName() {
        return this.currentBean == null ? "" : this.currentBean.getStringValue1();
    }

    @Override
    public float getRatioO() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue5();
    }

    @Override
    public long getVolume() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue3();
    }

    @Override
    public float getRatioQ() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue51();
    }

    @Override
    public float getRatioF() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue4();
    }

    @Override
    public long getTotalAmount() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue50();
    }

    // volume unit: the bean's own value, else 100 for market 4096, else 1
    @Override
    public int getUnitFactor() {
        if (this.currentBean == null) {
            return 1;
        } else {
            // A non-zero value 72 is used as it is; only 0 falls back to the market rule.
            int unitFactor = this.currentBean.getIntValue72();
            if (unitFactor == 0) {
                unitFactor = this.currentBean.getCodeInfo().getMarket() == 4096 ? 100 : 1;
            }

            return unitFactor;
        }
    }

    public float getBuyPrice1() {
        // Buy levels 1 to 5 read even int values 52 to 60 and sell levels 1 to 5 read 62 to 70,
        // each divided by priceUnit; the odd numbers in between hold the matching volumes.
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue52() / priceUnit;
    }

    public String getBuyPrice1Text() {
        return this.numberFormat.format((double)this.getBuyPrice1());
    }

    public float getBuyPrice2() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue54() / priceUnit;
    }

    public String getBuyPrice2Text() {
        return this.numberFormat.format((double)this.getBuyPrice2());
    }

    public float getBuyPrice3() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue56() / priceUnit;
    }

    public String getBuyPrice3Text() {
        return this.numberFormat.format((double)this.getBuyPrice3());
    }

    public float getBuyPrice4() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue58() / priceUnit;
    }

    public String getBuyPrice4Text() {
        return this.numberFormat.format((double)this.getBuyPrice4());
    }

    public float getBuyPrice5() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue60() / priceUnit;
    }

    public String getBuyPrice5Text() {
        return this.numberFormat.format((double)this.getBuyPrice5());
    }

    public float getSellPrice1() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue62() / priceUnit;
    }

    public String getSellPrice1Text() {
        return this.numberFormat.format((double)this.getSellPrice1());
    }

    public float getSellPrice2() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue64() / priceUnit;
    }

    public String getSellPrice2Text() {
        return this.numberFormat.format((double)this.getSellPrice2());
    }

    public float getSellPrice3() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue66() / priceUnit;
    }

    public String getSellPrice3Text() {
        return this.numberFormat.format((double)this.getSellPrice3());
    }

    public float getSellPrice4() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue68() / priceUnit;
    }

    public String getSellPrice4Text() {
        return this.numberFormat.format((double)this.getSellPrice4());
    }

    public float getSellPrice5() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue70() / priceUnit;
    }

    public String getSellPrice5Text() {
        return this.numberFormat.format((double)this.getSellPrice5());
    }

    public long getBuyVolume1() {
        // Integer division by getUnitFactor truncates, so 5350 with factor 100 gives 53;
        // getRawBuyVolume1 returns the undivided value.
        return this.currentBean == null ? 0L : this.currentBean.getLongValue53() / (long)this.getUnitFactor();
    }

    public long getBuyVolume2() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue55() / (long)this.getUnitFactor();
    }

    public long getBuyVolume3() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue57() / (long)this.getUnitFactor();
    }

    public long getBuyVolume4() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue59() / (long)this.getUnitFactor();
    }

    public long getBuyVolume5() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue61() / (long)this.getUnitFactor();
    }

    public long getSellVolume1() {
        // Sell volumes use the same unit division as buy volumes, so a factor of 1 leaves them
        // unchanged.
        return this.currentBean == null ? 0L : this.currentBean.getLongValue63() / (long)this.getUnitFactor();
    }

    public long getSellVolume2() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue65() / (long)this.getUnitFactor();
    }

    public long getSellVolume3() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue67() / (long)this.getUnitFactor();
    }

    public long getSellVolume4() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue69() / (long)this.getUnitFactor();
    }

    public long getSellVolume5() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue71() / (long)this.getUnitFactor();
    }

    @Override
    public float getPrevSettle() {
        // Price-like getters divide their stored integer by priceUnit, while the plain int and
        // float getters return the stored value unchanged.
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue89() / priceUnit;
    }

    @Override
    public String getPrevSettleText() {
        return this.numberFormat.format((double)this.getPrevSettle());
    }

    @Override
    public float getPrevClose() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue91() / priceUnit;
    }

    @Override
    public float getAveragePrice() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue92() / priceUnit;
    }

    @Override
    public float getFloatValue7() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue7();
    }

    @Override
    public float getFloatValue12() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue12();
    }

    @Override
    public float getFloatValue11() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue11();
    }

    @Override
    public float getFloatValue15() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue15();
    }

    @Override
    public float getFloatValue9() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue9();
    }

    @Override
    public float getFloatValue13() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue13();
    }

    @Override
    public float getFloatValue10() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue10();
    }

    @Override
    public float getFloatValue14() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue14();
    }

    @Override
    public float getFloatValue8() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue8();
    }

    @Override
    public float getFloatValue42() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue42();
    }

    @Override
    public float getFloatValue44() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue44();
    }

    @Override
    public float getFloatValue24() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue24();
    }

    @Override
    public float getFloatValue19() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue19();
    }

    @Override
    public float getFloatValue18() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue18();
    }

    @Override
    public float getFloatValue22() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue22();
    }

    @Override
    public float getFloatValue34() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue34();
    }

    @Override
    public float getFloatValue23() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue23();
    }

    @Override
    public float getFloatValue27() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue27();
    }

    @Override
    public float getFloatValue28() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue28();
    }

    @Override
    public float getFloatValue33() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue33();
    }

    @Override
    public float getFloatValue29() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue29();
    }

    @Override
    public float getFloatValue26() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue26();
    }

    @Override
    public float getFloatValue43() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue43();
    }

    @Override
    public float getFloatValue41() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue41();
    }

    @Override
    public float getFloatValue40() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue40();
    }

    @Override
    public float getFloatIndicator() {
        // Reads float value 25; this class has no getFloatValue25.
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue25();
    }

    @Override
    public float getFloatValue39() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue39();
    }

    @Override
    public float getFloatValue37() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue37();
    }

    @Override
    public float getFloatValue36() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue36();
    }

    @Override
    public float getFloatValue30() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue30();
    }

    @Override
    public float getFloatValue17() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue17();
    }

    @Override
    public float getFloatValue35() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue35();
    }

    @Override
    public float getFloatValue20() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue20();
    }

    @Override
    public float getFloatValue38() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue38();
    }

    @Override
    public float getFloatValue31() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue31();
    }

    @Override
    public float getFloatValue6() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue6();
    }

    @Override
    public float getFloatValue73() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue73();
    }

    @Override
    public float getPriceValue77() {
        // Value 77 also replaces the close price in getClosePrice for certain markets.
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue77() / priceUnit;
    }

    public float getPriceValue78() {
        // Unlike the other price getters, starts from a float value before dividing by priceUnit.
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getFloatValue78() / priceUnit;
    }

    @Override
    public int getIntValue82() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue82();
    }

    @Override
    public int getIntValue80() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue80();
    }

    @Override
    public int getIntValue81() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue81();
    }

    @Override
    public int getIntValue83() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue83();
    }

    @Override
    public float getPriceValue79() {
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getIntValue79() / priceUnit;
    }

    @Override
    public String getPriceValue79Text() {
        // The only Text getter that works without a selected bean, returning "0"; otherwise it
        // formats the same value as getPriceValue79.
        return this.currentBean == null ? "0" : this.numberFormat.format((double)((float)this.currentBean.getIntValue79() / priceUnit));
    }

    @Override
    public int getIntValue88() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue88();
    }

    @Override
    public int getIntValue87() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue87();
    }

    @Override
    public int getIntValue85() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue85();
    }

    @Override
    public int getIntValue86() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue86();
    }

    @Override
    public int getIntValue84() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue84();
    }

    public int getIntValue98() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue98();
    }

    @Override
    public long getRawBuyVolume1() {
        // Raw volumes skip the getUnitFactor division, so they can differ from getBuyVolume1 and
        // getSellVolume1 by that factor.
        return this.currentBean == null ? 0L : this.currentBean.getLongValue53();
    }

    @Override
    public long getRawSellVolume1() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValue63();
    }

    @Override
    public Object getFieldData() {
        // Returns the parsed list itself, so changes a caller makes to it are seen by setIndex and
        // getCount.
        return this.fieldBeans;
    }

    @Override
    public OptionInfo getOptionInfo() {
        // Null when no bean is selected.
        return this.currentBean == null ? null : this.currentBean.getOptionInfo();
    }

    public short getShortValue93() {
        return this.currentBean == null ? 0 : this.currentBean.getShortValue93();
    }

    public int getIntValue118() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValue118();
    }

    public float getFloatValue106() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValue106();
    }

    public long getLongValueM1() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValueM1();
    }

    public long getLongValueM2() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValueM2();
    }

    public int getIntValueM3() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValueM3();
    }

    public int getIntValueM4() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValueM4();
    }

    public int getIntValueM5() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValueM5();
    }

    public long getLongValueM6() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValueM6();
    }

    public long getLongValueM7() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValueM7();
    }

    public long getLongValueM8() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValueM8();
    }

    public long getLongValueM9() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValueM9();
    }

    public String getStringValueM17() {
        return this.currentBean == null ? "" : this.currentBean.getStringValueM17();
    }

    public float getPriceValueM11() {
        // M11 is a long divided by priceUnit, so very large values lose precision in the float
        // result.
        return this.currentBean == null ? 0.0F : (float)this.currentBean.getLongValueM11() / priceUnit;
    }

    public long getLongValueM12() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValueM12();
    }

    public long getLongValueM13() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValueM13();
    }

    public long getLongValueM14() {
        return this.currentBean == null ? 0L : this.currentBean.getLongValueM14();
    }

    public int getIntValueM15() {
        return this.currentBean == null ? 0 : this.currentBean.getIntValueM15();
    }

    public byte getByteValue() {
        return this.currentBean == null ? 0 : this.currentBean.getByteValue();
    }

    public float getFloatValueM20() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValueM20();
    }

    public float getFloatValueM21() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValueM21();
    }

    public String getStringValueM18() {
        // Returns null without a bean, while getStringValueM17 and getName return an empty string.
        return this.currentBean == null ? null : this.currentBean.getStringValueM18();
    }

    public float getFloatValueM22() {
        return this.currentBean == null ? 0.0F : this.currentBean.getFloatValueM22();
    }

    /**
     * Each as... method returns this same object, so the current bean and number format carry over
     * to the returned view.
     */
    public FinanceFieldsPacket asFinance() {
        return this;
    }

    public StockIndexFieldsPacket asStockIndex() {
        return this;
    }

    public StockFieldsPacket asStock() {
        return this;
    }

    public HKStockFieldsPacket asHKStock() {
        return this;
    }

    public FuturesFieldsPacket asFutures() {
        return this;
    }

    /** 总股本（万股）：财务字段的第一项（字段7） */
    public float getShareCapital() {
        return getFloatValue7();
    }

    /** 流通股本（万股）：财务字段13 */
    public float getCirculatingCapital() {
        return getFloatValue13();
    }
}
