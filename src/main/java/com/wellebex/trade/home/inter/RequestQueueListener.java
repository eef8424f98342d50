package com.wellebex.trade.home.inter;

/**
 * The presenter calls onQueueRequest once for each reply it stores and onQueueFinished once the
 * queue empties or no session exists.
 */
public interface RequestQueueListener {

    /**
     * 请求类型，是否请求在此类
     * @param packet 资金、成交、委托、持仓
     * @return
     */
    public boolean onQueueRequest(String packet);

    /**
     * 请求队列完结
     */
    public void onQueueFinished();
}
