/*
 * Wraps a MarginTradePacket tagged with function id 700, with five setters for request columns and
 * many getters for reply columns. Each setter adds its column, appends the first row only when the
 * dataset has none, and writes the value. Each getter reads one column by name. All of them go
 * through the inherited dataset field: setters do nothing and getters return an empty string when
 * it is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinEntrustCodePacket extends MarginTradePacket
{
    /**
     * Equal to the literal both constructors use; all three have to change together.
     */
    public static final int FUNCTION_ID = 700;

    /**
     * Builds from received bytes via the superclass, then sets function id 700 as the last step of
     * construction.
     */
    public MarginFinEntrustCodePacket(byte[] buf)
    {
        super(buf);
        setFunctionId(700);
    }

    public MarginFinEntrustCodePacket()
    {
        super(700);
    }

    /**
     * Follows the shared setter steps for debit_source; calling it first on an empty dataset is
     * what creates the single row the later setters write into.
     */
    public void setDebitSource(String debit_source)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("debit_source");
            // Guards the append so that repeated or differently ordered setter calls never add
            // extra rows.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("debit_source", debit_source);
        }
    }

    public void setEntrustProp(String entrust_prop)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("entrust_prop");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("entrust_prop", entrust_prop);
        }
    }

    @Override
    public void setExchangeType(String exchange_type)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("exchange_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("exchange_type", exchange_type);
        }
    }

    public void setStockAccount(String stock_account)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("stock_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_account", stock_account);
        }
    }

    public void setStockCode(String stock_code)
    {
        if (dataset != null)
        {
            this.dataset.addColumn("stock_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString("stock_code", stock_code);
        }
    }

    /**
     * Start of the reply getters, each returning the named column as a string, or an empty string
     * when there is no dataset.
     */
    public String getBranchNo()
    {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }

    public String getCostPrice()
    {
        if (dataset != null) {
            return dataset.getString("cost_price");
        }
        return "";
    }

    public String getDownPrice()
    {
        if (dataset != null) {
            return dataset.getString("down_price");
        }
        return "";
    }

    public String getEnableAmount()
    {
        if (dataset != null) {
            return dataset.getString("enable_amount");
        }
        return "";
    }

    public String getEnableBalance()
    {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        return "";
    }

    /**
     * Override that reads error_info from this packet's dataset with the shared empty-string
     * fallback.
     */
    @Override
    public String getErrorInfo()
    {
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return "";
    }

    public String getErrorNo()
    {
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return "";
    }

    public String getExchangeName()
    {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        }
        return "";
    }

    public String getExchangeType()
    {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return "";
    }

    public String getFetchBalance()
    {
        if (dataset != null) {
            return dataset.getString("fetch_balance");
        }
        return "";
    }

    public String getFinanceDebit()
    {
        if (dataset != null) {
            return dataset.getString("finance_debit");
        }
        return "";
    }

    public String getFinanceMaxQuota()
    {
        if (dataset != null) {
            return dataset.getString("finance_max_quota");
        }
        return "";
    }

    @Override
    public String getFundAccount()
    {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    public String getHandFlag()
    {
        if (dataset != null) {
            return dataset.getString("hand_flag");
        }
        return "";
    }

    public String getIncomeBalance()
    {
        if (dataset != null) {
            return dataset.getString("income_balance");
        }
        return "";
    }

    public String getLastPrice()
    {
        if (dataset != null) {
            return dataset.getString("last_price");
        }
        return "";
    }

    public String getMoneyType()
    {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    public String getNoticeInfo()
    {
        if (dataset != null) {
            return dataset.getString("notice_info");
        }
        return "";
    }

    public String getNoticeNo()
    {
        if (dataset != null) {
            return dataset.getString("notice_no");
        }
        return "";
    }

    public String getStockAccount()
    {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return "";
    }

    public String getStockCode()
    {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return "";
    }

    public String getStockInterest()
    {
        if (dataset != null) {
            return dataset.getString("stock_interest");
        }
        return "";
    }

    public String getStockName()
    {
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return "";
    }

    public String getStockType()
    {
        if (dataset != null) {
            return dataset.getString("stock_type");
        }
        return "";
    }

    public String getTransmitAmount()
    {
        if (dataset != null) {
            return dataset.getString("transmit_amount");
        }
        return "";
    }

    /**
     * Last reply column, read like the others; a missing dataset yields an empty string, not null.
     */
    public String getUpPrice()
    {
        if (dataset != null) {
            return dataset.getString("up_price");
        }
        return "";
    }
}
