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
	 * Any decode failure is only printed, so head and trendData may be null afterwards, and
	 * getRawData returns rawData5, which only the setter assigns.
	 */
	public AnsHisTrend(byte[] rawData5) {
		try {
			
			head = new DataHead(rawData5);
			trendData = new HisTrendData(rawData5, 16, head.getCodeInfo());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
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
