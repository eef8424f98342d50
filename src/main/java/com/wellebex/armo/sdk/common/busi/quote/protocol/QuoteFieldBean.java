/*
 * Decodes one quote record from a byte buffer: an 8-byte code header parsed into CodeInfo, then a
 * run of field values whose IDs and order come from a separate field-ID list. The constructor
 * decides once whether certain numeric fields are 8 bytes wide, using the configured protocol type
 * and the header's code type. It then walks the ID list, calling parseField at a running offset.
 * parseField stores each value in the field named after its ID and returns the bytes it consumed,
 * which the constructor adds to both the offset and totalLength. After construction the object is
 * read through getters, and only the two fields with setters can change later.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.OptionInfo;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.UnsupportedEncodingException;

/**
 * The data buffer and the ID list must agree exactly. The n-th ID describes the value that starts
 * right after the previous value, because the buffer itself carries no tags or separators between
 * values; a wrong or missing ID shifts every later read.
 */
public class QuoteFieldBean {
	/**
	 * Each float in this block is filled only by the parseField case whose label equals the number
	 * in its name, for example floatValue44 by ID 44. If that ID is not in the list, the field
	 * keeps Java's default of 0.
	 */
	private float floatValue44;
	private float floatValue24;
	private float floatValue19;
	private float floatValue18;
	private float floatValue22;
	private float floatValue34;
	private float floatValue21;
	private float floatValue23;
	private float floatValue27;
	private float floatValue28;
	private float floatValue33;
	private float floatValue29;
	private float floatValue26;
	private float floatValue43;
	private float floatValue41;
	private float floatValue40;
	private float floatValue25;
	private float floatValue39;
	private float floatValue37;
	private float floatValue36;
	private float floatValue30;
	private float floatValue17;
	private float floatValue35;
	private float floatValue20;
	private float floatValue38;
	private float floatValue31;
	private int intValue89;
	private int intValue62;
	private int intValue64;
	private int intValue66;
	private int intValue68;
	private int intValue70;
	private int intValue92;
	private float floatValue78;
	/**
	 * Filled by ID 1 from a length-prefixed UTF-8 string, and stays null when ID 1 is absent.
	 */
	private String stringValue1;
	private float floatValue4;
	private long longValue50;
	private long longValue100;
	private long longValue101;
	private String stringValue120;
	private String stringValue121;
	/**
	 * Built by ID 117 from a block with a 2-byte length prefix, and stays null when that ID is
	 * absent.
	 */
	private OptionInfo optionInfo;
	private int intValue118;
	private int intValue98;
	private short shortValue93;
	private float floatValue106;
	/**
	 * Fields with M in the name are filled by negative case labels, which match field-ID bytes
	 * 0x80 to 0xFF read as signed Java bytes; for example, M1 is filled by byte 0xFF, which is -1.
	 */
	private long longValueM1;
	private long longValueM2;
	private int intValueM3;
	private int intValueM4;
	private int intValueM5;
	private long longValueM6;
	private long longValueM7;
	private long longValue3;
	private int intValue72;
	private int intValue82;
	private int intValue80;
	private int intValue81;
	private int intValue83;
	private int intValue47;
	private int intValue48;
	private float floatValue51;
	private float floatValue73;
	private int intValue49;
	private int intValue88;
	private int intValue87;
	private int intValue46;
	private int intValue86;
	private int intValue85;
	private int intValue84;
	private int intValue2;
	private int intValue77;
	private float floatValue6;
	private long longValue63;
	private long longValue65;
	private long longValue67;
	private long longValue69;
	private long longValue71;
	private int intValue90;
	private long longValueM8;
	private long longValueM9;
	private String stringValueM17;
	private long longValueM11;
	private long longValueM12;
	private long longValueM13;
	private long longValueM14;
	/**
	 * Written by two IDs: -15 reads a 4-byte int and -16 reads one signed byte. If both appear in
	 * the list, the later one overwrites the earlier.
	 */
	private int intValueM15;
	private byte byteValue;
	private String stringValueM18;
	private int intValueM35;
	private float floatValueM20;
	private float floatValueM21;
	private float floatValueM22;
	private long longValue53;
	private long longValue55;
	private long longValue57;
	private long longValue59;
	private long longValue61;
	private int intValue52;
	private int intValue54;
	private int intValue56;
	private int intValue58;
	private int intValue60;
	private int intValue91;
	private float floatValue12;
	private float floatValue11;
	private float floatValue15;
	private float floatValue13;
	private float floatValue10;
	private float floatValue9;
	private float floatValue14;
	private float floatValue8;
	private int intValue79;
	private float floatValue7;
	private float floatValue5;
	private float floatValue42;
	/**
	 * The number of bytes this record occupies, from the header through the last parsed field.
	 * With IDs {1, 2, 50}, a 5-byte string and the 4-byte width, it is 8 + 6 + 4 + 4 = 22.
	 */
	private int totalLength = 0;
	
	/**
	 * Decoded from the first 8 bytes at the starting position. Its code type decides the width
	 * flag passed to parseField.
	 */
	private CodeInfo codeInfo;
	
	
	public int getIntValue89() {
		return this.intValue89;
	}
	public int getIntValueM35() {
		return this.intValueM35;
	}
	public int getIntValue90() {
		return this.intValue90;
	}
	public long getLongValue53() {
		return this.longValue53;
	}
	public long getLongValue55() {
		return this.longValue55;
	}
	public long getLongValue57() {
		return this.longValue57;
	}
	public long getLongValue59() {
		return this.longValue59;
	}
	public long getLongValue61() {
		return this.longValue61;
	}
	public int getIntValue52() {
		return this.intValue52;
	}
	public int getIntValue54() {
		return this.intValue54;
	}
	public int getIntValue56() {
		return this.intValue56;
	}
	public int getIntValue58() {
		return this.intValue58;
	}
	public int getIntValue60() {
		return this.intValue60;
	}
	public int getIntValue91() {
		return this.intValue91;
	}
	public float getFloatValue12() {
		return this.floatValue12;
	}
	public float getFloatValue11() {
		return this.floatValue11;
	}
	public float getFloatValue15() {
		return this.floatValue15;
	}
	public float getFloatValue13() {
		return this.floatValue13;
	}
	public float getFloatValue10() {
		return this.floatValue10;
	}
	public float getFloatValue9() {
		return this.floatValue9;
	}
	public float getFloatValue14() {
		return this.floatValue14;
	}
	public float getFloatValue8() {
		return this.floatValue8;
	}
	/**
	 * @return the codeInfo
	 */
	public CodeInfo getCodeInfo() {
		return codeInfo;
	}
	public int getIntValue79() {
		return this.intValue79;
	}
	public float getFloatValue7() {
		return this.floatValue7;
	}
	public float getFloatValue5() {
		return this.floatValue5;
	}
	public float getFloatValue42() {
		return this.floatValue42;
	}
	public float getFloatValue44() {
		return this.floatValue44;
	}
	public float getFloatValue24() {
		return this.floatValue24;
	}
	public float getFloatValue19() {
		return this.floatValue19;
	}
	public float getFloatValue18() {
		return this.floatValue18;
	}
	public float getFloatValue22() {
		return this.floatValue22;
	}
	public float getFloatValue34() {
		return this.floatValue34;
	}
	public float getFloatValue21() {
		return this.floatValue21;
	}
	public float getFloatValue23() {
		return this.floatValue23;
	}
	public float getFloatValue27() {
		return this.floatValue27;
	}
	public float getFloatValue28() {
		return this.floatValue28;
	}
	public float getFloatValue33() {
		return this.floatValue33;
	}
	public float getFloatValue29() {
		return this.floatValue29;
	}
	public float getFloatValue26() {
		return this.floatValue26;
	}
	public float getFloatValue43() {
		return this.floatValue43;
	}
	public float getFloatValue41() {
		return this.floatValue41;
	}
	public float getFloatValue40() {
		return this.floatValue40;
	}
	public float getFloatValue25() {
		return this.floatValue25;
	}
	public float getFloatValue39() {
		return this.floatValue39;
	}
	public float getFloatValue37() {
		return this.floatValue37;
	}
	public float getFloatValue36() {
		return this.floatValue36;
	}
	public float getFloatValue30() {
		return this.floatValue30;
	}
	public float getFloatValue17() {
		return this.floatValue17;
	}
	public float getFloatValue35() {
		return this.floatValue35;
	}
	public float getFloatValue20() {
		return this.floatValue20;
	}
	public float getFloatValue38() {
		return this.floatValue38;
	}
	public float getFloatValue31() {
		return this.floatValue31;
	}
	public long getLongValue3() {
		return this.longValue3;
	}
	public int getIntValue72() {
		return this.intValue72;
	}
	public int getIntValue82() {
		return this.intValue82;
	}
	public int getIntValue80() {
		return this.intValue80;
	}
	public int getIntValue81() {
		return this.intValue81;
	}
	/**
	 * @return the totalLength
	 */
	public int getTotalLength() {
		return totalLength;
	}
	public int getIntValue83() {
		return this.intValue83;
	}
	public int getIntValue47() {
		return this.intValue47;
	}
	public int getIntValue48() {
		return this.intValue48;
	}
	public float getFloatValue51() {
		return this.floatValue51;
	}
	public float getFloatValue73() {
		return this.floatValue73;
	}
	public int getIntValue49() {
		return this.intValue49;
	}
	public int getIntValue88() {
		return this.intValue88;
	}
	public int getIntValue87() {
		return this.intValue87;
	}
	public int getIntValue46() {
		return this.intValue46;
	}
	public int getIntValue86() {
		return this.intValue86;
	}
	public int getIntValue85() {
		return this.intValue85;
	}
	public int getIntValue84() {
		return this.intValue84;
	}
	public int getIntValue2() {
		return this.intValue2;
	}
	public int getIntValue77() {
		return this.intValue77;
	}
	public float getFloatValue6() {
		return this.floatValue6;
	}
	public long getLongValue63() {
		return this.longValue63;
	}
	public long getLongValue65() {
		return this.longValue65;
	}
	public long getLongValue67() {
		return this.longValue67;
	}
	public long getLongValue69() {
		return this.longValue69;
	}
	public long getLongValue71() {
		return this.longValue71;
	}
	public int getIntValue62() {
		return this.intValue62;
	}
	public int getIntValue64() {
		return this.intValue64;
	}
	public int getIntValue66() {
		return this.intValue66;
	}
	public int getIntValue68() {
		return this.intValue68;
	}
	public int getIntValue70() {
		return this.intValue70;
	}
	public int getIntValue92() {
		return this.intValue92;
	}
	public float getFloatValue78() {
		return this.floatValue78;
	}
	public String getStringValue1() {
		return this.stringValue1;
	}
	public float getFloatValueM20() {
		return this.floatValueM20;
	}
	public float getFloatValueM21() {
		return this.floatValueM21;
	}
	public float getFloatValueM22() {
		return this.floatValueM22;
	}

    public long getLongValue100() {
        return longValue100;
    }

    /**
     * Overwrites the value parsed under ID 100, so a later call replaces what the constructor read
     * from the buffer.
     */
    public void setLongValue100(long longValue100) {
        this.longValue100 = longValue100;
    }

    public long getLongValue101() {
        return longValue101;
    }

    /**
     * Overwrites the value parsed under ID 101 in the same way.
     */
    public void setLongValue101(long longValue101) {
        this.longValue101 = longValue101;
    }

	/**
	 * position is the offset of the 8-byte code header inside data. Every byte from there on is
	 * read in the order given by fieldIDList, and an empty list yields a record of just the header
	 * with totalLength 8.
	 */
	public QuoteFieldBean(byte[] fieldIDList, byte[] data, int position) {
		try {
			// CodeInfo reads its own fields from data starting at position. The constructor does
			// not depend on how many bytes CodeInfo actually reads, because it always advances by
			// 8 below.
			codeInfo = new CodeInfo(data, position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The header is counted as a fixed 8 bytes, so the first field value is read at position +
		// 8.
		totalLength = 8;
		position = position+8;
		boolean flag = false;
		// under protocol type 0x40 these code types carry the wide fields as 8-byte values
		if (DtkConfig.getInstance().getProtocolType() == 0x00000040 && ((codeInfo.getCodeType()&0x0000ff00) == 0x00001100
				|| (codeInfo.getCodeType()&0x0000ff00) == 0x00001200
				|| (codeInfo.getCodeType()&0x0000ff00) == 0x00001300
				|| (codeInfo.getCodeType()&0x0000ff00) == 0x00006100)
				) {
			// Only the second-lowest byte of the code type is compared. For example, code type
			// 0x1234 masked with 0xff00 gives 0x1200, one of the four accepted values, so under
			// protocol type 0x40 the flag becomes true. Code type 0x2234 gives 0x2200 and leaves
			// the flag false.
			flag = true;
		}
		// IDs are processed strictly in list order. Each call starts where the previous value
		// ended, so reordering the list without reordering the buffer misreads every following
		// value.
		for (int i = 0; i < fieldIDList.length; i++) {
			byte fieldID = fieldIDList[i];
			// The same flag goes to every field. Only the cases that test it (50, 51, the odd IDs
			// 53 to 71, 100 and 101) change width with it.
			int pos = parseField(fieldID, data, position, flag);
			position += pos;
			// Offset and totalLength grow by the same amount, so totalLength always equals the
			// distance from the header start to the current offset.
			totalLength += pos;
		}
	}

	/**
	 * Reads one value for fieldID at position, stores it in the matching field, and returns the
	 * bytes consumed. The caller uses that return value as the only way to find the next value.
	 * IDs without a case, such as 16, 32 or 45, store nothing and return 0, so the next ID is read
	 * from the same offset.
	 */
	private int parseField(byte fieldID, byte[] data, int position, boolean flag) {
		int pos = 0;
		int length = 0;
		switch (fieldID) {
		case 1:
			// The length prefix is masked with 0xFF so it is unsigned. String lengths therefore
			// range from 0 to 255, and a prefix byte of 0xC8 means 200 rather than -56.
			length = data[position] & 0xFF;
			position++;
			try {
				// Decodes exactly length bytes after the prefix as UTF-8, so length counts bytes,
				// not characters.
				stringValue1 = new String(data, position, length, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				// cannot happen
			}
			// Adds one for the prefix byte. For example, a prefix of 5 consumes 6 bytes, and an
			// empty string still consumes 1.
			pos = length + 1;
			break;
		case 2:
			intValue2 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 3:
			// Reads 4 bytes through readUIntLE into a long field, so this ID always takes 4 bytes
			// regardless of the flag.
			longValue3 = ByteArrayTool.readUIntLE(data, position);
			pos = 4;
			break;
		case 4:
			floatValue4 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 5:
			floatValue5 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 6:
			// The 4-byte int is turned into text and parsed back, which gives the same float as a
			// direct int-to-float conversion. For example, 123 becomes "123" and then 123.0. Ints
			// above 2^24 can lose low digits in the float.
			floatValue6 = Float.parseFloat(""+ByteArrayUtil.readIntLE(data, position));
			pos = 4;
			break;
		case 7:
			floatValue7 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 8:
			floatValue8 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 9:
			floatValue9 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 10:
			floatValue10 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 11:
			floatValue11 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 12:
			floatValue12 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 13:
			floatValue13 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 14:
			floatValue14 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 15:
			floatValue15 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 17:
			floatValue17 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 18:
			floatValue18 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 19:
			floatValue19 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 20:
			floatValue20 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 21:
			floatValue21 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 22:
			floatValue22 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 23:
			floatValue23 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 24:
			floatValue24 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 25:
			floatValue25 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 26:
			floatValue26 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 27:
			floatValue27 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 28:
			floatValue28 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 29:
			floatValue29 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 30:
			floatValue30 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 31:
			floatValue31 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 33:
			floatValue33 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 34:
			floatValue34 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 35:
			floatValue35 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 36:
			floatValue36 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 37:
			floatValue37 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 38:
			floatValue38 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 39:
			floatValue39 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 40:
			floatValue40 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 41:
			floatValue41 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 42:
			floatValue42 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 43:
			floatValue43 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 44:
			floatValue44 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 46:
			intValue46 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 47:
			intValue47 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 48:
			intValue48 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 49:
			intValue49 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 50:
			// With the flag set, this field is a full 8-byte long. Otherwise it is a 4-byte value
			// read through readUIntLE. The returned width must follow the same branch, or the next
			// field starts at the wrong offset.
			if (flag) {
				longValue50 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				longValue50 = ByteArrayTool.readUIntLE(data, position);
				pos = 4;
			}
			break;
		case 51:
			if (flag) {
				// An 8-byte long is stored in a float field by Java's widening conversion. Large
				// values are rounded to the nearest float, so 16777217 becomes 16777216.0.
				floatValue51 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				// Without the flag, the same ID holds a 4-byte float, not an integer, so its
				// meaning depends on the width flag as well as its size.
				floatValue51 = ByteArrayUtil.readFloat(data, position);
				pos = 4;
			}
			break;
		case 52:
			intValue52 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 53:
			if (flag) {
				longValue53 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				// The 4-byte little-endian int is sign-extended into the long. A value of
				// 0xFFFFFFFF therefore becomes -1, not 4294967295, unlike ID 50's readUIntLE path.
				longValue53 = ByteArrayUtil.readIntLE(data, position);
				pos = 4;
			}
			break;
		case 54:
			intValue54 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 55:
			if (flag) {
				longValue55 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				longValue55 = ByteArrayUtil.readIntLE(data, position);
				pos = 4;
			}
			break;
		case 56:
			intValue56 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 57:
			if (flag) {
				longValue57 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				longValue57 = ByteArrayUtil.readIntLE(data, position);
				pos = 4;
			}
			break;
		case 58:
			intValue58 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 59:
			if (flag) {
				longValue59 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				longValue59 = ByteArrayUtil.readIntLE(data, position);
				pos = 4;
			}
			break;
		case 60:
			intValue60 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 61:
			if (flag) {
				longValue61 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				longValue61 = ByteArrayUtil.readIntLE(data, position);
				pos = 4;
			}
			break;
		case 62:
			intValue62 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 63:
			if (flag) {
				longValue63 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				longValue63 = ByteArrayUtil.readIntLE(data, position);
				pos = 4;
			}
			break;
		case 64:
			intValue64 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 65:
			if (flag) {
				longValue65 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				longValue65 = ByteArrayUtil.readIntLE(data, position);
				pos = 4;
			}
			break;
		case 66:
			intValue66 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 67:
			if (flag) {
				longValue67 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				longValue67 = ByteArrayUtil.readIntLE(data, position);
				pos = 4;
			}
			break;
		case 68:
			intValue68 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 69:
			if (flag) {
				longValue69 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				longValue69 = ByteArrayUtil.readIntLE(data, position);
				pos = 4;
			}
			break;
		case 70:
			intValue70 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 71:
			if (flag) {
				longValue71 = ByteArrayTool.readLongLE(data, position);
				pos = 8;
			} else {
				longValue71 = ByteArrayUtil.readIntLE(data, position);
				pos = 4;
			}
			break;
		case 72:
			intValue72 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 73:
			// Read as an int and widened to float, so ID 73 is an integer on the wire even though
			// the field is a float.
			floatValue73 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 74:
		case 75:
		case 76:
			// skipped without being stored
			pos = 4;
			break;
		case 77:
			intValue77 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 78:
			floatValue78 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 79:
			intValue79 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 80:
			intValue80 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 81:
			intValue81 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 82:
			intValue82 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 83:
			intValue83 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 84:
			intValue84 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 85:
			intValue85 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 86:
			intValue86 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 87:
			intValue87 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 88:
			intValue88 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 89:
			intValue89 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 90:
			intValue90 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 91:
			intValue91 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 92:
			intValue92 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 93:
			// The only 2-byte field: a little-endian signed short.
			shortValue93 = ByteArrayUtil.readShortLE(data, position);
			pos = 2;
			break;
		case 98:
			intValue98 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
        case 100:
            if (flag) {
                longValue100 = ByteArrayTool.readLongLE(data, position);
                pos = 8;
            } else {
                longValue100 = ByteArrayUtil.readIntLE(data, position);
                pos = 4;
            }
            break;
        case 101:
            if (flag) {
                longValue101 = ByteArrayTool.readLongLE(data, position);
                pos = 8;
            } else {
                longValue101 = ByteArrayUtil.readIntLE(data, position);
                pos = 4;
            }
            break;
		case 106:
			floatValue106 = ByteArrayUtil.readFloat(data, position);
			pos = 4;
			break;
		case 117:
			// OptionInfo parses its block starting at the same position, including the length
			// prefix that is read again on the next lines.
			optionInfo = new OptionInfo(data, position);
			pos = 2;
			// The width is the 2-byte prefix plus the length it holds. A prefix of 30 consumes 32
			// bytes, and a prefix of 0 consumes only 2.
			pos += ByteArrayUtil.readShortLE(data, position);
			break;
		case 118:
			intValue118 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case 120:
			// Same layout as ID 1: one unsigned length byte followed by that many UTF-8 bytes.
			length = data[position] & 0xFF;
			position++;
			try {
				stringValue120 = new String(data, position, length, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				// cannot happen
			}
			pos = length + 1;
			break;
		case 121:
			// Same layout as ID 1, stored in stringValue121.
			length = data[position] & 0xFF;
			position++;
			try {
				stringValue121 = new String(data, position, length, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				// cannot happen
			}
			pos = length + 1;
			break;
		// Negative labels match field-ID bytes at or above 0x80, because Java bytes are signed.
		// The 8-byte longs from -1 to -14 ignore the width flag and always consume 8 bytes.
		case -1:
			longValueM1 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -2:
			longValueM2 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -3:
			intValueM3 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case -4:
			intValueM4 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case -5:
			intValueM5 = ByteArrayUtil.readIntLE(data, position);
			pos = 4;
			break;
		case -6:
			longValueM6 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -7:
			longValueM7 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -8:
			longValueM8 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -9:
			longValueM9 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -11:
			longValueM11 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -12:
			longValueM12 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -13:
			longValueM13 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -14:
			longValueM14 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -15:
			// Unlike most int fields, this one is read through ByteArrayTool, but it still
			// consumes 4 bytes.
			intValueM15 = ByteArrayTool.readIntLE(data, position);
			pos = 4;
			break;
	    case -16:
	        // Takes one byte with sign extension, so 0xFF stores -1 and 0x7F stores 127. It writes
	        // the same field as ID -15.
	        intValueM15 = data[position];
	        pos = 1;
	        break;
	    case -17:
        	// Same length-prefixed UTF-8 layout as ID 1, stored in stringValueM17.
        	length = data[position] & 0xFF;
	        position++;
	        try {
	        	stringValueM17 = new String(data, position, length, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				//cannot happen
			}
	        pos = length + 1;
	        break;
	    case -18:
        	// Same layout again, stored in stringValueM18.
        	length = data[position] & 0xFF;
	        position++;
	        try {
	        	stringValueM18 = new String(data, position, length, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				//cannot happen
			}
	        pos = length + 1;
	        break;
		case -20:
			// IDs -20 to -22 always read an 8-byte long into a float, with the same rounding as ID
			// 51's wide branch, whatever the flag.
			floatValueM20 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -21:
			floatValueM21 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -22:
			floatValueM22 = ByteArrayTool.readLongLE(data, position);
			pos = 8;
			break;
		case -35:
			// A single signed byte widened to int; values 0x80 to 0xFF become negative.
			intValueM35 = data[position];
			pos = 1;
			break;
		// Unknown IDs fall through with pos still 0.
		default:
		}
		return pos;
	}

	public float getFloatValue4() {
		return this.floatValue4;
	}
	public long getLongValue50() {
		return this.longValue50;
	}
	public String getStringValue120() {
		return this.stringValue120;
	}
	public String getStringValue121() {
		return this.stringValue121;
	}
	public int getIntValue98() {
		return this.intValue98;
	}
	/**
	 * Null unless ID 117 was in the field list.
	 */
	public OptionInfo getOptionInfo() {
		return this.optionInfo;
	}
	public int getIntValue118() {
		return this.intValue118;
	}
	public short getShortValue93() {
		return this.shortValue93;
	}
	public float getFloatValue106() {
		return this.floatValue106;
	}
	public long getLongValueM1() {
		return this.longValueM1;
	}
	public long getLongValueM2() {
		return this.longValueM2;
	}
	public int getIntValueM3() {
		return this.intValueM3;
	}
	public int getIntValueM4() {
		return this.intValueM4;
	}
	public int getIntValueM5() {
		return this.intValueM5;
	}
	public long getLongValueM6() {
		return this.longValueM6;
	}
	public long getLongValueM7() {
		return this.longValueM7;
	}
	public long getLongValueM8() {
		return this.longValueM8;
	}
	public long getLongValueM9() {
		return this.longValueM9;
	}
	public String getStringValueM17() {
		return this.stringValueM17;
	}
	public long getLongValueM11() {
		return this.longValueM11;
	}
	public long getLongValueM12() {
		return this.longValueM12;
	}
	public long getLongValueM13() {
		return this.longValueM13;
	}
	public long getLongValueM14() {
		return this.longValueM14;
	}
	/**
	 * Holds whichever of IDs -15 or -16 was parsed last. A 4-byte value from -15 can be replaced
	 * by a 1-byte value from -16.
	 */
	public int getIntValueM15() {
		return this.intValueM15;
	}
	public byte getByteValue() {
		return this.byteValue;
	}
	/**
	 * Null unless ID -18 was in the field list; an empty string means the ID was present with a
	 * length prefix of 0.
	 */
	public String getStringValueM18() {
		return this.stringValueM18;
	}
}
