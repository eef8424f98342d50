package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinBookQuotaPacket extends MarginTradePacket {
  /**
   * Function number 709, set by both constructors. The buffer constructor sets it after parsing,
   * so the id always reads 709.
   */
  public static final int FUNCTION_ID = 709;

  public MarginFinBookQuotaPacket(byte[] buffer) {
    super(buffer);
    super.setFunctionId(FUNCTION_ID);
  }

  public MarginFinBookQuotaPacket() {
    super(FUNCTION_ID);
  }

  /**
   * Each setter is a no-op without a dataset. Otherwise it removes the column and then inserts it,
   * creating a row only when none exists, so each key holds one value.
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

  /**
   * Begin and end dates are passed as given strings; no format check, and no check that begin is
   * not after end, is done here.
   */
  public void setBeginDate(String beginDate) {
    if (content != null) {
      content.removeColumn("begin_date");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("begin_date", beginDate);
    }
  }

  /**
   * The quota is a string and is not checked for sign or size here.
   */
  public void setBookedQuota(String bookedQuota) {
    if (content != null) {
      content.removeColumn("booked_quota");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("booked_quota", bookedQuota);
    }
  }

  public void setCrdtproductId(String crdtproductId) {
    if (content != null) {
      content.removeColumn("crdtproduct_id");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("crdtproduct_id", crdtproductId);
    }
  }

  public void setEndDate(String endDate) {
    if (content != null) {
      content.removeColumn("end_date");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("end_date", endDate);
    }
  }

  public void setMoneyType(String moneyType) {
    if (content != null) {
      content.removeColumn("money_type");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("money_type", moneyType);
    }
  }

  public void setRemark(String remark) {
    if (content != null) {
      content.removeColumn("remark");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("remark", remark);
    }
  }

  /**
   * Reply values: error info, error number and serial number. Each is an empty string when there
   * is no dataset.
   */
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

  public String getSerialNo() {
    if (content != null) {
      return content.getString("serial_no");
    }
    return "";
  }
}
