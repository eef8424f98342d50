package com.wellebex.armo.sdk.common.busi.trade.option;

/**
 * Packet for function 9127; all request fields go into one row and the reply returns notice_info.
 */
public class OptionSubAmountWarnPacket extends OptionTradePacket {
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
     * The amount is sent as a string; no numeric check is made here.
     */
    public void setEntrustAmount(String s)
    {
        if(data != null)
        {
            data.insertField("entrust_amount");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("entrust_amount", s);
        }
    }

    public void setEntrustBs(String s)
    {
        if(data != null)
        {
            data.insertField("entrust_bs");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("entrust_bs", s);
        }
    }

    public void setEntrustOc(String s)
    {
        if(data != null)
        {
            data.insertField("entrust_oc");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("entrust_oc", s);
        }
    }

    /**
     * Same pattern as the other setters: declare the field, add a row if empty, then write;
     * nothing happens without a dataset.
     */
    @Override
    public void setExchangeType(String s)
    {
        if(data != null)
        {
            data.insertField("exchange_type");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("exchange_type", s);
        }
    }

    public void setFundAccountOpt(String s)
    {
        if(data != null)
        {
            data.insertField("fund_account_opt");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("fund_account_opt", s);
        }
    }

    public void setOptionAccount(String s)
    {
        if(data != null)
        {
            data.insertField("option_account");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("option_account", s);
        }
    }

    public void setOptionCode(String s)
    {
        if(data != null)
        {
            data.insertField("option_code");
            if(data.getRowCount() == 0)
                data.appendRow();
            data.updateString("option_code", s);
        }
    }

    /**
     * Returns an empty string when there is no dataset.
     */
    public String getNoticeInfo()
    {
        if(data != null)
            return data.getString("notice_info");
        else
            return "";
    }

    public static final int FUNCTION_ID = 9127;
}
