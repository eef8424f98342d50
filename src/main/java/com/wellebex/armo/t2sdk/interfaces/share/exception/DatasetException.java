/*
 * Checked exception for dataset failures inside events. Both constructors pass straight to
 * EventException, which appends the creating thread's name to the message.
 */
package com.wellebex.armo.t2sdk.interfaces.share.exception;

/**
 * T2事件中数据集异常
 */

public class DatasetException extends EventException {
  public DatasetException(String message, Object... i18nParams) {
    super(message, i18nParams);
  }
  
  public DatasetException(Throwable throwable, String message, Object... i18nParams) {
    super(throwable, message, i18nParams);
  }
}
