/*
 * Holds one record's decoded fields twice: in arrival order in the fields list, and in a map keyed
 * by String.valueOf of each field's getSize() value, which is the same number the id-based
 * accessors take. The constructor stores parent, template and start offset, then calls parse,
 * which walks the template's fields over a presence bitmap followed by field bytes. parse decodes
 * each field with readItem, then lets applyOperation fill or adjust it from the parent record.
 * serialize runs the reverse path, rebuilding the bitmap and joining each present item's encoding.
 * The typed setters work on the same map and create an item of the matching type on first use.
 */
package com.wellebex.message;

import com.wellebex.message.fields.HsArrayItem;
import com.wellebex.message.fields.HsBytevectorItem;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsInt32Item;
import com.wellebex.message.fields.HsInt64Item;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.fields.HsStringItem;
import com.wellebex.message.fields.HsUint32Item;
import com.wellebex.message.fields.HsUint64Item;
import com.wellebex.message.template.HsFieldExtAttr;
import com.wellebex.message.template.HsFieldFixedAttr;
import com.wellebex.message.template.HsFieldOperation;
import com.wellebex.message.template.HsFieldPresence;
import com.wellebex.message.template.HsRecordTemplate;
import com.wellebex.message.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 记录一组字段的内存数据模型<br>
 * 字段保存在字段列表中，并在另一个映射表中保存，以便提高字段查询速度<br>
 */
public class HsCommRecord {

	/**
	 * Only parse adds to this list, in template order; putItem and the set methods update the map
	 * but not this list, so the two can differ after edits.
	 */
	public ArrayList<HsFieldItem> fields = new ArrayList<HsFieldItem>(); // 应用层得到的数据
	/**
	 * Record that copy and delta fields fall back on; when it is null those operations leave the
	 * read item as it is.
	 */
	private HsCommRecord parent; // 上一条记录，用于 copy/delta 操作

	private HsRecordTemplate template;

	public HsRecordTemplate getTemplate() {
		return template;
	}

	public void setTemplate(HsRecordTemplate template) {
		this.template = template;
	}

	/**
	 * Start of this record's bitmap in the buffer given to parse; field bytes begin
	 * getBitmapBytes() after it.
	 */
	private int offset; // pos offset the data buffer
	/**
	 * Bitmap bytes plus every decoded field length, e.g. 2 bitmap bytes and fields of 4 and 8
	 * bytes give 14; optional fields whose bit is clear add nothing.
	 */
	public int totalLength; // 记录当前record解析的数据包的全部长度

	public HsCommRecord() {
	}

	/**
	 * @param data
	 * @param startIndex
	 * @param template
	 */
	public HsCommRecord(byte[] data, int startIndex,
			HsRecordTemplate template) {

		this(data, startIndex, template, null);

	}
	
	/**
	 * @param data
	 * @param startIndex
	 * @param template
	 * @param parent
	 */
	public HsCommRecord(byte[] data, int startIndex,
			HsRecordTemplate template, HsCommRecord parent) {
		this();
		this.parent = parent;
		this.template = template;
		offset = startIndex;

		// Parsing runs during construction, so template and offset must already be set; a null
		// template leaves the record empty.
		parse(data);

	}
	
	/**
	 * Appends to fields and items without clearing them first; nothing is read when the template
	 * is null, the buffer is null, or the buffer is shorter than the bitmap.
	 */
	public void parse(byte[] data) {
		if (template == null) {
			return;
		}

		int presenceBits = this.template.getBitmapBytes();
		// totalLength starts at the bitmap size and grows by each read field's length.
		totalLength = presenceBits;
		int size = this.template.getFieldCount();
		int bitsPos = 0;
		int offset2 = 0;
		// Field data follows the bitmap, e.g. offset 10 with 2 bitmap bytes puts the first field
		// at 12.
		int curOffset = offset + presenceBits; // current position offset
		HsFieldExtAttr ext = null;
		HsFieldFixedAttr rec = null;

		if (data == null || presenceBits > data.length) {
			return;
		}
		HsFieldItem lastItem = HsNoneItem.NONE;
		for (int i = 0; i < size; i++) {
			ext = template.getField(i);
			rec = ext.getFixedAttr();

			// Bit 0x80 of the field index marks the field as optional; only optional fields use a
			// bitmap bit, so bitsPos counts the optional fields seen so far, not field positions.
			boolean optional = (ext.index & 0x80) != 0;
			// An optional field whose bit is clear has no bytes in the buffer, so curOffset does
			// not move for it.
			if (optional && !Utils.isBitSet(data, bitsPos, offset)) {
				// bit not set, call prepare to setup default value.
				if (ext.getOperation() == HsFieldOperation.Default) {
					// A Default field gets its item from applyOperation below, which adds it to the
					// fields list and the map once.
					lastItem = createItem(rec, ext);
				}
				// Any operation other than none passes the empty item to applyOperation, so
				// Default can build a typed empty item and copy or delta can take the parent's
				// value; with none the field goes into neither the list nor the map.
				if (ext.getOperation() != HsFieldOperation.none) {
					lastItem = applyOperation(HsNoneItem.NONE, rec, ext);

					items.put(String.valueOf(rec.getSize()), lastItem);
					
					fields.add(lastItem);
				}

				// A missing mandatory field is only reported on standard output, and parsing goes
				// on.
				if (ext.getPresence() == HsFieldPresence.mandatory) {
					System.out.println(LogUtils.getInstance().timestamp() + " ERROR : Id : " + rec.getSize() + " - " + ext.getPresence());
				}

			} else {
				// field data exist in the buffer.

				HsFieldItem item = readItem(data, curOffset, rec, ext);
				// The item's length is the number of bytes it consumed, which moves the cursor to
				// the next field.
				offset2 = item.length;
				curOffset += offset2;
				totalLength += offset2;

				lastItem = applyOperation(item, rec, ext);

				// An OutOfMemoryError on the map insert is logged with heap figures and parsing
				// continues; the item is still added to the list.
				try {
					items.put(String.valueOf(rec.getSize()), lastItem);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					
					Runtime rt = Runtime.getRuntime();
					System.out.println(LogUtils.getInstance().timestamp() + " in startParse,free memory=" + rt.freeMemory() + ",max memory=" + rt.maxMemory());
				}
				
				fields.add(lastItem);
			}

			if (optional ) {
				bitsPos++;
			}
		}
	}

	/**
	 * Apply default operation to given field. if no data exist, this will
	 * generate the default value to represent the record is empty.<br>
	 * 
	 * @param item
	 * @param rec
	 * @param ext
	 * @return corrected instance of field item to represent default value.
	 */
	private HsFieldItem applyOperation(HsFieldItem item,
			HsFieldFixedAttr rec, HsFieldExtAttr ext) {

		HsFieldOperation op = ext.getOperation();

		// Default replaces only an absent item with a fresh empty typed item. copy replaces an
		// absent item with a copy of the parent's item of the same id. delta copies when the item
		// is absent and otherwise adds the parent's value, e.g. 5 read with a parent value of 100
		// gives 105.
		switch (op) {
		case Default:
			if (item.isPresent()) {
				// do nothing, keep current value.
			} else {
				// generate a default value.
				item = createItem(rec, ext);
			}
			break;
		case copy:
			// With no parent, both copy and delta return the item unchanged.
			if (parent != null && !item.isPresent()) {
				item = parent.getItem(rec.getSize()).copy();

			}

			break;
		case delta:
			// 有值时与上一条记录的值相加，否则复制上一条记录的值
			if (parent != null) {
				if (!item.isPresent()) {
					item = parent.getItem(rec.getSize()).copy();
				} else if (item instanceof HsInt32Item) {
					((HsInt32Item) item).addValue(parent.getItem(rec.getSize()).getInt64Value());
				} else {
					item.setInt64Value(item.getInt64Value() + parent.getItem(rec.getSize()).getInt64Value());
				}
			}
			break;
		default:
			break;
		}
		return item;
	}

	/**
	 * Factory method for build field item instance according to given FixedAttr
	 * instance.
	 * 
	 * @param rec
	 * @param attr
	 * @return the new field item, or the none item if the type is unknown.
	 */
	private HsFieldItem createItem(HsFieldFixedAttr rec,
			HsFieldExtAttr attr) {

		// Returns the shared none item for a null attribute, a null type, or a type with no case
		// here such as HSSEQUENCE or ARRAY.
		HsFieldItem item = HsNoneItem.NONE;

		if (rec == null || rec.getType() == null) {
			return item;
		}

		String name = null;

		if(attr != null){
			name = attr.getName();
		}
		switch (rec.getType()) {
		// Signed 8-, 16- and 32-bit types share HsInt32Item, and the unsigned ones share
		// HsUint32Item.
		case INT8:
		case INT16:
		case INT32:
			item = new HsInt32Item();
			item.setString(name);
			break;
		case UINT8:
		case UINT16:
		case UINT32:
			item = new HsUint32Item();
			item.setString(name);
			break;
			
		case INT64:
			item = new HsInt64Item();
			item.setString(name);
			break;
		case UINT64:
			item = new HsUint64Item();
			item.setString(name);
			break;

		case STRING:
			item = new HsStringItem();
			item.setString(name);
			break;
			
		case BYTEVECTOR:
			item = new HsBytevectorItem();
			item.setString(name);
			break;

		// RAWDATA uses the same item type as BYTEVECTOR.
		case RAWDATA:
			item = new HsBytevectorItem();
			item.setString(name);
			break;

		default:
		}

		return item;
	}

	/**
	 * @param data
	 * @param offset
	 * @param rec
	 * @param ext
	 * @return charged instance of field item after parsed the data
	 */
	private HsFieldItem readItem(byte[] data, int offset,
			HsFieldFixedAttr rec, HsFieldExtAttr ext) {

		// Each branch's item constructor decodes from data at offset; this covers the types
		// createItem does plus HSSEQUENCE and ARRAY, and an unknown or null type gives the none
		// item.
		HsFieldItem item = HsNoneItem.NONE;

		if (rec == null || rec.getType() == null) {
			return item;
		}

		switch (rec.getType()) {
		case INT8:
		case INT16:
		case INT32:
			item = readInt32(data, offset, rec, ext);
			break;
		case UINT8:
		case UINT16:
		case UINT32:
			item = readUint32(data, offset, rec, ext);
			break;

		case INT64:
			item = readInt64(data, offset, rec, ext);
			break;
		case UINT64:
			item = readUint64(data, offset, rec, ext);
			break;


		case STRING:
			item = readString(data, offset, rec, ext);
			break;

		case HSSEQUENCE:
			item = readSequence(data, offset, rec, ext);
			break;

		case BYTEVECTOR:
			item = readBytevector(data, offset, rec, ext);
			break;

		case RAWDATA:
			item = readBytevector(data, offset, rec, ext);
			break;

		case ARRAY:
			item = readArray(data, offset, rec, ext);
			break;

		default:
		}

		return item;
	}

	/**
	 * 读取数组
	 * @param data
	 * @param offset
	 * @param rec
	 * @param ext
	 * @return
	 */
	private HsFieldItem readArray(byte[] data, int offset, HsFieldFixedAttr rec, HsFieldExtAttr ext) {
		return new HsArrayItem(data,offset, rec,ext);
	}

	private HsCommSequenceItem readSequence(byte[] data, int offset, HsFieldFixedAttr rec, HsFieldExtAttr ext) {
		// A sequence is decoded with the field's sub-template, so nested records follow their own
		// layout.
		HsRecordTemplate template = ext.getSubTemplate();
		return new HsCommSequenceItem(data, offset, rec, ext, template);
	}

	private HsInt64Item readInt64(byte[] data, int offset, HsFieldFixedAttr rec, HsFieldExtAttr ext) {
		return new HsInt64Item(data, offset, rec, ext);
	}

	private HsUint64Item readUint64(byte[] data, int offset, HsFieldFixedAttr rec, HsFieldExtAttr ext) {
		return new HsUint64Item(data, offset, rec, ext);
	}

	private HsInt32Item readInt32(byte[] data, int offset, HsFieldFixedAttr rec, HsFieldExtAttr ext) {
		return new HsInt32Item(data, offset, rec, ext);
	}

	private HsUint32Item readUint32(byte[] data, int offset, HsFieldFixedAttr rec, HsFieldExtAttr ext) {
		return new HsUint32Item(data, offset, rec, ext);
	}

	private HsBytevectorItem readBytevector(byte[] data, int offset, HsFieldFixedAttr rec, HsFieldExtAttr ext) {
		return new HsBytevectorItem(data, offset, rec, ext);
	}

	private HsStringItem readString(byte[] data, int offset, HsFieldFixedAttr rec, HsFieldExtAttr ext) {
		return new HsStringItem(data, offset, rec, ext);
	}

	/**
	 * Looks up each template field by ext.getSize() and writes bitmap bytes followed by the
	 * encoded present fields, e.g. 2 bitmap bytes and encodings of 4 and 8 bytes give a 14-byte
	 * array.
	 */
	public byte[] serialize() {
		if (template == null)
			return new byte[0];

		int size = this.template.getFieldCount();
		HsNoneItem none = HsNoneItem.NONE;
		HsFieldExtAttr ext;
		boolean isOptional;
		int presenceCount = this.template.getBitmapBytes();
		byte[] presenceBits = new byte[presenceCount];
		for (int i = 0; i < presenceBits.length; i++) {
			presenceBits[i] = (byte) 0;
		}
		if (presenceBits.length > 0) {
			// When there is at least one bitmap byte, the last one gets its top bit set no matter
			// which fields are present.
			presenceBits[presenceBits.length - 1] |= (byte) 0x80; // 最后一个字节置最高位
		}
		int bitsPos = 0;

		ByteArrayOutputStream mbuf = new ByteArrayOutputStream();
		for (int i = 0; i < size; i++) {
			ext = template.getField(i);
			isOptional = (ext.index & 0x80) != 0;
			HsFieldItem item = getItem(ext.getSize());

			// bitsPos still moves on for a skipped optional field, so each optional field keeps
			// its own bit position, as in parse.
			if (item == none || !item.isPresent()) {
                                                       
				if (isOptional) {
					// skip the bit position since it is not present.
					bitsPos++;
				}
				continue;
			}
			if (isOptional) {
				Utils.setBit(presenceBits, bitsPos++);
			}

			try {
				// A sequence item gets the field's sub-template before encoding, the same one
				// readSequence uses when reading.
				if(item instanceof HsCommSequenceItem){
					((HsCommSequenceItem)item).setTemplate(ext.getSubTemplate());
				}
				// An IOException here is printed and serialization goes on with the next field.
				mbuf.write(item.encode(ext.getPresence()));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		byte[] bytes = new byte[mbuf.size() + presenceCount];

		System.arraycopy(presenceBits, 0, bytes, 0, presenceCount);
		byte[] temp = mbuf.toByteArray();
		System.arraycopy(temp, 0, bytes, presenceCount, temp.length);

		return bytes;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	/* ------- ------- Directly field process methods ------- ------- */
	/**
	 * 
	 * 提供用户根据Id,来获取具体的Item的方法
	 * 
	 * @param id
	 * @return
	 */
	public HsFieldItem getItem(int id) {
		// Returns the shared HsNoneItem.NONE instead of null for an unknown id, so callers test
		// identity against it.
		String key = String.valueOf(id);
		if (items.containsKey(key)) {
			return items.get(key);
		} else {
			return HsNoneItem.NONE;
		}
	}

	/**
	 * get field item value with given offset from 0 to (field count -1).
	 * 
	 * @param index
	 *            0-based field index.
	 * @return the field item instance
	 */
	public HsFieldItem getItemAt(int index) {

		if(template != null){
			// Looks up by the template's getFieldSize for that index; without a template it gives
			// the none item.
			return getItem(this.template.getFieldSize(index));
		}
		return HsNoneItem.NONE; 
	}

	public boolean hasValue(int id) {

		// False both for an unknown id and for an item that exists but is not present.
		HsFieldItem temp = getItem(id);
		if (HsNoneItem.NONE == temp) {
			return false;
		} else {
			return temp.isPresent();
		}
	}

	public int getInt32(int id) {
		HsFieldItem temp = getItem(id);
		return temp.getIntValue();
	}

	public long getInt64(int id) {
		HsFieldItem itemTmp = getItem(id);
		return itemTmp.getInt64Value();
	}

	public String getString(int id) {
		HsFieldItem temp = getItem(id);
		return temp.getString();
	}

	public byte[] getBytes(int id) {
		HsFieldItem temp = getItem(id);
		return temp.getBytes();
	}

	public int getFieldCount() {
		int size = 0;
		if(template != null){
			size = template.getFieldCount();
		}
		return size;
	}

	/**
	 * Replaces any item already stored under the id and leaves the fields list untouched.
	 */
	public void putItem(int id, HsFieldItem item) {
		items.put(id + "", item);
	}

	/**
	 * Get sequence item with given ID. If no item exists yet, a new sequence
	 * item with this record's template is created and stored.
	 * 
	 * @param id
	 *            The sequence Id.
	 * @return the sequence item.
	 */
	public HsCommSequenceItem getOrCreateSequence(int id) {

		HsFieldItem temp = getItem(id);
		if (HsNoneItem.NONE == temp) {

			// The new sequence gets this record's own template, not a field sub-template.
			temp = new HsCommSequenceItem();
			((HsCommSequenceItem)temp).setTemplate(this.template);
			putItem(id, temp);
		}
		return (HsCommSequenceItem) temp;
	}

	public void setUint32(int id, long value) {
		HsFieldItem temp = getItem(id);
		// A new item of this setter's type is made only when the id is missing; an existing item
		// of another type is reused, and its own setter handles the value.
		if (HsNoneItem.NONE == temp) {
			temp = new HsUint32Item();
			putItem(id, temp);
		}
		temp.setLongValue(value);
	}
	

	public void setUint64(int id, long value) {
		HsFieldItem temp = getItem(id);
		if (HsNoneItem.NONE == temp) {
			temp = new HsUint64Item();			
			putItem(id, temp);
		}
		temp.setLongValue(value);
	}
	
	public void setInt32(int id, int value) {
		HsFieldItem temp = getItem(id);
		if (HsNoneItem.NONE == temp) {
			temp = new HsInt32Item();
			putItem(id, temp);
		}
		temp.setIntValue(value);

	}

	public void setInt64(int id, long value) {
		HsFieldItem temp = getItem(id);
		if (HsNoneItem.NONE == temp) {
			temp = new HsInt64Item();
			putItem(id, temp);
		}
		temp.setInt64Value(value);
	}

	public void setBytes(int id, byte[] value) {
		HsFieldItem temp = getItem(id);
		if (HsNoneItem.NONE == temp) {
			temp = new HsBytevectorItem();
			putItem(id, temp);
		}
		temp.setBytes(value);
	}

	public void setString(int id, String value) {
		HsFieldItem temp = getItem(id);
		if (HsNoneItem.NONE == temp) {
			temp = new HsStringItem();
			putItem(id, temp);
		}
		temp.setString(value);
	}
	
	/**
	 * Map from the decimal id string to its item; getItems returns this same map, so changes made
	 * through it change this record.
	 */
	private HashMap<String, HsFieldItem> items = new HashMap<String, HsFieldItem>();

	/**
	 * @return the items
	 */
	public HashMap<String, HsFieldItem> getItems() {
		return items;
	}

}
