/*
 * Wraps a client information query. The only request field set here is query_mode; the rest of the
 * class reads the returned client's profile from the inherited dataset. Every getter follows one
 * rule: if dataset is null it returns an empty string, otherwise it returns the named column's
 * string exactly as the dataset gives it. getClientId and getFundAccount override the inherited
 * versions so that they read the client_id and fund_account columns of this reply.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.OTCTradePacket;

/**
 * 查询某个客户账号的信息
 */
public class UserInfoQuery extends OTCTradePacket{
	/**
	 * Must stay equal to the 415 literals in the two constructors.
	 */
	public static final int FUNCTION_ID = 415;
	/**
	 * 构造函数 
	 */
	public UserInfoQuery(byte[] buffer){
		super(buffer);
		// Set after super(buffer) so that a packet rebuilt from received bytes carries the id 415.
		setFunctionId(415);
	}
	/**
	 * 构造函数
	 */
	public UserInfoQuery(){
		super(415);
	}
	/**
	 * 如果同时送了客户号和证件号，则送0
表示用客户号查询，否则可不送（不送代表用
客户号查询）
如果只送了证件号，则一定要送1，表示用证件
号查询
	 */
	public void setQueryMode(String queryMode){
		
		// If the dataset is null, the mode is silently discarded.
		if(this.dataset!=null){
			this.dataset.addColumn("query_mode");
		// A row is appended only for the first write into an empty dataset; later setter calls
		// reuse it.
		if(this.dataset.getRowCount() == 0){
			this.dataset.appendRow();
		}
			this.dataset.updateString("query_mode", queryMode);
		}
	}
	public String getAccountData(){
		if(dataset!=null){
		 // No dataset gives an empty string, which looks the same as an empty column value.
		 return dataset.getString("account_data");
		}else{
		return "";
		}
	}
	public String getAccountDataName(){
		if(dataset!=null){
		 return dataset.getString("account_data_name");
		}else{
		return "";
		}
	}
	/**
	 * 客户洲际
	 */
	public String getAddress(){
		if(dataset!=null){
		 return dataset.getString("address");
		}else{
		return "";
		}
	}
	public String getAmlRiskLevel(){
		if(dataset!=null){
		 return dataset.getString("aml_risk_level");
		}else{
		return "";
		}
	}
	public String getBirthday(){
		if(dataset!=null){
		 return dataset.getString("birthday");
		}else{
		return "";
		}
	}
	/**
	 * 营业部编号
	 */
	public String getBranchNo(){
		if(dataset!=null){
		 return dataset.getString("branch_no");
		}else{
		return "";
		}
	}
	/**
	 * 失效日期
	 */
	public String getCancelDate(){
		if(dataset!=null){
		 return dataset.getString("cancel_date");
		}else{
		return "";
		}
	}
	public String getClientGroup(){
		if(dataset!=null){
		 return dataset.getString("client_group");
		}else{
		return "";
		}
	}
	/**
	 * 后面交易用这个客户号
	 */
	@Override
	public String getClientId(){
		// Overrides the parent accessor so the id comes from this reply's client_id column.
		if(dataset!=null){
		 return dataset.getString("client_id");
		}else{
		return "";
		}
	}
	/**
	 * 所有非机构用户从此字段发送用户名称
	 */
	public String getClientName(){
		if(dataset!=null){
		 return dataset.getString("client_name");
		}else{
		return "";
		}
	}
	public String getClientRights(){
		if(dataset!=null){
		 return dataset.getString("client_rights");
		}else{
		return "";
		}
	}
	/**
	 * 个人客户性别，性别列表见附录10.1
	 */
	public String getClientSex(){
		if(dataset!=null){
		 return dataset.getString("client_sex");
		}else{
		return "";
		}
	}
	/**
	 * / 取值为4开头为挂失
	 */
	public String getClientStatus(){
		// The status is a code string. Prefix tests such as startsWith work on it directly, and
		// they return false for the empty fallback.
		if(dataset!=null){
		 return dataset.getString("client_status");
		}else{
		return "";
		}
	}
	/**
	 * 联系人证件类型
	 */
	public String getContactIdKind(){
		if(dataset!=null){
		 return dataset.getString("contact_id_kind");
		}else{
		return "";
		}
	}
	/**
	 * 联系人证件编号
	 */
	public String getContactIdNo(){
		if(dataset!=null){
		 return dataset.getString("contact_id_no");
		}else{
		return "";
		}
	}
	/**
	 * 联系人姓名
	 */
	public String getContactName(){
		if(dataset!=null){
		 return dataset.getString("contact_name");
		}else{
		return "";
		}
	}
	/**
	 * 证件起始日期
	 */
	public String getCorpBeginDate(){
		if(dataset!=null){
		 return dataset.getString("corp_begin_date");
		}else{
		return "";
		}
	}
	/**
	 * 机构客户分类
	 */
	public String getCorpClientGroup(){
		if(dataset!=null){
		 return dataset.getString("corp_client_group");
		}else{
		return "";
		}
	}
	/**
	 * 证件有效日期
	 */
	public String getCorpEndDate(){
		if(dataset!=null){
		 return dataset.getString("corp_end_date");
		}else{
		return "";
		}
	}
	public String getCorpRiskLevel(){
		if(dataset!=null){
		 return dataset.getString("corp_risk_level");
		}else{
		return "";
		}
	}
	/**
	 * 发展部编号
	 */
	public String getDevBranchNo(){
		if(dataset!=null){
		 return dataset.getString("dev_branch_no");
		}else{
		return "";
		}
	}
	/**
	 * 开发来源
	 */
	public String getDevelopSource(){
		if(dataset!=null){
		 return dataset.getString("develop_source");
		}else{
		return "";
		}
	}
	/**
	 * 电子邮件地址
	 */
	public String getEmail(){
		if(dataset!=null){
		 // The column key is e_mail, with an underscore that the method name lacks.
		 return dataset.getString("e_mail");
		}else{
		return "";
		}
	}
	public String getEnEntrustWay(){
		if(dataset!=null){
		 return dataset.getString("en_entrust_way");
		}else{
		return "";
		}
	}
	/**
	 * 传真
	 */
	public String getFax(){
		if(dataset!=null){
		 return dataset.getString("fax");
		}else{
		return "";
		}
	}
	/**
	 * 所有机构用户从此字段发送机构全称
	 */
	public String getFullName(){
		if(dataset!=null){
		 return dataset.getString("full_name");
		}else{
		return "";
		}
	}
	@Override
	public String getFundAccount(){
		// Overrides the parent accessor and reads fund_account from this reply.
		if(dataset!=null){
		 return dataset.getString("fund_account");
		}else{
		return "";
		}
	}
	/**
	 * 资金卡号
	 */
	public String getFundCard(){
		if(dataset!=null){
		 return dataset.getString("fund_card");
		}else{
		return "";
		}
	}
	public String getGroupName(){
		if(dataset!=null){
		 return dataset.getString("group_name");
		}else{
		return "";
		}
	}
	public String getIdAddress(){
		if(dataset!=null){
		 return dataset.getString("id_address");
		}else{
		return "";
		}
	}
	/**
	 * 证件类别
	 */
	public String getIdKind(){
		if(dataset!=null){
		 return dataset.getString("id_kind");
		}else{
		return "";
		}
	}
	/**
	 * 证件号码
	 */
	public String getIdNo(){
		if(dataset!=null){
		 return dataset.getString("id_no");
		}else{
		return "";
		}
	}
	public String getIncomeType(){
		if(dataset!=null){
		 return dataset.getString("income_type");
		}else{
		return "";
		}
	}
	/**
	 * 法人或负责人名称
	 */
	public String getInstrepName(){
		if(dataset!=null){
		 // The column key is instrepr_name, spelled differently from the method name, so search by
		 // the key when tracing this field.
		 return dataset.getString("instrepr_name");
		}else{
		return "";
		}
	}
	/**
	 * 证件有效日期
	 */
	public String getInvalidDate(){
		// This reads invalid_date, while getCorpEndDate reads corp_end_date. They are two separate
		// columns even though both are described as the certificate end date.
		if(dataset!=null){
		 return dataset.getString("invalid_date");
		}else{
		return "";
		}
	}
	/**
	 * 如果需要短信，忽略此字段
	 */
	public String getMailName(){
		if(dataset!=null){
		 return dataset.getString("mail_name");
		}else{
		return "";
		}
	}
	/**
	 * 手机
	 */
	public String getMobiletelephone(){
		if(dataset!=null){
		 return dataset.getString("mobiletelephone");
		}else{
		return "";
		}
	}
	/**
	 * 国籍
	 */
	public String getNationality(){
		if(dataset!=null){
		 return dataset.getString("nationality");
		}else{
		return "";
		}
	}
	/**
	 * 返回柜员信息
	 */
	public String getOpCode(){
		if(dataset!=null){
		 return dataset.getString("op_code");
		}else{
		return "";
		}
	}
	/**
	 * 开户日期
	 */
	public String getOpenDate(){
		if(dataset!=null){
		 return dataset.getString("open_date");
		}else{
		return "";
		}
	}
	public String getOrganName(){
		if(dataset!=null){
		 return dataset.getString("organ_name");
		}else{
		return "";
		}
	}
	public String getOrganProp(){
		if(dataset!=null){
		 return dataset.getString("organ_prop");
		}else{
		return "";
		}
	}
	/**
	 * 纸质合同张数
	 */
	public String getPaperScore(){
		// The count comes back as text. Parse it before using it as a number, and guard the empty
		// fallback.
		if(dataset!=null){
		 return dataset.getString("paper_score");
		}else{
		return "";
		}
	}
	/**
	 * 客户固定电话
	 */
	public String getPhonecode(){
		if(dataset!=null){
		 return dataset.getString("phonecode");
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
	public String getRiskInfo(){
		if(dataset!=null){
		 return dataset.getString("risk_info");
		}else{
		return "";
		}
	}
	/**
	 * 风险级别名称
	 */
	public String getRiskName(){
		if(dataset!=null){
		 return dataset.getString("risk_name");
		}else{
		return "";
		}
	}
	/**
	 * 签署日期
	 */
	public String getSignDate(){
		if(dataset!=null){
		 return dataset.getString("sign_date");
		}else{
		return "";
		}
	}
	/**
	 * 邮政编码
	 */
	public String getZipcode(){
		// Like every getter here, this does not check whether the column exists first; that case
		// is left to the dataset's getString.
		if(dataset!=null){
		 return dataset.getString("zipcode");
		}else{
		return "";
		}
	}
}
