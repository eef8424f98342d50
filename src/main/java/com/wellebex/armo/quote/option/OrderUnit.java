package com.wellebex.armo.quote.option;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/** 档位向量值。价格、买-卖量
 */
public class OrderUnit
{
	public final static int SIZE = 8;
	/**< 扩充后的明细大小，12字节 > **/
	public final static int EXTENDED_SIZE = 12;

	private int volume;
	private float price;

	/**
	 * <id>OrderUnit_newobj_1</id>
	 * 
	 * 建立一个价格、买-卖量向量数据对象实例.  <br>
	 * <b>返回：</b><br>
	 * <ul><li> OrderUnit对象实例</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 构造对象时，如果byte数组长度不符合一档委托对应规格，抛出该异常</li></ul>
	 * */
	public OrderUnit(byte[] data) throws Exception
	{
		this(data, 0);
	}

	/**
	 * <id>OrderUnit_newobj_2</id>
	 * 
	 * 建立一个价格、买-卖量向量数据对象实例.  <br>
	 * <b>返回：</b><br>
	 * <ul><li> OrderUnit对象实例</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 构造对象时，如果byte数组长度不符合一档委托对应规格，抛出该异常</li></ul>
	 * */
	public OrderUnit(byte[] data, int offset) throws Exception
	{
		// The check covers only the 8-byte SIZE, never EXTENDED_SIZE.
		if (data.length < offset + SIZE)
			throw new Exception("Can't Constructs OrderUnit Object");

		int position = offset;
		volume = ByteArrayUtil.readInt(data, position);
		position += 4;
		// 64位协议下价格以长整型传输
		if(DtkConfig.getInstance().getProtocolType() == 64)
		{   
			// The long is converted to float, which can lose precision for large values; under
			// this branch the price is an integral number stored as a float.
			price = ByteArrayTool.readLongLE(data, position);
		}
		else
		{
			price = ByteArrayUtil.readFloat(data, position);
		}
	}

	/** 用于生成要被发送的字节数组. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 表示价格、买-卖量的字节型数组</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 无</li></ul> */
	public byte[] toBytes()
	{
		// The buffer is EXTENDED_SIZE bytes under the 64-bit protocol, otherwise SIZE bytes.
		byte[] sendbyte = new byte[DtkConfig.getInstance().getProtocolType() == 64 ? EXTENDED_SIZE : SIZE];
		int nLen = 0;
		System.arraycopy(ByteArrayUtil.toBytes((long) volume), 0, sendbyte, nLen, 4);
		nLen += 4;
		if(DtkConfig.getInstance().getProtocolType() == 64)
		{   
			// In 64-bit mode the price is truncated to long and all 8 bytes of that long are
			// written, matching the reader, which takes a long at this offset.
			System.arraycopy(ByteArrayUtil.toBytes((long)this.price), 0, sendbyte, nLen, 8);
		}else{
			System.arraycopy(ByteArrayUtil.toBytes(this.price), 0, sendbyte, nLen, 4);
		}
		return sendbyte;
	}
	
	/**
	 * Leaves volume and price at zero.
	 */
	public OrderUnit()
	{
	}	

	/** 用于获得成交量或委托量. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 对应价格挂单量</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 无</li></ul> */
	public int getVolume()
	{
		return volume;
	}

	/** 用于获得委托价格. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 委托价格</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 无</li></ul> */

	public float getPrice()
	{
		return price;
	}
}
