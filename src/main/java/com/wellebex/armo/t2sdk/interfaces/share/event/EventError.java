/*
 * Error constants for event handling: string error types, int error codes with matching
 * decimal-string forms, character-length values and numeric strings for return values. Fields
 * declared in an interface are implicitly public, static and final. So every value here can be
 * reached through EventError itself, or unqualified from any class that implements it alongside
 * what CommonError declares. The String and int forms of one code are separate constants, so code
 * that compares a parsed string against an int code must convert one side first.
 */
package com.wellebex.armo.t2sdk.interfaces.share.event;

import com.wellebex.armo.t2sdk.interfaces.error.CommonError;

/**
 * 事件错误描述
 */
public interface EventError extends CommonError {
  /**
   * 错误类型  字段值类型非法
   */
  static final String ERR_6 = "6";
  
  /**
   * 错误码  没有这个字段定义
   */
  static final int ERR_CODE_65 = 65;
  
  /**
   * 错误码  缺省错误码
   */
  static final int ERR_CODE_128 = 128;
  
  /**
   * Holds 65, the same value as ERR_CODE_65, so a comparison against either name matches the same
   * code.
   */
  static final int ERR_CODE_65_ALT = 65;
  
  /**
   * 错误码字符长度
   */
  static final int ERR_LEN_8 = 8;
  
  /**
   * 错误码字符串，表示没有这个字段定义
	*/
  static final String ERR_STR_65 = "65";
	
  /**
   * 错误码字符串，表示字段类型非法
   */
  static final String ERR_STR_66 = "66";
	
	
  /**
   * 错误码字符串，表示有重复字段定义
   */
  static final String ERR_STR_67 = "67";
	
  /**
   * 错误码字符串，表示没有这个事件定义
   */
  static final String ERR_STR_68 = "68";
	
  /**
   * 错误码字符串，表示有重复事件定义
   */
  static final String ERR_STR_69 = "69";
	
  /**
   * 错误码字符串，表示没有重复的字段定义
   */
  static final String ERR_STR_70 = "70";
	
  /**
   * 字段类型非法
   */
  static final int ERR_CODE_73 = 73;
	
  /**
   * 错误码字符长度
   */
  static final int ERR_LEN_8_ALT = 8;
	
  /**
   * 以下是错误描述代码定义
   */
  static final String ERR_STR_73 = "73";
	
  /**
   * 字段类型非法
   */
  static final String ERR_STR_74 = "74";
	
  /**
   * 字段类型非法
   */
  static final String ERR_STR_75 = "75";
	
  /**
   * 字段类型非法
   */
  static final String ERR_STR_76 = "76";
	
  /**
   * 字段类型非法
   */
  static final String ERR_STR_77 = "77";
	
  /**
   * 字段类型非法
   */
  static final String ERR_STR_78 = "78";
	
  /**
   * 操作符非法
   */
  static final int ERR_CODE_81 = 81;
	
  /**
   * 错误码字符长度
   */
  static final int ERR_LEN_16 = 16;
	
  /**
   * 以下是错误描述代码定义
   */
  static final String ERR_STR_81 = "81";
	
  /**
   * 操作符非法
   */
  static final String ERR_STR_82 = "82";
	
  /**
   * 操作符非法
   */
  static final String ERR_STR_83 = "83";
	
  /**
   * 操作符非法
   */
  static final String ERR_STR_84 = "84";
	
  /**
   * 操作符非法
   */
  static final String ERR_STR_85 = "85";
	
  /**
   * 出错类型  数据集错误
   */
  static final int ERR_CODE_97 = 97;
	
  /**
   * 错误码字符长度
   */
  static final int ERR_LEN_8_B = 8;
  
  /**
   * 数据集错误
  */
  static final String ERR_STR_97 = "97";
  
  /**
   * 数据集错误
   */
  static final String ERR_STR_98 = "98";
	
  /**
   * 数据集错误
   */
  static final String ERR_STR_99 = "99";
	
  /**
   * 数据集错误
   */
  static final String ERR_STR_100 = "100";
	
  /**
   * 数据集错误
   */
  static final String ERR_STR_101 = "101";
	
  /**
   * 数据集错误
   */
  static final String ERR_STR_102 = "102";
	
  /**
   * 数据集错误
   */
  static final String ERR_STR_103 = "103";
  
  /**
   * 数据集错误
   */
  static final String ERR_STR_1002 = "1002";
  
  /**
   * 数据集错误
   */
  static final String ERR_STR_1003 = "1003";
  
  /**
   * 数据集错误
  */
  static final String ERR_STR_1000 = "1000";
  
  /**
   * 数据集错误
  */
  static final String ERR_STR_1001 = "1001";

  
  /*
   * 以下是定义数值字符串
   */
  
  /**
   * 事件返回值
   */
  static final String ERR_NONE_0 = "0";
	
  /**
   * 错误返回值
   */
  static final String ERR_STR_MINUS1 = "-1";
	
  /**
   * 最大整数字符串
   */
  static final String ERR_MAX_INT_STR = "2147483647";
	
  /**
   * 缺省错误描述SIZE
   */
  static final int ERR_COUNT_2 = 2;
	
  /**
   * 缺省错误描述SIZE64长度
   */
  static final int ERR_SIZE_64 = 64;
	
  /**
   * Bare single-digit strings with no description. Being Strings, they must be compared with
   * equals, not ==, against values read from a packet.
   */
  static final String ERR_STR_2 = "2";
	
  static final String ERR_STR_3 = "3";
	
  static final String ERR_STR_5 = "5";
	
  static final String ERR_STR_7 = "7";
	
  static final String ERR_STR_8 = "8";
	
  static final String ERR_STR_9 = "9";
	
  /**
   * Declared after "9" rather than in numeric order, so scanning this block by position does not
   * give a sorted run of codes.
   */
  static final String ERR_STR_4 = "4";
}
