/*
 * Process-wide facade over a native queuing service, in which users wait in queues identified by
 * int ids and other users are assigned to serve them. All real work runs in native methods. The
 * Java side adds lazy singleton creation and listener registration through the QueueCallback
 * singleton. It also adds overloads that supply default arguments, and getters that allocate an
 * empty result object for native code to populate. The listener interface has a matching method
 * ending in Rslt that reports an error code and reason for most of the operations it exposes.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.QueueInfo;
import com.qualerex.cloudroomvideosdk.model.QueueStatus;
import com.qualerex.cloudroomvideosdk.model.QueuingInfo;
import com.qualerex.cloudroomvideosdk.model.UserInfo;
import com.qualerex.cloudroomvideosdk.model.VideoSessionInfo;

import java.util.ArrayList;

public final class QualerexQueue {

    private static QualerexQueue mInstance = null;
    /**
     * Besides naming the class, this string is the monitor that getInstance synchronizes on.
     */
    private static String TAG = "QualerexQueue";

    // Java callback object
    private QualerexQueueCallback mCallback = null;

    private QualerexQueue() {
        // do nothing
    }

    public static QualerexQueue getInstance() {
        // The null check and the construction happen under one lock, so concurrent first calls
        // still yield a single instance.
        synchronized (TAG) {
            if (mInstance == null) {
                mInstance = new QualerexQueue();
            }
        }
        return mInstance;
    }

    /**
     * @deprecated use
     *             {@link QualerexQueue#registerCallback(QualerexQueueCallback)} and
     *             {@link QualerexQueue#unregisterCallback(QualerexQueueCallback)} instead
     *
     */
    @Deprecated
    public void setQueueCallback(QualerexQueueCallback cb) {
        // Removes the listener from the previous call before adding the new one, so only one
        // listener set through this method is ever registered; passing null just clears it.
        if (mCallback != null) {
            unregisterCallback(mCallback);
        }

        if (cb != null){
        	registerCallback(cb);
        }

        mCallback = cb;
    }

    /**
     * Adds to the shared registry in QueueCallback without touching mCallback, so several
     * listeners can be active at once.
     */
    public void registerCallback(QualerexQueueCallback cb) {
        QueueCallback.getInstance().registerCallback(cb);

    }

    public void unregisterCallback(QualerexQueueCallback cb) {
        QueueCallback.getInstance().unregisterCallback(cb);
    }
    /**
     * Every method ending in Rslt receives a CRVIDEOSDK_ERR_DEF status plus a reason string.
     * startServiceRslt, stopServiceRslt and cancelAssignUser also carry the queue id they concern.
     */
    public interface QualerexQueueCallback {
        // 初始化队列信息
        void initQueueDatRslt(CRVIDEOSDK_ERR_DEF err, String reason);
        // 队列的状态变化回调通知
        void queueStatusChanged(QueueStatus queueStatus);
        // 排队信息变化回调通知
        void queuingInfoChanged(QueuingInfo queuingInfo);
        // 开始排队给申请者
        void startQueuingRslt(CRVIDEOSDK_ERR_DEF err, String reason);
        // 取消排队给申请者
        void stopQueuingRslt(CRVIDEOSDK_ERR_DEF err, String reason);
        // 新的服务用户被自动分配给调用本回调方法的服务提供者
        void autoAssignUser(UserInfo userInfo);
        // 服务用户在自己的服务请求确认前放弃本次服务
        void cancelAssignUser(int qid, String reason);
        // 向服务用户发起服务请求
        void reqAssignUserRslt(CRVIDEOSDK_ERR_DEF err, UserInfo userInfo, String reason);
        // 响应分配用户的结果
        void responseAssignUserRslt(CRVIDEOSDK_ERR_DEF err, String reason);
        // 给申请者 开始提供服务的结果
        void startServiceRslt(int qid, CRVIDEOSDK_ERR_DEF err, String reason);
        // 给申请者 停止提供服务的结果
        void stopServiceRslt(int qid, CRVIDEOSDK_ERR_DEF err, String reason);
    }

    public native void acceptAssignUser(int qid, String id, String data);
    public native void initQueue(String data);
    public native void rejectAssignUser(int qid, String id, String data);
    public native void reqAssignUser(String id);

    /**
     * Supplies empty strings for both data and flags; for example, startQueuing(3) becomes
     * startQueuing(3, "", "").
     */
    public void startQueuing(int qid) {
        startQueuing(qid, "", "");
    }
    /**
     * Keeps the caller's data and supplies an empty string for flags only.
     */
    public void startQueuing(int qid, String data) {
        startQueuing(qid, data, "");
    }
    public native void startQueuing(int qid, String data, String flags);
    /**
     * Fixes mode at 2 and forwards qid and id unchanged; use the three-argument form to pass any
     * other mode.
     */
    public void startService(int qid, String id) {
        startService(qid, 2, id);
    }
    public native void startService(int qid, int mode, String id);

    public native void stopQueuing(String id);

    public native void stopService(int qid, String id);

    public native void refreshAllQueueStatus();

    private native void getAllQueueInfo(ArrayList<QueueInfo> rslt);

    /**
     * Creates the list here and has the native overload append to it, so the caller always gets a
     * new, non-null list, which is empty if nothing is added.
     */
    public ArrayList<QueueInfo> getAllQueueInfo() {
        ArrayList<QueueInfo> rslt = new ArrayList<>();
        getAllQueueInfo(rslt);
        return rslt;
    }

    private native void getQueueStatus(int qid, QueueStatus info);

    /**
     * Constructs the status object locally and passes it with qid for the native side to fill, so
     * each call returns a new instance rather than shared state.
     */
    public QueueStatus getQueueStatus(int qid) {
        QueueStatus info = new QueueStatus();
        getQueueStatus(qid, info);
        return info;
    }

    private native void getQueuingInfo(QueuingInfo info);

    /**
     * Uses the same pattern of filling a freshly built object, with no queue id argument.
     */
    public QueuingInfo getQueuingInfo(){
        QueuingInfo info = new QueuingInfo();
        getQueuingInfo(info);
        return info;
    }

    private native void getServiceQueues(ArrayList<Integer> rslt);

    /**
     * Returns a new Integer list filled by the native overload; it is empty when nothing is added.
     */
    public ArrayList<Integer> getServiceQueues(){
        ArrayList<Integer> rslt =new ArrayList<>();
        getServiceQueues(rslt);
        return rslt;
    }

    private native void getSessionInfo(VideoSessionInfo rslt);

    /**
     * The session info object is created here and filled natively, so repeated calls never share
     * an instance.
     */
    public VideoSessionInfo getSessionInfo() {
        VideoSessionInfo rslt = new VideoSessionInfo();
        getSessionInfo(rslt);
        return rslt;
    }

    native void setCallback(QualerexQueueCallback cb);
}
