/*
 * Wraps function 652, which asks which operations a fund allows. The request takes fund status,
 * fund code, a requested row count and a position string, and each reply row is read back through
 * string getters such as charge type, regular-investment settings, limits, net value and status.
 * The no-argument constructor starts an outgoing request; the byte-array constructor wraps
 * received bytes and then sets the function id. All setters share one pattern on the inherited
 * dataset: add the column, append a first row only when there is none, then write the value, so
 * several setters together fill a single request row. When the dataset is null, setters do nothing
 * and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 * 类MacsFundQueryAction.java的实现描述：查询基金能做的操作
 * 
 */
public class MacsFundQueryAction extends MacsCommBiz{
	/**
	 * 查询基金能做的操作
	 */
	public final static int FUND_QUERY_ACTION_ID = 652;

	/**
	 * Sets the function id after the superclass constructor has taken the buffer, so the packet
	 * carries 652.
	 */
	public MacsFundQueryAction(byte[] buff)
	{
		super(buff);
		setFunctionId(FUND_QUERY_ACTION_ID);		
	}
	
	/**
	 * 以功能号初始化请求包
	 */
	public MacsFundQueryAction() {
		super(FUND_QUERY_ACTION_ID);
	}
	
	/**
	 * 基金状态
	 * @param fundStatus
	 */
	public void setFundStatus(String fundStatus){
		// Because of the row check, the first setter called creates the single request row, and
		// later setters, in any order, write into that same row.
		if (this.dataset != null) {
			this.dataset.addColumn("fund_status");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_status", fundStatus);
		}
	}
	
	/**
	 * 请求条目
	 * @param requestNum
	 */
	public void setRequestNum(long requestNum){
		// Written with updateLong into l_request_num, unlike the string fields of this request.
		if (this.dataset != null) {
			this.dataset.addColumn("l_request_num");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_request_num", requestNum);
		}
	}
	
	/**
	 * 请求条目定位串
	 * @param positionStr
	 */
	public void setPositionStr(String positionStr){
		if (this.dataset != null) {
			this.dataset.addColumn("vc_position_str");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_position_str", positionStr);
		}
	}
	
	/**
	 * 基金代码
	 * @return
	 */
	public String getFundCode(){
		if (this.dataset != null) {
			return this.dataset.getString("fund_code");
		}
		return "";
	}
	
	/**
	 * 基金代码
	 * @param fundCode
	 */
	public void setFundCode(String fundCode){
		// Uses the same column name, fund_code, that getFundCode reads from a reply.
		if (this.dataset != null) {
			this.dataset.addColumn("fund_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_code", fundCode);
		}
	}
	
	/**
	 * 收费标志
	 * @return
	 */
	public String getChargeType(){
		// Each getter here returns the raw String of its column, even for amounts and dates such
		// as min_timer_balance or modify_date, so any numeric parsing is left to the caller.
		if (this.dataset != null) {
			return this.dataset.getString("charge_type");
		}
		return "";
	}
	
	/**
	 * 延迟时间
	 * @return
	 */
	public String getDelayDate(){
		if (this.dataset != null) {
			return this.dataset.getString("delay_date");
		}
		return "";
	}
	
	/**
	 * 交易市场
	 * @return
	 */
	public String getExchangeName(){
		if (this.dataset != null) {
			return this.dataset.getString("exchange_name");
		}
		return "";
	}
	
	/**
	 * 基金公司
	 * @return
	 */
	public String getFundCompany(){
		if (this.dataset != null) {
			return this.dataset.getString("fund_company");
		}
		return "";
	}
	
	/**
	 * 基金名称
	 * @return
	 */
	public String getFundName(){
		if (this.dataset != null) {
			return this.dataset.getString("fund_name");
		}
		return "";
	}
	
	/**
	 * 风险等级
	 * @return
	 */
	public String getFundRisklevel(){
		if (this.dataset != null) {
			return this.dataset.getString("fund_risklevel");
		}
		return "";
	}
	
	/**
	 * 风险等级描述
	 * @return
	 */
	public String getFundRisklevelName(){
		if (this.dataset != null) {
			return this.dataset.getString("fund_risklevel_name");
		}
		return "";
	}
	
	/**
	 * 定投时间
	 * @return
	 */
	public String getMachInvest(){
		if (this.dataset != null) {
			return this.dataset.getString("mach_invest");
		}
		return "";
	}
	
	/**
	 * 周期类型
	 * @return
	 */
	public String getMachPace(){
		if (this.dataset != null) {
			return this.dataset.getString("mach_pace");
		}
		return "";
	}
	
	/**
	 * 最大开放日
	 * @return
	 */
	public String getMaxsize(){
		if (this.dataset != null) {
			return this.dataset.getString("maxsize");
		}
		return "";
	}
	
	/**
	 * 定投最小金额
	 * @return
	 */
	public String getMinTimerBalance(){
		if (this.dataset != null) {
			return this.dataset.getString("min_timer_balance");
		}
		return "";
	}
	
	/**
	 * 修改日期
	 * @return
	 */
	public String getModifyDate(){
		if (this.dataset != null) {
			return this.dataset.getString("modify_date");
		}
		return "";
	}
	
	/**
	 * 净值
	 * @return
	 */
	public String getNav(){
		// nav comes back as a String like the other fields; an empty string here means the dataset
		// is null, not that the value is zero.
		if (this.dataset != null) {
			return this.dataset.getString("nav");
		}
		return "";
	}
	
	/**
	 * 基金类型
	 * @return
	 */
	public String getOfundType(){
		if (this.dataset != null) {
			return this.dataset.getString("ofund_type");
		}
		return "";
	}
	
	/**
	 * 基金类型名称
	 * @return
	 */
	public String getOfundTypeName(){
		if (this.dataset != null) {
			return this.dataset.getString("ofund_type_name");
		}
		return "";
	}
	
	/**
	 * 基金分红单位代码
	 * @return
	 */
	public String getParValue(){
		if (this.dataset != null) {
			return this.dataset.getString("par_value");
		}
		return "";
	}
	
	/**
	 * 定投周期
	 * @return
	 */
	public String getPersonInvest(){
		if (this.dataset != null) {
			return this.dataset.getString("person_invest");
		}
		return "";
	}
	
	/**
	 * 定投周期类型
	 * @return
	 */
	public String getPersonPace(){
		if (this.dataset != null) {
			return this.dataset.getString("person_pace");
		}
		return "";
	}
	
	/**
	 * 请求记录定位串
	 * @return
	 */
	public String getPositionStr(){
		// Reads position_str, whereas setPositionStr writes vc_position_str, so the two methods
		// address different columns.
		if (this.dataset != null) {
			return this.dataset.getString("position_str");
		}
		return "";
	}
	
	/**
	 * 最大赎回
	 * @return
	 */
	public String getRedeemLimitShare(){
		if (this.dataset != null) {
			return this.dataset.getString("redeem_limitshare");
		}
		return "";
	}
	
	/**
	 * 状态
	 * @return
	 */
	public String getStatus(){
		if (this.dataset != null) {
			return this.dataset.getString("status");
		}
		return "";
	}
	
	/**
	 * 状态名称
	 * @return
	 */
	public String getStatusName(){
		if (this.dataset != null) {
			return this.dataset.getString("status_name");
		}
		return "";
	}
	
	/**
	 * 单元面值
	 * @return
	 */
	public String getSubUnit(){
		if (this.dataset != null) {
			return this.dataset.getString("sub_unit");
		}
		return "";
	}
	
	/**
	 * 总份额
	 * @return
	 */
	public String getTotalShare(){
		if (this.dataset != null) {
			return this.dataset.getString("total_share");
		}
		return "";
	}
	
	/**
	 * 基金类型名称
	 * @return
	 */
	public String getTypeName(){
		if (this.dataset != null) {
			return this.dataset.getString("type_name");
		}
		return "";
	}
}
