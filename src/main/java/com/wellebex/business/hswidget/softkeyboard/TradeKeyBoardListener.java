package com.wellebex.business.hswidget.softkeyboard;

import android.widget.EditText;

/**
 * 交易键盘接口
 */
public interface TradeKeyBoardListener {
	/**
	 * 确认输入内容
	 */
	void onConfirm();

	/**
	 * 取消编辑
	 */
	void onCancel();

	/**
	 * 清空编辑
	 */
	void onClear();

	/**
	 * @return 当前输入框
	 */
	EditText getInputField();

	/**
	 * @return 获取当前输入框的类型
	 */
	String[] getOptions();

	/**
	 * @return 是否合法
	 */
	boolean isValid();

	/**
	 * @return 获取当前输入框的文字
	 */
	String getInputText();

	/**
	 * 设置当前输入框是否可编辑 
	 */
	void setEditable(boolean editable);
}
