/*
 * Wraps function 7762. Four setters write entrust_prop, exchange_type, stock_account and
 * stock_code into the inherited dataset. Each adds its column, appends a row when there are none,
 * and then writes. A long list of getters reads values back, including price limits, amounts,
 * balances, notice fields and error fields. Every getter returns an empty string when there is no
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKCodeInConfirmPacket extends TradePacket
{
    public static final int functionId = 7762;

    /**
     * The bytes reach the parent constructor first, and only then is the ID set to 7762.
     */
    public HKCodeInConfirmPacket(byte bytes[])
    {
        super(bytes);
        setFunctionId(7762);
    }

    /**
     * Creates an empty packet carrying the ID and no columns yet.
     */
    public HKCodeInConfirmPacket()
    {
        super(7762);
    }

    /**
     * Adds entrust_prop, creates the first row if the table is empty, and writes the string; with
     * no dataset it does nothing.
     */
    public void setEntrustProp(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("entrust_prop");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("entrust_prop", s);
        }
    }

    /**
     * Overrides the TradePacket setter so exchange_type lands in this packet's dataset like the
     * other three fields.
     */
    @Override
    public void setExchangeType(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("exchange_type");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", s);
        }
    }

    public void setStockAccount(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("stock_account");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", s);
        }
    }

    /**
     * stock_code is written as given, and this class does not check its format.
     */
    public void setStockCode(String s)
    {
        if(dataset != null)
        {
            dataset.addColumn("stock_code");
            if(dataset.getRowCount() == 0)
            {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", s);
        }
    }

    /**
     * 每手数量
     */
    public String getAmountPerHand()
    {
        // Gives an empty string when dataset is null; otherwise it gives the amount_per_hand value
        // as stored.
        if(dataset != null)
        {
            return dataset.getString("amount_per_hand");
        } else
        {
            return "";
        }
    }

    /**
     * Reads branch_no as a string, which is empty when there is no dataset.
     */
    public String getBranchNo()
    {
        if(dataset != null)
        {
            return dataset.getString("branch_no");
        } else
        {
            return "";
        }
    }

    /**
     * 成本价
     */
    public String getCostPrice()
    {
        if(dataset != null)
        {
            return dataset.getString("cost_price");
        } else
        {
            return "";
        }
    }

    /**
     * 退市日期
     */
    public String getDelistDate()
    {
        if(dataset != null)
        {
            return dataset.getString("delist_date");
        } else
        {
            return "";
        }
    }

    /**
     * 退市标志
     */
    public String getDelistFlag()
    {
        if(dataset != null)
        {
            return dataset.getString("delist_flag");
        } else
        {
            return "";
        }
    }

    /**
     * 跌停价
     */
    public String getDownPrice()
    {
        // The down and up price limits are separate strings, and nothing here checks that one is
        // below the other.
        if(dataset != null)
        {
            return dataset.getString("down_price");
        } else
        {
            return "";
        }
    }

    /**
     * 可买数量
     */
    public String getEnableAmount()
    {
        if(dataset != null)
        {
            return dataset.getString("enable_amount");
        } else
        {
            return "";
        }
    }

    /**
     * 可用金额
     */
    public String getEnableBalance()
    {
        if(dataset != null)
        {
            return dataset.getString("enable_balance");
        } else
        {
            return "";
        }
    }

    /**
     * Overrides the TradePacket accessor to read error_info from this dataset without calling the
     * parent version; with no dataset it returns an empty string.
     */
    @Override
    public String getErrorInfo()
    {
        if(dataset != null)
        {
            return dataset.getString("error_info");
        } else
        {
            return "";
        }
    }

    /**
     * Reads the error_no column as a raw string; it is not compared with any code here.
     */
    public String getErrorNo105()
    {
        if(dataset != null)
        {
            return dataset.getString("error_no");
        } else
        {
            return "";
        }
    }

    /**
     * Reads exchange_type, the same column setExchangeType writes.
     */
    public String getExchangeType()
    {
        if(dataset != null)
        {
            return dataset.getString("exchange_type");
        } else
        {
            return "";
        }
    }

    /**
     * 资金账号
     */
    @Override
    public String getFundAccount()
    {
        // Overrides the TradePacket accessor so fund_account is taken from this dataset.
        if(dataset != null)
        {
            return dataset.getString("fund_account");
        } else
        {
            return "";
        }
    }

    /**
     * Returns high_amount exactly as stored.
     */
    public String getHighAmount()
    {
        if(dataset != null)
        {
            return dataset.getString("high_amount");
        } else
        {
            return "";
        }
    }

    /**
     * 最新价
     */
    public String getLastPrice()
    {
        if(dataset != null)
        {
            return dataset.getString("last_price");
        } else
        {
            return "";
        }
    }

    /**
     * Returns low_amount exactly as stored.
     */
    public String getLowAmount()
    {
        if(dataset != null)
        {
            return dataset.getString("low_amount");
        } else
        {
            return "";
        }
    }

    /**
     * 币种
     */
    public String getMoneyType()
    {
        if(dataset != null)
        {
            return dataset.getString("money_type");
        } else
        {
            return "";
        }
    }

    /**
     * notice_info and notice_no are read as two independent columns.
     */
    public String getNoticeInfo()
    {
        if(dataset != null)
        {
            return dataset.getString("notice_info");
        } else
        {
            return "";
        }
    }

    public String getNoticeNo()
    {
        if(dataset != null)
        {
            return dataset.getString("notice_no");
        } else
        {
            return "";
        }
    }

    /**
     * 面值
     */
    public String getParValue()
    {
        if(dataset != null)
        {
            return dataset.getString("par_value");
        } else
        {
            return "";
        }
    }

    /**
     * Reads stock_account, the column setStockAccount writes.
     */
    public String getStockAccount()
    {
        if(dataset != null)
        {
            return dataset.getString("stock_account");
        } else
        {
            return "";
        }
    }

    /**
     * Reads stock_code, the column setStockCode writes.
     */
    public String getStockCode()
    {
        if(dataset != null)
        {
            return dataset.getString("stock_code");
        } else
        {
            return "";
        }
    }

    public String getStockInterest()
    {
        if(dataset != null)
        {
            return dataset.getString("stock_interest");
        } else
        {
            return "";
        }
    }

    public String getStockName()
    {
        if(dataset != null)
        {
            return dataset.getString("stock_name");
        } else
        {
            return "";
        }
    }

    /**
     * 股票类型
     */
    public String getStockType()
    {
        if(dataset != null)
        {
            return dataset.getString("stock_type");
        } else
        {
            return "";
        }
    }

    /**
     * transmit_amount is returned unchanged as a string.
     */
    public String getTransmitAmount()
    {
        if(dataset != null)
        {
            return dataset.getString("transmit_amount");
        } else
        {
            return "";
        }
    }

    /**
     * 涨停价
     */
    public String getUpPrice()
    {
        if(dataset != null)
        {
            return dataset.getString("up_price");
        } else
        {
            return "";
        }
    }
}
