/*
 * Builds a marker-based sort request by writing fields through ByteArrayUtil into a
 * ByteArrayOutputStream. The extra-byte length and block come first, then the type code, marker
 * id, paging, sort settings, item count, sequence number and the short items. setExtraBytes and
 * setShortList keep extraLength and itemCount equal to their data. getLength adds fixed field
 * widths to those counts.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReqMacsSortByMarker implements IQuoteRequest {
	private short extraLength;
	private byte[] extraBytes;
	private short typeCode;
	private int markerId;
	private short pageSize;
	private short pageNo;
	private byte sortMode;
	private byte sortOrder;
	private short itemCount;
	private long seqNo;
	private List<Short> shortItems = new ArrayList<>();
	@Override
	public int getLength() {
		// The fixed widths are 2 for the extra length, 2 type code, 4 marker id, 2 page size, 2
		// page number, 1 sort mode, 1 sort order, 2 item count and 8 sequence number, which total
		// 24. Add the extra block and 2 per item, so no extra bytes and 3 items give 24 + 6 = 30.
		int count = this.extraLength + 2 + 2 + 4 + 2 + 2 + 1 + 1 + 2 + 8;
		for (int i = 0; i < this.itemCount; i++)
			count += 2;
		return count;
	}

	@Override
	public byte[] toByteArray() {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		try {
			bo.write(ByteArrayUtil.toBytes(this.extraLength));
			if (null != this.extraBytes && this.extraBytes.length > 0)
				bo.write(this.extraBytes);
			bo.write(ByteArrayUtil.toBytes(this.typeCode));
			// markerId is the only field written through toBytesLE.
			bo.write(ByteArrayUtil.toBytesLE(this.markerId));
			bo.write(ByteArrayUtil.toBytes(this.pageSize));
			bo.write(ByteArrayUtil.toBytes(this.pageNo));
			// ByteArrayOutputStream.write(int) keeps only the low 8 bits, so each byte field adds
			// exactly one byte.
			bo.write(this.sortMode);
			bo.write(this.sortOrder);
			bo.write(ByteArrayUtil.toBytes(this.itemCount));
			bo.write(ByteArrayUtil.toBytes(this.seqNo));
			for (Short s : this.shortItems)
				bo.write(ByteArrayUtil.toBytes(s.shortValue()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bo.toByteArray();
	}

	@Override
	public void check() throws Exception {
	}

	public void setExtraBytes(byte[] extraBytes) {
		if (extraBytes == null) {
			return;
		}
		this.extraBytes = extraBytes;
		this.extraLength = (short) this.extraBytes.length;
	}

	public void setTypeCode(short typeCode) {
		this.typeCode = typeCode;
	}

	public void setMarkerId(int markerId) {
		this.markerId = markerId;
	}

	public void setPageSize(short pageSize) {
		this.pageSize = pageSize;
	}

	public void setPageNo(short pageNo) {
		this.pageNo = pageNo;
	}

	public void setSortMode(byte sortMode) {
		this.sortMode = sortMode;
	}

	public void setSortOrder(byte sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setSeqNo(long seqNo) {
		this.seqNo = seqNo;
	}

	public void setShortList(List<Short> shortList) {
		if (shortList == null)
			return;
		// The caller's list is stored by reference, and itemCount is its size at this call.
		this.shortItems = shortList;
		this.itemCount = (short) shortList.size();
	}
}
