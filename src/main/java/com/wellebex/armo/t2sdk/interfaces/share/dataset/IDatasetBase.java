/*
 * Mode accessor inherited by the reader interfaces; MODE_0 and MODE_1 are the two declared values.
 */
package com.wellebex.armo.t2sdk.interfaces.share.dataset;

public interface IDatasetBase {

    public static final int MODE_0 = 0;

    public static final int MODE_1 = 1;

    /**
     * 获得数据集的模式信息
     * 
     * @return
     */
    int getMode();

    /**
     * 设置数据集的模式信息
     * 
     * @param mode
     */
    void setMode(int mode);

}
