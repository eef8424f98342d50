/*
 * Represents one request for the function whose ID is FUNCTION_ID, holding its fields as named
 * string columns in the dataset inherited from TradePacket. Each setter runs one sequence: return
 * when dataset is null, add the column, append a row only when none exists, then call
 * updateString, so every field set on an instance lands in one row. Most request fields have a
 * getter and setter over the same key, so a written value can be read back. The getters after the
 * marker comment read result columns that no setter here writes. Without a dataset, String getters
 * return "" and getEntrustTime returns 0.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgHisEntrustQuery extends TradePacket {

    /**
     * Function ID for this packet, passed to super in the no-argument constructor and set again
     * after super(bytes) in the byte-array one.
     */
    public static final int FUNCTION_ID = 7750;

    /**
     * Lets the superclass consume the bytes first, then sets FUNCTION_ID, so the ID applied by
     * this constructor is the last one written.
     */
    public BjhgHisEntrustQuery(byte[] bytes) {
        super(bytes);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Creates a request carrying FUNCTION_ID; this constructor adds no column or row itself, and
     * the first setter call does that.
     */
    public BjhgHisEntrustQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Mixed-case key "SessionNo", shared in style with UserCode and UserParam1 to UserParam3; the
     * remaining setters use snake_case keys, and a reader must match the exact spelling.
     */
    @Override
    public void setSessionNo(String value) {
        // A null dataset turns the call into a no-op with no exception; every setter and getter
        // here checks dataset first.
        if (dataset != null) {
            // Adding the column first lets updateString find it by name; addColumn is called on
            // each call whether or not the column was added earlier.
            this.dataset.addColumn( "SessionNo");
            // Example: on an empty dataset the count is 0, so one row is appended and the count
            // becomes 1; the next setter, say setUserCode, sees 1 and writes into that same row
            // instead of adding another.
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            // Stores the value exactly as passed, with no trimming, validation or null check
            // first.
            this.dataset.updateString( "SessionNo", value);
        }
    }

    /**
     * Same key style as SessionNo; writes UserCode into the shared row created by whichever setter
     * ran first.
     */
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
     * begin_date has a setter but no getter in this class; BjhgHisApplyQuery writes start_date
     * instead and has no begin_date.
     */
    public void setBeginDate(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "begin_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "begin_date", value);
        }
    }

    /**
     * 设置客户版本
     * @param value 值
     */
    @Override
    public void setClientVer(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "client_ver");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "client_ver", value);
        }
    }

    /**
     * 设置cpu编号
     * @param value 值
     */
    @Override
    public void setCpuid(String value) {
        // Stores the cpuid key; like every setter it does nothing when dataset is null, so a
        // missing dataset silently drops device details.
        if (this.dataset != null) {
            this.dataset.addColumn( "cpuid");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "cpuid", value);
        }
    }

    /**
     * 设置磁盘编号
     * @param value 值
     */
    @Override
    public void setDiskSerialId(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "disk_serial_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "disk_serial_id", value);
        }
    }

    /**
     * 设置委托安全信息
     * @param value 值
     */
    @Override
    public void setEntrustSafety(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "entrust_safety");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "entrust_safety", value);
        }
    }

    /**
     * 设置imei编号
     * @param value 值
     */
    public void setImeiCodeValue(String value) {
        // Named setImeiCodeValue and written without @Override; it writes the imei_code key
        // through the same four steps as the other setters.
        if (this.dataset != null) {
            this.dataset.addColumn( "imei_code");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "imei_code", value);
        }
    }

    /**
     * 设置内部ip
     * @param value 值
     */
    @Override
    public void setInternalIp(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "internal_ip");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "internal_ip", value);
        }
    }

    /**
     * 设置MAC地址
     * @param value 值
     */
    @Override
    public void setMacAddr(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "mac_addr");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "mac_addr", value);
        }
    }

    /**
     * 设置设备标识号
     * @param value 值
     */
    @Override
    public void setMobileUuid(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "mobile_uuid");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "mobile_uuid", value);
        }
    }

    /**
     * 设置操作站点
     * @param value 值
     */
    @Override
    public void setOpStation(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "op_station");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "op_station", value);
        }
    }

    /**
     * 设置客户密码
     * @param value 值
     */
    @Override
    public void setPassword(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "password");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "password", value);
        }
    }

    /**
     * 设置请求数量
     * @param value 值
     */
    public void setRequestNum(String value) {
        // The count is taken as a String, e.g. "20", so the caller formats it and no check here
        // confirms it is numeric.
        if (this.dataset != null) {
            this.dataset.addColumn( "request_num");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "request_num", value);
        }
    }

    /**
     * 设置安全信息
     * @param value 值
     */
    @Override
    public void setSafetyInfo(String value) {
        // safety_info is a separate key from entrust_safety; both are plain string columns written
        // by their own setters.
        if (this.dataset != null) {
            this.dataset.addColumn( "safety_info");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "safety_info", value);
        }
    }

    /**
     * 设置版本号
     * @param value 值
     */
    @Override
    public void setVersion(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "version");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "version", value);
        }
    }

    /**
     * 取得营业部代码
     * @return String
     */
    public String getBranchNo() {
        // Reads branch_no, the key setBranchNo writes, so a branch set on this object can be read
        // back through the same instance.
        if (this.dataset != null) {
            return this.dataset.getString( "branch_no");
        }
        // Returns an empty string instead of null when there is no dataset, the same fallback
        // every String getter in this class uses.
        return "";
    }

    /**
     * 设置营业部代码
     * @param value String
     */
    @Override
    public void setBranchNo(String value) {
        // Overrides the superclass setter with the same four steps; the key branch_no matches
        // getBranchNo.
        if (this.dataset != null) {
            this.dataset.addColumn( "branch_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "branch_no", value);
        }
    }

    /**
     * 取得客户代码
     * @return String
     */
    @Override
    public String getClientId() {
        if (this.dataset != null) {
            return this.dataset.getString( "client_id");
        }
        return "";
    }

    /**
     * 设置客户代码
     * @param value String
     */
    @Override
    public void setClientId(String value) {
        // Unlike BjhgHisApplyQuery, this class pairs getClientId with a setter, so client_id can
        // be supplied as a request field here.
        if (this.dataset != null) {
            this.dataset.addColumn( "client_id");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "client_id", value);
        }
    }

    /**
     * 取得终止日期
     * @return String
     */
    public String getEndDate() {
        if (this.dataset != null) {
            return this.dataset.getString( "end_date");
        }
        return "";
    }

    /**
     * 设置终止日期
     * @param value String
     */
    public void setEndDate(String value) {
        // end_date is stored as given, so its date format is set by the caller; begin_date,
        // written by setBeginDate, is kept the same way.
        if (this.dataset != null) {
            this.dataset.addColumn( "end_date");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "end_date", value);
        }
    }

    /**
     * 取得委托序号
     * @return String
     */
    public String getEntrustNo() {
        // Reads entrust_no, so a number written by setEntrustNo can be read back from this object.
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_no");
        }
        return "";
    }

    /**
     * 设置委托序号
     * @param value String
     */
    public void setEntrustNo(String value) {
        // Repeated calls find the row already present and write entrust_no into that row again
        // rather than adding a second record.
        if (this.dataset != null) {
            this.dataset.addColumn( "entrust_no");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "entrust_no", value);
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
        // Overrides the superclass getter and reads fund_account, the key setFundAccount writes.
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
        // A second call writes fund_account into the existing row again instead of appending a new
        // record.
        if (this.dataset != null) {
            this.dataset.addColumn( "fund_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "fund_account", value);
        }
    }

    /**
     * 取得委托方式
     * @return String
     */
    public String getOpEntrustWay() {
        // Reads op_entrust_way, which setOpEntrustWay writes; the result getter getEntrustWay
        // reads a different key, entrust_way.
        if (this.dataset != null) {
            return this.dataset.getString( "op_entrust_way");
        }
        return "";
    }

    /**
     * 设置委托方式
     * @param value String
     */
    @Override
    public void setOpEntrustWay(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "op_entrust_way");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "op_entrust_way", value);
        }
    }

    /**
     * 取得定位串
     * @return String
     */
    public String getPositionStr() {
        // position_str is written and read under one key, so the value placed by setPositionStr is
        // what this getter reads back.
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
     * 取得股东帐户
     * @return String
     */
    public String getStockAccount() {
        // getStockAccount and setStockAccount both use stock_account, giving this class a readable
        // account field that BjhgHisApplyQuery lacks.
        if (this.dataset != null) {
            return this.dataset.getString( "stock_account");
        }
        return "";
    }

    /**
     * 设置股东帐户
     * @param value String
     */
    public void setStockAccount(String value) {
        if (this.dataset != null) {
            this.dataset.addColumn( "stock_account");
            if (this.dataset.getRowCount() == 0) {
                this.dataset.appendRow();
            }
            this.dataset.updateString( "stock_account", value);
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
        // Last request setter before the result getters; like the rest it writes into the single
        // row created by the first setter.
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
        // From here on, each getter reads a key no setter in this class writes, so its value comes
        // from whatever data the dataset already holds.
        if (this.dataset != null) {
            return this.dataset.getString( "bs_name");
        }
        return "";
    }

    /**
     * 获得已经成交金额
     * @return String
     */
    public String getBusinessBalance() {
        // Amounts such as business_balance come back as text; parsing to a number is left to the
        // caller.
        if (this.dataset != null) {
            return this.dataset.getString( "business_balance");
        }
        return "";
    }

    /**
     * 获得客户姓名
     * @return String
     */
    public String getClientName() {
        if (this.dataset != null) {
            return this.dataset.getString( "client_name");
        }
        return "";
    }

    /**
     * 获得当前日期
     * @return String
     */
    public String getCurrDate() {
        // Returns curr_date as a string; the format is whatever the dataset stores, with no date
        // parsing here.
        if (this.dataset != null) {
            return this.dataset.getString( "curr_date");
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
     * 获得委托状态
     * @return String
     */
    public String getEntrustStatus() {
        // Returns the raw status text; the display form is read separately through getStatusName.
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_status");
        }
        return "";
    }

    /**
     * 获得委托时间
     * @return long
     */
    public long getEntrustTime() {
        // The only non-String getter here: it reads entrust_time with getLong, so the caller gets
        // a number directly.
        if (this.dataset != null) {
            return this.dataset.getLong( "entrust_time");
        }
        // The fallback is 0 rather than an empty string, since the method returns a long.
        return 0;
    }

    /**
     * 获得委托记录类型
     * @return String
     */
    public String getEntrustType() {
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_type");
        }
        return "";
    }

    /**
     * 获得委托方式
     * @return String
     */
    public String getEntrustWay() {
        // entrust_way is a result key distinct from op_entrust_way, which the request setter
        // writes.
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_way");
        }
        return "";
    }

    /**
     * 获得操作委托方式名称
     * @return String
     */
    public String getEntrustWayName() {
        if (this.dataset != null) {
            return this.dataset.getString( "entrust_way_name");
        }
        return "";
    }

    /**
     * 获得到期收益率
     * @return String
     */
    public String getExpireYearPrice() {
        // Yield and rate values come back as raw strings, with no numeric conversion in the
        // getter.
        if (this.dataset != null) {
            return this.dataset.getString( "expire_year_price");
        }
        return "";
    }

    /**
     * 获得年利率(%)
     * @return String
     */
    public String getExpireYearRate() {
        if (this.dataset != null) {
            return this.dataset.getString( "expire_year_rate");
        }
        return "";
    }

    /**
     * 获得冻结资金
     * @return String
     */
    public String getFrozenBalance() {
        if (this.dataset != null) {
            return this.dataset.getString( "frozen_balance");
        }
        return "";
    }

    /**
     * 获得币种
     * @return String
     */
    public String getMoneyType() {
        if (this.dataset != null) {
            return this.dataset.getString( "money_type");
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
        // original_date comes back as a string, with no date parsing here.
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
     * 获得预计周期收益率
     * @return String
     */
    public String getPreendYearRate() {
        if (this.dataset != null) {
            return this.dataset.getString( "preend_year_rate");
        }
        return "";
    }

    /**
     * 获得交易类别名称
     * @return String
     */
    public String getPropName() {
        if (this.dataset != null) {
            return this.dataset.getString( "prop_name");
        }
        return "";
    }

    /**
     * 获得质押品
     * @return String
     */
    public String getQrpProp() {
        if (this.dataset != null) {
            return this.dataset.getString( "qrp_prop");
        }
        return "";
    }

    /**
     * 获得备注
     * @return String
     */
    public String getRemark() {
        if (this.dataset != null) {
            return this.dataset.getString( "remark");
        }
        return "";
    }

    /**
     * 获得申报时间
     * @return String
     */
    public String getReportTime() {
        if (this.dataset != null) {
            return this.dataset.getString( "report_time");
        }
        return "";
    }

    /**
     * 获得委托状态界面显示
     * @return String
     */
    public String getStatusName() {
        // This class does not derive it from entrust_status; it returns the stored status_name
        // text.
        if (this.dataset != null) {
            return this.dataset.getString( "status_name");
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
     * 获得界面类别
     * @return String
     */
    public String getTypeName() {
        // Last getter, reading type_name; like the rest it gives "" when dataset is null.
        if (this.dataset != null) {
            return this.dataset.getString( "type_name");
        }
        return "";
    }

}
