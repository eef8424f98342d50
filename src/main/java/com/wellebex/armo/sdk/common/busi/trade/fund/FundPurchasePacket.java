/*
 * Wraps TradePacket's shared dataset for fund subscription and redemption orders under function
 * 7401. Each setter adds a named column, makes sure the dataset has a row, and writes the string
 * value through updateString. The three getters read error_info, error_no and serial_no back.
 * Setters marked @Override replace TradePacket methods, so code holding only the base type still
 * reaches these column names. When the dataset is null, every setter here does nothing and every
 * getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FundPurchasePacket extends TradePacket{
	/**
	 * 功  能 ：基金认购－赎回委托报文<br>
	 * 描述： 客户提交基金认购赎回委托 数据集 客户提交基金认购赎回委托列表<br>
	 */
	public static final int FUNCTION_ID=7401;

	/**
	 * Lets the base class read the packet image first, then tags the instance with 7401; Java
	 * requires super(buffer) to run first, so the id set here is the last one written.
	 */
	public FundPurchasePacket(byte buffer[]) {
		super(buffer);
        setFunctionId(FUNCTION_ID);
	}

	/**
	 * Builds a new packet for this function through TradePacket's int constructor; the fields are
	 * then filled in with the setters below.
	 */
	public FundPurchasePacket() {
		super(FUNCTION_ID);
	}


	/**
	* 自定义序号字段
	*/
	@Override
	public void setSessionNo(String sessionno) {
		// With no dataset in the base class, nothing is written and no error is raised; every
		// setter in this class has the same guard.
		if (dataset != null) {
			// Registers the column under the mixed-case name SessionNo, while the business fields
			// further down use snake_case names such as branch_no; readers must use exactly this
			// spelling.
			dataset.addColumn("SessionNo");

			// This check lets the setters be called in any order. On an empty dataset, the first
			// setter appends the one row (row count goes from 0 to 1), and later setters see 1 and
			// append nothing.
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
		// UserParam1, UserParam2 and UserParam3 are three separate free-form columns with the same
		// write pattern; none of them is read back by this class.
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
	* 合同金额字段
	*/
	public void setAmount(String amount){
		// Not an override: amount and balance are columns only this request adds. They are written
		// the same way as the inherited fields.
		if (dataset != null) {
			dataset.addColumn("amount");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("amount",amount);
		}
	}


	/**
	* 委托可用金额字段
	*/
	public void setBalance(String balance){
		if (dataset != null) {
			dataset.addColumn("balance");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("balance",balance);
		}
	}


	/**
	* 营业部号字段
	*/
	@Override
	public void setBranchNo(String branchno){
		// Overrides the base setter so the value lands in column branch_no.
		if (dataset != null) {
			dataset.addColumn("branch_no");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("branch_no",branchno);
		}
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
	* 客户风险等级字段
	*/
	public void setClientRisklevel(String risklevel){
		if (dataset != null) {
			dataset.addColumn("client_risklevel");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("client_risklevel",risklevel);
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
	* 分红方式字段
	*/
	public void setDividendFlag(String dividendflag){
		// Dividend flag, charge type and the two risk-level fields are passed through as raw text;
		// this class neither checks nor maps their codes.
		if (dataset != null) {
			dataset.addColumn("dividend_flag");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("dividend_flag",dividendflag);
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
	* 产品风险等级字段
	*/
	public void setFundRisklevel(String risklevel){
		if (dataset != null) {
			dataset.addColumn("fund_risklevel");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("fund_risklevel",risklevel);
		}
	}


	/**
	* IMEI号码字段
	*/
	public void setImeiCode29(String imeicode){
		// The method name carries the suffix 29, but the column it writes is plain imei_code.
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
		// Goes into column password as an ordinary string, like every other field; this class
		// applies no encoding of its own.
		if (dataset != null) {
			dataset.addColumn("password");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("password",password);
		}
	}


	/**
	* 风险控制标志字段
	*/
	public void setRiskFlag(String riskflag){
		if (dataset != null) {
			dataset.addColumn("risk_flag");

			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}

			dataset.updateString("risk_flag",riskflag);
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
	 * 	获取: 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Starts from an empty string so a null dataset yields "" rather than null. With a dataset
		// present, the result is whatever getString returns for error_info.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("error_info");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 错误号
	 */
	public String getErrorNo() {
		// The error number comes back as text, not an int, so callers must parse it before
		// comparing numerically.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("error_no");
		} 
		return retStr; 
	}


	/**
	 * 	获取: 委托编号信息
	 */
	public String getSerialNo() {
		// No setter in this class writes serial_no, so a value appears only when the dataset
		// already carries that column, for example one read through the byte-array constructor.
		String retStr="";
		if (dataset != null) {
			retStr=dataset.getString("serial_no");
		} 
		return retStr; 
	}

}
