/*
 * Builds the fund account holdings query under function 7411 and reads the holding rows it
 * returns. Setters add a column, append a row when the dataset is empty, and write a string. Some
 * fields, such as branch_no, charge_type, fund_account, fund_code, fund_company and position_str,
 * have both a setter and a getter on the same column, so a value read from one packet can be set
 * on the next. The remaining getters cover amounts, shares, freeze states and status. All of them
 * return "" when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundQuotaQuery extends TradePacket{
	/**
	 * 功  能 ：基金账户持仓查询报文<br>
	 * 描述： 查询基金账户持仓 数据集 查询基金账户持仓列表<br>
	 */
	public static final int FUNCTION_ID=7411;

	/**
	 * The base constructor parses the buffer before setFunctionId runs, so 7411 is the last id
	 * written.
	 */
	public FundQuotaQuery(byte buffer[]) {
		super(buffer);
        setFunctionId(FUNCTION_ID);
	}

	public FundQuotaQuery() {
		super(FUNCTION_ID);
	}


	/**
	* 自定义序号字段
	*/
	@Override
	public void setSessionNo(String sessionno) {
		// As in the other packets here, the session, user and UserParam columns use mixed-case
		// names, while the business fields use snake_case.
		if (dataset != null) {
			dataset.addColumn("SessionNo");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("SessionNo",sessionno);
		}
	}


	/**
	* 操作用户代码字段
	*/
	@Override
	public void setUserCode(String usercode) {
		if (dataset != null) {
			dataset.addColumn("UserCode");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("UserCode",usercode);
		}
	}


	/**
	* 自定义参数字段
	*/
	@Override
	public void setUserParam1(String userparam1) {
		if (dataset != null) {
			dataset.addColumn("UserParam1");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("UserParam1",userparam1);
		}
	}


	/**
	* 自定义参数字段
	*/
	@Override
	public void setUserParam2(String userparam2) {
		if (dataset != null) {
			// Each UserParam setter writes its own column; setting UserParam2 does not touch
			// UserParam1.
			dataset.addColumn("UserParam2");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("UserParam2",userparam2);
		}
	}


	/**
	* 自定义参数字段
	*/
	@Override
	public void setUserParam3(String userparam3) {
		if (dataset != null) {
			dataset.addColumn("UserParam3");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("UserParam3",userparam3);
		}
	}


	/**
	* 客户ID字段
	*/
	@Override
	public void setClientId(String clientid){
		if (dataset != null) {
			dataset.addColumn("client_id");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("client_id",clientid);
		}
	}


	/**
	* 客户版本类型字段
	*/
	@Override
	public void setClientVer(String clientver){
		if (dataset != null) {
			dataset.addColumn("client_ver");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("client_ver",clientver);
		}
	}


	/**
	* 委托安全级别字段
	*/
	@Override
	public void setEntrustSafety(String entrustsafety){
		if (dataset != null) {
			dataset.addColumn("entrust_safety");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("entrust_safety",entrustsafety);
		}
	}


	/**
	* IMEI号码字段
	*/
	public void setImeiCode30(String imeicode){
		// Writes the plain column imei_code; the suffix 30 belongs only to the method name.
		if (dataset != null) {
			dataset.addColumn("imei_code");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("imei_code",imeicode);
		}
	}


	/**
	* 内部IP地址字段
	*/
	@Override
	public void setInternalIp(String internalip){
		if (dataset != null) {
			dataset.addColumn("internal_ip");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("internal_ip",internalip);
		}
	}


	/**
	* MAC地址字段
	*/
	@Override
	public void setMacAddr(String macaddr){
		if (dataset != null) {
			dataset.addColumn("mac_addr");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("mac_addr",macaddr);
		}
	}


	/**
	* 手机唯一终端识别号字段
	*/
	@Override
	public void setMobileUuid(String mobileuuid){
		if (dataset != null) {
			dataset.addColumn("mobile_uuid");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("mobile_uuid",mobileuuid);
		}
	}


	/**
	* 操作委托方式字段
	*/
	@Override
	public void setOpEntrustWay(String opentrustway){
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("op_entrust_way",opentrustway);
		}
	}


	/**
	* 操作机器字段
	*/
	@Override
	public void setOpStation(String opstation){
		if (dataset != null) {
			dataset.addColumn("op_station");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("op_station",opstation);
		}
	}


	/**
	* 资金密码字段
	*/
	@Override
	public void setPassword(String password){
		if (dataset != null) {
			dataset.addColumn("password");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("password",password);
		}
	}


	/**
	* 查询模式字段
	*/
	public void setQueryMode(String querymode){
		// The query mode is sent as a raw code string and is not validated here.
		if (dataset != null) {
			dataset.addColumn("query_mode");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("query_mode",querymode);
		}
	}


	/**
	* 请求记录数字段
	*/
	public void setRequestNum(String requestnum){
		// The record count travels as text, for example "50" rather than the int 50; nothing here
		// parses it or checks its range.
		if (dataset != null) {
			dataset.addColumn("request_num");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("request_num",requestnum);
		}
	}


	/**
	* 客户端版本号字段
	*/
	@Override
	public void setVersion(String version){
		if (dataset != null) {
			dataset.addColumn("version");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("version",version);
		}
	}


	/**
	 * 	获取: 客户所属营业部代码
	 */
	public String getBranchNo() {
		// Reads back branch_no, the same column setBranchNo writes.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("branch_no");
		} 
		return retStr; 
	}


	/**
	* 客户所属营业部代码字段
	*/
	@Override
	public void setBranchNo(String branchno){
		if (dataset != null) {
			dataset.addColumn("branch_no");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("branch_no",branchno);
		}
	}


	/**
	 * 	获取: 收费方式
	 */
	public String getChargeType() {
		// Together with setChargeType below, this reads and writes a single charge_type column.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("charge_type");
		} 
		return retStr; 
	}


	/**
	* 收费方式字段
	*/
	public void setChargeType(String chargetype){
		if (dataset != null) {
			dataset.addColumn("charge_type");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("charge_type",chargetype);
		}
	}


	/**
	 * 	获取: 资金帐户
	 */
	@Override
	public String getFundAccount() {
		// Overrides the base getter so the account is read from this dataset's fund_account
		// column.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("fund_account");
		} 
		return retStr; 
	}


	/**
	* 资金帐户字段
	*/
	@Override
	public void setFundAccount(String fundaccount){
		if (dataset != null) {
			dataset.addColumn("fund_account");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_account",fundaccount);
		}
	}


	/**
	 * 	获取: 基金代码
	 */
	public String getFundCode() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("fund_code");
		} 
		return retStr; 
	}


	/**
	* 基金代码字段
	*/
	public void setFundCode(String fundcode){
		if (dataset != null) {
			dataset.addColumn("fund_code");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_code",fundcode);
		}
	}


	/**
	 * 	获取: 公司代码
	 */
	public String getFundCompany() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("fund_company");
		} 
		return retStr; 
	}


	/**
	* 公司代码字段
	*/
	public void setFundCompany(String fundcompany){
		if (dataset != null) {
			dataset.addColumn("fund_company");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_company",fundcompany);
		}
	}


	/**
	 * 	获取: 查询起始位置
	 */
	public String getPositionStr() {
		// position_str is both written and read here, so a caller can take it from one result and
		// pass it to setPositionStr on the next request.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("position_str");
		} 
		return retStr; 
	}


	/**
	* 查询起始位置字段
	*/
	public void setPositionStr(String positionstr){
		// Like every setter here, this appends a row only when the row count is 0; otherwise it
		// writes through updateString without adding a row.
		if (dataset != null) {
			dataset.addColumn("position_str");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("position_str",positionstr);
		}
	}


	/**
	 * 	获取: 权益登记日期
	 */
	public String getAllotDate() {
		// Reads allot_date. getAllotdate below reads the separate column allotdate, so the two
		// getters can return different values.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("allot_date");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 权益登记日期(allotdate字段)
	 */
	public String getAllotdate() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("allotdate");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 分配编号
	 */
	public String getAllotNo() {
		// Reads the column allotno, with no underscore, unlike most other columns in this class.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("allotno");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 是否定投
	 */
	public String getAutoBuy() {
		// auto_buy holds the code and auto_buy_name its display text; both are read independently.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("auto_buy");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 是否定投名称
	 */
	public String getAutoBuyName() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("auto_buy_name");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 期初金额
	 */
	public String getBeginAmount() {
		// Amount and share figures come back as text, with no numeric conversion in this class.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("begin_amount");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 期初份额
	 */
	public String getBeginShare() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("begin_share");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 业务冻结部分金额
	 */
	public String getBusinessFrozenAmount() {
		// Business, long-term and plain frozen figures each read their own column; this class
		// neither adds them up nor compares them.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("business_frozen_amount");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 业务冻结部分份额
	 */
	public String getBusinessFrozenShare() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("business_frozen_share");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 当前金额
	 */
	public String getCurrentAmount() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("current_amount");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 当前份额
	 */
	public String getCurrentShare() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("current_share");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 可用金额
	 */
	public String getEnableAmount() {
		// Reads enable_amount. The share counterpart reads enable_shares, with a plural s, unlike
		// begin_share and current_share.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("enable_amount");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 可用份额
	 */
	public String getEnableShares() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("enable_shares");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 交易所名称
	 */
	public String getExchangeName() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("exchange_name");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 冻结金额
	 */
	public String getFrozenAmount() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("frozen_amount");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 冻结份额
	 */
	public String getFrozenShare() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("frozen_share");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 基金名称
	 */
	public String getFundName() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("fund_name");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 长期冻结金额
	 */
	public String getLongFrozenAmount() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("long_frozen_amount");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 长期冻结份额
	 */
	public String getLongFrozenShare() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("long_frozen_share");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 市值
	 */
	public String getMarketValue() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("market_value");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 净值
	 */
	public String getNav() {
		// The net value is returned as text, just as it is stored.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("nav");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 状态
	 */
	public String getStatus() {
		// status holds the code and status_name its label; the two are separate columns.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("status");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 状态名称
	 */
	public String getStatusName() {
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("status_name");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 类型名称
	 */
	public String getTypeName() {
		// type_name has no setter here and is read only from a dataset that already contains it.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("type_name");
		} 
		return retStr; 
	}

}
