/*
 * Carries a margin order query (function id 401): the setters place the search parameters in the
 * inherited dataset and the getters read order fields from it. Each setter adds its column,
 * appends a row only when none exists, and then writes the string. Each getter returns that
 * column's string, or an empty string when dataset is null. Five columns (exchange_type,
 * position_str, report_no, stock_account and stock_code) have both a getter and a setter, so a
 * value read from one packet can be written onto another. The class never moves between rows
 * itself; every getter reads through dataset.getString.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginEntrustQuery extends MarginTradePacket {
  /**
   * Request code handed to the superclass by both constructors.
   */
  public static final int FUNCTION_ID = 401;

  /**
   * Wraps a buffer: the superclass processes it first, then setFunctionId applies 401.
   */
  public MarginEntrustQuery(byte[] buffer) {
    super(buffer);
    super.setFunctionId(FUNCTION_ID);
  }

  /**
   * Creates an empty query to be filled through the setters.
   */
  public MarginEntrustQuery() {
    super(FUNCTION_ID);
  }

  /**
   * action_in is written as the caller's string without checking its value.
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
   * locate_entrust_no, query_direction and the other query parameters follow the same pattern. A
   * null dataset makes each of these setters a no-op.
   */
  public void setLocateEntrustNo(String locateEntrustNo) {
    if (dataset != null) {
      dataset.addColumn("locate_entrust_no");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("locate_entrust_no", locateEntrustNo);
    }
  }

  public void setQueryDirection(String queryDirection) {
    if (dataset != null) {
      dataset.addColumn("query_direction");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("query_direction", queryDirection);
    }
  }

  public void setQueryMode(String queryMode) {
    if (dataset != null) {
      dataset.addColumn("query_mode");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("query_mode", queryMode);
    }
  }

  public void setQueryType(String queryType) {
    if (dataset != null) {
      dataset.addColumn("query_type");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("query_type", queryType);
    }
  }

  /**
   * request_num is a string here, so a count must be formatted by the caller, for example "50"
   * rather than 50.
   */
  public void setRequestNum(String requestNum) {
    if (dataset != null) {
      dataset.addColumn("request_num");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("request_num", requestNum);
    }
  }

  public void setSortDirection(String sortDirection) {
    if (dataset != null) {
      dataset.addColumn("sort_direction");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("sort_direction", sortDirection);
    }
  }

  /**
   * This getter and the setter below address the same exchange_type column, so a value written
   * here is what getExchangeType reads back from the same dataset.
   */
  public String getExchangeType() {
    if (dataset != null) {
      return dataset.getString("exchange_type");
    }
    return "";
  }

  /**
   * Overrides the inherited setter to write exchange_type into this dataset.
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
   * position_str can be read from one packet and passed to setPositionStr on another, because both
   * use the same column name.
   */
  public String getPositionStr() {
    if (dataset != null) {
      return dataset.getString("position_str");
    }
    return "";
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
   * report_no is readable and writable; the setter adds the column only when it writes.
   */
  public String getReportNo() {
    if (dataset != null) {
      return dataset.getString("report_no");
    }
    return "";
  }

  public void setReportNo(String reportNo) {
    if (dataset != null) {
      dataset.addColumn("report_no");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("report_no", reportNo);
    }
  }

  /**
   * The stock_account and stock_code getter/setter pairs mirror the exchange_type pair, each using
   * a single shared column name.
   */
  public String getStockAccount() {
    if (dataset != null) {
      return dataset.getString("stock_account");
    }
    return "";
  }

  public void setStockAccount(String stockAccount) {
    if (dataset != null) {
      dataset.addColumn("stock_account");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("stock_account", stockAccount);
    }
  }

  public String getStockCode() {
    if (dataset != null) {
      return dataset.getString("stock_code");
    }
    return "";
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
   * From here on the class offers getters only. These columns are read but never written by this
   * class.
   */
  public String getBatchNo() {
    if (dataset != null) {
      return dataset.getString("batch_no");
    }
    return "";
  }

  public String getBsName() {
    if (dataset != null) {
      return dataset.getString("bs_name");
    }
    return "";
  }

  /**
   * Business amount, balance and price come back as strings; any arithmetic requires the caller to
   * parse them.
   */
  public String getBusinessAmount() {
    if (dataset != null) {
      return dataset.getString("business_amount");
    }
    return "";
  }

  public String getBusinessBalance() {
    if (dataset != null) {
      return dataset.getString("business_balance");
    }
    return "";
  }

  public String getBusinessPrice() {
    if (dataset != null) {
      return dataset.getString("business_price");
    }
    return "";
  }

  public String getBusinessStatus() {
    if (dataset != null) {
      return dataset.getString("business_status");
    }
    return "";
  }

  /**
   * cancel_amount is returned as the raw string from the dataset.
   */
  public String getCancelAmount() {
    if (dataset != null) {
      return dataset.getString("cancel_amount");
    }
    return "";
  }

  public String getCancelInfo() {
    if (dataset != null) {
      return dataset.getString("cancel_info");
    }
    return "";
  }

  public String getConferNo() {
    if (dataset != null) {
      return dataset.getString("confer_no");
    }
    return "";
  }

  public String getEntrustAmount() {
    if (dataset != null) {
      return dataset.getString("entrust_amount");
    }
    return "";
  }

  public String getEntrustBalance() {
    if (dataset != null) {
      return dataset.getString("entrust_balance");
    }
    return "";
  }

  public String getEntrustBs() {
    if (dataset != null) {
      return dataset.getString("entrust_bs");
    }
    return "";
  }

  public String getEntrustDate() {
    if (dataset != null) {
      return dataset.getString("entrust_date");
    }
    return "";
  }

  public String getEntrustName() {
    if (dataset != null) {
      return dataset.getString("entrust_name");
    }
    return "";
  }

  /**
   * Same entrust_no column read by the other packet classes in this package.
   */
  public String getEntrustNo() {
    if (dataset != null) {
      return dataset.getString("entrust_no");
    }
    return "";
  }

  public String getEntrustPrice() {
    if (dataset != null) {
      return dataset.getString("entrust_price");
    }
    return "";
  }

  public String getEntrustProp() {
    if (dataset != null) {
      return dataset.getString("entrust_prop");
    }
    return "";
  }

  public String getEntrustPropName() {
    if (dataset != null) {
      return dataset.getString("entrust_prop_name");
    }
    return "";
  }

  public String getEntrustStatus() {
    if (dataset != null) {
      return dataset.getString("entrust_status");
    }
    return "";
  }

  public String getEntrustTime() {
    if (dataset != null) {
      return dataset.getString("entrust_time");
    }
    return "";
  }

  public String getEntrustType() {
    if (dataset != null) {
      return dataset.getString("entrust_type");
    }
    return "";
  }

  public String getEntrustWay() {
    if (dataset != null) {
      return dataset.getString("entrust_way");
    }
    return "";
  }

  public String getEntrustWayName() {
    if (dataset != null) {
      return dataset.getString("entrust_way_name");
    }
    return "";
  }

  public String getExchangeTypeName() {
    if (dataset != null) {
      return dataset.getString("exchange_type_name");
    }
    return "";
  }

  /**
   * The column name is written in camel case (exteriorAcctId), unlike the underscored names around
   * it, and is passed to getString exactly as written.
   */
  public String getExteriorAcctId() {
    if (dataset != null) {
      return dataset.getString("exteriorAcctId");
    }
    return "";
  }

  public String getFrozenBalance() {
    if (dataset != null) {
      return dataset.getString("frozen_balance");
    }
    return "";
  }

  /**
   * Overrides the inherited getter to read fund_account from this dataset.
   */
  @Override
  public String getFundAccount() {
    if (dataset != null) {
      return dataset.getString("fund_account");
    }
    return "";
  }

  public String getInitDate() {
    if (dataset != null) {
      return dataset.getString("init_date");
    }
    return "";
  }

  public String getMemo() {
    if (dataset != null) {
      return dataset.getString("memo");
    }
    return "";
  }

  public String getMoneyType() {
    if (dataset != null) {
      return dataset.getString("money_type");
    }
    return "";
  }

  /**
   * Another camel-case column name (orderUnitDesc), passed exactly as written.
   */
  public String getOrderUnitDesc() {
    if (dataset != null) {
      return dataset.getString("orderUnitDesc");
    }
    return "";
  }

  public String getPropSeatNo() {
    if (dataset != null) {
      return dataset.getString("prop_seat_no");
    }
    return "";
  }

  public String getReportAmount() {
    if (dataset != null) {
      return dataset.getString("report_amount");
    }
    return "";
  }

  public String getReportTime() {
    if (dataset != null) {
      return dataset.getString("report_time");
    }
    return "";
  }

  public String getStatusName() {
    if (dataset != null) {
      return dataset.getString("status_name");
    }
    return "";
  }

  public String getStockName() {
    if (dataset != null) {
      return dataset.getString("stock_name");
    }
    return "";
  }

  /**
   * The last getter follows the same null check: an empty string when dataset is null, otherwise
   * the type_name column.
   */
  public String getTypeName() {
    if (dataset != null) {
      return dataset.getString("type_name");
    }
    return "";
  }
}
