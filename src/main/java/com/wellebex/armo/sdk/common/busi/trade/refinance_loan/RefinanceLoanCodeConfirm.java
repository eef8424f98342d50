/*
 * Query packet on the general trade packet that sends a market and a stock code and reads back
 * many descriptive columns for that code. Its two setters add their column, append a row only when
 * the dataset is empty and write the value, doing nothing when there is no dataset. Each of the
 * getters reads one string column, covering prices, units, direction flags, notice text and
 * status, and returns an empty string when the dataset is null. No value is parsed or checked
 * here, so numbers such as up_price or par_value reach the caller as text.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * <p>Title:融券证券查询确认 </p>
 */
public class RefinanceLoanCodeConfirm extends TradePacket {
    /**
     * Function id handed to the superclass at construction.
     */
    public static final int FUNCTION_ID = 9000;	

    /**
     * Sets FUNCTION_ID after super(buff), so it is the last id assigned during construction.
     */
    public RefinanceLoanCodeConfirm(byte[] buff) {
        super(buff);
        setFunctionId(FUNCTION_ID);
    }

    public RefinanceLoanCodeConfirm() {
        super(FUNCTION_ID);
    }

    /**
     * 设置：交易市场
     */
    @Override
    public void setExchangeType(String exchangeType) {
        // Overrides the inherited setter; with a null dataset the market value is dropped
        // silently.
        if (this.dataset != null) {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * 设置：证券代码
     */
    public void setStockCode(String stockCode) {
        // Shares the row check with setExchangeType, so only the first setter called on an empty
        // dataset appends a row.
        if (this.dataset != null) {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", stockCode);
        }
    }


    /**
     * 获取：定价价格
     */
    public String getDefaultPrice() {
        // default_price and defaultprice_type are separate columns; nothing here ties the price to
        // its type.
        return this.dataset!=null?this.dataset.getString("default_price"):"";
    }

    /**
     * 获取：定价方式
     */
    public String getDefaultpriceType() {
        return this.dataset!=null?this.dataset.getString("defaultprice_type"):"";
    }

    /**
     * 获取：委托跌停价
     */
    public String getDownPrice() {
        return this.dataset!=null?this.dataset.getString("down_price"):"";
    }

    /**
     * 获取：交易市场
     */
    public String getExchangeType() {
        // Reads the same exchange_type column that setExchangeType writes, so on a locally built
        // packet it returns the value just set.
        return this.dataset!=null?this.dataset.getString("exchange_type"):"";
    }

    /**
     * 获取：资金方向
     */
    public String getFundDirection() {
        return this.dataset!=null?this.dataset.getString("fund_direction"):"";
    }

    /**
     * 获取：手标志
     */
    public String getHandFlag() {
        return this.dataset!=null?this.dataset.getString("hand_flag"):"";
    }

    /**
     * 获取：最新成交价
     */
    public String getLastPrice() {
        return this.dataset!=null?this.dataset.getString("last_price"):"";
    }

    /**
     * 获取：证券市值
     */
    public String getMarketValue() {
        return this.dataset!=null?this.dataset.getString("market_value"):"";
    }

    /**
     * 获取：货币类别
     */
    public String getMoneyType() {
        return this.dataset!=null?this.dataset.getString("money_type"):"";
    }

    /**
     * 获取：通告信息
     */
    public String getNoticeInfo() {
        return this.dataset!=null?this.dataset.getString("notice_info"):"";
    }

    /**
     * 获取：通告号码
     */
    public String getNoticeNo() {
        return this.dataset!=null?this.dataset.getString("notice_no"):"";
    }

    /**
     * 获取：面值
     */
    public String getParValue() {
        return this.dataset!=null?this.dataset.getString("par_value"):"";
    }

    /**
     * 获取：最小价格变动单位
     */
    public String getPriceStep() {
        return this.dataset!=null?this.dataset.getString("price_step"):"";
    }

    /**
     * 获取：申报单位
     */
    public String getReportUnit() {
        return this.dataset!=null?this.dataset.getString("report_unit"):"";
    }

    /**
     * 获取：状态
     */
    public String getStkcodeStatus() {
        return this.dataset!=null?this.dataset.getString("stkcode_status"):"";
    }

    /**
     * 获取：证券代码
     */
    public String getStockCode() {
        // Reads the stock_code column that setStockCode writes, so without other changes to the
        // dataset it returns the code that was sent.
        return this.dataset!=null?this.dataset.getString("stock_code"):"";
    }

    /**
     * 获取：证券方向
     */
    public String getStockDirection() {
        return this.dataset!=null?this.dataset.getString("stock_direction"):"";
    }

    /**
     * 获取：证券利息
     */
    public String getStockInterest() {
        return this.dataset!=null?this.dataset.getString("stock_interest"):"";
    }

    /**
     * 获取：证券名称
     */
    public String getStockName() {
        return this.dataset!=null?this.dataset.getString("stock_name"):"";
    }

    /**
     * 获取：证券类别
     */
    public String getStockType() {
        return this.dataset!=null?this.dataset.getString("stock_type"):"";
    }

    /**
     * 获取：库存单位
     */
    public String getStoreUnit() {
        return this.dataset!=null?this.dataset.getString("store_unit"):"";
    }

    /**
     * 获取：委托涨停价
     */
    public String getUpPrice() {
        // up_price and down_price come back as independent strings; no ordering between them is
        // checked here.
        return this.dataset!=null?this.dataset.getString("up_price"):"";
    }

}
