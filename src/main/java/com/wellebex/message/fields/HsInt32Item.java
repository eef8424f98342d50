/*
 * Holds a 32-bit integer field in a long, so unsigned values above Integer.MAX_VALUE fit. Parsing
 * goes through the overridable parse, which subclasses replace to pick another Utils reader.
 * encode writes the value in 7-bit groups, most significant first, with 0x80 marking the last
 * byte, and adds one to non-negative values of optional fields.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;

public class HsInt32Item extends HsFieldItem {

	protected long value; // uint32的最大值超过了int32的最大值//所以也要用long类型

	@Override
	public HsFieldItem copy() {
		return this.copyInt32();
	}

	public HsInt32Item() {
		type = HsFieldFixedAttr.FieldType.INT32;
	}

	public HsInt32Item(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {

		super(buffer, startIndex, fieldAttr, extAttr);

		// parse is virtual and runs from this constructor, so overrides must not rely on subclass
		// field initialisers.
		parse(buffer, startIndex, fieldAttr, extAttr);
	}

	protected void parse(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {
		HsFieldPresence presence = HsFieldPresence.mandatory;
		if (fieldAttr == null) {
			type = HsFieldFixedAttr.FieldType.INT32;
		} else {
			// When fieldAttr is given, extAttr must be non-null too.
			presence = extAttr.getPresence();
		}

		Utils.readInt32Field(buffer, startIndex, presence, this);
	}

	@Override
	public String getString() {
		return String.valueOf(value);
	}

	/**
	 * indeed,there could be thrown exception, doesn't specified
	 */

	@Override
	public void setString(final String value) {
		// 根据提交的value设置this.value

		if (!Utils.isNullOrEmpty(value)) {
			// Long.parseLong throws NumberFormatException on non-numeric text; null or empty input
			// leaves value and presence unchanged.
			this.value = Long.parseLong(value);
			super.setLongValue(this.value);
		}
	}

	@Override
	public int getIntValue() {
		// Casts down, so unsigned values above Integer.MAX_VALUE come back negative.
		return (int) value;
	}

	@Override
	public void setIntValue(final int value) {
		super.setIntValue(value);
		this.value = value;
	}

	@Override
	public long getLongValue() {
		return value;
	}

	@Override
	public void setLongValue(final long value) {
		this.value = value;
		super.setLongValue(value);
	}

	@Override
	public long getInt64Value() {
		return value;

	}

	public void addValue(final long value) {
		// Does not change presence.
		this.value += value;
	}

	@Override
	public byte[] encode(final HsFieldPresence presence) {

		long specVal = value;
		// For example, -100 gives low group 0x1C and leaves -1 after the shift, so the loop stops;
		// 0x1C lacks sign bit 0x40, so 0x7f is written ahead, giving 0x7F 0x9C.
		if (specVal < 0) {
			int size = Utils.signedInt32Size((int) specVal);
			byte[] bytes = new byte[size];
			int index = size;
			do {
				index--;
				bytes[index] = (byte) (specVal & 0x7f);
				specVal >>= 7;
			} while (specVal != -1);

			// 符号位（0x40）未置时补一个全1字节，同HsInt64Item
			if ((bytes[index] & 0x40) == 0) {
				index--;
				bytes[index] = 0x7f;
			}
			bytes[--size] |= 0x80;
			return bytes;
		} else if ((specVal == Integer.MAX_VALUE) && (presence == HsFieldPresence.optional)) {
			return null;
		}

		// 否则uint32, optional字段编码时值加1
		if (HsFieldPresence.optional == presence) {
			specVal++;
		}
		int size = Utils.uint32Size((int) specVal);
		byte[] bytes = new byte[size];

		int index = size;
		do {
			index--;
			bytes[index] = (byte) (specVal & 0x7f);
			specVal >>= 7;
		} while (specVal != 0);

		// A top group with 0x40 set would read back as negative, so a 0x00 byte goes in front; for
		// example, 100 (0x64) becomes 0x00 0xE4, which relies on Utils.uint32Size counting that
		// extra byte.
		if ((bytes[index] & 0x40) != 0) {
			index--;
			bytes[index] = 0x00;
		}
		// The stop bit goes on the last array slot even when leading slots were left zero.
		bytes[--size] |= 0x80;
		return bytes;
	}

	/**
	 * The copy is always an HsInt32Item even for subclasses; only type keeps the original kind.
	 */
	public HsInt32Item copyInt32() {
		HsInt32Item item = new HsInt32Item();
		item.type = type;
		item.present = present;

		item.value = value;

		item.length = length;
		return item;
	}
}
