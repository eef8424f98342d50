package com.wellebex.armo.t2sdk.interfaces.share.event;

/**
 * 交易通用系统功能号
 */
public class EventFunc {
  /** 管理功能号 */
  public static final String FUNCTION_CODE = "2";
}
