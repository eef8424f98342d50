/*
 * Builds an option-trade query and reads its result fields, all through the dataset inherited from
 * OptionTradePacket. Each constructor fixes FUNCTION_ID, either passed to the superclass or set
 * after the superclass takes the raw buffer. The setters share one sequence: add the column,
 * append a row only when the dataset is empty, write the string. They do nothing when the dataset
 * is null. Several columns, such as agreement_id, exchange_type, optexe_stg_kind, option_code and
 * position_str, are written by a setter and read by a getter under the same name.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionAutoExeQuery extends OptionTradePacket {
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 9150;
	
	/**
	 * Instantiates a new option auto exe query.
	 * 
	 * @param buffer
	 *            通信层传递的原始数据
	 */
	public OptionAutoExeQuery(byte[] buffer) {
		super(buffer);
		// The id is set after super(buffer), making FUNCTION_ID the final value this constructor
		// assigns.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Instantiates a new option auto exe query.
	 */
	public OptionAutoExeQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 协议编号
	 * 
	 * @param agreementId
	 */
	public void setAgreementId(String agreementId) {
		// Skipped entirely when the dataset is null; the agreement id is then not stored and no
		// error is raised.
		if (this.dataset != null){
			this.dataset.addColumn("agreement_id");
			// Example: setAgreementId on an empty dataset appends row 1. A later setOptionCode
			// finds one row and only adds its column and value.
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("agreement_id", agreementId);
		}
	}
	
	/**
	 * Overrides the inherited setter to write the exchange_type column that getExchangeType reads.
	 */
	@Override
	public void setExchangeType(String sExchangeType) {
		if (this.dataset != null){
			this.dataset.addColumn("exchange_type");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", sExchangeType);
		}
	}
	
	/**
	 * 行权策略类别
	 * 
	 * @param optexeStgKind
	 */
	public void setOptexeStgKind(String optexeStgKind) {
		if (this.dataset != null){
			this.dataset.addColumn("optexe_stg_kind");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("optexe_stg_kind", optexeStgKind);
		}
	}
	
	/**
	 * 期权合约代码
	 * 
	 * @param optionCode
	 */
	public void setOptionCode(String optionCode) {
		if (this.dataset != null){
			this.dataset.addColumn("option_code");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("option_code", optionCode);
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
		// request_num is stored as text, with no parsing or bounds check here.
		if (this.dataset != null){
			this.dataset.addColumn("request_num");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("request_num", requestNum);
		}
	}
	
    /**
     * 已执行数量
     * 
     * @return
     */
    public String getAgreeAmount() {
       // agree_amount has no setter in this class; it is only read.
       if (dataset != null){
          return dataset.getString("agree_amount");
       } else {
          return "";
       }
    }
    /**
     * 协议编号
     * 
     * @return
     */
    public String getAgreementId() {
       if (dataset != null){
          return dataset.getString("agreement_id");
       } else {
          return "";
       }
    }
    /**
     * 营业部代码
     * 
     * @return
     */
    public String getBranchNo() {
       if (dataset != null){
          return dataset.getString("branch_no");
       } else {
          return "";
       }
    }
    /**
     * 客户代码
     * 
     * @return
     */
    @Override
    public String getClientId() {
       // Overrides the inherited getter to read client_id from this packet's dataset, returning an
       // empty string when the dataset is null.
       if (dataset != null){
          return dataset.getString("client_id");
       } else {
          return "";
       }
    }
    /**
     * 最后有效日期
     * 
     * @return
     */
    public String getEndDate() {
       if (dataset != null){
          return dataset.getString("end_date");
       } else {
          return "";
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
     * 资金账号
     * 
     * @return
     */
    @Override
    public String getFundAccount() {
       if (dataset != null){
          return dataset.getString("fund_account");
       } else {
          return "";
       }
    }
    /**
     * 行权策略初始日期
     * 
     * @return
     */
    public String getInitDate() {
       if (dataset != null){
          return dataset.getString("init_date");
       } else {
          return "";
       }
    }
    /**
     * 行权策略类别
     * 
     * @return
     */
    public String getOptexeStgKind() {
       if (dataset != null){
          return dataset.getString("optexe_stg_kind");
       } else {
          return "";
       }
    }
    /**
     * 行权策略值
     * 
     * @return
     */
    public String getOptexeStgValue() {
       // optexe_stg_value is read here, but this class has no setter for it.
       if (dataset != null){
          return dataset.getString("optexe_stg_value");
       } else {
          return "";
       }
    }
    /**
     * 期权合约代码
     * 
     * @return
     */
    public String getOptionCode() {
       if (dataset != null){
          return dataset.getString("option_code");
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
    
   
}
