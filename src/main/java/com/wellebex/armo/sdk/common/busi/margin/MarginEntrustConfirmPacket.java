/*
 * Builds a margin order confirmation request (function id 302) in the inherited dataset and reads
 * its entrust and error fields back. Each setter first adds its named column, then appends a row
 * only if the dataset has none, then writes the string. As a result, no setter ever adds a second
 * row, and the setters can be called in any order. When dataset is null, every setter returns
 * without doing anything and every getter returns an empty string. The byte[] constructor hands
 * the buffer to MarginTradePacket before setting the function id, while the no-argument
 * constructor passes the id straight to the superclass.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资融券委托确认
 */
public class MarginEntrustConfirmPacket extends MarginTradePacket {
  /**
   * Request code shared by both constructors. One passes it through the superclass constructor and
   * the other through setFunctionId, so either way of building the packet ends up stamped with
   * 302.
   */
  public static final int FUNCTION_ID = 302;

  /**
   * Java requires super(buffer) to run first. setFunctionId therefore applies 302 only after the
   * superclass has processed the buffer.
   */
  public MarginEntrustConfirmPacket(byte[] buffer) {
    super(buffer);
    super.setFunctionId(FUNCTION_ID);
  }

  /**
   * Creates an empty request whose fields are filled in afterwards through the setters below.
   */
  public MarginEntrustConfirmPacket() {
    super(FUNCTION_ID);
  }

  /**
   * Overrides the inherited setter so the value lands in this packet's dataset. The column name is
   * passed exactly as written: this one and the four UserCode/UserParam columns are capitalised,
   * unlike the lower-case underscored names used by the other setters.
   */
  @Override
  public void setSessionNo(String sessionNo) {
    // With a null dataset the value is silently dropped; no exception is thrown and nothing is
    // recorded.
    if (dataset != null) {
      dataset.addColumn("SessionNo");
      // The first setter called on an empty dataset creates the row, and later setters see a count
      // of at least one and skip appendRow. For example, setBankNo followed by setClientId leaves
      // the row count at one.
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("SessionNo", sessionNo);
    }
  }

  @Override
  public void setUserCode(String userCode) {
    if (dataset != null) {
      dataset.addColumn("UserCode");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("UserCode", userCode);
    }
  }

  @Override
  public void setUserParam1(String userParam1) {
    if (dataset != null) {
      dataset.addColumn("UserParam1");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("UserParam1", userParam1);
    }
  }

  @Override
  public void setUserParam2(String userParam2) {
    if (dataset != null) {
      dataset.addColumn("UserParam2");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("UserParam2", userParam2);
    }
  }

  @Override
  public void setUserParam3(String userParam3) {
    if (dataset != null) {
      dataset.addColumn("UserParam3");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("UserParam3", userParam3);
    }
  }

  /**
   * Not an override: this setter exists only on this class, so it cannot be reached through a
   * MarginTradePacket reference.
   */
  public void setBankNo(String bankNo) {
    if (dataset != null) {
      dataset.addColumn("bank_no");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("bank_no", bankNo);
    }
  }

  public void setBatchNo(String batchNo) {
    if (dataset != null) {
      dataset.addColumn("batch_no");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("batch_no", batchNo);
    }
  }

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

  @Override
  public void setClientId(String clientId) {
    if (dataset != null) {
      dataset.addColumn("client_id");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("client_id", clientId);
    }
  }

  public void setClientRights(String clientRights) {
    if (dataset != null) {
      dataset.addColumn("client_rights");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("client_rights", clientRights);
    }
  }

  @Override
  public void setClientVer(String clientVer) {
    if (dataset != null) {
      dataset.addColumn("client_ver");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("client_ver", clientVer);
    }
  }

  /**
   * The flag is stored as whatever string the caller passes; nothing here checks it against a set
   * of allowed values.
   */
  public void setConfirmFlag(String confirmFlag) {
    if (dataset != null) {
      dataset.addColumn("confirm_flag");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("confirm_flag", confirmFlag);
    }
  }

  public void setEligRiskmatchFlag(String eligRiskmatchFlag) {
    if (dataset != null) {
      dataset.addColumn("elig_riskmatch_flag");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("elig_riskmatch_flag", eligRiskmatchFlag);
    }
  }

  /**
   * Amount and price (see setEntrustPrice) travel as strings and are written without parsing or
   * rounding, so the caller controls their format.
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

  @Override
  public void setEntrustSafety(String entrustSafety) {
    if (dataset != null) {
      dataset.addColumn("entrust_safety");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("entrust_safety", entrustSafety);
    }
  }

  /**
   * Overrides the inherited setter to write the exchange_type column of this dataset.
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

  public void setImeiCode(String imeiCode) {
    if (dataset != null) {
      dataset.addColumn("imei_code");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("imei_code", imeiCode);
    }
  }

  @Override
  public void setInternalIp(String internalIp) {
    if (dataset != null) {
      dataset.addColumn("internal_ip");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("internal_ip", internalIp);
    }
  }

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

  @Override
  public void setMobileUuid(String mobileUuid) {
    if (dataset != null) {
      dataset.addColumn("mobile_uuid");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("mobile_uuid", mobileUuid);
    }
  }

  @Override
  public void setOpEntrustWay(String opEntrustWay) {
    if (dataset != null) {
      dataset.addColumn("op_entrust_way");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("op_entrust_way", opEntrustWay);
    }
  }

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
   * The password is stored unchanged in the password column, handled exactly like any other field.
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
   * The seat, stock account and stock code setters share the same add-column, append-if-empty,
   * update sequence.
   */
  public void setSeatNo(String seatNo) {
    if (dataset != null) {
      dataset.addColumn("seat_no");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("seat_no", seatNo);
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
   * Overrides the inherited setter to write the version column.
   */
  @Override
  public void setVersion(String version) {
    if (dataset != null) {
      dataset.addColumn("version");
      if (dataset.getRowCount() == 0) {
        dataset.appendRow();
      }
      dataset.updateString("version", version);
    }
  }

  /**
   * Reads entrust_no from the dataset, typically after a reply buffer has been wrapped by the
   * byte[] constructor. An empty string can mean that there was no dataset at all.
   */
  public String getEntrustNo() {
    if (dataset != null)
      return dataset.getString("entrust_no");
    return "";
  }

  /**
   * Overrides the inherited getter so it reads the error_info column of this dataset.
   */
  @Override
  public String getErrorInfo() {
    if (dataset != null)
      return dataset.getString("error_info");
    return "";
  }

  /**
   * The error code comes back as a string, so a caller comparing it with a number must parse it
   * first. The getter returns an empty string when dataset is null.
   */
  public String getErrorNo() {
    if (dataset != null)
      return dataset.getString("error_no");
    return "";
  }
}
