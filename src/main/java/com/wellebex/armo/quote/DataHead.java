/*
 * Reads and writes the 16-byte header shared by requests and answers. The layout is a
 * little-endian function id in bytes 0-1, the main type at 2, the subtype at 3, a little-endian
 * sequence number in 4-7 and an 8-byte CodeInfo in 8-15. The byte constructor and toByteArray
 * mirror this layout.
 */
package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 请求报文头数据对象<br>
 * 本类主要有两用 :
 * <p>发送数据:
 * <br>在请求数据前填写此数据请求前缀帧,以标志上请求号,数据交易类型等<br></p>
 * <p>接收数据:
 * <br>解析应答数据的公共头部信息</p>
 * <p>通用数据:
 * <br>包含所有数据的公共特征,比如请求的内码,排序号,数据交易类型,请求的股票代码,市场类型等公共信息。</p>
 * <p><b>详细的数据包含结构如下:</b></p>
 * <table border="1">
 *   <caption><span style='color:blue'><p><b>格式-请求数据帧头</b></p></span></caption>
 *   <tr>
 *     <td>functionId (2 Bytes)</td>
 *     <td>type (1 Bytes)</td>
 *     <td>subtype (1 Bytes)</td>
 *     <td>sequenceNo (4 Bytes)</td>
 *     <td>CodeInfo (8 Bytes)</td>
 *   </tr>
 * </table>
 * 其中,相应的字段含义如下: <br><b>表字段含义</b>:<br>
 * <ul>
 *   <li>{@code functionId} 应答码（short）</li>
 *   <li>{@code type} 请求包主类型</li>
 *   <li>{@code subtype} 请求包子类型</li>
 *   <li>{@code sequenceNo} 请求包流水号</li>
 *   <li>{@code CodeInfo} 请求股票内码</li>
 * </ul>
 */

public class DataHead implements IQuoteRequest {
	/**
	 * 每条应答报文头的长度
	 */
	public static final int HEADER_LENGTH = 16;

	/**
	 * Held as int so that the unsigned 16-bit id read from bytes stays within 0-65535; only its
	 * low 16 bits are written back.
	 */
	private int functionId; //**请求类型     
	
	private byte type =(byte)0; // 主类型
	private byte subType ;  // 子类型
	
 	private int sequenceNo;	          //本次请求的流水号
 	
 	private CodeInfo codeInfo;   //如果为空则表示为数据不与codeInfo相关
    
    
    /**
     * 构造函数,并设定Head的主类型
     * @param type 主类型
     */
    public DataHead(int type){
        // Only the low 8 bits of type are kept.
        this.type = (byte)type;
    }
    
    /**
     * 构造函数 
     * @param b 字节数组 
     */
    public DataHead(byte[] b){
        this(b , 0);
     }
    
    /**
	 * 构造函数
	 * @param b 字节数组 
	 * @param offset 字节数组向偏移位*/
	public DataHead(byte[] b , int offset) {
		// A null or short buffer leaves every field at its default and codeInfo null.
		if (b == null || b.length < offset + HEADER_LENGTH)
			return;
		// Read unsigned, so bytes 0x00, 0x90 give 36864 rather than a negative short.
		functionId = ByteArrayUtil.readUShortLE(b, offset);
		offset += 2;
		type = b[offset++];
		subType = b[offset++];
		sequenceNo = ByteArrayUtil.readIntLE(b, offset);
		offset += 4;
		// CodeInfo applies its own type-dependent decoding and normalization to bytes 8-15.
		codeInfo = new CodeInfo(b, offset);
	}
	
	/**
	 * 构造函数, 主类型为0
	 */
	public DataHead() {
		this(0);
	}
	
	/** 获取数据请求ID
	 * @return 数据请求ID
	 */
	public int getFunctionId() {
		return functionId;
	}
	
	/** 设置数据请求ID
	 * @param functionId 数据请求ID
	 */
	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}
	
	/**
	 * 获取数据请求主类型
	 * @return 数据请求主类型
	 */
	public byte getType() {
		return type;
	}

	/**
	 * 设置数据请求主类型
	 * @param type 数据请求主类型
	 */
	public void setType(byte type) {
		this.type = type;
	}

	/**
	 * 获取数据请求子类型
	 * @return 数据请求子类型
	 */
	public byte getSubType() {
		return subType;
	}

	/**
	 * 设置数据请求子类型
	 * @param subType 数据请求子类型
	 */
	public void setSubType(byte subType) {
		this.subType = subType;
	}
	
	/** 获取数据请求包序号
	 * @return 数据请求包序号
	 */
	public int getSequenceNo() {
		return sequenceNo;
	}
	
	/**
	 * 设置数据请求包序号,{@code seq} 序号
	 * @param seq 序号
	 */
	public void setSequenceNo(int seq) {
		sequenceNo = seq;
	}

	
	/**
	 * 获取数据请求码值对象.
	 * @return 码值对象
	 * @see CodeInfo
	 */
	public CodeInfo getCodeInfo() {
		return codeInfo;
	}
	
	/**
	 * 设置数据请求码值对象.<br>
	 * @param codeInfo 数据请求码值对象
	 * @see CodeInfo
	 */
	public void setCodeInfo(CodeInfo codeInfo) {
		this.codeInfo = codeInfo;
	}

	/**
	 * 每次请求将此报文头加上得到一个完整的字节数组
	 * @return byte[] 报文的字节数组
	 * @see DataHead
	 */
	@Override
	public byte[] toByteArray() {
		// All 16 bytes start at zero, so a null codeInfo leaves bytes 8-15 zero.
		byte[] b = new byte[HEADER_LENGTH];
		int index = 0;
		//0-1
		b[index++] = (byte)(functionId&0xff);
		b[index++] = (byte)(functionId>>8&0xff);	
		//2 , 3
		b[index++] = type;
		b[index++] = subType;
		//4-7
		System.arraycopy(ByteArrayUtil.toBytesLE(sequenceNo), 0, b, index, 4);
		index += + 4;
		//8-15
		if(codeInfo!=null)
			System.arraycopy(codeInfo.toByteArray(), 0, b, index, 8);
		index += 8;
		return b;
	}

	@Override
	public void check() {}

	@Override
	public int getLength() { // 16
		return HEADER_LENGTH;
	}
}
