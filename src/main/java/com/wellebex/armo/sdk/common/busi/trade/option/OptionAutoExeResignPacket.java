/*
 * Option-trade request packet carrying agreement amount, agreement id, exchange type, strategy
 * kind, strategy value and option code; it has setters only and no getters. Constructors fix
 * FUNCTION_ID, either through OptionTradePacket or by setFunctionId after the superclass takes the
 * raw buffer. Each setter adds its column, appends a row if the dataset has none, then writes the
 * string, and does nothing when the dataset is null. So the first setter on an empty dataset
 * creates the single row that later setters fill.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionAutoExeResignPacket extends OptionTradePacket {
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 9148;
	
	/**
	 * Instantiates a new option auto exe resign packet.
	 * 
	 * @param buffer
	 *            通信层传递的原始数据
	 */
	public OptionAutoExeResignPacket(byte[] buffer) {
		super(buffer);
		// Set after super(buffer), so this constant is the last id assigned here.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Instantiates a new option auto exe resign packet.
	 */
	public OptionAutoExeResignPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 协议数量
	 * 
	 * @param agreeAmount
	 */
	public void setAgreeAmount(String agreeAmount) {
		if (this.dataset != null){
			this.dataset.addColumn("agree_amount");
			// Example: setAgreeAmount then setAgreementId on an empty dataset appends exactly one
			// row.
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("agree_amount", agreeAmount);
		}
	}
	
	/**
	 * 协议编号
	 * 
	 * @param agreementId
	 */
	public void setAgreementId(String agreementId) {
		if (this.dataset != null){
			this.dataset.addColumn("agreement_id");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("agreement_id", agreementId);
		}
	}
	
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
	 * 行权策略值
	 * 
	 * @param optexeStgValue
	 */
	public void setOptexeStgValue(String optexeStgValue) {
		if (this.dataset != null){
			this.dataset.addColumn("optexe_stg_value");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("optexe_stg_value", optexeStgValue);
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
	
}
