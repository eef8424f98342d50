/*
 * Checked exception for session handling errors, with the same message and cause constructors as
 * Exception.
 */
package com.wellebex.message;

/**
 * 会话处理异常
 */
public class HsSessionException extends Exception {
	private static final long serialVersionUID = 7505421846766833332L;

	public HsSessionException() {
		super();
	}

	public HsSessionException(String message, Throwable cause) {
		super(message, cause);
	}

	public HsSessionException(String message) {
		super(message);
	}

	public HsSessionException(Throwable cause) {
		super(cause);
	}
}
