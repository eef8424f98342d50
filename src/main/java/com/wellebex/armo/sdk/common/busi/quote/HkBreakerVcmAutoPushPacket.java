/*
 * Parses an auto-pushed body holding several HkBreadkerVcm records into breakerList, then supports
 * lookup by code. The constructors parse immediately. selectCode sets currentBreaker, and hasCode
 * and findBreaker search the same list. Each parse replaces answerData, whose head is left with
 * the last record's code.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.hk.HkBreadkerVcm;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.util.ArrayList;

public class HkBreakerVcmAutoPushPacket extends QuoteRtdAutoPacket {
	public final static int packetType = 0xCB;

	public HkBreakerVcmAutoPushPacket( byte[] buffer) {
		super(buffer);
		this.setFunctionId(packetType);

		parseData(buffer);
	}
	public HkBreakerVcmAutoPushPacket( byte[] buffer,int packetType) {
		super(buffer);
		this.setFunctionId(packetType);

		parseData(buffer);
	}
	
	/**
	 * Records from the last parse, in body order.
	 */
	ArrayList<HkBreadkerVcm> breakerList;
	/**
	 * Record picked by the last matching selectCode. It is unchanged when nothing matches.
	 */
	HkBreadkerVcm currentBreaker;

	/**
	 * Reads a little-endian short record count at offset 4 and clamps a negative value to 0. It
	 * then decodes records from offset 6, moving forward by each record's getRecordLength(). For
	 * example, records of 32 and 32 bytes start at 6 and 38. On an exception it sets the error
	 * info and returns false, keeping the records already added.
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
		breakerList = new ArrayList<HkBreadkerVcm>(count);
		for (int i = 0; i < count; i++) {
			try {
				HkBreadkerVcm b = new HkBreadkerVcm(bodyBuffer, offset);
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
	 * Records code in codeInfo even when no record matches. Matching uses full CodeInfo equality,
	 * and the first hit wins.
	 */
	@Override
	public boolean selectCode(CodeInfo code) {
		codeInfo = code;
		boolean ret = false;
		if (code == null || breakerList == null)
			return false;
		for (HkBreadkerVcm b : breakerList) {
			if (b.getCodeInfo().equals(code)) {
				currentBreaker = b;
				ret = true;
				break;
			}
		}
		return ret;
	}
	/**
	 * Compares only getCode() values, which is looser than the equality used by selectCode.
	 */
	@Override
	public boolean hasCode(CodeInfo code) {
		boolean ret = false;
		if (code == null || breakerList == null)
			return false;
		for (HkBreadkerVcm b : breakerList) {
			if (b.getCodeInfo().getCode().equals(code.getCode())) {
                ret = true;
				break;
			}
		}
		return ret;
	}
	/**
	 * Returns the first record with the same getCode() value, or null.
	 */
	public HkBreadkerVcm findBreaker(CodeInfo code) {
		if (code == null || breakerList == null)
			return null;
		for (HkBreadkerVcm b : breakerList) {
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
