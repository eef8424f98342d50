/*
 * Requests and reads the server address list. Outgoing packets use subsystem 518 and function
 * 1008, and the reply is read through getters for the market, SSL trade and push addresses plus
 * the error fields. Unlike the MacsCommBiz packets, this class returns error_no as a string, and
 * each getter returns an empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class MacsBalanceAddressPacket extends TablePacket{
    public static final int macsTcpMarketFunctionId = 1008;
    public static final int subSystemNo = 518;
    
    public MacsBalanceAddressPacket(){
    	super(subSystemNo,macsTcpMarketFunctionId);
    }
    
    public MacsBalanceAddressPacket(int afunctionId, int asystemNo){
    	super(subSystemNo,macsTcpMarketFunctionId);
    }
    
    public MacsBalanceAddressPacket(byte[] mdata)
    {
        super(mdata);
    }
    
    public String getMacsTcpMarket() {
		if(dataset != null)
			return dataset.getString("macs_tcp_market");
		else
			return "";
	}
    
    public String getMacsSslTrade() {
		if(dataset != null)
			return dataset.getString("macs_ssl_trade");
		else
			return "";
	}
    
    public String getMacsTcpPush() {
		if(dataset != null)
			return dataset.getString("macs_tcp_push");
		else
			return "";
	}
    
    @Override
    public String getErrorInfo() {
    	if(dataset != null)
    		return dataset.getString("error_info");
    	else
    		return "";
    }
    
    public String getErrorNo() {
    	if(dataset != null)
    		return dataset.getString("error_no");
    	else
    		return "";
    }
}
