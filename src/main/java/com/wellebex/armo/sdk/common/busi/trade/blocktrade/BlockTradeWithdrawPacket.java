/*
 * Builds the block-trade withdraw request under function number 7715. It takes an entrust number
 * and a market, written into one dataset row, and reads entrust_no from the reply. A null dataset
 * makes the setters no-ops and the getter return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*
 大宗交易撤单信息:功能号 [7715]
 请求 
 委托号("entrust_no")
 交易市场("exchange_type")
 
 返回
 委托号("entrust_no")
 */


public class BlockTradeWithdrawPacket extends TradePacket {

    /** 功能号 */
	public static final int FUNCTION_ID = 7715;

	/**
	 * 请求包
	 * 
	 * @param buf
	 *            承载数据的缓冲区
	 */
	public BlockTradeWithdrawPacket(byte[] buf) {
		super(buf);
		// Java requires super(buf) first, and it takes no function number, so 7715 is set here.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数
	 */
	public BlockTradeWithdrawPacket() {
		super(FUNCTION_ID);
	}

	// ----------------------------------------------------输入参数----------------------------------------------------


	
	public void setEntrustNo(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            // Only the first setter on an empty dataset appends the row. The other setter then
            // writes into that same row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", value);
        }
	}
	

	/**
	 * This overrides TradePacket's setter to put exchange_type into the same request row as
	 * entrust_no.
	 */
	@Override
	public void setExchangeType(String value) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }
	

	// ----------------------------------------------------输出参数----------------------------------------------------
	// -------------------------输出结果------------------------
	
	public String getEntrustNo() {
        // This reads entrust_no from the dataset, the same column name the setter above writes.
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

   
}
