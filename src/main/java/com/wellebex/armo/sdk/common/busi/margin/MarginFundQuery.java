package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFundQuery extends MarginTradePacket {
    /////请求包
    public static final int FUNCTION_ID = 28324;

    // 解包
    public MarginFundQuery(byte[] srcData) {
        // Java requires the super call first; the id is then applied to the packet built from the
        // received bytes.
        super(srcData);
        setFunctionId(FUNCTION_ID);
    }

    // 打包
    public MarginFundQuery() {
        // Starts an outgoing fund query; setMoneyType is the only request field this class adds.
        super(FUNCTION_ID);
    }

    ///响应包
    // 获取 - 币种
    public String getMoneyType() {
        // Reads the same money_type column that setMoneyType writes, so on an unsent request it
        // returns the currency just set.
        if (dataset != null) {
            return dataset.getString("money_type");
        }
        return ("");
    }

    // 设置 - 币种
    public void setMoneyType(String value) {
        // With a null dataset the currency is dropped silently.
        if (dataset != null) {
            dataset.addColumn("money_type");
            // A row is appended only when the dataset is empty: the first call takes the count
            // from 0 to 1, and a repeated call sees 1 and overwrites the same row instead of
            // adding another.
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }

            // The currency code is written as given; no validation against known codes happens
            // here.
            dataset.updateString("money_type", value);
        }
    }

    ///响应包
    // 获取 - 总资产
    public String getAssetBalance() {
        // Amounts come back as strings exactly as the dataset holds them; callers must parse them
        // and handle the empty-string case.
        if (dataset != null) {
            return dataset.getString("asset_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 担保比例
    public String getAssureRate() {
        if (dataset != null) {
            return dataset.getString("assure_rate");
        }
        return ("");
    }

    ///响应包
    // 获取 - 客户代码
    @Override
    public String getClientId() {
        // Overrides the base accessor so the client id is read from this packet's client_id
        // column.
        if (dataset != null) {
            return dataset.getString("client_id");
        }
        return ("");
    }

    ///响应包
    // 获取 - 总负债
    public String getCreditBalance() {
        // Reads credit_balance; getTotalDebit reads total_debit, a separate column, so the two are
        // returned independently even though they carry the same label.
        if (dataset != null) {
            return dataset.getString("credit_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 实时清算金额
    public String getCurrentBalance() {
        if (dataset != null) {
            return dataset.getString("current_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 可用金额
    public String getEnableBalance() {
        if (dataset != null) {
            return dataset.getString("enable_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 信用可融资金额
    public String getEnableFinanceQuota() {
        if (dataset != null) {
            return dataset.getString("enable_finance_quota");
        }
        return ("");
    }

    ///响应包
    // 获取 - 可用额度（人民币）
    public String getEnableQuota() {
        if (dataset != null) {
            return dataset.getString("enable_quota");
        }
        return ("");
    }

    ///响应包
    // 获取 - 可融券金额
    public String getEnableShortsellQuota() {
        if (dataset != null) {
            return dataset.getString("enable_shortsell_quota");
        }
        return ("");
    }

    ///响应包
    // 获取 - 历史资金发生数
    public String getFareDebit() {
        if (dataset != null) {
            return dataset.getString("fare_debit");
        }
        return ("");
    }

    ///响应包
    // 获取 - 可提金额
    public String getFetchBalance() {
        if (dataset != null) {
            return dataset.getString("fetch_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资保证金
    public String getFinanceBailBalance() {
        if (dataset != null) {
            return dataset.getString("finance_bail_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资负债
    public String getFinanceDebit() {
        if (dataset != null) {
            return dataset.getString("finance_debit");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资发生费用
    public String getFinanceDebitFare() {
        if (dataset != null) {
            return dataset.getString("finance_debit_fare");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资历史利息
    public String getFinanceDebitInterest() {
        if (dataset != null) {
            return dataset.getString("finance_debit_interest");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融资浮动盈亏
    public String getFinanceProfit() {
        if (dataset != null) {
            return dataset.getString("finance_profit");
        }
        return ("");
    }

    ///响应包
    // 获取 - 冻结可用金额
    public String getFrozenBalance() {
        if (dataset != null) {
            return dataset.getString("frozen_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 资产账号
    @Override
    public String getFundAccount() {
        // Overrides the base accessor so the fund account comes from this packet's fund_account
        // column.
        if (dataset != null) {
            return dataset.getString("fund_account");
        }
        return ("");
    }

    ///响应包
    // 获取 - 净资产
    public String getFundAsset() {
        if (dataset != null) {
            return dataset.getString("fund_asset");
        }
        return ("");
    }

    ///响应包
    // 获取 - 实际可用金额
    public String getFundBalance() {
        if (dataset != null) {
            return dataset.getString("fund_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 维持担保比例
    public String getHoldRate() {
        // Returns hold_rate as a string; no ratio or percentage conversion is applied.
        if (dataset != null) {
            return dataset.getString("hold_rate");
        }
        return ("");
    }

    ///响应包
    // 获取 - 历史利息
    public String getInterestDebit() {
        if (dataset != null) {
            return dataset.getString("interest_debit");
        }
        return ("");
    }

    ///响应包
    // 获取 - 股票市值
    public String getMarketValue() {
        if (dataset != null) {
            return dataset.getString("market_value");
        }
        return ("");
    }

    ///响应包
    // 获取 - 最大可用额度（人民币）
    public String getMaxQuota() {
        if (dataset != null) {
            return dataset.getString("max_quota");
        }
        return ("");
    }

    ///响应包
    // 获取 - 币种名称
    public String getMoneyName() {
        if (dataset != null) {
            return dataset.getString("money_name");
        }
        return ("");
    }

    ///响应包
    // 获取 - 逆回购金额
    public String getNavBalance() {
        if (dataset != null) {
            return dataset.getString("nav_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 预计到账金额
    public String getNeedReturnBalance() {
        if (dataset != null) {
            return dataset.getString("need_return_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 浮动盈亏
    public String getProfitFloat() {
        // Floating profit may be negative, so callers should parse it as signed.
        if (dataset != null) {
            return dataset.getString("profit_float");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融券保证金
    public String getShortsellBailBalance() {
        if (dataset != null) {
            return dataset.getString("shortsell_bail_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融券负债
    public String getShortsellDebit() {
        if (dataset != null) {
            return dataset.getString("shortsell_debit");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融券发生费用
    public String getShortsellDebitFare() {
        if (dataset != null) {
            return dataset.getString("shortsell_debit_fare");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融券历史利息
    public String getShortsellDebitInterest() {
        if (dataset != null) {
            return dataset.getString("shortsell_debit_interest");
        }
        return ("");
    }

    ///响应包
    // 获取 - 融券浮动盈亏
    public String getShortsellProfit() {
        if (dataset != null) {
            return dataset.getString("shortsell_profit");
        }
        return ("");
    }

    ///响应包
    // 获取 - 总负债
    public String getTotalDebit() {
        // Reads total_debit, a different column from the one getCreditBalance reads.
        if (dataset != null) {
            return dataset.getString("total_debit");
        }
        return ("");
    }

    ///响应包
    // 获取 - 解冻可用金额
    public String getUnfrozenBalance() {
        if (dataset != null) {
            return dataset.getString("unfrozen_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 已用保证金
    public String getUsedBailBalance() {
        if (dataset != null) {
            return dataset.getString("used_bail_balance");
        }
        return ("");
    }

    ///响应包
    // 获取 - 占用信用融资金额
    public String getUsedFinanceQuota() {
        if (dataset != null) {
            return dataset.getString("used_finance_quota");
        }
        return ("");
    }

    ///响应包
    // 获取 - 已使用额度(人民币)
    public String getUsedQuota() {
        if (dataset != null) {
            return dataset.getString("used_quota");
        }
        return ("");
    }

    ///响应包
    // 获取 - 占用融券金额
    public String getUsedShortsellQuota() {
        // Like every getter in this class, this returns an empty string rather than null when
        // there is no dataset.
        if (dataset != null) {
            return dataset.getString("used_shortsell_quota");
        }
        return ("");
    }

}
