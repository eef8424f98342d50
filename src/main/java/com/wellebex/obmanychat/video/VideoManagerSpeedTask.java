/*
 * Reads the comma-separated speed result held in AnyChatJSAPI and writes it into the video
 * manager's network text view as upload and download speed. Any exception is swallowed, so a
 * malformed or missing result leaves the text as it was.
 */
package com.wellebex.obmanychat.video;

import com.wellebex.obmanychat.JSAPI.AnyChatJSAPI;

class VideoManagerSpeedTask implements Runnable {
    final VideoManager videoManager;

    VideoManagerSpeedTask(VideoManager manager) {
        this.videoManager = manager;
    }

    public void run() {
        try {
            // speedResultStr is a static field read directly; the getInstance() calls have no
            // other effect on it.
            AnyChatJSAPI.getInstance();
            if(AnyChatJSAPI.speedResultStr != null) {
                AnyChatJSAPI.getInstance();
                // This compares references, not content, so an empty string built elsewhere still
                // gets through.
                if(AnyChatJSAPI.speedResultStr != "") {
                    AnyChatJSAPI.getInstance();
                    // 格式: 下载速度,上传速度,...
                    String[] parts = AnyChatJSAPI.speedResultStr.split(",");
                    // At least two fields are needed. For example "120,35" shows upload 35 KB/s
                    // and download 120 KB/s, while a single value such as "120" changes nothing.
                    if(parts.length > 1 && this.videoManager.newWorkView_text != null) {
                        this.videoManager.newWorkView_text.setText("上传速度：" + parts[1] + "KB/s , 下载速度：" + parts[0] + "KB/s");
                    }
                }
            }
        } catch (Exception e) {
        }



    }
}
