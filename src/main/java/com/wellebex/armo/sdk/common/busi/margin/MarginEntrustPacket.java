package com.wellebex.armo.sdk.common.busi.margin;

public class MarginEntrustPacket extends MarginTradePacket {
  /**
   * Function number 704, forced by both constructors. The buffer constructor sets it after the
   * superclass has parsed the buffer, so the buffer's own id is overwritten.
   */
  public static final int FUNCTION_ID = 704;

  public MarginEntrustPacket(byte[] buffer) {
    super(buffer);
    super.setFunctionId(FUNCTION_ID);
  }

  public MarginEntrustPacket() {
    super(FUNCTION_ID);
  }

  /**
   * Setters share one rule: a silent no-op when there is no dataset; otherwise the column is
   * replaced and a row is created on first use. Each field is therefore stored once, however often
   * its setter is called.
   */
  public void setBatchNo(String batchNo) {
    if (content != null) {
      content.removeColumn("batch_no");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("batch_no", batchNo);
    }
  }

  public void setDebitSource(String debitSource) {
    if (content != null) {
      content.removeColumn("debit_source");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("debit_source", debitSource);
    }
  }

  /**
   * Amount and price are plain strings; no range or format check is done here.
   */
  public void setEntrustAmount(String entrustAmount) {
    if (content != null) {
      content.removeColumn("entrust_amount");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("entrust_amount", entrustAmount);
    }
  }

  public void setEntrustBs(String entrustBs) {
    if (content != null) {
      content.removeColumn("entrust_bs");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("entrust_bs", entrustBs);
    }
  }

  public void setEntrustPrice(String entrustPrice) {
    if (content != null) {
      content.removeColumn("entrust_price");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("entrust_price", entrustPrice);
    }
  }

  public void setEntrustProp(String entrustProp) {
    if (content != null) {
      content.removeColumn("entrust_prop");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("entrust_prop", entrustProp);
    }
  }

  public void setEntrustType(String entrustType) {
    if (content != null) {
      content.removeColumn("entrust_type");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("entrust_type", entrustType);
    }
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

  public void setSerialNo(String serialNo) {
    if (content != null) {
      content.removeColumn("serial_no");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("serial_no", serialNo);
    }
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
   * Reply values: entrust number, error info and number, init date and report number. Each one
   * falls back to an empty string when no dataset exists.
   */
  public String getEntrustNo() {
    if (content != null) {
      return content.getString("entrust_no");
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

  public String getInitDate() {
    if (content != null) {
      return content.getString("init_date");
    }
    return "";
  }

  public String getReportNo() {
    if (content != null) {
      return content.getString("report_no");
    }
    return "";
  }
}
