/*
 * Reports heap headroom and the free and total space on the internal data partition and on
 * external storage. Storage sizes come from StatFs as block size times block count. The SD card
 * methods throw a RuntimeException when storage is not mounted, so callers check isSdCardMounted
 * first.
 */
package com.wellebex.business.utils;

import android.os.Environment;
import android.os.StatFs;

import com.wellebex.common.utils.HsLog;

import java.io.File;

/**
 * @desc 硬件内存管理
 */
public class MemoryManager {
	// 最小的可用空间
	private static final int MIN_AVAILABLE_BYTES = 30 * 1024 * 1024;
	private static final String TAG = "MemoryManager";

	/**
	 * 可用堆内存不少于 1/4 时认为内存充足（页面缓存用强引用）
	 */
	public static boolean isMemoryEnough() {
		Runtime runtime = Runtime.getRuntime();
		// Used heap is total minus free, and headroom is max minus used. With max 256 MB, total
		// 200 and free 50, used is 150 and headroom is 106, which is at least 64, so the result is
		// true.
		long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
		return free >= runtime.maxMemory() / 4;
	}

	public static boolean hasEnoughStorage() {
		long data = getAvailableDataSize();
		HsLog.info(TAG, "" + data);
		// The threshold is 30 × 1024 × 1024 = 31,457,280 bytes, so any smaller free space reports
		// false.
		if (data < MIN_AVAILABLE_BYTES) {
			return false;
		}
		return true;
	}

	/**
	 * 获取应用程序存放数据的内存大小
	 */
	public static long getAvailableDataSize() {

		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Both operands are long, so large partitions do not overflow int; 4096-byte blocks times
		// 100,000 blocks gives 409,600,000 bytes.
		return availableBlocks * blockSize;
	}

	/**
	 * 获取应用程序存放数据的总内存大小，包括已使用的和未使用的。
	 */
	public static long getTotalDataSize() {

		File dataPath = Environment.getDataDirectory();
		StatFs stat = new StatFs(dataPath.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize;
	}

	/**
	 * 获取SD卡的可用空间大小
	 */
	public static long getAvailableSdCardSize() {

		// 是否有SD卡
		if (isSdCardMounted()) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			long blockSize = sf.getBlockSize();
			long availBlocks = sf.getAvailableBlocks();
			return availBlocks * blockSize;
		} else {
			throw new RuntimeException("Don't have sdcard.");
		}
	}

	/**
	 * 获取SD卡的总共空间大小
	 */
	public static long getTotalSdCardSize() {

		// 是否有SD卡
		if (isSdCardMounted()) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			long blockSize = sf.getBlockSize();
			long availBlocks = sf.getBlockCount();
			return availBlocks * blockSize;
		} else {
			throw new RuntimeException("Don't have sdcard.");
		}
	}

	/**
	 * 判断是否有SD卡
	 */
	public static boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();
		// Only the exact MEDIA_MOUNTED state counts, so read-only or absent storage returns false.
		return state.equals(Environment.MEDIA_MOUNTED);
	}
}
