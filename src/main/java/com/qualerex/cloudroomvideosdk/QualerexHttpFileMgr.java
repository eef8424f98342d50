/*
 * Process-wide entry point for HTTP file transfers, where starting, cancelling and listing
 * transfers happen in native methods. getInstance lazily creates the one instance under a lock.
 * Listeners are not stored here but handed to the HttpFileMgrCallback singleton's registry. The
 * deprecated setter keeps at most one listener in mCallback and swaps it in and out of that
 * registry. getAllTransferInfos wraps a native call that fills a list allocated on the Java side.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.FileTransInfo;
import com.qualerex.cloudroomvideosdk.model.HTTP_TRANSFER_STATE;
import com.qualerex.cloudroomvideosdk.model.HttpReqInfo;

import java.util.ArrayList;

public final class QualerexHttpFileMgr {
    private static QualerexHttpFileMgr mInstance = null;
    /**
     * Besides naming the class, this string is the monitor that getInstance synchronizes on.
     */
    private static String TAG = "QualerexHttpFileMgr";

    // Java callback object
    private QualerexHttpFileMgrCallback mCallback = null;

    private QualerexHttpFileMgr() {
        // do nothing
    }

    public static QualerexHttpFileMgr getInstance() {
        // Holding the lock makes the null check and the construction one step, so two threads
        // making the first call together still create only one instance.
        synchronized (TAG) {
            if (mInstance == null) {
                mInstance = new QualerexHttpFileMgr();
            }
        }
        return mInstance;
    }

    /**
     * @deprecated use
     *             {@link QualerexHttpFileMgr#registerCallback(QualerexHttpFileMgrCallback)} and
     *             {@link QualerexHttpFileMgr#unregisterCallback(QualerexHttpFileMgrCallback)} instead
     *
     */
    @Deprecated
    public void setHttpFileMgrCallback(QualerexHttpFileMgrCallback cb) {
        // Unregistering the previously set listener first means replacing it does not leave both
        // registered; passing null therefore only removes the old one.
        if (mCallback != null) {
            unregisterCallback(mCallback);
        }

        if (cb != null){
        	registerCallback(cb);
        }

        mCallback = cb;
    }

    /**
     * Goes straight to the shared registry and leaves mCallback alone, so listeners added here sit
     * alongside the one set through setHttpFileMgrCallback.
     */
    public void registerCallback(QualerexHttpFileMgrCallback cb) {
        HttpFileMgrCallback.getInstance().registerCallback(cb);

    }

    public void unregisterCallback(QualerexHttpFileMgrCallback cb) {
        HttpFileMgrCallback.getInstance().unregisterCallback(cb);
    }

    /**
     * Each event is keyed by the transfer id string; fileFinished reports its outcome as an int
     * error code, and fileProgress passes an increment together with a total byte count.
     */
    public interface QualerexHttpFileMgrCallback {
        abstract void fileStateChanged(String id, HTTP_TRANSFER_STATE state);
        abstract void fileProgress(String id, int incrementBytes, int totalBytes);
        abstract void fileFinished(String id, int err);
    }

    /**
     * Allocates an empty list and lets the native overload fill it, so each call returns a new
     * list that belongs to the caller.
     */
    public ArrayList<FileTransInfo> getAllTransferInfos(){
        ArrayList<FileTransInfo> rslt = new ArrayList<FileTransInfo>();
        getAllTransferInfos(rslt);
        return rslt;
    }
    public native void cancelFileTransfer(String id);
    private native void getAllTransferInfos(ArrayList<FileTransInfo> rslt);
    public native void rmTransferInfo(String id, int type);
    public native void startMgr();
    public native void startTransferFile(HttpReqInfo info);
    public native void stopMgr();

    native void setCallback(QualerexHttpFileMgrCallback cb);
}
