// Stand-in for the Umeng share SDK: no share board and no platform apps here; every share ends in onCancel.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Never called here, as open() shows no board.
     */
    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public SHARE_MEDIA[] getDisplayList() {
        return displayList;
    }

    /** No share board here: nothing is shown. */
    public void open() {
    }

    /** No platform app here: the share is reported as started, then cancelled. */
    public void share() {
        // Both fire before share() returns; the SDK reports later, after the platform app answers.
        if (callback != null) {
            callback.onStart(platform);
            callback.onCancel(platform);
        }
    }
}
