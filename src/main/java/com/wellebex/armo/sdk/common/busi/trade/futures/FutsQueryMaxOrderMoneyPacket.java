/*
 * Wraps one packet exchange for function id 28049 on top of the system id fixed by FuturesCommBiz.
 * Callers either build a request with the no-argument constructor and fill it through the setters,
 * or build the packet from a byte buffer and read it through the getters. Each accessor addresses
 * one fixed column name in the dataset inherited from TablePacket. Setters register the column,
 * append a row only when none exists yet, then write the string; getters just read the column.
 * When dataset is null the setters do nothing and the getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

/**
 * Inherits the system id, error accessors and the deprecated setters from FuturesCommBiz;
 * everything added here is read from or written to the inherited dataset by column name.
 */
public class FutsQueryMaxOrderMoneyPacket extends FuturesCommBiz {
    
    /**
     * Both constructors use this id, so changing it changes the function id of built requests and
     * of packets made from a buffer alike.
     */
    public static final int functionId99 = 28049;
    
    public FutsQueryMaxOrderMoneyPacket(byte[] srcBuf) {
        super(srcBuf);
        // Runs after the base constructor has built the packet from the raw buffer, so the packet
        // carries this class's function id whatever the superclass assigned while reading the
        // buffer.
        setFunctionId(FutsQueryMaxOrderMoneyPacket.functionId99);
    }
    
    /**
     * 用于创建请求包
     */
    public FutsQueryMaxOrderMoneyPacket() {
        // Hands the function id to FuturesCommBiz, which pairs it with its fixed system id when
        // calling TablePacket.
        super(FutsQueryMaxOrderMoneyPacket.functionId99);
    }
    
    /**
     * 设置用户信息
     */
    public void setUserData(String userData) {
        // A null dataset makes the setter a silent no-op: nothing is written and no error is
        // raised, so the value is simply dropped.
        if (dataset != null) {
            // The column is registered on each call, repeat calls for the same field included; the
            // setters do not depend on one another, so they can be called in any order.
            dataset.addColumn("user_data");
            // Only the first setter to run on an empty dataset appends a row; later setters see a
            // row count above zero and add no second row, so the request fields share one row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            // The value is passed through as given; no trimming, length check or format check
            // happens here.
            dataset.updateString("user_data", userData);
        }
    }
    
    /**
     * 设置cpuid
     */
    public void setCpuid(String cpuid) {
        if (dataset != null) {
            dataset.addColumn("cpuid");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("cpuid", cpuid);
        }
    }
    
    /**
     * 设置结束日期
     */
    public void setEndDate(String endDate) {
        if (dataset != null) {
            dataset.addColumn("end_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("end_date", endDate);
        }
    }
    
    /**
     * 设置资金密码
     */
    public void setPassword(String password) {
        if (dataset != null) {
            dataset.addColumn("password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("password", password);
        }
    }
    
    /**
     * 设置委托方式
     */
    public void setEntrustWay(String entrustWay) {
        if (dataset != null) {
            dataset.addColumn("entrust_way");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_way", entrustWay);
        }
    }
    
    /**
     * 设置委托站点
     */
    public void setOpStation28(String opStation) {
        // Writes the same op_station column as the deprecated setOpStation inherited from
        // FuturesCommBiz, but registers the column and ensures a row first instead of calling
        // addStringColumn.
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", opStation);
        }
    }
    
    /**
     * 设置银行密码
     */
    public void setBankPassword(String bankPassword) {
        if (dataset != null) {
            dataset.addColumn("bank_password");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_password", bankPassword);
        }
    }
    
    /**
     * 设置委托安全信息
     */
    public void setEntrustSafety28(String entrustSafety) {
        // Same entrust_safety column as the inherited deprecated setEntrustSafety, written through
        // the add-column, ensure-row, update sequence.
        if (dataset != null) {
            dataset.addColumn("entrust_safety");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_safety", entrustSafety);
        }
    }
    
    /**
     * 设置客户代码
     */
    public void setClientId(String clientId) {
        if (dataset != null) {
            dataset.addColumn("client_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_id", clientId);
        }
    }
    
    /**
     * 设置硬盘序列号
     */
    public void setDiskSerialId(String diskSerialId) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("disk_serial_id", diskSerialId);
        }
    }
    
    /**
     * 设置IP_MAC地址
     */
    public void setMacAddr(String macAddr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mac_addr", macAddr);
        }
    }
    
    /**
     * 设置前置版本
     */
    public void setClientVer(String clientVer) {
        if (dataset != null) {
            dataset.addColumn("client_ver");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("client_ver", clientVer);
        }
    }
    
    /**
     * 设置开始日期
     */
    public void setStartDate(String startDate) {
        if (dataset != null) {
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("start_date", startDate);
        }
    }
    
    /**
     * 设置短信验证码
     */
    public void setMobileCode(String mobileCode) {
        if (dataset != null) {
            dataset.addColumn("mobile_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("mobile_code", mobileCode);
        }
    }
    
    /**
     * 设置版本号
     */
    public void setVersion(String version) {
        if (dataset != null) {
            dataset.addColumn("version");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("version", version);
        }
    }
    
    /**
     * 设置请求笔数
     */
    public void setRequestNum(String requestNum) {
        // The count travels as a string, so the caller formats it; nothing here checks that it is
        // numeric or positive.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", requestNum);
        }
    }
    
    /**
     * 设置查询方向
     */
    public void setQueryDirection(String queryDirection) {
        if (dataset != null) {
            dataset.addColumn("query_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("query_direction", queryDirection);
        }
    }
    
    /**
     * 设置会话号
     */
    public void setSessionNo(String sessionNo) {
        if (dataset != null) {
            dataset.addColumn("session_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("session_no", sessionNo);
        }
    }
    
    /**
     * 设置安全信息
     */
    public void setSafetyInfo(String safetyInfo) {
        if (dataset != null) {
            dataset.addColumn("safety_info");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("safety_info", safetyInfo);
        }
    }
    
    /**
     * 设置进出标志
     */
    public void setActionIn(String actionIn) {
        if (dataset != null) {
            dataset.addColumn("action_in");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("action_in", actionIn);
        }
    }
    
    /**
     * 定位串
     */
    public String getPositionStr() {
        if (dataset != null) {
            // A null dataset yields an empty string here, unlike the null returned by the
            // inherited getErrorNo, getErrorInfo and getSessionNo, so callers checking for null
            // miss this case.
            return dataset.getString("position_str");
        }
        return "";
    }
    
    /**
     * 设置定位串
     */
    public void setPositionStr(String positionStr) {
        // Writes the position_str column that getPositionStr reads.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", positionStr);
        }
    }
    
    /**
     * /资金帐号
     */
    public String getFundAccount() {
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return "";
    }
    
    /**
     * /设置资金帐号
     */
    public void setFundAccount(String fundAccount) {
        if (dataset != null) {
            dataset.addColumn("fund_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("fund_account", fundAccount);
        }
    }
    
    /**
     * /营业部代码
     */
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        }
        return "";
    }
    
    /**
     * /设置营业部代码
     */
    public void setBranchNo28(String branchNo) {
        // Same branch_no column as the inherited setBranchNo and as getBranchNo above.
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", branchNo);
        }
    }
    
    /**
     * /银行代码
     */
    public String getBankNo() {
        if (dataset != null) {
            return dataset.getString("bank_no");
        }
        return "";
    }
    
    /**
     * /设置银行代码
     */
    public void setBankNo(String bankNo) {
        if (dataset != null) {
            dataset.addColumn("bank_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("bank_no", bankNo);
        }
    }
    
    /**
     * 委托编号
     */
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return "";
    }
    
    /**
     * /设置委托编号
     */
    public void setEntrustNo(String entrustNo) {
        if (dataset != null) {
            dataset.addColumn("entrust_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_no", entrustNo);
        }
    }
    
    /**
     * /委托状态
     */
    public void setEntrustStatus(String entrustStatus) {
        // entrust_status can be set here and read through getEntrustStatus further down; both use
        // one column name.
        if (dataset != null) {
            dataset.addColumn("entrust_status");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_status", entrustStatus);
        }
    }
    
    /**
     * /委托日期
     */
    public void setEntrustDate(String entrustDate) {
        if (dataset != null) {
            dataset.addColumn("entrust_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("entrust_date", entrustDate);
        }
    }
    
    /**
     * /预出金日期
     */
    public void setPreOutDate(String preOutDate) {
        // pre_out_date is paired with getPreOutDate at the end of the class through the same
        // column name.
        if (dataset != null) {
            dataset.addColumn("pre_out_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("pre_out_date", preOutDate);
        }
    }
    
    /**
     * /客户名称
     */
    public String getClientName() {
        // The class offers no setter for client_name, so this only returns whatever the dataset
        // holds, or an empty string when there is no dataset.
        if (dataset != null) {
            return dataset.getString("client_name");
        }
        return "";
    }
    
    /**
     * /客户类型
     */
    public String getClientType() {
        if (dataset != null) {
            return dataset.getString("client_type");
        }
        return "";
    }
    
    /**
     * /委托状态
     */
    public String getEntrustStatus() {
        if (dataset != null) {
            return dataset.getString("entrust_status");
        }
        return "";
    }
    
    /**
     * /发生金额
     */
    public String getOccurBalance() {
        // The amount comes back as a string; no numeric conversion happens here, so callers parse
        // it themselves.
        if (dataset != null) {
            return dataset.getString("occur_balance");
        }
        return "";
    }
    
    /**
     * 委托日期
     */
    public String getEntrustDate() {
        if (dataset != null) {
            return dataset.getString("entrust_date");
        }
        return "";
    }
    
    /**
     * 一些其他的额外字段
     */
    @Override
    public void putExtra(String key, Object value) {
        // Delegates unchanged to TablePacket; the override adds no behaviour, so extra fields
        // follow the base class rules.
        super.putExtra(key, value);
    }
    
    /**
     * /币种
     */
    public String getMoneyType() {
        // money_type has no setter in this class; like the other getters it falls back to an empty
        // string without a dataset.
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return "";
    }
    
    /**
     * /备注
     */
    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return "";
    }
    
    /**
     * /预出金日期
     */
    public String getPreOutDate() {
        // Reads the column written by setPreOutDate.
        if (dataset != null) {
            return dataset.getString("pre_out_date");
        }
        return "";
    }
}
