package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * Request and response packet for function 7751. It carries the query filters in the dataset's
 * first record and exposes the returned columns through getters that read the dataset's current
 * position.
 */
public class BjhgHisApplyQuery extends TradePacket {

    /**
     * This id is written into the packet in both constructors, so it must stay in step with the id
     * the server side expects for this query.
     */
    public static final int FUNCTION_ID = 7751;

    /**
     * Builds the packet from received bytes. The function id is set again after super(bytes) so
     * this instance always reports 7751, whatever the byte content carried.
     */
    public BjhgHisApplyQuery(byte[] bytes) {
        super(bytes);
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Builds an empty outgoing packet tagged with function 7751, ready for the setters below.
     */
    public BjhgHisApplyQuery() {
        super(FUNCTION_ID);
    }

    /**
     * Every setter in this class follows the same order: select the field, add a record only when
     * none exists, then write the value. Writing before a record exists would have no row to hold
     * it.
     */
    @Override
    public void setSessionNo(String value) {
        // When there is no dataset, the call does nothing and the value is dropped without an
        // error.
        if (dataset != null) {
            // The field name is case sensitive. The session and user fields use mixed-case names,
            // unlike the snake_case business fields below.
            this.dataset.selectField( "SessionNo");
            // A record is added only when the count is zero, so repeated setter calls all write
            // into that single record rather than appending one each.
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "SessionNo", value);
        }
    }

    @Override
    public void setUserCode(String value) {
        if (dataset != null) {
            this.dataset.selectField( "UserCode");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "UserCode", value);
        }
    }

    @Override
    public void setUserParam1(String value) {
        if (dataset != null) {
            this.dataset.selectField( "UserParam1");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "UserParam1", value);
        }
    }

    @Override
    public void setUserParam2(String value) {
        if (dataset != null) {
            this.dataset.selectField( "UserParam2");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "UserParam2", value);
        }
    }

    @Override
    public void setUserParam3(String value) {
        if (dataset != null) {
            this.dataset.selectField( "UserParam3");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "UserParam3", value);
        }
    }

    @Override
    public void setBranchNo(String value) {
        if (dataset != null) {
            // The branch number goes into the snake_case "branch_no" column, not a mixed-case name
            // like the session fields.
            this.dataset.selectField( "branch_no");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "branch_no", value);
        }
    }

    @Override
    public void setClientVer(String value) {
        if (dataset != null) {
            this.dataset.selectField( "client_ver");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "client_ver", value);
        }
    }

    @Override
    public void setCpuid(String value) {
        if (dataset != null) {
            this.dataset.selectField( "cpuid");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "cpuid", value);
        }
    }

    @Override
    public void setDiskSerialId(String value) {
        if (dataset != null) {
            this.dataset.selectField( "disk_serial_id");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "disk_serial_id", value);
        }
    }

    @Override
    public void setEntrustSafety(String value) {
        if (dataset != null) {
            this.dataset.selectField( "entrust_safety");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "entrust_safety", value);
        }
    }

    public void setImeiCodeValue(String value) {
        if (dataset != null) {
            this.dataset.selectField( "imei_code");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "imei_code", value);
        }
    }

    @Override
    public void setInternalIp(String value) {
        if (dataset != null) {
            this.dataset.selectField( "internal_ip");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "internal_ip", value);
        }
    }

    @Override
    public void setMacAddr(String value) {
        if (dataset != null) {
            this.dataset.selectField( "mac_addr");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "mac_addr", value);
        }
    }

    @Override
    public void setMobileUuid(String value) {
        if (dataset != null) {
            this.dataset.selectField( "mobile_uuid");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "mobile_uuid", value);
        }
    }

    @Override
    public void setOpEntrustWay(String value) {
        if (dataset != null) {
            this.dataset.selectField( "op_entrust_way");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "op_entrust_way", value);
        }
    }

    @Override
    public void setOpStation(String value) {
        if (dataset != null) {
            this.dataset.selectField( "op_station");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "op_station", value);
        }
    }

    /**
     * The value is stored as given. This class applies no transformation before writing it into
     * the dataset.
     */
    @Override
    public void setPassword(String value) {
        if (dataset != null) {
            this.dataset.selectField( "password");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "password", value);
        }
    }

    /**
     * These filter fields exist only as setters here, so a value put in cannot be read back
     * through this class.
     */
    public void setQueryDirection(String value) {
        if (dataset != null) {
            this.dataset.selectField( "query_direction");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "query_direction", value);
        }
    }

    /**
     * The request count is passed as a String, with no numeric check made here.
     */
    public void setRequestNum(String value) {
        if (dataset != null) {
            this.dataset.selectField( "request_num");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "request_num", value);
        }
    }

    @Override
    public void setSafetyInfo(String value) {
        if (dataset != null) {
            this.dataset.selectField( "safety_info");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "safety_info", value);
        }
    }

    public void setStockAccount(String value) {
        if (dataset != null) {
            this.dataset.selectField( "stock_account");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "stock_account", value);
        }
    }

    @Override
    public void setVersion(String value) {
        if (dataset != null) {
            this.dataset.selectField( "version");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "version", value);
        }
    }

    /**
     * 取得终止日期
     * @return String
     */
    public String getEndDate() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "end_date");
        }
        return "";
    }

    /**
     * 设置终止日期
     * @param value String
     */
    public void setEndDate(String value) {
        if (this.dataset != null) {
            this.dataset.selectField( "end_date");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "end_date", value);
        }
    }

    /**
     * 取得交易市场
     * @return String
     */
    public String getExchangeType() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "exchange_type");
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
            this.dataset.selectField( "exchange_type");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "exchange_type", value);
        }
    }

    /**
     * 取得资金帐号
     * @return String
     */
    @Override
    public String getFundAccount() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "fund_account");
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
            this.dataset.selectField( "fund_account");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "fund_account", value);
        }
    }

    /**
     * 取得定位串
     * @return String
     */
    public String getPositionStr() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "position_str");
        }
        return "";
    }

    /**
     * 设置定位串
     * @param value String
     */
    public void setPositionStr(String value) {
        if (this.dataset != null) {
            this.dataset.selectField( "position_str");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "position_str", value);
        }
    }

    /**
     * 取得起始日期
     * @return String
     */
    public String getStartDate() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "start_date");
        }
        return "";
    }

    /**
     * 设置起始日期
     * @param value String
     */
    public void setStartDate(String value) {
        if (this.dataset != null) {
            this.dataset.selectField( "start_date");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "start_date", value);
        }
    }

    /**
     * 取得证券代码
     * @return String
     */
    public String getStockCode() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "stock_code");
        }
        return "";
    }

    /**
     * 设置证券代码
     * @param value String
     */
    public void setStockCode(String value) {
        if (this.dataset != null) {
            this.dataset.selectField( "stock_code");
            if (this.dataset.getRecordCount() == 0) {
                this.dataset.appendRecord();
            }
            this.dataset.setString( "stock_code", value);
        }
    }

    // 一下不需要设置取值

    /**
     * 获得买卖标志
     * @return String
     */
    public String getBsName() {
        // Reads from whichever record the dataset is currently positioned on, so iterate the
        // dataset to read rows past the first.
        if (this.dataset != null) {
            return this.dataset.getStringField( "bs_name");
        }
        return "";
    }

    /**
     * 获得客户代码
     * @return String
     */
    @Override
    public String getClientId() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "client_id");
        }
        return "";
    }

    /**
     * 获得当前时间
     * @return String
     */
    public String getCurrTime() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "curr_time");
        }
        return "";
    }

    /**
     * 获得成交情况
     * @return String
     */
    public String getDealFlagName() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "deal_flag_name");
        }
        return "";
    }

    /**
     * 获得委托数量
     * @return String
     */
    public String getEntrustAmount() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "entrust_amount");
        }
        return "";
    }

    /**
     * 获得委托金额
     * @return String
     */
    public String getEntrustBalance() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "entrust_balance");
        }
        return "";
    }

    /**
     * 获得委托方向
     * @return String
     */
    public String getEntrustBs() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "entrust_bs");
        }
        return "";
    }

    /**
     * 获得委托日期
     * @return String
     */
    public String getEntrustDate() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "entrust_date");
        }
        return "";
    }

    /**
     * 获得委托编号
     * @return String
     */
    public String getEntrustNo() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "entrust_no");
        }
        return "";
    }

    /**
     * 获得委托类型
     * @return String
     */
    public String getEntrustProp() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "entrust_prop");
        }
        return "";
    }

    /**
     * 获得委托类型名称
     * @return String
     */
    public String getEntrustPropName() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "entrust_prop_name");
        }
        return "";
    }

    /**
     * 获得订单起始日
     * @return String
     */
    public String getInitDate() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "init_date");
        }
        return "";
    }

    /**
     * 获得原始申请号
     * @return String
     */
    public String getOriginalAppno() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "original_appno");
        }
        return "";
    }

    /**
     * 获得原始交收日
     * @return String
     */
    public String getOriginalDate() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "original_date");
        }
        return "";
    }

    /**
     * 获得延期接受标志
     * @return String
     */
    public String getPostponeStatus() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "postpone_status");
        }
        return "";
    }

    /**
     * 获得延期接受标志名称
     * @return String
     */
    public String getPostponeStatusName() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "postpone_status_name");
        }
        return "";
    }

    /**
     * 获得回购最低比率
     * @return String
     */
    public String getQrpminRate() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "qrpmin_rate");
        }
        return "";
    }

    /**
     * 获得证券名称
     * @return String
     */
    public String getStockName() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "stock_name");
        }
        return "";
    }

    /**
     * 获得有效日期
     * @return String
     */
    public String getValidDate() {
        if (this.dataset != null) {
            return this.dataset.getStringField( "valid_date");
        }
        return "";
    }

}
