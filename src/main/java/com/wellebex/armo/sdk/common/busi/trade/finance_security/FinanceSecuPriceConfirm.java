/*
 * Builds a price-confirmation request from many counterparty, product and contact fields, and
 * reads two result columns back through the TradePacket dataset. Both constructors set FUNCTION_ID
 * as the function number. Every setter follows the same steps: skip if there is no dataset, add
 * the column, append a row only when there are none, then write the value. All fields therefore
 * share one row, whatever order they are set in. The two getters read entrust_no and init_date,
 * columns that no setter in this class writes, and return an empty string without a dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财价格确认
 */
public class FinanceSecuPriceConfirm extends TradePacket {

    /**
     * Function number set by both constructors.
     */
    public static final int FUNCTION_ID = 10492;

    /**
     * 构造函数
     * 
     * @param lpCache
     *            消息缓冲包数据
     */
    public FinanceSecuPriceConfirm(byte[] lpCache) {
        // Java requires the superclass call first, so setFunctionId follows it.
        super(lpCache);
        // Tags a packet built from a byte buffer with this class's function number.
        this.setFunctionId(FinanceSecuPriceConfirm.FUNCTION_ID);
    }

    /**
     * 构造函数
     */
    public FinanceSecuPriceConfirm() {
        // Passes the function number directly to the TradePacket constructor.
        super(FinanceSecuPriceConfirm.FUNCTION_ID);
    }

    /**
     * 设置 委托数量
     */
    public void setEntrustAmount(String strEntrustAmount) {
        // With a null dataset this setter, like every setter below, drops the value silently.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_amount");
            // Only an empty dataset gets a row. For example, with setEntrustAmount then
            // setEntrustPrice, the first call appends the row (count 0 to 1) and the second finds
            // one row and writes into it.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            // The amount is written as a string, and this class applies no numeric or range check.
            this.dataset.updateString("entrust_amount", strEntrustAmount);
        }
    }

    /**
     * 设置 委托价格
     */
    public void setEntrustPrice(String strEntrustPrice) {
        // The price is also passed as a string, with no format or sign check here.
        if (this.dataset != null) {
            this.dataset.addColumn("entrust_price");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_price", strEntrustPrice);
        }
    }

    /**
     * 设置 投资经理号
     */
    public void setInvPromiseNo(String strInvPromiseNo) {
        if (this.dataset != null) {
            this.dataset.addColumn("inv_promise_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("inv_promise_no", strInvPromiseNo);
        }
    }

    /**
     * 设置 数量单位
     */
    public void setLumpFlag(String strLumpFlag) {
        // The value is written under the lump_flag column.
        if (this.dataset != null) {
            this.dataset.addColumn("lump_flag");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("lump_flag", strLumpFlag);
        }
    }

    /**
     * 设置 交易对方席位
     */
    public void setOppoSeatno(String strOppoSeatno) {
        // The counterparty fields in the next setters are written independently, and nothing here
        // requires them to be set together.
        if (this.dataset != null) {
            this.dataset.addColumn("oppo_seatno");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("oppo_seatno", strOppoSeatno);
        }
    }

    /**
     * 设置 交易对方股东账号
     */
    public void setOppoStkaccount(String strOppoStkaccount) {
        if (this.dataset != null) {
            this.dataset.addColumn("oppo_stkaccount");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("oppo_stkaccount", strOppoStkaccount);
        }
    }

    /**
     * 设置 交易对方客户代码
     */
    public void setOtherClientId(String strOtherClientId) {
        if (this.dataset != null) {
            this.dataset.addColumn("other_client_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("other_client_id", strOtherClientId);
        }
    }

    /**
     * 设置 交易对方交易账号
     */
    public void setOtherTransaccount(String strOtherTransaccount) {
        if (this.dataset != null) {
            this.dataset.addColumn("other_transaccount");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("other_transaccount", strOtherTransaccount);
        }
    }

    /**
     * 设置 产品代码
     */
    public void setProdCode(String strProdCode) {
        // Writes prod_code with the same add-column, row-if-empty, write steps.
        if (this.dataset != null) {
            this.dataset.addColumn("prod_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prod_code", strProdCode);
        }
    }

    /**
     * 设置 产品经理号
     */
    public void setProdPromiseNo(String strProdPromiseNo) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_promise_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prod_promise_no", strProdPromiseNo);
        }
    }

    /**
     * 设置 产品属性
     */
    public void setProdProp(String strProdProp) {
        if (this.dataset != null) {
            this.dataset.addColumn("prod_prop");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prod_prop", strProdProp);
        }
    }

    /**
     * 设置 产品ta代码
     */
    public void setProdtaNo(String strProdtaNo) {
        if (this.dataset != null) {
            this.dataset.addColumn("prodta_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("prodta_no", strProdtaNo);
        }
    }

    /**
     * 设置 联系人
     */
    public void setRelationName(String strRelationName) {
        if (this.dataset != null) {
            this.dataset.addColumn("relation_name");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("relation_name", strRelationName);
        }
    }

    /**
     * 设置 联系电话
     */
    public void setRelationTel(String strRelationTel) {
        // The contact phone is stored exactly as passed, with no format check.
        if (this.dataset != null) {
            this.dataset.addColumn("relation_tel");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("relation_tel", strRelationTel);
        }
    }

    /**
     * 设置 股东帐号
     */
    public void setSecumAccount(String strSecumAccount) {
        if (this.dataset != null) {
            this.dataset.addColumn("secum_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("secum_account", strSecumAccount);
        }
    }

    /**
     * 设置 股东代码
     */
    public void setStockAccount(String strStockAccount) {
        if (this.dataset != null) {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", strStockAccount);
        }
    }

    /**
     * 设置 风险揭示书签署标志
     */
    public void setSubRiskFlag(String strSubRiskFlag) {
        // The flag value is passed through as given; this class checks no allowed values.
        if (this.dataset != null) {
            this.dataset.addColumn("sub_risk_flag");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("sub_risk_flag", strSubRiskFlag);
        }
    }

    /**
     * 设置 ta代码
     */
    public void setTaCode(String strTaCode) {
        if (this.dataset != null) {
            this.dataset.addColumn("ta_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("ta_code", strTaCode);
        }
    }

    /**
     * 设置 交易账号
     */
    public void setTradeAccount(String strTradeAccount) {
        if (this.dataset != null) {
            this.dataset.addColumn("trade_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("trade_account", strTradeAccount);
        }
    }

    /**
     * 设置 期效
     */
    public void setValidDate(String strValidDate) {
        // Writes valid_date as a raw string, with no date check.
        if (this.dataset != null) {
            this.dataset.addColumn("valid_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("valid_date", strValidDate);
        }
    }

    /**
     * 获取 委托编号
     */
    public String getEntrustNo() {
        // entrust_no is read but never set by this class, so on a packet the caller has only
        // filled in, the result comes from whatever the dataset holds for that name.
        if (this.dataset != null) {
            return this.dataset.getString("entrust_no");
        } else {
            return "";
        }
    }

    /**
     * 获取 系统日期
     */
    public String getInitDate() {
        // Returns init_date as a string, or an empty string when there is no dataset.
        if (this.dataset != null) {
            return this.dataset.getString("init_date");
        } else {
            return "";
        }
    }

}
