/*
 * Common base for decoded message fields: it carries the presence flag, the field type and the
 * byte length consumed when parsing. Subclasses override only the accessors that fit their value.
 * The default getters return 0 or null and the default setters only mark the field present, so
 * subclass setters call super to keep present in step.
 */
package com.wellebex.message.fields;

import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldFixedAttr.FieldType;
import com.wellebex.message.template.HsFieldPresence;

public abstract class HsFieldItem {

	protected boolean present; // present表示字段有值
	public FieldType type;
	/**
	 * Bytes the parsing constructor consumed from the buffer; 0 for items built empty.
	 */
	public int length;

	public HsFieldItem() {
	}

	public HsFieldItem(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {

		// fieldAttr为空时不设置type
		if (fieldAttr != null) {
			type = fieldAttr.getType();
		}
	}

	public boolean isPresent() {
		return present;
	}

	public void setPresent(final boolean value) {
		present = value;
	}

	public int getIntValue() {
		return 0;
	}

	public void setIntValue(final int value) {
		present = true;
	}

	public long getLongValue() {
		return 0;
	}

	public void setLongValue(final long value) {
		present = true;
	}

	public long getInt64Value() {
		return 0;
	}

	public void setInt64Value(final long value) {
		present = true;

	}

	public String getString() {
		return null;
	}

	public void setString(final String value) {
		present = true;
	}

	public byte[] getBytes() {
		return null;
	}

	public void setBytes(final byte[] bytes) {

		present = true;
	}

	/**
	 * Subclasses that don't override copy return the shared NONE instance.
	 */
	public HsFieldItem copy() {
		return HsNoneItem.NONE;
	}

	public abstract byte[] encode(final HsFieldPresence presence);

}
