/*
 * Where a caller stands in a queue, given as position, queuingTime and queID, with private
 * accessors for the queue ID and the queuing time but not the position.
 */
package com.qualerex.cloudroomvideosdk.model;

public class QueuingInfo {
    public int position;
    public int queuingTime;
    public int queID;

    private void QueuingInfo_setQueID(int queID) {
        this.queID = queID;
    }

    private int QueuingInfo_getQueID() {
        return queID;
    }

    private int QueuingInfo_getQueuingTime() {
        return queuingTime;
    }

    private void QueuingInfo_setQueuingTime(int queuingTime) {
        this.queuingTime = queuingTime;
    }

}
