/*
 * Decodes a read-only array field: a count prefix parsed as an unsigned 32-bit item, then that
 * many elements laid end to end, each built by createItem from the element type the field
 * attributes give. The constructor walks the buffer once, moving an index past each element by
 * that element's length. It adds the prefix and element lengths into length, so a caller can step
 * over the whole array. Encoding is not supported.
 */
package com.wellebex.message.fields;

import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldFixedAttr.FieldType;
import com.wellebex.message.template.HsFieldPresence;

/**
 * 数组Item
 * 格式: 第一个32位整数表示后面数据的个数
 * 然后是N个数据
 */
public class HsArrayItem extends HsFieldItem {

	/**
	 * Parsed elements in buffer order; empty when the count prefix fails the size check.
	 */
	private HsFieldItem[] items;

	public HsArrayItem() {

	}

	public HsArrayItem(byte[] datas, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr) {
		super(datas, startIndex, fieldAttr, extAttr);

		present = true;
		int index = startIndex;
		HsUint32Item lengthItem = new HsUint32Item(datas, index, null, null);
		index += lengthItem.length;
		int length = lengthItem.getIntValue();

		this.length = lengthItem.length;

		// 每个数据至少占一个字节, 个数不能超过剩余数据长度
		if ((length < 0) || (length > datas.length - index)) {
			items = new HsFieldItem[0];
			return;
		}

		items = new HsFieldItem[length];
		int i = 0;
		// Per-position types from getElementTypes win; positions past its end, or every position
		// when it is null, use the single getElementType, so fieldAttr must be non-null here.
		FieldType allType = fieldAttr.getElementType();
		FieldType[] allTypes = fieldAttr.getElementTypes();
		for (i = 0; i < length; i++) {

			if ((allTypes == null) || (allTypes.length <= i)) {
				items[i] = createItem(datas, index, allType);
			} else {
				items[i] = createItem(datas, index, allTypes[i]);
			}

			index += items[i].length;
			this.length += items[i].length;
		}

	}

	/**
	 * Maps every signed width up to INT32 onto HsInt32Item and every unsigned width up to UINT32
	 * onto HsUint32Item, and reads RAWDATA like BYTEVECTOR; unlisted types yield the shared
	 * HsNoneItem.NONE.
	 */
	private HsFieldItem createItem(byte[] datas, final int startIndex,
			final FieldType fieldType) {
		HsFieldItem item = HsNoneItem.NONE;

		switch (fieldType) {
			case INT8:
			case INT16:
			case INT32:
				item = new HsInt32Item(datas, startIndex, null, null);
				break;
			case UINT8:
			case UINT16:
			case UINT32:
				item = new HsUint32Item(datas, startIndex, null, null);
				break;
			case INT64:
				item = new HsInt64Item(datas, startIndex, null, null);
				break;
			case UINT64:
				item = new HsUint64Item(datas, startIndex, null, null);
				break;
			case STRING:
				item = new HsStringItem(datas, startIndex, null, null);
				break;
			case BYTEVECTOR:
				item = new HsBytevectorItem(datas, startIndex, null, null);
				break;
			case RAWDATA:
				item = new HsBytevectorItem(datas, startIndex, null, null);
				break;
			default:
				break;
		}

		return item;
	}

	/**
	 * Always returns null.
	 */
	@Override
	public byte[] encode(HsFieldPresence presence) {
		// 不支持
		return null;
	}

}
