/*
 * Unchecked counterpart of the checked base error: it holds an error number and a stored message,
 * and getMessage returns "[errorNo] " plus that message. Constructors with an explicit number
 * format the text as number, space, text, so ("E1","bad") reports "[E1] E1 bad".
 */
package com.wellebex.armo.t2sdk.interfaces.exception;

public class T2SDKBaseRuntimeException extends RuntimeException implements IT2SDKBaseErrorMessage {

    protected String errorNo;
    protected String message;

    public T2SDKBaseRuntimeException() {
        super();
    }


    public T2SDKBaseRuntimeException(String _message) {
        super(_message);
        this.errorNo = "0";
        this.message = _message;
    }

    /**
     * The cause goes to super, and the number is fixed at "0", so the given text is stored as "0
     * text".
     */
    public T2SDKBaseRuntimeException(Throwable t, String throwableMessage) {
        super(t);
        this.errorNo = "0";
        this.message = ErrorFormatter.format(this.errorNo, throwableMessage);
    }

    public T2SDKBaseRuntimeException(String errorNo, String _message) {
        super(_message);
        this.errorNo = errorNo;
        this.message = ErrorFormatter.format(this.errorNo, _message);
    }

    public T2SDKBaseRuntimeException(String errorNo, String _message, Throwable t) {
        super(t);
        this.errorNo = errorNo;
        this.message = ErrorFormatter.format(this.errorNo, _message);
    }

    /**
     * The constructor used by the thread-tagging subclass; args are concatenated after the number
     * with no separators.
     */
    public T2SDKBaseRuntimeException(String errorNo, Throwable t, Object... args) {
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
     * Returns the stored message without the bracket prefix, unlike getMessage.
     */
    @Override
    public String getErrorMessage() {
        return message;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public void setErrorMessage(String errorMessage) {
        this.message = errorMessage;
    }

}
