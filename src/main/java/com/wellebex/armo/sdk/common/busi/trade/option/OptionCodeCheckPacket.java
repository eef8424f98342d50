/*
 * Builds an option code check request under function id 9102. setExchangeType and setOptionCode
 * each add their column, append a first row only if the dataset is empty, and store the value.
 * getNoticeInfo reads notice_info back and returns an empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * 期权代码认证
 */
public class OptionCodeCheckPacket  extends OptionTradePacket {

	public static final int FUNCTION_ID = 9102;

	public OptionCodeCheckPacket(byte b_buf[]) {
		super(b_buf);
		this.setFunctionId(FUNCTION_ID);
	}

	public OptionCodeCheckPacket() {
		super(FUNCTION_ID);
	}
    /**
	 * 交易所类型
	 */
	@Override
	public void setExchangeType(String exchange_type ) {
		if(this.dataset != null) {
			this.dataset.addColumn("exchange_type");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("exchange_type", exchange_type);
		}
	}
    /**
	 * 期权合约代码
	 */
	public void setOptionCode(String option_code ) {
		if(this.dataset != null) {
			this.dataset.addColumn("option_code");
			if (this.dataset.getRowCount() == 0)
				this.dataset.appendRow();
			this.dataset.updateString("option_code", option_code);
		}
	}
/*
	返回提示信息 notice_info
*/
	public String getNoticeInfo() {
		if(this.dataset != null)
			return this.dataset.getString("notice_info");
		else
			return "";
	}


}
