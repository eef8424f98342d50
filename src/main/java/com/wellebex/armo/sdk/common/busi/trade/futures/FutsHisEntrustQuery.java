/*
 * Builds a futures query request with function id 1505 and reads fields of its answer, keeping
 * every value as a named string column in the inherited dataset. Each setter adds its column and,
 * only when the dataset has no rows, its first row, then writes the value, so all request fields
 * end up together in one row. Seven columns, from futures_account to entrust_no, have both a
 * setter and a getter and can be read back after being set; the remaining getters read columns
 * that nothing in this class writes. Every setter and getter returns early on a null dataset:
 * setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

public class FutsHisEntrustQuery extends FuturesCommBiz{
    /**
     * Used by both constructors: the byte-array path sets it after super(data), and the
     * no-argument path hands it to the superclass.
     */
    public static final int FUNCTION_ID = 1505;

    /**
     * setFunctionId follows super(data), so the id stamped here is the last one written while the
     * object is built from bytes.
     */
    public FutsHisEntrustQuery(byte[] data) {
        super(data);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Leaves creation of dataset to the superclass; every setter below does nothing if dataset
     * stays null.
     */
    public FutsHisEntrustQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Each setter follows the same three steps: make sure the column exists, make sure a row
     * exists, write the value. Without the appendRow step, a fresh request would have no row for
     * updateString to write into.
     */
    public void setSafetyInfo(String value) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            // Example: the first setter on a new request sees 0 rows and appends one; from then on
            // each setter sees 1 row and reuses it, so any number of setters still produce one
            // row.
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("safety_info", value);
        }
    }

    
    /**
     * request_num is written as text with no range or number check here.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("request_num", value);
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

    
    public void setClientId(String value) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("client_id", value);
        }
    }

    
    /**
     * Writes column op_station; the 22 suffix is part of the method name only.
     */
    public void setOpStation22(String value) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("op_station", value);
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

    
    public void setMobileCode(String value) {
        if (dataset != null) {
            dataset.addColumn("mobile_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mobile_code", value);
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

    
    /**
     * Writes entrust_safety, the same column name that setEntrustSafety21 and setEntrustSafety23
     * in the deal and position queries use.
     */
    public void setEntrustSafety22(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_safety", value);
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
     * en_entrust_status is a request column distinct from entrust_status, which getEntrustStatus
     * reads; setting one does not change the other.
     */
    public void setEnEntrustStatus(String value) {
        if (dataset != null) {
            dataset.addColumn("en_entrust_status");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("en_entrust_status", value);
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

    
    public void setMacAddr(String value) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("mac_addr", value);
        }
    }

    
    /**
     * Like setOpStation22, this writes a column whose name lacks the 22 suffix: branch_no.
     */
    public void setBranchNo22(String value) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("branch_no", value);
        }
    }

    
    /**
     * end_date is not compared with begin_date here; neither the order nor the format of the two
     * dates is checked.
     */
    public void setEndDate(String value) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("end_date", value);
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

    
    /**
     * Stored like any other column, with no transformation in this class.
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
     * query_direction has no getter in this class; the value can be written but not read back
     * through this object.
     */
    public void setQueryDirection(String value) {
        if (dataset != null) {
            dataset.addColumn("query_direction");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("query_direction", value);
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

    
    /**
     * First of the seven get/set pairs: the getter reads the very column its setter writes, so
     * after setFuturesAccount on the same object this returns that value.
     */
    public String getFuturesAccount() {
        if (dataset != null) {
            return dataset.getString("futures_account");
        }
        return "";
    }

    
    /**
     * Adds futures_account to the same single row that the other request setters fill.
     */
    public void setFuturesAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("futures_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("futures_account", value);
        }
    }

    
    public String getFutuEntrustType() {
        if (dataset != null) {
            return dataset.getString("futu_entrust_type");
        }
        return "";
    }

    
    /**
     * Writes futu_entrust_type only; the separate futu_entrust_type_name column read further down
     * is not touched.
     */
    public void setFutuEntrustType(String value) {
        if (dataset != null) {
            dataset.addColumn("futu_entrust_type");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("futu_entrust_type", value);
        }
    }

    
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }

    
    /**
     * fund_account here can be both written and read, and is a different column from
     * futures_account above.
     */
    public void setFundAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("fund_account", value);
        }
    }

    
    public String getContractCode() {
        if (dataset != null) {
            return dataset.getString("contract_code");
        }
        return "";
    }

    
    public void setContractCode(String value) {
        if (dataset != null) {
            dataset.addColumn("contract_code");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("contract_code", value);
        }
    }

    
    public String getBatchNo() {
        if (dataset != null) {
            return dataset.getString("batch_no");
        }
        return "";
    }

    
    public void setBatchNo(String value) {
        if (dataset != null) {
            dataset.addColumn("batch_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("batch_no", value);
        }
    }

    
    public String getPositionStr() {
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return "";
    }

    
    /**
     * position_str can be set and then read again from the same object, since getPositionStr and
     * setPositionStr name the same column.
     */
    public void setPositionStr(String value) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("position_str", value);
        }
    }

    
    /**
     * Returns an empty string only when dataset is null; otherwise it returns getString's result
     * even if entrust_no was never set.
     */
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }

    
    public void setEntrustNo(String value) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0)
                dataset.appendRow();
            dataset.updateString("entrust_no", value);
        }
    }

    
    /**
     * From here on each getter reads a column that no method in this class writes, so a value
     * appears only if the dataset was filled elsewhere.
     */
    public String getEntrustBsName() {
        if (dataset != null) {
            return dataset.getString("entrust_bs_name");
        }
        return "";
    }

    
    /**
     * entrust_amount, cancel_amount and business_amount are separate text columns; no relation
     * between them is computed or enforced here.
     */
    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return "";
    }

    
    public String getValidDate() {
        if (dataset != null) {
            return dataset.getString("valid_date");
        }
        return "";
    }

    
    public String getEntrustTime() {
        if (dataset != null) {
            return dataset.getString("entrust_time");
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
     * entrust_status and status_name are separate columns, read independently; this class does not
     * map one to the other.
     */
    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }

    
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }

    
    public String getExchangeName() {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        }
        return "";
    }

    
    public String getStatusName() {
        if (dataset != null) {
            return dataset.getString("status_name");
        }
        return "";
    }

    
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return "";
    }

    
    /**
     * hedge_type_name and hedge_type, read by getHedgeType, are distinct columns, so the name and
     * the code are fetched separately.
     */
    public String getHedgeTypeName() {
        if (dataset != null) {
            return dataset.getString("hedge_type_name");
        }
        return "";
    }

    
    public String getCancelAmount() {
        if (dataset != null) {
            return dataset.getString("cancel_amount");
        }
        return "";
    }

    
    public String getAmountPerHand() {
        if (dataset != null) {
            return dataset.getString("amount_per_hand");
        }
        return "";
    }

    
    /**
     * forceclose_reason and forceclose_reason_name are read from two different columns, with no
     * lookup between them here.
     */
    public String getForcecloseReason() {
        if (dataset != null) {
            return dataset.getString("forceclose_reason");
        }
        return "";
    }

    
    public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return "";
    }

    
    public String getSpringPrice() {
        if (dataset != null) {
            return dataset.getString("spring_price");
        }
        return "";
    }

    
    public String getWeaveType() {
        if (dataset != null) {
            return dataset.getString("weave_type");
        }
        return "";
    }

    
    public String getFutuEntrustTypeName() {
        if (dataset != null) {
            return dataset.getString("futu_entrust_type_name");
        }
        return "";
    }

    
    public String getHoldBalance() {
        if (dataset != null) {
            return dataset.getString("hold_balance");
        }
        return "";
    }

    
    public String getForcecloseReasonName() {
        if (dataset != null) {
            return dataset.getString("forceclose_reason_name");
        }
        return "";
    }

    
    public String getArbitrageCode() {
        if (dataset != null) {
            return dataset.getString("arbitrage_code");
        }
        return "";
    }

    
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        }
        return "";
    }

    
    /**
     * The price comes back as text; any numeric parsing, including handling of the empty-string
     * fallback, is the caller's job.
     */
    public String getFutuEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("futu_entrust_price");
        }
        return "";
    }

    
    public String getFrozenFare() {
        if (dataset != null) {
            return dataset.getString("frozen_fare");
        }
        return "";
    }

    
    public String getConfirmNo() {
        if (dataset != null) {
            return dataset.getString("confirm_no");
        }
        return "";
    }

    
    public String getFuturesDirection() {
        if (dataset != null) {
            return dataset.getString("futures_direction");
        }
        return "";
    }

    
    public String getSecondCode() {
        if (dataset != null) {
            return dataset.getString("second_code");
        }
        return "";
    }

    
    public String getHedgeType() {
        if (dataset != null) {
            return dataset.getString("hedge_type");
        }
        return "";
    }

    
    /**
     * error_message is read like any other column; this getter raises nothing itself and returns
     * an empty string when dataset is null.
     */
    public String getErrorMessage() {
        if (dataset != null) {
            return dataset.getString("error_message");
        }
        return "";
    }

    
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return "";
    }

    
    public String getContractName() {
        if (dataset != null) {
            return dataset.getString("contract_name");
        }
        return "";
    }

    
    public String getFutuEntrustProp() {
        if (dataset != null) {
            return dataset.getString("futu_entrust_prop");
        }
        return "";
    }

    
    public String getTimeCondition() {
        if (dataset != null) {
            return dataset.getString("time_condition");
        }
        return "";
    }

    
    public String getVolumeCondition() {
        if (dataset != null) {
            return dataset.getString("volume_condition");
        }
        return "";
    }

    
    public String getClientName() {
        if (dataset != null) {
            return dataset.getString("client_name");
        }
        return "";
    }

    
    /**
     * report_time and entrust_time are distinct columns; nothing here compares or orders them.
     */
    public String getReportTime() {
        if (dataset != null) {
            return dataset.getString("report_time");
        }
        return "";
    }

    
}
