/*
 * Provides a single shared factory that hands out empty datasets, each with its own copy of one
 * default attribute set.
 */
package com.wellebex.armo.t2sdk.common.share.dataset;

/**
 * 数据集工厂：按缺省属性创建空数据集。
 */
public class DatasetService
{
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final DatasetService INSTANCE = new DatasetService();

    private final DatasetAttribute defaultAttribute = new DatasetAttribute();

    private DatasetService()
    {
    }

    public static DatasetService getInstance()
    {
        return INSTANCE;
    }

    /**
     * 创建一个空数据集（无列无行），属性取缺省属性的副本，改动互不影响。
     */
    public CommonDataset createDataset()
    {
        DatasetAttribute attr = new DatasetAttribute();
        // Because the attribute is copied, changing the defaults afterwards affects only datasets
        // created later.
        attr.copyFrom(defaultAttribute);
        return new CommonDataset(attr);
    }

    public DatasetAttribute getDefaultAttribute()
    {
        // Returns the live default object, so edits made through it change the attributes of every
        // later createDataset call.
        return defaultAttribute;
    }
}
