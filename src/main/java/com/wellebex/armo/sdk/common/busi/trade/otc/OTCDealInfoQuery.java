/*
 * Builds the request for function 13009 and reads its reply, keeping every field as a named string
 * column in the dataset inherited from TradePacket. Each setter adds its column, appends a row
 * only when the dataset has none, and writes its value with updateString. A packet filled only
 * through the setters therefore holds one row with all request fields, whatever order they were
 * set in. Each getter reads one column with getString and returns an empty string only when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 非现货成交查询
 */

public class OTCDealInfoQuery extends TradePacket

{

    /**
     * The constructors below repeat the literal 13009 rather than reading this constant, so
     * changing the id means editing all three places.
     */
    public static final int functionId125 = 13009;

    /**
     * Wraps an existing byte packet. Java requires super(reqpack) to run first, so the function id
     * can only be set after TradePacket has taken the bytes.
     */
    public OTCDealInfoQuery(byte[] reqpack)

    {

        super(reqpack);

        this.setFunctionId(13009);
    }

    public OTCDealInfoQuery()

    {

        // Passes the id to TradePacket's int constructor; no field is written until a setter is
        // called.
        super(13009);
    }

    /**
     * 交收方式
     */

    public void setDeliverType(java.lang.String deliverType)

    {

        // With a null dataset the call does nothing and raises no error, so the deliver type is
        // dropped silently.
        if (this.dataset != null)

        {

            // The column is added on every call, before the write, so this setter works whether it
            // is the first setter used or a later one.
            this.dataset.addColumn("deliver_type");

            // Only the first setter on an empty dataset appends a row; later ones see a count of 1
            // and reuse it. Example: setDeliverType then setEndDate on a new packet append one row
            // and write both deliver_type and end_date into it.
            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            // The argument, null included, goes to updateString unchanged; no trimming or
            // validation happens here.
            this.dataset.updateString("deliver_type", deliverType);

        }


    }

    /**
     * 结束日期
     */

    public void setEndDate(java.lang.String endDate)

    {

        // end_date uses the same add, ensure-row and write steps; nothing here checks it against
        // the start date.
        if (this.dataset != null)

        {

            this.dataset.addColumn("end_date");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("end_date", endDate);

        }


    }

    /**
     * 交易类别
     */

    public java.lang.String getExchangeType()

    {

        // Returns the exchange_type column. A null dataset gives "" rather than null, so callers
        // cannot tell a missing dataset from an empty field.
        if (this.dataset != null)

        {

            return this.dataset.getString("exchange_type");

        }

        else return "";


    }

    /**
     * 交易类别
     */

    @Override
    public void setExchangeType(java.lang.String exchangeType)

    {

        // Overrides TradePacket's setter so the value lands in this packet's exchange_type column,
        // the same column getExchangeType reads back.
        if (this.dataset != null)

        {

            this.dataset.addColumn("exchange_type");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("exchange_type", exchangeType);

        }


    }

    /**
     * 交收币种
     */

    public void setMoneyType(java.lang.String moneyType)

    {

        // This class has no getter for money_type; it is request-only.
        if (this.dataset != null)

        {

            this.dataset.addColumn("money_type");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("money_type", moneyType);

        }


    }

    /**
     * 当前上传或下载的位置字符串
     */

    public void setPositionStr(java.lang.String positionStr)

    {

        // position_str is written here and read back by getPositionStr, so the value a reply
        // returns can be handed to the next request through these two methods.
        if (this.dataset != null)

        {

            this.dataset.addColumn("position_str");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("position_str", positionStr);

        }


    }

    public java.lang.String getPositionStr()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("position_str");

        }

        else return "";


    }

    /**
     * 请求条数
     */

    public void setRequestNum(java.lang.String requestNum)

    {

        // The count travels as text; nothing here parses it, so a non-numeric string is passed on
        // unchanged.
        if (this.dataset != null)

        {

            this.dataset.addColumn("request_num");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("request_num", requestNum);

        }


    }

    /**
     * 开始日期
     */

    public void setStartDate(java.lang.String startDate)

    {

        // start_date follows the same steps; a second call writes into the same cell of the single
        // row again.
        if (this.dataset != null)

        {

            this.dataset.addColumn("start_date");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("start_date", startDate);

        }


    }

    /**
     * 股东代码
     */

    public void setStockAccount(java.lang.String stockAccount)

    {

        // stock_account and stock_code are the request columns that also have getters in this
        // class.
        if (this.dataset != null)

        {

            this.dataset.addColumn("stock_account");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("stock_account", stockAccount);

        }


    }

    public java.lang.String getStockAccount()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("stock_account");

        }

        else return "";


    }

    /**
     * 合约代码
     */

    public void setStockCode(java.lang.String stockCode)

    {

        if (this.dataset != null)

        {

            this.dataset.addColumn("stock_code");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("stock_code", stockCode);

        }


    }

    public java.lang.String getStockCode()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("stock_code");

        }

        else return "";


    }

    /**
     * stock_name has no setter here, so it is only ever read.
     */
    public java.lang.String getStockName()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("stock_name");

        }

        else return "";


    }

    /**
     * 成交编号
     */

    public java.lang.String getBusinessNo()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("business_no");

        }

        else return "";


    }

    /**
     * 成交时间
     */

    public java.lang.String getBusinessTime()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("business_time");

        }

        else return "";


    }

    /**
     * 委托编号
     */

    public java.lang.String getEntrustNo()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("entrust_no");

        }

        else return "";


    }

    /**
     * Reads business_flag as a raw string; this class gives it no further meaning.
     */
    public java.lang.String getBusinessFlag()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("business_flag");

        }

        else return "";


    }

    /**
     * 成交价格
     */

    public java.lang.String getBusinessPrice()

    {

        if (this.dataset != null)

        {

            // Prices come back as text, and turning them into numbers is left to the caller; the
            // "" returned for a null dataset would fail a plain numeric parse such as
            // Double.parseDouble.
            return this.dataset.getString("business_price");

        }

        else return "";


    }

    /**
     * 成交金额
     */

    public java.lang.String getBusinessBalance()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("business_balance");

        }

        else return "";


    }

    /**
     * 成交类别
     */

    public java.lang.String getBusinessType()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("business_type");

        }

        else return "";


    }

    /**
     * 本次成交量
     */

    public java.lang.String getOccurAmount()

    {

        if (this.dataset != null)

        {

            // occur_amount and occur_balance are fetched separately; nothing here relates one to
            // the other.
            return this.dataset.getString("occur_amount");

        }

        else return "";


    }

    /**
     * 本次成交额
     */

    public java.lang.String getOccurBalance()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("occur_balance");

        }

        else return "";


    }

    /**
     * 本次成交后合同量
     */

    public java.lang.String getPostAmount()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("post_amount");

        }

        else return "";


    }

    /**
     * 本次成交后资金余额
     */

    public java.lang.String getPostBalance()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("post_balance");

        }

        else return "";


    }

    /**
     * 报盘编号
     */

    public java.lang.String getReportNo()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("report_no");

        }

        else return "";


    }

    /**
     * 报盘时间
     */

    public java.lang.String getReportTime()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("report_time");

        }

        else return "";


    }

    /**
     * 委托买卖方向
     */

    public java.lang.String getEntrustBs()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("entrust_bs");

        }

        else return "";


    }

    /**
     * 席位代码
     */

    public java.lang.String getSeatNo()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("seat_no");

        }

        else return "";


    }

    /**
     * 手续费0
     */

    public java.lang.String getFare0()

    {

        if (this.dataset != null)

        {

            // Each fee column, fare0 to fare3 and farex, has its own getter; no total is computed
            // here.
            return this.dataset.getString("fare0");

        }

        else return "";


    }

    /**
     * 手续费1
     */

    public java.lang.String getFare1()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("fare1");

        }

        else return "";


    }

    /**
     * 手续费2
     */

    public java.lang.String getFare2()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("fare2");

        }

        else return "";


    }

    /**
     * 手续费3
     */

    public java.lang.String getFare3()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("fare3");

        }

        else return "";


    }

    public java.lang.String getFarex()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("farex");

        }

        else return "";


    }

    /**
     * 初始化日期
     */

    public java.lang.String getInitDate()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("init_date");

        }

        else return "";


    }

    /**
     * remark is reply-only in this class, unlike OTCEtcContractSign, which has a setter for it.
     */
    public java.lang.String getRemark()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("remark");

        }

        else return "";


    }

}
