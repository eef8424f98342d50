/*
 * Wraps a TradePacket for function id 10300. Eight setters write filter and selection fields:
 * assess_level, en_prodrisk_level, en_prod_status, money_type, position_str, prod_code, prodta_no
 * and request_num. A long list of getters reads product attributes such as names, dates, prices,
 * limits, rates and trustee details. Every setter adds its column and, if the dataset is still
 * empty, appends one row before writing, so all the values share that row. Every getter returns an
 * empty string when the dataset is missing and otherwise reads the named column. Each column name
 * is a plain string literal repeated between a setter and its getter.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/*******************************************************************
 * [*] 程序名称:银行理财产品代码表
 * [*] 功 能 号：10300
 *******************************************************************/
public class FinanceBankCodeQuery extends TradePacket{

    /** 本包头的操作功能号*/
    public final static int functionId = 10300;

	/**
	 * The parent is built from the byte buffer first, and then the id 10300 is written. The order
	 * makes this class's id the last one set.
	 */
	public FinanceBankCodeQuery(byte[] tempBuffer){
		super(tempBuffer);
        setFunctionId(functionId);
    }

	/**
	 * Passes the id straight to the parent constructor, so no setFunctionId call follows here.
	 */
	public FinanceBankCodeQuery(){
		super(functionId);
	}
	
	/**
	 * Shares its column name with getAssessLevel below, so a value written here can be read back
	 * through that getter. When the dataset is null the call is silently dropped.
	 */
	public void setAssessLevel(String value){
		if(this.dataset != null){
			this.dataset.addColumn("assess_level");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("assess_level", value);
        }
	}
	
	/** 
	 * 产品风险等级筛选条件
	 */
	public void setEnProdriskLevel(String value){
		// Stores the filter text as one string under en_prodrisk_level. Any list or separator
		// format inside it is passed through untouched.
		if(this.dataset != null){
			this.dataset.addColumn("en_prodrisk_level");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("en_prodrisk_level", value);
        }
	}
	
	/** 
	 * 产品状态筛选条件
	 */
	public void setEnProdStatus(String value){
		// Follows the same add-column, append-if-empty, update sequence as the other setters, so
		// this filter joins the single request row.
		if(this.dataset != null){
			this.dataset.addColumn("en_prod_status");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("en_prod_status", value);
        }
	}
	
	/** 
	 * 币种
	 */
	public void setMoneyType(String value){
		if(this.dataset != null){
			this.dataset.addColumn("money_type");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("money_type", value);
        }
	}
	
	/** 
	 * 定位串
	 */
	public void setPositionStr(String value){
		// The column name matches getPositionStr, so a position_str value read from this packet
		// can be handed to setPositionStr on another instance without renaming.
		if(this.dataset != null){
			this.dataset.addColumn("position_str");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("position_str", value);
        }
	}
	
	/** 
	 * 产品代码
	 */
	public void setProdCode(String value){
		if(this.dataset != null){
			this.dataset.addColumn("prod_code");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("prod_code", value);
        }
	}
	
	/** 
	 * 产品托管号
	 */
	public void setProdtaNo(String value){
		if(this.dataset != null){
			this.dataset.addColumn("prodta_no");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("prodta_no", value);
        }
	}
	
	/** 
	 * 请求个数
	 */
	public void setRequestNum(String value){
		// The count is passed as a String, so values such as an empty or non-numeric string reach
		// the dataset unchecked.
		if(this.dataset != null){
			this.dataset.addColumn("request_num");
            if(this.dataset.getRowCount() == 0){
            	this.dataset.appendRow();
            }
            this.dataset.updateString("request_num", value);
        }
	}
	
	public String getAllotLimitshare(){
		// Reads allot_limitshare as a String. Like every getter here, it returns an empty string
		// only when the dataset itself is null.
		if(this.dataset != null)
			return this.dataset.getString("allot_limitshare");
		return "";
	}
	
	/**
	 * Reads a separate column with a trailing 2 in its name. It is not derived from
	 * getAllotLimitshare.
	 */
	public String getAllotLimitshare2(){
		if(this.dataset != null)
			return this.dataset.getString("allot_limitshare2");
		return "";
	}
	
	/**
	 * Reads the same assess_level column that setAssessLevel writes.
	 */
	public String getAssessLevel(){
		if(this.dataset != null)
			return this.dataset.getString("assess_level");
		return "";
	}
	
	/** 
	 * 电子合同内容
	 */
	public String getEcontractContent(){
		// Returns the contract content column as a single String, with no length or format
		// handling here.
		if(this.dataset != null)
			return this.dataset.getString("econtract_content");
		return "";
	}
	
	/** 
	 * 电子合同标识
	 */
	public String getEcontractFlag(){
		if(this.dataset != null)
			return this.dataset.getString("econtract_flag");
		return "";
	}
	
	/** 
	 * 投资类型
	 */
	public String getInvestType(){
		if(this.dataset != null)
			return this.dataset.getString("invest_type");
		return "";
	}
	
	/** 
	 * 发行起始日期
	 */
	public String getIpoBeginDate(){
		if(this.dataset != null)
			return this.dataset.getString("ipo_begin_date");
		return "";
	}
	
	/** 
	 * 发行结束日期
	 */
	public String getIpoEndDate(){
		if(this.dataset != null)
			return this.dataset.getString("ipo_end_date");
		return "";
	}
	
	/** 
	 * 发行价格
	 */
	public String getIssuePrice(){
		// The price arrives as text. Callers parse it if they need arithmetic.
		if(this.dataset != null)
			return this.dataset.getString("issue_price");
		return "";
	}
	
	/** 
	 * 最大配售比例
	 */
	public String getMaxAllotratio(){
		if(this.dataset != null)
			return this.dataset.getString("max_allotratio");
		return "";
	}
	
	/** 
	 * 最大配售股数
	 */
	public String getMaxPdshare(){
		if(this.dataset != null)
			return this.dataset.getString("max_pdshare");
		return "";
	}
	
	/**
	 * Reads max_subscribe_num. Like every getter in this class, it falls back to an empty string
	 * when there is no dataset.
	 */
	public String getMaxSubscribeNum(){
		if(this.dataset != null)
			return this.dataset.getString("max_subscribe_num");
		return "";
	}
	
	/**
	 * getMinShare and getMinShare2 read two distinct columns, min_share and min_share2, and
	 * neither falls back to the other.
	 */
	public String getMinShare(){
		if(this.dataset != null)
			return this.dataset.getString("min_share");
		return "";
	}
	
	public String getMinShare2(){
		if(this.dataset != null)
			return this.dataset.getString("min_share2");
		return "";
	}
	
	/** 
	 * 最小认购份额
	 */
	public String getMinsize(){
		if(this.dataset != null)
			return this.dataset.getString("minsize");
		return "";
	}
	
	/** 
	 * 币种
	 */
	public String getMoneyType(){
		if(this.dataset != null)
			return this.dataset.getString("money_type");
		return "";
	}
	
	/** 
	 * 当前净值
	 */
	public String getNav(){
		if(this.dataset != null)
			return this.dataset.getString("nav");
		return "";
	}
	
	/**
	 * Reads open_share directly. An empty string means only that the dataset is null.
	 */
	public String getOpenShare(){
		if(this.dataset != null)
			return this.dataset.getString("open_share");
		return "";
	}
	
	/** 
	 * 机构追加起点金额
	 */
	public String getOrgAppendBalance(){
		// getOrgAppendBalance and getOrgAppendBalance2 carry the same description but read
		// different columns, org_append_balance and org_append_balance2.
		if(this.dataset != null)
			return this.dataset.getString("org_append_balance");
		return "";
	}
	
	/** 
	 * 机构追加起点金额
	 */
	public String getOrgAppendBalance2(){
		if(this.dataset != null)
			return this.dataset.getString("org_append_balance2");
		return "";
	}
	
	/** 
	 * 机构起点金额
	 */
	public String getOrgLowlimitBalance(){
		// The same pairing holds here: org_lowlimit_balance and org_lowlimit_balance2 are read
		// independently.
		if(this.dataset != null)
			return this.dataset.getString("org_lowlimit_balance");
		return "";
	}
	
	/** 
	 * 机构起点金额
	 */
	public String getOrgLowlimitBalance2(){
		if(this.dataset != null)
			return this.dataset.getString("org_lowlimit_balance2");
		return "";
	}
	
	/** 
	 * 产品面值
	 */
	public String getParValue(){
		if(this.dataset != null)
			return this.dataset.getString("par_value");
		return "";
	}
	
	/** 
	 * 定位串
	 */
	public String getPositionStr(){
		// Reads the column that setPositionStr writes, so the value can round-trip within one
		// packet.
		if(this.dataset != null)
			return this.dataset.getString("position_str");
		return "";
	}
	
	/** 
	 * 产品别名
	 */
	public String getProdaliasName(){
		if(this.dataset != null)
			return this.dataset.getString("prodalias_name");
		return "";
	}
	
	/** 
	 * 产品起始日期
	 */
	public String getProdBeginDate(){
		if(this.dataset != null)
			return this.dataset.getString("prod_begin_date");
		return "";
	}
	
	/** 
	 * 产品代码
	 */
	public String getProdCode(){
		// Shares the prod_code column with setProdCode.
		if(this.dataset != null)
			return this.dataset.getString("prod_code");
		return "";
	}
	
	/** 
	 * 产品公司名称
	 */
	public String getProdcompanyName(){
		if(this.dataset != null)
			return this.dataset.getString("prodcompany_name");
		return "";
	}
	
	/** 
	 * 产品结束日期
	 */
	public String getProdEndDate(){
		if(this.dataset != null)
			return this.dataset.getString("prod_end_date");
		return "";
	}
	
	/** 
	 * 产品经理
	 */
	public String getProdManager(){
		if(this.dataset != null)
			return this.dataset.getString("prod_manager");
		return "";
	}
	
	/** 
	 * 产品最大规模
	 */
	public String getProdMaxBala(){
		if(this.dataset != null)
			return this.dataset.getString("prod_max_bala");
		return "";
	}
	
	/** 
	 * 产品最小规模
	 */
	public String getProdMinBala(){
		if(this.dataset != null)
			return this.dataset.getString("prod_min_bala");
		return "";
	}
	
	/** 
	 * 产品名称
	 */
	public String getProdName(){
		if(this.dataset != null)
			return this.dataset.getString("prod_name");
		return "";
	}
	
	/** 
	 * 预计收益
	 */
	public String getProdpreRatio(){
		// Returns the prodpre_ratio text unconverted. Any scaling or percent handling is left to
		// the caller.
		if(this.dataset != null)
			return this.dataset.getString("prodpre_ratio");
		return "";
	}
	
	/** 
	 * 产品风险等级
	 */
	public String getProdriskLevel(){
		if(this.dataset != null)
			return this.dataset.getString("prodrisk_level");
		return "";
	}
	
	/** 
	 * 产品拼音
	 */
	public String getProdspellCode(){
		if(this.dataset != null)
			return this.dataset.getString("prodspell_code");
		return "";
	}
	
	/** 
	 * 产品发行机构
	 */
	public String getProdSponsor(){
		if(this.dataset != null)
			return this.dataset.getString("prod_sponsor");
		return "";
	}
	
	/** 
	 * 产品状态
	 */
	public String getProdStatus(){
		if(this.dataset != null)
			return this.dataset.getString("prod_status");
		return "";
	}
	
	/** 
	 * 认购费率
	 */
	public String getProdsubRate(){
		if(this.dataset != null)
			return this.dataset.getString("prodsub_rate");
		return "";
	}
	
	/** 
	 * 产品托管号
	 */
	public String getProdtaNo(){
		// Shares the prodta_no column name with setProdtaNo above.
		if(this.dataset != null)
			return this.dataset.getString("prodta_no");
		return "";
	}
	
	/** 
	 * 产品期限
	 */
	public String getProdTerm(){
		if(this.dataset != null)
			return this.dataset.getString("prod_term");
		return "";
	}
	
	/** 
	 * 产品托管人
	 */
	public String getProdTrustee(){
		if(this.dataset != null)
			return this.dataset.getString("prod_trustee");
		return "";
	}
	
	/** 
	 * 产品推广起始日期
	 */
	public String getPromBeginDate(){
		if(this.dataset != null)
			return this.dataset.getString("prom_begin_date");
		return "";
	}
	
	/** 
	 * 产品推广结束日期
	 */
	public String getPromEndDate(){
		if(this.dataset != null)
			return this.dataset.getString("prom_end_date");
		return "";
	}
	
	/** 
	 * 推广费率
	 */
	public String getPromfareRate(){
		if(this.dataset != null)
			return this.dataset.getString("promfare_rate");
		return "";
	}
	
	/** 
	 * 推广规模
	 */
	public String getPromScale(){
		if(this.dataset != null)
			return this.dataset.getString("prom_scale");
		return "";
	}
	
	/** 
	 * 赎回单位
	 */
	public String getRedemptionUnit(){
		if(this.dataset != null)
			return this.dataset.getString("redemption_unit");
		return "";
	}
	
	/** 
	 * 托管银行
	 */
	public String getTrusteeBank(){
		// The last getter follows the same null-dataset fallback as all the others.
		if(this.dataset != null)
			return this.dataset.getString("trustee_bank");
		return "";
	}
	
}
