/*
 * Checked exception for message handling errors, with the standard constructors taking a message,
 * a cause, both, or neither.
 */
package com.wellebex.message;

/**
 * 消息处理异常
 */
public class HsMessageException extends Exception {
	private static final long serialVersionUID = 4600035759389090032L;

	public HsMessageException() {
		super();
	}

	public HsMessageException(String message, Throwable cause) {
		super(message, cause);
	}

	public HsMessageException(String message) {
		super(message);
	}

	public HsMessageException(Throwable cause) {
		super(cause);
	}

}
