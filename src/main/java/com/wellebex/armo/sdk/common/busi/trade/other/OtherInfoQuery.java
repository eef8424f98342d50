/*
 * Sends a contract code and futures account under function number 1510 and reads back contract
 * attributes such as units, price step, exchange and stop flag. Both setters write into the single
 * row of the dataset inherited from OtherTradeMarketPacket, appending that row only when none
 * exists. Each getter returns the named column through getString, or an empty string when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * <p>
 *
 *           1510
 *
 * </p>
 */
public class OtherInfoQuery extends OtherTradeMarketPacket {
    /**
     * 功能号
     */
    public static final int functionId = 1510;

    public OtherInfoQuery(byte[] src) {
        super(src);
        // Like the other packets here, the function number is the literal 1510 rather than
        // functionId, applied after the superclass constructor has consumed src.
        setFunctionId(1510);
    }

    /**
     * 创建一个空的包用于数据发送
     */
    public OtherInfoQuery() {
        super(1510);
    }

    /**
     * 投入子字段"合约代码"的值
     */
    public void setContractCode(String contract_code) {
        // A null dataset turns the setter into a no-op, so the contract code is dropped with no
        // error.
        if (dataset != null) {
            dataset.addColumn("contract_code");

            // Whichever setter runs first on an empty dataset appends the row; the other reuses
            // it.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("contract_code", contract_code);
        }
    }

    /**
     * 投入子字段"期货资金账号"的值
     */
    public void setFuturesAccount(String futures_account) {
        if (dataset != null) {
            dataset.addColumn("futures_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("futures_account", futures_account);
        }
    }

    /**
     * 取投出子字段"每手数"的值
     */
    public String getAmountPerHand() {
        if (dataset != null) {
            return dataset.getString("amount_per_hand");
        }

        return "";
    }

    /**
     * 取投出子字段"合约代码"的值
     */
    public String getContractCode() {
        // contract_code is both set and read, so on an outgoing packet this returns the column
        // setContractCode wrote, through getString.
        if (dataset != null) {
            return dataset.getString("contract_code");
        }

        return "";
    }

    /**
     * 取投出子字段"合约简称"的值
     */
    public String getContractName() {
        if (dataset != null) {
            return dataset.getString("contract_name");
        }

        return "";
    }

    /**
     * 取投出子字段"合约类型"的值
     */
    public String getContractType() {
        if (dataset != null) {
            return dataset.getString("contract_type");
        }

        return "";
    }

    /**
     * 取投出子字段"浮亏单位"的值
     */
    public String getDropUnit() {
        if (dataset != null) {
            return dataset.getString("drop_unit");
        }

        return "";
    }

    /**
     * 取投出子字段"交易所名称"的值
     */
    public String getExchangeName() {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        }

        return "";
    }

    /**
     * 取投出子字段"交易所类型"的值
     */
    public String getFutuExchType() {
        if (dataset != null) {
            return dataset.getString("futu_exch_type");
        }

        return "";
    }

    /**
     * 取投出子字段"最小报价单位"的值
     */
    public String getFutuPriceStep() {
        if (dataset != null) {
            return dataset.getString("futu_price_step");
        }

        return "";
    }

    /**
     * 取投出子字段"报告单位"的值
     */
    public String getFutuReportUnit() {
        if (dataset != null) {
            return dataset.getString("futu_report_unit");
        }

        return "";
    }

    /**
     * 取投出子字段"购持单位"的值
     */
    public String getHoldUnit() {
        if (dataset != null) {
            // hold_unit, unit_name and price_unit are separate columns; all units come back as
            // strings, and converting them is up to the caller.
            return dataset.getString("hold_unit");
        }

        return "";
    }

    /**
     * 取投出子字段"报价单位"的值
     */
    public String getPriceUnit() {
        if (dataset != null) {
            return dataset.getString("price_unit");
        }

        return "";
    }

    /**
     * 取投出子字段"停牌标志"的值
     */
    public String getStopFlag() {
        if (dataset != null) {
            return dataset.getString("stop_flag");
        }

        return "";
    }

    /**
     * 取投出子字段"数量单位"的值
     */
    public String getUnitName() {
        if (dataset != null) {
            // Like every getter here, an empty string can mean a null dataset or an empty column;
            // the caller cannot tell which.
            return dataset.getString("unit_name");
        }

        return "";
    }
}
