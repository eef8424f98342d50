/*
 * A plain mutable holder for one layer: its id, name, level and the list of market steps it
 * covers. It is filled and read through getters and setters, none of which check their input.
 */
package com.wellebex.armo.sdk.common.busi.macs.bean;

import java.util.List;

/**
 * 一个层级（市场分层）的描述：编号、名称、级别和包含的市场步骤。
 */
public class LayerInfo
{
	private long layerId;
	private String layerName;
	private int layerLevel;
	private List<Short> layerSteps;

	public long getLayerId()
	{
		return layerId;
	}

	public void setLayerId(long layerId)
	{
		this.layerId = layerId;
	}

	public String getLayerName()
	{
		return layerName;
	}

	public void setLayerName(String layerName)
	{
		this.layerName = layerName;
	}

	public int getLayerLevel()
	{
		return layerLevel;
	}

	public void setLayerLevel(int layerLevel)
	{
		this.layerLevel = layerLevel;
	}

	public List<Short> getLayerSteps()
	{
		return layerSteps;
	}

	/**
	 * The list is stored as passed, so later changes the caller makes to it show through
	 * getLayerSteps.
	 */
	public void setLayerSteps(List<Short> layerSteps)
	{
		this.layerSteps = layerSteps;
	}
}
