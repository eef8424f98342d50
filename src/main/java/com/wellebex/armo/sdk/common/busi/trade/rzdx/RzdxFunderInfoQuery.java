package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Packet for function 7782. It filters funders by number, type, pledgee type and kind, pages with
 * position_str and request_num, and reads funder details, rates and quotas back.
 */
public class RzdxFunderInfoQuery extends TradePacket {
	/** 7782 */
	public static final int FUNCTION_ID = 7782;

	/**
	 * @param anSourceNetPack 标准网络数据包变量
	 */
	public RzdxFunderInfoQuery(byte[] anSourceNetPack) {
		// The parsed id is forced to 7782.
		super(anSourceNetPack);
		setFunctionId(FUNCTION_ID);
	}

	/** 构造函数 */
	public RzdxFunderInfoQuery() {
		super(FUNCTION_ID);
	}
	/**
	 * 设置融资方编码
	 * @param funder_no 融资方编码
	 */
	public void setFunderNo(String funder_no) {
		if (dataset != null) {
			// Each call replaces the field; calling a setter twice never adds a second filter
			// value.
			dataset.addColumn("funder_no");
			// The first setter called creates the one request row.
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("funder_no", funder_no);
		}
	}
	/**
	 * 设置融资方类型
	 * @param funder_type 融资方类型
	 */
	public void setFunderType(String funder_type) {
		if (dataset != null) {
			dataset.addColumn("funder_type");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("funder_type", funder_type);
		}
	}
	/**
	 * 设置质权方类别
	 * @param pledgee_type 质权方类别
	 */
	public void setPledgeeType(String pledgee_type) {
		if (dataset != null) {
			dataset.addColumn("pledgee_type");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("pledgee_type", pledgee_type);
		}
	}
	/**
	 * 设置定位串
	 * @param position_str 定位串
	 */
	public void setPositionStr(String position_str) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}
	/**
	 * 设置请求行数
	 * @param request_num 请求行数
	 */
	public void setRequestNum(String request_num) {
		// The count is sent as a string; it is not checked as a number here.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num", request_num);
		}
	}
	/**
	 * 设置回购品种
	 * @param srp_kind 回购品种
	 */
	public void setSrpKind(String srp_kind) {
		if (dataset != null) {
			dataset.addColumn("srp_kind");
			if (dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("srp_kind", srp_kind);
		}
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
	 * 获取融资费率
	 * @return funder_rate 融资费率
	 */
	public String getFunderRate() {
		if(dataset != null){
			return dataset.getString("funder_rate");
		}
		return "";
	}
	/**
	 * 获取融资比例
	 * @return funder_ratio 融资比例
	 */
	public String getFunderRatio() {
		if(dataset != null){
			return dataset.getString("funder_ratio");
		}
		return "";
	}
	/**
	 * 获取融资方类型
	 * @return funder_type 融资方类型
	 */
	public String getFunderType() {
		if(dataset != null){
			return dataset.getString("funder_type");
		}
		return "";
	}
	/**
	 * 获取融资方类型名称
	 * @return funder_type_name 融资方类型名称
	 */
	public String getFunderTypeName() {
		if(dataset != null){
			return dataset.getString("funder_type_name");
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
	 * 获取质权方类别
	 * @return pledgee_type 质权方类别
	 */
	public String getPledgeeType() {
		if(dataset != null){
			return dataset.getString("pledgee_type");
		}
		return "";
	}
	/**
	 * 获取质权方类别名称
	 * @return pledgee_type_name 质权方类别名称
	 */
	public String getPledgeeTypeName() {
		if(dataset != null){
			return dataset.getString("pledgee_type_name");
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
		// Feed the last row's value back through setPositionStr to request the next page.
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
	 * 获取授信总额度
	 * @return total_quota 授信总额度
	 */
	public String getTotalQuota() {
		if(dataset != null){
			return dataset.getString("total_quota");
		}
		// The remaining quota has to be computed by the caller from total_quota and used_quota,
		// after both are parsed; an empty string means no dataset.
		return "";
	}
	/**
	 * 获取已用额度
	 * @return used_quota 已用额度
	 */
	public String getUsedQuota() {
		if(dataset != null){
			return dataset.getString("used_quota");
		}
		return "";
	}
}
