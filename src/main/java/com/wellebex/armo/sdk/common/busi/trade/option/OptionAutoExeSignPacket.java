/*
 * Option-trade request packet that writes agreement amount, exchange type, strategy kind, strategy
 * value, option code and a remark into the inherited dataset. It has no getters and, unlike the
 * resign packet, no agreement id setter. Constructors fix FUNCTION_ID, either through
 * OptionTradePacket or by setFunctionId after the raw buffer reaches the superclass. Each setter
 * adds its column, appends a row only if the dataset is empty, then writes the string, and is a
 * no-op when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionAutoExeSignPacket extends OptionTradePacket {
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 9147;
	
	/**
	 * Instantiates a new option auto exe sign packet.
	 * 
	 * @param buffer
	 *            通信层传递的原始数据
	 */
	public OptionAutoExeSignPacket(byte[] buffer) {
		super(buffer);
		// Assigned after super(buffer), so FUNCTION_ID is the final id set by this constructor.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Instantiates a new option auto exe sign packet.
	 */
	public OptionAutoExeSignPacket() {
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
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("agree_amount", agreeAmount);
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
	
	/**
	 * 备注
	 * 
	 * @param remark
	 */
	public void setRemark(String remark) {
		if (this.dataset != null){
			this.dataset.addColumn("remark");
			// Only an empty dataset gets a new row; any earlier setter call has already created
			// it.
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("remark", remark);
		}
	}
	
}
