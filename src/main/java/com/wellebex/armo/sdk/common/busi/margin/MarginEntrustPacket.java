/*
 * Builds a margin order request (function id 704) in the inherited dataset and reads the order and
 * error fields of its reply. Each setter adds its column, appends the first row only when the
 * dataset is empty, and then writes the string. With a null dataset the setters do nothing and the
 * getters return an empty string. The byte[] constructor runs the superclass on the buffer and
 * then sets the function id, while the no-argument constructor gives the id to the superclass
 * directly.
 */
package com.wellebex.armo.sdk.common.busi.margin;

public class MarginEntrustPacket extends MarginTradePacket {
  /**
   * Request code passed to the superclass by both constructors.
   */
  public static final int FUNCTION_ID = 704;

  /**
   * super(buffer) must come first, so the function id is applied after the buffer has been handed
   * over.
   */
  public MarginEntrustPacket(byte[] buffer) {
    super(buffer);
    super.setFunctionId(FUNCTION_ID);
  }

  public MarginEntrustPacket() {
    super(FUNCTION_ID);
  }

  /**
   * The row is appended only when the dataset is empty, so a sequence of setters never adds more
   * than that one row.
   */
  public void setBatchNo(String batchNo) {
    if (dataset != null) {
      dataset.addColumn("batch_no");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("batch_no", batchNo);
    }
  }

  public void setDebitSource(String debitSource) {
    if (dataset != null) {
      dataset.addColumn("debit_source");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("debit_source", debitSource);
    }
  }

  /**
   * Amount, price and the other entrust fields are stored as the caller's strings, without any
   * parsing.
   */
  public void setEntrustAmount(String entrustAmount) {
    if (dataset != null) {
      dataset.addColumn("entrust_amount");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("entrust_amount", entrustAmount);
    }
  }

  public void setEntrustBs(String entrustBs) {
    if (dataset != null) {
      dataset.addColumn("entrust_bs");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("entrust_bs", entrustBs);
    }
  }

  public void setEntrustPrice(String entrustPrice) {
    if (dataset != null) {
      dataset.addColumn("entrust_price");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("entrust_price", entrustPrice);
    }
  }

  public void setEntrustProp(String entrustProp) {
    if (dataset != null) {
      dataset.addColumn("entrust_prop");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("entrust_prop", entrustProp);
    }
  }

  public void setEntrustType(String entrustType) {
    if (dataset != null) {
      dataset.addColumn("entrust_type");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("entrust_type", entrustType);
    }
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
   * Only this packet and the confirm packet's batch_no setter write request identifiers here;
   * serial_no is set from the caller's string as given.
   */
  public void setSerialNo(String serialNo) {
    if (dataset != null) {
      dataset.addColumn("serial_no");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("serial_no", serialNo);
    }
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
   * Reply getters read single columns. An empty string results when dataset is null, or from
   * whatever getString returns for that column.
   */
  public String getEntrustNo() {
    if (dataset != null) {
      return dataset.getString("entrust_no");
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
   * init_date and report_no (see getReportNo) are read as plain strings, with no date or number
   * parsing.
   */
  public String getInitDate() {
    if (dataset != null) {
      return dataset.getString("init_date");
    }
    return "";
  }

  public String getReportNo() {
    if (dataset != null) {
      return dataset.getString("report_no");
    }
    return "";
  }
}
