/*
 * Assembles a risk assessment result submission and reads back the assessment outcome, using the
 * dataset inherited from OTCTradePacket. The setters share one row: each adds its column, appends
 * a row only if the dataset is empty, and writes a string. The getters read single columns and
 * return an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 投资者风险测评结果提交
 */
public class TradeSuitableSubmitPacket extends OTCTradePacket{
	/**
	 * Must stay equal to the 28340 literals passed in both constructors.
	 */
	public static final int FUNCTION_ID = 28340;
	/**
	 * 构造函数 
	 */
	public TradeSuitableSubmitPacket(byte[] buffer){
		super(buffer);
		setFunctionId(28340);
	}
	/**
	 * 构造函数
	 */
	public TradeSuitableSubmitPacket(){
		super(28340);
	}
	/**
	 * 批量风险评估批次号
	 */
	public void setBatchEntrustInfo(String batchEntrustInfo){
		
		if(this.dataset!=null){
			this.dataset.addColumn("batch_entrust_info");
		// Only the first setter call on an empty dataset appends a row; later calls write into
		// that same row.
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("batch_entrust_info", batchEntrustInfo);
		}
	}
	/**
	 * 批量风险评估批次号
	 */
	public void setBatchEntrustInfoHead(String batchEntrustInfoHead){
		
		if(this.dataset!=null){
			this.dataset.addColumn("batch_entrust_info_head");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("batch_entrust_info_head", batchEntrustInfoHead);
		}
	}
	/**
	 * 投资者风险等级
	 */
	public void setCorpRiskLevel(String corpRiskLevel){
		
		if(this.dataset!=null){
			this.dataset.addColumn("corp_risk_level");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			// setCorpRiskLevel and getCorpRiskLevel both use the corp_risk_level column, so the
			// request value and the reply value share one name.
			this.dataset.updateString("corp_risk_level", corpRiskLevel);
		}
	}
	public void setProdtaNo(String prodtaNo){
		
		if(this.dataset!=null){
			this.dataset.addColumn("prodta_no");
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("prodta_no", prodtaNo);
		}
	}
	/**
	 * 投资者风险等级
	 */
	public String getCorpRiskLevel(){
		if(dataset!=null){
		 return dataset.getString("corp_risk_level");
		}else{
		return "";
		}
	}
	/**
	 * 投资者本次风险测评有效期最大日期
	 */
	public String getInvalidDate(){
		if(dataset!=null){
		 return dataset.getString("invalid_date");
		}else{
		return "";
		}
	}
	/**
	 * 投资建议
	 */
	public String getInvestAdvice(){
		if(dataset!=null){
		 return dataset.getString("invest_advice");
		}else{
		return "";
		}
	}
	/**
	 * 备注
	 */
	public String getRemark(){
		if(dataset!=null){
		 return dataset.getString("remark");
		}else{
		return "";
		}
	}
	/**
	 * 投资者本次风险测评有效期起始日期
	 */
	public String getRiskBeginDate(){
		if(dataset!=null){
		 return dataset.getString("risk_begin_date");
		}else{
		return "";
		}
	}
	/**
	 * 总分
	 */
	public String getTotalScore(){
		// The score arrives as text. Parse it before doing arithmetic, and note that
		// Integer.parseInt("") or new BigDecimal("") on the empty fallback throws
		// NumberFormatException.
		if(dataset!=null){
		 return dataset.getString("total_score");
		}else{
		return "";
		}
	}
	/**
	 * 是否更新标志
	 */
	public String getUpdateFlag(){
		if(dataset!=null){
		 return dataset.getString("update_flag");
		}else{
		return "";
		}
	}
}
