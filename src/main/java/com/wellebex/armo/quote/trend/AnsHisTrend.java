package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.DataHead;

/**
 * 应答历史走势
 */
public class AnsHisTrend extends AnswerData {

	private byte[] rawData5;

	private HisTrendData trendData;
	
	/**
	 * A decode failure is thrown to the caller, as the other answers do; getRawData returns
	 * rawData5, which only the setter assigns.
	 */
	public AnsHisTrend(byte[] rawData5) throws Exception {
		head = new DataHead(rawData5);
		trendData = new HisTrendData(rawData5, 16, head.getCodeInfo());
	}

	@Override
	public byte[] getRawData() {
		return rawData5;
	}

	public void setRawData(byte[] rawData5) {
		this.rawData5 = rawData5;
	}

	public HisTrendData getTrendData() {
		return trendData;
	}
}
