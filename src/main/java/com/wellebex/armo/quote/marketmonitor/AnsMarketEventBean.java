/*
 * Decodes a query answer laid out as two little-endian unsigned 32-bit values (total, then count)
 * followed by count variable-length event records. Each record is parsed at the running offset,
 * and the offset then advances by that record's own computed length.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class AnsMarketEventBean extends AnswerData {
	private int total;
	private int count;
	/** 互斥事件 */
	private List<MarketEventBean> events;
	
	public AnsMarketEventBean() {}
	public AnsMarketEventBean(byte[] data) throws Exception {
		this(data, 0);
	}
	public AnsMarketEventBean(byte[] data, int pos) throws Exception {
		// The unsigned 32-bit values are cast to int, so a value at or above 2^31 becomes
		// negative. A negative count then skips the loop below.
		total = (int) ByteArrayUtil.readUIntLE(data, pos);
		pos += 4;
		count = (int) ByteArrayUtil.readUIntLE(data, pos);
		pos += 4;
		// When count is zero or negative, events stays null rather than becoming an empty list.
		if (count > 0) {
			events = new ArrayList<MarketEventBean>();
			for (int i = 0; i < count; i++) {
				MarketEventBean bean = new MarketEventBean(data, pos);
				// The step comes from getLength(), which re-encodes the decoded strings in GBK. It
				// is not a length stored on the wire.
				pos += bean.getLength();
				events.add(bean);
			}
		}
	}
	public AnsMarketEventBean(int total, int count, List<MarketEventBean> events) {
		this.total = total;
		this.count = count;
		this.events = events;
	}
	
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<MarketEventBean> getEvents() {
		return events;
	}
	public void setEvents(List<MarketEventBean> events) {
		this.events = events;
	}
}
