package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * Packet for function 9149. It carries only agreement_id, which names the auto-exercise agreement
 * to remove.
 */
public class OptionAutoExeRemovePacket extends OptionTradePacket {
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 9149;
	
	/**
	 * Instantiates a new option auto exe remove packet.
	 * 
	 * @param buffer
	 *            通信层传递的原始数据
	 */
	public OptionAutoExeRemovePacket(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Instantiates a new option auto exe remove packet.
	 */
	public OptionAutoExeRemovePacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 协议编号
	 * 
	 * @param agreementId
	 */
	public void setAgreementId(String agreementId) {
		// Without a dataset, the id is dropped silently. The request would then go out with no
		// agreement_id set.
		if (this.dataset != null){
			this.dataset.addColumn("agreement_id");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("agreement_id", agreementId);
		}
	}
	
}
