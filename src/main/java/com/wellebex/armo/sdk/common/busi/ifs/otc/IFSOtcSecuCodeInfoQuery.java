/*
 * Builds and reads the OTC product query message for function 834007 on trade system 14, through
 * IFSTradePacket. A request is built with the no-argument constructor and then the setters. Each
 * setter makes sure its column and a data row exist before writing its string value. A received
 * byte array goes through the other constructor, and the getters then read named columns from its
 * dataset. Every value travels as a String, including prices, ratios, counts and dates. When
 * dataset is null the setters do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSOtcSecuCodeInfoQuery extends IFSTradePacket{
	/**
	 * Function number passed to IFSTradePacket for requests and set again on parsed replies, so
	 * both directions carry the same id.
	 */
	public static final int FUNCTION_ID = 834007;
	/**
	 * 应答
	 * @param aucData
	 */
	public IFSOtcSecuCodeInfoQuery(byte[] aucData) {
		super(aucData);
		// Set after super(aucData), so the packet is tagged with this query's function id once the
		// superclass has processed the bytes.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 请求
	 */
	public IFSOtcSecuCodeInfoQuery() {
		// Passes the id up so that TradePacket receives both system 14 and this function number.
		super(FUNCTION_ID);
	}

	/**
	 * 风险等级
	 */
	public void setAssessLevel(String assessLevel){
		if(dataset!=null){
			// Each setter declares its column on every call. The row check below appends a row
			// only while the dataset is empty, so updateString always has a row to write into and
			// the request never grows one row per field.
			dataset.addColumn("assess_level");

			// For example, calling setAssessLevel and then setProdCode on a fresh request sees
			// rowCount 0 at the first call, so one row is appended. At the second call rowCount is
			// 1 and no row is added.
			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("assess_level",assessLevel);
		}
	}

	/**
	 * 客户号
	 */
	@Override
	public void setClientId(String clientId){
		// Overrides the TradePacket setter with the same column-then-row pattern, writing under
		// client_id.
		if(dataset!=null){
			dataset.addColumn("client_id");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("client_id",clientId);
		}
	}

	/**
	 * 产品风险级别
	 */
	public void setEnProdRiskLevel(String enProdRiskLevel){
		if(dataset!=null){
			// The filter column is en_prodrisk_level, which is distinct from the prodrisk_level
			// column that getProdriskLevel reads from the reply.
			dataset.addColumn("en_prodrisk_level");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("en_prodrisk_level",enProdRiskLevel);
		}
	}

	/**
	 * 产品状态
	 */
	public void setEnProdStatus(String enProdStatus){
		if(dataset!=null){
			// Writes en_prod_status, which is distinct from the prod_status column read back by
			// getProdStatus.
			dataset.addColumn("en_prod_status");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("en_prod_status",enProdStatus);
		}
	}

	/**
	 * 资金账号
	 */
	@Override
	public void setFundAccount(String fundAccount){
		// Overrides the TradePacket setter so fund_account is written with the same
		// column-then-row steps as the other fields.
		if(dataset!=null){
			dataset.addColumn("fund_account");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("fund_account",fundAccount);
		}
	}

	/**
	 * 币种
	 */
	public void setMoneyType(String moneyType){
		if(dataset!=null){
			// money_type is both a request field and a reply field, so getMoneyType reads the same
			// column name.
			dataset.addColumn("money_type");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("money_type",moneyType);
		}
	}

	/**
	 * 委托方式
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay){
		// Overrides the TradePacket setter, writing op_entrust_way through the column-then-row
		// pattern.
		if(dataset!=null){
			dataset.addColumn("op_entrust_way");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("op_entrust_way",opEntrustWay);
		}
	}

	/**
	 * 份额类型key串
	 */
	public void setPositionStr(String positionStr){
		if(dataset!=null){
			// position_str is both sent and returned (see getPositionStr), and the same column
			// name is used in both directions.
			dataset.addColumn("position_str");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("position_str",positionStr);
		}
	}

	/**
	 * 理财产品代码
	 */
	public void setProdCode(String prodCode){
		if(dataset!=null){
			// prod_code is also read back by getProdCode under the same name.
			dataset.addColumn("prod_code");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("prod_code",prodCode);
		}
	}

	/**
	 * 品种代码类别
	 */
	public void setProdcodeType(String prodcodeType){
		if(dataset!=null){
			// Writes prodcode_type, the column that getProdcodeType reads in the reply.
			dataset.addColumn("prodcode_type");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("prodcode_type",prodcodeType);
		}
	}

	/**
	 * 产品内部编码
	 */
	public void setProdInternalCode(String prodInternalCode){
		if(dataset!=null){
			// prod_internal_code is shared with getProdInternalCode.
			dataset.addColumn("prod_internal_code");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("prod_internal_code",prodInternalCode);
		}
	}

	/**
	 * 注册登记机构产品编码
	 */
	public void setProdtaNo(String prodtaNo){
		if(dataset!=null){
			// prodta_no is shared with getProdtaNo.
			dataset.addColumn("prodta_no");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("prodta_no",prodtaNo);
		}
	}

	/**
	 * 请求行数
	 */
	public void setRequestNum(String requestNum){
		if(dataset!=null){
			// The row count is written as a String like every other field, so a number such as 50
			// must be passed as "50".
			dataset.addColumn("request_num");

			if(dataset.getRowCount()==0){
				dataset.appendRow();
			}

			dataset.updateString("request_num",requestNum);
		}
	}

	/**
	 * 限制份额
	 */
	public String getAllotLimitShare(){
		if(dataset!=null){
			// Getters read the reply dataset by column name and fall back to an empty string only
			// when dataset is null. What getString returns for an absent column is decided by the
			// dataset.
			return dataset.getString("allot_limitshare");
		}

		return "";
	}

	/**
	 * 最大认购份额
	 */
	public String getAllotLimitShare2(){
		if(dataset!=null){
			// Reads allot_limitshare2, a separate column from allot_limitshare. The same suffix-2
			// pairing appears for min_share2, org_append_balance2 and org_lowlimit_balance2.
			return dataset.getString("allot_limitshare2");
		}

		return "";
	}

	/**
	 * 风险等级
	 */
	public String getAssessLevel(){
		// Reads back the same assess_level column that setAssessLevel writes.
		if(dataset!=null){
			return dataset.getString("assess_level");
		}

		return "";
	}

	/**
	 * 费用类别
	 */
	public String getChargeType(){
		if(dataset!=null){
			return dataset.getString("charge_type");
		}

		return "";
	}

	/**
	 * 注册登记机构自然日天数
	 */
	public String getDateCount(){
		if(dataset!=null){
			return dataset.getString("date_count");
		}

		return "";
	}

	/**
	 * 投资方向代码
	 */
	public String getInvestKind(){
		if(dataset!=null){
			return dataset.getString("invest_kind");
		}

		return "";
	}

	/**
	 * 投资标的类别
	 */
	public String getInvestType(){
		if(dataset!=null){
			return dataset.getString("invest_type");
		}

		return "";
	}

	/**
	 * 发行开始日期
	 */
	public String getIpoBeginDate(){
		if(dataset!=null){
			return dataset.getString("ipo_begin_date");
		}

		return "";
	}

	/**
	 * 发行结束日期
	 */
	public String getIpoEndDate(){
		if(dataset!=null){
			return dataset.getString("ipo_end_date");
		}

		return "";
	}

	/**
	 * 发行价格
	 */
	public String getIssuePrice(){
		if(dataset!=null){
			// The price comes back as text rather than as a double, as it does in the fund
			// packets, so callers convert it themselves.
			return dataset.getString("issue_price");
		}

		return "";
	}

	/**
	 * 单只配比
	 */
	public String getMaxAllotRatio(){
		if(dataset!=null){
			return dataset.getString("max_allotratio");
		}

		return "";
	}

	/**
	 * 最大持有户数
	 */
	public String getMaxHolderNum(){
		if(dataset!=null){
			return dataset.getString("max_holder_num");
		}

		return "";
	}

	/**
	 * 最多个人持有份额
	 */
	public String getMaxPdShare(){
		if(dataset!=null){
			return dataset.getString("max_pdshare");
		}

		return "";
	}

	/**
	 * 最大认购币值
	 */
	public String getMaxSubscribeNum(){
		if(dataset!=null){
			return dataset.getString("max_subscribe_num");
		}

		return "";
	}

	/**
	 * 最小限制份额
	 */
	public String getMinShare(){
		if(dataset!=null){
			return dataset.getString("min_share");
		}

		return "";
	}

	/**
	 * 最小认购份额
	 */
	public String getMinShare2(){
		if(dataset!=null){
			return dataset.getString("min_share2");
		}

		return "";
	}

	/**
	 * 最小起点份额
	 */
	public String getMinSize(){
		if(dataset!=null){
			// Reads minsize, a column name without the underscore used by min_share and
			// min_share2.
			return dataset.getString("minsize");
		}

		return "";
	}

	/**
	 * 币种
	 */
	public String getMoneyType(){
		if(dataset!=null){
			// Reads the money_type column that setMoneyType also writes.
			return dataset.getString("money_type");
		}

		return "";
	}

	/**
	 * 产品净值
	 */
	public String getNav(){
		if(dataset!=null){
			// The net value is returned as text and needs conversion before any arithmetic.
			return dataset.getString("nav");
		}

		return "";
	}

	/**
	 * 开放日说明
	 */
	public String getOpenDateNote(){
		if(dataset!=null){
			return dataset.getString("open_date_note");
		}

		return "";
	}

	/**
	 * 开放份额
	 */
	public String getOpenShare(){
		if(dataset!=null){
			return dataset.getString("open_share");
		}

		return "";
	}

	/**
	 * 基金个人追加最低
	 */
	public String getOrgAppendBalance(){
		if(dataset!=null){
			return dataset.getString("org_append_balance");
		}

		return "";
	}

	/**
	 * 其他追加最低
	 */
	public String getOrgAppendBalance2(){
		if(dataset!=null){
			return dataset.getString("org_append_balance2");
		}

		return "";
	}

	/**
	 * 基金个人最低
	 */
	public String getOrgLowlimitBalance(){
		if(dataset!=null){
			return dataset.getString("org_lowlimit_balance");
		}

		return "";
	}

	/**
	 * 其他最低
	 */
	public String getOrgLowlimitBalance2(){
		if(dataset!=null){
			return dataset.getString("org_lowlimit_balance2");
		}

		return "";
	}

	/**
	 * 最小面值
	 */
	public String getParValue(){
		if(dataset!=null){
			return dataset.getString("par_value");
		}

		return "";
	}

	/**
	 * 每万份收益
	 */
	public String getPerMyriadIncome(){
		if(dataset!=null){
			// Income per ten thousand units is returned as text, like the other numeric fields.
			return dataset.getString("per_myriad_income");
		}

		return "";
	}

	/**
	 * 份额类型key串
	 */
	public String getPositionStr(){
		if(dataset!=null){
			// Reads position_str, the same column that setPositionStr writes.
			return dataset.getString("position_str");
		}

		return "";
	}

	/**
	 * 产品简称
	 */
	public String getProdAliasName(){
		if(dataset!=null){
			return dataset.getString("prodalias_name");
		}

		return "";
	}

	/**
	 * 产品生效日期
	 */
	public String getProdBeginDate(){
		if(dataset!=null){
			return dataset.getString("prod_begin_date");
		}

		return "";
	}

	/**
	 * 理财产品代码
	 */
	public String getProdCode(){
		if(dataset!=null){
			// Reads prod_code, the column shared with setProdCode.
			return dataset.getString("prod_code");
		}

		return "";
	}

	/**
	 * 品种代码控制串
	 */
	public String getProdcodeCtrlStr(){
		if(dataset!=null){
			return dataset.getString("prodcode_ctrlstr");
		}

		return "";
	}

	/**
	 * 品种代码类别
	 */
	public String getProdcodeType(){
		if(dataset!=null){
			// Reads prodcode_type, the column shared with setProdcodeType.
			return dataset.getString("prodcode_type");
		}

		return "";
	}

	/**
	 * 产品发行公司
	 */
	public String getProdCompanyName(){
		if(dataset!=null){
			return dataset.getString("prodcompany_name");
		}

		return "";
	}

	/**
	 * 产品生效结束
	 */
	public String getProdEndDate(){
		if(dataset!=null){
			return dataset.getString("prod_end_date");
		}

		return "";
	}

	/**
	 * 产品内部编码
	 */
	public String getProdInternalCode(){
		if(dataset!=null){
			// Reads prod_internal_code, shared with setProdInternalCode.
			return dataset.getString("prod_internal_code");
		}

		return "";
	}

	/**
	 * 产品的管理人
	 */
	public String getProdManager(){
		if(dataset!=null){
			return dataset.getString("prod_manager");
		}

		return "";
	}

	/**
	 * 最大认购金额
	 */
	public String getProdMaxBala(){
		if(dataset!=null){
			return dataset.getString("prod_max_bala");
		}

		return "";
	}

	/**
	 * 最小认购金额
	 */
	public String getProdMinBala(){
		if(dataset!=null){
			return dataset.getString("prod_min_bala");
		}

		return "";
	}

	/**
	 * 产品名称
	 */
	public String getProdName(){
		if(dataset!=null){
			return dataset.getString("prod_name");
		}

		return "";
	}

	/**
	 * 收益起算日
	 */
	public String getProdOpenDate(){
		if(dataset!=null){
			return dataset.getString("prod_open_date");
		}

		return "";
	}

	/**
	 * 优惠值
	 */
	public String getProdpreRatio(){
		if(dataset!=null){
			return dataset.getString("prodpre_ratio");
		}

		return "";
	}

	/**
	 * 产品风险等级
	 */
	public String getProdriskLevel(){
		if(dataset!=null){
			// Reads prodrisk_level from the reply, not the en_prodrisk_level column that the
			// request setter uses.
			return dataset.getString("prodrisk_level");
		}

		return "";
	}

	/**
	 * 产品拼音
	 */
	public String getProdSpellCode(){
		if(dataset!=null){
			return dataset.getString("prodspell_code");
		}

		return "";
	}

	/**
	 * 产品发起人
	 */
	public String getProdSponsor(){
		if(dataset!=null){
			return dataset.getString("prod_sponsor");
		}

		return "";
	}

	/**
	 * 产品状态
	 */
	public String getProdStatus(){
		if(dataset!=null){
			// Reads prod_status, not the en_prod_status column written by setEnProdStatus.
			return dataset.getString("prod_status");
		}

		return "";
	}

	/**
	 * 产品提成费率
	 */
	public String getProdsubRate(){
		if(dataset!=null){
			return dataset.getString("prodsub_rate");
		}

		return "";
	}

	/**
	 * 注册登记机构产品编码
	 */
	public String getProdtaNo(){
		if(dataset!=null){
			// Reads prodta_no, shared with setProdtaNo.
			return dataset.getString("prodta_no");
		}

		return "";
	}

	/**
	 * 产品期限
	 */
	public String getProdTerm(){
		if(dataset!=null){
			return dataset.getString("prod_term");
		}

		return "";
	}

	/**
	 * 托管人
	 */
	public String getProdTrustee(){
		if(dataset!=null){
			return dataset.getString("prod_trustee");
		}

		return "";
	}

	/**
	 * 推广开始时间
	 */
	public String getPromBeginDate(){
		if(dataset!=null){
			return dataset.getString("prom_begin_date");
		}

		return "";
	}

	/**
	 * 推广结束时间
	 */
	public String getPromEndDate(){
		if(dataset!=null){
			return dataset.getString("prom_end_date");
		}

		return "";
	}

	/**
	 * 推广费率
	 */
	public String getPromfareRate(){
		if(dataset!=null){
			return dataset.getString("promfare_rate");
		}

		return "";
	}

	/**
	 * 推广规模
	 */
	public String getPromScale(){
		if(dataset!=null){
			return dataset.getString("prom_scale");
		}

		return "";
	}

	/**
	 * 最大赎回份额
	 */
	public String getRedeemLimitShare(){
		if(dataset!=null){
			return dataset.getString("redeem_limitshare");
		}

		return "";
	}

	/**
	 * 赎回倍数
	 */
	public String getRedemptionUnit(){
		if(dataset!=null){
			return dataset.getString("redemption_unit");
		}

		return "";
	}

	/**
	 * 认购风险提示链接
	 */
	public String getSubRiskUrl(){
		if(dataset!=null){
			return dataset.getString("sub_risk_url");
		}

		return "";
	}

	/**
	 * 剩余天数
	 */
	public String getSurplusDays(){
		if(dataset!=null){
			// The day count is returned as a string, so a reply value of "0" and the empty
			// fallback for a null dataset stay distinct.
			return dataset.getString("surplus_days");
		}

		return "";
	}

	/**
	 * 托管银行
	 */
	public String getTrusteeBank(){
		if(dataset!=null){
			// An empty result can come from a null dataset or from the reply itself, so on its own
			// it cannot tell the two apart.
			return dataset.getString("trustee_bank");
		}

		return "";
	}
}
