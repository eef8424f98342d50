/*
 * Request and result packet for one option-trade function. Three setters write request fields into
 * the dataset inherited from OptionTradePacket, and the getters read account fields back by column
 * name. Both constructors fix FUNCTION_ID: one through the superclass constructor, the other by
 * setFunctionId after the superclass takes the raw buffer. Each setter adds its column, appends a
 * row only when the dataset is empty, then writes the string; each getter returns an empty string
 * when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class DerivativesContractAccountQuery extends OptionTradePacket {
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 28511;
	
	/**
	 * Instantiates a new derivatives contract account query.
	 * 
	 * @param buffer
	 *            通信层传递的原始数据
	 */
	public DerivativesContractAccountQuery(byte[] buffer) {
		super(buffer);
		// Set after super(buffer), so FUNCTION_ID is the last id this constructor assigns.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Instantiates a new derivatives contract account query.
	 */
	public DerivativesContractAccountQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * Overrides the inherited setter. The value lands in exchange_type, the column getExchangeType
	 * reads.
	 */
	@Override
	public void setExchangeType(String sExchangeType) {
		if (this.dataset != null){
			this.dataset.addColumn("exchange_type");
			// Only the first setter on an empty dataset appends a row: setExchangeType followed by
			// setRequestNum leaves one row, not two.
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", sExchangeType);
		}
	}
	
	/**
	 * 定位串
	 * 
	 * @param positionStr
	 */
	public void setPositionStr(String positionStr) {
		if (this.dataset != null){
			this.dataset.addColumn("position_str");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("position_str", positionStr);
		}
	}
	
	/**
	 * 请求数量
	 * 
	 * @param requestNum
	 */
	public void setRequestNum(String requestNum) {
		if (this.dataset != null){
			this.dataset.addColumn("request_num");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("request_num", requestNum);
		}
	}
	
    /**
     * 交易所类别
     * 
     * @return
     */
    public String getExchangeType() {
       if (dataset != null){
          return dataset.getString("exchange_type");
       } else {
          return "";
       }
    }
    
    /**
     * 持仓类别
     * 
     * @return
     */
    public String getHolderKind() {
       // Of the getters from here on, only getPositionStr reads a column this class also sets; the
       // rest are read-only here.
       if (dataset != null){
          return dataset.getString("holder_kind");
       } else {
          return "";
       }
    }
    /**
     * 持仓比例系数
     * 
     * @return
     */
    public String getHolderRights() {
       // Returned as text; callers parse it before any arithmetic.
       if (dataset != null){
          return dataset.getString("holder_rights");
       } else {
          return "";
       }
    }
    /**
     * 持仓状态
     * 
     * @return
     */
    public String getHolderStatus() {
       if (dataset != null){
          return dataset.getString("holder_status");
       } else {
          return "";
       }
    }
    /**
     * 主要标志
     * 
     * @return
     */
    public String getMainFlag() {
       if (dataset != null){
          return dataset.getString("main_flag");
       } else {
          return "";
       }
    }
    /**
     * 期权账号
     * 
     * @return
     */
    public String getOptionAccount() {
       if (dataset != null){
          return dataset.getString("option_account");
       } else {
          return "";
       }
    }
    /**
     * 定位串
     * 
     * @return
     */
    public String getPositionStr() {
       if (dataset != null){
          return dataset.getString("position_str");
       } else {
          return "";
       }
    }
    /**
     * 登记
     * 
     * @return
     */
    public String getRegister() {
       if (dataset != null){
          return dataset.getString("register");
       } else {
          return "";
       }
    }
    /**
     * 交易单元代码
     * 
     * @return
     */
    public String getSeatNo() {
       if (dataset != null){
          return dataset.getString("seat_no");
       } else {
          return "";
       }
    }
    
   
}
