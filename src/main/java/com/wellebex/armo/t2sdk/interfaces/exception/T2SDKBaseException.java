/*
 * Checked exception holding an error number and a stored message, where getMessage always prefixes
 * "[errorNo] ". Most constructors pass the text through ErrorFormatter, so the stored message also
 * begins with the number: ("E1","bad") stores "E1 bad" and reports "[E1] E1 bad".
 */
package com.wellebex.armo.t2sdk.interfaces.exception;

public class T2SDKBaseException extends Exception implements IT2SDKBaseErrorMessage {


	protected String errorNo;
	protected String message;

	/**
	 * Leaves both fields null, so getMessage returns "[null] null" until the setters are called.
	 */
	public T2SDKBaseException() {
		super();
	}

	/**
	 * The text is stored raw, not formatted, so "oops" reports as "[0] oops".
	 */
	public T2SDKBaseException(String _message) {
		super(_message);
		this.errorNo = "0";
		this.message = _message;
	}

	public T2SDKBaseException(Throwable t, String throwableMessage) {
		super(t);
		this.errorNo = "0";
		this.message = ErrorFormatter.format(this.errorNo, throwableMessage);

	}

	public T2SDKBaseException(String errorNo, String _message) {
		super(_message);
		this.errorNo = errorNo;
		this.message = ErrorFormatter.format(this.errorNo, _message);
	}

	public T2SDKBaseException(String errorNo, String _message, Throwable t) {
		super(t);
		this.errorNo = errorNo;
		this.message = ErrorFormatter.format(this.errorNo, _message);
	}

	public T2SDKBaseException(String errorNo, Throwable t, Object... args) {
		super(t);
		this.errorNo = errorNo;
		this.message = ErrorFormatter.format(this.errorNo, args);
	}

	@Override
	public String getErrorNo() {
		return errorNo;
	}

	@Override
	public String getMessage() {
		return "[" + errorNo + "] " + message;
	}


	/**
	 * Returns the prefixed getMessage text, not the raw stored message.
	 */
	@Override
	public String getErrorMessage() {
		return getMessage();
	}

	public void setErrorNo(String errorNo) {
		this.errorNo = errorNo;
	}

	public void setErrorMessage(String errorMessage) {
		this.message = errorMessage;
	}

}
