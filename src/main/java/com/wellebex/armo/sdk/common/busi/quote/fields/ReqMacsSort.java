/*
 * Builds a sort request as one byte array with every multi-byte field low byte first. The layout
 * is a 16-byte header, 8 bytes per code, a 2-byte extra length, then the extra bytes. setCodeInfos
 * and addCodeInfo keep codeCount equal to the list size. setExtraBytes keeps extraLength equal to
 * the block length, and toByteArray relies on both counts when it sizes and fills the array.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

import java.util.ArrayList;
import java.util.List;

public class ReqMacsSort implements IQuoteRequest{

	private int requestId ;
	private short sortField;
	private short sortOrder;
	private byte filterType;
	private byte flags;
	private short limit;
	
	/**
	 * startOffset is the only header field that is written as four bytes.
	 */
	private int startOffset;
	
	private short codeCount ;
	
	private short extraLength ;
	
	private List<CodeInfo> codeInfos;
	
	private byte[] extraBytes;
	
	
	
	/**
	 * @param requestId 要设置的 requestId
	 */
	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}

	/**
	 * @param sortField 要设置的 sortField
	 */
	public void setSortField(short sortField){
		this.sortField = sortField;
	}
	
	
	/**
	 * @param sortOrder 要设置的 sortOrder
	 */
	public void setSortOrder(short sortOrder){
		this.sortOrder = sortOrder;
	}
	
	
	public void setFilterType(byte filterType){
		this.filterType = filterType;
	}
	
	public void setStartOffset(int startOffset){
		this.startOffset = startOffset;
	}
	
	
	/**
	 * 设置市场/代码列表
	 * @param codeInfos 要设置成的 codeInfos
	 */
	public void setCodeInfos(List<CodeInfo> codeInfos) {
		if(codeInfos == null)
			return;
		this.codeInfos = codeInfos;
		this.codeCount = (short)codeInfos.size();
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
		this.codeCount = (short)codeInfos.size();
	}
	
	
	public void setExtraBytes(byte[] extraBytes) {
		if(extraBytes == null){
			return ;
		}
		// Unlike in ReqFields, the bytes are kept as given, without removing duplicates.
		this.extraBytes = extraBytes;
		this.extraLength = (short)this.extraBytes.length;
	}
	
	
	
	/* 
	 * @see com.wellebex.armo.quote.IQuoteRequest#getLength()
	 */
	@Override
	public int getLength() {
		// The header is 16 bytes: 2 request id, 2 sort field, 2 sort order, 1 filter type, 1
		// flags, 2 limit, 4 start offset and 2 code count. Add 8 per code and 2 for the extra
		// length. For example, 2 codes and 3 extra bytes give 16 + 16 + 2 + 3 = 37.
		int count = 16 + this.codeCount * 8 + 2;
		if(this.extraBytes != null)
			count += this.extraBytes.length; 
		return count;
	}

	/* 
	 * @see com.wellebex.armo.quote.IQuoteRequest#toByteArray()
	 */
	@Override
	public byte[] toByteArray() {
		byte[] ret = new byte[getLength()];
		int offset = 0;	
		
		//添加请求id
		ret[offset++] = (byte) ((this.requestId) & 0xFF);
		ret[offset++] = (byte) (( this.requestId >> 8) & 0xFF);
		
		//添加排序字段id
		ret[offset++] = (byte) ((this.sortField) & 0xFF);
		ret[offset++] = (byte) (( this.sortField >> 8) & 0xFF);
		
		//添加排序类型
		ret[offset++] = (byte) ((this.sortOrder) & 0xFF);
		ret[offset++] = (byte) (( this.sortOrder >> 8) & 0xFF);
		ret[offset++] = (byte) (( this.filterType) & 0xFF);
		ret[offset++] = (byte) (( this.flags) & 0xFF);
		ret[offset++] = (byte) ((this.limit) & 0xFF);
		ret[offset++] = (byte) (( this.limit >> 8) & 0xFF);
		// For example, startOffset 70000 (0x00011170) is written as 0x70, 0x11, 0x01, 0x00.
		ret[offset++] = (byte) ((this.startOffset) & 0xFF);
		ret[offset++] = (byte) (( this.startOffset >> 8) & 0xFF);
		ret[offset++] = (byte) (( this.startOffset >> 16) & 0xFF);
		ret[offset++] = (byte) (( this.startOffset >> 24) & 0xFF);
		ret[offset++] = (byte) ((this.codeCount ) & 0xFF);
		ret[offset++] = (byte) (( this.codeCount >> 8) & 0xFF);
		
		for(int i = 0; this.codeCount > 0 && i < this.codeCount; i++){
			System.arraycopy(this.codeInfos.get(i).toByteArray(), 0, ret, offset, 8);
			offset += 8;
		}
		// The extra length is written even when there are no extra bytes, so the array always ends
		// with at least these two bytes.
		ret[offset++] = (byte) ((this.extraLength) & 0xFF);
		ret[offset++] = (byte) ((this.extraLength >> 8) & 0xFF);
		if(this.extraBytes != null && this.extraBytes.length>0){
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
