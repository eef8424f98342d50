/*
 * Handles function number 1507. The request side sets the client, account, date range, terminal
 * details and the paging pair position_str and request_num. The answer side exposes per-deal
 * columns such as amounts, prices, times, directions, profits and a serial number. Every value
 * goes in and comes out as a string through the dataset inherited from OtherTradeMarketPacket.
 * Each setter adds its column, appends a row only when the dataset has none, and writes the value.
 * position_str has both a setter and a getter, and each getter returns an empty string when no
 * dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * <p>
 *
 *           1507
 *
 * </p>
 */
public class OtherHisDealQuery extends OtherTradeMarketPacket {
    /**
     * 功能号
     */
    public static final int functionId = 1507;

    /**
     * Passes the bytes on unchanged, then forces the function number with setFunctionId(1507).
     */
    public OtherHisDealQuery(byte[] src) {
        super(src);
        // 1507 is written as a literal here and in the constructor below rather than taken from
        // functionId, so a new number must be entered in three places.
        setFunctionId(1507);
    }

    /**
     * 创建一个空的包用于数据发送
     */
    public OtherHisDealQuery() {
        // Starts an outgoing request; the setters must fill the criteria before it is sent.
        super(1507);
    }

    /**
     * 投入子字段"开始日期"的值
     */
    public void setBeginDate(String begin_date) {
        // Setters skip silently when the dataset is null, so a request built without a dataset
        // goes out without any of its criteria.
        if (dataset != null) {
            dataset.addColumn("begin_date");

            // Only the first setter to run on an empty dataset appends a row, so all criteria
            // share the same row whatever order the setters run in.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // begin_date is stored as the raw string; its format and its order relative to
            // end_date are not checked here.
            dataset.updateString("begin_date", begin_date);
        }
    }

    /**
     * 投入子字段"营业部代码"的值
     */
    public void setBranchNo(String branch_no) {
        if (dataset != null) {
            dataset.addColumn("branch_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("branch_no", branch_no);
        }
    }

    /**
     * 投入子字段"客户编号"的值
     */
    public void setClientId(String client_id) {
        if (dataset != null) {
            dataset.addColumn("client_id");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("client_id", client_id);
        }
    }

    /**
     * 投入子字段"客户识别号"的值
     */
    public void setClientVer(String client_ver) {
        if (dataset != null) {
            dataset.addColumn("client_ver");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("client_ver", client_ver);
        }
    }

    /**
     * 投入子字段"cpu号"的值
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
     * 投入子字段"硬盘序列号"的值
     */
    public void setDiskSerialId(String disk_serial_id) {
        if (dataset != null) {
            dataset.addColumn("disk_serial_id");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("disk_serial_id", disk_serial_id);
        }
    }

    /**
     * 投入子字段"结束日期"的值
     */
    public void setEndDate(String end_date) {
        if (dataset != null) {
            dataset.addColumn("end_date");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // end_date is written exactly like begin_date, so a range with the end before the
            // beginning is accepted as is.
            dataset.updateString("end_date", end_date);
        }
    }

    /**
     * 投入子字段"安全级别"的值
     */
    public void setEntrustSafety(String entrust_safety) {
        if (dataset != null) {
            dataset.addColumn("entrust_safety");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_safety", entrust_safety);
        }
    }

    /**
     * 投入子字段"委托方式"的值
     */
    public void setEntrustWay(String entrust_way) {
        if (dataset != null) {
            dataset.addColumn("entrust_way");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("entrust_way", entrust_way);
        }
    }

    /**
     * 投入子字段"资金账号"的值
     */
    public void setFundAccount(String fund_account) {
        if (dataset != null) {
            dataset.addColumn("fund_account");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("fund_account", fund_account);
        }
    }

    /**
     * 投入子字段"mac地址"的值
     */
    public void setMacAddr(String mac_addr) {
        if (dataset != null) {
            dataset.addColumn("mac_addr");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("mac_addr", mac_addr);
        }
    }

    /**
     * 投入子字段"手机代码"的值
     */
    public void setMobileCode(String mobile_code) {
        if (dataset != null) {
            dataset.addColumn("mobile_code");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("mobile_code", mobile_code);
        }
    }

    /**
     * 投入子字段"操作站点"的值
     */
    public void setOpStation(String op_station) {
        if (dataset != null) {
            dataset.addColumn("op_station");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("op_station", op_station);
        }
    }

    /**
     * 投入子字段"登录密码"的值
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
     * 投入子字段"定位串"的值
     */
    public void setPositionStr(String position_str) {
        if (dataset != null) {
            dataset.addColumn("position_str");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // position_str is written as given, so an empty or null string reaches the dataset
            // unchanged; the column exists on both request and answer.
            dataset.updateString("position_str", position_str);
        }
    }

    /**
     * 投入子字段"请求数据的个数"的值
     */
    public void setRequestNum(String request_num) {
        if (dataset != null) {
            dataset.addColumn("request_num");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // request_num is a string, not a number, so "0", a negative count or non-numeric text
            // is written without any check.
            dataset.updateString("request_num", request_num);
        }
    }

    /**
     * 投入子字段"安全信息"的值
     */
    public void setSafetyInfo(String safety_info) {
        if (dataset != null) {
            dataset.addColumn("safety_info");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("safety_info", safety_info);
        }
    }

    /**
     * 投入子字段"会话编号"的值
     */
    public void setSessionNo(String session_no) {
        if (dataset != null) {
            dataset.addColumn("session_no");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("session_no", session_no);
        }
    }

    /**
     * 投入子字段"自定义信息"的值
     */
    public void setUserData(String user_data) {
        if (dataset != null) {
            dataset.addColumn("user_data");

            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("user_data", user_data);
        }
    }

    /**
     * 投入子字段"版本号"的值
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
     * 取投出子字段"每手数"的值
     */
    public String getAmountPerHand() {
        if (dataset != null) {
            // Each getter reads one column by name through getString. This class has no method to
            // move between rows, so which row of a multi-row answer is read depends on the
            // dataset's current position.
            return dataset.getString("amount_per_hand");
        }

        return "";
    }

    /**
     * 取投出子字段"成交数量"的值
     */
    public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        }

        return "";
    }

    /**
     * 取投出子字段"成交标志"的值
     */
    public String getBusinessFlag() {
        if (dataset != null) {
            return dataset.getString("business_flag");
        }

        return "";
    }

    /**
     * 取投出子字段"成交标志名称"的值
     */
    public String getBusinessName() {
        if (dataset != null) {
            return dataset.getString("business_name");
        }

        return "";
    }

    /**
     * 取投出子字段"成交时间"的值
     */
    public String getBusinessTime() {
        if (dataset != null) {
            return dataset.getString("business_time");
        }

        return "";
    }

    /**
     * 取投出子字段"合约代码"的值
     */
    public String getContractCode() {
        if (dataset != null) {
            return dataset.getString("contract_code");
        }

        return "";
    }

    /**
     * 取投出子字段"合约简称"的值
     */
    public String getContractName() {
        if (dataset != null) {
            return dataset.getString("contract_name");
        }

        return "";
    }

    /**
     * 取投出子字段"浮亏盈利"的值
     */
    public String getDropProfit() {
        if (dataset != null) {
            // drop_profit and drop_profit_float are separate columns with their own getters;
            // nothing here derives one from the other.
            return dataset.getString("drop_profit");
        }

        return "";
    }

    /**
     * 取投出子字段"成交回报价值"的值
     */
    public String getDropProfitFloat() {
        if (dataset != null) {
            return dataset.getString("drop_profit_float");
        }

        return "";
    }

    /**
     * 取投出子字段"买卖方向"的值
     */
    public String getEntrustBs() {
        if (dataset != null) {
            return dataset.getString("entrust_bs");
        }

        return "";
    }

    /**
     * 取投出子字段"买卖方向名称"的值
     */
    public String getEntrustBsName() {
        if (dataset != null) {
            return dataset.getString("entrust_bs_name");
        }

        return "";
    }

    /**
     * 取投出子字段"交易所名称"的值
     */
    public String getExchangeName() {
        if (dataset != null) {
            return dataset.getString("exchange_name");
        }

        return "";
    }

    /**
     * 取投出子字段"冻结手续费"的值
     */
    public String getFrozenFare() {
        if (dataset != null) {
            return dataset.getString("frozen_fare");
        }

        return "";
    }

    /**
     * 取投出子字段"委托合同序号"的值
     */
    public String getFutuBusinessNo() {
        if (dataset != null) {
            // Reads futu_business_no, while OtherEntrustConfirmPacket reads its matching field
            // from entrust_no; the two column names differ even though their Javadoc labels are
            // the same.
            return dataset.getString("futu_business_no");
        }

        return "";
    }

    /**
     * 取投出子字段"交易所类型"的值
     */
    public String getFutuExchType() {
        if (dataset != null) {
            return dataset.getString("futu_exch_type");
        }

        return "";
    }

    /**
     * 取投出子字段"期货资金账号"的值
     */
    public String getFuturesAccount() {
        if (dataset != null) {
            return dataset.getString("futures_account");
        }

        return "";
    }

    /**
     * 取投出子字段"期货买卖方向"的值
     */
    public String getFuturesDirection() {
        if (dataset != null) {
            return dataset.getString("futures_direction");
        }

        return "";
    }

    /**
     * 取投出子字段"期货买卖方向名称"的值
     */
    public String getFuturesDirectionName() {
        if (dataset != null) {
            return dataset.getString("futures_direction_name");
        }

        return "";
    }

    /**
     * 取投出子字段"期货初始化日期"的值
     */
    public String getInitDate() {
        if (dataset != null) {
            // init_date comes back as the raw string stored in the dataset; nothing here parses or
            // checks its format.
            return dataset.getString("init_date");
        }

        return "";
    }

    /**
     * 取投出子字段"货币类别"的值
     */
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }

        return "";
    }

    /**
     * 取投出子字段"平仓价"的值
     */
    public String getOpenDropPrice() {
        if (dataset != null) {
            return dataset.getString("open_drop_price");
        }

        return "";
    }

    /**
     * 取投出子字段"定位串"的值
     */
    public String getPositionStr() {
        if (dataset != null) {
            // Reads position_str from the answer, the same column name that setPositionStr writes
            // on the request.
            return dataset.getString("position_str");
        }

        return "";
    }

    /**
     * 取投出子字段"成交流水号"的值
     */
    public String getSerialNo() {
        if (dataset != null) {
            // serial_no is returned as stored; when the dataset is null the empty string is
            // indistinguishable from an empty serial number.
            return dataset.getString("serial_no");
        }

        return "";
    }
}
