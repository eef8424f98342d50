/*
 * Builds the three-board quote query for function 6177 and reads its reply. Besides exchange type,
 * trans type, stock code and confer number, it overrides many TradePacket setters: branch, fund
 * account, client id, version, entry method, station, IP, MAC, CPU and disk ids, safety info, and
 * user and session parameters. Each of these writes its own column into this packet's dataset, in
 * a row that is created on demand. The reply getters read error fields and a set of yx-prefixed
 * columns as strings. With no dataset, setters do nothing and getters return empty strings.
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
  * 三板行情查询
 */
public class ThirdMarketQuoteQuery extends TradePacket {

	/**
	 * 6177 also appears as a literal in both constructors, so keep the three in step.
	 */
	public static final int FUNCTION_ID = 6177;

	/**创建一个行情查询请求包对象
	  * 会初始化函数号信息
	*/
	public ThirdMarketQuoteQuery() {
		super(6177);
	}

	/**从给定的数据创建一个行情查询请求包对象
	  * @param reqData 用于构建请求包的二进制数据
	*/
	public ThirdMarketQuoteQuery(byte[] reqData) {
		super(reqData);
		// Runs after super(reqData), so the id ends as 6177 whatever the superclass set while
		// loading the bytes.
		setFunctionId(6177);
	}

	
	/**设置 交易类别
	*/
	@Override
	public void setExchangeType(String FExchangeType)	{
		if(this.dataset != null){
			this.dataset.addColumn("exchange_type");
			// An empty dataset gets one row here. Rows already loaded from reqData are reused, so
			// the value lands in an existing row.
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("exchange_type", FExchangeType);
		}
	}

	
	/**设置 行情数据类型
	*/
	public void setTransType(String FTransType)	{
		if(this.dataset != null){
			this.dataset.addColumn("trans_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("trans_type", FTransType);
		}
	}

	
	/**设置 证券代码
	*/
	public void setStockCode(String FStockCode)	{
		if(this.dataset != null){
			this.dataset.addColumn("stock_code");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_code", FStockCode);
		}
	}

	
	/**设置 机构代码
	*/
	@Override
	public void setBranchNo(String FBranchNo)	{
		// Overrides the TradePacket setter without calling super, so only the branch_no column of
		// this dataset is written.
		if(this.dataset != null){
			this.dataset.addColumn("branch_no");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("branch_no", FBranchNo);
		}
	}

	
	/**设置 资金帐户
	*/
	@Override
	public void setFundAccount(String FFundAccount)	{
		if(this.dataset != null){
			this.dataset.addColumn("fund_account");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("fund_account", FFundAccount);
		}
	}

	/**
	 * Like the other overrides in this class, it does not call super. Whatever the base version
	 * does is replaced by a single column write.
	 */
	@Override
	public void setClientId(String FClientId)	{
		if(this.dataset != null){
			this.dataset.addColumn("client_id");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_id", FClientId);
		}
	}

	/**
	 * Declared only in this class and not an override, unlike the setters around it.
	 */
	public void setConferNo(String FConferNo)	{
		if(this.dataset != null){
			this.dataset.addColumn("confer_no");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("confer_no", FConferNo);
		}
	}

	@Override
	public void setVersion(String FVersion)	{
		if(this.dataset != null){
			this.dataset.addColumn("version");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("version", FVersion);
		}
	}

	@Override
	public void setClientVer(String FClientVer)	{
		if(this.dataset != null){
			this.dataset.addColumn("client_ver");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("client_ver", FClientVer);
		}
	}

	/**
	 * The op_entrust_way column set here is the one the query packet's getOpEntrustWay reads in
	 * its own dataset.
	 */
	@Override
	public void setOpEntrustWay(String FOpEntrustWay)	{
		if(this.dataset != null){
			this.dataset.addColumn("op_entrust_way");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_entrust_way", FOpEntrustWay);
		}
	}

	@Override
	public void setOpStation(String FOpStation)	{
		if(this.dataset != null){
			this.dataset.addColumn("op_station");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("op_station", FOpStation);
		}
	}

	@Override
	public void setInternalIp(String FInternalIp)	{
		if(this.dataset != null){
			this.dataset.addColumn("internal_ip");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("internal_ip", FInternalIp);
		}
	}

	@Override
	public void setEntrustSafety(String FEntrustSafety)	{
		if(this.dataset != null){
			this.dataset.addColumn("entrust_safety");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("entrust_safety", FEntrustSafety);
		}
	}

	/**
	 * The MAC address, CPU id and disk serial are stored as the caller formats them, with no
	 * normalisation here.
	 */
	@Override
	public void setMacAddr(String FMacAddr)	{
		if(this.dataset != null){
			this.dataset.addColumn("mac_addr");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("mac_addr", FMacAddr);
		}
	}

	@Override
	public void setCpuid(String FCpuid)	{
		if(this.dataset != null){
			this.dataset.addColumn("cpuid");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("cpuid", FCpuid);
		}
	}

	@Override
	public void setDiskSerialId(String FDiskSerialId)	{
		if(this.dataset != null){
			this.dataset.addColumn("disk_serial_id");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("disk_serial_id", FDiskSerialId);
		}
	}

	@Override
	public void setSafetyInfo(String FSafetyInfo)	{
		if(this.dataset != null){
			this.dataset.addColumn("safety_info");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("safety_info", FSafetyInfo);
		}
	}

	/**
	 * This key and the next four (UserCode, SessionNo, UserParam1 to UserParam3) are mixed case,
	 * not snake_case. Any reader of these columns needs the exact same spelling.
	 */
	@Override
	public void setUserCode(String FUserCode)	{
		if(this.dataset != null){
			this.dataset.addColumn("UserCode");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserCode", FUserCode);
		}
	}

	@Override
	public void setSessionNo(String FSessionNo)	{
		if(this.dataset != null){
			this.dataset.addColumn("SessionNo");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("SessionNo", FSessionNo);
		}
	}

	@Override
	public void setUserParam1(String FUserParam1)	{
		if(this.dataset != null){
			this.dataset.addColumn("UserParam1");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam1", FUserParam1);
		}
	}

	@Override
	public void setUserParam2(String FUserParam2)	{
		if(this.dataset != null){
			this.dataset.addColumn("UserParam2");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam2", FUserParam2);
		}
	}

	@Override
	public void setUserParam3(String FUserParam3)	{
		if(this.dataset != null){
			this.dataset.addColumn("UserParam3");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("UserParam3", FUserParam3);
		}
	}

	/**get method for 错误信息 
	*/
	@Override
	public String getErrorInfo()	{
		// Returns "" when there is no dataset, the same fallback as every other getter here.
		if(this.dataset != null){
			return this.dataset.getString("error_info");
		}
		return "";
	}

	/**get method for 错误代码 
	*/
	public String getErrorId()	{
		// Reads error_id, a column separate from the error_no read by the other packets in this
		// package.
		if(this.dataset != null){
			return this.dataset.getString("error_id");
		}
		return "";
	}

	/**get method for 申报序号
	*/
	public String getYxsbxh()	{
		// Each yx-prefixed getter reads the column of exactly its lowercase name and returns ""
		// when there is no dataset.
		if(this.dataset != null){
			return this.dataset.getString("yxsbxh");
		}
		return "";
	}

	/**get method for 证券代码
	*/
	public String getYxzqdm()	{
		if(this.dataset != null){
			return this.dataset.getString("yxzqdm");
		}
		return "";
	}

	/**get method for 申报数量
	*/
	public String getYxsbsl()	{
		if(this.dataset != null){
			return this.dataset.getString("yxsbsl");
		}
		return "";
	}

	/**get method for 申报价格
	*/
	public String getYxsbjg()	{
		if(this.dataset != null){
			return this.dataset.getString("yxsbjg");
		}
		return "";
	}

	/**get method for 买卖类别
	*/
	public String getYxmmlb()	{
		if(this.dataset != null){
			return this.dataset.getString("yxmmlb");
		}
		return "";
	}

	/**get method for 席位代码
	*/
	public String getYxxwdm()	{
		if(this.dataset != null){
			return this.dataset.getString("yxxwdm");
		}
		return "";
	}

	/**get method for 流水号
	*/
	public String getYxlsh()	{
		if(this.dataset != null){
			return this.dataset.getString("yxlsh");
		}
		return "";
	}

	/**get method for 用户代码
	*/
	public String getYxyhdm()	{
		if(this.dataset != null){
			return this.dataset.getString("yxyhdm");
		}
		return "";
	}

	/**get method for 用户名称
	*/
	public String getYxyhmc()	{
		if(this.dataset != null){
			return this.dataset.getString("yxyhmc");
		}
		return "";
	}

	/**get method for 联系方式
	*/
	public String getYxlxfs()	{
		if(this.dataset != null){
			return this.dataset.getString("yxlxfs");
		}
		return "";
	}

	/**get method for 申报时间
	*/
	public String getYxsbsj()	{
		if(this.dataset != null){
			return this.dataset.getString("yxsbsj");
		}
		return "";
	}

	/**get method for 约定号
	*/
	public String getYxzdydh()	{
		// Reads yxzdydh, not the confer_no column that setConferNo writes. A value set on the
		// request is not returned by this getter.
		if(this.dataset != null){
			return this.dataset.getString("yxzdydh");
		}
		return "";
	}

	/**get method for 标识
	*/
	public String getYxmark()	{
		if(this.dataset != null){
			return this.dataset.getString("yxmark");
		}
		return "";
	}

	/**get method for 记录状态
	*/
	public String getYxjlzt()	{
		if(this.dataset != null){
			return this.dataset.getString("yxjlzt");
		}
		return "";
	}

	/**get method for 备用标志
	*/
	public String getYxbybz()	{
		// getString receives only the column name, so which row is read is decided by the dataset,
		// not here.
		if(this.dataset != null){
			return this.dataset.getString("yxbybz");
		}
		return "";
	}


}
