/*
 * Wraps a pushed monitor message that carries exactly one event record starting at offset 0. The
 * constructor parses it into a MarketEventBean and caches the bean's header and descriptive block,
 * and every getter reads those cached fields. Getters return null, 0 or "" when parsing failed.
 * Price and amount are the raw ints scaled by a power of ten, then rounded to the block's decimal
 * places with roundingMode.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;

import java.math.BigDecimal;

/** <p>Title:市场短线监控主动推送 </p> */
public class QuoteMarketMonitorAutoPacket extends QuoteRtdAutoPacket {
	/** 互斥事件 */
	private MarketEventBean eventBean;
	/** 事件基本结构 */
	private MarketEvent event;
	private MarketMonitorXmlBean xmlBean;
	/** 舍入模式，默认四舍五入 */
	private int roundingMode = BigDecimal.ROUND_HALF_UP;
	
	@Override
	public boolean parseData(byte[] data) {
		try {
			// Every exception, including out-of-range copies inside the record parsers, is caught.
			// On failure the method returns false and leaves the cached fields null.
			eventBean = new MarketEventBean(data, 0);
			event = eventBean.getEvent();
			xmlBean = eventBean.getXmlBean();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("短线精灵主推解析失败。。。");
			return false;
		}
	}

	public QuoteMarketMonitorAutoPacket(byte[] data) {
		super(data);
		setFunctionId(101);
		// The boolean result is ignored, so a failed parse shows up only through the getters'
		// default values.
		parseData(data);
	}
	
	/**
	 *获取事件文本
	 */
	public String getEventText() {
		if (eventBean == null) {
			return null;
		}
		return eventBean.getText();
	}
	
	/**
	 * 获取事件序列号
	 * @return
	 */
	public int getSeqNo() {
		if (event == null) {
			return 0;
		}
		return event.getSeqNo();
	}
	
	/**
	 * 获取证券信息
	 * @return
	 */
	@Override
	public CodeInfo getCodeInfo() {
		if (event == null) {
			return null;
		}
		return event.getCode();
	}
	
	/**
	 * 获取数据源分类
	 * @return
	 */
	public byte getSourceType() {
		if (event == null) {
			return 0;
		}
		return event.getSourceType();
	}
	
	/**
	 * 获取事件等级
	 * @return
	 */
	public byte getEventLevel() {
		if (event == null) {
			return 0;
		}
		return event.getEventLevel();
	}
	
	/**
	 * 获取价格
	 * @return
	 */
	public double getPrice() {
		if (event == null) {
			return 0;
		}
		/* price字段只有int型，会有截取 */
		double result = event.getPrice();  
		/* 按精度处理 */
		return result *= Math.pow(10, event.getPriceScale());
	}
	
	/**
	 * 获取事件名称
	 * @return
	 */
	public String getEventName() {
		if (xmlBean == null) {
			return "";
		}
		return xmlBean.getName();
	}
	
	/**
	 * 获取价格数值字符串
	 * @return
	 */
	public String getPriceString() {
		// A zero value or a missing block falls back to Double formatting, such as "0.0".
		// Otherwise the double's exact binary value is rounded. For example, 123.45 at scale 1
		// with HALF_UP gives "123.5".
		double result = getPrice();
		if (xmlBean == null || result == 0) {
			return String.valueOf(result);
		}

		/* 设置小数位精度，默认四舍五入 */
		return new BigDecimal(result)
				.setScale(xmlBean.getPriceScale(), roundingMode)
				.toString();
	}
	
	/**
	 * 获取价格数值加单位字符串
	 * @return
	 */
	public String getPriceWithSuffix() {
		if (xmlBean == null) {
			return getPriceString();
		}
		return getPriceString() + xmlBean.getSuffix();
	}
	
	/**
	 * 获取成交量
	 * @return
	 */
	public double getAmount() {
		if (event == null) {
			return 0;
		}
		double result = event.getAmount();
		// The same signed power-of-ten scaling as getPrice, but using amountScale.
		return result *= Math.pow(10, event.getAmountScale());
	}

	/**
	 * 获取成交量数值字符串
	 * @return
	 */
	public String getAmountString() {
		double result = getAmount();
		if (xmlBean == null || result == 0) {
			return String.valueOf(result);
		}
		return new BigDecimal(result)
				.setScale(xmlBean.getVolumeScale(), roundingMode)
				.toString();
	}
	
	/**
	 * 获取成交量数值加单位字符串
	 * @return
	 */
	public String getAmountWithSuffix() {
		if (xmlBean == null) {
			return getAmountString();
		}
		return getAmountString() + xmlBean.getSuffix();
	}
	
	/**
	 * 获取成交量数值（大笔买入/大笔卖出后加“手”）
	 * @param isAppend true为加“手”
	 * @return
	 */
	public String getFormattedAmount(boolean isAppend) {
		// 手 is appended only when isAppend is true, the trimmed suffix is empty, and the code/name
		// pair is "6"/大笔买入 or "7"/大笔卖出. For example, 500 with code "6" becomes "500手".
		String result = getAmountWithSuffix();
		if (xmlBean != null && isAppend == true) {
			String code = xmlBean.getCode().trim();
			String name = xmlBean.getName().trim();
			String suffix = xmlBean.getSuffix().trim();	
			if (suffix.equals("")) {
				if (code.equals("6") && name.equals("大笔买入")) {
					result += "手";
				} else if (code.equals("7") && name.equals("大笔卖出")) {
					result += "手";
				}
			}
		}
		return result;
	}
	
	/**
	 * 获取备注
	 * @return
	 */
	public String getRemark() {
		if (xmlBean == null) {
			return "";
		}
		return xmlBean.getRemark();
	}
	
	/**
	 * 设置舍入模式(默认四舍五入)
	 * @param mode
	 */
	public void setRoundingMode(int mode) {
		roundingMode = mode;
	}
}
