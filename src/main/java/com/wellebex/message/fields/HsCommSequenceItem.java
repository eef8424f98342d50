/*
 * Holds a repeated group of records: a count prefix followed by that many serialized HsCommRecord
 * entries. Parsing builds each record from the buffer with the given template, hands it the
 * previously parsed record, and advances by each record's totalLength. For output, addRecord
 * creates records bound to the stored template, and encode writes the count and then each record's
 * serialize() result. setTemplate should therefore run before records are added or encoded.
 */
package com.wellebex.message.fields;

import com.wellebex.message.HsCommRecord;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldPresence;
import com.wellebex.message.template.HsRecordTemplate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class HsCommSequenceItem extends HsFieldItem {

	/**
	 * Records in wire order; package-visible.
	 */
	ArrayList<HsCommRecord> records;
	private HsRecordTemplate template;

	public void setTemplate(HsRecordTemplate template) {
		this.template = template;
	}

	public HsCommSequenceItem() {
		this.init();
	}

	/**
	 * Returns null rather than throwing for an index outside 0..size()-1.
	 */
	public HsCommRecord getRecord(final int id) {
		if ((id < 0) || (id >= records.size())) {
			return null;
		}

		return records.get(id);
	}

	void init() {

		type = HsFieldFixedAttr.FieldType.HSSEQUENCE;
		this.present = false;

		records = new ArrayList<HsCommRecord>();
	}

	public HsCommSequenceItem(final byte[] buffer, final int startIndex,
			final HsFieldFixedAttr fieldAttr, final HsFieldExtAttr extAttr,
			final HsRecordTemplate iocontext) {
		super(buffer, startIndex, fieldAttr, extAttr);
		this.init();

		present = true;
		HsUint32Item lengthItem = null;

		int index = startIndex;
		HsCommRecord current = null;

		lengthItem = new HsUint32Item(buffer, index, null, null);
		// Starts length at the prefix size; each record's totalLength is added below.
		length = lengthItem.length;
		index += lengthItem.length;

		// 记录个数
		int length = lengthItem.getIntValue();
		if (lengthItem.isPresent() && (length > 0)) {
			for (int i = 0; i < length; i++) {

				// Each record receives the one parsed before it, or null for the first.
				current = new HsCommRecord(buffer, index, iocontext, current);

				records.add(current);

				index += current.totalLength;
				this.length += current.totalLength;
			}
		}
	}

	@Override
	public byte[] encode(HsFieldPresence presence) {
		if (records != null) {
			HsInt32Item lengthItem = new HsInt32Item();
			int recordnum = records.size();
			lengthItem.setIntValue(recordnum);

			byte[] lengthBytes = lengthItem.encode(HsFieldPresence.mandatory);

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			try {
				stream.write(lengthBytes);
				for (int i = 0; i < recordnum; i++) {
					// Pushes the current template onto every record before serializing, including
					// records parsed from a buffer.
					if (template != null) {
						records.get(i).setTemplate(template);
					}
					stream.write(records.get(i).serialize());
				}
				return stream.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	public int size() {
		return records.size();
	}

	public HsCommRecord addRecord() {
		HsCommRecord record = new HsCommRecord();
		record.setTemplate(template);
		records.add(record);
		// Adding any record marks the sequence present.
		setPresent(true);
		return record;
	}
}
