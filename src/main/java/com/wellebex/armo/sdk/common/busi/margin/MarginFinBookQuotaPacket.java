/*
 * Sends a booked-quota request (function id 709) and reads error_no, error_info and serial_no from
 * the dataset. Each setter adds its column, appends the first row only when the dataset is empty,
 * and then writes the string; when dataset is null, setters do nothing and getters return an empty
 * string. Dates, quota and money type are stored exactly as the caller passes them.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginFinBookQuotaPacket extends MarginTradePacket {
  /**
   * Request code given to the superclass by both constructors.
   */
  public static final int FUNCTION_ID = 709;

  /**
   * The buffer goes to the superclass first; setFunctionId then applies 709.
   */
  public MarginFinBookQuotaPacket(byte[] buffer) {
    super(buffer);
    super.setFunctionId(FUNCTION_ID);
  }

  public MarginFinBookQuotaPacket() {
    super(FUNCTION_ID);
  }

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
   * begin_date and end_date are stored as strings with no format or ordering check, so a begin
   * date after the end date is passed through unchanged.
   */
  public void setBeginDate(String beginDate) {
    if (dataset != null) {
      dataset.addColumn("begin_date");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("begin_date", beginDate);
    }
  }

  /**
   * The quota is a string and is written without parsing.
   */
  public void setBookedQuota(String bookedQuota) {
    if (dataset != null) {
      dataset.addColumn("booked_quota");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("booked_quota", bookedQuota);
    }
  }

  public void setCrdtproductId(String crdtproductId) {
    if (dataset != null) {
      dataset.addColumn("crdtproduct_id");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("crdtproduct_id", crdtproductId);
    }
  }

  public void setEndDate(String endDate) {
    if (dataset != null) {
      dataset.addColumn("end_date");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("end_date", endDate);
    }
  }

  public void setMoneyType(String moneyType) {
    if (dataset != null) {
      dataset.addColumn("money_type");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("money_type", moneyType);
    }
  }

  public void setRemark(String remark) {
    if (dataset != null) {
      dataset.addColumn("remark");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("remark", remark);
    }
  }

  /**
   * Overrides the inherited getter to read error_info from this dataset.
   */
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
   * serial_no is readable here but not settable, unlike in MarginEntrustPacket.
   */
  public String getSerialNo() {
    if (dataset != null) {
      return dataset.getString("serial_no");
    }
    return "";
  }
}
