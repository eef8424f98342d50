/*
 * Builds the function 9127 request from entrust amount, entrust_bs, entrust_oc, exchange type,
 * fund account, option account and option code, and reads notice_info from the reply. Each setter
 * adds its column, appends a row only when the dataset is empty and writes the string. With no
 * dataset every setter does nothing and getNoticeInfo returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

public class OptionSubAmountWarnPacket extends OptionTradePacket {
    /**
     * Sets function id 9127 after the bytes are passed up, matching the no-argument constructor.
     */
    public OptionSubAmountWarnPacket(byte bytes[])
    {
        super(bytes);
        setFunctionId(9127);
    }

    public OptionSubAmountWarnPacket()
    {
        super(9127);
    }

    /**
     * entrust_amount is stored as a string with no numeric check, so a malformed amount reaches
     * the dataset unchanged.
     */
    public void setEntrustAmount(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("entrust_amount");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_amount", s);
        }
    }

    public void setEntrustBs(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("entrust_bs");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_bs", s);
        }
    }

    public void setEntrustOc(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("entrust_oc");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_oc", s);
        }
    }

    /**
     * Overrides the inherited setter to write exchange_type into this packet's dataset.
     */
    @Override
    public void setExchangeType(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type", s);
        }
    }

    public void setFundAccountOpt(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("fund_account_opt");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("fund_account_opt", s);
        }
    }

    public void setOptionAccount(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("option_account");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("option_account", s);
        }
    }

    public void setOptionCode(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("option_code");
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("option_code", s);
        }
    }

    public String getNoticeInfo()
    {
        if(dataset != null)
            return dataset.getString("notice_info");
        else
            return "";
    }

    /**
     * Equals the 9127 literal in both constructors, which do not read it.
     */
    public static final int FUNCTION_ID = 9127;
}
