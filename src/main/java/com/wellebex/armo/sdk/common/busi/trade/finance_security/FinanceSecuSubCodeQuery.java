/*
 * Builds the query request for function 10070 and reads the fields of each product it returns, all
 * through the dataset that TradePacket supplies. A request starts with the no-argument constructor
 * and is then filtered by the setters. Each setter adds its column and writes a string into a
 * single row, which is appended only when the dataset is empty. The byte-array constructor wraps a
 * received buffer, and the many getters each return one named column as a raw string. Nothing is
 * parsed, converted or padded. Several columns, among them assess_level, money_type, position_str,
 * prod_code, prodta_no, prod_type, prod_type_ass and straddle_type, are written by a setter and
 * read back by a getter under the same key. Every accessor returns early on a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 *投连公募申购代码查询(10070)
 **/
public class FinanceSecuSubCodeQuery extends TradePacket {
	/**
	 * The constructors pass 10070 as a literal rather than this constant, so a change to the
	 * number must be made in all three places.
	 */
	public static final int functionId = 10070;

	/**
	 * 诉 求：投连公募申购代码查询，由应答数据构造
	 * 估价类功能号在带出有产品代码的信息时产品代码要前补0
	 */
	public FinanceSecuSubCodeQuery(byte[] buff) {
		super(buff);
		// The number is set after super(buff), since that TradePacket constructor takes no
		// function number.
		setFunctionId(10070);
	}

	/**
	 * 投连公募申购代码查询，构造请求包
	 */
	public FinanceSecuSubCodeQuery() {
		super(10070);
	}

	/**
	 * 设置风险等级
	 * 风险等级
	 */
	public void setAssessLevel(String assess_level) {
		// With a null dataset the filter value is lost silently. Setters never create a dataset,
		// so they depend on TradePacket having made one.
		if (this.dataset != null) {
			this.dataset.addColumn("assess_level");
			// Only the first setter call appends a row, so every filter shares one row; calling
			// setters in any order gives the same request.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("assess_level", assess_level);
		}
	}

	/**
	 * 设置产品风险等级
	 * 产品风险等级
	 */
	public void setEnProdriskLevel(String en_prodrisk_level) {
		if (this.dataset != null) {
			// en_prodrisk_level is written here, but no getter in this class reads it back;
			// getAssessLevel reads assess_level.
			this.dataset.addColumn("en_prodrisk_level");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("en_prodrisk_level", en_prodrisk_level);
		}
	}

	/**
	 * 设置产品状态
	 * 产品状态
	 */
	public void setEnProdStatus(String en_prod_status) {
		if (this.dataset != null) {
			// en_prod_status goes into the request only, and no getter here reads it.
			this.dataset.addColumn("en_prod_status");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("en_prod_status", en_prod_status);
		}
	}

	/**
	 * 设置币种
	 * 币种
	 */
	public void setMoneyType(String money_type) {
		if (this.dataset != null) {
			this.dataset.addColumn("money_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("money_type", money_type);
		}
	}

	/**
	 * 设置查询路由
	 * 查询路由
	 */
	public void setPositionStr(String position_str) {
		if (this.dataset != null) {
			// position_str is also what getPositionStr reads, so the string returned by one packet
			// can be handed unchanged to setPositionStr on the next request.
			this.dataset.addColumn("position_str");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("position_str", position_str);
		}
	}

	/**
	 * 设置产品代码
	 * 产品代码
	 */
	public void setProdCode(String prod_code) {
		if (this.dataset != null) {
			this.dataset.addColumn("prod_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("prod_code", prod_code);
		}
	}

	/**
	 * 设置产品内部代码
	 * 产品内部代码
	 */
	public void setProdInternalCode(String prod_internal_code) {
		if (this.dataset != null) {
			// prod_internal_code is a separate column from prod_code, and each must be set by its
			// own call.
			this.dataset.addColumn("prod_internal_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("prod_internal_code", prod_internal_code);
		}
	}

	/**
	 * 设置产品TA编码
	 * 产品TA编码
	 */
	public void setProdtaNo(String prodta_no) {
		if (this.dataset != null) {
			this.dataset.addColumn("prodta_no");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("prodta_no", prodta_no);
		}
	}

	/**
	 * 设置产品类别
	 * 产品类别
	 */
	public void setProdType(String prod_type) {
		if (this.dataset != null) {
			this.dataset.addColumn("prod_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("prod_type", prod_type);
		}
	}

	/**
	 * 设置产品类别查询标志
	 * 产品类别查询标志
	 */
	public void setProdTypeAss(String prod_type_ass) {
		if (this.dataset != null) {
			// prod_type_ass has its own column, distinct from prod_type; getProdTypeAss reads this
			// key and not prod_type.
			this.dataset.addColumn("prod_type_ass");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("prod_type_ass", prod_type_ass);
		}
	}

	/**
	 * 设置请求个数
	 * 请求个数
	 */
	public void setRequestNum(String request_num) {
		if (this.dataset != null) {
			// The count is passed as a String, for example "50"; nothing here checks that it is
			// numeric or positive.
			this.dataset.addColumn("request_num");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("request_num", request_num);
		}
	}

	/**
	 * 设置跨市场类型
	 * 跨市场类型
	 */
	public void setStraddleType(String straddle_type) {
		if (this.dataset != null) {
			this.dataset.addColumn("straddle_type");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("straddle_type", straddle_type);
		}
	}

	/**
	 * 获取 按净值折比算出的份额限制
	 * 按净值折比算出的份额限制
	 */
	public String getAllotLimitshare() {
		if (dataset != null) {
			// Each getter returns dataset.getString for one key, and falls back to "" only when
			// dataset is null.
			return dataset.getString("allot_limitshare");
		}
		return "";
	}

	/**
	 * 获取 第二机构 按净值折比算出的份额限制2
	 * 第二机构 按净值折比算出的份额限制2
	 */
	public String getAllotLimitshare2() {
		if (dataset != null) {
			// The 2 variant reads its own column, allot_limitshare2, so the two limits are fetched
			// and compared separately.
			return dataset.getString("allot_limitshare2");
		}
		return "";
	}

	/**
	 * 获取 适当性评估风险等级
	 * 适当性评估风险等级
	 */
	public String getAssessLevel() {
		if (dataset != null) {
			return dataset.getString("assess_level");
		}
		return "";
	}

	/**
	 * 获取 允许业务标志 　0－允许申购;1－允许赎回; 2－允许定投;3－定投解约;4－允许转换转入;5－停止赎回;
	 * 6－定期不定额定投业务允许，定期定额定投业务不允许;7-允许产品协议签署 (可参考 allow_busin ,
	 * 注意单独判断) A－ops开户服务    H-产品申购相关权益  I-产品赎回相关权益
	 * 允许业务标志 多业务输出格式 0:否   1:是 　0－允许申购(下标1开始);1－允许赎回(下标2开始);
	 * 2－允许定投(下标3开始);3－允许定投解约(下标4开始); 4－允许转换转入(下标5开始);5－允许定期不定额定投业务(下标6开始);
	 * 6－允许定期定额定投业务(下标7开始);7-允许产品协议签署(下标8开始) (例如：　当下标1为1时，则整体允许业务标志即为允许申购)
	 */
	public String getEnAllowBusin() {
		if (dataset != null) {
			// The flag string is returned unparsed. Callers pick out each business flag by
			// character position, following the layout described above.
			return dataset.getString("en_allow_busin");
		}
		return "";
	}

	/**
	 * 获取 投资种类 预留字段
	 * 投资种类　预留字段
	 */
	public String getInvestKind() {
		if (dataset != null) {
			return dataset.getString("invest_kind");
		}
		return "";
	}

	/**
	 * 获取 投资类型
	 * 投资类型 0-无，1-直投
	 */
	public String getInvestType() {
		if (dataset != null) {
			// Codes such as "0" or "1" come back as strings and must be compared as strings or
			// parsed by the caller.
			return dataset.getString("invest_type");
		}
		return "";
	}

	/**
	 * 获取 IPO起始日
	 * IPO起始日
	 */
	public String getIpoBeginDate() {
		if (dataset != null) {
			return dataset.getString("ipo_begin_date");
		}
		return "";
	}

	/**
	 * 获取 IPO结束日
	 * IPO结束日
	 */
	public String getIpoEndDate() {
		if (dataset != null) {
			return dataset.getString("ipo_end_date");
		}
		return "";
	}

	/**
	 * 获取 定价价格
	 * 定价价格
	 */
	public String getIssuePrice() {
		if (dataset != null) {
			// The price is a decimal in string form, and converting it, for example with
			// BigDecimal, is left to the caller.
			return dataset.getString("issue_price");
		}
		return "";
	}

	/**
	 * 获取 竞价配号代码 用于匹配查询退款信息（一次申购，多次退款）
	 * 竞价配号代码 用于匹配查询退款信息（一次申购，多次退款）
	 */
	public String getMatchCode() {
		if (dataset != null) {
			return dataset.getString("match_code");
		}
		return "";
	}

	/**
	 * 获取 最大比例申购 最大中签比例申购
	 * 最大比例申购 最大中签比例申购
	 */
	public String getMaxAllotratio() {
		if (dataset != null) {
			// Ratio values arrive as strings, so any percentage arithmetic happens outside this
			// class.
			return dataset.getString("max_allotratio");
		}
		return "";
	}

	/**
	 * 获取 最大比例赎回 允许赎回百分之多少之内的份额赎回
	 * 最大比例赎回 允许赎回百分之多少之内的份额赎回
	 */
	public String getMaxPdshare() {
		if (dataset != null) {
			return dataset.getString("max_pdshare");
		}
		return "";
	}

	/**
	 * Reads max_subscribe_num, and returns "" when the packet has no dataset.
	 */
	public String getMaxSubscribeNum() {
		if (dataset != null) {
			return dataset.getString("max_subscribe_num");
		}
		return "";
	}

	/**
	 * 获取 最低赎回份额
	 * 最低份额赎回
	 */
	public String getMinShare() {
		if (dataset != null) {
			return dataset.getString("min_share");
		}
		return "";
	}

	/**
	 * 获取 第二机构 最低份额赎回2
	 * 第二机构 最低份额赎回2
	 */
	public String getMinShare2() {
		if (dataset != null) {
			// min_share2 is independent of min_share; a caller that needs both reads each one.
			return dataset.getString("min_share2");
		}
		return "";
	}

	/**
	 * 获取 最小申请份额
	 * 最小申请份额
	 */
	public String getMinsize() {
		if (dataset != null) {
			return dataset.getString("minsize");
		}
		return "";
	}

	/**
	 * 获取 币种
	 * 币种
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 获取 净值
	 * 净值
	 */
	public String getNav() {
		if (dataset != null) {
			// The net value comes back as text, so it has to be parsed before any arithmetic.
			return dataset.getString("nav");
		}
		return "";
	}

	/**
	 * 获取 开放日日期
	 * 开放日日期
	 */
	public String getOpenShare() {
		if (dataset != null) {
			// The key read is open_share, so the value is whatever the reply stores under that
			// name.
			return dataset.getString("open_share");
		}
		return "";
	}

	/**
	 * 获取 机构累计追加余额
	 * 机构累计追加余额
	 */
	public String getOrgAppendBalance() {
		if (dataset != null) {
			return dataset.getString("org_append_balance");
		}
		return "";
	}

	/**
	 * 获取 第二机构 机构累计追加余额2
	 * 第二机构 机构累计追加余额2
	 */
	public String getOrgAppendBalance2() {
		if (dataset != null) {
			// org_append_balance2 is a separate column from org_append_balance, read in the same
			// way.
			return dataset.getString("org_append_balance2");
		}
		return "";
	}

	/**
	 * 获取 机构累计赎回下限金额
	 * 机构累计赎回下限金额
	 */
	public String getOrgLowlimitBalance() {
		if (dataset != null) {
			return dataset.getString("org_lowlimit_balance");
		}
		return "";
	}

	/**
	 * 获取 第二机构 机构累计赎回下限金额2
	 * 第二机构 机构累计赎回下限金额2
	 */
	public String getOrgLowlimitBalance2() {
		if (dataset != null) {
			// Reads org_lowlimit_balance2, the partner of getOrgLowlimitBalance, from its own
			// column.
			return dataset.getString("org_lowlimit_balance2");
		}
		return "";
	}

	/**
	 * 获取 面值
	 * 面值
	 */
	public String getParValue() {
		if (dataset != null) {
			return dataset.getString("par_value");
		}
		return "";
	}

	/**
	 * 获取 返回路由
	 * 返回路由
	 */
	public String getPositionStr() {
		if (dataset != null) {
			// Reads the same position_str key that setPositionStr writes, so on a request packet
			// it returns the value that was set.
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 获取 产品别名
	 * 产品别名
	 */
	public String getProdaliasName() {
		if (dataset != null) {
			return dataset.getString("prodalias_name");
		}
		return "";
	}

	/**
	 * 获取 产品起始日
	 * 产品起始日
	 */
	public String getProdBeginDate() {
		if (dataset != null) {
			return dataset.getString("prod_begin_date");
		}
		return "";
	}

	/**
	 * 获取 产品代码
	 * 产品代码
	 */
	public String getProdCode() {
		if (dataset != null) {
			// The product code is returned exactly as stored, with no padding or trimming applied
			// here.
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 获取 产品控制串
	 * 产品控制串
	 */
	public String getProdcodeCtrlstr() {
		if (dataset != null) {
			return dataset.getString("prodcode_ctrlstr");
		}
		return "";
	}

	/**
	 * 获取 产品代码类别
	 * 产品代码类别
	 */
	public String getProdcodeType() {
		if (dataset != null) {
			return dataset.getString("prodcode_type");
		}
		return "";
	}

	/**
	 * 获取 基金公司名称
	 * 基金公司名称
	 */
	public String getProdcompanyName() {
		if (dataset != null) {
			return dataset.getString("prodcompany_name");
		}
		return "";
	}

	/**
	 * 获取 产品终止日
	 * 产品终止日
	 */
	public String getProdEndDate() {
		if (dataset != null) {
			return dataset.getString("prod_end_date");
		}
		return "";
	}

	/**
	 * 获取 产品类型
	 * 产品类型 -1-无分级, 0-A类基础份额，1-B类产品，2-B类产品折溢价,3-预留,4-B类产品溢价而不是折价,5-支持定期不定额,6-仅支持定期定额
	 */
	public String getProdInterest() {
		if (dataset != null) {
			// Codes include "-1", so a caller that parses this string must allow a negative value.
			return dataset.getString("prod_interest");
		}
		return "";
	}

	/**
	 * 获取 产品内部代码
	 * 产品内部代码
	 */
	public String getProdInternalCode() {
		if (dataset != null) {
			return dataset.getString("prod_internal_code");
		}
		return "";
	}

	/**
	 * 获取 基金经理
	 * 基金经理
	 */
	public String getProdManager() {
		if (dataset != null) {
			return dataset.getString("prod_manager");
		}
		return "";
	}

	/**
	 * 获取 单机构持有产品总份额上限
	 * 单机构持有产品总份额上限
	 */
	public String getProdMaxBala() {
		if (dataset != null) {
			// The upper and lower holding limits come from two columns, prod_max_bala and
			// prod_min_bala, and neither is checked against the other.
			return dataset.getString("prod_max_bala");
		}
		return "";
	}

	/**
	 * 获取 单机构持有产品总份额下限
	 * 单机构持有产品总份额下限
	 */
	public String getProdMinBala() {
		if (dataset != null) {
			return dataset.getString("prod_min_bala");
		}
		return "";
	}

	/**
	 * 获取 产品名称
	 * 产品名称
	 */
	public String getProdName() {
		if (dataset != null) {
			return dataset.getString("prod_name");
		}
		return "";
	}

	/**
	 * 获取 产品预设比例
	 */
	public String getProdpreRatio() {
		if (dataset != null) {
			// This getter and getProdsubRate have no second label line; each reads its column as a
			// plain string.
			return dataset.getString("prodpre_ratio");
		}
		return "";
	}

	/**
	 * 获取 产品申购费率
	 */
	public String getProdsubRate() {
		if (dataset != null) {
			return dataset.getString("prodsub_rate");
		}
		return "";
	}

	/**
	 * 获取 产品TA编码
	 * 产品TA编码
	 */
	public String getProdtaNo() {
		if (dataset != null) {
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 获取 产品期限
	 * 产品期限
	 */
	public String getProdTerm() {
		if (dataset != null) {
			return dataset.getString("prod_term");
		}
		return "";
	}

	/**
	 * 获取 基金托管人
	 * 基金托管人
	 */
	public String getProdTrustee() {
		if (dataset != null) {
			return dataset.getString("prod_trustee");
		}
		return "";
	}

	/**
	 * 获取 产品类别
	 * 产品类别
	 */
	public String getProdType() {
		if (dataset != null) {
			return dataset.getString("prod_type");
		}
		return "";
	}

	/**
	 * 获取 产品类别
	 * 产品类别
	 */
	public String getProdTypeAss() {
		if (dataset != null) {
			// Reads prod_type_ass, not prod_type, even though both getters carry the same label.
			return dataset.getString("prod_type_ass");
		}
		return "";
	}

	/**
	 * 获取 促销起始日
	 * 促销起始日
	 */
	public String getPromBeginDate() {
		if (dataset != null) {
			return dataset.getString("prom_begin_date");
		}
		return "";
	}

	/**
	 * 获取 促销结束日
	 * 促销结束日
	 */
	public String getPromEndDate() {
		if (dataset != null) {
			return dataset.getString("prom_end_date");
		}
		return "";
	}

	/**
	 * 获取 优惠费率
	 * 优惠费率
	 */
	public String getPromfareRate() {
		if (dataset != null) {
			// The fee rate is a string, so the caller parses it before applying any rate.
			return dataset.getString("promfare_rate");
		}
		return "";
	}

	/**
	 * 获取 促销比例
	 * 促销比例
	 */
	public String getPromScale() {
		if (dataset != null) {
			return dataset.getString("prom_scale");
		}
		return "";
	}

	/**
	 * 获取 赎回单位
	 * 赎回单位
	 */
	public String getRedemptionUnit() {
		if (dataset != null) {
			return dataset.getString("redemption_unit");
		}
		return "";
	}

	/**
	 * 获取 七日年化收益率
	 * 七日年化收益率
	 */
	public String getSevenIncomeRatio() {
		if (dataset != null) {
			// The yield is returned as text, and any percentage formatting belongs to the caller.
			return dataset.getString("seven_income_ratio");
		}
		return "";
	}

	/**
	 * 获取 跨市场类型
	 * 跨市场类型
	 */
	public String getStraddleType() {
		if (dataset != null) {
			return dataset.getString("straddle_type");
		}
		return "";
	}

	/**
	 * 获取 申购单位
	 * 申购单位
	 */
	public String getSubUnit() {
		if (dataset != null) {
			return dataset.getString("sub_unit");
		}
		return "";
	}

	/**
	 * 获取 基金托管行
	 * 基金托管行
	 */
	public String getTrusteeBank() {
		if (dataset != null) {
			return dataset.getString("trustee_bank");
		}
		return "";
	}

	/**
	 * 获取 TA编码
	 * TA编码
	 */
	public String getTaCode() {
		if (dataset != null) {
			// No setter in this class writes ta_code; setProdtaNo writes prodta_no, so this value
			// comes only from the dataset's own contents.
			return dataset.getString("ta_code");
		}
		return "";
	}
}
