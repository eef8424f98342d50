/*
 * Deprecated query for function 9608 that reuses every accessor of MixAccoClientTransPlanQuery and
 * adds the qrbegin_date and qrend_date range fields.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

/**
 * 调出查询(历史)[9608]
 * 
 */
@Deprecated
public class MixAccoClientHisTransPlanQuery extends MixAccoClientTransPlanQuery {
	
	static final public int FUNCTION_ID2 = 9608;
	
	public MixAccoClientHisTransPlanQuery(){
		super(FUNCTION_ID2);
	}
	/**
	 * The parent buffer constructor first sets 9607; this call then replaces it with 9608.
	 */
	public MixAccoClientHisTransPlanQuery(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID2);
	}

	
	/**设置开始日期 
	 */
	public void setQrbeginDate(String value){
		dataset.addStringColumn("qrbegin_date", value);
	}
	
	
	/**设置结束日期 
	 */
	public void setQrendDate(String value){
		dataset.addStringColumn("qrend_date", value);
	}
	
}
