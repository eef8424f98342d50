/*
 * Unsigned 64-bit integer item: reads through Utils.readUint64Field and encodes the long as an
 * unsigned value in 7-bit groups, with the stop bit on the last byte.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;

public class HsUint64Item extends HsInt64Item {

	public HsUint64Item() {
		type = HsFieldFixedAttr.FieldType.UINT64;
	}

	public HsUint64Item(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {
		super(buffer, startIndex, fieldAttr, extAttr);
	}

	@Override
	protected void parse(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {
		HsFieldPresence presence = HsFieldPresence.mandatory;
		if (fieldAttr == null) {
			type = HsFieldFixedAttr.FieldType.UINT64;
		} else {
			presence = extAttr.getPresence();
		}

		Utils.readUint64Field(buffer, startIndex, presence, this);
	}

	@Override
	public byte[] encode(final HsFieldPresence presence) {
		long specVal = value;
		if (specVal == Long.MAX_VALUE) {
			HsFieldPresence optional = HsFieldPresence.optional;
		}
		if (HsFieldPresence.optional == presence) {
			specVal++;
		}

		// A negative long, including Long.MAX_VALUE plus one from an optional field, is treated as
		// unsigned and needs all ten 7-bit groups to hold 64 bits.
		int size = specVal < 0 ? 10 : Utils.uint64MaxSize(specVal);

		byte[] bytes = new byte[size];
		int index = size;
		do {
			index--;
			bytes[index] = (byte) (0x7f & specVal);
			// The unsigned shift lets the loop end for negative values too; a signed shift would
			// never reach zero.
			specVal >>>= 7;
		} while (specVal != 0);
		bytes[--size] |= 0x80;
		return bytes;
	}
}
