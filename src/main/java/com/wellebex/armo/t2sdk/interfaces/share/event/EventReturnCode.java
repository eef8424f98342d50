package com.wellebex.armo.t2sdk.interfaces.share.event;

/**
 * 事件通用返回码
 */
public interface EventReturnCode {
  /** 事件返回值成功 */
	public final static int    RETURN_SUCCESS     =    0;
  /** 事件返回值失败 */
	public final static int    RETURN_FAILURE     =   -1;
  /** 事件结果在队列中等待 */
	public final static int    RETURN_PENDING     =    1;
}
