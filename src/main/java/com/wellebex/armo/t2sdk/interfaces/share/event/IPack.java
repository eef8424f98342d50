package com.wellebex.armo.t2sdk.interfaces.share.event;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;

/**
 * 数据包解析接口
 */
public interface IPack {
  /** 版本1 */
  public final static int        VERSION_1            = 1;
  
  /** 版本2 */
  public final static int        VERSION_2            = 2;
  
  /** 设置为1 */
  public final static char       MARK_SET             = '\1';

  /** 设置为0 */
  public final static char       MARK_CLEAR           = '\0';
  
  /**
   * 获得数据部分的总包长度
   * @return 数据包长度
   */
  int            getPackLength();
  
  /**
   * 对外部传入的数据进行本地初始解析
   * 
   * @param packData 接收远端数据部分
   * @return boolean true解析成功,false解析失败
   */
  boolean        unpack(byte[] packData);
  
  /**
   * 重新将该包组装为二进制流
   * @return byte[] 包压缩时返回加密压缩后的包流,包不压缩时返回未加密的包流
   */
  byte[]     pack();
  
  /***
   * 添加数据集对象到本对象
   * @param dataset IDataset
   */
  void addDataset(IDataset dataset);
  
  /**
   *
   * @param tag String
   */
  void setTag(String tag);
  
  /**
   * 获得事件中数据集对象的个数
   * @return int
   */
  
  int getDatasetCount();
  
  /**
   * Index runs from 0 to getDatasetCount() - 1.
   */
  IDataset getDataset(int index);
  
  /**
   * Returns the pack to an empty state before reuse.
   */
  void reset();
}
