/*
 * Callbacks Logcat makes to each listener: existing logs, each addition, each clear.
 */
package com.wellebex.common.logcat

interface LogcatListener {
    /**
     * 加载到缓存日志
     */
    fun onLogsLoaded(obj: List<LogcatObject>)

    /**
     * 添加了日志
     */
    fun onLogAdded(obj: LogcatObject)

    /**
     * 已清除
     */
    fun onCleared()
}
