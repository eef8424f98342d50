/*
 * Writes a log string to external storage under the app's package name, in logcat/<fileName>.txt,
 * creating folders and file as needed, and returns the absolute path.
 */
package com.wellebex.common.logcat

import android.content.Context
import android.os.Environment
import com.wellebex.common.utils.HsEncrypt
import java.io.File
import java.io.FileOutputStream

object LogcatFileUtils {

    fun saveLog(context: Context, fileName: String, str: String): String {
        // Returns an empty string when storage is not mounted or the folder or file cannot be
        // created.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return ""

        val logFileDirectory = File("${Environment.getExternalStorageDirectory().absolutePath}${File.separator}${context.packageName}")
        val logDirectory = File(logFileDirectory, "logcat/")

        if (!logDirectory.exists() && !logDirectory.mkdirs()) return ""

        val logFile = File(logDirectory, "$fileName.txt")
        if (!logFile.exists() && !logFile.createNewFile()) return ""

        // Opened without append, so earlier content is replaced; the text is passed through
        // HsEncrypt.encode before writing.
        FileOutputStream(logFile).use {
            val message = HsEncrypt.encode(str).toByteArray()
            it.write(message)
        }
        return logFile.absolutePath
    }
}
