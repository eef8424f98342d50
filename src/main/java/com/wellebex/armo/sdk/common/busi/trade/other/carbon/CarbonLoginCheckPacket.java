/*
 * Builds function 200 requests from an account content value and an input content value, then
 * exposes the reply's account, client, branch, balance, last-login and status columns as strings.
 * The two setters share the add-column, append-if-empty, update pattern and do nothing without a
 * dataset. About thirty getters each read one column and map a null dataset, a null value or an
 * empty value to "", so the returned strings are never null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonLoginCheckPacket extends OtherTradeMarketPacket {

	/**
	 * Both constructors hard-code 200 rather than reading this field, so the two must be kept in
	 * step by hand.
	 */
	public static final int functionId = 200;

	/**
	 * The superclass is given the received bytes before the function id is applied, which matches
	 * the order used by every other packet here.
	 */
	public CarbonLoginCheckPacket(byte[] data){
		super(data);
		setFunctionId(200);
	}

	public CarbonLoginCheckPacket(){
		super(200);
	}

	// 账号内容
	public void setAccountContent(String accountContent)
	{
		// Writes to the same account_content column that getAccountContent later reads. On a
		// packet built from reply bytes, the getter therefore reflects either the reply value or a
		// value set here, whichever was written last.
		if(dataset != null){
			dataset.addColumn("account_content");
			// Only an empty dataset gets a new row. If setAccountContent and setInputContent are
			// both called, the second call finds one row and writes into the dataset without
			// appending.
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("account_content", accountContent);
		}
	}

	// 输入内容
	public void setInputContent(String inputContent)
	{
		if(dataset != null){
			dataset.addColumn("input_content");
			if(dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("input_content", inputContent);
		}
	}

	// 账号内容
	public String getAccountContent() 
	{
		// The null check comes first, so a packet whose dataset was never created returns ""
		// instead of throwing.
		if(dataset == null) {
			return "";
		}else{
			// The first read only decides between "" and the stored value. The value actually
			// returned comes from a second getString on the same column.
			String tmp = dataset.getString("account_content");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("account_content");
			}else {
				return "";
			}
		}
	}

	// 绑定银行
	public String getBankNo() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("bank_no");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("bank_no");
			}else {
				return "";
			}
		}
	}

	// 签约银行标志
	public String getBankTransFlag() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("bank_trans_flag");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("bank_trans_flag");
			}else {
				return "";
			}
		}
	}

	// 营业部代码
	public String getBranchNo() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("branch_no");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("branch_no");
			}else {
				return "";
			}
		}
	}

	// 客户代码
	public String getClientId() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("client_id");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("client_id");
			}else {
				return "";
			}
		}
	}

	// 客户姓名
	public String getClientName() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("client_name");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("client_name");
			}else {
				return "";
			}
		}
	}

	// 客户权限
	public String getClientRights() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("client_rights");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("client_rights");
			}else {
				return "";
			}
		}
	}

	// 公司名称
	public String getCompanyName() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("company_name");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("company_name");
			}else {
				return "";
			}
		}
	}

	// 企业分组
	public String getCorpClientGroup() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("corp_client_group");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("corp_client_group");
			}else {
				return "";
			}
		}
	}

	// 当前余额
	public String getCurrentBalance() 
	{
		// Balances are returned as text, not numbers. A caller computing with current and enable
		// balance must parse both and treat "" as missing rather than zero.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("current_balance");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("current_balance");
			}else {
				return "";
			}
		}
	}

	// 可用余额
	public String getEnableBalance() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("enable_balance");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("enable_balance");
			}else {
				return "";
			}
		}
	}

	// 资金账号
	public String getFundAccount() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("fund_account");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("fund_account");
			}else {
				return "";
			}
		}
	}

	// 资金账号数
	public String getFundaccountCount() 
	{
		// The count also comes back as a string, for example "2" rather than 2, and "" when
		// absent, so it needs parsing before use in arithmetic.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("fundaccount_count");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("fundaccount_count");
			}else {
				return "";
			}
		}
	}

	// 初始化日期
	public String getInitDate() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("init_date");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("init_date");
			}else {
				return "";
			}
		}
	}

	// 初始密码标志
	public String getInitpasswdFlag() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("initpasswd_flag");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("initpasswd_flag");
			}else {
				return "";
			}
		}
	}

	// 上次清算日
	public String getLastDate() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("last_date");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("last_date");
			}else {
				return "";
			}
		}
	}

	// 最后登陆日期
	public String getLastLoginDate() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("last_login_date");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("last_login_date");
			}else {
				return "";
			}
		}
	}

	// 最后登陆时间
	public String getLastLoginTime() 
	{
		// Login date and time arrive in separate columns. Each can be "" independently of the
		// other, so combining them requires checking both.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("last_login_time");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("last_login_time");
			}else {
				return "";
			}
		}
	}

	// 上次委托方式
	public String getLastOpEntrustWay() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("last_op_entrust_way");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("last_op_entrust_way");
			}else {
				return "";
			}
		}
	}

	// 上次操作ip
	public String getLastOpIp() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("last_op_ip");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("last_op_ip");
			}else {
				return "";
			}
		}
	}

	// 上次操作站点
	public String getLastOpStation() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("last_op_station");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("last_op_station");
			}else {
				return "";
			}
		}
	}

	// 信息订阅标志
	public String getMessageFlag() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("message_flag");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("message_flag");
			}else {
				return "";
			}
		}
	}

	// 货币单位数量
	public String getMoneyCount() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("money_count");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("money_count");
			}else {
				return "";
			}
		}
	}

	// 货币种类
	public String getMoneyType() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("money_type");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("money_type");
			}else {
				return "";
			}
		}
	}

	// 在线时长
	public String getOnlineTime() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("online_time");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("online_time");
			}else {
				return "";
			}
		}
	}

	// 备注信息
	public String getRemark() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("remark");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("remark");
			}else {
				return "";
			}
		}
	}

	// 结算对账标志
	public String getSquareFlag() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("square_flag");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("square_flag");
			}else {
				return "";
			}
		}
	}

	// 股东账号
	public String getStockAccount() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("stock_account");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("stock_account");
			}else {
				return "";
			}
		}
	}

	// 系统状态
	public String getSysStatus() 
	{
		// sys_status and sys_status_name are read independently. Either one may be "" while the
		// other holds a value.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("sys_status");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("sys_status");
			}else {
				return "";
			}
		}
	}

	// 系统状态描述
	public String getSysStatusName() 
	{
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("sys_status_name");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("sys_status_name");
			}else {
				return "";
			}
		}
	}

	// Tab令牌卡查询标志
	public String getTabconfirmFlag() 
	{
		// This is the last reply column exposed. Any further reply field needs its own getter
		// following the same null-and-empty rule.
		if(dataset == null) {
			return "";
		}else{
			String tmp = dataset.getString("tabconfirm_flag");
			if(tmp != null && tmp.length() >0) {
				return dataset.getString("tabconfirm_flag");
			}else {
				return "";
			}
		}
	}



}
