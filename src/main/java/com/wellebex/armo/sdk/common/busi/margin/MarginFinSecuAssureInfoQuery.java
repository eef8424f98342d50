package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinSecuAssureInfoQuery extends MarginTradePacket {
    /////请求包
    public static final int FUNCTION_ID = 715;

    // 解包
    public MarginFinSecuAssureInfoQuery(byte[] srcData) {
        // Received bytes go to the base first, as Java requires, and then this query's function id
        // is set on the parsed packet.
        super(srcData);
        setFunctionId(FUNCTION_ID);
    }

    // 打包
    public MarginFinSecuAssureInfoQuery() {
        // Starts an outgoing query under FUNCTION_ID; setters then fill its single request row.
        super(FUNCTION_ID);
    }

    // 设置 - 请求行数
    public void setRequestNum(String value) {
        // The row count is sent as a string; no numeric range is enforced here.
        if (dataset != null) {
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                // Only an empty dataset gets a new row, so the first setter creates the request
                // row and every later setter reuses it.
                dataset.appendRow();
            }

            dataset.updateString("request_num", value);
        }
    }

    ///响应包
    // 获取 - 交易所
    public String getExchangeType() {
        // Reads the same exchange_type column that setExchangeType writes.
        if (dataset != null) {
            return dataset.getString("exchange_type");
        }
        return ("");
    }

    // 设置 - 交易所
    @Override
    public void setExchangeType(String value) {
        // Overrides the base setter so the market is stored as a column of this packet's dataset,
        // with the same null guard and row handling as the other setters.
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("exchange_type", value);
        }
    }

    ///响应包
    // 获取 - 定位串
    public String getPositionStr() {
        // Returns the position string from the reply; because setPositionStr writes the same
        // column, a value read here can be set on the next query.
        if (dataset != null) {
            return dataset.getString("position_str");
        }
        return ("");
    }

    // 设置 - 定位串
    public void setPositionStr(String value) {
        // A null dataset makes this call do nothing, without an error.
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            dataset.updateString("position_str", value);
        }
    }

    ///响应包
    // 获取 - 证券代码
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        }
        return ("");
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

    ///响应包
    // 获取 - 证券折算率
    public String getBailRatio() {
        // Returns bail_ratio as a raw string; any numeric parsing is up to the caller.
        if (dataset != null) {
            return dataset.getString("bail_ratio");
        }
        return ("");
    }

    ///响应包
    // 获取 - 结束日期
    public String getEndDate() {
        if (dataset != null) {
            return dataset.getString("end_date");
        }
        return ("");
    }

    ///响应包
    // 获取 - 错误信息
    @Override
    public String getErrorInfo() {
        // Overrides the base accessor so error text comes from this packet's error_info column.
        if (dataset != null) {
            return dataset.getString("error_info");
        }
        return ("");
    }

    ///响应包
    // 获取 - 错误号
    public String getErrorNo18() {
        // Returns error_no as a string, or an empty string when there is no dataset.
        if (dataset != null) {
            return dataset.getString("error_no");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资浮动保证金比例
    public String getFinFloatRatio() {
        if (dataset != null) {
            return dataset.getString("fin_float_ratio");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资总额度
    public String getFinanceAllBalance() {
        if (dataset != null) {
            return dataset.getString("finance_all_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资单一余额上限
    public String getFinanceOneBalance() {
        if (dataset != null) {
            return dataset.getString("finance_one_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资状态
    public String getFinanceStatus() {
        if (dataset != null) {
            return dataset.getString("finance_status");
        }
        return ("");
    }

    ///响应包
    // 获取 - 备注
    public String getRemark() {
        if (dataset != null) {
            return dataset.getString("remark");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融券浮动保证金比例
    public String getSloFloatRatio() {
        if (dataset != null) {
            return dataset.getString("slo_float_ratio");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融券保证金折算率
    public String getSloRatio() {
        if (dataset != null) {
            return dataset.getString("slo_ratio");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融券状态
    public String getSloStatus() {
        if (dataset != null) {
            return dataset.getString("slo_status");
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
    // 获取 - 证券类型
    public String getStockType() {
        if (dataset != null) {
            return dataset.getString("stock_type");
        }
        return ("");
    }

    ///响应包
    // 获取 - 当日可融资卖出数量
    public String getTodayEnable() {
        // Like the other getters, this returns the raw column string with no numeric parsing.
        if (dataset != null) {
            return dataset.getString("today_enable");
        }
        return ("");
    }

}
