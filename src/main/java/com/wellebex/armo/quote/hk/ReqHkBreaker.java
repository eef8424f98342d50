/*
 * Builds the HK broker request, whose body is only the 8-byte serialized CodeInfo. check rejects a
 * request with no CodeInfo before any bytes are built.
 */
package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

/**
 * 港股经纪商请求报文
 *
 */
public class ReqHkBreaker implements IQuoteRequest {


	
	/**
	 * 经纪商代码信息
	 */
	private CodeInfo codeInfo;

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}



	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}



	public void check() {
		if(codeInfo==null)
			throw new NullPointerException("CodeInfo not initialized");
	}

	public byte[] toByteArray() {
		check();
		byte[] data = new byte[8];
		byte[] temp = codeInfo.toByteArray();
		// Only the first 8 bytes of the code info's encoding are copied, which matches getLength.
		System.arraycopy(temp,0,data,0,8);
		return data;
	}

	public int getLength() {
		return 8;
	}

}
