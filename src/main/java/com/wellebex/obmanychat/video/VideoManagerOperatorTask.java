package com.wellebex.obmanychat.video;

import android.widget.TextView;

import com.wellebex.obmanychat.R;

class VideoManagerOperatorTask implements Runnable {
    final VideoManager videoManager;

    VideoManagerOperatorTask(VideoManager manager) {
        this.videoManager = manager;
    }

    public void run() {
        try {
            // With both id and name empty the title bar is hidden (8 is View.GONE) and nothing
            // else is done.
            if(this.videoManager.jzId.equals("") && this.videoManager.jzName.equals("")) {
                this.videoManager.jz_title_layout.setVisibility(8);
                return;
            }

            TextView personView = (TextView)this.videoManager.jz_title_layout.findViewById(R.id.jz_person_mess);
            String text = "见证员:";
            // Name and id are each appended only when non-empty, e.g. "见证员:Li(工号:007)".
            if(!this.videoManager.jzName.equals("")) {
                text = "见证员:" + this.videoManager.jzName;
            }

            if(!this.videoManager.jzId.equals("")) {
                text = text + "(工号:" + this.videoManager.jzId + ")";
            }

            personView.setText(text);
            // 0 is View.VISIBLE, so the title bar is shown once its text is set.
            this.videoManager.jz_title_layout.setVisibility(0);
        } catch (Exception e) {}
    }
}
