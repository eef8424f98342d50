/*
 * Parses one complete event record: the 28-byte MarketEvent header, a variable-length
 * MarketMonitorXmlBean, then a little-endian 32-bit byte count and that many GBK bytes of event
 * text. getLength recomputes the record's size so AnsMarketEventBean can find where the next
 * record starts.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.UnsupportedEncodingException;

public class MarketEventBean {
	/* 定义字符集为GBK */
	private final String charset = "GBK";
	/** 事件基本结构 */
	private MarketEvent event;
	private MarketMonitorXmlBean xmlBean;
	/** 事件文本 */
	private String text;
	/** 事件文本长度 */
	private int textLength;
	
	public MarketEventBean() {}
	public MarketEventBean(MarketEvent event, MarketMonitorXmlBean xmlBean, String text) {
		this.event = event;
		this.xmlBean = xmlBean;
		this.text = text;
	}
	public MarketEventBean(byte[] data, int pos) {
		event = new MarketEvent(data, pos);
		pos += MarketEvent.getLength();
		xmlBean = new MarketMonitorXmlBean(data, pos);
		pos += xmlBean.getLength();
		textLength = (int) ByteArrayUtil.readUIntLE(data, pos);
		pos += 4;
		try {
			// Only an unsupported charset is caught here. If textLength runs past the end of data,
			// System.arraycopy throws, and the exception reaches whoever constructed this bean.
			byte temp[] = new byte[textLength];
			System.arraycopy(data, pos, temp, 0, textLength);
			text = new String(temp, charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * 获取数据包总长度
	 * @return
	 */
	public int getLength() {
		// Result = 28 + block length + 4 + GBK byte length of text. For example, a 37-byte block
		// and a 6-byte text give 28+37+4+6 = 75. xmlBean and text must be non-null, which only the
		// byte and three-argument constructors ensure.
		int result = 0;
		try {
			/* 4(除event，xmlBean，text外总长) */
			result = MarketEvent.getLength() + xmlBean.getLength() + 4
					+ text.getBytes(charset).length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public MarketEvent getEvent() {
		return event;
	}
	public void setEvent(MarketEvent event) {
		this.event = event;
	}
	
	public MarketMonitorXmlBean getXmlBean() {
		return xmlBean;
	}
	public void setXmlBean(MarketMonitorXmlBean xmlBean) {
		this.xmlBean = xmlBean;
	}
	
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	
}
