/*
 * Implements the queue listener interface with an empty body for every one of its eleven methods,
 * so registering an instance accepts each queue event and discards it.
 */
package com.qualerex.cloudroomvideosdk;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.QueueStatus;
import com.qualerex.cloudroomvideosdk.model.QueuingInfo;
import com.qualerex.cloudroomvideosdk.model.UserInfo;

/**
 * The class is not final, so a subclass can override just the events it cares about and inherit
 * the no-op behaviour for the rest.
 */
public class CRQueueCallback implements QualerexQueue.QualerexQueueCallback {
    @Override
    public void initQueueDatRslt(CRVIDEOSDK_ERR_DEF err, String reason) {

    }

    @Override
    public void queueStatusChanged(QueueStatus queueStatus) {

    }

    @Override
    public void queuingInfoChanged(QueuingInfo queuingInfo) {

    }

    @Override
    public void startQueuingRslt(CRVIDEOSDK_ERR_DEF err, String reason) {

    }

    @Override
    public void stopQueuingRslt(CRVIDEOSDK_ERR_DEF err, String reason) {

    }

    @Override
    public void autoAssignUser(UserInfo userInfo) {

    }

    @Override
    public void cancelAssignUser(int qid, String reason) {

    }

    @Override
    public void reqAssignUserRslt(CRVIDEOSDK_ERR_DEF err, UserInfo userInfo, String reason) {

    }

    @Override
    public void responseAssignUserRslt(CRVIDEOSDK_ERR_DEF err, String reason) {

    }

    @Override
    public void startServiceRslt(int qid, CRVIDEOSDK_ERR_DEF err, String reason) {

    }

    @Override
    public void stopServiceRslt(int qid, CRVIDEOSDK_ERR_DEF err, String reason) {

    }
}
