/*
 * Parses an auto-pushed body holding several HkBreadkerCas records into breakerList and lets
 * callers look one up by code. The constructors parse immediately. selectCode then sets
 * currentBreaker, and hasCode or findBreaker search the same list. answerData is rebuilt on each
 * parse, and its head ends up holding the code of the last record read.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.HkBreadkerCas;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

public class HkBreakerCasAutoPushPacket extends QuoteRtdAutoPacket {
	public final static int packetType = 0xCC;

	public HkBreakerCasAutoPushPacket( byte[] buffer) {
		super(buffer);
		this.setFunctionId(packetType);

		parseData(buffer);
	}
	public HkBreakerCasAutoPushPacket( byte[] buffer,int packetType) {
		super(buffer);
		this.setFunctionId(packetType);

		parseData(buffer);
	}
	
	/**
	 * Records from the last parse, in body order. It is null only if parseData never reached its
	 * allocation.
	 */
	ArrayList<HkBreadkerCas> breakerList;
	/**
	 * Record chosen by the latest successful selectCode. It keeps its old value when no record
	 * matches.
	 */
	HkBreadkerCas currentBreaker;

	/**
	 * Reads a little-endian short record count at offset 4, treats a negative count as 0, and
	 * walks records from offset 6, moving forward by each record's own length. For example, a
	 * count of 2 with a first record 40 bytes long puts the second at offset 46. On an exception
	 * it sets the error info and returns false, keeping the records read so far.
	 */
	@Override
	public boolean parseData(byte[] bodyBuffer) {
		if (bodyBuffer == null)
			return false;
		int offset = 6;
		answerData = new AnswerData(0);
		int count = ByteArrayUtil.readShortLE(bodyBuffer, 4);// 记录个数
		if (count <= 0)
			count = 0;
		breakerList = new ArrayList<HkBreadkerCas>(count);
		for (int i = 0; i < count; i++) {
			try {
				HkBreadkerCas b = new HkBreadkerCas(bodyBuffer, offset);
				answerData.getHead().setCodeInfo(b.getCodeInfo());
				offset += b.getRecordLength();
				breakerList.add(b);
			} catch (Exception e) {
				setErrorInfo("主推数据解析失败！");
				return false;
			}
		}

		return true;
	}

	/**
	 * Stores code in codeInfo before the null checks. It matches with full CodeInfo equality and
	 * keeps the first match in currentBreaker.
	 */
	@Override
	public boolean selectCode(CodeInfo code) {
		codeInfo = code;
		boolean ret = false;
		if (code == null || breakerList == null)
			return false;
		for (HkBreadkerCas b : breakerList) {
			if (b.getCodeInfo().equals(code)) {
				currentBreaker = b;
				ret = true;
				break;
			}
		}
		return ret;
	}
	/**
	 * Unlike selectCode, this compares only the getCode() values, so records that differ in other
	 * CodeInfo fields still match.
	 */
	@Override
	public boolean hasCode(CodeInfo code) {
		boolean ret = false;
		if (code == null || breakerList == null)
			return false;
		for (HkBreadkerCas b : breakerList) {
			if (b.getCodeInfo().getCode().equals(code.getCode())) {
                ret = true;
				break;
			}
		}
		return ret;
	}
	/**
	 * Returns the first record whose getCode() equals the code's, or null when there is no match
	 * or no list.
	 */
	public HkBreadkerCas findBreaker(CodeInfo code) {
		if (code == null || breakerList == null)
			return null;
		for (HkBreadkerCas b : breakerList) {
			if (b.getCodeInfo().getCode().equals(code.getCode())) {
				return b;
			}
		}
		return null;
	}
	/**
	 * 得到股票的数量
	 */
	@Override
	public int getCount() {
		if (breakerList == null)
			return 0;
		return breakerList.size();
	}

	@Override
	public Object getData() {
		return breakerList;
	}
}
