package com.wellebex.business.utils.textwatcher;

/**
 * <pre>
 * 功能说明：
 * 
 *    文字变化处理完成后回调
 * </pre>
 */
public interface TextSizeListener {

	/**
	 * @param chars
	 *            整个输入框的全部文字
	 */
	void onTextUpdated(CharSequence chars);
}
