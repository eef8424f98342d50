/*
 * Encodes a general sort request as four little-endian 16-bit values: start index, page size, sort
 * field and sort order, eight bytes in all.
 */
package com.wellebex.armo.quote.generalsort;

import com.wellebex.armo.quote.IQuoteRequest;

public class ReqGeneralSort implements IQuoteRequest
{
	public static final int	SIZE	= 2 + 2 + 2 + 2;

	private int				startIndex;
	private short			pageSize;
	private short			sortField;
	private short			sortOrder;

	public ReqGeneralSort() {}

	public void setStartIndex(int startIndex)
	{
		this.startIndex = startIndex;
	}

	public void setSortOrder(short sortOrder)
	{
		this.sortOrder = sortOrder;
	}

	public void setPageSize(short pageSize)
	{
		this.pageSize = pageSize;
	}

	public void setSortField(short sortField)
	{
		this.sortField = sortField;
	}

	@Override
	public byte[] toByteArray()
	{
		byte[] ret = new byte[SIZE];
		int pos = 0;
		// Only the low 16 bits of the int startIndex are written: 300 (0x012C) becomes 0x2C
		// followed by 0x01.
		ret[pos++] = (byte) (startIndex & 0x00ff);
		ret[pos++] = (byte) (startIndex >> 8 & 0x00ff);
		ret[pos++] = (byte) (pageSize & 0x00ff);
		ret[pos++] = (byte) (pageSize >> 8 & 0x00ff);
		// Each value is written low byte first by masking and shifting by hand, so the order does
		// not depend on ByteArrayUtil.
		ret[pos++] = (byte) (sortField & 0xff);
		ret[pos++] = (byte) (sortField >> 8 & 0xff);
		ret[pos++] = (byte) (sortOrder & 0xff);
		ret[pos++] = (byte) (sortOrder >> 8 & 0xff);
		return ret;
	}

	/**
	 * Accepts every field value; nothing is validated before sending.
	 */
	@Override
	public void check() throws Exception
	{}

	@Override
	public int getLength()
	{
		return SIZE;
	}
}
