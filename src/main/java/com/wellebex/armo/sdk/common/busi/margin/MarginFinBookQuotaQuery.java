package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinBookQuotaQuery extends MarginTradePacket {
  /**
   * Function number 710, forced by both constructors, including after a buffer is parsed.
   */
  public static final int FUNCTION_ID = 710;

  public MarginFinBookQuotaQuery(byte[] buffer) {
    super(buffer);
    super.setFunctionId(FUNCTION_ID);
  }

  public MarginFinBookQuotaQuery() {
    super(FUNCTION_ID);
  }

  /**
   * The only request field. It is silently skipped without a dataset and replaced rather than
   * duplicated when set again.
   */
  public void setMoneyType(String moneyType) {
    if (content != null) {
      content.removeColumn("money_type");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("money_type", moneyType);
    }
  }

  /**
   * Balances and quotas come back as unparsed strings, or as an empty string when no dataset
   * exists.
   */
  public String getCurrentBalance() {
    if (content != null) {
      return content.getString("current_balance");
    }
    return "";
  }

  public String getEnableBalance() {
    if (content != null) {
      return content.getString("enable_balance");
    }
    return "";
  }

  public String getEndDate() {
    if (content != null) {
      return content.getString("end_date");
    }
    return "";
  }

  @Override
  public String getErrorInfo() {
    if (content != null) {
      return content.getString("error_info");
    }
    return "";
  }

  public String getErrorNo() {
    if (content != null) {
      return content.getString("error_no");
    }
    return "";
  }

  public String getFinanceCurrentBookedQuota() {
    if (content != null) {
      return content.getString("finance_current_booked_quota");
    }
    return "";
  }
}
