/*
 * Builds a futures query request with function id 1507 and reads fields of its answer, holding
 * every value as a named string column in the dataset inherited from FuturesCommBiz. Each setter
 * adds its column, appends a row only when the dataset has none, and then writes the value, so all
 * request fields share one row whatever order they are set in. Getters read columns back by name,
 * and position_str is the only column here with both a setter and a getter. Every setter and
 * getter first checks dataset for null: a setter then does nothing and a getter returns an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

public class FutsHisDealQuery extends FuturesCommBiz{
    /**
     * Shared by both constructors, so an object built from bytes and one built empty carry the
     * same function id; changing it here changes both paths.
     */
    public static final int FUNCTION_ID = 1507;

    /**
     * The superclass constructor runs on the raw bytes before setFunctionId, so the id written
     * here is the last one set while this object is built.
     */
    public FutsHisDealQuery(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Hands the id straight to the superclass instead of calling setFunctionId; whether dataset
     * exists afterwards is decided there, which is why every accessor below tests it for null.
     */
    public FutsHisDealQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Writes column entrust_safety; the 21 in the method name is not part of the column name, and
     * setEntrustSafety22 and setEntrustSafety23 in the other query classes write the same column
     * name.
     */
    public void setEntrustSafety21(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            // Only an empty dataset gets a new row. Example: on a fresh request this method finds
            // 0 rows and appends one; a later setClientVer finds 1 row and appends nothing, so
            // both values land in the same row rather than in two.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            // The column is added before the update, so updateString always names a column that
            // has been added; calling a setter twice writes again into the same row instead of
            // adding a second row.
            dataset.updateString("entrust_safety", value);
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

    
    /**
     * Targets column branch_no; as with the other numbered setters, the suffix is not carried into
     * the column name.
     */
    public void setBranchNo21(String value) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("branch_no", value);
        }
    }

    
    /**
     * request_num is stored as text; no range or number check happens here, so whatever string is
     * passed is written as given.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num", value);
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

    
    /**
     * end_date and begin_date are separate columns with no format or order check between them, so
     * a begin date later than the end date is passed on unchanged.
     */
    public void setEndDate(String value) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("end_date", value);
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

    
    public void setVersion(String value) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("version", value);
        }
    }

    
    public void setBeginDate(String value) {
        if (dataset != null) {
            dataset.addColumn("begin_date");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("begin_date", value);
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

    
    public void setCpuid(String value) {
        if (dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("cpuid", value);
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

    
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("fund_account", value);
        }
    }

    
    /**
     * Writes column op_station; the 21 suffix belongs to the method name only.
     */
    public void setOpStation21(String value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_station", value);
        }
    }

    
    /**
     * The password is stored in the row like any other field, with no transformation in this
     * class.
     */
    public void setPassword(String value) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("password", value);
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

    
    public void setSafetyInfo(String value) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("safety_info", value);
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

    
    public void setDiskSerialId(String value) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("disk_serial_id", value);
        }
    }

    
    /**
     * The only getter in this class that reads a column it also has a setter for, so a value set
     * through setPositionStr on the same object reads back here.
     */
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        // An empty string is the fallback only for a missing dataset; when the dataset exists but
        // lacks the column, the result is whatever getString returns.
        return "";
    }

    
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str", value);
        }
    }

    
    /**
     * No method in this class writes serial_no, nor any column read by the getters after it, so
     * these hold values only when the dataset was filled by other code.
     */
    public String getSerialNo() {
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return "";
    }

    
    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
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
     * Quantities such as amount_per_hand come back as text; parsing them, and handling the
     * empty-string fallback, is left to the caller.
     */
    public String getAmountPerHand() {
        if (dataset != null) {
            return dataset.getString("amount_per_hand");
        }
        return "";
    }

    
    public String getBusinessName() {
        if (dataset != null) {
            return dataset.getString("business_name");
        }
        return "";
    }

    
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        }
        return "";
    }

    
    public String getFrozenFare() {
        if (dataset != null) {
            return dataset.getString("frozen_fare");
        }
        return "";
    }

    
    public String getFutuBusinessNo() {
        if (dataset != null) {
            return dataset.getString("futu_business_no");
        }
        return "";
    }

    
    public String getFutuExchType() {
        if (dataset != null) {
            return dataset.getString("futu_exch_type");
        }
        return "";
    }

    
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    
    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        }
        return "";
    }

    
    /**
     * futures_direction, read by getFuturesDirection, is a separate column, so a code and its name
     * are fetched independently and are not checked against each other here.
     */
    public String getFuturesDirectionName() {
        if (dataset != null) {
            return dataset.getString("futures_direction_name");
        }
        return "";
    }

    
    public String getContractName() {
        if (dataset != null) {
            return dataset.getString("contract_name");
        }
        return "";
    }

    
    public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    
    public String getEntrustBsName() {
        if (dataset != null) {
            return dataset.getString("entrust_bs_name");
        }
        return "";
    }

    
    public String getOpenDropPrice() {
        if (dataset != null) {
            return dataset.getString("open_drop_price");
        }
        return "";
    }

    
    public String getContractCode() {
        if (dataset != null) {
            return dataset.getString("contract_code");
        }
        return "";
    }

    
    /**
     * drop_profit and drop_profit_float are read from two distinct columns; this class computes
     * neither from the other.
     */
    public String getDropProfit() {
        if (dataset != null) {
            return dataset.getString("drop_profit");
        }
        return "";
    }

    
    public String getFuturesDirection() {
        if (dataset != null) {
            return dataset.getString("futures_direction");
        }
        return "";
    }

    
    /**
     * Reads futures_account, which differs from the fund_account column that setFundAccount
     * writes, so setting the fund account does not change this result.
     */
    public String getFuturesAccount() {
        if (dataset != null) {
            return dataset.getString("futures_account");
        }
        return "";
    }

    
    public String getDropProfitFloat() {
        if (dataset != null) {
            return dataset.getString("drop_profit_float");
        }
        return "";
    }

    
}
