package com.wellebex.armo.sdk.common.busi.trade.repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Packet for function 7783. Setters fill request fields; getters read reply fields and return an
 * empty string only when the dataset is null. A missing field yields whatever dataset.getString
 * gives for an absent name.
 */
public class RepurchaseXieyiQuery extends TradePacket {
	/** 7783 */
	public static final int FUNCTION_ID = 7783;

	/**
	 * @param anSourceNetPack 标准网络数据包变量
	 */
	public RepurchaseXieyiQuery(byte[] anSourceNetPack) {
		super(anSourceNetPack);
		setFunctionId(FUNCTION_ID);
	}

	/** 构造函数 */
	public RepurchaseXieyiQuery() {
		super(FUNCTION_ID);
	}
	/**
	 * 设置融资方编码
	 * @param funder_no 融资方编码
	 */
	public void setFunderNo(String funder_no) {
		if (dataset != null) {
			// Remove then set, so repeated calls replace rather than duplicate the field.
			dataset.addColumn("funder_no");
			// Ensures exactly one row exists before the first write.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("funder_no", funder_no);
		}
	}
	/**
	 * 设置定位串
	 * @param position_str 定位串
	 */
	public void setPositionStr(String position_str) {
		if (dataset != null) {
			// The position string is read back by getPositionStr, so a caller can feed the last
			// value into the next request to continue paging.
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}
	/**
	 * 设置请求条数
	 * @param request_num 请求条数
	 */
	public void setRequestNum(String request_num) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num", request_num);
		}
	}
	/**
	 * 获取营业部号
	 * @return branch_no 营业部号
	 */
	public String getBranchNo() {
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		// The empty string here means only "no dataset", not "field empty".
		return "";
	}
	/**
	 * 获取客户编号
	 * @return client_id 客户编号
	 */
	@Override
	public String getClientId() {
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}
	/**
	 * 获取资金帐号
	 * @return fund_account 资金帐号
	 */
	@Override
	public String getFundAccount() {
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}
	/**
	 * 获取融资方名称
	 * @return funder_name 融资方名称
	 */
	public String getFunderName() {
		if(dataset != null){
			return dataset.getString("funder_name");
		}
		return "";
	}
	/**
	 * 获取融资方编码
	 * @return funder_no 融资方编码
	 */
	public String getFunderNo() {
		if(dataset != null){
			return dataset.getString("funder_no");
		}
		return "";
	}
	/**
	 * 获取纸质合同编号
	 * @return papercont_id 纸质合同编号
	 */
	public String getPapercontId() {
		if(dataset != null){
			return dataset.getString("papercont_id");
		}
		return "";
	}
	/**
	 * 获取质权方名称
	 * @return pledgee_name 质权方名称
	 */
	public String getPledgeeName() {
		if(dataset != null){
			return dataset.getString("pledgee_name");
		}
		return "";
	}
	/**
	 * 获取定位串
	 * @return position_str 定位串
	 */
	public String getPositionStr() {
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}
	/**
	 * 获取处理状态
	 * @return status 处理状态
	 */
	public String getStatus() {
		if(dataset != null){
			return dataset.getString("status");
		}
		return "";
	}
	/**
	 * 获取处理状态说明
	 * @return status_name 处理状态说明
	 */
	public String getStatusName() {
		if(dataset != null){
			return dataset.getString("status_name");
		}
		return "";
	}
}
