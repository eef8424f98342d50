/*
 * Wraps function 654, the layer information query. The byte-array constructor turns each reply row
 * into a LayerInfo, using the marker as id, the marker name, the code count as level and the
 * market list as steps. It then publishes those LayerInfo objects in a static map keyed by marker
 * name, which getLayerInfos returns.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.macs.bean.LayerInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 类MacsLayerInfoPacket.java的实现描述：查询层级信息
 * 
 */
public class MacsLayerInfoPacket extends MacsCommBiz {
	// 查询层级信息
	public static final int LAYER_INFO_PACKET_ID = 654;
	private static Map<String, LayerInfo> layerInfos;

	public MacsLayerInfoPacket(byte[] buff) {
		super(buff);
		setFunctionId(LAYER_INFO_PACKET_ID);
		
		// 遍历结果集，按层级名称缓存层级信息到静态成员
		reset();
		Map<String, LayerInfo> layerInfos = new LinkedHashMap<String, LayerInfo>();
		while (moveToNext()) {
			LayerInfo layerInfo = new LayerInfo();
			String markerName = this.getMarkerName();
			layerInfo.setLayerId(this.getMarker());
			layerInfo.setLayerName(markerName);
			layerInfo.setLayerLevel(this.getCodeNum());
			layerInfo.setLayerSteps(this.getMarkets());
			layerInfos.put(markerName, layerInfo);
		}
		// Assigned after the loop, so the static map is replaced whole; a later row with a
		// duplicate name overwrites the earlier entry.
		MacsLayerInfoPacket.layerInfos = layerInfos;
	}

	/**
	 * 以功能号初始化请求数据包
	 */
	public MacsLayerInfoPacket() {
		super(LAYER_INFO_PACKET_ID);
	}

	/**
	 * 层级ID
	 * 
	 * @return
	 */
	public long getMarker() {
		if (dataset != null) {
			return dataset.getLong("marker");
		}
		return 0;
	}

	public String getMarkerName() {
		if (dataset != null) {
			return dataset.getString("marker_name");
		}
		return "";
	}

	public int getCodeNum() {
		if (dataset != null) {
			return dataset.getInt("code_num");
		}
		return 0;
	}

	public List<Short> getMarkets() {
		String content = null;
		if (dataset != null) {
			content = dataset.getString("markets");
		}
		// For "1,2,17" this yields [1, 2, 17]; null or empty content gives null, and a part that
		// is not a short makes Short.parseShort throw.
		if (null != content && content.length() > 0) {
			String[] markets = content.split(",");
			List<Short> marketList = new ArrayList<Short>();
			for (String marketstr : markets) {
				marketList.add(Short.parseShort(marketstr));
			}
			return marketList;
		}
		return null;
	}

	public static Map<String, LayerInfo> getLayerInfos() {
		return MacsLayerInfoPacket.layerInfos;
	}
}
