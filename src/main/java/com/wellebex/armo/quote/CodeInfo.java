/*
 * Represents an 8-byte security code: a little-endian 16-bit code type followed by a 6-byte code
 * field, with parse and serialize paths that mirror each other. The code field is stored in one of
 * three ways depending on the type. Futures/option types go through the two static hex/byte lookup
 * maps, one market type stores a little-endian int, and the rest hold up to six characters. When
 * the config's isAutoReconnect() is true, every path that sets the code passes it through
 * CodeFilters.normalizeCode, and toByteArray reverses that with denormalizeCode. equals compares
 * code and type, while hashCode uses only the code.
 */
package com.wellebex.armo.quote;

import com.wellebex.armo.quote.filter.CodeFilters;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.CommUtil;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 码值对象<br>
 * 这个类是码的封装类， 将码的数据封装成 {@code (short)type + (String)code } <br>
 * <b>码值格式</b><br>
 *   <table border="1">
 *     <caption><span style='color:blue'><p><b>码值格式</b></p></span></caption>
 *     <tr>
 *       <th> 类型 </th>
 *       <th> 字节 </th>
 *       <th> 截位 </th>
 *     </tr>
 *     <tr>
 *       <td> type </td>
 *       <td> 2 </td>
 *       <td> 子类型0-7bit  主类型8-15bit</td>
 *     </tr>
 *     <tr>
 *       <td> code </td>
 *       <td> 6 </td>
 *       <td> 码值 </td>
 *     </tr>
 *   </table>
 */
public class CodeInfo implements IQuoteRequest,Serializable{
	
	/**
	 * 构造函数
	 */
	public CodeInfo(){}
	
	/**
	 * 构造函数
	 * @param str 格式为"类型-代码"的字符串
	 */
	public CodeInfo(String str){
		if(str == null)
			return;
		// Only the first two parts are used, so "a-b-c" keeps "b" as the code; this constructor
		// never normalizes the code.
		String[] strs = str.split("-") ;
		if(strs == null || strs.length < 2)
			return;
		code = strs[1];
		codeType = CommUtil.parseIntOr( strs[0], 4353);	
	}
	
	/**
	 * 构造函数
	 * @param code 代码
	 * @param type 代码类型
	 */
	public CodeInfo(String code,int type){
		this.code = code;
		this.codeType = type;
		if(DtkConfig.getInstance().isAutoReconnect()){
			this.code = CodeFilters.normalizeCode(code, type);
		}
	}
	
	//根据字节数组构造相应的码对象
	public CodeInfo(byte[] b){
		this(b,0);
	}
	
	/**
	 * 由字节数组生成码对象
	 * @param b 字节数组
	 * @param offset 在字节数组时的偏移
	 */
	public CodeInfo(byte[] b,int offset){
		// A null or too-short buffer leaves code null and codeType 0.
		if(b == null || b.length < offset+LENGTH )
			return;
		// The high byte is signed, so the mask is needed: bytes 0x00, 0x90 give 0 + (-112 * 256) =
		// -28672, and & 0xFFFF turns that into 0x9000.
		int cot = (b[offset] & 0xFF) + b[offset+1] * 256;
		codeType = cot & 0xFFFF; // short->int, 去掉符号位
		offset += 2;
		if(isFuturesOptionMarket()){
			byte[] _codeBytes = new byte[6];
			System.arraycopy(b, offset, _codeBytes, 0, 6);
			// The 6 raw bytes, as a hex string, are looked up in bytes2LongCodeMap; an unknown key
			// leaves code null.
			code = bytes2LongCodeMap.get(QuoteTool.toHexString(_codeBytes));
		}else{
			int mMktype = MarketTypeUtils.getMarketType(this.codeType);
			if(28672== mMktype) //该市场类型的代码以4字节整数存放
			{
				//1. 取码
				code =	String.valueOf(ByteArrayUtil.readIntLE(b, offset));
				
			}else{
				code = new String(b,offset,6);
				// The 6 bytes are decoded with the platform default charset, and NUL padding is
				// cut at the first '\0'. A field that starts with NUL is kept whole.
				int index = code.indexOf('\0');
				if(index > 0)
					code = code.substring(0, index);
			}
		}
		
		if(DtkConfig.getInstance().isAutoReconnect()){
			this.code = CodeFilters.normalizeCode(code, this.codeType);
		}
	}
	
	private int codeType; // 代码类型
	private String code; // 代码
	public static final int LENGTH = 8; // CodeInfo类数据字节长度, 由类本身保证此数据
	/**
	 * Shared by all instances: toByteArray reads longCode2BytesMap, and the byte constructor reads
	 * bytes2LongCodeMap for futures/option types.
	 */
	public static Map<String, byte[]> longCode2BytesMap = new ConcurrentHashMap<String,byte[]>();
	public static Map<String, String> bytes2LongCodeMap = new ConcurrentHashMap<String,String>();
	
	
	
	/** 获取数据请求类型
	 * @return 代码类型*/
	public int getCodeType() {
		return codeType;
	}
	
	public void setCodeType(short type) {
		this.codeType = type;
		if(DtkConfig.getInstance().isAutoReconnect()){
			this.code = CodeFilters.normalizeCode(this.code, type);
		}
	}


	/** 获取数据请求代码
	 * @return 代码 */
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		// Normalization uses the current codeType, so set the type first when changing both.
		this.code = code;
		if(DtkConfig.getInstance().isAutoReconnect()){
			this.code = CodeFilters.normalizeCode(code,codeType);
		}
	}
	
	/**
	 * @return 码的结构长度 {@link IQuoteRequest#getLength()}
	 */
	@Override
	public int getLength() {
		return LENGTH;
	}

	/**
	 * 获取码的字节信息 <br>
	 * @return byte[] 码的字节信息
	 */
	@Override
	public byte[] toByteArray() {
		byte[] _code = new byte[LENGTH];
		_code[0] = (byte) (codeType & 0xff);
		_code[1] = (byte) (codeType >> 8 & 0xff);
		
		byte[] code_bytes = null;
		if(isFuturesOptionMarket()){
			code_bytes = new byte[6];
			// The code must have an entry in longCode2BytesMap of at most 6 bytes; a missing entry
			// makes arraycopy fail on null.
			byte[] _codeBytes = longCode2BytesMap.get(code);
			System.arraycopy(_codeBytes, 0, code_bytes, 0, _codeBytes.length);	
		}else{
			int mMktype = MarketTypeUtils.getMarketType(this.codeType);
			if(28672==mMktype){ //该市场类型的代码以4字节整数存放
				//1. 取码
				code_bytes = new byte[6];
				// code must parse as a decimal int; its 4 little-endian bytes fill bytes 2-5, and
				// bytes 6-7 stay zero.
				byte []stockIDByte = ByteArrayUtil.toBytesLE(Integer.valueOf(code));
				System.arraycopy(stockIDByte, 0, code_bytes, 0, 4);		
				//2. 组合成6位byte
				code_bytes[4] = (byte)0;
				code_bytes[5] = (byte)0;					
			}else{ // other mak
				if(DtkConfig.getInstance().isAutoReconnect()){
					code_bytes = CodeFilters.denormalizeCode(this.code, this.codeType).getBytes();
				}else{
					// getBytes uses the platform default charset.
					code_bytes = code.getBytes();
				}
			}
			
		}
	
		// Code bytes longer than 6 are dropped entirely, leaving bytes 2-7 zero; shorter codes are
		// zero-padded, so "12" fills only bytes 2 and 3.
		if (code_bytes.length <= 6) {
			System.arraycopy(code_bytes, 0, _code, 2, code_bytes.length);
		}
		return _code;
	}

	/**
	 * 获取{@code type}中的市场码,原始值{@code 60 | 12} <br>
	 * 使用此方法可获取60
	 * @return 获取{@code type}中的市场码
	 */
	public int getMarket() {
		// For codeType 0x1234 the market is 0x1000, and getKind gives 0x34.
		return getMarket((int) 0xF000);
	}
	
	/**
	 * 获取{@code type}中的市场码,原始值{@code 60 | 12} <br>
	 * 使用此方法可获取60
	 * @param _int 市场码掩码
	 * @return 获取{@code type}中的市场码
	 */
	public int getMarket(int _int) {
		return _int & codeType;
	}

	/**
	 * 获取{@code type}中的种类码，原始值{@code 60 | 12} <br>
	 * 使用此方法可获取12
	 * @return 种类码
	 */
	public int getKind() {
		return codeType & 0x00ff;
	}

	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only code is hashed, which stays consistent with equals because equal objects always
		// share a code.
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CodeInfo other = (CodeInfo) obj;
		// When code is null, codeType is not compared, so two instances without a code are equal
		// whatever their types.
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code) || codeType != other.getCodeType())
			return false;
		return true;
	}
	
	public boolean equals(CodeInfo other) {
		if (code == null) {
			// This overload is chosen when the argument's static type is CodeInfo; it skips the
			// class check and expects other to be non-null.
			if (other.getCode() != null)
				return false;
		} else if (!code.equals(other.getCode()) || codeType != other.getCodeType())
			return false;
		return true;
	}
	
	/**
	 * 是否在此配置下的“金融期货或商品期货或股指期权或中金所期货” <br> 
	 * @return boolean 是/否
	 */
	public boolean isFuturesOptionMarket(){
		// Only the high byte of codeType takes part; the low byte is ignored.
		int mask = codeType & 0xff00;
		return mask == 29440
			|| mask == 29696
			|| mask == 29952
			|| mask == 30208;
	}

	@Override
	public void check() {}
}
