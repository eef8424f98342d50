/*
 * Represents one request for the function whose ID is FUNCTION_ID, and keeps its fields as named
 * string columns in the dataset inherited from TradePacket. Each setter runs the same steps:
 * return silently when dataset is null, register the column, append a row only if the dataset has
 * none, then write the value with updateString. The first setter called therefore creates the row
 * that all later setters fill. Getters read a column by the same name and fall back to "" when
 * dataset is null. The byte-array constructor starts from existing bytes, and the no-argument one
 * starts from the function ID alone.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgHisApplyQuery extends TradePacket {

    /**
     * Function ID given to the superclass; both constructors apply it, whichever one the caller
     * uses.
     */
    public static final int FUNCTION_ID = 7751;

    /**
     * Builds the packet from a byte array, then calls setFunctionId after super(bytes), so
     * FUNCTION_ID is the value set last and replaces any ID the superclass may have taken from the
     * bytes.
     */
    public BjhgHisApplyQuery(byte[] bytes) {
        super(bytes);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Starts an empty request by handing FUNCTION_ID straight to the superclass; fields are added
     * later through the setters.
     */
    public BjhgHisApplyQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Writes the key "SessionNo" in mixed case, as do the UserCode and UserParam1 to UserParam3
     * setters, while the other fields use snake_case keys; a reader must use the exact spelling.
     */
    @Override
    public void setSessionNo(String value) {
        // A null dataset makes the call a no-op: nothing is stored and no exception is thrown, and
        // every setter in this class shares this guard.
        if (dataset != null) {
            // The column is added before the write because updateString locates the value by
            // column name; addColumn runs on each call, even when the column was added before.
            this.dataset.addColumn( "SessionNo");
            // Only an empty dataset gets a new row. Example: setSessionNo on a fresh dataset sees
            // 0 rows, appends one, and the count becomes 1; a following setUserCode sees 1, skips
            // the append and writes into that same row, so the request stays a single record.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            // The value is stored as given; no trimming, format check or null check happens before
            // updateString.
            this.dataset.updateString( "SessionNo", value);
        }
    }

    @Override
    public void setUserCode(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "UserCode");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "UserCode", value);
        }
    }

    @Override
    public void setUserParam1(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "UserParam1");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "UserParam1", value);
        }
    }

    @Override
    public void setUserParam2(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "UserParam2");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "UserParam2", value);
        }
    }

    @Override
    public void setUserParam3(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "UserParam3");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "UserParam3", value);
        }
    }

    /**
     * A second call for the same field finds the row already present, so it writes into that row
     * again instead of adding another record.
     */
    @Override
    public void setBranchNo(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "branch_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "branch_no", value);
        }
    }

    @Override
    public void setClientVer(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "client_ver");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "client_ver", value);
        }
    }

    @Override
    public void setCpuid(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "cpuid");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "cpuid", value);
        }
    }

    @Override
    public void setDiskSerialId(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "disk_serial_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "disk_serial_id", value);
        }
    }

    @Override
    public void setEntrustSafety(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "entrust_safety");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "entrust_safety", value);
        }
    }

    public void setImeiCodeValue(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "imei_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "imei_code", value);
        }
    }

    @Override
    public void setInternalIp(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "internal_ip");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "internal_ip", value);
        }
    }

    @Override
    public void setMacAddr(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "mac_addr");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "mac_addr", value);
        }
    }

    @Override
    public void setMobileUuid(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "mobile_uuid");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "mobile_uuid", value);
        }
    }

    /**
     * This class has a setter for op_entrust_way but no getter for it.
     */
    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "op_entrust_way");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "op_entrust_way", value);
        }
    }

    @Override
    public void setOpStation(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "op_station");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "op_station", value);
        }
    }

    @Override
    public void setPassword(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "password");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "password", value);
        }
    }

    /**
     * No getter for query_direction exists in this class, so this field can be written but not
     * read back through it.
     */
    public void setQueryDirection(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "query_direction");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "query_direction", value);
        }
    }

    /**
     * Takes the count as a String, e.g. "50", so the caller does any number formatting and nothing
     * here checks that the text is numeric.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "request_num");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "request_num", value);
        }
    }

    @Override
    public void setSafetyInfo(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "safety_info");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "safety_info", value);
        }
    }

    /**
     * stock_account can be set but this class has no getStockAccount, unlike BjhgHisEntrustQuery,
     * which pairs the two.
     */
    public void setStockAccount(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "stock_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "stock_account", value);
        }
    }

    @Override
    public void setVersion(String value) {
        if (dataset != null) {
            this.dataset.addColumn( "version");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "version", value);
        }
    }

    /**
     * 取得终止日期
     * @return String
     */
    public String getEndDate() {
        // Reads end_date, the same key setEndDate writes, so a value set on this object can be
        // read back through it.
        if (this.dataset != null) {
            return this.dataset.getString( "end_date");
        }
        // Without a dataset the getter returns an empty string rather than null; every getter in
        // this class uses this fallback.
        return "";
    }

    /**
     * 设置终止日期
     * @param value String
     */
    public void setEndDate(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "end_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "end_date", value);
        }
    }

    /**
     * 取得交易市场
     * @return String
     */
    public String getExchangeType() {
        if (this.dataset != null) {
            return this.dataset.getString( "exchange_type");
        }
        return "";
    }

    /**
     * 设置交易市场
     * @param value String
     */
    @Override
    public void setExchangeType(String value) {
        // Overrides the superclass setter but keeps the same four steps, storing the value under
        // exchange_type, the key getExchangeType reads.
        if (this.dataset != null) {
            this.dataset.addColumn( "exchange_type");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "exchange_type", value);
        }
    }

    /**
     * 取得资金帐号
     * @return String
     */
    @Override
    public String getFundAccount() {
        if (this.dataset != null) {
            return this.dataset.getString( "fund_account");
        }
        return "";
    }

    /**
     * 设置资金帐号
     * @param value String
     */
    @Override
    public void setFundAccount(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "fund_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "fund_account", value);
        }
    }

    /**
     * 取得定位串
     * @return String
     */
    public String getPositionStr() {
        // getPositionStr and setPositionStr share the key position_str, so a value written for one
        // request can be read back from the same object.
        if (this.dataset != null) {
            return this.dataset.getString( "position_str");
        }
        return "";
    }

    /**
     * 设置定位串
     * @param value String
     */
    public void setPositionStr(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "position_str");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "position_str", value);
        }
    }

    /**
     * 取得起始日期
     * @return String
     */
    public String getStartDate() {
        // start_date and end_date are both held as plain strings, so whatever date format the
        // caller writes is what these getters return.
        if (this.dataset != null) {
            return this.dataset.getString( "start_date");
        }
        return "";
    }

    /**
     * 设置起始日期
     * @param value String
     */
    public void setStartDate(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "start_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "start_date", value);
        }
    }

    /**
     * 取得证券代码
     * @return String
     */
    public String getStockCode() {
        if (this.dataset != null) {
            return this.dataset.getString( "stock_code");
        }
        return "";
    }

    /**
     * 设置证券代码
     * @param value String
     */
    public void setStockCode(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "stock_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "stock_code", value);
        }
    }

    // 一下不需要设置取值

    /**
     * 获得买卖标志
     * @return String
     */
    public String getBsName() {
        // The getters below read keys that no setter in this class writes, such as bs_name, so
        // their values come from data placed in the dataset by other means.
        if (this.dataset != null) {
            return this.dataset.getString( "bs_name");
        }
        return "";
    }

    /**
     * 获得客户代码
     * @return String
     */
    @Override
    public String getClientId() {
        // Overrides the superclass getter and reads client_id; this class has no setClientId of
        // its own.
        if (this.dataset != null) {
            return this.dataset.getString( "client_id");
        }
        return "";
    }

    /**
     * 获得当前时间
     * @return String
     */
    public String getCurrTime() {
        if (this.dataset != null) {
            return this.dataset.getString( "curr_time");
        }
        return "";
    }

    /**
     * 获得成交情况
     * @return String
     */
    public String getDealFlagName() {
        if (this.dataset != null) {
            return this.dataset.getString( "deal_flag_name");
        }
        return "";
    }

    /**
     * 获得委托数量
     * @return String
     */
    public String getEntrustAmount() {
        // The amount comes back as text; the caller parses it, and the getter does no numeric
        // conversion.
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_amount");
        }
        return "";
    }

    /**
     * 获得委托金额
     * @return String
     */
    public String getEntrustBalance() {
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_balance");
        }
        return "";
    }

    /**
     * 获得委托方向
     * @return String
     */
    public String getEntrustBs() {
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_bs");
        }
        return "";
    }

    /**
     * 获得委托日期
     * @return String
     */
    public String getEntrustDate() {
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_date");
        }
        return "";
    }

    /**
     * 获得委托编号
     * @return String
     */
    public String getEntrustNo() {
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_no");
        }
        return "";
    }

    /**
     * 获得委托类型
     * @return String
     */
    public String getEntrustProp() {
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_prop");
        }
        return "";
    }

    /**
     * 获得委托类型名称
     * @return String
     */
    public String getEntrustPropName() {
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_prop_name");
        }
        return "";
    }

    /**
     * 获得订单起始日
     * @return String
     */
    public String getInitDate() {
        if (this.dataset != null) {
            return this.dataset.getString( "init_date");
        }
        return "";
    }

    /**
     * 获得原始申请号
     * @return String
     */
    public String getOriginalAppno() {
        if (this.dataset != null) {
            return this.dataset.getString( "original_appno");
        }
        return "";
    }

    /**
     * 获得原始交收日
     * @return String
     */
    public String getOriginalDate() {
        if (this.dataset != null) {
            return this.dataset.getString( "original_date");
        }
        return "";
    }

    /**
     * 获得延期接受标志
     * @return String
     */
    public String getPostponeStatus() {
        if (this.dataset != null) {
            return this.dataset.getString( "postpone_status");
        }
        return "";
    }

    /**
     * 获得延期接受标志名称
     * @return String
     */
    public String getPostponeStatusName() {
        if (this.dataset != null) {
            return this.dataset.getString( "postpone_status_name");
        }
        return "";
    }

    /**
     * 获得回购最低比率
     * @return String
     */
    public String getQrpminRate() {
        // The rate is returned as the raw string from qrpmin_rate, not as a number.
        if (this.dataset != null) {
            return this.dataset.getString( "qrpmin_rate");
        }
        return "";
    }

    /**
     * 获得证券名称
     * @return String
     */
    public String getStockName() {
        if (this.dataset != null) {
            return this.dataset.getString( "stock_name");
        }
        return "";
    }

    /**
     * 获得有效日期
     * @return String
     */
    public String getValidDate() {
        // Reads valid_date; like the other getters it gives "" when the dataset is null.
        if (this.dataset != null) {
            return this.dataset.getString( "valid_date");
        }
        return "";
    }

}
