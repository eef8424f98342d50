/*
 * Holds a text field whose wire form is the raw bytes with 0x80 set on the final byte as a
 * terminator. Parsing scans to that byte, clears the bit and decodes with the given charset, GBK
 * by default. encode uses the platform default charset and marks the last byte. Null or empty text
 * counts as absent.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;

import java.nio.charset.Charset;

public class HsStringItem extends HsFieldItem {

	private String value;

	@Override
	public String getString() {
		if (present) {
			return value;
		}

		return null;
	}

	@Override
	public void setString(final String value) {
		// 根据提交的value设置this.value
		if (Utils.isNullOrEmpty(value)) {
			setPresent(false);
			this.value = null;
		} else {
			super.setString(value);
			this.value = value;
		}
	}

	public HsStringItem(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {
		this(buffer, startIndex, fieldAttr, extAttr, Charset.forName("GBK"));
	}

	public HsStringItem(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr,
			final Charset charset) {
		super(buffer, startIndex, fieldAttr, extAttr);

		int length = 0;
		// Counts bytes up to and including the first with 0x80 set, or to the buffer end if there
		// is none; for example, 0x41 0xC2 gives length 2 and, after clearing the bit, "AB".
		for (int i = startIndex; i < buffer.length; i++) {
			length++;
			if ((buffer[i] & 0x80) == 0x80) {
				break;
			}
		}

		byte[] bytes = new byte[length];
		System.arraycopy(buffer, startIndex, bytes, 0, length);
		// A start at or past the buffer end yields length 0 and an empty, present string.
		if (length > 0) {
			bytes[length - 1] &= 0x7f;
		}

		value = new String(bytes, charset);
		this.length = length;
		present = true;
	}

	public HsStringItem() {

		type = HsFieldFixedAttr.FieldType.STRING;

	}

	@Override
	public byte[] encode(final HsFieldPresence presence) {

		if ((value != null) && (value.length() > 0)) {
			byte[] bytes = value.getBytes();

			bytes[bytes.length - 1] |= 0x80;
			return bytes;
		}

		// Empty or null text encodes to null.
		return null;

	}

	@Override
	public HsFieldItem copy() {

		HsStringItem item = new HsStringItem();
		item.type = type;
		item.present = present;

		item.value = value;
		item.length = length;

		return item;

	}
}
