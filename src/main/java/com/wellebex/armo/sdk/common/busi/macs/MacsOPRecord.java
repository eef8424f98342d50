package com.wellebex.armo.sdk.common.busi.macs;

public class MacsOPRecord extends MacsCommBiz {
	/**
	 * 客户软件操作日志
	 */
	public final static int OP_RECORD_ID = 229;
	/**
	 * Wraps received bytes and sets function id 229.
	 */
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
	 * Every setter writes into the single request row. A setter called while there is no table
	 * does nothing.
	 */
	public void setActionIn(long actionIn){
		if(this.table != null){
			this.table.addColumn("l_action_in");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateLong("l_action_in", actionIn);
		}
	}
	
	public void setAccount(String account){
		if(this.table != null){
			this.table.addColumn("vc_account");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateString("vc_account", account);
		}
	}
	
	public void setClientType(String clientType){
		if(this.table != null){
			this.table.addColumn("vc_client_type");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateString("vc_client_type", clientType);
		}
	}
	
	public void setClientVersion(String clientVersion){
		if(this.table != null){
			this.table.addColumn("vc_client_version");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateString("vc_client_version", clientVersion);
		}
	}
	
	public void setConnTime(String connTime){
		if(this.table != null){
			this.table.addColumn("vc_conn_time");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateString("vc_conn_time", connTime);
		}
	}
	
	public void setLocus(String locus){
		if(this.table != null){
			this.table.addColumn("vc_locus");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateString("vc_locus", locus);
		}
	}
	
	public void setMobileTel(String mobileTel){
		if(this.table != null){
			this.table.addColumn("vc_mobile_tel");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateString("vc_mobile_tel", mobileTel);
		}
	}
	
	public void setOpType(String opType){
		if(this.table != null){
			this.table.addColumn("vc_op_type");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateString("vc_op_type", opType);
		}
	}
	
	public void setStation(String station){
		if(this.table != null){
			this.table.addColumn("vc_station");
			if(this.table.getRowCount() == 0){
				this.table.appendRow();
			}
			this.table.updateString("vc_station", station);
		}
	}
	/**
	 * 错误信息
	 * @return
	 */
	@Override
    public String getErrorInfo() {
		// Overrides the inherited error info by reading "error_info" from the reply. It returns an
		// empty string when there is no table.
		if(this.table != null){
			return this.table.getString("error_info");
		}
		return "";
    }
	/**
	 * 错误号
	 * @return
	 */
    public long getErrorNumber() {
		// Error number is read from "error_no". It returns 0 when there is no table.
		if(this.table != null){
			return this.table.getLong("error_no");
		}
		return 0;
    }
}
