/*
 * Builds the function 395 request for one option's quote and reads the reply. setExchangeType and
 * setOptionCode write their columns into a dataset row created on first use. The getters then read
 * trade amount and balance, open, high, low, close and last prices, and five levels each of buy
 * and sale price and amount. Every getter returns the column as a string, or an empty string when
 * there is no dataset, so prices are never parsed here.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

//
//  类别：库 
// 功能：委托合约行情
//
public class OptionQuoteQuery extends OptionTradePacket {
    /**
     * Passes received bytes to OptionTradePacket, which sets system id 18, then sets function id
     * 395.
     */
    public OptionQuoteQuery(byte bytes[])
    {
        super(bytes);
        setFunctionId(395);
    }

    //构造函数   
    public OptionQuoteQuery()
    {
        // System id 18 comes from OptionTradePacket; 395 is the function id.
        super(395);
    }

    //设置交易所类别设置
    @Override
    public void setExchangeType(String s)
    {
        // Overrides the inherited setter; the value goes into the exchange_type column and is
        // dropped when there is no dataset.
        if(dataset != null)
        {
            dataset.addColumn("exchange_type");
            // Only the first setter on an empty dataset appends a row, so setting exchange type
            // and option code in either order never adds a second row.
            if(dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type", s);
        }
    }

    //设置期权代码   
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

    public String getBusinessAmount()
    {
        if(dataset != null)
            return dataset.getString("business_amount");
        else
            return "";
    }

    public String getBusinessBalance()
    {
        if(dataset != null)
            return dataset.getString("business_balance");
        else
            return "";
    }

    /**
     * Depth levels are separate columns numbered 1 to 5, buy_amount1 through buy_amount5; nothing
     * here loops over levels, so adding a level means a new column name and a new getter.
     */
    public String getBuyAmount1()
    {
        if(dataset != null)
            return dataset.getString("buy_amount1");
        else
            return "";
    }

    public String getBuyAmount2()
    {
        if(dataset != null)
            return dataset.getString("buy_amount2");
        else
            return "";
    }

    public String getBuyAmount3()
    {
        if(dataset != null)
            return dataset.getString("buy_amount3");
        else
            return "";
    }

    public String getBuyAmount4()
    {
        if(dataset != null)
            return dataset.getString("buy_amount4");
        else
            return "";
    }

    public String getBuyAmount5()
    {
        if(dataset != null)
            return dataset.getString("buy_amount5");
        else
            return "";
    }

    /**
     * Each buy_priceN pairs with the buy_amountN of the same number; both are returned as raw
     * strings.
     */
    public String getBuyPrice1()
    {
        if(dataset != null)
            return dataset.getString("buy_price1");
        else
            return "";
    }

    public String getBuyPrice2()
    {
        if(dataset != null)
            return dataset.getString("buy_price2");
        else
            return "";
    }

    public String getBuyPrice3()
    {
        if(dataset != null)
            return dataset.getString("buy_price3");
        else
            return "";
    }

    public String getBuyPrice4()
    {
        if(dataset != null)
            return dataset.getString("buy_price4");
        else
            return "";
    }

    public String getBuyPrice5()
    {
        if(dataset != null)
            return dataset.getString("buy_price5");
        else
            return "";
    }

    public String getClosePrice()
    {
        if(dataset != null)
            return dataset.getString("close_price");
        else
            return "";
    }

    public String getHighPrice()
    {
        if(dataset != null)
            return dataset.getString("high_price");
        else
            return "";
    }

    public String getLastPrice()
    {
        if(dataset != null)
            return dataset.getString("last_price");
        else
            return "";
    }

    public String getLowPrice()
    {
        if(dataset != null)
            return dataset.getString("low_price");
        else
            return "";
    }

    public String getOpenPrice()
    {
        if(dataset != null)
            return dataset.getString("open_price");
        else
            return "";
    }

    public String getOptionName()
    {
        if(dataset != null)
            return dataset.getString("option_name");
        else
            return "";
    }

    /**
     * sale_amountN and sale_priceN mirror the buy columns for the same five levels.
     */
    public String getSaleAmount1()
    {
        if(dataset != null)
            return dataset.getString("sale_amount1");
        else
            return "";
    }

    public String getSaleAmount2()
    {
        if(dataset != null)
            return dataset.getString("sale_amount2");
        else
            return "";
    }

    public String getSaleAmount3()
    {
        if(dataset != null)
            return dataset.getString("sale_amount3");
        else
            return "";
    }

    public String getSaleAmount4()
    {
        if(dataset != null)
            return dataset.getString("sale_amount4");
        else
            return "";
    }

    public String getSaleAmount5()
    {
        if(dataset != null)
            return dataset.getString("sale_amount5");
        else
            return "";
    }

    public String getSalePrice1()
    {
        if(dataset != null)
            return dataset.getString("sale_price1");
        else
            return "";
    }

    public String getSalePrice2()
    {
        if(dataset != null)
            return dataset.getString("sale_price2");
        else
            return "";
    }

    public String getSalePrice3()
    {
        if(dataset != null)
            return dataset.getString("sale_price3");
        else
            return "";
    }

    public String getSalePrice4()
    {
        if(dataset != null)
            return dataset.getString("sale_price4");
        else
            return "";
    }

    public String getSalePrice5()
    {
        if(dataset != null)
            return dataset.getString("sale_price5");
        else
            return "";
    }

    /**
     * Kept equal to the 395 literal in both constructors, which do not read it.
     */
    public static final int FUNCTION_ID = 395;
}
