package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 新股配号及中签结果查询功能说明
 *
 */
public class SecuBallotageQuery extends TradePacket {

    /**
     * Not deprecated, and it differs from the other packets in two ways. Its getters return ""
     * instead of null when there is no data set. Its setters add the column and the row themselves
     * rather than calling insertString.
     */
    public static final int FUNCTION_ID = 414;

    /**
     * 构造函数
     * @param buffer 二进制内容
     */

    public SecuBallotageQuery(byte[] buffer) {
        super(buffer);
        // Set after super(buffer), so the parsed packet carries FUNCTION_ID.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * Uses the superclass single-int constructor with FUNCTION_ID, not the (103, FUNCTION_ID) form
     * used by the deprecated packets.
     */
    public SecuBallotageQuery() {
        super(FUNCTION_ID);
    }

    /**
     * 委托方式
     */
    @Override
    public void setOpEntrustWay(String opEntrustWay) {
        if (IDataSet != null) {
            // The column is added before the write. The first setter to find no rows appends one,
            // and every later setter writes into that same row, so all request fields share one
            // row.
            IDataSet.addColumn("op_entrust_way");
            // Only an empty data set gets a row, so these setters never create more than one.
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            // Writes into the row appended above when the data set was empty.
            IDataSet.updateString("op_entrust_way", opEntrustWay);
        }
    }

    /**
     * 站点地址
     */
    @Override
    public void setOpStation(String opStation) {
        if (IDataSet != null) {
            IDataSet.addColumn("op_station");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("op_station", opStation);
        }
    }
    /**
     * 营业部代码
     */
    @Override
    public void setBranchNo(String branchNo) {
        if (IDataSet != null) {
            IDataSet.addColumn("branch_no");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("branch_no", branchNo);
        }
    }
    /**
     * 资金账号
     */
    @Override
    public void setFundAccount(String fundAccount) {
        if (IDataSet != null) {
            IDataSet.addColumn("fund_account");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("fund_account", fundAccount);
        }
    }
    /**
     * 资金密码
     */
    @Override
    public void setPassword(String password) {
        if (IDataSet != null) {
            IDataSet.addColumn("password");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("password", password);
        }
    }
    /**
     * 起始日期
     */
    public void setStartDate(String startDate) {
        if (IDataSet != null) {
            IDataSet.addColumn("start_date");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            // Only start_date is written. No begin_date column is set here.
            IDataSet.updateString("start_date", startDate);
        }
    }
    /**
     * 截止日期
     */
    public void setEndDate(String endDate) {
        if (IDataSet != null) {
            IDataSet.addColumn("end_date");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("end_date", endDate);
        }
    }
    /**
     * 股东帐户
     */
    public void setStockAccount(String stockAccount) {
        if (IDataSet != null) {
            IDataSet.addColumn("stock_account");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("stock_account", stockAccount);
        }
    }
    /**
     * 请求数
     */
    public void setRequestNum(String requestNum) {
        if (IDataSet != null) {
            IDataSet.addColumn("request_num");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("request_num", requestNum);
        }
    }
    /**
     * mac地址
     */
    @Override
    public void setMacAddr(String macAddr) {
        if (IDataSet != null) {
            IDataSet.addColumn("mac_addr");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("mac_addr", macAddr);
        }
    }
    /**
     * 交易市场
     */
    public String getExchangeType() {
        if (IDataSet != null) {
            return IDataSet.getString("exchange_type");
        } else {
            // Returns an empty string instead of null, so a missing data set reads as an empty
            // value. The same holds for every getter in this class.
            return "";
        }
    }

    /**
     * Overrides the inherited setter under its plain name and fills exchange_type with the same
     * add-column, append-row, update pattern.
     */
    @Override
    public void setExchangeType(String exchangeType) {
        if (IDataSet != null) {
            IDataSet.addColumn("exchange_type");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("exchange_type", exchangeType);
        }
    }

    /**
     * 股票代码
     */
    public String getStockCode() {
        if (IDataSet != null) {
            return IDataSet.getString("stock_code");
        } else {
            return "";
        }
    }

    public void setStockCode(String stockCode) {
        if (IDataSet != null) {
            IDataSet.addColumn("stock_code");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("stock_code", stockCode);
        }
    }
    /**
     * 定位串
     */
    public String getPositionStr() {
        if (IDataSet != null) {
            return IDataSet.getString("position_str");
        } else {
            return "";
        }
    }

    /**
     * Same key the getter reads, so a returned position string can be sent back unchanged.
     */
    public void setPositionStr(String positionStr) {
        if (IDataSet != null) {
            IDataSet.addColumn("position_str");
            if (IDataSet.getRowCount() == 0) {
                IDataSet.appendRow();
            }
            IDataSet.updateString("position_str", positionStr);
        }
    }
    /**
     * 发生日期
     */
    public String getDate() {
        if (IDataSet != null) {
            // Reads the column named date, which is separate from date_clear, read by
            // getDateClear.
            return IDataSet.getString("date");
        } else {
            return "";
        }
    }
    /**
     * 发生均价
     */
    public String getBusinessPrice() {
        if (IDataSet != null) {
            return IDataSet.getString("business_price");
        } else {
            return "";
        }
    }
    /**
     * 发生数量
     */
    public String getOccurAmount() {
        if (IDataSet != null) {
            return IDataSet.getString("occur_amount");
        } else {
            return "";
        }
    }
    /**
     * 营业部代码
     */
    public String getBranchNo() {
        if (IDataSet != null) {
            return IDataSet.getString("branch_no");
        } else {
            return "";
        }
    }
    /**
     * 客户编号
     */
    @Override
    public String getClientId() {
        // Overrides the inherited accessor. Returns "" rather than null when there is no data set.
        if (IDataSet != null) {
            return IDataSet.getString("client_id");
        } else {
            return "";
        }
    }
    /**
     * 资金账号
     */
    @Override
    public String getFundAccount() {
        if (IDataSet != null) {
            // Overrides the inherited accessor to read fund_account from this data set, giving ""
            // when there is none.
            return IDataSet.getString("fund_account");
        } else {
            return "";
        }
    }
    /**
     * 资产属性
     */
    public String getAssetProp() {
        if (IDataSet != null) {
            return IDataSet.getString("asset_prop");
        } else {
            return "";
        }
    }
    /**
     * 股东帐户
     */
    public String getStockAccount() {
        if (IDataSet != null) {
            return IDataSet.getString("stock_account");
        } else {
            return "";
        }
    }
    /**
     * 股票名称
     */
    public String getStockName() {
        if (IDataSet != null) {
            return IDataSet.getString("stock_name");
        } else {
            return "";
        }
    }
    /**
     * 中签数量
     */
    public String getIpoLuckyAmount() {
        if (IDataSet != null) {
            return IDataSet.getString("ipo_lucky_amount");
        } else {
            return "";
        }
    }
    /**
     * 余款
     */
    public String getLuckyBalance() {
        if (IDataSet != null) {
            return IDataSet.getString("lucky_balance");
        } else {
            return "";
        }
    }
    /**
     * 发行价
     */
    public String getIssuePrice() {
        if (IDataSet != null) {
            return IDataSet.getString("issue_price");
        } else {
            return "";
        }
    }
    /**
     * 配号总数
     */
    public String getIpoPacancelAmount() {
        if (IDataSet != null) {
            return IDataSet.getString("ipo_pacancel_amount");
        } else {
            return "";
        }
    }
    /**
     * 中签率
     */
    public String getIpoAccancelAmount() {
        if (IDataSet != null) {
            return IDataSet.getString("ipo_accancel_amount");
        } else {
            return "";
        }
    }
    /**
     * 起始编号
     */
    public String getIpoShortBalance() {
        if (IDataSet != null) {
            return IDataSet.getString("ipo_short_balance");
        } else {
            return "";
        }
    }
    /**
     * 终止编号
     */
    public String getIpoInfoStatus() {
        if (IDataSet != null) {
            return IDataSet.getString("ipo_info_status");
        } else {
            return "";
        }
    }
    /**
     * 中签委托序号
     */
    public String getIpoReportFlag() {
        if (IDataSet != null) {
            return IDataSet.getString("ipo_report_flag");
        } else {
            return "";
        }
    }
    /**
     * 中签日期
     */
    public String getDateClear() {
        if (IDataSet != null) {
            return IDataSet.getString("date_clear");
        } else {
            return "";
        }
    }
    /**
     * 备注
     */
    public String getRemark() {
        if (IDataSet != null) {
            return IDataSet.getString("remark");
        } else {
            return "";
        }
    }
}
