/*
 * Holds one A-share/H-share pair as a fixed 152-byte record and converts it both ways between
 * bytes and fields. The constructor reads the record at nOff, and toBytes writes the same layout
 * starting at index 0. Each side takes an 8-byte CodeInfo, a 24-byte UTF-8 name and four longs:
 * the A side sits at offsets 0–63 and the H side at 64–127. Three shared longs follow at 128, 136
 * and 144. AnsMacsAHSort relies on getLength() matching this layout to step from one record to the
 * next.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.UnsupportedEncodingException;

/**
 * AH首页显示的相同的港股和A股
 *
 *
 */
public class AHBean
{
    private CodeInfo codeInfoA;//A股代码
    private String codeNameA;//A股股票名称
    private long preClosePriceA;//A的前收盘价格(精度待确认)
    private long newPriceA;//A股最新的价格(精度待确认)
    private long pxChangeRateA;//A当前涨跌幅=（现价-昨收）/昨收*100%
    private long turnoverRatioA;//A当前换手率=（当日成交量/流通股本）*100%
    private CodeInfo codeInfoH;//H股代码
    private String codeNameH;//H股股票名称
    private long preClosePriceH;//H的前收盘价格(精度待确认)
    private long newPriceH;//H股最新的价格(精度待确认)
    private long pxChangeRateH;//H当前涨跌幅=（现价-昨收）/昨收*100%
    private long turnoverRatioH;//H当前换手率=（当日成交量/流通股本）*100%
    private long marketValueAH;//市场总值得比例=（H股市值 /（H初始股本 / A初始股本） ） / A股市值
    private long premium;//溢价=H股现价* 1000/汇率-A股现价
    private long premiumRate;//溢价率=（H股现价* 1000 / 汇率-A股现价）/ H股现价*100%

    
    public AHBean(byte arrayValue[], int nOff)
    {
        // CodeInfo is taken to occupy exactly 8 bytes; the offset advance below and the 8-byte
        // copy in toBytes both depend on that width.
        codeInfoA = new CodeInfo(arrayValue, nOff);
        nOff += 8;
        try{
            // Decodes all 24 bytes, so any padding bytes after the real name stay in the String as
            // extra characters. Because UTF-8 is always supported in Java, the catch branch is not
            // reached in practice, and the name would otherwise stay null.
            codeNameA = new String(arrayValue,nOff,24,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            System.out.println(e);
        }
        nOff += 24;  
        // The record-relative offset is now 32. The four A-side longs are read little-endian at
        // 32, 40, 48 and 56.
        this.preClosePriceA = ByteArrayTool.readLongLE(arrayValue, nOff);
        nOff += 8;
        this.newPriceA = ByteArrayTool.readLongLE(arrayValue, nOff);
        nOff += 8;
        this.pxChangeRateA = ByteArrayTool.readLongLE(arrayValue, nOff);
        nOff += 8;
        this.turnoverRatioA = ByteArrayTool.readLongLE(arrayValue, nOff);
        nOff += 8;
        // The H block starts at record offset 64 and mirrors the A block: code at 64, name at 72,
        // and longs at 96 to 120.
        codeInfoH = new CodeInfo(arrayValue, nOff);
        nOff += 8;
        try{
            codeNameH = new String(arrayValue,nOff,24,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            System.out.println(e);
        }
        nOff += 24; 
        this.preClosePriceH = ByteArrayTool.readLongLE(arrayValue, nOff);
        nOff += 8;
        this.newPriceH = ByteArrayTool.readLongLE(arrayValue, nOff);
        nOff += 8;
        this.pxChangeRateH = ByteArrayTool.readLongLE(arrayValue, nOff);
        nOff += 8;
        this.turnoverRatioH = ByteArrayTool.readLongLE(arrayValue, nOff);
        nOff += 8;
        // The three shared values sit at record offsets 128, 136 and 144. The last one ends at
        // 152, which equals getLength().
        this.marketValueAH = ByteArrayTool.readLongLE(arrayValue, nOff);
        nOff += 8;
        this.premium = ByteArrayTool.readLongLE(arrayValue, nOff);
        nOff += 8;
        this.premiumRate = ByteArrayTool.readLongLE(arrayValue, nOff);

    }

    /**
     * Builds the record with hard-coded offsets rather than a running offset, so the offsets must
     * stay in step with the constructor's reading order. Both CodeInfo values and both names must
     * be non-null, or the getter calls throw.
     */
    public byte[] toBytes(int protocalNo){
        // The array is zero-filled on creation, so any unused name bytes stay zero.
        byte[] result = new byte[getLength()];
        byte[] b;
        // Copies only the first 8 bytes of the CodeInfo serialization into offset 0.
        System.arraycopy(this.getCodeInfoA().toByteArray(), 0, result, 0, 8);
        try{
            b = getCodeNameA().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            b = new byte[24];
        }
        // Copies at most 24 bytes of the encoded name. For example, a 30-byte encoding is cut to
        // 24, and a 10-byte one leaves bytes 18 to 31 as zero.
        System.arraycopy(b, 0, result, 8, b.length > 24 ? 24 : b.length);  
        
        System.arraycopy(ByteArrayUtil.toBytes(this.preClosePriceA), 0, result, 32, 8); 
        System.arraycopy(ByteArrayUtil.toBytes(this.newPriceA), 0, result, 40, 8);
        System.arraycopy(ByteArrayUtil.toBytes(this.pxChangeRateA), 0, result, 48, 8); 
        System.arraycopy(ByteArrayUtil.toBytes(this.turnoverRatioA), 0, result, 56, 8);

        System.arraycopy(this.getCodeInfoH().toByteArray(), 0, result, 64, 8);
        try{
            b = getCodeNameH().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            b = new byte[24];
        }
        // Places the H name at offset 72 with the same 24-byte cap as the A name.
        System.arraycopy(b, 0, result, 72, b.length > 24 ? 24 : b.length);  
        
        System.arraycopy(ByteArrayUtil.toBytes(this.preClosePriceH), 0, result, 96, 8); 
        System.arraycopy(ByteArrayUtil.toBytes(this.newPriceH), 0, result, 104, 8);
        System.arraycopy(ByteArrayUtil.toBytes(this.pxChangeRateH), 0, result, 112, 8); 
        System.arraycopy(ByteArrayUtil.toBytes(this.turnoverRatioH), 0, result, 120, 8);
        System.arraycopy(ByteArrayUtil.toBytes(this.marketValueAH), 0, result, 128, 8);
        System.arraycopy(ByteArrayUtil.toBytes(this.premium), 0, result, 136, 8); 
        System.arraycopy(ByteArrayUtil.toBytes(this.premiumRate), 0, result, 144, 8); 
        return result;
    }
    public CodeInfo getCodeInfoA() {
        return codeInfoA;
    }

    public void setCodeInfoA(CodeInfo codeInfoA) {
        this.codeInfoA = codeInfoA;
    }

    public String getCodeNameA() {
        return codeNameA;
    }

    public void setCodeNameA(String codeNameA) {
        this.codeNameA = codeNameA;
    }

    public long getPreClosePriceA() {
        return preClosePriceA;
    }

    public void setPreClosePriceA(long preClosePriceA) {
        this.preClosePriceA = preClosePriceA;
    }

    public long getNewPriceA() {
        return newPriceA;
    }

    public void setNewPriceA(long newPriceA) {
        this.newPriceA = newPriceA;
    }

    public long getPxChangeRateA() {
        return pxChangeRateA;
    }

    public void setPxChangeRateA(long pxChangeRateA) {
        this.pxChangeRateA = pxChangeRateA;
    }

    public long getTurnoverRatioA() {
        return turnoverRatioA;
    }

    public void setTurnoverRatioA(long turnoverRatioA) {
        this.turnoverRatioA = turnoverRatioA;
    }

    public CodeInfo getCodeInfoH() {
        return codeInfoH;
    }

    public void setCodeInfoH(CodeInfo codeInfoH) {
        this.codeInfoH = codeInfoH;
    }

    public String getCodeNameH() {
        return codeNameH;
    }

    public void setCodeNameH(String codeNameH) {
        this.codeNameH = codeNameH;
    }

    public long getPreClosePriceH() {
        return preClosePriceH;
    }

    public void setPreClosePriceH(long preClosePriceH) {
        this.preClosePriceH = preClosePriceH;
    }

    public long getNewPriceH() {
        return newPriceH;
    }

    public void setNewPriceH(long newPriceH) {
        this.newPriceH = newPriceH;
    }

    public long getPxChangeRateH() {
        return pxChangeRateH;
    }

    public void setPxChangeRateH(long pxChangeRateH) {
        this.pxChangeRateH = pxChangeRateH;
    }

    public long getTurnoverRatioH() {
        return turnoverRatioH;
    }

    public void setTurnoverRatioH(long turnoverRatioH) {
        this.turnoverRatioH = turnoverRatioH;
    }

    public long getMarketValueAH() {
        return marketValueAH;
    }

    public void setMarketValueAH(long marketValueAH) {
        this.marketValueAH = marketValueAH;
    }

    public long getPremium() {
        return premium;
    }

    public void setPremium(long premium) {
        this.premium = premium;
    }

    public long getPremiumRate() {
        return premiumRate;
    }

    public void setPremiumRate(long premiumRate) {
        this.premiumRate = premiumRate;
    }
    
	@Override
	public String toString() {
		return "AHBean [codeInfoA=" + codeInfoA + ", codeNameA=" + codeNameA
				+ ", preClosePriceA=" + preClosePriceA + ", newPriceA="
				+ newPriceA + ", pxChangeRateA=" + pxChangeRateA
				+ ", turnoverRatioA=" + turnoverRatioA + ", codeInfoH="
				+ codeInfoH + ", codeNameH=" + codeNameH + ", preClosePriceH="
				+ preClosePriceH + ", newPriceH=" + newPriceH
				+ ", pxChangeRateH=" + pxChangeRateH + ", turnoverRatioH="
				+ turnoverRatioH + ", marketValueAH=" + marketValueAH
				+ ", premium=" + premium + ", premiumRate=" + premiumRate + "]";
	}

	/**
	 * This is a constant rather than a computed value: 2 × (8 + 24 + 4 × 8) + 3 × 8 = 152.
	 */
	public int getLength(){
		return 152;
	}
}
