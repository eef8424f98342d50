/*
 * Keeps the registered video views and turns them into one list of videos to watch, handing that
 * list to the meeting only when it changes. Adding or removing a view that has a video ID
 * schedules a watch pass 10 ms later on the handler, and repeated requests inside that window
 * collapse into one pass. A pass gathers the distinct IDs of visible views and compares them with
 * the last list sent. Entering a meeting forces a fresh pass; exiting drops the cache and any
 * pending pass.
 */
package com.qualerex.cloudroomvideosdk;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.UsrVideoId;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 视频观看帮助类
 */
@SuppressLint("HandlerLeak")
final class SDKUIHelper {

	private static final String TAG = "VideoWatchHelper";
	private static SDKUIHelper mInstance = null;
	private LinkedList<VideoUIView> mVideoUIViews;
	private ArrayList<UsrVideoId> mWatchedVideoIDs;
	
	private static final int MSG_WATCH_VIDEOS = 10000;
	/**
	 * Built when the instance is created, so passes run on the Looper of the thread that first
	 * calls getInstance.
	 */
	private Handler mMainHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==MSG_WATCH_VIDEOS){
				watchVideos();
			}
			super.handleMessage(msg);
		}
	};
    
    private SDKUIHelper(){
    	mVideoUIViews = new LinkedList<VideoUIView>();
    	mWatchedVideoIDs = new ArrayList<UsrVideoId>();
    }
    
	public static SDKUIHelper getInstance() {
		synchronized (TAG) {
			if (mInstance == null) {
				mInstance = new SDKUIHelper();
			}
		}
		return mInstance;
	}

	void addVideoUIView(VideoUIView view){
		if(view==null) return;
		synchronized (TAG) {
			// A view added twice is ignored and causes no extra pass.
			if(mVideoUIViews.contains(view)) return;
			mVideoUIViews.add(view);
		}
		//a view without a video ID doesn't change the watched videos
		UsrVideoId videoID = view.getUsrVideoId();
		if(videoID==null) return;
		updateWatchVideos();
	}

	void removeVideoUIView(VideoUIView view){
		if(view==null) return;
		synchronized (TAG) {
			if(!mVideoUIViews.contains(view)) return;
			mVideoUIViews.remove(view);
		}
		//a view without a video ID doesn't change the watched videos
		UsrVideoId vdoID = view.getUsrVideoId();
		if(vdoID==null) return;
		updateWatchVideos();
	}
	
	void updateWatchVideos(){
		// If a pass is already pending this call is absorbed: adding three views within 10 ms
		// yields one watchVideos call.
		if(mMainHandler.hasMessages(MSG_WATCH_VIDEOS)) return;
		mMainHandler.sendEmptyMessageDelayed(MSG_WATCH_VIDEOS, 10);
	}
	
	final void watchVideos() {
		// The message is already consumed here, so before init nothing is retried until the next
		// update request.
		if (!QualerexVideoSDK.getInstance().isInitSuccess()) {
			return;
		}
		// 根据当前观看的界面，获得视频来源列表
		ArrayList<UsrVideoId> newVideos = new ArrayList<UsrVideoId>();
		synchronized (TAG) {
			for(VideoUIView view: mVideoUIViews){
				if(view==null) continue;
				//only visible video views can watch its video.
				if(view.getVisibility()!=View.VISIBLE) continue;
				
				UsrVideoId usrVdoID = view.getUsrVideoId();
				if(usrVdoID==null) continue;
				if(newVideos.contains(usrVdoID)) continue;
				
				// The watched ID takes its camera from the view's getCamID rather than from the
				// view's own ID.
				UsrVideoId ubvi = new UsrVideoId(
						usrVdoID.userId, view.getCamID());
				newVideos.add(ubvi);
			}
		}

		//如果当前正在观看的视频列表不需要更新，则立即返回
		if(mWatchedVideoIDs.equals(newVideos)) return;
		
		//调用观看多路视频接口，观看一列表ID的视频
		QualerexVideoMeeting.getInstance().watchVideos(newVideos);
		// List equality is order-sensitive, so the same videos in a new view order, [A,B] versus
		// [B,A], still trigger a watch call; the cache is replaced only after that call.
		mWatchedVideoIDs.clear();
		mWatchedVideoIDs.addAll(newVideos);
	}

	void notifyVideoData(UsrVideoId usrVdoID, long width_height) {

		// Unlike watchVideos, this loop runs without the TAG lock.
		for (VideoUIView item : mVideoUIViews) {
			if(item==null) continue;
			//不可见的视频画面不接收视频数据。
			if(item.getVisibility()!=View.VISIBLE) continue;
			item.notifyVideoData(usrVdoID, width_height);
		}
	}

	/**清除多画面的消息。消除多余的视频更新和观看消息。
	 */
	void clearMessage(){
		mMainHandler.removeMessages(MSG_WATCH_VIDEOS);
		for(VideoUIView item: mVideoUIViews){
			if(item==null) continue;
			item.clearMessage();
		}
	}
	
	void enterMeetingRslt(CRVIDEOSDK_ERR_DEF sdkErr) {
		if (sdkErr != CRVIDEOSDK_ERR_DEF.CRVIDEOSDK_NOERR) {
			return;
		}
		//进入会议后，立即执行一次观看视频操作。
		mWatchedVideoIDs.clear();
		// With the cache cleared, this pass calls the meeting whenever a visible view has an ID;
		// with none, the empty list equals the empty cache and nothing is sent.
		watchVideos();
	}

	void exitMeeting() {
		mWatchedVideoIDs.clear();
		// Also cancels a pass scheduled by an earlier add or remove, so it cannot watch again
		// after leaving.
		clearMessage();
	}
}
