/*
 * Builds a bank-futures transfer request. Unlike its sibling packets it has only setters, and it
 * reads nothing back. Each setter writes one string column into a single row of the inherited
 * dataset, creating that row on first use, and does nothing when the dataset is null. The request
 * parameters listed on the no-argument constructor map onto these setters.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

public class OtherBankTransferPacket extends OtherTradeMarketPacket{
	/**
	 * Must stay equal to the 1011 literals in both constructors.
	 */
	public static final int FUNCTION_ID = 1011;
	/**
	 * 构造函数 
	 */
	public OtherBankTransferPacket(byte[] buffer){
		super(buffer);
		setFunctionId(1011);
	}
	/**
	 * 构造函数
	 * 请求参数：""签名发送标志""
	 * 请求参数：""银行代码""
	 * 请求参数：""银行密码""
	 * 请求参数：""资金密码""
	 * 请求参数：""期货资金账号""
	 * 请求参数：""币种""
	 * 请求参数：""发生金额""
	 * 请求参数：""流水号""
	 * 请求参数：""请求序号""
	 * 请求参数：""转账方向""
	 */
	public OtherBankTransferPacket(){
		super(1011);
	}
	/**
	 * 该参数为附加签名标志，用于通知第三方，该参数由异步通知的返回Sign信息转入。
	 */
	public void setAttachedSign(String attachedSign){
		
		// The sign taken from the asynchronous notice is passed through unchanged, as text.
		if(this.dataset!=null){
			this.dataset.addColumn("attached_sign");
		// Only the first write into an empty dataset appends a row, so every transfer field shares
		// it.
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("attached_sign", attachedSign);
		}
	}
	public void setBankNo(String bankNo){
		
		if(this.dataset!=null){
			this.dataset.addColumn("bank_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("bank_no", bankNo);
		}
	}
	public void setBankPassword(String bankPassword){
		
		if(this.dataset!=null){
			this.dataset.addColumn("bank_password");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("bank_password", bankPassword);
		}
	}
	public void setFundPassword(String fundPassword){
		
		if(this.dataset!=null){
			this.dataset.addColumn("fund_password");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("fund_password", fundPassword);
		}
	}
	/**
	 * 资金账号和期货账号一样
	 */
	public void setFuturesAccount(String futuresAccount){
		
		if(this.dataset!=null){
			this.dataset.addColumn("futures_account");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("futures_account", futuresAccount);
		}
	}
	/**
	 * RMB--人民币
EUR---欧元
HKD--港币
USD--美元
	 */
	public void setMoneyType(String moneyType){
		
		if(this.dataset!=null){
			this.dataset.addColumn("money_type");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("money_type", moneyType);
		}
	}
	/**
	 * 转账金额
	 */
	public void setOccurBalance(String occurBalance){
		
		if(this.dataset!=null){
			this.dataset.addColumn("occur_balance");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			// The amount is a string, for example "1000.00". Nothing here parses or rounds it, so
			// its precision and format are the caller's choice.
			this.dataset.updateString("occur_balance", occurBalance);
		}
	}
	/**
	 * 指定请求的订单号
	 */
	public void setOrderNo(String orderNo){
		
		if(this.dataset!=null){
			this.dataset.addColumn("order_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("order_no", orderNo);
		}
	}
	/**
	 * 请求的序号，该序号用于返回时与某次请求对应
	 */
	public void setRequestId(String requestId){
		
		if(this.dataset!=null){
			this.dataset.addColumn("request_id");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			// This value is what pairs a reply with its request. Reusing one value across
			// transfers that are still outstanding would make their replies indistinguishable.
			this.dataset.updateString("request_id", requestId);
		}
	}
	/**
	 * 0 转入期货；1 转到银行
	 */
	public void setTransferDirection(String transferDirection){
		
		if(this.dataset!=null){
			this.dataset.addColumn("transfer_direction");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			// The direction is free text here; values other than the documented 0 and 1 are not
			// rejected by this class.
			this.dataset.updateString("transfer_direction", transferDirection);
		}
	}
}
