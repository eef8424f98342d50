/*
 * Wraps function 229, a client operation log request. The caller fills in action, account, client
 * type and version, connection time, locus, mobile number, operation type and station. The reply's
 * error_info and error_no are read through getErrorInfo and getErrorNumber. Each setter adds its
 * column, appends the first row only when the dataset is empty and then writes the value, so all
 * nine fields go into one request row. With a null dataset, the setters do nothing and the getters
 * return an empty string or 0.
 */
package com.wellebex.armo.sdk.common.busi.macs;

public class MacsOPRecord extends MacsCommBiz {
	/**
	 * 客户软件操作日志
	 */
	public final static int OP_RECORD_ID = 229;
	public MacsOPRecord(byte[] buff){
		super(buff);
		setFunctionId(OP_RECORD_ID);
	}
	/**
	  * 以功能号初始化请求包
	 */
	public MacsOPRecord(){
		super(OP_RECORD_ID);
	}
	
	/**
	 * The only field written as a long; every other field of this request is a string.
	 */
	public void setActionIn(long actionIn){
		if(this.dataset != null){
			this.dataset.addColumn("l_action_in");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateLong("l_action_in", actionIn);
		}
	}
	
	public void setAccount(String account){
		if(this.dataset != null){
			this.dataset.addColumn("vc_account");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_account", account);
		}
	}
	
	public void setClientType(String clientType){
		if(this.dataset != null){
			this.dataset.addColumn("vc_client_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_client_type", clientType);
		}
	}
	
	public void setClientVersion(String clientVersion){
		if(this.dataset != null){
			this.dataset.addColumn("vc_client_version");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_client_version", clientVersion);
		}
	}
	
	public void setConnTime(String connTime){
		if(this.dataset != null){
			this.dataset.addColumn("vc_conn_time");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_conn_time", connTime);
		}
	}
	
	public void setLocus(String locus){
		if(this.dataset != null){
			this.dataset.addColumn("vc_locus");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_locus", locus);
		}
	}
	
	public void setMobileTel(String mobileTel){
		if(this.dataset != null){
			this.dataset.addColumn("vc_mobile_tel");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_mobile_tel", mobileTel);
		}
	}
	
	public void setOpType(String opType){
		if(this.dataset != null){
			this.dataset.addColumn("vc_op_type");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_op_type", opType);
		}
	}
	
	public void setStation(String station){
		if(this.dataset != null){
			this.dataset.addColumn("vc_station");
			if(this.dataset.getRowCount() == 0){
				this.dataset.appendRow();
			}
			this.dataset.updateString("vc_station", station);
		}
	}
	/**
	 * 错误信息
	 * @return
	 */
	@Override
    public String getErrorInfo() {
		// Overrides the inherited error getter to read error_info from the dataset, so a null
		// dataset yields an empty string.
		if(this.dataset != null){
			return this.dataset.getString("error_info");
		}
		return "";
    }
	/**
	 * 错误号
	 * @return
	 */
    public long getErrorNumber() {
		// error_no is read as a long and is 0 when the dataset is null, which looks the same as a
		// zero error number.
		if(this.dataset != null){
			return this.dataset.getLong("error_no");
		}
		return 0;
    }
}
