/*
 * Unsigned 32-bit integer item: reads through Utils.readUint32Field and encodes without the sign
 * handling of HsInt32Item, since the top group's 0x40 bit carries no sign here. Optional fields
 * add one before encoding.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;

public class HsUint32Item extends HsInt32Item {

	public HsUint32Item(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {
		super(buffer, startIndex, fieldAttr, extAttr);
	}

	public HsUint32Item() {
		type = HsFieldFixedAttr.FieldType.UINT32;
	}

	@Override
	protected void parse(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {
		HsFieldPresence presence = HsFieldPresence.mandatory;
		if (fieldAttr == null) {
			type = HsFieldFixedAttr.FieldType.UINT32;
		} else {
			presence = extAttr.getPresence();
		}

		Utils.readUint32Field(buffer, startIndex, presence, this);
	}

	@Override
	public byte[] encode(final HsFieldPresence presence) {

		long specVal = value;
		if (specVal == Integer.MAX_VALUE) {
			HsFieldPresence optional = HsFieldPresence.optional;
		}
		if (HsFieldPresence.optional == presence) {
			specVal++;
		}
		int size = Utils.uint28Size(specVal);
		byte[] bytes = new byte[size];
		int index = size;
		// For example, mandatory 300 splits into groups 0x02 and 0x2C and is written as 0x02 0xAC
		// when the size is 2; the index guard stops at the first array slot, so output never
		// exceeds the size from Utils.uint28Size.
		do {
			index--;
			bytes[index] = (byte) (0x7f & specVal);
			specVal >>= 7;
		} while (specVal != 0 && (index > 0));// 注意防止index==-1越界
		bytes[--size] |= 0x80;
		return bytes;
	}
}
