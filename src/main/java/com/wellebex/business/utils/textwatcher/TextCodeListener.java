package com.wellebex.business.utils.textwatcher;

/**
 * <pre>
 * 功能说明：
 * 
 *    字符超过最大限制回显时回调，多余字符
 * </pre>
 */
public interface TextCodeListener {

	/**
	 * 当字符超过长度限制后回显该方法被调用
	 * 
	 * @param overflow
	 *            刚输入的导致字符超过限制的文字
	 */
	 void onOverflow(CharSequence overflow);
}
