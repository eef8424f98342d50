/*
 * Single dataset contract that merges column metadata, cursor-based reading and writing, and the
 * type codes into one interface. On top of these it adds a dataset name, the current row index, a
 * row limit and export to a JSONObject.
 */
package com.wellebex.armo.t2sdk.interfaces.share.dataset;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.reader.IResultSetReader;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.writer.IResultSetWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据集接口
 * 
 */
public interface IDataset extends DatasetColumnType, IDatasetMetaData, IResultSetReader, IResultSetWriter {

    /**
     * Both name constants are plain strings; compare them with equals against what getDatasetName
     * returns.
     */
    final static String DEFAULT_DATASET_NAME = "PLATFORM_DEFAULT_DATASET_NAME";

    /**
     * 服务端传会来的请求参数信息，datasetname为PARAMETER_DATASET_NAME
     */
    final static String PARAMETER_DATASET_NAME = "PLATFORM_PARAMETER_DATASET_NAME";

    /**
     * 获取数据集名称
     * 
     * @return String
     */
    public String getDatasetName();

    /**
     * 设置数据集名称
     * 
     * @param name
     */
    public void addColumn(String name);

    /**
     * 获取数据集所在序列号
     * 
     * @return int
     */
    public int getCurrentRowIndex();

    /**
     * 设置数据集所在序列号
     * 
     * @param idx
     */
    public void setRowLimit(int idx);

    /**
     * 转换为JSON对象
     * 
     * @return JSONObject
     * @throws JSONException
     */
    public JSONObject toJson() throws JSONException;

}
