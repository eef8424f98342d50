/*
 * Shared state for trend answers: subclasses fill the price/volume item list and the real-time
 * snapshot while decoding, and callers read them through these accessors.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.realtime.AbstractRealTimeData;

import java.util.List;

/**
 * 走势图的基类
 */
public abstract class AbstractTrend extends AnswerData {

	/**
	 * Stays null until a subclass constructor assigns the decoded list.
	 */
	protected List<PriceVolItem> priceVolItems = null;
    protected AbstractRealTimeData realTimeData;
    protected boolean extended = false;

	public List<PriceVolItem> getPriceVolItems() {
		return priceVolItems;
	}

	public void setPriceVolItems(List<PriceVolItem> priceVolItems) {
		this.priceVolItems = priceVolItems;
	}

    public AbstractRealTimeData getRealTimeData() {
        return realTimeData;
    }

    public void setRealTimeData(AbstractRealTimeData realTimeData) {
        this.realTimeData = realTimeData;
    }
}
