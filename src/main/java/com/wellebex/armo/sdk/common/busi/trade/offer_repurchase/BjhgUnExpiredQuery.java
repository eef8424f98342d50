/*
 * Builds the request for one trade function and reads back its result fields, all through the
 * dataset inherited from TradePacket. Each constructor fixes the function id FUNCTION_ID. One
 * passes it to the superclass; the other sets it after the superclass has taken the raw buffer.
 * Every setter follows one sequence: when the dataset exists it calls addColumn for its field
 * name, appends a row if the dataset has none, then writes the string with updateString, so the
 * first setter called on an empty dataset creates the row that later setters fill. Every getter
 * reads one field by name and returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class BjhgUnExpiredQuery extends TradePacket {
	
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 7721;
	
	/**
	 * Instantiates a new bjhg unexpired query.
	 * 
	 * @param buffer
	 *            通信层传递的原始数据
	 */
	public BjhgUnExpiredQuery(byte[] buffer) {
		// The superclass takes the raw bytes first and setFunctionId runs after it, so FUNCTION_ID
		// is the last function id this constructor assigns.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Instantiates a new bjhg unexpired query.
	 */
	public BjhgUnExpiredQuery() {
		// The id goes straight to the TradePacket constructor. Whether a dataset exists afterwards
		// is up to that constructor, and every setter below does nothing while it is null.
		super(FUNCTION_ID);
	}

	/**
	 * Overrides the inherited setter to store the value in this packet's dataset under SessionNo.
	 * That column name is camel case, unlike the snake_case names used further down, and the
	 * spelling must match exactly for the value to be found by name.
	 */
	@Override
	public void setSessionNo(String sSessionNo) {
		// With no dataset the call is a silent no-op: nothing is stored and no exception is
		// thrown.
		if (this.dataset != null){
			this.dataset.addColumn("SessionNo");
			// Only an empty dataset gets a row. Example: on a fresh dataset setSessionNo sees a
			// count of 0 and appends one row; a following setUserCode sees 1 and appends nothing,
			// so neither call adds a second row.
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// Runs after addColumn and the row check, so on an empty dataset a row already exists
			// when the value is written.
			this.dataset.updateString("SessionNo", sSessionNo);
		}
	}

	/**
	 * Same add-column, ensure-row, write sequence as setSessionNo, keyed by the camel-case column
	 * UserCode.
	 */
	@Override
	public void setUserCode(String sUserCode) {
		if (this.dataset != null){
			this.dataset.addColumn("UserCode");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("UserCode", sUserCode);
		}
	}
	
	/**
	 * UserParam1, UserParam2 and UserParam3 are three separate columns. Each setter writes only
	 * its own, so a column whose setter is never called is never added by this class.
	 */
	@Override
	public void setUserParam1(String sUserParam1) {
		if (this.dataset != null){
			this.dataset.addColumn("UserParam1");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("UserParam1", sUserParam1);
		}
	}
	
	@Override
	public void setUserParam2(String sUserParam2) {
		if (this.dataset != null){
			this.dataset.addColumn("UserParam2");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("UserParam2", sUserParam2);
		}
	}
	
	@Override
	public void setUserParam3(String sUserParam3) {
		if (this.dataset != null){
			this.dataset.addColumn("UserParam3");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("UserParam3", sUserParam3);
		}
	}
	
	/**
	 * The column is client_ver, in lower snake case. From here on, column names differ in form
	 * from the Java method names, so the string literal, not the method name, is the key.
	 */
	@Override
	public void setClientVer(String sClientVer) {
		if (this.dataset != null){
			this.dataset.addColumn("client_ver");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("client_ver", sClientVer);
		}
	}
	
	/**
	 * Like the other overridden setters here, this writes a single column, cpuid, and does not
	 * alter the argument.
	 */
	@Override
	public void setCpuid(String sCpuid) {
		if (this.dataset != null){
			this.dataset.addColumn("cpuid");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("cpuid", sCpuid);
		}
	}
	
	@Override
	public void setDiskSerialId(String sDiskSerialId) {
		if (this.dataset != null){
			this.dataset.addColumn("disk_serial_id");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("disk_serial_id", sDiskSerialId);
		}
	}
	
	@Override
	public void setEntrustSafety(String sEntrustSafety) {
		if (this.dataset != null){
			this.dataset.addColumn("entrust_safety");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("entrust_safety", sEntrustSafety);
		}
	}
	
	/**
	 * 国际移动设备辨识码
	 * 
	 * @param imeiCode63
	 */
	public void setImeiCode63(String imeiCode63) {
		// Declared in this class without @Override. It writes the column imei_code, whose name
		// does not follow the method name, so anything reading the dataset must use imei_code.
		if (this.dataset != null){
			this.dataset.addColumn("imei_code");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("imei_code", imeiCode63);
		}
	}
	
	@Override
	public void setInternalIp(String sInternalIp) {
		if (this.dataset != null){
			this.dataset.addColumn("internal_ip");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("internal_ip", sInternalIp);
		}
	}
	
	@Override
	public void setMacAddr(String sMacAddr) {
		if (this.dataset != null){
			this.dataset.addColumn("mac_addr");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("mac_addr", sMacAddr);
		}
	}
	
	@Override
	public void setMobileUuid(String sMobileUuid) {
		if (this.dataset != null){
			this.dataset.addColumn("mobile_uuid");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("mobile_uuid", sMobileUuid);
		}
	}
	
	/**
	 * op_entrust_way and op_station are separate columns, each with its own setter following the
	 * same sequence.
	 */
	@Override
	public void setOpEntrustWay(String sOpEntrustWay) {
		if (this.dataset != null){
			this.dataset.addColumn("op_entrust_way");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("op_entrust_way", sOpEntrustWay);
		}
	}
	
	@Override
	public void setOpStation(String sOpStation) {
		if (this.dataset != null){
			this.dataset.addColumn("op_station");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("op_station", sOpStation);
		}
	}
	
	/**
	 * The argument is stored unchanged in the password column, as every setter here stores its
	 * argument; this method does no encoding.
	 */
	@Override
	public void setPassword(String sPassword) {
		if (this.dataset != null){
			this.dataset.addColumn("password");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("password", sPassword);
		}
	}
	
	/**
	 * 请求数量
	 * 
	 * @param requestNum
	 */
	public void setRequestNum(String requestNum) {
		// Declared here, not overridden. The count arrives as a String and is written as text with
		// no parsing or range check, so "50" and "abc" are both accepted at this point.
		if (this.dataset != null){
			this.dataset.addColumn("request_num");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("request_num", requestNum);
		}
	}
	
	@Override
	public void setSafetyInfo(String sSafetyInfo) {
		if (this.dataset != null){
			this.dataset.addColumn("safety_info");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("safety_info", sSafetyInfo);
		}
	}
	
	/**
	 * Writes the version column. setClientVer writes the different column client_ver, so the two
	 * values are kept apart.
	 */
	@Override
	public void setVersion(String sVersion) {
		if (this.dataset != null){
			this.dataset.addColumn("version");
			if ( this.dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			this.dataset.updateString("version", sVersion);
		}
	}
	
	
    /**
     * 提前购买标志
     * 
     * @return
     */
    public String getAdvanceBuyFlag() {
       // Getters guard the dataset the same way as setters. With no dataset they return an empty
       // string instead of null, so callers can use the result without a null check.
       if (dataset != null){
          return dataset.getString("advance_buy_flag");
       } else {
          return "";
       }
    }
    /**
     * 提前购买标志
     * 
     * @param advanceBuyFlag
     */
    public void setAdvanceBuyFlag(String advanceBuyFlag) {
       // advance_buy_flag is written here and read by getAdvanceBuyFlag, so the request and the
       // read-back use one column name.
       if (this.dataset != null){
          this.dataset.addColumn("advance_buy_flag");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("advance_buy_flag", advanceBuyFlag);
       }
    }
    /**
     * 机构代码
     * 
     * @return
     */
    public String getBranchNo() {
       if (dataset != null){
          return dataset.getString("branch_no");
       } else {
          return "";
       }
    }
    /**
     * 机构代码
     * 
     * @param branchNo
     */
    @Override
    public void setBranchNo(String branchNo) {
       // Overrides the inherited setter so branch_no is written to this packet's dataset, the
       // column getBranchNo reads.
       if (this.dataset != null){
          this.dataset.addColumn("branch_no");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("branch_no", branchNo);
       }
    }
    /**
     * 客户代码
     * 
     * @return
     */
    @Override
    public String getClientId() {
       // Overrides the inherited getter to read client_id from this packet's dataset; a null
       // dataset yields an empty string.
       if (dataset != null){
          return dataset.getString("client_id");
       } else {
          return "";
       }
    }
    /**
     * 客户代码
     * 
     * @param clientId
     */
    @Override
    public void setClientId(String clientId) {
       // Writes client_id, the column getClientId reads, with the same row-creation rule as the
       // other setters.
       if (this.dataset != null){
          this.dataset.addColumn("client_id");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("client_id", clientId);
       }
    }
    /**
     * 委托日期
     * 
     * @return
     */
    public String getEntrustDate() {
       // From here to setStockCode, each field has a getter and a setter that share one column
       // name, so a value written by the setter is stored under the name its getter reads.
       if (dataset != null){
          return dataset.getString("entrust_date");
       } else {
          return "";
       }
    }
    /**
     * 委托日期
     * 
     * @param entrustDate
     */
    public void setEntrustDate(String entrustDate) {
       // The date is taken and stored as a plain String; this method checks no format.
       if (this.dataset != null){
          this.dataset.addColumn("entrust_date");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("entrust_date", entrustDate);
       }
    }
    /**
     * 委托序号
     * 
     * @return
     */
    public String getEntrustNo() {
       if (dataset != null){
          return dataset.getString("entrust_no");
       } else {
          return "";
       }
    }
    /**
     * 委托序号
     * 
     * @param entrustNo
     */
    public void setEntrustNo(String entrustNo) {
       if (this.dataset != null){
          this.dataset.addColumn("entrust_no");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("entrust_no", entrustNo);
       }
    }
    /**
     * 交易所类别
     * 
     * @return
     */
    public String getExchangeType() {
       if (dataset != null){
          return dataset.getString("exchange_type");
       } else {
          return "";
       }
    }
    /**
     * 交易所类别
     * 
     * @param exchangeType
     */
    @Override
    public void setExchangeType(String exchangeType) {
       // Overrides the inherited setter; the value goes to exchange_type in this dataset.
       if (this.dataset != null){
          this.dataset.addColumn("exchange_type");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("exchange_type", exchangeType);
       }
    }
    /**
     * 资金账号
     * 
     * @return
     */
    @Override
    public String getFundAccount() {
       // getFundAccount and setFundAccount both override TradePacket members and use the
       // fund_account column.
       if (dataset != null){
          return dataset.getString("fund_account");
       } else {
          return "";
       }
    }
    /**
     * 资金账号
     * 
     * @param fundAccount
     */
    @Override
    public void setFundAccount(String fundAccount) {
       if (this.dataset != null){
          this.dataset.addColumn("fund_account");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("fund_account", fundAccount);
       }
    }
    /**
     * 定位串
     * 
     * @return
     */
    public String getPositionStr() {
       if (dataset != null){
          return dataset.getString("position_str");
       } else {
          return "";
       }
    }
    /**
     * 定位串
     * 
     * @param positionStr
     */
    public void setPositionStr(String positionStr) {
       // position_str is written as text like every other field, and this method applies no check
       // to its content.
       if (this.dataset != null){
          this.dataset.addColumn("position_str");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("position_str", positionStr);
       }
    }
    /**
     * 展期状态
     * 
     * @return
     */
    public String getPostponeStatus() {
       if (dataset != null){
          return dataset.getString("postpone_status");
       } else {
          return "";
       }
    }
    /**
     * 展期状态
     * 
     * @param postponeStatus
     */
    public void setPostponeStatus(String postponeStatus) {
       // postpone_status can be set here. getPostponeStatusName reads a separate column,
       // postpone_status_name, which this class never writes.
       if (this.dataset != null){
          this.dataset.addColumn("postpone_status");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("postpone_status", postponeStatus);
       }
    }
    /**
     * 操作流水号
     * 
     * @return
     */
    public String getSerialNo() {
       if (dataset != null){
          return dataset.getString("serial_no");
       } else {
          return "";
       }
    }
    /**
     * 操作流水号
     * 
     * @param serialNo
     */
    public void setSerialNo(String serialNo) {
       // serial_no is stored with the same add-column, ensure-row, write steps; a null dataset
       // drops the value.
       if (this.dataset != null){
          this.dataset.addColumn("serial_no");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("serial_no", serialNo);
       }
    }
    /**
     * 股东代码
     * 
     * @return
     */
    public String getStockAccount() {
       if (dataset != null){
          return dataset.getString("stock_account");
       } else {
          return "";
       }
    }
    /**
     * 股东代码
     * 
     * @param stockAccount
     */
    public void setStockAccount(String stockAccount) {
       if (this.dataset != null){
          this.dataset.addColumn("stock_account");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("stock_account", stockAccount);
       }
    }
    /**
     * 证券代码
     * 
     * @return
     */
    public String getStockCode() {
       if (dataset != null){
          return dataset.getString("stock_code");
       } else {
          return "";
       }
    }
    /**
     * 证券代码
     * 
     * @param stockCode
     */
    public void setStockCode(String stockCode) {
       // Last of the paired setters; after it, this class defines getters only.
       if (this.dataset != null){
          this.dataset.addColumn("stock_code");
          if ( this.dataset.getRowCount() == 0) {
             dataset.appendRow();
          }
          this.dataset.updateString("stock_code", stockCode);
       }
    }
	
    /**
     * 委托期未扣减资金
     *
     * @return
     */
    public String getAdvPurchaseBalance() {
    	if (dataset != null){
    		return dataset.getString("adv_purchase_banlance");
    	} else {
    		return "";
    	}
    }
     
	/**
	 * 委托期未扣减标志 
	 * 
	 * @return
	 */
    public String getAdvPurchaseFlag() {
        // This getter and every one after it read columns that no setter in this class writes;
        // they only read.
        if (dataset != null){
            return dataset.getString("adv_purchase_flag");
        } else {
            return "";
        }
    }
     
	/**
	 * 终端
	 * 
	 * @return
	 */
    public String getApptermFlag() {
        if (dataset != null){
            return dataset.getString("appterm_flag");
        } else {
            return "";
        }
    }
     
	/**
	 * 可以展期标志
	 * 
	 * @return
	 */
    public String getCanPostponeFlag() {
        if (dataset != null){
            return dataset.getString("can_postpone_flag");
        } else {
            return "";
        }
    }
     
	/**
	 * 客户姓名
	 * 
	 * @return
	 */
    public String getClientName() {
        if (dataset != null){
            return dataset.getString("client_name");
        } else {
            return "";
        }
    }
     
	/**
	 * 客户类别
	 * 
	 * @return
	 */
    public String getClientType() {
        if (dataset != null){
            return dataset.getString("client_type");
        } else {
            return "";
        }
    }
     
	/**
	 * 调回日期
	 * 
	 * @return
	 */
    public String getDateBack() {
        if (dataset != null){
            return dataset.getString("date_back");
        } else {
            return "";
        }
    }
     
	/**
	 * 延迟标志
	 * 
	 * @return
	 */
    public String getDelayFlag() {
        if (dataset != null){
            return dataset.getString("delay_flag");
        } else {
            return "";
        }
    }
     
	/**
	 * 到期日期
	 * 
	 * @return
	 */
    public String getEndDate() {
        if (dataset != null){
            return dataset.getString("end_date");
        } else {
            return "";
        }
    }
     
	/**
	 * 委托金额
	 * 
	 * @return
	 */
    public String getEntrustBalance() {
        // Amounts such as entrust_balance are returned as text, so a caller must parse them before
        // any arithmetic or comparison.
        if (dataset != null){
            return dataset.getString("entrust_balance");
        } else {
            return "";
        }
    }
     
	/**
	 * 满期年化价格
	 * 
	 * @return
	 */
    public String getExpireYearPrice() {
        if (dataset != null){
            return dataset.getString("expire_year_price");
        } else {
            return "";
        }
    }
     
	/**
	 * 满期年化利率
	 * 
	 * @return
	 */
    public String getExpireYearRate() {
        // expire_year_price and expire_year_rate are two different columns, each read by its own
        // getter.
        if (dataset != null){
            return dataset.getString("expire_year_rate");
        } else {
            return "";
        }
    }
     
	/**
	 * 冻结金额
	 * 
	 * @return
	 */
    public String getFrozenBalance() {
        if (dataset != null){
            return dataset.getString("frozen_balance");
        } else {
            return "";
        }
    }
     
	/**
	 * 资金子账号类别
	 * 
	 * @return
	 */
    public String getFundAccountType() {
        if (dataset != null){
            return dataset.getString("fund_account_type");
        } else {
            return "";
        }
    }
     
	/**
	 * 币种
	 * 
	 * @return
	 */
    public String getMoneyType() {
        if (dataset != null){
            return dataset.getString("money_type");
        } else {
            return "";
        }
    }
     
	/**
	 * 待回购总金额
	 * 
	 * @return
	 */
    public String getPerformAmt() {
        // perform_amt and perform_flag are separate columns; the amount is text like every other
        // value here.
        if (dataset != null){
            return dataset.getString("perform_amt");
        } else {
            return "";
        }
    }
     
	/**
	 * 执行标志
	 * 
	 * @return
	 */
    public String getPerformFlag() {
        if (dataset != null){
            return dataset.getString("perform_flag");
        } else {
            return "";
        }
    }
     
	/**
	 * 展期结束标志
	 * 
	 * @return
	 */
    public String getPostponeFinished() {
        if (dataset != null){
            return dataset.getString("postpone_finished");
        } else {
            return "";
        }
    }
     
	/**
	 * 展期品种
	 * 
	 * @return
	 */
    public String getPostponeName() {
        if (dataset != null){
            return dataset.getString("postpone_name");
        } else {
            return "";
        }
    }
     
	/**
	 * 展期状态名称
	 * 
	 * @return
	 */
    public String getPostponeStatusName() {
        if (dataset != null){
            return dataset.getString("postpone_status_name");
        } else {
            return "";
        }
    }
     
	/**
	 * 前一天日期
	 * 
	 * @return
	 */
    public String getPreDate() {
        if (dataset != null){
            return dataset.getString("pre_date");
        } else {
            return "";
        }
    }
     
	/**
	 * 预回购年化利率
	 * 
	 * @return
	 */
    public String getPreendYearRate() {
        // preend_year_rate is a different column from expire_year_rate and qrpmin_rate; each
        // getter reads only its own.
        if (dataset != null){
            return dataset.getString("preend_year_rate");
        } else {
            return "";
        }
    }
     
	/**
	 * 上一个交易日品种
	 * 
	 * @return
	 */
    public String getPrevName() {
        if (dataset != null){
            return dataset.getString("prev_name");
        } else {
            return "";
        }
    }
     
	/**
	 * 上一个交易日状态
	 * 
	 * @return
	 */
    public String getPrevStatus() {
        // prev_name and prev_status are read from their own columns, separate from postpone_name
        // and postpone_status.
        if (dataset != null){
            return dataset.getString("prev_status");
        } else {
            return "";
        }
    }
     
	/**
	 * 申购金额
	 * 
	 * @return
	 */
    public String getPurchaseBalance() {
        if (dataset != null){
            return dataset.getString("purchase_balance");
        } else {
            return "";
        }
    }
     
	/**
	 * 期初属性
	 * 
	 * @return
	 */
    public String getQrpProp() {
        if (dataset != null){
            return dataset.getString("qrp_prop");
        } else {
            return "";
        }
    }
     
	/**
	 * 期初最小年化利率
	 * 
	 * @return
	 */
    public String getQrpminRate() {
        if (dataset != null){
            return dataset.getString("qrpmin_rate");
        } else {
            return "";
        }
    }
     
	/**
	 * 交易单元代码
	 * 
	 * @return
	 */
    public String getSeatNo() {
        if (dataset != null){
            return dataset.getString("seat_no");
        } else {
            return "";
        }
    }
     
	/**
	 * 证券名称
	 * 
	 * @return
	 */
    public String getStockName() {
        // The final getter follows the same rule: the stock_name value, or an empty string when
        // the dataset is null.
        if (dataset != null){
            return dataset.getString("stock_name");
        } else {
            return "";
        }
    }
   
}
