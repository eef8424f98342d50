/*
 * Builds and reads function 414; reply rows give security and account details, quantities, issue
 * price, a balance, a clear date and several ipo_ columns. Unlike the deprecated sibling packets,
 * each setter works in three steps. It first registers its column, then appends one row if the
 * dataset has none, then updates the value. So setters may be called in any order without adding
 * extra rows. Getters return an empty string rather than null when the dataset is null, and
 * setters do nothing in that case.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 新股配号及中签结果查询功能说明
 *
 */
public class SecuBallotageQuery extends TradePacket {

    /**
     * Passed to the superclass by the no-argument constructor and reapplied after the superclass
     * has taken in the bytes in the byte-array one.
     */
    public static final int FUNCTION_ID = 414;

    /**
     * 构造函数
     * @param buffer 二进制内容
     */

    public SecuBallotageQuery(byte[] buffer) {
        super(buffer);
        // Runs after super(buffer), which Java must call first, so the packet ends construction
        // with 414.
        setFunctionId(FUNCTION_ID);
    }

    public SecuBallotageQuery() {
        // Only FUNCTION_ID is passed here, unlike the sibling packets' (103, FUNCTION_ID) call,
        // and this class declares no (int, int) constructor.
        super(FUNCTION_ID);
    }

    /**
     * 委托方式
     */
    @Override
    public void setOpEntrustWay(String opEntrustWay) {
        if (dataset != null) {
            // The column is registered before any row is touched, so the later updateString has a
            // column named op_entrust_way to write to.
            dataset.addColumn("op_entrust_way");
            if (dataset.getRowCount() == 0) {
                // Only the first setter call on an empty dataset appends a row; later calls see a
                // count above zero and skip this, so repeated setters never add rows.
                dataset.appendRow();
            }
            // updateString changes a value in an existing row rather than adding a column with a
            // value, which is how this class differs from the addStringColumn setters of its
            // siblings.
            dataset.updateString("op_entrust_way", opEntrustWay);
        }
    }

    /**
     * 站点地址
     */
    @Override
    public void setOpStation(String opStation) {
        if (dataset != null) {
            dataset.addColumn("op_station");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("op_station", opStation);
        }
    }
    /**
     * 营业部代码
     */
    @Override
    public void setBranchNo(String branchNo) {
        if (dataset != null) {
            dataset.addColumn("branch_no");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("branch_no", branchNo);
        }
    }
    /**
     * 资金账号
     */
    @Override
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
     * 资金密码
     */
    @Override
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
     * 起始日期
     */
    public void setStartDate(String startDate) {
        if (dataset != null) {
            // This class writes start_date only, while the history-flow packet's setBeginDate
            // writes both begin_date and start_date.
            dataset.addColumn("start_date");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("start_date", startDate);
        }
    }
    /**
     * 截止日期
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
     * 股东帐户
     */
    public void setStockAccount(String stockAccount) {
        if (dataset != null) {
            dataset.addColumn("stock_account");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_account", stockAccount);
        }
    }
    /**
     * 请求数
     */
    public void setRequestNum(String requestNum) {
        if (dataset != null) {
            // request_num is stored as a string like every other field; no numeric check is made.
            dataset.addColumn("request_num");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("request_num", requestNum);
        }
    }
    /**
     * mac地址
     */
    @Override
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
     * 交易市场
     */
    public String getExchangeType() {
        if (dataset != null) {
            return dataset.getString("exchange_type");
        } else {
            // With no dataset the getter gives an empty string, not null as in the sibling
            // packets, so an empty result may come from a missing dataset or from the data itself.
            return "";
        }
    }

    /**
     * Overrides TradePacket's setter with the same register-column, ensure-row, update sequence
     * used by the other setters.
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if (dataset != null) {
            dataset.addColumn("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * 股票代码
     */
    public String getStockCode() {
        if (dataset != null) {
            return dataset.getString("stock_code");
        } else {
            return "";
        }
    }

    public void setStockCode(String stockCode) {
        if (dataset != null) {
            dataset.addColumn("stock_code");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("stock_code", stockCode);
        }
    }
    /**
     * 定位串
     */
    public String getPositionStr() {
        if (dataset != null) {
            // position_str is readable here and writable through setPositionStr, so a returned
            // value can be fed into the next request.
            return dataset.getString("position_str");
        } else {
            return "";
        }
    }

    public void setPositionStr(String positionStr) {
        if (dataset != null) {
            dataset.addColumn("position_str");
            if (dataset.getRowCount() == 0) {
                dataset.appendRow();
            }
            dataset.updateString("position_str", positionStr);
        }
    }
    /**
     * 发生日期
     */
    public String getDate() {
        if (dataset != null) {
            // The column read is named date, not business_date as in the history-flow packet.
            return dataset.getString("date");
        } else {
            return "";
        }
    }
    /**
     * 发生均价
     */
    public String getBusinessPrice() {
        if (dataset != null) {
            return dataset.getString("business_price");
        } else {
            return "";
        }
    }
    /**
     * 发生数量
     */
    public String getOccurAmount() {
        if (dataset != null) {
            return dataset.getString("occur_amount");
        } else {
            return "";
        }
    }
    /**
     * 营业部代码
     */
    public String getBranchNo() {
        if (dataset != null) {
            return dataset.getString("branch_no");
        } else {
            return "";
        }
    }
    /**
     * 客户编号
     */
    @Override
    public String getClientId() {
        // Overrides TradePacket's accessor to read client_id from this packet's dataset, with an
        // empty string as the fallback.
        if (dataset != null) {
            return dataset.getString("client_id");
        } else {
            return "";
        }
    }
    /**
     * 资金账号
     */
    @Override
    public String getFundAccount() {
        // Overrides TradePacket's accessor; the fallback is an empty string.
        if (dataset != null) {
            return dataset.getString("fund_account");
        } else {
            return "";
        }
    }
    /**
     * 资产属性
     */
    public String getAssetProp() {
        if (dataset != null) {
            return dataset.getString("asset_prop");
        } else {
            return "";
        }
    }
    /**
     * 股东帐户
     */
    public String getStockAccount() {
        if (dataset != null) {
            return dataset.getString("stock_account");
        } else {
            return "";
        }
    }
    /**
     * 股票名称
     */
    public String getStockName() {
        if (dataset != null) {
            return dataset.getString("stock_name");
        } else {
            return "";
        }
    }
    /**
     * 中签数量
     */
    public String getIpoLuckyAmount() {
        if (dataset != null) {
            // Quantities, prices and balances in these ipo_ and lucky_ columns arrive as strings,
            // so arithmetic needs the caller to parse them first.
            return dataset.getString("ipo_lucky_amount");
        } else {
            return "";
        }
    }
    /**
     * 余款
     */
    public String getLuckyBalance() {
        if (dataset != null) {
            return dataset.getString("lucky_balance");
        } else {
            return "";
        }
    }
    /**
     * 发行价
     */
    public String getIssuePrice() {
        if (dataset != null) {
            return dataset.getString("issue_price");
        } else {
            return "";
        }
    }
    /**
     * 配号总数
     */
    public String getIpoPacancelAmount() {
        if (dataset != null) {
            // Each ipo_ column is read on its own; the class computes nothing across them.
            return dataset.getString("ipo_pacancel_amount");
        } else {
            return "";
        }
    }
    /**
     * 中签率
     */
    public String getIpoAccancelAmount() {
        if (dataset != null) {
            return dataset.getString("ipo_accancel_amount");
        } else {
            return "";
        }
    }
    /**
     * 起始编号
     */
    public String getIpoShortBalance() {
        if (dataset != null) {
            return dataset.getString("ipo_short_balance");
        } else {
            return "";
        }
    }
    /**
     * 终止编号
     */
    public String getIpoInfoStatus() {
        if (dataset != null) {
            return dataset.getString("ipo_info_status");
        } else {
            return "";
        }
    }
    /**
     * 中签委托序号
     */
    public String getIpoReportFlag() {
        if (dataset != null) {
            return dataset.getString("ipo_report_flag");
        } else {
            return "";
        }
    }
    /**
     * 中签日期
     */
    public String getDateClear() {
        if (dataset != null) {
            // The clear date is returned as a raw string with no date parsing.
            return dataset.getString("date_clear");
        } else {
            return "";
        }
    }
    /**
     * 备注
     */
    public String getRemark() {
        // The remark text is returned unparsed, and like the other getters falls back to an empty
        // string without a dataset.
        if (dataset != null) {
            return dataset.getString("remark");
        } else {
            return "";
        }
    }
}
