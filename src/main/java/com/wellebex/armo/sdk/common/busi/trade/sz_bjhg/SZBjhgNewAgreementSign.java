/*
 * Builds a TradePacket for its own function identifier. Setters write string values into named
 * columns of the inherited dataset and append a first row only when the dataset is empty. The
 * single getter reads op_remark back, a column no setter here writes. With a null dataset the
 * setters drop their values and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.sz_bjhg;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title: 深圳报价回购协议签约</p>
 */

public class SZBjhgNewAgreementSign extends TradePacket {

	/**
	 * Identifier given to TradePacket by both constructors; it sits next to the 28524 used by
	 * SZBjhgNewAgreementQuery but is distinct from it.
	 */
	public static final int functionId181 = 28523;

    public SZBjhgNewAgreementSign(byte[] bytes) {
        super(bytes);
        // Runs after super(bytes), giving packets built from bytes the same identifier as new
        // ones.
        setFunctionId(functionId181);
    }

    public SZBjhgNewAgreementSign(){
        super(functionId181);
    }

    /**
     * 操作
     */
    public void setActionIn(String action_in) {
        if (this.dataset != null) {
             // Setters may be called in any order: whichever runs first on an empty dataset
             // appends the row, and later ones find a count of 1 and append nothing.
             this.dataset.addColumn("action_in");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("action_in", action_in);
        }
    }

    /**
     * 协议分类
     */
    public void setAgreementType(String agreement_type) {
        if (this.dataset != null) {
             this.dataset.addColumn("agreement_type");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("agreement_type", agreement_type);
        }
    }

    /**
     * 成份代码
     */
    public void setComponentCode(String component_code) {
        if (this.dataset != null) {
             this.dataset.addColumn("component_code");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("component_code", component_code);
        }
    }

    /**
     * 交易所类型
     */
    @Override
    public void setExchangeType(String exchange_type) {
        if (this.dataset != null) {
             // Overrides the inherited setter with the dataset-backed version that every setter
             // here uses.
             this.dataset.addColumn("exchange_type");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    /**
     * 留存资金
     */
    public void setReserveBalance(String reserve_balance) {
        if (this.dataset != null) {
             // The balance is passed as a string, so no numeric parsing or rounding happens here.
             this.dataset.addColumn("reserve_balance");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("reserve_balance", reserve_balance);
        }
    }

    /**
     * 股东帐号
     */
    public void setStockAccount(String stock_account) {
        if (this.dataset != null) {
             this.dataset.addColumn("stock_account");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("stock_account", stock_account);
        }
    }

    /**
     * 证券代码
     */
    public void setStockCode(String stock_code) {
        if (this.dataset != null) {
             this.dataset.addColumn("stock_code");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * 风险揭示书签署日
     */
    public void setSubRiskDate(String sub_risk_date) {
        if (this.dataset != null) {
             // The date string is stored unchanged; its format is not checked.
             this.dataset.addColumn("sub_risk_date");
              if (this.dataset.getRowCount() == 0) {
                  this.dataset.appendRow();
              }
            this.dataset.updateString("sub_risk_date", sub_risk_date);
        }
    }

    /**
     * 操作备注
     */
    public String getOpRemark() {
    	if (dataset != null) {
    		// op_remark is the only value this class reads; it comes from dataset contents filled
    		// by something other than these setters.
    		return dataset.getString("op_remark");
        }
        return "";
    }

}
