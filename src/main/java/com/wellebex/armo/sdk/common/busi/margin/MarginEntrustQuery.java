package com.wellebex.armo.sdk.common.busi.margin;

public class MarginEntrustQuery extends MarginTradePacket {
  /**
   * Function number 401, forced by both constructors; the buffer constructor overwrites whatever
   * id the parsed buffer held.
   */
  public static final int FUNCTION_ID = 401;

  public MarginEntrustQuery(byte[] buffer) {
    super(buffer);
    super.setFunctionId(FUNCTION_ID);
  }

  /**
   * Empty query, filled through the setters before sending.
   */
  public MarginEntrustQuery() {
    super(FUNCTION_ID);
  }

  /**
   * Setters do nothing without a dataset. Otherwise they replace the column and add a row only
   * when the dataset has none, so repeated calls leave one value per key.
   */
  public void setActionIn(String actionIn) {
    if (content != null) {
      content.removeColumn("action_in");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("action_in", actionIn);
    }
  }

  public void setLocateEntrustNo(String locateEntrustNo) {
    if (content != null) {
      content.removeColumn("locate_entrust_no");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("locate_entrust_no", locateEntrustNo);
    }
  }

  public void setQueryDirection(String queryDirection) {
    if (content != null) {
      content.removeColumn("query_direction");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("query_direction", queryDirection);
    }
  }

  public void setQueryMode(String queryMode) {
    if (content != null) {
      content.removeColumn("query_mode");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("query_mode", queryMode);
    }
  }

  public void setQueryType(String queryType) {
    if (content != null) {
      content.removeColumn("query_type");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("query_type", queryType);
    }
  }

  /**
   * The count is taken as a string like every other field; no numeric check is made here.
   */
  public void setRequestNum(String requestNum) {
    if (content != null) {
      content.removeColumn("request_num");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("request_num", requestNum);
    }
  }

  public void setSortDirection(String sortDirection) {
    if (content != null) {
      content.removeColumn("sort_direction");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("sort_direction", sortDirection);
    }
  }

  /**
   * Request and reply share the same dataset, so before a reply is loaded this returns what
   * setExchangeType wrote.
   */
  public String getExchangeType() {
    if (content != null) {
      return content.getString("exchange_type");
    }
    return "";
  }

  @Override
  public void setExchangeType(String exchangeType) {
    if (content != null) {
      content.removeColumn("exchange_type");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("exchange_type", exchangeType);
    }
  }

  /**
   * Getter and setter use the same key, position_str. A value read from one reply can therefore be
   * passed straight into the next request under that key.
   */
  public String getPositionStr() {
    if (content != null) {
      return content.getString("position_str");
    }
    return "";
  }

  public void setPositionStr(String positionStr) {
    if (content != null) {
      content.removeColumn("position_str");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("position_str", positionStr);
    }
  }

  public String getReportNo() {
    if (content != null) {
      return content.getString("report_no");
    }
    return "";
  }

  /**
   * Same key, report_no, for reading and writing, as with position_str above.
   */
  public void setReportNo(String reportNo) {
    if (content != null) {
      content.removeColumn("report_no");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("report_no", reportNo);
    }
  }

  public String getStockAccount() {
    if (content != null) {
      return content.getString("stock_account");
    }
    return "";
  }

  public void setStockAccount(String stockAccount) {
    if (content != null) {
      content.removeColumn("stock_account");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("stock_account", stockAccount);
    }
  }

  public String getStockCode() {
    if (content != null) {
      return content.getString("stock_code");
    }
    return "";
  }

  public void setStockCode(String stockCode) {
    if (content != null) {
      content.removeColumn("stock_code");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("stock_code", stockCode);
    }
  }

  /**
   * Reply columns start here. All are read as strings, including amounts, prices and balances,
   * with no parsing, and each returns an empty string when no dataset exists.
   */
  public String getBatchNo() {
    if (content != null) {
      return content.getString("batch_no");
    }
    return "";
  }

  public String getBsName() {
    if (content != null) {
      return content.getString("bs_name");
    }
    return "";
  }

  /**
   * The amount, balance and price come back as text; converting them to numbers is left to the
   * caller.
   */
  public String getBusinessAmount() {
    if (content != null) {
      return content.getString("business_amount");
    }
    return "";
  }

  public String getBusinessBalance() {
    if (content != null) {
      return content.getString("business_balance");
    }
    return "";
  }

  public String getBusinessPrice() {
    if (content != null) {
      return content.getString("business_price");
    }
    return "";
  }

  public String getBusinessStatus() {
    if (content != null) {
      return content.getString("business_status");
    }
    return "";
  }

  public String getCancelAmount() {
    if (content != null) {
      return content.getString("cancel_amount");
    }
    return "";
  }

  public String getCancelInfo() {
    if (content != null) {
      return content.getString("cancel_info");
    }
    return "";
  }

  public String getConferNo() {
    if (content != null) {
      return content.getString("confer_no");
    }
    return "";
  }

  public String getEntrustAmount() {
    if (content != null) {
      return content.getString("entrust_amount");
    }
    return "";
  }

  public String getEntrustBalance() {
    if (content != null) {
      return content.getString("entrust_balance");
    }
    return "";
  }

  public String getEntrustBs() {
    if (content != null) {
      return content.getString("entrust_bs");
    }
    return "";
  }

  public String getEntrustDate() {
    if (content != null) {
      return content.getString("entrust_date");
    }
    return "";
  }

  public String getEntrustName() {
    if (content != null) {
      return content.getString("entrust_name");
    }
    return "";
  }

  public String getEntrustNo() {
    if (content != null) {
      return content.getString("entrust_no");
    }
    return "";
  }

  public String getEntrustPrice() {
    if (content != null) {
      return content.getString("entrust_price");
    }
    return "";
  }

  public String getEntrustProp() {
    if (content != null) {
      return content.getString("entrust_prop");
    }
    return "";
  }

  public String getEntrustPropName() {
    if (content != null) {
      return content.getString("entrust_prop_name");
    }
    return "";
  }

  public String getEntrustStatus() {
    if (content != null) {
      return content.getString("entrust_status");
    }
    return "";
  }

  public String getEntrustTime() {
    if (content != null) {
      return content.getString("entrust_time");
    }
    return "";
  }

  public String getEntrustType() {
    if (content != null) {
      return content.getString("entrust_type");
    }
    return "";
  }

  public String getEntrustWay() {
    if (content != null) {
      return content.getString("entrust_way");
    }
    return "";
  }

  public String getEntrustWayName() {
    if (content != null) {
      return content.getString("entrust_way_name");
    }
    return "";
  }

  public String getExchangeTypeName() {
    if (content != null) {
      return content.getString("exchange_type_name");
    }
    return "";
  }

  /**
   * The key exteriorAcctId is mixed case, unlike the lower-case keys around it, and is looked up
   * exactly as spelled.
   */
  public String getExteriorAcctId() {
    if (content != null) {
      return content.getString("exteriorAcctId");
    }
    return "";
  }

  public String getFrozenBalance() {
    if (content != null) {
      return content.getString("frozen_balance");
    }
    return "";
  }

  @Override
  public String getFundAccount() {
    if (content != null) {
      return content.getString("fund_account");
    }
    return "";
  }

  public String getInitDate() {
    if (content != null) {
      return content.getString("init_date");
    }
    return "";
  }

  public String getMemo() {
    if (content != null) {
      return content.getString("memo");
    }
    return "";
  }

  public String getMoneyType() {
    if (content != null) {
      return content.getString("money_type");
    }
    return "";
  }

  /**
   * The key orderUnitDesc is also mixed case and is looked up as written.
   */
  public String getOrderUnitDesc() {
    if (content != null) {
      return content.getString("orderUnitDesc");
    }
    return "";
  }

  public String getPropSeatNo() {
    if (content != null) {
      return content.getString("prop_seat_no");
    }
    return "";
  }

  public String getReportAmount() {
    if (content != null) {
      return content.getString("report_amount");
    }
    return "";
  }

  public String getReportTime() {
    if (content != null) {
      return content.getString("report_time");
    }
    return "";
  }

  public String getStatusName() {
    if (content != null) {
      return content.getString("status_name");
    }
    return "";
  }

  public String getStockName() {
    if (content != null) {
      return content.getString("stock_name");
    }
    return "";
  }

  public String getTypeName() {
    if (content != null) {
      return content.getString("type_name");
    }
    return "";
  }
}
