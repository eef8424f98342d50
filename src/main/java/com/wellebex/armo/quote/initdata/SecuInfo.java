/*
 * Holds one security's code and name in fixed-width byte fields, with an optional one-byte flag in
 * front. The byte constructor and toBytes mirror each other, and codeLength and nameLength fix the
 * field widths. getLength counts the flag byte only when the flag is nonzero. When DtkConfig
 * reports auto-reconnect, codes are normalized through CodeFilters on the way in and denormalized
 * on the way out.
 */
package com.wellebex.armo.quote.initdata;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.filter.CodeFilters;
import com.wellebex.armo.sdk.common.config.DtkConfig;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Code and name of a security
 */
public class SecuInfo implements Serializable {
	private int codeLength;
	private int nameLength;
	
	private byte flag;
	private String code;
	private String stockName;
	//股票类别
	protected short mCodeType;
	
	private List<String> pyjc;
	
	public SecuInfo()
	{
		
	}
	
	public SecuInfo(int codeLength, int nameLength)
	{
		this.codeLength = codeLength;
		this.nameLength = nameLength;
	}
	
	public SecuInfo(short encoding, short market, int codeLength, int nameLength,
			byte[] data, int offset)
	{
		this(codeLength, nameLength);
		
		// The flag byte is present only for a nonzero market, so offset moves past it only in that
		// case.
		if (market != 0)
		{
			flag = data[offset ++];
		}
		
		String charsetName = SecuConstants.getCharsetName(encoding);
		try {
			code = new String(data, offset, this.codeLength, charsetName).trim();
			
			if (DtkConfig.getInstance().isAutoReconnect()) {
				// mCodeType has not been set yet at this point, so normalization sees its default
				// value of 0.
				code = CodeFilters.normalizeCode(code, mCodeType);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		try {
			offset += this.codeLength;
			
			stockName = new String(data, offset, this.nameLength, charsetName).trim();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	public byte[] toBytes(short encoding, short market)
	{
		int length = getLength();
		// A nonzero market always writes a flag slot, but getLength leaves that slot out when the
		// flag is zero, so one byte is added here; codeLength 6, nameLength 16, market 1 and flag
		// 0 give 23 bytes.
		if (market != 0 && flag == 0) {
			length += 1;
		}
		byte[] buf = new byte[length];
		int index = 0;
		if (market != 0 || flag != 0)
		{
			buf[index ++] = flag;
		}
		
		byte[] codeBytes = null, nameBytes = null;
		
		String charsetName = SecuConstants.getCharsetName(encoding);
		try {
			codeBytes = code.getBytes(charsetName);
			if (DtkConfig.getInstance().isAutoReconnect()) {
				// The denormalized code is encoded with the platform default charset, not with
				// charsetName.
				codeBytes = CodeFilters.denormalizeCode(code, mCodeType).getBytes();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		try {
			nameBytes = stockName.getBytes(charsetName);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		if (codeBytes != null)
		{
			int len = codeBytes.length;
			// Longer values are cut to the field width, and shorter ones leave the rest of the
			// field as zero bytes.
			System.arraycopy(codeBytes, 0, buf, index, len > codeLength ? codeLength : len);
		}
		index += codeLength;
		
		if (nameBytes != null)
		{
			int len = nameBytes.length;
			System.arraycopy(nameBytes, 0, buf, index, len > nameLength ? nameLength : len);
		}
		
		return buf;
	}
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
		if (DtkConfig.getInstance().isAutoReconnect()) {
			this.code = CodeFilters.normalizeCode(this.code, mCodeType);
		}
	}
	
	public String getStockName() {
		return stockName;
	}
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}
	public short getCodeType() {
		return mCodeType;
	}
	public void setCodeType(short codeType) {
		this.mCodeType = codeType;
		if (DtkConfig.getInstance().isAutoReconnect()) {
			// Changing the code type renormalizes the current code, so the stored form follows the
			// new type.
			this.code = CodeFilters.normalizeCode(this.code, this.mCodeType);
		}
	}
	public byte getFlag() {
		return flag;
	}
	public void setFlag(byte flag) {
		this.flag = flag;
	}
	public CodeInfo getCodeInfo()
	{
		return new CodeInfo(code, mCodeType);
	}
	
	public int getLength()
	{
		int length = codeLength + nameLength;
		if (flag != 0) {
			length += 1;
		}
		return length;
	}
	
	public List<String> getPyjc() {
		return pyjc;
	}
	
	public void setPyjc(List<String> pinyins)
	{
		// This stores a copy, so later changes to the caller's list do not show here.
		this.pyjc = new ArrayList<String>(pinyins);
	}
	
	public void addPinYin(String pinyin)
	{
		if(pinyin == null)
			return ;
		
		if (pyjc == null) {
			pyjc = new ArrayList<String>();
		}
		
		pyjc.add(pinyin);
	}
	
	@Override
	public int hashCode() {
		return (stockName == null ? 0 : stockName.hashCode())
			+ (code != null ? code.hashCode() : 0);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof SecuInfo)) {
			return false;
		}
		SecuInfo that = (SecuInfo) o;
		// Two objects are equal only when both have non-null names and codes that match; two with
		// a null name are unequal unless they are the same object.
		return (stockName != null && stockName.equals(that.stockName)
				&& code != null && code.equals(that.code));
	}

	@Override
	public Object clone() {
		SecuInfo info = new SecuInfo(codeLength, nameLength);
		
		info.code = this.code;
		info.stockName = this.stockName;
		info.flag = this.flag;
		info.mCodeType = this.mCodeType;
		// The pinyin list is copied, so the clone and the original can add entries independently.
		info.pyjc = this.pyjc == null ? null : new ArrayList<String>(this.pyjc);
		return info;
	}
}
