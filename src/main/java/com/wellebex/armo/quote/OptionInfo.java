/*
 * Decodes one option contract record from a byte array into fields and can write those fields back
 * out as bytes. The constructor walks a moving offset through the buffer in this order: a two-byte
 * record length, four four-byte integers, two two-byte characters, two strings each preceded by a
 * one-byte count, a four-byte strike price, a third prefixed string and three four-byte integers.
 * toByteArray writes the same fields at the same relative positions into a buffer sized by the
 * stored length. There are no setters, so every field value comes from the constructor.
 */
package com.wellebex.armo.quote;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

/**
 * The IQuoteRequest methods getLength and toByteArray both depend on the length field that the
 * constructor reads first.
 */
public class OptionInfo implements IQuoteRequest {

	/**
	 * 期权信息
	 */
	public short length = 0;
	private int contractId; // Ui4 | 4 | 合约Id
	private int underlyingId; // Ui4 | 4 | 标的Id
	private int sequenceNo; // Ui4 | 4 | 顺序号
	private int expireDate; // Ui4 | 4 | 到期日
	private char callPutFlag; // Ci1 | 2 | 期权类型
	private char unitType; // Ci1 | 2 | 合约单位类型
	private String contractCode; // Ci64 | Nvar | 合约代码
	private String contractName; // Ci64 | Nvar | 合约名称
	private int strikePrice; // Ui4 | 4 | 行权价
	private String underlyingCode; // Ci64 | Nvar | 标的代码
	private int listDate; // Ui4 | 4 | 合约挂牌日
	private int lastTradeDate; // Ui4 | 4 | 最后交易日
	private int exerciseDate; // Ui4 | 4 | 行权日

	/**
	 * 结构 FIXED_LENGTH = 39
	 */
	public static final int FIXED_LENGTH = 39;

	public OptionInfo(byte[] btResData) {
		this(btResData, 0);
	}

	/**
	 * offset is the index of the record's first byte; Java passes it by value, so advancing it
	 * here does not move the caller's variable.
	 */
	public OptionInfo(byte[] btResData, int offset) {
		// A null array, or fewer than FIXED_LENGTH bytes after offset, leaves every field at its
		// default: length 0, numbers 0, characters zero and strings null. For example, a 30-byte
		// array at offset 0 is rejected because 30 < 39.
		if (btResData == null) {
			return;
		}

		if (btResData.length < offset + FIXED_LENGTH) {
			return;
		}

		// The record length is read little-endian from the first two bytes, and toByteArray later
		// uses it as the output size.
		length = ByteArrayUtil.readShortLE(btResData, offset);

		offset += 2;

		// A non-positive length ends decoding with only length set, so getLength returns that
		// value (for example -1) and all other fields keep their defaults.
		if (length <= 0)
			return;

		contractId = ByteArrayUtil.readIntLE(btResData, offset);

		offset += 4;

		underlyingId = ByteArrayUtil.readIntLE(btResData, offset);

		offset += 4;

		sequenceNo = ByteArrayUtil.readIntLE(btResData, offset);

		offset += 4;

		expireDate = ByteArrayUtil.readIntLE(btResData, offset);

		offset += 4;

		// Each character takes two bytes, so the variable part of the record starts 22 bytes after
		// the record start.
		callPutFlag = ByteArrayTool.readCharLE(btResData, offset);

		offset += 2;

		unitType = ByteArrayTool.readCharLE(btResData, offset);

		offset += 2;

		// Each string is preceded by its byte count. A count of zero leaves the field null and
		// skips no data. With a 6-byte code, the name's count byte is at record offset 29 and its
		// text starts at 30.
		byte bteLenContractCode = btResData[offset++];
		if (bteLenContractCode > 0) {
			contractCode = ByteArrayUtil.readString(btResData, offset, bteLenContractCode);
		}
		offset += bteLenContractCode;

		byte bteLenContractName = btResData[offset++];
		if (bteLenContractName > 0) {
			contractName = ByteArrayUtil.readString(btResData, offset, bteLenContractName);
		}
		offset += bteLenContractName;

		// strikePrice follows the name directly, at 24 plus both string lengths, which is the same
		// position toByteArray writes it to.
		strikePrice = ByteArrayUtil.readIntLE(btResData, offset);

		offset += 4;

		byte bteLenUnderlyingCode = btResData[offset++];
		if (bteLenUnderlyingCode > 0) {
			underlyingCode = ByteArrayUtil.readString(btResData, offset, bteLenUnderlyingCode);
		}
		offset += bteLenUnderlyingCode;

		listDate = ByteArrayUtil.readIntLE(btResData, offset);

		offset += 4;

		lastTradeDate = ByteArrayUtil.readIntLE(btResData, offset);

		offset += 4;

		// The offset is not advanced after the last field, so nothing after the record is read.
		exerciseDate = ByteArrayUtil.readIntLE(btResData, offset);

	}

	@Override
	public byte[] toByteArray() {
		// The output size comes from length and is not recomputed from the strings. So length must
		// be at least 41 plus the byte counts of all three strings, or System.arraycopy throws
		// IndexOutOfBoundsException.
		byte[] btResult = new byte[length];
		System.arraycopy(ByteArrayUtil.toBytes(length), 0, btResult, 0, 2);
		System.arraycopy(ByteArrayUtil.toBytesLE(contractId), 0, btResult, 2, 4);
		System.arraycopy(ByteArrayUtil.toBytesLE(underlyingId), 0, btResult, 6, 4);
		System.arraycopy(ByteArrayUtil.toBytesLE(sequenceNo), 0, btResult, 10, 4);
		System.arraycopy(ByteArrayUtil.toBytesLE(expireDate), 0, btResult, 14, 4);
		System.arraycopy(ByteArrayUtil.toBytes(callPutFlag), 0, btResult, 18, 2);
		System.arraycopy(ByteArrayUtil.toBytes(unitType), 0, btResult, 20, 2);
		// All three strings must be non-null, since getBytes is called on each, and getBytes uses
		// the platform default charset. Only the first byte of the converted count is copied into
		// the one-byte prefix.
		System.arraycopy(ByteArrayUtil.toBytesLE(contractCode.getBytes().length), 0, btResult, 22, 1);
		System.arraycopy(contractCode.getBytes(), 0, btResult, 23, contractCode.getBytes().length);
		System.arraycopy(ByteArrayUtil.toBytesLE(contractName.getBytes().length), 0, btResult, 23 + contractCode.getBytes().length, 1);
		System.arraycopy(contractName.getBytes(), 0, btResult, 24 + contractCode.getBytes().length, contractName.getBytes().length);
		// Offsets after the first string add each string's byte count. For example, a 6-byte code
		// and a 10-byte name put strikePrice at 24 + 6 + 10 = 40.
		System.arraycopy(ByteArrayUtil.toBytesLE(strikePrice), 0, btResult, 24 + contractCode.getBytes().length + contractName.getBytes().length, 4);
		System.arraycopy(ByteArrayUtil.toBytesLE(underlyingCode.getBytes().length), 0, btResult, 28 + contractCode.getBytes().length + contractName.getBytes().length, 1);
		System.arraycopy(underlyingCode.getBytes(), 0, btResult, 29 + contractCode.getBytes().length + contractName.getBytes().length, underlyingCode.getBytes().length);
		System.arraycopy(ByteArrayUtil.toBytesLE(listDate), 0, btResult, 29 + contractCode.getBytes().length + contractName.getBytes().length + underlyingCode.getBytes().length, 4);
		System.arraycopy(ByteArrayUtil.toBytesLE(lastTradeDate), 0, btResult, 33 + contractCode.getBytes().length + contractName.getBytes().length + underlyingCode.getBytes().length, 4);
		System.arraycopy(ByteArrayUtil.toBytesLE(exerciseDate), 0, btResult, 37 + contractCode.getBytes().length + contractName.getBytes().length + underlyingCode.getBytes().length, 4);

		return btResult;
	}

	/**
	 * Returns the stored record length widened to int; it is 0 when the constructor rejected the
	 * buffer.
	 */
	@Override
	public int getLength() {
		return length;
	}

	/**
	 * 合约Id
	 */
	public int getContractId() {
		return contractId;
	}

	/**
	 * 标的Id
	 */
	public int getUnderlyingId() {
		return underlyingId;
	}

	/**
	 * 顺序号
	 */
	public int getSequenceNo() {
		return sequenceNo;
	}

	/**
	 * 到期日
	 */
	public int getExpireDate() {
		return expireDate;
	}

	/**
	 * 期权类型
	 */
	public char getCallPutFlag() {
		return callPutFlag;
	}

	/**
	 * 合约单位类型
	 */
	public char getUnitType() {
		return unitType;
	}

	/**
	 * 合约代码
	 */
	public String getContractCode() {
		return contractCode;
	}

	/**
	 * 合约名称
	 */
	public String getContractName() {
		return contractName;
	}

	/**
	 * 行权价
	 */
	public int getStrikePrice() {
		return strikePrice;
	}

	/**
	 * 标的代码
	 */
	public String getUnderlyingCode() {
		return underlyingCode;
	}

	/**
	 * 合约挂牌日
	 */
	public int getListDate() {
		return listDate;
	}

	/**
	 * 最后交易日
	 */
	public int getLastTradeDate() {
		return lastTradeDate;
	}

	/**
	 * 行权日
	 */
	public int getExerciseDate() {
		return exerciseDate;
	}

	@Override
	public void check() throws Exception {
	}

}
