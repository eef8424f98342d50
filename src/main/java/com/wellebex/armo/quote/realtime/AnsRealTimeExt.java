package com.wellebex.armo.quote.realtime;

/** 实时行情扩展应答 
 * 包含AnsRealTime中的数据，记录为扩展实时行情。
 */
public class AnsRealTimeExt extends AnsRealTime
{
	/**
	 * <id>AnsRealTime_newobj_1</id>
	 * 建立一个实时行情扩展应答实例.  <br>
	 * <b>返回：</b><br>
	 * <ul><li> AnsRealTimeExt对象实例</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 读取数据偏移量错误异常</li></ul>
	 * */
	public AnsRealTimeExt(byte[] data) throws Exception
	{
		this(data, 0);
	}

	/**
	 * <id>AnsRealTime_newobj_2</id>
	 * 建立一个实时行情扩展应答实例.  <br>
	 * <b>返回：</b><br>
	 * <ul><li> AnsRealTimeExt对象实例</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 读取数据偏移量错误异常</li></ul>
	 * */
	public AnsRealTimeExt(byte[] data/*应答数据源*/, int position/*偏移位置*/) throws Exception 
	{
		// Passing ext as true makes every record a RealTimeExtData.
		super(data, position, true);
	}
}
