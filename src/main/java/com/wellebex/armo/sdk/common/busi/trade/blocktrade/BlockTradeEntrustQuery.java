/*
 * Builds the request for the block-trade entrust query under function number 7724, and reads its
 * reply. Each setter writes one named string column into the inherited dataset. The first setter
 * to run creates the only request row, and every later setter writes into that same row, so
 * setters can be called in any order. Each getter reads one named column back from the dataset.
 * Every accessor does nothing, or returns "", when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗交易委托查询： 功能号：7724 入参：
 *          委托号("entrust_no"),
 *          查询类别("query_kind")
 *          查询类型("query_type")
 *          排序方式("order_type")
 *          交易市场("exchange_type")
 *          请求记录数("request_num")
 *          证券代码("stock_code")
 *          股东代码("stock_account")
 *          申报方向("entrust_bs")
 *          成交类型("en_entrust_prop")
 *          定位串("position_str")
 * 返回：
 *          委托日期("entrust_date"),
 *          委托序号("entrust_no"),
 *          股东代码("stock_account"),
 *          证券代码("stock_code"),
 *          委托方向("entrust_bs"),
 *          委托价格("entrust_price"),
 *          委托数量("entrust_amount"),
 *          成交数量("business_amount"),
 *          成交价格("business_price"),
 *          撤单标志("cancel_flag"),
 *          成交金额("business_balance"),
 *          委托类型("entrust_type"),
 *          委托状态("entrust_status"),
 *          成交类型("prop_name"),
 *          委托时间("entrust_time"),
 *          交易市场("exchange_type"),
 *          委托渠道("entrust_way"),
 *          证券名称("stock_name")
 *          是否可申报减持("reduce_report_flag")
 *          确认标志("confirm_flag")
 *          定位串("position_str")
 */
public class BlockTradeEntrustQuery extends TradePacket {

    /** 功能号 */
    public static final int FUNCTION_ID = 7724;
    
    /**
     * 请求包
     * 
     * @param buf
     *            承载数据的缓冲区
     */
    public BlockTradeEntrustQuery(byte[] buf) {
        super(buf);
        // Java requires super(buf) to come first, and the buffer constructor of TradePacket takes
        // no function number, so it is set right afterwards. Without this step a packet built from
        // bytes would not be tagged with 7724.
        setFunctionId(FUNCTION_ID);
    }
    
    /**
     * 构造函数
     */
    public BlockTradeEntrustQuery() {
        // The parent receives 7724 directly, so no separate setFunctionId call is needed on this
        // path.
        super(FUNCTION_ID);
    }

    //----------------------------------------------------输入参数----------------------------------------------------
	public void setQueryKind(String value) {
        // When the dataset is null the setter is a silent no-op: no value is stored and no error
        // is raised.
        if (dataset != null) {
            // The column is declared before it is written, and this runs on every call, including
            // a repeated call for the same name.
            dataset.addColumn("query_kind");
            // Only a call made while the dataset has no rows appends one. Every later setter sees
            // a count of 1 and writes into that row. Example: setQueryKind("1") then
            // setStockCode("600000") yields one row holding both columns, not two rows.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // Calling this setter again with a new value overwrites query_kind rather than adding
            // a row.
            dataset.updateString("query_kind", value);
        }
	}

    /**
     * query_type follows the same declare-column, ensure-row, update steps as query_kind.
     */
    public void setQueryType(String value) {
        if (dataset != null) {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_type", value);
        }
    }
    
    /**
     * order_type is passed as raw text, and no allowed values are checked here.
     */
    public void setOrderType(String value) {
        if (dataset != null) {
            dataset.addColumn("order_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("order_type", value);
        }
    }
    
    /**
     * This overrides TradePacket's setter so that exchange_type lands in the same shared request
     * row as the other inputs in this class.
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

    /**
     * The record count travels as a string, for example "50", with no numeric parsing or range
     * check on this side.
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
     * stock_code is written as given, and getStockCode below reads the same column name.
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

    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", value);
        }
    }

    /**
     * entrust_bs is stored unvalidated. getEntrustBs reads the same column back.
     */
    public void setEntrustBs(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_bs", value);
        }
    }

    
    /**
     * entrust_no is both an input here and a column read by getEntrustNo, and both use the
     * identical name.
     */
    public void setEntrustNo(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", value);
        }
    }
    /**
     * en_entrust_prop is stored as given. The reply is read through getPropName and
     * getEntrustProp, which use other column names.
     */
    public void setEnEntrustProp(String value) {
        if (dataset != null) {
            dataset.addColumn("en_entrust_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("en_entrust_prop", value);
        }
    }

    /**
     * The header lists position_str as both an input and a returned field. getPositionStr reads
     * the same column, so a value taken from one reply can be passed in here unchanged.
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", value);
        }
    }
		
//----------------------------------------------------输出参数----------------------------------------------------
//-------------------------输出结果------------------------
	public String getInitDate() {
        // Getters only read and never add rows or columns. A null dataset yields "" rather than
        // null.
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

	/**
	 * This reads entrust_no from the dataset, the same column name that setEntrustNo writes.
	 */
	public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }
	public String getCancelFlag() {
        if (dataset != null) {
            return dataset.getString("cancel_flag");
        }
        return "";
    }
	public String getEntrustWay() {
        if (dataset != null) {
            return dataset.getString("entrust_way");
        }
        return "";
    }
	/**
	 * entrust_way_name is a column of its own, separate from the entrust_way read by
	 * getEntrustWay.
	 */
	public String getEntrustWayName() {
        if (dataset != null) {
            return dataset.getString("entrust_way_name");
        }
        return "";
    }

	public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }

	public String getEntrustTime() {
        if (dataset != null) {
            return dataset.getString("entrust_time");
        }
        return "";
    }

	
	public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }
	
	/**
	 * This overrides TradePacket's getFundAccount to read fund_account from this packet's dataset,
	 * falling back to "".
	 */
	@Override
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }
	
	/**
	 * exchange_type is read back under the same name that setExchangeType writes.
	 */
	public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }
	
	public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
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

	public String getEntrustType() {
        if (dataset != null) {
            return dataset.getString("entrust_type");
        }
        return "";
    }

	/**
	 * type_name is read separately from entrust_type, which getEntrustType returns.
	 */
	public String getTypeName() {
        if (dataset != null) {
            return dataset.getString("type_name");
        }
        return "";
    }
	
	public String getPropName() {
        if (dataset != null) {
            return dataset.getString("prop_name");
        }
        return "";
    }
	
	public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        }
        return "";
    }
	
	/**
	 * bs_name is a column distinct from entrust_bs, which getEntrustBs returns.
	 */
	public String getBsName() {
        if (dataset != null) {
            return dataset.getString("bs_name");
        }
        return "";
    }
	
	/**
	 * Prices, amounts and balances are all returned as strings, so any numeric conversion falls to
	 * the caller.
	 */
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

	public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

	public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return "";
    }

	public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
    }

	public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }
	
	/**
	 * status_name is read independently of entrust_status, which getEntrustStatus returns.
	 */
	public String getStatusName() {
        if (dataset != null) {
            return dataset.getString("status_name");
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
	public String getPropSeatNo() {
        if (dataset != null) {
            return dataset.getString("prop_seat_no");
        }
        return "";
    }
	public String getWithdrawAmount() {
        if (dataset != null) {
            return dataset.getString("withdraw_amount");
        }
        return "";
    }
	/**
	 * This reads the error_no column under the method name as it stands.
	 */
	public String getErrorNo101() {
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }
	/**
	 * This overrides TradePacket's getErrorInfo to take error_info from this packet's dataset,
	 * with "" when there is none.
	 */
	@Override
    public String getErrorInfo() {
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }
	/**
	 * reduce_report_flag is returned as raw text, and no interpretation is done here.
	 */
	public String getReduceReportFlag() {
        if (dataset != null) {
            return dataset.getString("reduce_report_flag");
        }
        return "";
    }
	public String getConfirmFlag() {
        if (dataset != null) {
            return dataset.getString("confirm_flag");
        }
        return "";
    }
	
	/**
	 * The value read here can be fed back through setPositionStr on a later request.
	 */
	public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }
	
}
