package com.wellebex.armo.quote;

/**
 * The stock code and type are held by CodeInfo. Only the name, the pinyin strings, the previous
 * close, the five-day volume and the id live here.
 */
public class StockInfo extends CodeInfo {

	private String stockName;

	private String stockPinyin1;

	private String stockPinyin2;

	private String stockPinyin3;

	/**
	 * 昨收盘价
	 */
	private float prevClose;

	/**
	 * 五日成交量
	 */
	private int fivDayVol;

	/**
	 * 股票Id
	 */
	private int stockId;

	public StockInfo() {
	}

	public StockInfo(String stockCode, short stockType) {
		super(stockCode, stockType);
	}

	/**
	 * Parsing is done by CodeInfo from offset 0, and any exception it throws propagates. The
	 * fields declared here are not read from the buffer.
	 */
	public StockInfo(byte[] buff) throws Exception {
		super(buff, 0);
	}

	public StockInfo(byte[] buff, int pos) throws Exception {
		super(buff, pos);
	}

	/**
	 * @return the stockName
	 */
	public String getStockName() {
		return stockName;
	}

	/**
	 * @param stockName the stockName to set
	 */
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	/**
	 * @return the stockCode
	 */
	public String getStockCode() {
		// This delegates to CodeInfo, so it always agrees with getCode().
		return getCode();
	}

	/**
	 * @param stockCode the stockCode to set
	 */
	public void setStockCode(String stockCode) {
		super.setCode(stockCode);
	}

	/**
	 * @return the stockPinyin1
	 */
	public String getStockPinyin1() {
		return stockPinyin1;
	}

	/**
	 * @param stockPinyin1 the stockPinyin1 to set
	 */
	public void setStockPinyin1(String stockPinyin1) {
		this.stockPinyin1 = stockPinyin1;
	}

	/**
	 * @return the stockPinyin2
	 */
	public String getStockPinyin2() {
		return stockPinyin2;
	}

	/**
	 * @param stockPinyin2 the stockPinyin2 to set
	 */
	public void setStockPinyin2(String stockPinyin2) {
		this.stockPinyin2 = stockPinyin2;
	}

	/**
	 * @return the stockPinyin3
	 */
	public String getStockPinyin3() {
		return stockPinyin3;
	}

	/**
	 * @param stockPinyin3 the stockPinyin3 to set
	 */
	public void setStockPinyin3(String stockPinyin3) {
		this.stockPinyin3 = stockPinyin3;
	}

	/**
	 * @return the prevClose
	 */
	public float getPrevClose() {
		return prevClose;
	}

	/**
	 * @param prevClose the prevClose to set
	 */
	public void setPrevClose(float prevClose) {
		this.prevClose = prevClose;
	}

	/**
	 * @return the stockType
	 */
	public int getStockType() {
		// The value comes from CodeInfo's code type and is returned as int.
		return getCodeType();
	}

	/**
	 * @param stockType the stockType to set
	 */
	public void setStockType(short stockType) {
		// This writes through to CodeInfo, so getCodeType() sees the change.
		super.setCodeType(stockType);
	}

	/**
	 * @return the marketType
	 */
	public int getMarketType(short marketType) {
		// This returns getMarket() from CodeInfo.
		return getMarket();
	}

	/**
	 * @return the fivDayVol
	 */
	public int getFivDayVol() {
		return fivDayVol;
	}

	/**
	 * @param fivDayVol the fivDayVol to set
	 */
	public void setFivDayVol(int fivDayVol) {
		this.fivDayVol = fivDayVol;
	}

	/**
	 * @return the stockId
	 */
	public int getStockId() {
		return stockId;
	}

	/**
	 * @param stockId the stockId to set
	 */
	public void setStockId(int stockId) {
		this.stockId = stockId;
	}
}
