/*
 * Builds a futures query request with function id 1503 and reads the columns of its answer, all
 * held as named strings in the inherited dataset. Each setter adds its column, appends a row only
 * when the dataset is empty, and writes the value, so every request field shares one row.
 * futures_account and position_str are the only columns with both a setter and a getter; the other
 * getters read columns that no method here writes. On a null dataset every setter does nothing and
 * every getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

public class FutsHoldPositionQuery extends FuturesCommBiz{
    /**
     * Shared by both constructors below, so either construction path ends up with the same id.
     */
    public static final int FUNCTION_ID = 1503;

    /**
     * Calls setFunctionId after super(data), so this class's id is written after whatever the
     * superclass constructor set from the bytes.
     */
    public FutsHoldPositionQuery(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    public FutsHoldPositionQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Writes entrust_safety; the 23 suffix does not appear in the column name, so this method and
     * setEntrustSafety21 in the deal query write the same-named column.
     */
    public void setEntrustSafety23(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            // The first setter on an empty dataset adds the row; later ones see a count of 1 and
            // add none, which keeps all fields in a single row.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_safety", value);
        }
    }

    
    public void setClientId(String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("client_id", value);
        }
    }

    
    public void setMobileCode(String value) {
        if (dataset != null) {
            dataset.addColumn("mobile_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mobile_code", value);
        }
    }

    
    public void setClientVer(String value) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("client_ver", value);
        }
    }

    
    public void setSafetyInfo(String value) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("safety_info", value);
        }
    }

    
    /**
     * Writes column branch_no; the 23 suffix stays in the method name.
     */
    public void setBranchNo23(String value) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("branch_no", value);
        }
    }

    
    public void setMacAddr(String value) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mac_addr", value);
        }
    }

    
    public void setEntrustWay(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_way");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_way", value);
        }
    }

    
    /**
     * fund_account can be set but has no getter here; futures_account, a different column, is the
     * account this class reads back.
     */
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("fund_account", value);
        }
    }

    
    public void setSessionNo(String value) {
        if (dataset != null) {
            dataset.addColumn("session_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("session_no", value);
        }
    }

    
    public void setUserData(String value) {
        if (dataset != null) {
            dataset.addColumn("user_data");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("user_data", value);
        }
    }

    
    public void setCpuid(String value) {
        if (dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("cpuid", value);
        }
    }

    
    public void setDiskSerialId(String value) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("disk_serial_id", value);
        }
    }

    
    public void setVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("version", value);
        }
    }

    
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num", value);
        }
    }

    
    /**
     * Writes column op_station; the suffix is part of the method name only.
     */
    public void setOpStation23(String value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_station", value);
        }
    }

    
    /**
     * The password goes into the row like any other field, unchanged by this class.
     */
    public void setPassword(String value) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("password", value);
        }
    }

    
    /**
     * Reads the column that setFuturesAccount writes, so a value set on this object reads back
     * unchanged.
     */
    public String getFuturesAccount() {
        if (dataset != null) {
            return dataset.getString("futures_account");
        }
        return "";
    }

    
    public void setFuturesAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("futures_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("futures_account", value);
        }
    }

    
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    
    /**
     * Pairs with getPositionStr on the same column, so a value written here can be read back from
     * the same object.
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str", value);
        }
    }

    
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        }
        return "";
    }

    
    public String getExchangeName() {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        }
        return "";
    }

    
    /**
     * today_open_amount, real_amount, enable_amount and begin_amount are separate columns; this
     * class neither derives one from another nor checks that they agree.
     */
    public String getTodayOpenAmount() {
        if (dataset != null) {
            return dataset.getString("today_open_amount");
        }
        return "";
    }

    
    public String getRealAmount() {
        if (dataset != null) {
            return dataset.getString("real_amount");
        }
        return "";
    }

    
    public String getContractName() {
        if (dataset != null) {
            return dataset.getString("contract_name");
        }
        return "";
    }

    
    public String getFutuExchType() {
        if (dataset != null) {
            return dataset.getString("futu_exch_type");
        }
        return "";
    }

    
    /**
     * hold_profit and hold_profit_float are fetched from two distinct columns; neither is computed
     * from the other here.
     */
    public String getHoldProfit() {
        if (dataset != null) {
            return dataset.getString("hold_profit");
        }
        return "";
    }

    
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    
    public String getEnableAmount() {
        if (dataset != null) {
            return dataset.getString("enable_amount");
        }
        return "";
    }

    
    /**
     * Prices such as futu_average_price and futu_last_price come back as text, so parsing them is
     * left to the caller.
     */
    public String getFutuAveragePrice() {
        if (dataset != null) {
            return dataset.getString("futu_average_price");
        }
        return "";
    }

    
    public String getHedgeType() {
        if (dataset != null) {
            return dataset.getString("hedge_type");
        }
        return "";
    }

    
    public String getHoldProfitFloat() {
        if (dataset != null) {
            return dataset.getString("hold_profit_float");
        }
        return "";
    }

    
    public String getFutuLastPrice() {
        if (dataset != null) {
            return dataset.getString("futu_last_price");
        }
        return "";
    }

    
    public String getBeginAmount() {
        if (dataset != null) {
            return dataset.getString("begin_amount");
        }
        return "";
    }

    
    /**
     * Like the other getters, this returns an empty string only for a null dataset and otherwise
     * passes getString's result through.
     */
    public String getContractCode() {
        if (dataset != null) {
            return dataset.getString("contract_code");
        }
        return "";
    }

    
}
