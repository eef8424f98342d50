/*
 * Tag keys and code values for event packets, kept as interface constants: Strings act as tag keys
 * or field-level result codes, ints as error categories or error IDs. Many names share one
 * literal. TAG_40_1 and TAG_40_2 are both "40", and TAG_0_4, TAG_0_5, TAG_0_6 and several others
 * are all "0". So a value on its own cannot say which constant produced it, and its meaning comes
 * only from the tag or group it is checked against. Any new constant that reuses a literal will
 * match every existing constant with that literal.
 */
package com.wellebex.armo.t2sdk.interfaces.share.event;

/**
 * 事件Tag定义
 */
public interface EventTagdef {
	/**
	 * 事件类型
	 */
	final String TAG_40_1 = "40";
	
	/**
	 * Tag级别
	 */
	final String TAG_41_1 = "41";
	
	/**
	 * 包类型名
	 */
	final String TAG_42_1 = "42";
	
	/**
	 * 包名版本
	 */
	final String TAG_43_1 = "43";
	
	/**
	 * 包名日期
	 */
	final String TAG_44_1 = "44";
	
	/**
	 * 包内容数据长度
	 */
	final String TAG_59_1 = "59";
	
  /**
   * 错误类型
   */
  final String TAG_6_1 = "6";
  
  /**
   * 错误信息
   */
  final String TAG_7_1 = "7";
  
  /**
   * 包结构错误码
   */
  final String TAG_0_1 = "0";
  
  /**
   * 包结构错误信息
   */
  final String TAG_MINUS1_1 = "-1";
  
  /**
   * 包结构事件Id
   */
  final String TAG_1_1 = "1";
  
  /**
   * 包结构Tag级别
   */
  final String TAG_8_1 = "8";
  
  /**
   * 包结构Tag名称
   */
  final String TAG_9_1 = "9";
  
  /**
   * 功能号只读属性
   */
  final int TAG_6_2 = 6;
  
  /**
   * 无错误
   */
  final int TAG_0_2 = 0;
  
  /**
   * 错误号属性名字
   */
  final int TAG_1_2 = 1;
  
  /**
   * 发生错误时的类型属性名字
   */
  final int TAG_2_1 = 2;
  
  /**
   * 事件对应项错误属性名字
   */
  final int TAG_3_1 = 3;
  
  /**
   * 事件对应Tag属性名字
   */
  final int TAG_4_1 = 4;
  
  /**
   * 事件事项值属性名字
   */
  final int TAG_5_1 = 5;
	
	/** 是否带包描述 */
	final String TAG_10_1 = "10";
	
	/** 错误信息描述常量 */
	final String TAG_11_1 = "11";
	
	/** 是否带错误信息 */
	final String TAG_12_1 = "12";
	
	/** 签名错误 */
	final String TAG_13_1 = "13";
	
	/** 异常处理 */
	final String TAG_14_1 = "14";
	
	/**
	 * 版本号描述
	 */
	final String TAG_15_1 = "15";
	
	/** 功能号 */
	final String TAG_100_1 = "100";
	
	/** 错误类型 */
	final String TAG_31_1 = "31";
	
	/** 字段类型 */
	final String TAG_32_1 = "32";
	
	/** 包名内错误 */
	final int TAG_0_3 = 0;
	
	/** 包内 */
	final int TAG_1_3 = 1;
	
	/** Tag */
	final int TAG_2_2 = 2;
	
	/** 事件 */
	final int TAG_3_2 = 3;
    
    /** 事项状态  */
	final String TAG_33_1 = "33";
	
    /** 结果集 */
	final String TAG_34_1 = "34";
	
    /** 请求数据 */
	final String TAG_35_1 = "35";
	
    /** 确认数据 */
	final String TAG_36_1 = "36";
	
    /** 响应数据 */
	final String TAG_37_1 = "37";
	
    /** 推送数据 */
	final String TAG_38_1 = "38";
	
    /** 热键数据 */
	final String TAG_39_1 = "39";
	
	/** 事规类型  */
	final String TAG_40_2 = "40";
	
    /** 事规Tag级别 */
	final String TAG_41_2 = "41";
	
    /** 事规包类型名 */
	final String TAG_42_2 = "42";
	
    /** 事规包名版本 */
	final String TAG_43_2 = "43";
	
    /** 事规包名日期 */
	final String TAG_44_2 = "44";
	
    /** 事规包内容数据长度 */
	final String TAG_45_1 = "45";
	
    /** 事规包内容数据 */
	final String TAG_46_1 = "46";
	
	/** 事规版本号 */
	final String TAG_50_1 = "50";
	
    /** 事规响应数据 */
	final String TAG_51_1 = "51";
	
    /** 事规推送数据 */
	final String TAG_52_1 = "52";
	
    /** 事规版本信息 */
	final String TAG_53_1 = "53";
	
    /** 事规基本属性 */
	final String TAG_54_1 = "54";
	
    /** 事规扩展属性 */
	final String TAG_55_1 = "55";
	
    /** 事件版本号 */
	final String TAG_16_1 = "16";
	
	/** SO版本号 */
	final String TAG_47_1 = "47";
	
    /** SO执行类型 */
	final String TAG_48_1 = "48";
	
    /** SO类型 */
	final String TAG_49_1 = "49";
	
    /** SO类型 */
	final String TAG_56_1 = "56";
	
    /** 上行分区，下行分区  */
	final String TAG_17_1 = "17";
	
    /** 上行分区，下行分区  */
	final String TAG_18_1 = "18";
	
    /**
     * Unlabelled "0", "1" and "2". Only their placement right after TAG_17_1 and TAG_18_1 groups
     * them; nothing in the code links them to those tags.
     */
    final String TAG_0_4 = "0";
	
    final String TAG_1_4 = "1";
	
    final String TAG_2_3 = "2";
	
    /** 上行压缩标识  */
	final String TAG_19_1 = "19";
	
    /** 下行压缩标识  */
	final String TAG_20_1 = "20";
	
	/**
	 * 上行压缩标示
	 */
	final String TAG_21_1 = "21";
	
	/**
	 * 下行压缩标示
	 */
	final String TAG_22_1 = "22";
	
	/**
	 * 加密当前包
	 */
	final String TAG_23_1 = "23";
	
	/**
	 * Unlabelled "0" and "1", placed after the encrypt-current-packet tag TAG_23_1. They are equal
	 * in value to every other "0" and "1" constant here.
	 */
	final String TAG_0_5 = "0";
	
	final String TAG_1_5 = "1";
	
	/**
	 * 缺省输出属性
	 */
	final String TAG_24_1 = "24";
	
	/**
	 * 数据集属性
	 */
	final String TAG_25_1 = "25";
	
	/**
	 * 字段属性
	 */
	final String TAG_26_1 = "26";
	
	/**
	 * 继承
	 */
	final String TAG_27_1 = "27";
	
	/**
	 * Another unlabelled "0"/"1" pair, this time after the inheritance tag TAG_27_1.
	 */
	final String TAG_0_6 = "0";
	
	final String TAG_1_6 = "1";
	
	/**
	 * 本地周期
	 */
	final String TAG_28_1 = "28";
	
	/**
	 * 流控指标
	 */
	final String TAG_29_1 = "29";
	
	/**
	 * 周期大小
	 */
	final String TAG_30_1 = "30";
	
	
	/**
	 * 名字太长
	 */
	final String TAG_199_1 = "199";
	
	/**
	 * 错误类型字段值不合法
	 */
	final String TAG_59_2 = "59";
	
    ////////////////////////////数据集部分信息描述//////////////////////////////
	
    /**
     * 分区应答码
     */
	final String TAG_70_1 = "70";
	
	/**
	 * 错误id
	 */
	final int TAG_5_2    = 5;
	
    /**
     * Error categories 0 through 4, as the trailing comments give them. The same ints appear again
     * in the operator error IDs below, so a bare int cannot tell a category from an operator
     * error.
     */
    final int TAG_0_7 = 0;   // 无错误
    final int TAG_1_7 = 1;   // 事件错误
    final int TAG_2_4 = 2;   // 操作符错误
    final int TAG_3_3 = 3;   // 数据集错误
    final int TAG_4_2 = 4;   // 数据包错误
    
    /**
     * 错误码
     */
	final String TAG_71_1 = "71";
	
	/**
	 * 错误id
	 */
	final int TAG_5_3     = 5;
	
	/**
	 * 错误信息
	 */
	final String TAG_72_1 = "72";
	
	/**
	 * 流水号
	 */
	final String TAG_73_1 = "73";
	
	/**
	 * 原始序号
	 */
	final String TAG_74_1 = "74";
	
	/**
	 * TAG键值连接符
	 */
	final String TAG_75_1 = "75";
	
	/**
	 * Unlabelled "1" and "2", following the key-value connector tag TAG_75_1.
	 */
	final String TAG_1_8  = "1";
	
	final String TAG_2_5  = "2";
	
	/**
	 * 需要的服务器同步个数
	 */
	final String TAG_60_1 = "60";

	/**
	 * 需要的服务器同步个数
	 */
	final String TAG_69_1 = "69";
	
	/**
	 * 缺省数据集索引
	 */
	final String TAG_70_2 = "70";
	
	/**
	 * 请求序列号
	 */
	final String TAG_84_1 = "84";
	
    ////////////////////////////操作符部分信息描述//////////////////////////////
    /**
     * 操作符名
     */
	final String TAG_100_2 = "100";
	
	/**
	 * 错误id
	 */
	final int TAG_6_3    = 6;
	
	/**
	 * Operator error IDs 0 through 5. TAG_6_3 just above holds 6, which is one past the highest ID
	 * in this run.
	 */
	final int TAG_0_8 = 0;   // 操作符名错误
	final int TAG_1_9 = 1;   // 参数值个数错误
	final int TAG_2_6 = 2;   // 参数类型错误
	final int TAG_3_4 = 3;   // 参数MAX值错误
	final int TAG_4_3 = 4;   // 参数MIn值错误
	final int TAG_5_4 = 5;   // 参数值错误
	
    /////////////////////////数据集及字段的信息描述/////////////////////////////
    /**
     * 错误信息
     */
	final String TAG_101_1 = "101";
	
	/**
	 * Each error tag from TAG_101_1 to TAG_104_1 is followed by its own "0" meaning no error. All
	 * of those "0" constants are equal, so any one of them matches a zero read under any of these
	 * tags.
	 */
	final String TAG_0_9 = "0";	  // 没错误

	final String TAG_1_10 = "1";	// 字段错误信息
	
	final String TAG_2_7 = "2";	  // 错误位置
	
	/**
     * 错误信息
     */
	final String TAG_102_1 = "102";
	
	final String TAG_0_10 = "0";	    // 没错误
	
	final String TAG_1_11 = "1";	    // 字段类型不一致
	
	/**
     * 错误信息
     */
	final String TAG_103_1 = "103";
	
	final String TAG_0_11 = "0";	    // 没错误
	
	final String TAG_1_12 = "1";	    // 数据集中字段不存在
	
	/**
     * 错误信息
     */
	final String TAG_104_1 = "104";
	
	final String TAG_0_12 = "0";	   // 没错误
	
	final String TAG_1_13 = "1";	   // 字段值不存在
	
	/**
     * 错误信息
     */
	final String TAG_106_1 = "106";
	
	/**
     * 错误位置
     */
	final String TAG_58_1 = "58";
	
	/**
     * 字段名
     */
	final String TAG_57_1 = "57";
	
	/**
	 * TAG_1_14 ("field exists") and TAG_1_15 ("dataset") are both "1", so only the surrounding tag
	 * tells them apart.
	 */
	final String TAG_0_13 = "0";	// 没错误
	
	final String TAG_1_14 = "1";	// 字段存在
	
	final String TAG_1_15 = "1";	// 数据集
	
	final String TAG_2_8 = "2";	    // 事件属性
	
	final String TAG_3_5 = "3";	    // 操作符块
	
	/**
	 * Field error codes "0" through "5" line up one to one with the operator error IDs 0 through 5
	 * above. Here they are Strings rather than ints.
	 */
	final String TAG_0_14 = "0";	// 没错误
	
	final String TAG_1_16 = "1";	// 字段个数错误
	
	final String TAG_2_9 = "2";	    // 字段类型错误
	
	final String TAG_3_6 = "3";	    // 字段最大值错误
	
	final String TAG_4_4 = "4";	    // 字段最小值错误
	
	final String TAG_5_5 = "5";	    // 字段值错误
	
    /////////////////////////数据包的信息描述/////////////////////////////
	final String TAG_2_10 = "2";	  // 数据包格式错误
	
	/**
	 * Packet error codes begin at "2" (TAG_2_10), so this block has no "0" or "1" of its own.
	 */
	final String TAG_3_7 = "3";	      // 数据包长度错误
	
	final String TAG_4_5 = "4";	      // 数据包版本不支持
	
    /**
     * Unlabelled strings "6" through "33" carry the same literals as tag keys such as TAG_6_1
     * ("6") and TAG_31_1 ("31"), so equals cannot tell one from the other.
     */
    final String TAG_6_4 = "6";
    
    final String TAG_7_2 = "7";
    
    final String TAG_8_2 = "8";
    
    final String TAG_9_2 = "9";
	
	final String TAG_10_2 = "10";
	
	final String TAG_20_2 = "20";
	
	final String TAG_21_2 = "21";
	
	final String TAG_22_2 = "22";
	
	final String TAG_30_2 = "30";
	
	final String TAG_31_2 = "31";
	
	final String TAG_32_2 = "32";
	
	final String TAG_33_2 = "33";
}
