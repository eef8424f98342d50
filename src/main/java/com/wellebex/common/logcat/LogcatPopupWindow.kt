/*
 * Shows an on-screen log viewer as a popup that switches between a small collapsed button and an
 * expanded panel listing log entries, and lets the user share or save a selected entry. The popup
 * is registered as a Logcat listener only while expanded and forwards each callback to its inner
 * adapter, which applies changes on the main thread. The chosen mode lives in the companion object
 * and is shared by every instance, so a new popup opens in the last mode used; showPopup rebuilds
 * the layout whenever that shared mode differs from the one this instance built.
 */
package com.wellebex.common.logcat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.support.v4.content.FileProvider
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.wellebex.common.R

import java.io.File

class LogcatPopupWindow private constructor(private val context: Context) : PopupWindow(), LogcatListener {

    /**
     * Created on first use and kept for the life of the window, so entries survive switching
     * between collapsed and expanded layouts.
     */
    private val logcatAdapterDelegate: Lazy<LogcatAdapter> = lazy { LogcatAdapter() }
    /**
     * Mode whose layout this instance last built; showPopup compares it with the shared
     * displayMode to detect a stale layout.
     */
    private var shownMode: Int

    init {
        shownMode = displayMode
        configurePopup()
        // Builds and shows the layout immediately, so create() already puts the popup on screen
        // when the context is an Activity.
        refreshView(context)
    }

    override fun dismiss() {
        super.dismiss()
        // Unregistering here also runs on every mode switch, because refreshView dismisses before
        // rebuilding.
        Logcat.removeListener(this)
    }

    override fun onLogsLoaded(data: List<LogcatObject>) {
        getLogcatAdapter().onLogsLoaded(data)
    }

    override fun onLogAdded(item: LogcatObject) {
        getLogcatAdapter().onLogAdded(item)
    }

    override fun onCleared() {
        getLogcatAdapter().onCleared()
    }

    private fun configurePopup() {
        isTouchable = true
        isOutsideTouchable = false
        isSplitTouchEnabled = false
        setIgnoreCheekPress()
    }

    /**
     * Dismisses any visible layout first, so only one layout is shown and the listener is dropped
     * before the expanded view re-adds it.
     */
    private fun refreshView(context: Context) {
        if (isShowing) {
            dismiss()
        }
        if (displayMode == 0) {
            initCloseView(context)
        } else {
            initExpandView(context)
        }
    }

    private fun initCloseView(context: Context) {
        // Set before showPopup so its mismatch check passes and does not rebuild again.
        shownMode = 0
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_hs_logcat_close, null)
        val metrics = context.resources.displayMetrics
        // Fixed size in dp, e.g. at density 3.0 the button is 240 by 120 pixels.
        width = (80 * metrics.density).toInt()
        height = (40 * metrics.density).toInt()
        contentView.setOnClickListener {
            displayMode = 1
            this.refreshView(context)
        }
        showPopup()
    }

    private fun initExpandView(context: Context) {
        shownMode = 1
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_hs_logcat_expand, null)
        val metrics = context.resources.displayMetrics
        width = metrics.widthPixels
        // Full screen width, a quarter of the height: on a 1080 by 1920 screen the panel is 1080
        // by 480 pixels.
        height = metrics.heightPixels / 4

        val expandView = contentView
        expandView.findViewById<View>(R.id.logcat_detail_share)!!.setOnClickListener {
            val selectedItem = getLogcatAdapter().getSelectedItem()
            if (selectedItem != null) {
                this.shareLog(selectedItem)
            }
        }
        expandView.findViewById<View>(R.id.logcat_detail_save)!!.setOnClickListener {
            val selectedItem = getLogcatAdapter().getSelectedItem()
            if (selectedItem != null) {
                this.saveLog(selectedItem)
            }
        }
        expandView.findViewById<View>(R.id.logcat_detail_close)!!.setOnClickListener {
            displayMode = 0
            this.refreshView(context)
        }
        val listView = expandView.findViewById<ListView>(R.id.logcat_list)!!
        listView.adapter = getLogcatAdapter()
        // Stores the position so the share and save buttons act on the entry whose message is
        // shown.
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            getLogcatAdapter().setSelectedPosition(position)
            val requestView = expandView.findViewById<TextView>(R.id.logcat_detail_request)!!
            val selectedLogcat = getLogcatAdapter().getItemAt(position)
            requestView.text = selectedLogcat.message
        }
        showPopup()
        // Registered only in expanded mode, so the adapter receives log updates only while the
        // list is visible.
        Logcat.addListener(this)
    }

    fun showPopup() {
        if (shownMode != displayMode) {
            refreshView(context)
        }
        // With a non-Activity context nothing is shown, since no anchor view is available.
        if (context is Activity) {
            val decor = context.findViewById<View>(android.R.id.content)
            val offsetY = if (displayMode == 0) {
                // Lifts the collapsed button above the bottom edge by a quarter of the screen
                // height, e.g. 480 pixels on a 1920-pixel screen.
                context.resources.displayMetrics.heightPixels / 4
            } else {
                0
            }
            showAtLocation(decor, Gravity.END or Gravity.BOTTOM, 0, offsetY)
        }
    }

    private fun shareLog(logObject: LogcatObject) {
        // Writes the entry to a file first; a missing file afterwards is treated as failure and
        // only a toast is shown.
        val path = LogcatFileUtils.saveLog(context, String.format("%s %s", logObject.time, logObject.tag), logObject.message)
        val file = File(path)
        if (!file.exists()) {
            Toast.makeText(context, "分享失败，请稍后再试", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The authority is the package name plus ".fileprovider", which must match a
            // FileProvider declared for the app or getUriForFile throws.
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
            type = "text/plain"
        }
        context.startActivity(Intent.createChooser(intent, "分享"))
    }

    private fun saveLog(logObject: LogcatObject) {
        val path = LogcatFileUtils.saveLog(context, logObject.time + " " + logObject.tag, logObject.message)
        // An empty path is treated as a failed save and no message is shown.
        if (path.isNotEmpty()) {
            Toast.makeText(context, "保存成功，请至${path}查看！", Toast.LENGTH_LONG).show()
        }
    }

    private fun getLogcatAdapter(): LogcatAdapter {
        return logcatAdapterDelegate.value
    }

    companion object {
        // 0 shows the collapsed button, 1 the expanded log list
        private var displayMode = 0

        @JvmStatic
        fun create(context: Context): LogcatPopupWindow {
            return LogcatPopupWindow(context)
        }
    }

    private class LogcatAdapter : BaseAdapter(), LogcatListener {

        private val items: MutableList<LogcatObject> = mutableListOf()
        private val handler = Handler(Looper.getMainLooper())
        /**
         * -1 means nothing selected; getSelectedItem returns null in that case.
         */
        private var selectedPosition: Int = -1

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return getItemAt(position)
        }

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
        }

        fun getSelectedPosition(): Int {
            return selectedPosition
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row when given; the inflated row layout must have a TextView as
            // its root or the cast fails.
            val textView = (convertView ?: LayoutInflater.from(parent.context)
                .inflate(R.layout.item_logcat_title, parent, false)) as TextView
            textView.text = items[position].time + " " + items[position].tag
            return textView
        }

        fun getItemAt(position: Int): LogcatObject {
            return items[position]
        }

        override fun onLogsLoaded(data: List<LogcatObject>) {
            notifyInMain {
                this.items.clear()
                this.items.addAll(data)
                notifyDataSetChanged()
            }
        }

        override fun onLogAdded(item: LogcatObject) {
            notifyInMain {
                this.items.add(item)
                notifyDataSetChanged()
            }
        }

        override fun onCleared() {
            notifyInMain {
                this.items.clear()
                // Resets the selection so share and save do nothing until another row is tapped.
                selectedPosition = -1
                notifyDataSetChanged()
            }
        }

        /**
         * Runs list changes on the main thread so items and notifyDataSetChanged stay in step with
         * the ListView; off-main calls are posted and run later, not immediately.
         */
        fun notifyInMain(action: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action()
            } else {
                handler.post {
                    action()
                }
            }
        }

        fun getSelectedItem(): LogcatObject? {
            return if (selectedPosition < 0) {
                null
            } else {
                this.items[selectedPosition]
            }
        }
    }
}
