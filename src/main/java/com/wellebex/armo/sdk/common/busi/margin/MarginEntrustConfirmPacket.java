package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资融券委托确认
 */
public class MarginEntrustConfirmPacket extends MarginTradePacket {
  /**
   * Function number this packet travels under. Both constructors force it, so every instance of
   * this class carries 302.
   */
  public static final int FUNCTION_ID = 302;

  /**
   * Builds the packet from a received buffer. The function id is set only after the superclass has
   * read the buffer, so any id held in the buffer is replaced by 302.
   */
  public MarginEntrustConfirmPacket(byte[] buffer) {
    super(buffer);
    super.setFunctionId(FUNCTION_ID);
  }

  /**
   * Empty request for function 302, filled in through the setters below.
   */
  public MarginEntrustConfirmPacket() {
    super(FUNCTION_ID);
  }

  /**
   * Every setter here follows one pattern. With no dataset, nothing is written and no error is
   * raised. Otherwise the column is dropped first, so calling a setter twice leaves one column
   * holding the last value, not two columns with the same name.
   */
  @Override
  public void setSessionNo(String sessionNo) {
    if (content != null) {
      content.removeColumn("SessionNo");
      // A new dataset has no rows, and the value needs a row to go into. A row is added only when
      // none exists, so the setters that follow write into that same row rather than each adding
      // one.
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      // Keys are passed exactly as spelled. The session and user keys use this mixed case, while
      // the business fields below use lower case with underscores.
      content.insertString("SessionNo", sessionNo);
    }
  }

  @Override
  public void setUserCode(String userCode) {
    if (content != null) {
      content.removeColumn("UserCode");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("UserCode", userCode);
    }
  }

  @Override
  public void setUserParam1(String userParam1) {
    if (content != null) {
      content.removeColumn("UserParam1");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("UserParam1", userParam1);
    }
  }

  @Override
  public void setUserParam2(String userParam2) {
    if (content != null) {
      content.removeColumn("UserParam2");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("UserParam2", userParam2);
    }
  }

  @Override
  public void setUserParam3(String userParam3) {
    if (content != null) {
      content.removeColumn("UserParam3");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("UserParam3", userParam3);
    }
  }

  public void setBankNo(String bankNo) {
    if (content != null) {
      content.removeColumn("bank_no");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("bank_no", bankNo);
    }
  }

  public void setBatchNo(String batchNo) {
    if (content != null) {
      content.removeColumn("batch_no");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("batch_no", batchNo);
    }
  }

  @Override
  public void setBranchNo(String branchNo) {
    if (content != null) {
      content.removeColumn("branch_no");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("branch_no", branchNo);
    }
  }

  @Override
  public void setClientId(String clientId) {
    if (content != null) {
      content.removeColumn("client_id");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("client_id", clientId);
    }
  }

  public void setClientRights(String clientRights) {
    if (content != null) {
      content.removeColumn("client_rights");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("client_rights", clientRights);
    }
  }

  @Override
  public void setClientVer(String clientVer) {
    if (content != null) {
      content.removeColumn("client_ver");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("client_ver", clientVer);
    }
  }

  public void setConfirmFlag(String confirmFlag) {
    if (content != null) {
      content.removeColumn("confirm_flag");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("confirm_flag", confirmFlag);
    }
  }

  public void setEligRiskmatchFlag(String eligRiskmatchFlag) {
    if (content != null) {
      content.removeColumn("elig_riskmatch_flag");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("elig_riskmatch_flag", eligRiskmatchFlag);
    }
  }

  /**
   * Amount and price are sent as strings, with no numeric check here; whatever text the caller
   * gives goes into the dataset unchanged.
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

  @Override
  public void setEntrustSafety(String entrustSafety) {
    if (content != null) {
      content.removeColumn("entrust_safety");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("entrust_safety", entrustSafety);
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

  @Override
  public void setFundAccount(String fundAccount) {
    if (content != null) {
      content.removeColumn("fund_account");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("fund_account", fundAccount);
    }
  }

  public void setImeiCode(String imeiCode) {
    if (content != null) {
      content.removeColumn("imei_code");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("imei_code", imeiCode);
    }
  }

  @Override
  public void setInternalIp(String internalIp) {
    if (content != null) {
      content.removeColumn("internal_ip");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("internal_ip", internalIp);
    }
  }

  @Override
  public void setMacAddr(String macAddr) {
    if (content != null) {
      content.removeColumn("mac_addr");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("mac_addr", macAddr);
    }
  }

  @Override
  public void setMobileUuid(String mobileUuid) {
    if (content != null) {
      content.removeColumn("mobile_uuid");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("mobile_uuid", mobileUuid);
    }
  }

  @Override
  public void setOpEntrustWay(String opEntrustWay) {
    if (content != null) {
      content.removeColumn("op_entrust_way");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("op_entrust_way", opEntrustWay);
    }
  }

  @Override
  public void setOpStation(String opStation) {
    if (content != null) {
      content.removeColumn("op_station");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("op_station", opStation);
    }
  }

  /**
   * Stored as a string column like every other field in this request.
   */
  @Override
  public void setPassword(String password) {
    if (content != null) {
      content.removeColumn("password");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("password", password);
    }
  }

  public void setSeatNo(String seatNo) {
    if (content != null) {
      content.removeColumn("seat_no");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("seat_no", seatNo);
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

  @Override
  public void setVersion(String version) {
    if (content != null) {
      content.removeColumn("version");
      if (content.getRowCount() == 0) {
        content.appendRow();
      }
      content.insertString("version", version);
    }
  }

  /**
   * Reply fields. With no dataset these return an empty string, so an empty result can mean either
   * a missing dataset or an empty field.
   */
  public String getEntrustNo() {
    if (content != null)
      return content.getString("entrust_no");
    return "";
  }

  @Override
  public String getErrorInfo() {
    if (content != null)
      return content.getString("error_info");
    return "";
  }

  /**
   * The error number comes back as text, unparsed; callers compare or convert it themselves.
   */
  public String getErrorNo() {
    if (content != null)
      return content.getString("error_no");
    return "";
  }
}
