/*
 * Holds one call-auction match point: price and volume as 4-byte little-endian ints and amount as
 * an 8-byte little-endian long, 16 bytes in all.
 */
package com.wellebex.armo.quote.tick;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

/**
 * 动态竞价
 */
public class DynAuctionTick {

    public static final int LENGTH = 16;
	long auctionPrice; //匹配价格
	long auctionVolume; //匹配数量
	long auctionAmount;

	/**
	 * Leaves all three values at zero, to be filled through the setters.
	 */
	public DynAuctionTick() {

	}

	public DynAuctionTick(byte[] data) {
		this(data, 0);
	}

	/**
	 * Reads from offset with no bounds check, so the caller must ensure 16 bytes remain;
	 * AnsDynAuctionTick does this by clamping its count.
	 */
	public DynAuctionTick(byte[] data, int offset) {
		int pos = offset;
		auctionPrice = ByteArrayTool.readIntLE(data, pos);
		pos += 4;

		auctionVolume = ByteArrayTool.readIntLE(data, pos);
		pos += 4;

		auctionAmount = ByteArrayTool.readLongLE(data, pos);
	}

	public long getAuctionPrice() {
		return auctionPrice;
	}

	public void setAuctionPrice(long auctionPrice) {
		this.auctionPrice = auctionPrice;
	}

	public long getAuctionVolume() {
		return auctionVolume;
	}

	public void setAuctionVolume(long auctionVolume) {
		this.auctionVolume = auctionVolume;
	}

	public long getAuctionAmount() {
		return auctionAmount;
	}

	public void setAuctionAmount(long auctionAmount) {
		this.auctionAmount = auctionAmount;
	}

}
