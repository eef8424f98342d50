/*
 * Runtime error that carries an error number and appends the name of the thread that built it to
 * its message, for example "E1 x - [main]".
 */
package com.wellebex.armo.t2sdk.interfaces;

import com.wellebex.armo.t2sdk.interfaces.exception.T2SDKBaseRuntimeException;

public class T2SDKRuntimeException extends T2SDKBaseRuntimeException {
	// 捕获异常时的线程名
	private String threadName = Thread.currentThread().getName();

	public T2SDKRuntimeException(String errorNo, Object... args) {
		super(errorNo, null, args);
		// The field initializer has run by the time super returns, so threadName is already set;
		// errorNo "E1" with arg "x" on thread main yields "E1 x - [main]".
		message = new StringBuffer().append(message).append(" - [").append(threadName).append("]").toString();
	}

	public T2SDKRuntimeException(Throwable t, String errorNo, Object... args) {
		super(errorNo, t, args);
		message = new StringBuffer().append(message).append(" - [").append(threadName).append("]").toString();
	}

	@Override
	public String getErrorNo() {
		return errorNo;
	}

	/**
	 * Goes through the base getMessage, so the example above comes back as "[E1] E1 x - [main]".
	 */
	public String getErrorInfo() {
		return super.getMessage();
	}

	public String getThreadName() {
		return threadName;
	}

}
