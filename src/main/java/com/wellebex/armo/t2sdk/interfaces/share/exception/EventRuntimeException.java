/*
 * Unchecked event exception that stores the name of the thread creating it and appends " - [name]"
 * to the inherited message.
 */
package com.wellebex.armo.t2sdk.interfaces.share.exception;

import com.wellebex.armo.t2sdk.interfaces.exception.T2SDKBaseRuntimeException;

/**
 * T2事件运行时异常
 */
public class EventRuntimeException extends T2SDKBaseRuntimeException {
  /**
   * Initialised after the super constructor call and before the message is extended, so each
   * constructor sees the current thread's name here.
   */
  private String threadName = Thread.currentThread().getName();
  
  public EventRuntimeException(String message, Object... i18nParams) {
    super(message, null, i18nParams);
    this.message += new StringBuffer().append(" - [").append(threadName).append("]").toString();
  }
  
  public EventRuntimeException(Throwable throwable, String message, Object... i18nParams) {
    super(message, throwable, i18nParams);
    this.message += new StringBuffer().append(" - [").append(threadName).append("]").toString();
  }
  
  /**
   * 异常编码
   */
  @Override
  public String getErrorNo() {
    // Returns the errorNo field inherited from T2SDKBaseRuntimeException, as it is.
    return errorNo;
  }
  
  /**
   * 异常内容
   */
  public String getErrorInfo() {
    return super.getMessage();
  }
  
  /**
   * 当前异常的线程名称
   */
  public String getThreadName() {
    return threadName;
  }
}
