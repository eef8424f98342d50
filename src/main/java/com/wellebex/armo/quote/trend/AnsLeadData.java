/*
 * Decodes an industry-index lead answer: a 16-byte head, the index's real-time record, a count,
 * then one StockLeadData record per constituent stock. The index record reports its own size,
 * which fixes where the count starts. The stock records are stepped by a fixed width chosen from
 * the protocol type.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.quote.realtime.HSIndexRealTimeData;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业指数引领功能走势图应答
 */
public class AnsLeadData extends AbstractTrend {

	// 指数的实时数据
	private HSIndexRealTimeData indexData;

	// 子股数据个数
	private short count;

	// 行业子股的数据
	private List<StockLeadData> stockLeads;

	/**
	 * Only this constructor keeps the source array in the inherited rawData field, and it does so
	 * after decoding; the offset constructor leaves that field untouched.
	 */
	public AnsLeadData(byte[] rawData) throws Exception {
		this(rawData, 0);
		this.rawData = rawData;
	}

	public AnsLeadData(byte[] rawData, int offset) throws Exception {

		int pos = offset;

		// 数据头
		head = new DataHead(rawData, pos);
		pos += 16;

		// 指数的数据
		indexData = new HSIndexRealTimeData(rawData, pos);
		pos += indexData.getSize();

		// 子股数据个数
		count = ByteArrayUtil.readShortLE(rawData, pos);
		pos += 4;

		// 构建子股票的列表
		stockLeads = new ArrayList<StockLeadData>();

		int nIndexDataLength = 0;

		for (int index = 0; index < count; index++) {

			StockLeadData stockLead = new StockLeadData(rawData, pos);
			// The stride is 20 bytes under protocol 64 and 16 otherwise; StockLeadData itself
			// receives only the position.
			if (DtkConfig.getInstance().getProtocolType() == 64) {
				nIndexDataLength = 20;
			} else {
				nIndexDataLength = 16;
			}
			pos += nIndexDataLength;
			stockLeads.add(stockLead);
		}

	}

	public HSIndexRealTimeData getIndexData() {
		return indexData;
	}

	public void setIndexData(HSIndexRealTimeData indexData) {
		this.indexData = indexData;
	}

	public int getCount() {
		return count;
	}

	public void setCount(short count) {
		this.count = count;
	}

	public List<StockLeadData> getStockLeads() {
		return stockLeads;
	}

	public void setStockLeads(List<StockLeadData> stockLeads) {
		this.stockLeads = stockLeads;
	}

	protected void onDecoded() {

	}
}
