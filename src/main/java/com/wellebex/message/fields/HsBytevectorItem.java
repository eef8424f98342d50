/*
 * Holds a length-prefixed byte block. Parsing reads an unsigned 32-bit count and copies that many
 * following bytes, and encode writes the count as a mandatory int32 followed by the bytes. The
 * setters treat null or empty input as absent and store an empty array. copy clones the array, so
 * the copy shares no bytes with the original.
 */
package com.wellebex.message.fields;

import com.wellebex.message.Utils;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;
import com.wellebex.message.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public class HsBytevectorItem extends HsFieldItem {
	/**
	 * Null until set or parsed; stays null when the count prefix is missing or too large.
	 */
	protected byte[] bytes;

	@Override
	public byte[] getBytes() {
		return bytes;
	}

	@Override
	public void setBytes(final byte[] bytes) {
		if ((bytes == null) || bytes.length == 0) {
			setPresent(false);
			this.bytes = new byte[0];
		} else {
			setPresent(true);
			this.bytes = bytes;
		}
	}

	@Override
	public String getString() {
		if (present) {
			// Decodes as UTF-8.
			return new String(bytes, Charset.forName("UTF-8"));
		}

		return null;
	}

	@Override
	public void setString(final String value) {
		if (Utils.isNullOrEmpty(value)) {
			setPresent(false);
			bytes = new byte[0];
		} else {
			super.setString(value);
			// Encodes with the platform default charset.
			bytes = value.getBytes();
		}
	}

	public HsBytevectorItem() {
		type = HsFieldFixedAttr.FieldType.BYTEVECTOR;
	}

	public HsBytevectorItem(byte[] datas, int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {
		super(datas, startIndex, fieldAttr, extAttr);
		HsInt32Item lengthItem = new HsUint32Item(datas, startIndex, null, null);
		if (lengthItem.isPresent()) {
			present = true;
			startIndex += lengthItem.length;

			// A count over 1024*1024 bytes is logged and skipped: the item stays present, but
			// bytes remains null and length keeps its default, so encode then writes an empty
			// array.
			if ((lengthItem.getIntValue() > 1024 * 1024)
					|| (lengthItem.length > 16 * 1024 * 1024)) {
				System.out.println(LogUtils.getInstance().timestamp() + "field id="
						+ (fieldAttr == null ? null : fieldAttr.getSize()) + ",fiedl name="
						+ (fieldAttr == null ? null : fieldAttr.getName()) + ",size="
						+ lengthItem.getIntValue() + ",filed total="
						+ lengthItem.length + "too big!");
				return;
			}
			bytes = new byte[lengthItem.getIntValue()];
			System.arraycopy(datas, startIndex, bytes, 0,
					lengthItem.getIntValue());

			// Covers prefix plus payload, letting callers advance past the whole field.
			this.length = lengthItem.getIntValue() + lengthItem.length;
		}
	}

	@Override
	public byte[] encode(final HsFieldPresence presence) {
		// For example, a two-byte payload comes out as the encoded count 2 followed by those two
		// bytes.
		if (bytes != null) {
			HsInt32Item lengthItem = new HsInt32Item();
			lengthItem.setIntValue(bytes.length);
			byte[] lengthBytes = lengthItem.encode(HsFieldPresence.mandatory);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			try {
				stream.write(lengthBytes);
				stream.write(bytes);

				return stream.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Reached when bytes is null or writing to the stream fails.
		return new byte[0];
	}

	@Override
	public HsFieldItem copy() {
		HsBytevectorItem item = new HsBytevectorItem();
		item.type = type;
		item.present = present;
		if (bytes != null) {
			item.bytes = bytes.clone();
		}
		item.length = length;

		return item;
	}
}
