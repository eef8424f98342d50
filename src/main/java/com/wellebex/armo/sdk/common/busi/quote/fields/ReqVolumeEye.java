/*
 * Builds a 16-byte trade-detail request. It holds the first 8 serialized bytes of the code, then
 * startIndex, count, offset and limit, each as a short written low byte first.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

/**
* 成交明细眼睛
*/
public class ReqVolumeEye implements IQuoteRequest{
	
    private CodeInfo codeInfo;
    private short startIndex;
    private short count;
      
    private short offset;
    private short limit;
            
    public void setCodeInfo(CodeInfo codeInfo){
    	this.codeInfo = codeInfo;
    }
    public CodeInfo getCodeInfo(){
    	return this.codeInfo;
    }
   
    public void setStartIndex(short startIndex){
    	this.startIndex = startIndex;
    }
    
    public void setCount(short count){
    	this.count = count;
    }   
    
    public void setLimit(short limit){
    	this.limit = limit;
    }
    
    public void setOffset(short offset){
    	this.offset = offset;
    }
	
	@Override
	public byte[] toByteArray() {
		byte[] ret = new byte[getLength()];    	
		// There is no null check here, so codeInfo must be set before this call or a
		// NullPointerException is thrown.
		System.arraycopy(this.codeInfo.toByteArray(), 0, ret, 0, 8);
		int offset =  8;		
		ret[offset++] = (byte) (startIndex & 0x00FF);
		ret[offset++] = (byte) ((startIndex >> 8) & 0x00FF);
		// For example, count 20 (0x0014) becomes 0x14, 0x00 at bytes 10 and 11.
		ret[offset++] = (byte) (count & 0x00FF);
		ret[offset++] = (byte) ((count >> 8) & 0x00FF);
		ret[offset++] = (byte) (this.offset & 0x00FF);
		ret[offset++] = (byte) ((this.offset >> 8) & 0x00FF);
		ret[offset++] = (byte) (limit & 0x00FF);
		ret[offset++] = (byte) ((limit >> 8) & 0x00FF);
		
		return ret;
	}

	@Override
	public void check() throws Exception {	
	}

	@Override
	public int getLength() {
		return 16;
	}
    
}
