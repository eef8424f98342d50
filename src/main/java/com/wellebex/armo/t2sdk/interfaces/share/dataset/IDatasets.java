package com.wellebex.armo.t2sdk.interfaces.share.dataset;

import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

/**
 * 数据集的集合
 * 
 * 
 */
public interface IDatasets {

    /**
     * 数据集list集合个数，主要用于遍历
     * 
     * @return int
     */
    public int getDatasetCount();

    /**
     * 根据index获取单个数据集
     * 
     * @param index
     * @return IDataset
     */
    public IDataset getDataset(int index);

    /**
     * 获取指定名称的数据集
     * 
     * @param datasetName
     * @return IDataset
     */
    public IDataset getDataset(String datasetName);

	/**
	 * put一个数据集到现有dataset集合中
	 * 
	 * @param dataset
	 */
	public void addDataset(IDataset dataset) throws DatasetRuntimeException;

    /**
     * 根据index返回其指定的数据集的名字
     * 
     * @param index
     * @return String
     */
    public String getDatasetName(int index);

    /**
     * 清空
     */
    public void clear();

}
