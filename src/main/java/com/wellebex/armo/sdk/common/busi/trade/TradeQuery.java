/*
 * Reads multi-record query results through TablePacket while hiding the first two dataset records,
 * which describe the result set, behind an offset of 2. The reset, seekRow, setRowIndex, deleteRow
 * and getRecordCount methods apply that offset. getRowCount and the stock and fund row-index scans
 * work on raw dataset rows instead. Code lookups by position read stock codes from column 1 and
 * fund codes from column 2.
 */
package com.wellebex.armo.sdk.common.busi.trade;

import com.wellebex.armo.sdk.common.busi.TablePacket;

import java.util.ArrayList;

/**
 * 用于所有查询业务,以及快速委托操作的应答类.封装了基本的get和move方法.
 *
 */
public class TradeQuery extends TablePacket  // 通用成交包
{

	public TradeQuery(int aFunctionID, int aWorkDate)
	{
		super(aFunctionID, aWorkDate);
	}

	public TradeQuery(byte[] buf)
	{
		super(buf);
	}

	/**
	 * 返回股票代码,若无stock_code则返回fund_code,如果返回为null,表示该字段不存在
	 */
	public String getStockCode()
	{
		String pchStockCode = null;
		if (dataset != null)
		{
			pchStockCode = dataset.getString("stock_code", null);
			if (pchStockCode == null)
			{
				pchStockCode = dataset.getString("fund_code", null);
			}
		}
		return pchStockCode;
	}

	/**
	 * 返回第nRow个股票代码,如果返回为null,表示该记录不存在
	 */
	public String getStockCodeAt(int nRow)
	{
		if (dataset != null)
			return dataset.getStringAt(nRow, 1);
		return null;
	}

	/**
	 * 返回第nRow个fund_code的内容
	 */
	public String getFundCodeAt(int nRow)
	{
		if (dataset != null)
			return dataset.getStringAt(nRow, 2);
		return null;
	}

	/**
	 * 复位数据游标,使之指向记录起始位置,前两条记录都是结果集的描述
	 */
	@Override
	public void reset()
	{
		// The two moveToNext calls leave the cursor on the first data record; dropping either one
		// would expose a description record as data.
		super.reset();
		moveToNext();
		moveToNext();
	}

	/**
	 * @return 返回一共获取了多少条记录,把结果集描述排除
	 */
	@Override
	public int getRecordCount()
	{
		// A base count of 7 gives 5 here; a base count below 2 gives a negative result.
		return super.getRecordCount() - 2;
	}

	/**
	 * 移动到下一条记录
	 */
	@Override
	public boolean moveToNext()
	{
		return super.moveToNext();
	}

	/**
	 * 移动到具体第nRow条记录,记录从第0条开始,结果集的两条记录将被自动忽略
	 */
	@Override
	public boolean seekRow(int nRow)
	{
		// seekRow(3) asks the base for row 5.
		return super.seekRow(nRow + 2);
	}

	/**
	 * 设置当前的所在行号,结果集的前2条记录将自动忽略,第0条记录对应packet的第2条记录,第1条对应第3条,以此类推
	 */
	@Override
	public void setRowIndex(int nNewRowIndex)
	{
		super.setRowIndex(nNewRowIndex + 2);
	}

	/**
	 * 获取当前行指定列的字符串表示.
	 * @param nFieldIndex   字段索引号
	 */
	public String getFieldValue(int nFieldIndex)
	{
		if (dataset != null)
			return dataset.getString(nFieldIndex);
		return null;
	}

	/**
	 * 删除setRowIndex(nRow)所指的那条记录(数据集的moveTo从1开始,deleteRow从0开始)
	 */
	public boolean deleteRow(int nRow)
	{
		if (dataset != null)
			return dataset.deleteRow(nRow + 2);
		return false;
	}

	/**
	 * @return 所有字段的列号(从1开始),供getFieldName/getFieldValue使用
	 */
	public int[] getFieldIds()
	{
		// With a null dataset this returns an empty array; with 3 columns it returns {1, 2, 3},
		// matching the 1-based getFieldName.
		int count = dataset == null ? 0 : dataset.getColumnCount();
		int ids[] = new int[count];
		for (int i = 0; i < count; ++i)
		{
			ids[i] = i + 1;
		}
		return ids;
	}

	/**
	 * 获取指定列的字段名
	 * @param nFieldIndex   字段索引号(从1开始)
	 */
	public String getFieldName(int nFieldIndex)
	{
		if (dataset != null)
			return dataset.getColumnName(nFieldIndex);
		return null;
	}

	/**
	 * @return 数据集的行数
	 */
	public int getRowCount()
	{
		// This is the raw count including the two description records: 7 here means getRecordCount
		// returns 5.
		if (dataset != null)
			return dataset.getRowCount();
		return 0;
	}

	/**
	 * 返回有股票信息的记录索引数组(从1开始).<br>
	 */
	public int[] getStockRowIndexes()
	{
		if (dataset != null)
		{
			ArrayList idxList = new ArrayList();
			// Scans raw rows 1 to getRowCount with no offset, so the returned indexes address the
			// dataset directly, not seekRow; a row qualifies only when column 1 is neither null
			// nor empty.
			for (int i = 1; i <= dataset.getRowCount(); ++i)
			{
				String stockCode = dataset.getStringAt(i, 1);
				if (stockCode != null && !stockCode.equals(""))
				{
					idxList.add(i);
				}
			}

			int indexes[] = new int[idxList.size()];
			for (int i = 0; i < idxList.size(); ++i)
			{
				indexes[i] = ((Integer) idxList.get(i)).intValue();
			}
			return indexes;
		}
		// null means there is no dataset; an empty array means no row had a stock code.
		return null;
	}

	/**
	 * 返回有基金信息的记录索引数组.
	 */
	public int[] getFundRowIndexes()
	{
		if (dataset != null)
		{
			ArrayList idxList = new ArrayList();
			// Same scan as getStockRowIndexes, but on column 2.
			for (int i = 1; i <= dataset.getRowCount(); ++i)
			{
				String stockCode = dataset.getStringAt(i, 2);
				if (stockCode != null && !stockCode.equals(""))
				{
					idxList.add(i);
				}
			}

			int indexes[] = new int[idxList.size()];
			for (int i = 0; i < idxList.size(); ++i)
			{
				indexes[i] = ((Integer) idxList.get(i)).intValue();
			}
			return indexes;
		}
		return null;
	}

	public String getErrorNo()
	{
		// Returns "" when there is no dataset, whereas TradePacket.getErrorNo returns null.
		if (dataset != null)
			return dataset.getString("error_no");
		return "";
	}


	@Override
	public String getErrorInfo()
	{
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}

}
