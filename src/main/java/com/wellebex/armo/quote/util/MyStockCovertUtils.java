/*
 * Joins codes as codeType-code pairs such as "4352-600570,", each ending with a comma; a null list
 * gives "", and a null element throws NullPointerException.
 */
package com.wellebex.armo.quote.util;

import com.wellebex.armo.quote.CodeInfo;

import java.util.List;

/**
 * 自选股转换工具类
 *
 */
public class MyStockCovertUtils {
	/**
	 * 转换为codeType的字符串格式
	 * 如:4352-600570,4352-000001
	 */
	public static String toCodeTypeString(List<CodeInfo> codes) {
		StringBuffer cc = new StringBuffer();
		if (codes != null) {
			for(CodeInfo ci : codes){
				cc.append(ci.getCodeType()).append("-").append(ci.getCode()).append(",");
			}
		}
		return cc.toString();
	}
}
