/*
 * Bundles several quote requests into one combined packet and unpacks the combined reply. Request
 * headers are collected in askData and serialized by pack. A received buffer is parsed into a
 * CompAnsData, whose items are read by index.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CompAnsData;
import com.wellebex.armo.quote.CompAskData;
import com.wellebex.armo.sdk.common.busi.CommonBizPacket;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

public class QuoteComboPacket extends CommonBizPacket {
	protected static final int packetGroup = 109;
	public static final int comboPacketType = 36862;
	protected CompAnsData answerData;
	protected CompAskData askData;

	public QuoteComboPacket() {
		super(packetGroup, comboPacketType);
		askData = new CompAskData();
	}

	/**
	 * Builds from received bytes only. askData stays null here, so addRequest does nothing on such
	 * a packet.
	 */
	public QuoteComboPacket( byte[] data) {
		super( data);
		this.setFunctionId(comboPacketType);
		unpack(data);
	}

	/**
	 * Serializes the collected request headers. Any exception results in null instead of being
	 * thrown.
	 */
	@Override
	public final byte[] pack() {
		try {
			return askData.toByteArray();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Reads an unsigned little-endian short at offset 0 and parses the buffer only when it equals
	 * comboPacketType. Otherwise, or on an exception, it returns false and answerData keeps its
	 * previous value.
	 */
	@Override
	public boolean unpack( byte[] data) {
		try {
			int packetType = ByteArrayUtil.readUShortLE(data, 0);
			if (packetType == comboPacketType) {
				answerData = new CompAnsData(data);
				return true;
			}
		} catch (Exception e) {

			this.setErrorInfo("组合包解包失败！");
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Ignores a null packet. It appends that packet's request header, so headers are serialized in
	 * the order they were added.
	 */
	public void addRequest(QuotePacket p) {
		if(p==null)
			return;
		if (askData != null)
			askData.add(p.getRequestHeader());
	}

	public int getCount() {
		return answerData.getCount();
	}

	/**
	 * Returns null when the item cannot be read.
	 */
	public byte[] getItem(int i) {
		try {
			return answerData.getItem(i);
		} catch (Exception e) {
			return null;
		}
	}

	public Object getAnswer() {
		return answerData;
	}

}
