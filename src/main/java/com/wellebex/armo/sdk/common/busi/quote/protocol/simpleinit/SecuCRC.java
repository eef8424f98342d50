/*
 * Reads a 6-byte record from a buffer: a 16-bit check code followed by a 4-byte length.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * 市场的校验码和长度
 * 
 * 
 */
public class SecuCRC
{
	public static final int	SIZE	= 6;

	public int				crc;
	public int				length;

	public SecuCRC(byte[] data, int offset)
	{
		crc = ByteArrayUtil.readShortLE(data, offset);
		// The mask removes sign extension, so the code ranges from 0 to 65535; a raw -1 becomes
		// 0xFFFF, which allows comparisons such as the ones in AnsSimpleSecuInit.
		crc &= 0xFFFF;
		offset += 2;
		length = ByteArrayUtil.readIntLE(data, offset);
	}
}
