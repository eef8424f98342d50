/*
 * Block-trade status query under service 7725. Setters fill one request row with filters such as
 * query_type, exchange_type, stock_code and real_status_set, plus request_num and position_str.
 * Getters read reply columns by name, each returning "" when there is no dataset. The class
 * extends TradePacket rather than TradeQuery, so TradeQuery's two-record offset does not apply
 * here. position_str is both written and read under the same column name, so a value read from one
 * packet can be passed to setPositionStr on another.
 */
package com.wellebex.armo.sdk.common.busi.trade.blocktrade;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 大宗交易状态查询业务，封装了基本的get和move方法.
 *
 */
public class BlockTradeEntrustDealQuery extends TradePacket 
{
    /**
     * The constructors use the literal 7725 rather than this constant, so changing it alone
     * changes nothing they set.
     */
    public final static int SERVICE_NO = 7725;

    public BlockTradeEntrustDealQuery(byte[] bsData)
    {
        super(bsData);
        // Replaces the function id 103 that TradePacket's byte constructor set.
        setFunctionId(7725);
    }

    public BlockTradeEntrustDealQuery()
    {
        // Passes 7725 as the service number; the function id stays at TradePacket's 103.
        super(7725);
    }

    /**
     * Adds the column, appends a row only if the dataset is empty, then writes by name, so filters
     * set in any order share one row.
     */
    public void setQueryType(String strQueryType)
    {
        if (dataset != null)
        {
            dataset.addColumn("query_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("query_type",strQueryType);
        }
    }
    /**
     * Overrides TradePacket's addStringColumn version with the shared setter sequence and a null
     * check.
     */
    @Override
    public void setExchangeType(String strExchangeType)
    {
        if (dataset != null)
        {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("exchange_type",strExchangeType);
        }
    }
    /**
     * The count is passed as a string and this method does no numeric check, so "50" and "abc"
     * both reach updateString.
     */
    public void setRequestNum(String strRequestNum)
    {
        if (dataset != null)
        {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num",strRequestNum);
        }
    }
    public void setStockCode(String strStockCode)
    {
        if (dataset != null)
        {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_code",strStockCode);
        }
    }
    public void setStockAccount(String strStockAccount)
    {
        if (dataset != null)
        {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("stock_account",strStockAccount);
        }
    }
    /**
     * Passed on as one string; this method does not split or validate it.
     */
    public void setRealStatusSet(String strRealStatusSet)
    {
        if (dataset != null)
        {
            dataset.addColumn("real_status_set");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("real_status_set",strRealStatusSet);
        }
    }
    public void setSerialNo(String strSerialNo)
    {
        if (dataset != null)
        {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("serial_no",strSerialNo);
        }
    }
    public void setEnEntrustProp(String strEnEntrustProp)
    {
        if (dataset != null)
        {
            dataset.addColumn("en_entrust_prop");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("en_entrust_prop",strEnEntrustProp);
        }
    }
    /**
     * See getPositionStr, which reads the same column name.
     */
    public void setPositionStr(String strPositionStr)
    {
        if (dataset != null)
        {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str",strPositionStr);
        }
    }
    /**
     * From here on, each reply getter reads one column by name and returns "" only when there is
     * no dataset, so an empty string does not prove the column is missing.
     */
    public String getInitDate()
    {
        if (dataset != null)
            return dataset.getString("init_date");
        return "";
    }
    public String getEntrustNo()
    {
        if (dataset != null)
            return dataset.getString("entrust_no");
        return "";
    }
    public String getCurrDate()
    {
        if (dataset != null)
            return dataset.getString("curr_date");
        return "";
    }
    public String getCurrTime()
    {
        if (dataset != null)
            return dataset.getString("curr_time");
        return "";
    }
    /**
     * Same column and fallback as TradePacket.getClientId, restated here.
     */
    @Override
    public String getClientId()
    {
        if (dataset != null)
            return dataset.getString("client_id");
        return "";
    }
    public String getEntrustWayName()
    {
        if (dataset != null)
            return dataset.getString("entrust_way_name");
        return "";
    }
    public String getEntrustDate()
    {
        if (dataset != null)
            return dataset.getString("entrust_date");
        return "";
    }
    public String getEntrustTime()
    {
        if (dataset != null)
            return dataset.getString("entrust_time");
        return "";
    }
    /**
     * TradePacket has only setBranchNo; this adds the matching read of branch_no.
     */
    public String getBranchNo()
    {
        if (dataset != null)
            return dataset.getString("branch_no");
        return "";
    }
    /**
     * Same column and fallback as TradePacket.getFundAccount.
     */
    @Override
    public String getFundAccount()
    {
        if (dataset != null)
            return dataset.getString("fund_account");
        return "";
    }
    /**
     * Reads the same exchange_type column that setExchangeType writes; getStockAccount and
     * getStockCode below likewise share their setters' columns.
     */
    public String getExchangeType()
    {
        if (dataset != null)
            return dataset.getString("exchange_type");
        return "";
    }
    public String getStockAccount()
    {
        if (dataset != null)
            return dataset.getString("stock_account");
        return "";
    }
    /**
     * Unlike TradeQuery.getStockCode, this has no fund_code fallback and never returns null: a
     * missing dataset gives "".
     */
    public String getStockCode()
    {
        if (dataset != null)
            return dataset.getString("stock_code");
        return "";
    }
    public String getStockName()
    {
        if (dataset != null)
            return dataset.getString("stock_name");
        return "";
    }
    public String getEntrustType()
    {
        if (dataset != null)
            return dataset.getString("entrust_type");
        return "";
    }
    public String getTypeName()
    {
        if (dataset != null)
            return dataset.getString("type_name");
        return "";
    }
    public String getPropName()
    {
        if (dataset != null)
            return dataset.getString("prop_name");
        return "";
    }
    public String getEntrustBs()
    {
        if (dataset != null)
            return dataset.getString("entrust_bs");
        return "";
    }
    public String getBsName()
    {
        if (dataset != null)
            return dataset.getString("bs_name");
        return "";
    }
    public String getRealStatus()
    {
        if (dataset != null)
            return dataset.getString("real_status");
        return "";
    }
    public String getStatusName()
    {
        if (dataset != null)
            return dataset.getString("status_name");
        return "";
    }
    /**
     * Prices, amounts and balances come back as strings; parsing and precision are left to the
     * caller.
     */
    public String getEntrustPrice()
    {
        if (dataset != null)
            return dataset.getString("entrust_price");
        return "";
    }
    public String getEntrustAmount()
    {
        if (dataset != null)
            return dataset.getString("entrust_amount");
        return "";
    }
    public String getBusinessAmount()
    {
        if (dataset != null)
            return dataset.getString("business_amount");
        return "";
    }
    public String getBusinessPrice()
    {
        if (dataset != null)
            return dataset.getString("business_price");
        return "";
    }
    public String getBusinessBalance()
    {
        if (dataset != null)
            return dataset.getString("business_balance");
        return "";
    }
    public String getEntrustStatus()
    {
        if (dataset != null)
            return dataset.getString("entrust_status");
        return "";
    }
    public String getRelationName()
    {
        if (dataset != null)
            return dataset.getString("relation_name");
        return "";
    }
    public String getRelationTel()
    {
        if (dataset != null)
            return dataset.getString("relation_tel");
        return "";
    }
    public String getCbpconferId()
    {
        if (dataset != null)
            return dataset.getString("cbpconfer_id");
        return "";
    }
    public String getEntrustProp()
    {
        if (dataset != null)
            return dataset.getString("entrust_prop");
        return "";
    }
    /**
     * Reads report_no as text, with the same "" fallback as the other getters.
     */
    public String getReportNo()
    {
        if (dataset != null)
            return dataset.getString("report_no");
        return "";
    }
    public String getPropSeatNo()
    {
        if (dataset != null)
            return dataset.getString("prop_seat_no");
        return "";
    }
    /**
     * Also a string; no arithmetic against entrust_amount or business_amount is done here.
     */
    public String getWithdrawAmount()
    {
        if (dataset != null)
            return dataset.getString("withdraw_amount");
        return "";
    }
    /**
     * Reads error_no as TradePacket.getErrorNo does, but returns "" instead of null when there is
     * no dataset, so callers using both must handle both conventions.
     */
    public String getQueryErrorNo()
    {
        if (dataset != null)
            return dataset.getString("error_no");
        return "";
    }
    /**
     * Differs from TradePacket.getErrorInfo only in its fallback: "" instead of null.
     */
    @Override
    public String getErrorInfo()
    {
        if (dataset != null)
            return dataset.getString("error_info");
        return "";
    }
    /**
     * The column names follow the reply layout exactly, including realtype_name in getRealtypeName
     * below.
     */
    public String getRealType()
    {
        if (dataset != null)
            return dataset.getString("real_type");
        return "";
    }
    public String getRealtypeName()
    {
        if (dataset != null)
            return dataset.getString("realtype_name");
        return "";
    }
    /**
     * Reads position_str, the column setPositionStr writes; a value read here can be handed to
     * setPositionStr on a new packet.
     */
    public String getPositionStr()
    {
        if (dataset != null)
            return dataset.getString("position_str");
        return "";
    }
}
