/*
 * Loads a list of short and int pairs from the app-private file initcrc.cfg. The file holds a
 * little-endian int count followed by that many entries of a short and an int, 6 bytes each, so 2
 * entries need 4 + 12 = 16 bytes. Each pair becomes a map under the keys type and date, and any
 * exception yields null.
 */
package com.wellebex.armo.sdk.common.busi.quote.utils;

import android.content.Context;

import com.wellebex.armo.t2sdk.common.share.util.ByteArrayUtil;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitDataUtil {
	public static List<Map<String, Integer>> loadCrcList(Context context) {
		try {
			FileInputStream fileInputStream = context.openFileInput("initcrc.cfg");
			List<Map<String, Integer>> list = new ArrayList<Map<String, Integer>>();
			int pos = 0;
			// The whole file is read into a buffer sized by available() in a single read call. A
			// count of zero or less gives an empty list.
			byte[] buf = new byte[fileInputStream.available()];
			fileInputStream.read(buf);
			int nSize = ByteArrayUtil.readIntLE(buf, pos);
			pos += ByteArrayUtil.SIZEOFINT;
			for (int i = 0; i < nSize; i++) {
				int cat = ByteArrayUtil.readShortLE(buf, pos);
				pos += ByteArrayUtil.SIZEOFSHORT;
				int crc = ByteArrayUtil.readIntLE(buf, pos);
				pos += ByteArrayUtil.SIZEOFINT;
				Map<String, Integer> unit = new HashMap<String, Integer>();
				unit.put("type", cat);
				unit.put("date", crc);
				list.add(unit);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
