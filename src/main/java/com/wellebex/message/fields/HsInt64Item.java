/*
 * Extends the integer item to 64 bits: the same long value is read through Utils.readInt64Field
 * and encoded with the 64-bit size helpers. Encoding follows the same 7-bit group scheme as the
 * 32-bit item. A separate branch handles Long.MAX_VALUE in an optional field, where adding one
 * would overflow.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;

public class HsInt64Item extends HsInt32Item {

	public HsInt64Item() {
		type = HsFieldFixedAttr.FieldType.INT64;
	}

	public HsInt64Item(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {
		super(buffer, startIndex, fieldAttr, extAttr);
	}

	/**
	 * Same presence rule as the 32-bit parse: mandatory and INT64 when there are no field
	 * attributes, otherwise taken from extAttr.
	 */
	@Override
	protected void parse(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {
		HsFieldPresence presence = HsFieldPresence.mandatory;
		if (fieldAttr == null) {
			type = HsFieldFixedAttr.FieldType.INT64;
		} else {
			presence = extAttr.getPresence();
		}

		Utils.readInt64Field(buffer, startIndex, presence, this);
	}

	@Override
	public void setInt64Value(final long value) {
		this.value = value;
		super.setInt64Value(value);
	}

	@Override
	public long getInt64Value() {
		return value;
	}

	@Override
	public byte[] encode(final HsFieldPresence presence) {
		long specVal = value;
		// 如果数据是负数
		if (specVal < 0) {
			int size = Utils.signedInt64Size(specVal);
			byte[] bytes = new byte[size];
			int index = size;
			do {
				index--;
				bytes[index] = (byte) (specVal & 0x7f);
				specVal >>= 7;
			} while (specVal != -1);

			// A leading 0x7f keeps a group without bit 0x40 from reading back as non-negative.
			if ((bytes[index] & 0x40) == 0) {
				bytes[--index] = 0x7f;
			}
			bytes[size - 1] |= 0x80;
			return bytes;
		} else if (specVal == Long.MAX_VALUE) {
			HsFieldPresence optional = HsFieldPresence.optional;
			if (optional == presence) {
				// 可空字段加一后为 2^63，需 10 个字节编码
				byte[] bytes = new byte[10];
				// Written directly: 0x01 holds the top bit, the eight middle bytes stay zero, and
				// the last byte carries only the stop bit.
				bytes[0] = 0x01;
				bytes[9] = (byte) 0x80;
				return bytes;
			}
		}

		if (HsFieldPresence.optional == presence) {
			specVal++;
		}
		int size = Utils.uint64Size(specVal);
		byte[] bytes = new byte[size];
		int index = bytes.length;
		do {
			index--;
			bytes[index] = (byte) (specVal & 0x7f);
			specVal >>= 7;
		} while (specVal != 0);

		// Same sign-bit padding as the 32-bit item; Utils.uint64Size must leave room for it.
		if ((bytes[index] & 0x40) != 0) {
			bytes[--index] = 0x00;

		}
		bytes[size - 1] |= 0x80;
		return bytes;
	}
}
