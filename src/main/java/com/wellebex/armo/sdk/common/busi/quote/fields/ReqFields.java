/*
 * Assembles a snapshot quote request as a flat byte array: 8 bytes per code, then a block of extra
 * field bytes with no length prefix. Codes arrive through setCodeInfos or addCodeInfo, which keep
 * count in step with the list. Extra bytes arrive through setExtraBytes, appendBytes or
 * appendByte, and all three end in removeDuplicates, so each byte value is stored once, in
 * first-seen order. getLength and toByteArray rely on count and extraLength matching the stored
 * data.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 快照行情请求包
 */
public class ReqFields implements IQuoteRequest {
	
	/**
	 * 市场/代码列表
	 */
	private List<CodeInfo> codeInfos;

	/**
	 * 代码数量
	 */
	private short count = 0;

	/**
	 * 附加字段数据长度
	 */
	private short extraLength = 0;
	
	private byte[] extraBytes;
	
	
	/**
	 * 设置市场/代码列表
	 * @param codeInfos 要设置成的 codeInfos
	 */
	public void setCodeInfos(List<CodeInfo> codeInfos) {
		if(codeInfos == null)
			return;
		this.codeInfos = codeInfos;
		// count is the list size at this call; later changes to the caller's list do not update
		// it.
		this.count = (short)codeInfos.size();
	}
	
	
    /**
     * 追加市场/代码对象
     * @param codeInfo 要添加的市场/代码对象
	 */
	public void addCodeInfo(CodeInfo codeInfo){
		if(codeInfo == null)
			return;
		if(this.codeInfos == null)
			this.codeInfos = new ArrayList<CodeInfo>();
		this.codeInfos.add(codeInfo);
		this.count = (short)codeInfos.size();
	} 

	/**
	 * @return count
	 */
	public int getCount() {
		return this.count;
	}
	
	
	/**
	 * Drops repeated byte values and keeps the first occurrence of each, so {5, 7, 5, 9, 7}
	 * becomes {5, 7, 9}. Null input returns null.
	 */
	public byte[] removeDuplicates(byte[] data){
		if( data == null ) return null;
		List list = new ArrayList();
		for(int i=0;i<data.length;i++)
				list.add(Byte.valueOf(data[i]));
		for( int i=0; i<list.size(); ++i){
			for( int j=i+1; j<list.size(); ++j){
				// Comparing with == works here because Byte.valueOf returns a cached instance for
				// every byte value.
				if( list.get(i) == list.get(j)){
					list.remove(j);
					// Steps j back so that the element shifted into the removed slot is also
					// compared.
					--j;
				}
			}
		}
		byte[] result = new byte[list.size()];
		for (int i = 0; i < result.length; i++)
		   	result[i] = (Byte) list.get(i);
		return result;
	}
	
	public void appendBytes(byte[] extraBytes) {
		if(extraBytes == null){
			return ;
		}
		// The old bytes are followed by the new ones and then deduplicated, so appending a value
		// already present does not grow the block.
		byte[] newExtraBytes = new byte[this.extraLength + extraBytes.length];
		if(this.extraBytes == null) {
			System.arraycopy(extraBytes, 0, newExtraBytes, 0, extraBytes.length);
		}else {
			System.arraycopy(this.extraBytes, 0, newExtraBytes, 0, this.extraLength);
			System.arraycopy(extraBytes, 0, newExtraBytes, this.extraLength, extraBytes.length);
		}
		this.setExtraBytes(newExtraBytes);
	}
	
	
	public void setExtraBytes(byte[] extraBytes) {
		if(extraBytes == null){
			return ;
		}
		this.extraBytes = this.removeDuplicates(extraBytes);
		this.extraLength = (short)this.extraBytes.length; 
	}
	
	public void appendByte(byte b){
		if (this.extraLength < 0){
			this.extraLength = 0;
		}
		// extraLength above 0 only happens after setExtraBytes has stored a non-null extraBytes,
		// so the copy below has a source.
		byte[] newExtraBytes = new byte[this.extraLength + 1];
		if (this.extraLength == 0){
			newExtraBytes[0] = b;
		}
		if (this.extraLength > 0){
			System.arraycopy(extraBytes, 0, newExtraBytes, 0, this.extraLength);
			newExtraBytes[this.extraLength] = b;
		}
		this.setExtraBytes(newExtraBytes);
	}
	
	/**
	 * @return 附加字段数据长度
	 */
	public int getExtraLength(){
		return this.extraLength;
	}

	/* 
	 * @see com.wellebex.armo.quote.IQuoteRequest#getLength()
	 */
	@Override
	public int getLength() {
		// For example, 3 codes and 4 extra bytes give 3 * 8 + 4 = 28 bytes.
		return this.count * 8 + 0 + this.extraLength;
	}

	/* 
     * @see com.wellebex.armo.quote.IQuoteRequest#toByteArray()
	 */
	@Override
	public byte[] toByteArray() {
		byte[] ret = new byte[this.getLength()];
		int offset = 0;
		for(int i = 0; this.count > 0 && i < this.count; i++){
			// Copies the first 8 serialized bytes of each CodeInfo; the list must hold at least
			// count entries.
			System.arraycopy(this.codeInfos.get(i).toByteArray(), 0, ret, offset, 8);
			offset += 8;
		}
		if (this.extraBytes != null && this.extraBytes.length > 0) {
			System.arraycopy(this.extraBytes, 0, ret, offset, this.extraBytes.length);
		}
		return ret;
	}	

	/* 
	 * @see com.wellebex.armo.quote.IQuoteRequest#check()
	 */
	@Override
	public void check() throws Exception {
		
	}
	

}
