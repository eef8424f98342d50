/*
 * Reads booked-quota figures (function id 710). The only input is money_type, and the getters
 * return the balances, end date, quota and error fields from the dataset, or an empty string when
 * it is null.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinBookQuotaQuery extends MarginTradePacket {
  /**
   * Request code passed to the superclass by both constructors.
   */
  public static final int FUNCTION_ID = 710;

  /**
   * The superclass processes the buffer first; setFunctionId then applies 710.
   */
  public MarginFinBookQuotaQuery(byte[] buffer) {
    super(buffer);
    super.setFunctionId(FUNCTION_ID);
  }

  public MarginFinBookQuotaQuery() {
    super(FUNCTION_ID);
  }

  /**
   * The only setter on this query; it creates the row if the dataset is empty.
   */
  public void setMoneyType(String moneyType) {
    if (dataset != null) {
      dataset.addColumn("money_type");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("money_type", moneyType);
    }
  }

  public String getCurrentBalance() {
    if (dataset != null) {
      return dataset.getString("current_balance");
    }
    return "";
  }

  public String getEnableBalance() {
    if (dataset != null) {
      return dataset.getString("enable_balance");
    }
    return "";
  }

  public String getEndDate() {
    if (dataset != null) {
      return dataset.getString("end_date");
    }
    return "";
  }

  @Override
  public String getErrorInfo() {
    if (dataset != null) {
      return dataset.getString("error_info");
    }
    return "";
  }

  public String getErrorNo() {
    if (dataset != null) {
      return dataset.getString("error_no");
    }
    return "";
  }

  /**
   * The quota figure comes back as a string; callers must parse it before doing arithmetic.
   */
  public String getFinanceCurrentBookedQuota() {
    if (dataset != null) {
      return dataset.getString("finance_current_booked_quota");
    }
    return "";
  }
}
