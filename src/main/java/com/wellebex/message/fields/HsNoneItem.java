/*
 * Shared placeholder item for absent or unsupported fields; encode returns null, so nothing is
 * written.
 */
package com.wellebex.message.fields;

import com.wellebex.message.template.HsFieldPresence;

public class HsNoneItem extends HsFieldItem {

	public static HsNoneItem NONE = new HsNoneItem();

	private HsNoneItem() {

	}

	@Override
	public byte[] encode(final HsFieldPresence presence) {

		return null;
	}

}
