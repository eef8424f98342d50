package com.wellebex.armo.t2sdk.interfaces.share.event;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasets;

import java.io.UnsupportedEncodingException;

/**
 * 事件接口，定义了事件的基本属性和行为
 */
public interface IEvent {
  /**
   * 添加数据集
   * @param datasets
   */
  void setDatasets(IDatasets datasets);

  /**
   * 将数据集对象从事件中剥离
   * @return IDatasets
   */
  IDatasets getDatasets();

  /**
   * 获得包长
   * @return int
   */
  int getDataLength();

  /**
   * 设置事件类型
   * @param eventType 事件类型
   */
  void setEventType(int eventType);

  /**
   * 获得事件类型
   * @return int
   */
  int getEventType();

  /**
   * 获得事件名
   * @return String
   */
  String getEventName();

  /**
   * 判断字段是否存在
   * @param fieldName 字段名
   * @return boolean
   */
  boolean hasField(String fieldName);

  /**
   * 获得事件中所有的字段名
   * @return String[]
   */
  String[] getFieldNames();

  /**
   * 删除字段
   * @param fieldName 删除一字段
   */
  void removeField(String fieldName);

  /**
   * 获得对应该事件要传出的事项说明
   * @return String
   */
  String getDescription();

  /**
   * 获得该事件的源地址
   * @return String
   */
  String getSourceAddress();
  
  /**
   * 为事件添加自定义字段
   * @param name 字段名
   * @param field 字段值为Java对象
   */
  void setObjectField(String name, Object field);

  /**
   * 通过字段名获得对应字段值
   * @param name 字段名
   * @return Object 返回Java对象
   */
  <T> T getObjectField(String name);

  /**
   * 为事件添加自定义字段
   * @param name 字段名
   * @param field 字段值为int型
   */
  void setIntField(String name, int field);

  /**
   * 通过字段名获取字段值
   * @param name 字段名
   * @return int 返回int型
   */
  int getIntField(String name);

  /**
   *  为事件添加自定义字段
   * @param name 字段名
   * @param field 字段值为String型
   */  
  void setStringField(String name, String field);

  /**
   *  通过字段名获取字段值
   * @param name 字段名
   * @return String 返回String型
   */
  String getStringField(String name);

  /**
   * 
   * 通过字段名获取其对应的数组字段值
   * @param name 字段名
   * @return 返回String[] 型值
   */
  String[] getStringArrayField(String name);

  /**
   * 为事件添加自定义数组字段
   * @param name 字段名
   * @param field 字段值为字符串数组类型
   */
  void setStringArrayField(String name, String[] field);

  /**
   *  为事件添加自定义字段
   * @param name 字段名
   * @param field 字段值为long型
   */
  void setLongField(String name, long field);

  /**
   *  通过字段名获取字段值
   * @param name 字段名
   * @return long 返回long型
   */
  long getLongField(String name);

  /**
   * 通过字段名获取其对应的字段值
   * @param name 字段名
   * @return 返回char型值
   */  
  char getCharField(String name);

  /**
   *  为事件添加自定义字段
   * @param name 字段名
   * @param field 字段值为byte型
   */
  void setBytesField(String name, byte[] field);

  /**
   * 获取其对应的字段值
   * @param name 字段名
   * @return 返回byte[] 型值
   */  
  byte[] getBytesField(String name);

  /**
   * 重置字段
   * @param fieldName 字段名
   */
  void resetField(String fieldName);

  /**
   * 清空字段
   * @param fieldName 字段名
   */
  void clearStringField(String fieldName);

  /**
   * 设置事件的操作码 //分区,集群//
   * @param code
   */
   void setOptionCode(int code);
  /**
   * 获得该事件的状态
   * @return int
   */
   int getStatus();
  
  /**
   * 获取该事件请求序列号
   * @return 请求序列号
   */
   int getFrameID();

  /**
   * 将事件转化为二进制数据流
   * @return byte[]
   */
  byte[] toBytes() throws Exception;
  
  /**
   * 将事件对象解析为二进制数据流
   * @param datas 被解析的二进制数据流
   * @param version 解析所需版本号
   */
  void parseFromBytes(byte[] datas, int version) throws UnsupportedEncodingException;

  /**
   *
   * @return boolean
   */
  boolean isValid();
  
  /**
   * Stores a string value under a numeric key.
   */
  void putStringByLong(long key, String value);
  
  /**
   * Returns the field name recorded for the given field type.
   */
  String getFieldName(int fieldType);
  
  void setBooleanFlag(boolean flag);
  
  String getFormat();
  
  /**
   * Makes alias refer to the existing field field_name.
   */
  void setFieldAlias(String alias, String field_name);
}
