/*
 * Sends a contract code and futures account under function number 1002 and reads contract details
 * back, all through the dataset inherited from OtherTradeMarketPacket. The first setter appends
 * the row and both setters write into it. Getters read named columns and fall back to an empty
 * string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * <p>
 *
 *           1002
 *
 * </p>
 */
public class OtherCodeCheckPacket extends OtherTradeMarketPacket {
    /**
     * 功能号
     */
    public static final int functionId = 1002;

    public OtherCodeCheckPacket(byte[] src) {
        super(src);
        // As in the other packets here, the literal 1002 is used instead of functionId, so both
        // constructors must be kept in step with the constant by hand.
        setFunctionId(1002);
    }

    /**
     * 创建一个空的包用于数据发送
     */
    public OtherCodeCheckPacket() {
        super(1002);
    }

    /**
     * 投入子字段"合约代码"的值
     */
    public void setContractCode(String contract_code) {
        if (dataset != null) {
            dataset.addColumn("contract_code");

            // The first of the two setters to run on an empty dataset appends the row; the second
            // finds it there and adds none.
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
     * 取投出子字段"合约代码"的值
     */
    public String getContractCode() {
        if (dataset != null) {
            // contract_code has both a setter and a getter, so on an outgoing packet this reads
            // the same column that setContractCode wrote.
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
     * 取投出子字段"报价单位"的值
     */
    public String getPriceUnit() {
        if (dataset != null) {
            return dataset.getString("price_unit");
        }

        return "";
    }

    /**
     * 取投出子字段"数量单位"的值
     */
    public String getUnitName() {
        if (dataset != null) {
            return dataset.getString("unit_name");
        }

        return "";
    }
}
