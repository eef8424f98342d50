package com.wellebex.business.inter;

/**
 * 截屏完成监听
 */
public interface Listener {
    /**
     * 截屏（及保存）已结束
     */
    void onComplete();
}
