/*
 * Enforces a length limit and a character class on editable text. beforeTextChanged snapshots the
 * old text, and onTextChanged records whether the edit was a pure insertion. afterTextChanged
 * first cuts the text to maxLength and reports the first surplus character. It then validates the
 * whole text against inputType and restores the snapshot if the check fails. Finally it passes the
 * resulting text to the size listener.
 */
package com.wellebex.business.utils.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 限制TextView的字符个数和字符类型, 字符超过最大限制时回调超过的多余字符
 * <p>
 * 
 */
public class TextViewWatcher implements TextWatcher {
	// 是否正在自己设置值，避免递归循环
	private boolean selfChanging;
	private TextSizeListener sizeListener;
	private TextCodeListener codeListener;

	// 最大限制字符个数
	private int maxLength = -1;
	// 限制输入的字符类型
	private int inputType;
	// 输入了回车后获得焦点的控件
	private View nextFocusView;
	// 变化发生的游标，用于限制英文数字和字母
	private int changedIndex = -1;
	/**
	 * Snapshot of the whole text taken before each edit, used to undo an insertion that breaks the
	 * character-type rule.
	 */
	private CharSequence previousText;

	/**
	 * 只允许数字
	 */
	public static final int TYPE_DIGITS = 1;

	public static final int TYPE_LETTERS = 2;

	public static final int TYPE_DIGITS_LETTERS = 3;

	public static final int TYPE_DECIMAL = 4;
	/**
	 * 不是英文数字，不限字符类型
	 */
	public static final int TYPE_OTHER = 10;

	public static final int UNSET = -1;

	/**
	 * Passing UNSET as maxLength turns off truncation, and TYPE_OTHER or any unknown type turns
	 * off character checks.
	 */
	public TextViewWatcher(int inputType, int maxLength) {
		this.maxLength = maxLength;
		this.inputType = inputType;
	}

	public TextViewWatcher(int inputType, int maxLength, View nextFocusOnEntered) {
		this.maxLength = maxLength;
		this.inputType = inputType;
		this.nextFocusView = nextFocusOnEntered;
	}

	public void setCodeListener(TextCodeListener listener) {
		this.codeListener = listener;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Set while this method rewrites the text itself, so the nested callbacks caused by clear
		// and append return at once.
		if (selfChanging) {
			return;
		}
		CharSequence overflow = null;
		if (maxLength != UNSET && s.length() > maxLength) {
			// 截取指定长度，保留第一个多余字符用于回调
			CharSequence fitChars = s.subSequence(0, maxLength);
			// Example: with maxLength 5, pasting to give "abcdefg" keeps "abcde" and reports only
			// "f" as overflow; "g" is dropped silently.
			overflow = s.subSequence(maxLength, maxLength + 1);
			selfChanging = true;
			s.clear();
			s.append(fitChars);
			selfChanging = false;
		}

		if (codeListener != null && overflow != null) {
			codeListener.onOverflow(overflow);
		}

		// changedIndex is set only by a pure insertion, so deletions and replacements skip the
		// type check.
		if (changedIndex != -1) {
			boolean strict = false;
			switch (inputType) {
			case TYPE_DECIMAL:
				// A trailing 'd' or 'f' is rejected separately because Double.parseDouble accepts
				// such suffixes, for example "1d".
				if (s.length() > 0 && s.charAt(s.length() - 1) == 'd' || s
						.charAt(s.length() - 1) == 'f') {
					strict = true;
					break;
				}
				// The whole text must parse as a double, so a non-numeric string fails the check.
				try {
					Double.parseDouble(s.toString());
				} catch (NumberFormatException e) {
					strict = true;
				}
				break;
			case TYPE_DIGITS:
				// Every character must be an ASCII digit from '0' to '9'; one bad character marks
				// the text for restoring.
				for (int i = 0; i < s.length(); ++i) {
					char c = s.charAt(i);
					if (c < 0x30 || c > 0x39) {
						strict = true;
						break;
					}
				}
				break;
			case TYPE_LETTERS:
				for (int i = 0; i < s.length(); ++i) {
					char c = s.charAt(i);
					if (((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))) {
						continue;
					}
					strict = true;
					break;
				}
				break;
			case TYPE_DIGITS_LETTERS:
				for (int i = 0; i < s.length(); ++i) {
					char c = s.charAt(i);
					if (((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))
							|| (c >= 0x30 && c <= 0x39)) {
						continue;
					}
					strict = true;
					break;
				}
				break;
			default:
				break;
			}
			// Unlike the truncation above, this restore runs with selfChanging false, so clear and
			// append re-enter the watcher callbacks. The reset below then clears changedIndex
			// again.
			if (strict) {
				// 恢复以前输入，不添加字符
				CharSequence replace = previousText;
				s.clear();
				s.append(replace);
			}
			changedIndex = -1;
		}

		// The listener receives the final text after any truncation or restore.
		if (sizeListener != null) {
			sizeListener.onTextUpdated(s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (selfChanging) {
			return;
		}
		// The snapshot is kept as a subSequence of the whole text rather than as a reference to s
		// itself.
		previousText = s.subSequence(0, s.length());
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// before == 0 means characters were only inserted at start, not removed or replaced.
		if (before == 0) {

			if (s.length() == 0) {
				return;
			}

			changedIndex = start;
			// 输入回车后，将焦点移动到下一个控件
			if (s.subSequence(start, start + 1).toString().getBytes()[0] == '\n') {
				if (nextFocusView != null) {
					nextFocusView.requestFocus();
				}
			}
		} else {
			// Any edit that removes characters clears changedIndex, so afterTextChanged performs
			// no type check for it.
			changedIndex = -1;
		}
	}

	public void setSizeListener(TextSizeListener listener) {
		this.sizeListener = listener;
	}
}
