/*
 * Holds a sending strategy, an upload interval and a fallback strategy.
 */
package com.dorvalia.countly;

public class SendingStrategy {
    private NetworksCountly.SendingStrategyEnum strategy;// 策略标识
    private int interval;// 时间间隔
    private NetworksCountly.SendingStrategyEnum fallbackStrategy;// 回退策略

    protected SendingStrategy() {}

    protected SendingStrategy(NetworksCountly.SendingStrategyEnum strategy, int interval,
                              NetworksCountly.SendingStrategyEnum fallbackStrategy) {
        super();
        // The constructor turns a null strategy into WHOLE_NETWORK and raises any interval below
        // 10 to 10, so 5 becomes 10; the setters apply neither rule.
        this.strategy = strategy != null ? strategy : NetworksCountly.SendingStrategyEnum.WHOLE_NETWORK;
        this.interval = interval >= 10 ? interval : 10;
        // Stored as given, so it may be null.
        this.fallbackStrategy = fallbackStrategy;
    }

    public NetworksCountly.SendingStrategyEnum getStrategy() {
        return strategy;
    }

    public void setStrategy(NetworksCountly.SendingStrategyEnum strategy) {
        this.strategy = strategy;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public NetworksCountly.SendingStrategyEnum getFallbackStrategy() {
        return fallbackStrategy;
    }

    public void setFallbackStrategy(NetworksCountly.SendingStrategyEnum fallbackStrategy) {
        this.fallbackStrategy = fallbackStrategy;
    }
}
