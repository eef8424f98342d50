/*
 * Builds the request for the block-trade quote query under function number 6178, and reads the
 * quote records it returns. Setters put filters such as market, transaction type, conference id,
 * record status, count and stock code into one dataset row. That row is created by whichever
 * setter runs first on an empty dataset. Getters read named columns from the dataset. With a null
 * dataset, setters do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗交易报价查询： 功能号：6178
 */
public class BlockTradeQuoteQuery extends TradePacket {

    /** 功能号 */
    public static final int FUNCTION_ID = 6178;
    
    /**
     * 请求包
     * 
     * @param buf
     *            承载数据的缓冲区
     */
    public BlockTradeQuoteQuery(byte[] buf) {
        super(buf);
        // The buffer constructor takes no function number, and super must come first, so 6178 is
        // set straight after it.
        setFunctionId(FUNCTION_ID);
    }
    
    /**
     * 构造函数
     */
    public BlockTradeQuoteQuery() {
        // The parent receives 6178 directly at construction.
        super(FUNCTION_ID);
    }

    //----------------------------------------------------输入参数----------------------------------------------------


    @Override
    public void setExchangeType(String value) {
        // This overrides TradePacket's setter so exchange_type is written into this packet's
        // single request row.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }

  
    public void setCbptransType(String value) {
        if (dataset != null) {
            // cbptrans_type is declared, and then written into the existing row or into a row
            // appended if the dataset is empty.
            dataset.addColumn("cbptrans_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("cbptrans_type", value);
        }
    }
    /**
     * cbpconfer_id is written under the same column name that getCbpconferId reads.
     */
    public void setCbpconferId(String value) {
        if (dataset != null) {
            dataset.addColumn("cbpconfer_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("cbpconfer_id", value);
        }
    }
	/**
	 * record_status is stored as given. getRecordStatus reads the same column name.
	 */
	public void setRecordStatus(String value) {
        if (dataset != null) {
            dataset.addColumn("record_status");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("record_status", value);
        }
	}
    /**
     * The count is sent as text, for example "20", with no range check here.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", value);
        }
    }

    /**
     * Whichever setter runs first on an empty dataset appends the row, and this one then updates
     * that row like the rest.
     */
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", value);
        }
    }

		
//----------------------------------------------------输出参数----------------------------------------------------
//-------------------------输出结果------------------------

	public String getOrderNo() {
        // Getters only read. A null dataset yields "" and nothing is created.
        if (dataset != null) {
            return dataset.getString("order_no");
        }
        return "";
    }
	public String getSeatNo() {
        if (dataset != null) {
            return dataset.getString("seat_no");
        }
        return "";
    }
	/**
	 * This reads back the same cbptrans_type column name that setCbptransType writes.
	 */
	public String getCbptransType() {
        if (dataset != null) {
            return dataset.getString("cbptrans_type");
        }
        return "";
    }
	
	public String getTypeName() {
        if (dataset != null) {
            return dataset.getString("type_name");
        }
        return "";
    }
	
	public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }
	
	
	public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }
	
	public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
    }
	
	public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return "";
    }

	public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }
	
	public String getRelationName() {
        if (dataset != null) {
            return dataset.getString("relation_name");
        }
        return "";
    }
	
	public String getRelationTel() {
        if (dataset != null) {
            return dataset.getString("relation_tel");
        }
        return "";
    }
	
	public String getCbpconferId() {
        if (dataset != null) {
            return dataset.getString("cbpconfer_id");
        }
        return "";
    }
	public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        }
        return "";
    }
	public String getEntrustProp() {
        if (dataset != null) {
            return dataset.getString("entrust_prop");
        }
        return "";
    }
	public String getReportNo() {
        if (dataset != null) {
            return dataset.getString("report_no");
        }
        return "";
    }	
		
	public String getReportDate() {
        if (dataset != null) {
            return dataset.getString("report_date");
        }
        return "";
    }

	public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }
	public String getWithdrawNo() {
        if (dataset != null) {
            return dataset.getString("withdraw_no");
        }
        return "";
    }
	public String getClearOrgan() {
        if (dataset != null) {
            return dataset.getString("clear_organ");
        }
        return "";
    }
	/**
	 * reference_rate comes back as a string, and any numeric use needs parsing by the caller.
	 */
	public String getReferenceRate() {
        if (dataset != null) {
            return dataset.getString("reference_rate");
        }
        return "";
    }
	public String getRecordStatus() {
        if (dataset != null) {
            return dataset.getString("record_status");
        }
        return "";
    }
	public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }
	/**
	 * position_str is only read in this class. No setter for it is defined here.
	 */
	public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }
	

}
