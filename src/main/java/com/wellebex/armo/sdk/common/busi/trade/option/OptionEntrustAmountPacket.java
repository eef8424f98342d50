/*
 * Builds the packet for function 9110. Setters fill one request row with exchange type, account,
 * contract, order property, open/close and covered flags, price and direction. The single getter
 * reads enable_amount from the reply. A null dataset makes the getter return an empty string and
 * makes the setters do nothing. Each setter appends a row only when none exists, so the order in
 * which they are called does not matter.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionEntrustAmountPacket extends OptionTradePacket {
    /**
     * 功能号,此处为9110
     */
    public static final int FUNCTION_ID = 9110;

    /**
     * The id is set after the parent has taken the buffer, so 9110 wins over whatever the parent
     * read.
     */
    public OptionEntrustAmountPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(FUNCTION_ID);
    }

    public OptionEntrustAmountPacket() {
        super(FUNCTION_ID);
    }

    /**
     * @return EnableAmount (可委托\取数量)
     */
    public String getEnableAmount() {
        // The only reply value this class exposes. It comes back as a string, unparsed, and as an
        // empty string when there is no dataset.
        if (dataset != null) {
            return dataset.getString("enable_amount");
        }
        return "";
    }

    /**
     * @param value (交易所类别)
     */
    @Override
    public void setExchangeType(String value) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                // Only a setter that finds no rows appends one. Later setters reuse that row, so
                // all request fields sit together.
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", value);
        }
    }

    /**
     * @param value (期权账户)
     */
    public void setOptionAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("option_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_account", value);
        }
    }

    /**
     * @param value (期权合约代码)
     */
    public void setOptionCode(String value) {
        if (dataset != null) {
            dataset.addColumn("option_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("option_code", value);
        }
    }

    /**
     * @param value (委托属性)
     */
    public void setEntrustProp(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_prop");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_prop", value);
        }
    }

    /**
     * @param value (开平标志)
     */
    public void setEntrustOc(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_oc");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_oc", value);
        }
    }

    /**
     * @param value (备兑标志)
     */
    public void setCoveredFlag(String value) {
        if (dataset != null) {
            dataset.addColumn("covered_flag");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("covered_flag", value);
        }
    }

    /**
     * @param value (委托价格)
     */
    public void setEntrustPrice(String value) {
        // The request carries a price but no quantity column. The quantity is what the reply
        // returns through getEnableAmount.
        if (dataset != null) {
            dataset.addColumn("entrust_price");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_price", value);
        }
    }

    /**
     * @param value (买卖方向)
     */
    public void setEntrustBs(String value) {
        // Last setter; it uses the same add-column, ensure-row, update sequence and silently does
        // nothing when the dataset is null.
        if (dataset != null) {
            dataset.addColumn("entrust_bs");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_bs", value);
        }
    }
}
