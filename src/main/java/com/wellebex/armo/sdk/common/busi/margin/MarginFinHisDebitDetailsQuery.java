/*
 * Builds the request for a historical margin-financing debt-detail query and reads the detail
 * columns of its reply, both through the dataset inherited from MarginTradePacket. A caller either
 * uses the no-argument constructor and then the setters to fill one request row, or passes
 * received bytes to the byte-array constructor and then reads fields with the getters. Each setter
 * registers its column, makes sure a row exists, and writes a string value. Each getter returns
 * the named column as a string. When the dataset is null, setters do nothing and getters return an
 * empty string, so neither direction throws at this level.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinHisDebitDetailsQuery extends MarginTradePacket {
    /////请求包
    public static final int FUNCTION_ID = 750;

    // 解包
    public MarginFinHisDebitDetailsQuery(byte[] srcData) {
        // Java requires the super call first, so the raw bytes go to the base before this class
        // applies its own function id.
        super(srcData);
        // Stamps the id on a packet built from received bytes, so getFunctionId-style checks in
        // the base see this query's id.
        setFunctionId(FUNCTION_ID);
    }

    // 打包
    public MarginFinHisDebitDetailsQuery() {
        // Starts an outgoing request under this id; the setters below then fill its dataset.
        super(FUNCTION_ID);
    }

    // 设置 - 结束日期
    public void setEndDate(String value) {
        // With no dataset, the value is dropped silently and no error is raised.
        if (dataset != null) {
            dataset.addColumn("end_date");
            // A row is appended only while the dataset is empty: the first setter call moves the
            // count from 0 to 1, and later calls see 1 and skip this step, so any number of
            // setters in any order share a single request row.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // All values are passed as strings; no date format is checked here, so the caller must
            // supply what the server expects.
            dataset.updateString("end_date", value);
        }
    }

    // 设置 - 交易市场
    @Override
    public void setExchangeType(String value) {
        // Overrides the base setter so the market is written as a column of this packet's dataset
        // using the same add-column, ensure-row pattern as the other setters.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("exchange_type", value);
        }
    }

    // 设置 - 定位串
    public void setPositionStr(String value) {
        // Writes the same position_str column that getPositionStr reads, so a value taken from one
        // reply can be set on the next request.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("position_str", value);
        }
    }

    // 设置 - 查询方向
    public void setQueryMode(String value) {
        if (dataset != null) {
            dataset.addColumn("query_mode");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("query_mode", value);
        }
    }

    // 设置 - 请求行数
    public void setRequestNum(String value) {
        // The row count is sent as a string, not an int; no range or numeric check is done here.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("request_num", value);
        }
    }

    // 设置 - 合约号码
    public void setSerialNo(String value) {
        // Serial number is written to serial_no, the same column getSerialNo later reads from a
        // reply.
        if (dataset != null) {
            dataset.addColumn("serial_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("serial_no", value);
        }
    }

    // 设置 - 排序方向
    public void setSortDirection(String value) {
        if (dataset != null) {
            dataset.addColumn("sort_direction");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("sort_direction", value);
        }
    }

    // 设置 - 开始日期
    public void setStartDate(String value) {
        if (dataset != null) {
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("start_date", value);
        }
    }

    // 设置 - 证券帐号
    public void setStockAccount(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_account", value);
        }
    }

    // 设置 - 证券代码
    public void setStockCode(String value) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("stock_code", value);
        }
    }

    ////响应包
    ///响应包
    // 获取 - 逆回购返还日期
    public String getBackDate() {
        if (dataset != null) {
            // Getters read straight from the dataset; how a missing column is handled is left to
            // the dataset's getString.
            return dataset.getString("back_date");
        }
        // A null dataset yields an empty string rather than null, so callers can't tell an absent
        // reply from an empty field.
        return ("");
    }

    ///响应包
    // 获取 - 成交数量
    public String getBusinessAmount() {
        if (dataset != null) {
            return dataset.getString("business_amount");
        }
        return ("");
    }

    ///响应包
    // 获取 - 成交金额
    public String getBusinessBalance() {
        if (dataset != null) {
            return dataset.getString("business_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 资金发生数
    public String getBusinessFare() {
        if (dataset != null) {
            return dataset.getString("business_fare");
        }
        return ("");
    }

    ///响应包
    // 获取 - 成交均价
    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        }
        return ("");
    }

    ///响应包
    // 获取 - 清算金额
    public String getClearBalance() {
        if (dataset != null) {
            return dataset.getString("clear_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 合约来源
    public String getCompactSource() {
        if (dataset != null) {
            return dataset.getString("compact_source");
        }
        return ("");
    }

    ///响应包
    // 获取 - 合约状态
    public String getCompactStatus() {
        if (dataset != null) {
            return dataset.getString("compact_status");
        }
        return ("");
    }

    ///响应包
    // 获取 - 合约类型
    public String getCompactType() {
        if (dataset != null) {
            return dataset.getString("compact_type");
        }
        return ("");
    }

    ///响应包
    // 获取 - 信用比例
    public String getCrdtRatio() {
        if (dataset != null) {
            return dataset.getString("crdt_ratio");
        }
        return ("");
    }

    ///响应包
    // 获取 - 平仓日期
    public String getDateClear() {
        if (dataset != null) {
            return dataset.getString("date_clear");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资发生额
    public String getDebitAmount() {
        if (dataset != null) {
            return dataset.getString("debit_amount");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资余额
    public String getDebitBalance() {
        if (dataset != null) {
            return dataset.getString("debit_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资利息
    public String getDebitInterest() {
        if (dataset != null) {
            return dataset.getString("debit_interest");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资利率
    public String getDebitRate() {
        if (dataset != null) {
            return dataset.getString("debit_rate");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资归还数
    public String getDebitReturnAmount() {
        if (dataset != null) {
            return dataset.getString("debit_return_amount");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资已还金额
    public String getDebitReturnBalance() {
        if (dataset != null) {
            return dataset.getString("debit_return_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资已还利息
    public String getDebitReturnInterest() {
        if (dataset != null) {
            return dataset.getString("debit_return_interest");
        }
        return ("");
    }

    ///响应包
    // 获取 - 委托数量
    public String getEntrustAmount() {
        if (dataset != null) {
            return dataset.getString("entrust_amount");
        }
        return ("");
    }

    ///响应包
    // 获取 - 委托编号
    public String getEntrustNo() {
        if (dataset != null) {
            return dataset.getString("entrust_no");
        }
        return ("");
    }

    ///响应包
    // 获取 - 委托价格
    public String getEntrustPrice() {
        if (dataset != null) {
            return dataset.getString("entrust_price");
        }
        return ("");
    }

    ///响应包
    // 获取 - 错误信息
    @Override
    public String getErrorInfo() {
        // Overrides the base accessor so the error text comes from this packet's own error_info
        // column.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return ("");
    }

    ///响应包
    // 获取 - 错误号
    public String getErrorNo16() {
        // Reads the error_no column as a string; no numeric conversion is done.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return ("");
    }

    ///响应包
    // 获取 - 交易市场
    public String getExchangeType() {
        // Reads the exchange_type column that setExchangeType writes, so on a request packet it
        // returns the value just set.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return ("");
    }

    ///响应包
    // 获取 - 资金帐号
    @Override
    public String getFundAccount() {
        // Overrides the base accessor so the fund account is taken from this packet's fund_account
        // column.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return ("");
    }

    ///响应包
    // 获取 - 初始日期
    public String getInitDate() {
        if (dataset != null) {
            return dataset.getString("init_date");
        }
        return ("");
    }

    ///响应包
    // 获取 - 最后日期
    public String getLastDate() {
        if (dataset != null) {
            return dataset.getString("last_date");
        }
        return ("");
    }

    ///响应包
    // 获取 - 币种
    public String getMoneyType() {
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return ("");
    }

    ///响应包
    // 获取 - 定位串
    public String getPositionStr() {
        // Returns the position string from the reply; it can be passed to setPositionStr on a
        // follow-up request.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return ("");
    }

    ///响应包
    // 获取 - 合约号
    public String getSerialNo() {
        // Reads serial_no, the column that setSerialNo writes on the request side.
        if (dataset != null) {
            return dataset.getString("serial_no");
        }
        return ("");
    }

    ///响应包
    // 获取 - 证券帐号
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        }
        return ("");
    }

    ///响应包
    // 获取 - 证券代码
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return ("");
    }

    ///响应包
    // 获取 - 证券名称
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        }
        return ("");
    }

    ///响应包
    // 获取 - 占有保证金余额
    public String getUsedBailBalance() {
        // Like every getter here, this returns the raw string; any numeric parsing is up to the
        // caller.
        if (dataset != null) {
            return dataset.getString("used_bail_balance");
        }
        return ("");
    }

}
