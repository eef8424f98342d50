/*
 * Runnable that builds one entry from the constructor's text and appends it to the activity's
 * shared list, then has the list view redraw.
 */
package com.wellebex.qualerex.activity;

import com.wellebex.qualerex.entity.BopVideoMess;

/**
 * Appends a message entry marked "new" to the list and scrolls toward the bottom; must run on the
 * UI thread because it touches the adapter.
 */
class VideoActivityAddMessageTask implements Runnable {

    final VideoActivity activity;

    final String info;

    VideoActivityAddMessageTask(VideoActivity activity, String info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        BopVideoMess notify = new BopVideoMess();
        notify.setStatus("new");
        notify.setInfo(info);
        activity.infoList.add(notify);
        // checkBopVideoMess runs after the add and before the refresh, so it sees the new entry,
        // and the view shows whatever it leaves.
        activity.checkBopVideoMess();
        activity.adapter.notifyDataSetChanged();
        activity.bopMessListView.setSelection(activity.bopMessListView.getBottom());
    }
}
