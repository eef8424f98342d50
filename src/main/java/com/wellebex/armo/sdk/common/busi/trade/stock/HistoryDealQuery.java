/*
 * Builds the request for a history deal query under function 411 and reads the trade rows of its
 * reply, all through the inherited dataset. Each request setter adds its column, appends a row
 * only when the dataset is empty, and writes the value, so however many are called they all fill
 * one shared row. Each reply getter returns a column's string, or "" when the dataset is null, and
 * never converts numbers or dates. Some columns have both a getter and a setter under the same
 * name: position_str, exchange_type, stock_account and stock_code. For these, the value set for
 * the request and the value later read use one column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史成交查询
 */
@SuppressWarnings(value = { "all"})
public class HistoryDealQuery  extends TradePacket
{
	// Function number for this packet. The constructors pass the literal 411 instead of this
	// constant, so both must be kept in step.
	static public final int FUNCTION_ID  = 411;
	
	public HistoryDealQuery(byte[] content) 
	{
		super(content);
		// Applied after the parent has consumed content, so a packet rebuilt from bytes carries
		// function id 411.
		setFunctionId(411);
	}
	
	public HistoryDealQuery() 
	{
		// Empty request packet; the parent receives 411 directly.
		super(411);
	}

	
	// Uses pValue where the other setters use inValue, but follows the same
	// column-then-row-then-write pattern. getStockCode at the end of the class reads the same
	// stock_code column.
	public void setStockCode(String pValue)
	{
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", pValue);
		}
	}

	
	 // SessionNo, UserCode and UserParam1 to UserParam3 use mixed-case column names, unlike the
	 // snake_case fields. The column is keyed by the exact spelling written here.
	 @Override
	 public void setSessionNo(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("SessionNo");
			 // Appends only when no row exists yet, so the second and later setters write into the
			 // first row instead of starting new ones.
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("SessionNo", inValue);
		 }
	 }   
	 @Override
	 public void setUserCode(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("UserCode");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("UserCode", inValue);
		 }
	 }   

	 /**
	  * 用户扩展字段1
	  * @param inValue
	  */
	 @Override
	 public void setUserParam1(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 // Overrides the parent so UserParam1 is written into this packet's request row.
			 this.dataset.addColumn("UserParam1");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("UserParam1", inValue);
		 }
	 } 
	 
	  /**
	  * 用户扩展字段2
	  * @param inValue
	  */
	 @Override
	 public void setUserParam2(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("UserParam2");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("UserParam2", inValue);
		 }
	 } 
	 
	  /**
	  * 用户扩展字段3
	  * @param inValue
	  */
	 @Override
	 public void setUserParam3(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("UserParam3");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("UserParam3", inValue);
		 }
	 } 
	 @Override
	 public void setBranchNo(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("branch_no");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("branch_no", inValue);
		 }
	 } 
	 
	 /**
	  * 手机客户号
	  * @param inValue
	  */
	 @Override
	 public void setClientId(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("client_id");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("client_id", inValue);
		 }
	 } 
	 
	 /**
	  * 客户端版本
	  * @param inValue
	  */
	 @Override
	 public void setClientVer(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("client_ver");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("client_ver", inValue);
		 }
	 } 
	 
	 // The end date is a plain string. There is no format or range check, and no comparison with
	 // start_date.
	 public void setEndDate(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("end_date");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("end_date", inValue);
		 }
	 } 
	 
	 @Override
	 public void setEntrustSafety(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("entrust_safety");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("entrust_safety", inValue);
		 }
	 } 
	 
	 @Override
	 public void setFundAccount(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("fund_account");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("fund_account", inValue);
		 }
	 } 
	 
	 /**
	  *手机序列号
	  * @param inValue
	  */
	 public void setDealImeiCode(String inValue)
	 {
		 // Has a Deal prefix and no @Override. It writes imei_code, the column
		 // HistoryBankTransferQuery fills through setTransferImeiCode.
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("imei_code");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("imei_code", inValue);
		 }
	 } 
	 
	 /**
	  * 内网IP
	  * @param inValue
	  */
	 @Override
	 public void setInternalIp(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("internal_ip");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("internal_ip", inValue);
		 }
	 }
	 
	 /**
	  * MAC地址
	  * @param inValue
	  */
	 @Override
	 public void setMacAddr(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("mac_addr");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("mac_addr", inValue);
		 }
	 } 
	 
	 /**
	  * 手机识别号：
	  * @param inValue
	  */
	 @Override
	 public void setMobileUuid(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("mobile_uuid");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("mobile_uuid", inValue);
		 }
	 } 

	 /**
	  * 委托方式
	  * @param inValue
	  */
	 @Override
	 public void setOpEntrustWay(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("op_entrust_way");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("op_entrust_way", inValue);
		 }
	 } 
	 
	 /**
	  * 委托站点：
	  * @param inValue
	  */
	 @Override
	 public void setOpStation(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("op_station");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("op_station", inValue);
		 }
	 } 
	 
	 /**
	  * 密码：
	  * @param inValue
	  */
	 @Override
	 public void setPassword(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("password");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("password", inValue);
		 }
	 }
	 
	 /**
	  * 指定正反查询
	  * @param inValue
	  */
	 public void setQueryDirection(String inValue)
	 {
		 // The direction value is passed through unchecked, as a string.
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("query_direction");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("query_direction", inValue);
		 }
	 } 
	 
	 /**
	  * 请求行数
	  * @param inValue
	  */
	 public void setRequestNum(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 // The number of rows wanted is passed as a string, for example "20", and is not
			 // converted or bounded here.
			 this.dataset.addColumn("request_num");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("request_num", inValue);
		 }
	 }
	 
	 // Stored as the caller formats it, like setEndDate above.
	 public void setStartDate(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("start_date");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("start_date", inValue);
		 }
	 } 
	 
	 /**
	  * 版本
	  * @param inValue
	  */
	 @Override
	 public void setVersion(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("version");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("version", inValue);
		 }
	 } 
	 //////////////////////////////////////////////////////////////////
	 //返回包
	 //////////////////////////////////////////////////////////////////
	 /**
	  * 买卖标志
	  */
	 public String getBsName()
	 {
		 // From here on, each getter reads one column of the reply and gives "" when no dataset
		 // exists.
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("bs_name");
		 }
		 return "";
	 } 
	 
	 /**
	  * 成交金额
	  */
	 public String getBusinessBalance()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("business_balance");
		 }
		 return "";
	 } 
	 
	 /**
	  * 成交价格
	  */
	 public String getBusinessPrice()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("business_price");
		 }
		 return "";
	 }
	 
	  /**
	  * 成交状态
	  */
	 public String getBusinessStatus()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("business_status");
		 }
		 return "";
	 } 
	 
	 /**
	  * 成交时间
	  */
	 public String getBusinessTime()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("business_time");
		 }
		 return "";
	 }
	 
	 /**
	  * 成交数量
	  */
	 public String getBusinessTimes()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("business_times");
		 }
		 return "";
	 } 
	 
	 /**
	  * 印花税（费）
	  */
	 public String getClearFare0()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("clear_fare0");
		 }
		 return "";
	 } 
	 
	 /**
	  * 成交日期
	  */
	 public String getDate()
	 {
		 if(this.dataset != null)
		 {
			 // Reads the column literally named date.
			 return this.dataset.getString("date");
		 }
		 return "";
	 } 
	 
	 /**
	  * 买卖方向
	  */
	 public String getEntrustBs()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("entrust_bs");
		 }
		 return "";
	 } 
	 
	 /**
	  * 委托号
	  */
	 public String getEntrustNo()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("entrust_no");
		 }
		 return "";
	 } 

	 /**
	  * 公共成交费用
	  */
	 public String getExchangeFarexyz()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("exchange_farexyz");
		 }
		 return "";
	 } 
	 
	 /**
	  * 市场名称
	  */
	 public String getExchangeName()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("exchange_name");
		 }
		 return "";
	 } 
	 
	 /**
	  * 证管费
	  */
	 public String getFare0()
	 {
		 // fare0 to fare3 are separate columns read one at a time. No total is computed here, and
		 // getFarex reads its own farex column rather than summing these four.
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("fare0");
		 }
		 return "";
	 }

	 /**
	  * 过户费
	  */
	 public String getFare1()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("fare1");
		 }
		 return "";
	 } 
	 
	 /**
	  * 手续费1
	  */
	 public String getFare2()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("fare2");
		 }
		 return "";
	 } 
	 
	 /**
	  * 手续费2
	  */
	 public String getFare3()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("fare3");
		 }
		 return "";
	 } 
	 
	 /**
	  * 成交费用
	  */
	 public String getFarex()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("farex");
		 }
		 return "";
	 } 
	 
	 /**
	  * 发生数量
	  */
	 public String getOccurAmount()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("occur_amount");
		 }
		 return "";
	 } 

	 /**
	  * 发生金额
	  */
	 public String getOccurBalance()
	 {
		 if(this.dataset != null)
		 {
			 // The amount comes back as text, so any arithmetic needs parsing by the caller first.
			 return this.dataset.getString("occur_balance");
		 }
		 return "";
	 }
	 
     /**
	  * 剩余数量
	  */
	 public String getPostAmount()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("post_amount");
		 }
		 return "";
	 } 
	 
	 /**
	  * 剩余金额
	  */
	 public String getPostBalance()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("post_balance");
		 }
		 return "";
	 } 
	 
	 // Returns the free-text remark column of the reply row.
	 public String getRemark()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("remark");
		 }
		 return "";
	 } 
	 
	 /**
	  * 申报号码
	  */
	 public String getReportNo()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("report_no");
		 }
		 return "";
	 } 
	 
	 /**
	  * 终端流水号
	  */
	 public String getSerialNo()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("serial_no");
		 }
		 return "";
	 } 
	 
	 /**
	  * 业务名称
	  */
	 public String getStatusName()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("status_name");
		 }
		 return "";
	 }
	 
	 /**
	  * 证券名称
	  */
	 public String getStockName()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("stock_name");
		 }
		 return "";
	 } 
	 
	 /**
	  * 定位串
	  */
	 public String getPositionStr()
	 {
		 // Reads position_str, the column that setPositionStr just below writes, so the getter and
		 // setter share one field name.
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("position_str");
		 }
		 return "";
	 } 
	 
	 /**
	  * 定位串
	  * @param inValue
	  */
	 public void setPositionStr(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("position_str");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("position_str", inValue);
		 }
	 } 
	 
	 /**
	  * 市场代码
	  */
	 public String getExchangeType()
	 {
		 if(this.dataset != null)
		 {
			 return this.dataset.getString("exchange_type");
		 }
		 return "";
	 } 
	 
	 /**
	  * 市场代码
	  * @param inValue
	  */
	 @Override
	 public void setExchangeType(String inValue)
	 {
		 // Overrides the parent setter; getExchangeType above reads the same exchange_type column.
		 if(this.dataset != null)
		 {
			 this.dataset.addColumn("exchange_type");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("exchange_type", inValue);
		 }
	 }
	 
	 /**
	  * 股东代码
	  * 
	  */
	 public String getStockAccount()
	 {
		 if (this.dataset != null)
		 {
			 return this.dataset.getString("stock_account");
		 }
		 return "";
	 }
	 
	 /**
	  * 股东代码
	  * 
	  */
	 public void setStockAccount(String inValue)
	 {
		 if(this.dataset != null)
		 {
			 // Writes stock_account, the same column that getStockAccount reads.
			 this.dataset.addColumn("stock_account");
			 if(this.dataset.getRowCount() == 0) 
			 {
				 this.dataset.appendRow();
			 }	  
			 this.dataset.updateString("stock_account", inValue);
		 }
	 }
	 
	 /**
	  * 证券代码
	  * 
	  */
	 public String getStockCode()
	 {
		 // Reply counterpart of setStockCode at the top of the class, reading the same stock_code
		 // column.
		 if (this.dataset != null)
		 {
			 return this.dataset.getString("stock_code");
		 }
		 return "";
	 }
}
