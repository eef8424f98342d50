package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗交易状态查询业务，封装了基本的get和move方法.
 *
 */
public class BlockTradeEntrustDealQuery extends TradePacket 
{
    /**
     * Keep in step with the literal 7725 used in both constructors.
     */
    public final static int SERVICE_NO = 7725;

    public BlockTradeEntrustDealQuery(byte[] bsData)
    {
        super(bsData);
        setServiceNo(7725);
    }

    public BlockTradeEntrustDealQuery()
    {
        super(7725);
    }

    public void setQueryType(String strQueryType)
    {
        if (dataset != null)
        {
            dataset.i("query_type");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("query_type",strQueryType);
        }
    }
    @Override
    public void setExchangeType(String strExchangeType)
    {
        if (dataset != null)
        {
            dataset.i("exchange_type");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("exchange_type",strExchangeType);
        }
    }
    public void setRequestNum(String strRequestNum)
    {
        if (dataset != null)
        {
            dataset.i("request_num");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("request_num",strRequestNum);
        }
    }
    public void setStockCode(String strStockCode)
    {
        if (dataset != null)
        {
            dataset.i("stock_code");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("stock_code",strStockCode);
        }
    }
    public void setStockAccount(String strStockAccount)
    {
        if (dataset != null)
        {
            dataset.i("stock_account");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("stock_account",strStockAccount);
        }
    }
    public void setRealStatusSet(String strRealStatusSet)
    {
        if (dataset != null)
        {
            dataset.i("real_status_set");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("real_status_set",strRealStatusSet);
        }
    }
    public void setSerialNo(String strSerialNo)
    {
        if (dataset != null)
        {
            dataset.i("serial_no");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("serial_no",strSerialNo);
        }
    }
    public void setEnEntrustProp(String strEnEntrustProp)
    {
        if (dataset != null)
        {
            dataset.i("en_entrust_prop");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("en_entrust_prop",strEnEntrustProp);
        }
    }
    /**
     * Written into the request under the same field name that getPositionStr reads from each reply
     * row.
     */
    public void setPositionStr(String strPositionStr)
    {
        if (dataset != null)
        {
            dataset.i("position_str");
            if (dataset.b() == 0)
                dataset.h();
            dataset.a("position_str",strPositionStr);
        }
    }
    public String getInitDate()
    {
        if (dataset != null)
            return dataset.e("init_date");
        return "";
    }
    public String getEntrustNo()
    {
        if (dataset != null)
            return dataset.e("entrust_no");
        return "";
    }
    public String getCurrDate()
    {
        if (dataset != null)
            return dataset.e("curr_date");
        return "";
    }
    public String getCurrTime()
    {
        if (dataset != null)
            return dataset.e("curr_time");
        return "";
    }
    /**
     * Same behaviour as the inherited version; it returns "" when there is no dataset.
     */
    @Override
    public String getClientId()
    {
        if (dataset != null)
            return dataset.e("client_id");
        return "";
    }
    public String getEntrustWayName()
    {
        if (dataset != null)
            return dataset.e("entrust_way_name");
        return "";
    }
    public String getEntrustDate()
    {
        if (dataset != null)
            return dataset.e("entrust_date");
        return "";
    }
    public String getEntrustTime()
    {
        if (dataset != null)
            return dataset.e("entrust_time");
        return "";
    }
    public String getBranchNo()
    {
        if (dataset != null)
            return dataset.e("branch_no");
        return "";
    }
    @Override
    public String getFundAccount()
    {
        if (dataset != null)
            return dataset.e("fund_account");
        return "";
    }
    public String getExchangeType()
    {
        if (dataset != null)
            return dataset.e("exchange_type");
        return "";
    }
    public String getStockAccount()
    {
        if (dataset != null)
            return dataset.e("stock_account");
        return "";
    }
    /**
     * Reads only stock_code, without the fund_code fallback that TradeQuery.getStockCode has.
     */
    public String getStockCode()
    {
        if (dataset != null)
            return dataset.e("stock_code");
        return "";
    }
    public String getStockName()
    {
        if (dataset != null)
            return dataset.e("stock_name");
        return "";
    }
    public String getEntrustType()
    {
        if (dataset != null)
            return dataset.e("entrust_type");
        return "";
    }
    public String getTypeName()
    {
        if (dataset != null)
            return dataset.e("type_name");
        return "";
    }
    public String getPropName()
    {
        if (dataset != null)
            return dataset.e("prop_name");
        return "";
    }
    public String getEntrustBs()
    {
        if (dataset != null)
            return dataset.e("entrust_bs");
        return "";
    }
    public String getBsName()
    {
        if (dataset != null)
            return dataset.e("bs_name");
        return "";
    }
    public String getRealStatus()
    {
        if (dataset != null)
            return dataset.e("real_status");
        return "";
    }
    public String getStatusName()
    {
        if (dataset != null)
            return dataset.e("status_name");
        return "";
    }
    public String getEntrustPrice()
    {
        if (dataset != null)
            return dataset.e("entrust_price");
        return "";
    }
    public String getEntrustAmount()
    {
        if (dataset != null)
            return dataset.e("entrust_amount");
        return "";
    }
    public String getBusinessAmount()
    {
        if (dataset != null)
            return dataset.e("business_amount");
        return "";
    }
    public String getBusinessPrice()
    {
        if (dataset != null)
            return dataset.e("business_price");
        return "";
    }
    public String getBusinessBalance()
    {
        if (dataset != null)
            return dataset.e("business_balance");
        return "";
    }
    public String getEntrustStatus()
    {
        if (dataset != null)
            return dataset.e("entrust_status");
        return "";
    }
    public String getRelationName()
    {
        if (dataset != null)
            return dataset.e("relation_name");
        return "";
    }
    public String getRelationTel()
    {
        if (dataset != null)
            return dataset.e("relation_tel");
        return "";
    }
    public String getCbpconferId()
    {
        if (dataset != null)
            return dataset.e("cbpconfer_id");
        return "";
    }
    public String getEntrustProp()
    {
        if (dataset != null)
            return dataset.e("entrust_prop");
        return "";
    }
    public String getReportNo()
    {
        if (dataset != null)
            return dataset.e("report_no");
        return "";
    }
    public String getPropSeatNo()
    {
        if (dataset != null)
            return dataset.e("prop_seat_no");
        return "";
    }
    public String getWithdrawAmount()
    {
        if (dataset != null)
            return dataset.e("withdraw_amount");
        return "";
    }
    /**
     * Reads the same error_no field as the inherited getErrorNo, but returns "" instead of null
     * when there is no dataset.
     */
    public String getQueryErrorNo()
    {
        if (dataset != null)
            return dataset.e("error_no");
        return "";
    }
    /**
     * Returns "" instead of the null the TradePacket version gives when there is no dataset.
     */
    @Override
    public String getErrorInfo()
    {
        if (dataset != null)
            return dataset.e("error_info");
        return "";
    }
    public String getRealType()
    {
        if (dataset != null)
            return dataset.e("real_type");
        return "";
    }
    public String getRealtypeName()
    {
        if (dataset != null)
            return dataset.e("realtype_name");
        return "";
    }
    public String getPositionStr()
    {
        if (dataset != null)
            return dataset.e("position_str");
        return "";
    }
}
