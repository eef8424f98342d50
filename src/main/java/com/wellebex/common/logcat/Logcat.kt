/*
 * Holds tag/message records in memory, tells listeners of each new record and each clear, and
 * keeps one popup window per activity. init enables popups and registers callbacks that drop a
 * destroyed activity's popup. release reverses this and empties logs, listeners and popups. log
 * never checks the enabled flag, so records are kept before init and after release.
 */
package com.wellebex.common.logcat

import android.app.Activity
import android.app.Application
import android.content.Context

object Logcat {

    /**
     * Read only by showPopup.
     */
    private var enabled = false

    private val logs = mutableListOf<LogcatObject>()

    private val listeners = mutableListOf<LogcatListener>()

    /**
     * Entries are removed only by dismissPopup or release.
     */
    private val popupWindows = mutableMapOf<Context, LogcatPopupWindow>()

    init {
        logs.addAll(createEmptyLogs())
    }

    @JvmStatic
    fun init(application: Application) {
        enabled = true
        application.registerActivityLifecycleCallbacks(LogcatActivityLifecycleCallbacks)
    }

    @JvmStatic
    fun release(application: Application) {
        enabled = false
        application.unregisterActivityLifecycleCallbacks(LogcatActivityLifecycleCallbacks)
        // Runs before listeners are emptied, so current listeners still receive onCleared.
        clear()
        listeners.clear()
        popupWindows.forEach { entry ->
            entry.value.dismiss()
        }
        popupWindows.clear()
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        LogcatObject(tag = tag, message = message).let { logcatObject ->
            logs.add(logcatObject)
            listeners.forEach {
                it.onLogAdded(obj = logcatObject)
            }
        }
    }

    @JvmStatic
    fun showPopup(activity: Activity) {
        if (!enabled) return
        // The first call for an activity builds its window through LogcatPopupWindow.create; later
        // calls reuse that window and call showPopup on it.
        val popupWindow = popupWindows[activity]
        if (popupWindow == null) {
            popupWindows[activity] = LogcatPopupWindow.create(activity)
        } else {
            popupWindow.showPopup()
        }
    }

    @JvmStatic
    fun dismissPopup(context: Context) {
        val popupWindow = popupWindows.remove(key = context)
        popupWindow?.dismiss()
    }

    /**
     * 清除所有日志记录
     */
    fun clear() {
        logs.clear()
        listeners.forEach {
            it.onCleared()
        }
    }

    /**
     * 获取所有日志
     */
    fun getLogs(): List<LogcatObject> {
        // Returns the live backing list, not a copy, so callers see later additions and clears.
        return logs
    }

    /**
     * 添加日志监听器
     */
    fun addListener(logcatListener: LogcatListener) {
        // A listener already registered is ignored; a new one first receives the current logs,
        // then gets later additions and clears.
        if (!listeners.contains(element = logcatListener)) {
            logcatListener.onLogsLoaded(obj = logs)
            listeners.add(element = logcatListener)
        }
    }

    /**
     * 移除日志监听器
     */
    fun removeListener(logcatListener: LogcatListener) {
        listeners.remove(element = logcatListener)
    }

    private fun createEmptyLogs(): List<LogcatObject> {
        return emptyList()
    }
}
