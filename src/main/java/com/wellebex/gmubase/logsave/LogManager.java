/*
 * Buffers log lines in memory and later appends them to a private log file. add and getLines share
 * the mLines list under its own lock, and save2Disk takes a snapshot, writes it, then trims only
 * what it wrote. The file location comes from the HybridCore context, so nothing is written until
 * the framework has been initialized.
 */
package com.wellebex.gmubase.logsave;

import com.wellebex.gmubase.manager.HybridCore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 需要留存的日志先记在内存里，应用进入后台时由 save2Disk 追加写入 files/log/hybrid.log。
 */
public class LogManager {
    /** 内存中最多保留的条数，超出时丢弃最早的 */
    private static final int MAX_LINES = 2000;
    /**
     * Lazily created process-wide instance; getInstance is synchronized so two threads cannot
     * create two buffers.
     */
    private static LogManager sInstance;
    private final List<String> mLines = new ArrayList<String>();

    public static synchronized LogManager getInstance() {
        if (sInstance == null) {
            sInstance = new LogManager();
        }
        return sInstance;
    }

    public void add(String level, String tag, String msg) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        synchronized (mLines) {
            if (mLines.size() >= MAX_LINES) {
                mLines.remove(0);
            }
            mLines.add(time + " " + level + "/" + tag + ": " + msg);
        }
    }

    public List<String> getLines() {
        synchronized (mLines) {
            return new ArrayList<String>(mLines);
        }
    }

    public File getLogFile() {
        HybridCore core = HybridCore.getInstance();
        if (core == null || core.getContext() == null) {
            return null;
        }
        return new File(new File(core.getContext().getFilesDir(), "log"), "hybrid.log");
    }

    /** 把内存中的日志追加写入文件并清空内存；写入失败时保留 */
    public void save2Disk() {
        List<String> lines;
        // The snapshot is taken under the lock, but the file is written outside it, so add is not
        // blocked by disk I/O.
        synchronized (mLines) {
            if (mLines.isEmpty()) {
                return;
            }
            lines = new ArrayList<String>(mLines);
        }
        File file = getLogFile();
        // No context yet: the method returns early and the buffered lines stay in memory for a
        // later call.
        if (file == null) {
            return;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(file, true);
            for (String line : lines) {
                writer.write(line);
                writer.write("\n");
            }
            writer.flush();
            synchronized (mLines) {
                // Removes only as many leading lines as were written. Lines added during the write
                // survive, so a 5-line snapshot with 2 later adds leaves those 2.
                mLines.subList(0, Math.min(lines.size(), mLines.size())).clear();
            }
        } catch (IOException e) {
            // On failure the clear above is skipped, so the buffer is kept for the next save2Disk.
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
