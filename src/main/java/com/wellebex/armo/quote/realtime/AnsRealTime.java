package com.wellebex.armo.quote.realtime;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.DataHead;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

public class AnsRealTime extends AnswerData 
{	
	private ArrayList<RealTimeData> records;	

	/** 用于返回所有的就绪数据. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 实时行情的列表.</li></ul>*/
	public ArrayList<RealTimeData> getRecords() {
		return records;
	}

	/** 用于根据合约的代码信息对象cinfo来查找本列表.  <br>
	 * <b>返回：</b><br>
	 * <ul><li> 实时行情记录, <b>如果对应代码在行情列表中不存在则为null</b> .</li></ul>*/
	public RealTimeData findByCodeInfo(CodeInfo cinfo) 
	{
		if(cinfo == null)
			return null;
		if (records != null && records.size() > 0) 
		{
			for (int i = 0; i < records.size(); i++) 
			{
				RealTimeData data = records.get(i);
				if (cinfo.equals(data.getCodeInfo()))
					return data;
			}
		}
		return null;
	}

	/** 用于根据合约的代码code来查找本列表.  <br>
	 * <b>返回：</b><br>
	 * <ul><li> 实时行情记录, <b>如果对应代码在行情列表中不存在则为null</b> .</li></ul>*/
	public RealTimeData findByCode(String code) 
	{
		if(code == null || code.length() == 0)
			return null;
		if (records != null && records.size() > 0) 
		{
			for (int i = 0; i < records.size(); i++) 
			{
				RealTimeData data = records.get(i);
				// This assumes every record has a non-null CodeInfo.
				if (code.equals(data.getCodeInfo().getCode()))
					return data;
			}
		}
		return null;
	}

	/** 用于获得合约的个数. <br>
	 * <b>返回：</b><br>
	 * <ul><li> 合约的个数.</li></ul>*/
	public short getCount() 
	{
		return count;
	}

	/**< 用于设置合约的个数 > **/
	protected void setCount(short count) 
	{
		this.count = count;
	}	
	
	/** 用于获得应答状态.  <br>
	 * <b>返回：</b><br>
	 * <ul><li> 应答码</li></ul>*/
	protected short getStatus() 
	{
		return status;
	}

	private short count;
	private short status;
	
	/**
	 * <id>AnsRealTime_newobj_1</id>
	 * 建立一个实时行情应答实例.  <br>
	 * <b>返回：</b><br>
	 * <ul><li> AnsRealTime对象实例</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 读取数据偏移量错误异常</li></ul>
	 * */	
	public AnsRealTime(byte[] data) throws Exception
	{
		this(data, 0);
	}

	/**
	 * <id>AnsRealTime_newobj_2</id>
	 * 建立一个实时行情应答实例.  <br>
	 * <b>参数：</b><br>
	 * <ul><li> data 用于构造对象的byte数组 </li> <li> position 数组偏移位置</li></ul>
	 * <b>返回：</b><br>
	 * <ul><li> AnsRealTime对象实例</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 读取数据偏移量错误异常</li></ul>
	 * */
	public AnsRealTime(byte[] data/*应答数据源*/, int position/*偏移位置*/) throws Exception 
	{
		this(data, position, false);
	}

	/**
	 * 建立一个实时行情应答实例.  <br>
	 * <b>参数：</b><br>
	 * <ul><li> data 用于构造对象的byte数组 </li> <li> position 数组偏移位置</li> <li> ext 是否为扩展记录</li></ul>
	 * <b>返回：</b><br>
	 * <ul><li> AnsRealTime对象实例</li></ul>
	 * <b>抛出：</b><br>
	 * <ul><li> 读取数据偏移量错误异常</li></ul>
	 * */
	public AnsRealTime(byte[] data/*应答数据源*/, int position/*偏移位置*/, boolean ext/*扩展*/) throws Exception 
	{
		int nPos;
		// 构造应答头
		head = new DataHead(data , position);
		RealTimeData item;
		// 构造其它应答头成员
		nPos = position + 16;
		// A negative count gives an ArrayList capacity below zero, so the next line throws
		// IllegalArgumentException.
		count = ByteArrayUtil.readShort(data, nPos);
		nPos+=2;
		
		// 保留字段
		nPos+=2;
		records =new ArrayList<RealTimeData>(count);
		for (int i = 0; i < count; i++) 
		{
			if (ext)
			{
				item  = new RealTimeExtData(data, nPos);
			}else{
				item = new RealTimeData(data,nPos);
			}
			// Records may vary in size, so the offset must advance by each item's own getSize.
			nPos+=item.getSize();
			records.add(item);
		}
		
	}
}
