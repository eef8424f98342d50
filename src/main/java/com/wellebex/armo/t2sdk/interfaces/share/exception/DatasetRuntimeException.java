/*
 * Unchecked counterpart of DatasetException. Both constructors delegate to EventRuntimeException,
 * so the message gains a suffix naming the thread that built it.
 */
package com.wellebex.armo.t2sdk.interfaces.share.exception;

/**
 * T2事件中数据集运行时异常
 */

public class DatasetRuntimeException extends EventRuntimeException {
  public DatasetRuntimeException(String message, Object... i18nParams) {
    super(message, i18nParams);
  }
  
  public DatasetRuntimeException(Throwable throwable, String message, Object... i18nParams) {
    super(throwable, message, i18nParams);
  }
}
