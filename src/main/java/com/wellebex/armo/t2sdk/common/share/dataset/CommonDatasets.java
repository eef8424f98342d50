/*
 * Keeps a set of datasets addressable by name and by position: a HashMap holds the datasets, and a
 * parallel list holds their names in position order. Index lookups go through the name list, and
 * out-of-range indexes give null rather than throwing. A dataset with a null name is the default
 * dataset and is always inserted at position 0.
 */
package com.wellebex.armo.t2sdk.common.share.dataset;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasets;
import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <pre>
 * 数据集集合的缺省实现。它可以用来实现用户自己的数据也合的实现。提供了按名称操作数据集DATASET的方法
 * </pre>
 */
public class CommonDatasets implements IDatasets {
    
    /**
     * 存放名称DATASET的键值对
     */
    private Map<String, IDataset> datasetsByName;
    
    /**
     * 存放名称的List
     */
    private List<String> names;

    /**
     * 客户工使用此类时，请使用IDatasets接口
     */
    public CommonDatasets() {
        super();
        datasetsByName = new HashMap<String, IDataset>();
        this.names = new ArrayList<String>();
    }

    @Override
    public IDataset getDataset(String name) {
        return datasetsByName.get(name);
    }

    @Override
    public IDataset getDataset(int index) {
        IDataset dataSet = null;
        // 如果index的值小于0或者是超过了最大可以容纳DataSet的个数，就退出
        if ((index < 0) || (index >= this.names.size())) {
            return null;
        }
        String key = this.names.get(index);
        // 获得该条记录
        dataSet = this.datasetsByName.get(key);
        return dataSet;
    }

    @Override
    public int getDatasetCount() {
        return this.names.size();
    }

    @Override
    public String getDatasetName(int index) {
        if (index < 0 || index >= this.names.size()) {
            return null;
        }
        return this.names.get(index);
    }

    @Override
    public void addDataset(IDataset dataSet) {
        if (dataSet == null) {
            throw new DatasetRuntimeException("2", "input dataset is null");
        }
        String name = dataSet.getDatasetName();
        // At most one default dataset is allowed. It is refused only when position 0 already holds
        // a null-named dataset, which is where each default one is put. Example: after adding A
        // and B, a default dataset makes the order [null, A, B].
        if (name == (String) null) {
            if ((this.getDatasetCount()) > 0) {
                if ((this.getDataset(0).getDatasetName()) == (String) null) {
                    throw new DatasetRuntimeException("8", "duplicate default dataset");
                }
            }
            this.names.add(0, (String) null);
            this.datasetsByName.put((String) null, dataSet);
        } else {
            // A repeated name keeps its first position in the list while the map entry is replaced
            // by the new dataset, so the count does not grow.
            if (this.names.indexOf(name) == -1) {
                this.names.add(name);
            }
            dataSet.setDatasetName(name);
            this.datasetsByName.put(name, dataSet);
        }

    }

    @Override
    public void clear() {
        datasetsByName.clear();
        names.clear();
    }

}
