/*
 * Runnable that fills the witness title bar of a VideoManager from its jzName and jzId. It changes
 * views, so it must run on the UI thread.
 */
package com.wellebex.obmanychat.video;

import android.view.View;
import android.widget.TextView;

import com.wellebex.obmanychat.R;

class VideoManagerOperatorTask implements Runnable {
    final VideoManager videoManager;

    VideoManagerOperatorTask(VideoManager manager) {
        this.videoManager = manager;
    }

    public void run() {
        // Any exception, e.g. a null jzId or jzName or a missing view, is swallowed and leaves the
        // title bar as it was.
        try {
            // With both id and name empty the title bar is hidden and nothing else is done.
            if(this.videoManager.jzId.equals("") && this.videoManager.jzName.equals("")) {
                this.videoManager.jz_title_layout.setVisibility(View.GONE);
                return;
            }

            TextView personView = (TextView)this.videoManager.jz_title_layout.findViewById(R.id.jz_person_mess);
            String text = "见证员:";
            // Name and id are each appended only when non-empty, e.g. "见证员:Li(工号:007)".
            if(!this.videoManager.jzName.equals("")) {
                text = "见证员:" + this.videoManager.jzName;
            }

            // With only an id, e.g. jzId "007", the text becomes "见证员:(工号:007)".
            if(!this.videoManager.jzId.equals("")) {
                text = text + "(工号:" + this.videoManager.jzId + ")";
            }

            personView.setText(text);
            this.videoManager.jz_title_layout.setVisibility(View.VISIBLE);
        } catch (Exception e) {}
    }
}
